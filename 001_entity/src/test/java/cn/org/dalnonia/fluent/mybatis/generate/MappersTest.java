/*
 * Runs both mappers against a live MariaDB through the Spring context from BackEndConfig, so the
 * db.* system properties must point at a reachable server. One context serves the whole class, and
 * the two mappers are fetched once by bean name into static fields. Before each test both tables
 * are emptied with an unconditioned delete, so every count starts from zero and the tests do not
 * depend on their order. The address tests leave the id to the database and read it back from the
 * entity. The no_auto_id tests always supply string ids.
 */
package cn.org.dalnonia.fluent.mybatis.generate;

import cn.org.dalnonia.fluent.mybatis.generate.entity.AddressEntity;
import cn.org.dalnonia.fluent.mybatis.generate.entity.NoAutoIdEntity;
import cn.org.dalnonia.fluent.mybatis.generate.entity.mapper.AddressMapper;
import cn.org.dalnonia.fluent.mybatis.generate.entity.mapper.NoAutoIdMapper;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

import java.util.Date;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.*;

/**
 * Insert, read, query, count, update and delete of both mappers, on MariaDB through the Spring context.
 */
class MappersTest {
    private static AnnotationConfigApplicationContext context;
    private static AddressMapper addresses;
    private static NoAutoIdMapper noAutoIds;

    @BeforeAll
    static void open() {
        context = new AnnotationConfigApplicationContext(BackEndConfig.class);
        addresses = (AddressMapper) context.getBean("myAddressMapper");
        noAutoIds = (NoAutoIdMapper) context.getBean("newNoAutoIdMapper");
    }

    @AfterAll
    static void close() {
        context.close();
    }

    @BeforeEach
    void clear() {
        // A query with no conditions deletes every row.
        addresses.delete(addresses.query());
        noAutoIds.delete(noAutoIds.query());
    }

    /**
     * Leaves the id and audit fields null, so the provider writes now(), now() and 0 and the
     * database supplies the key. The same entity is returned, now holding that key.
     */
    private static AddressEntity insertAddress(String address, long userId) {
        AddressEntity entity = new AddressEntity();
        entity.setAddress(address);
        entity.setUserId(userId);
        addresses.insert(entity);
        return entity;
    }

    @Test
    void addressInsertsOneWithGeneratedIdAndABatch() {
        AddressEntity one = insertAddress("a", 1);
        AddressEntity found = addresses.findById(one.getId());
        assertEquals("a", found.getAddress());
        // is_deleted was written as 0 by the insert default, so it reads back as false.
        assertFalse(found.getIsDeleted());
        assertNotNull(found.getGmtModified());
        AddressEntity other = new AddressEntity();
        other.setAddress("b");
        // other has a null id, so both tuples bind NULL into id and two new rows are added. That
        // makes 3 rows in all with the earlier one.
        assertEquals(2, addresses.insertBatch(List.of(other, other)));
        assertEquals(3, addresses.countNoLimit(addresses.query()));
    }

    @Test
    void addressReadsByKey() {
        AddressEntity a = insertAddress("a", 1);
        AddressEntity b = insertAddress("b", 2);
        insertAddress("c", 2);
        assertEquals("b", addresses.findById(b.getId()).getAddress());
        assertEquals(2, addresses.listByIds(List.of(a.getId(), b.getId())).size());
        // The map key is the column name; it matches rows b and c.
        assertEquals(2, addresses.listByMap(Map.of("user_id", 2L)).size());
    }

