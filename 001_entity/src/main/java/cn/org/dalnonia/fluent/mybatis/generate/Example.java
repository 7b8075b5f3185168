/*
 * Starts the context and runs each kind of call once against both mappers, printing each result.
 * The address rows are tagged with one user id so that every later query, update and delete
 * touches only this run's rows. The run removes the rows it wrote before the context closes.
 */
package cn.org.dalnonia.fluent.mybatis.generate;

import cn.org.dalnonia.fluent.mybatis.generate.entity.AddressEntity;
import cn.org.dalnonia.fluent.mybatis.generate.entity.NoAutoIdEntity;
import cn.org.dalnonia.fluent.mybatis.generate.entity.mapper.AddressMapper;
import cn.org.dalnonia.fluent.mybatis.generate.entity.mapper.NoAutoIdMapper;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

import java.util.List;
import java.util.UUID;

/**
 * Opens the Spring context on MariaDB and prints what a few calls of both mappers return.
 */
public class Example {
    public static void main(String[] args) {
        try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(BackEndConfig.class)) {
            AddressMapper addresses = (AddressMapper) context.getBean("myAddressMapper");
            // The current time in milliseconds serves as a user id that other runs are unlikely to
            // share.
            long userId = System.currentTimeMillis();
            AddressEntity home = new AddressEntity();
            home.setAddress("Home street 1");
            home.setUserId(userId);
            addresses.insert(home);
            System.out.println("insert, generated id: " + home.getId());
            // insertBatch always writes the id column from the entity. Clearing it keeps the batch
            // row from reusing the key that the first insert just received.
            home.setId(null);
            home.setAddress("Office road 2");
            System.out.println("insertBatch: " + addresses.insertBatch(List.of(home)));
            // The rows are ordered by id, ascending.
            System.out.println("listEntity: " + addresses.listEntity(addresses.query().where("userId", "=", userId).orderBy("id", true)));
            System.out.println("count: " + addresses.count(addresses.query().where("userId", "=", userId)));
            // Both rows match the filter, but limit(1) lets only one of them change.
            System.out.println("updateBy: " + addresses.updateBy(addresses.updater().set("address", "Home street 3").where("userId", "=", userId).limit(1)));
            System.out.println("listMaps: " + addresses.listMaps(addresses.query().select("id", "address").where("userId", "=", userId)));
            // This removes both rows of this run, so the table is left as it was.
            System.out.println("delete: " + addresses.delete(addresses.query().where("userId", "=", userId)));

            // A key generated on the client is used because this table's rows are inserted with
            // the caller's id.
            NoAutoIdMapper noAutoIds = (NoAutoIdMapper) context.getBean("newNoAutoIdMapper");
            NoAutoIdEntity row = new NoAutoIdEntity();
            String id = UUID.randomUUID().toString();
            row.setId(id);
            row.setColumn1("first value");
            System.out.println("no_auto_id insert: " + noAutoIds.insert(row) + ", id after the SelectKey: " + row.getId());
            System.out.println("no_auto_id findById: " + noAutoIds.findById(id));
            // This deletes the single row that the run inserted.
            noAutoIds.deleteById(id);
        }
    }
}