    @Test
    void addressQueriesWithAWrapper() {
        insertAddress("a", 1);
        insertAddress("b", 2);
        insertAddress("c", 2);
        // Among user 2's rows, b and c, descending id with limit 1 picks the later insert, c.
        assertEquals("c", addresses.findOne(addresses.query().where("userId", "=", 2).orderBy("id", false).limit(1)).getAddress());
        // Descending by address, the order is c, b, a. limit(1, 1) skips one row and takes one,
        // which gives b.
        List<AddressEntity> page = addresses.listEntity(addresses.query().where("userId", ">", 0).orderBy("address", false).limit(1, 1));
        assertEquals("b", page.get(0).getAddress());
        assertEquals(1, page.size());
        // listMaps keys each map by column name. Only the selected address column is returned.
        assertEquals(List.of(Map.of("address", "a")), addresses.listMaps(addresses.query().select("address").where("userId", "=", 1)));
        // Grouping gives one row per user id: 1 and 2, in ascending order.
        assertEquals(List.of(1L, 2L), addresses.listObjs(addresses.query().select("userId").groupBy("userId").orderBy("userId", true)));
    }

    @Test
    void addressCountKeepsPagingWhereCountNoLimitDoesNot() {
        insertAddress("a", 1);
        insertAddress("b", 2);
        insertAddress("c", 2);
        // With offset 0, the single count row is kept and holds 2.
        assertEquals(2, addresses.count(addresses.query().where("userId", "=", 2).orderBy("id", true).limit(0, 10)));
        // Offset 1 skips the only count row, so nothing comes back.
        assertNull(addresses.count(addresses.query().where("userId", "=", 2).limit(1, 10)));
        // countNoLimit ignores the same paging and counts both of user 2's rows.
        assertEquals(2, addresses.countNoLimit(addresses.query().where("userId", "=", 2).limit(1, 10)));
    }

    @Test
    void addressUpdatesByIdKeepingNullFieldsAndByWrapperWithLimit() {
        AddressEntity a = new AddressEntity();
        a.setAddress("a");
        a.setUserId(1L);
        // gmt_modified starts at the epoch, so the now() written by the update is plainly later.
        a.setGmtModified(new Date(0));
        addresses.insert(a);
        // Only id and address are set. updateById must keep user_id as it is and still rewrite
        // gmt_modified.
        AddressEntity change = new AddressEntity();
        change.setId(a.getId());
        change.setAddress("b");
        assertEquals(1, addresses.updateById(change));
        AddressEntity found = addresses.findById(a.getId());
        assertEquals(1L, found.getUserId());
        assertEquals("b", found.getAddress());
        assertTrue(found.getGmtModified().after(new Date(0)));

        insertAddress("c", 1);
        // a and c both belong to user 1. Ordering by id with limit(1) changes only the first by
        // id, which the test expects to be a, inserted first.
        assertEquals(1, addresses.updateBy(addresses.updater().set("address", "z").where("userId", "=", 1).orderBy("id", true).limit(1)));
        assertEquals("z", addresses.findById(a.getId()).getAddress());
    }

    @Test
    void addressDeletesByKeyMapAndWrapper() {
        AddressEntity a = insertAddress("a", 1);
        AddressEntity b = insertAddress("b", 2);
        insertAddress("c", 3);
        insertAddress("d", 4);
        // Each of the four calls removes exactly one row, so none remain afterwards.
        assertEquals(1, addresses.deleteById(a.getId()));
        assertEquals(1, addresses.deleteByIds(List.of(b.getId())));
        assertEquals(1, addresses.deleteByMap(Map.of("user_id", 3)));
        assertEquals(1, addresses.delete(addresses.query().where("address", "=", "d")));
        assertEquals(0, addresses.countNoLimit(addresses.query()));
    }

    @Test
    void wrapperRefusesUnknownPropertyAndBindsValuesAsParameters() {
        // userName is not in AddressQuery.COLUMNS, so building the condition throws before any SQL
        // exists.
        assertThrows(IllegalArgumentException.class, () -> addresses.query().where("userName", "=", "a"));
        insertAddress("a", 1);
        // The quoted text is compared as a whole value, so no address equals it and no row comes
        // back.
        assertTrue(addresses.listEntity(addresses.query().where("address", "=", "a' OR '1'='1")).isEmpty());
    }

    private static NoAutoIdEntity entity(String id, String column1) {
        NoAutoIdEntity entity = new NoAutoIdEntity();
        entity.setId(id);
        entity.setColumn1(column1);
        return entity;
    }

    /**
     * Each row's column1 is "v" followed by its id; for example, "2" becomes "v2".
     */
    private static void insertNoAutoIds(String... ids) {
        for (String id : ids) {
            noAutoIds.insert(entity(id, "v" + id));
        }
    }

    @Test
    void noAutoIdInsertsOneWithTheCallersIdAndABatch() {
        NoAutoIdEntity one = entity("k1", "a");
        assertEquals(1, noAutoIds.insert(one));
        // The insert keeps the caller's id unchanged.
        assertEquals("k1", one.getId());
        assertEquals("a", noAutoIds.findById("k1").getColumn1());
        // k3 has a null column1. insertBatch binds it as NULL, which the next line reads back.
        assertEquals(2, noAutoIds.insertBatch(List.of(entity("k2", "b"), entity("k3", null))));
        assertNull(noAutoIds.findById("k3").getColumn1());
    }

    @Test
    void noAutoIdReadsByKey() {
        insertNoAutoIds("1", "2", "3");
        assertEquals("v2", noAutoIds.findById("2").getColumn1());
        assertEquals(2, noAutoIds.listByIds(List.of("1", "3")).size());
        // The map is keyed by the column name column_1.
        assertEquals("3", noAutoIds.listByMap(Map.of("column_1", "v3")).get(0).getId());
    }

    @Test
    void noAutoIdQueriesWithAWrapper() {
        insertNoAutoIds("1", "2", "3");
        assertEquals("2", noAutoIds.findOne(noAutoIds.query().where("column1", "=", "v2")).getId());
        // The string ids in descending order are 3, 2, 1. limit(1, 1) skips 3 and returns 2.
        assertEquals("2", noAutoIds.listEntity(noAutoIds.query().orderBy("id", false).limit(1, 1)).get(0).getId());
        // Ids are strings, so "<" compares them as text and matches only "1". The map key is the
        // column name column_1.
        assertEquals(List.of(Map.of("column_1", "v1")), noAutoIds.listMaps(noAutoIds.query().select("column1").where("id", "<", "2")));
        assertEquals(List.of("1", "2"), noAutoIds.listObjs(noAutoIds.query().select("id").groupBy("id").limit(2)));
    }

    @Test
    void noAutoIdCounts() {
        insertNoAutoIds("1", "2", "3");
        // id > "1" matches "2" and "3". Offset 0 keeps the single count row.
        assertEquals(2, noAutoIds.count(noAutoIds.query().where("id", ">", "1").orderBy("id", true).limit(0, 5)));
        assertEquals(3, noAutoIds.countNoLimit(noAutoIds.query()));
    }

    @Test
    void noAutoIdUpdatesByIdAndByWrapper() {
        insertNoAutoIds("1", "2", "3");
        assertEquals(1, noAutoIds.updateById(entity("1", "new")));
        assertEquals("new", noAutoIds.findById("1").getColumn1());
        // Rows 2 and 3 match, and limit(5) does not cut either of them.
        assertEquals(2, noAutoIds.updateBy(noAutoIds.updater().set("column1", "x").where("id", ">", "1").limit(5)));
        assertEquals(2, noAutoIds.countNoLimit(noAutoIds.query().where("column1", "=", "x")));
    }

    @Test
    void noAutoIdDeletesByKeyMapAndWrapper() {
        insertNoAutoIds("1", "2", "3", "4");
        assertEquals(1, noAutoIds.deleteById("1"));
        assertEquals(1, noAutoIds.deleteByIds(List.of("2")));
        assertEquals(1, noAutoIds.deleteByMap(Map.of("column_1", "v3")));
        assertEquals(1, noAutoIds.delete(noAutoIds.query().where("id", "=", "4")));
        assertEquals(0, noAutoIds.countNoLimit(noAutoIds.query()));
    }
}
