/*
 * Checks the exact SQL text that UserSqlProvider returns, with no database or Spring context
 * involved. Inputs go in the parameter-map shapes the shown providers read: entities directly or
 * under "et", lists under "list", ids under "coll", column maps under "cm" and wrappers under
 * "ew". Wrappers are built from a local BaseUpdate subclass, because no t_user wrapper class
 * exists. The wrapper's bound values appear as numbered placeholders that start with P.
 */
package cn.org.dalnonia.fluent.mybatis.generate;

import cn.org.dalnonia.fluent.mybatis.generate.entity.UserEntity;
import cn.org.dalnonia.fluent.mybatis.generate.entity.helper.UserSqlProvider;
import cn.org.dalnonia.fluent.mybatis.segment.BaseUpdate;
import org.junit.jupiter.api.Test;

import java.util.Date;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.*;

class UserSqlProviderTest {
    /**
     * The full t_user column list, in the order the expected SELECT and batch INSERT statements
     * use.
     */
    private static final String COLUMNS = "id, gmt_created, gmt_modified, is_deleted, address_id, age, grade, user_name, version";
    /**
     * P + "1}" is the placeholder of the first value the wrapper binds, P + "2}" the second, and
     * so on.
     */
    private static final String P = "#{ew.wrapperData.parameters.p";

    private final UserSqlProvider provider = new UserSqlProvider();

    /**
     * A wrapper over t_user's properties, which the project has no class for.
     */
    static class UserWrapper extends BaseUpdate<UserWrapper> {
        UserWrapper() {
            // Only these three properties can be used on this wrapper.
            super(Map.of("age", "age", "gmtModified", "gmt_modified", "userName", "user_name"));
        }
    }

    /**
     * Puts the wrapper under the "ew" key, where the provider methods that take wrappers look for
     * it.
     */
    private static Map<String, Object> ew(UserWrapper wrapper) {
        return Map.of("ew", wrapper);
    }

    @Test
    void buildsEachStatement() {
        UserEntity user = new UserEntity();
        user.setId(7L);
        user.setAge(3);
        // id and age are set, so only those two are bound. The three audit columns get their
        // defaults, and the other null fields are left out.
        assertEquals("INSERT INTO t_user (id, gmt_created, gmt_modified, is_deleted, age) VALUES (#{id}, now(), now(), 0, #{age})", provider.insert(user));
        // Each batch row names every column. The audit defaults apply per row, because this user's
        // audit fields are null.
        assertEquals("INSERT INTO t_user (" + COLUMNS + ") VALUES (#{list[0].id}, now(), now(), 0, #{list[0].addressId}, #{list[0].age}, #{list[0].grade}, #{list[0].userName}, #{list[0].version}), "
            + "(#{list[1].id}, now(), now(), 0, #{list[1].addressId}, #{list[1].age}, #{list[1].grade}, #{list[1].userName}, #{list[1].version})", provider.insertBatch(Map.of("list", List.of(user, user))));
        assertEquals("DELETE FROM t_user WHERE id = #{id}", provider.deleteById(7L));
        assertEquals("DELETE FROM t_user WHERE id IN (#{coll[0]}, #{coll[1]})", provider.deleteByIds(Map.of("coll", List.of(1, 2))));
        assertEquals("DELETE FROM t_user WHERE age = #{cm.age}", provider.deleteByMap(Map.of("cm", Map.of("age", 3))));
        assertEquals("DELETE FROM t_user WHERE age = " + P + "1}", provider.delete(ew(new UserWrapper().where("age", "=", 3))));
        // gmt_modified is null on the entity, so it is set to now(), followed by the single
        // non-null field.
        assertEquals("UPDATE t_user SET gmt_modified = now(), age = #{et.age} WHERE id = #{et.id}", provider.updateById(Map.of("et", user)));
        // A limit with no offset gives a single LIMIT placeholder.
        assertEquals("UPDATE t_user SET gmt_modified = now(), user_name = " + P + "1} WHERE age > " + P + "2} ORDER BY age DESC LIMIT " + P + "4}",
            provider.updateBy(ew(new UserWrapper().set("userName", "x").where("age", ">", 3).orderBy("age", false).limit(5))));
        assertEquals("SELECT " + COLUMNS + " FROM t_user WHERE id = #{id}", provider.findById(7L));
        assertEquals("SELECT " + COLUMNS + " FROM t_user WHERE id IN (#{coll[0]})", provider.listByIds(Map.of("coll", List.of(7L))));
        assertEquals("SELECT " + COLUMNS + " FROM t_user WHERE age = #{cm.age}", provider.listByMap(Map.of("cm", Map.of("age", 3))));
        // limit(10, 5) becomes "LIMIT p2, p3". The same wrapper must give the same text from all
        // four listing methods.
        UserWrapper query = new UserWrapper().select("userName").where("age", ">", 3).groupBy("userName").orderBy("userName", true).limit(10, 5);
        String select = "SELECT user_name FROM t_user WHERE age > " + P + "1} GROUP BY user_name ORDER BY user_name ASC LIMIT " + P + "2}, " + P + "3}";
        assertEquals(select, provider.findOne(ew(query)));
        assertEquals(select, provider.listEntity(ew(query)));
        assertEquals(select, provider.listMaps(ew(query)));
        assertEquals(select, provider.listObjs(ew(query)));
        // count keeps ORDER BY and LIMIT, while countNoLimit stops after GROUP BY.
        assertEquals("SELECT COUNT(*) FROM t_user WHERE age > " + P + "1} GROUP BY user_name ORDER BY user_name ASC LIMIT " + P + "2}, " + P + "3}", provider.count(ew(query)));
        assertEquals("SELECT COUNT(*) FROM t_user WHERE age > " + P + "1} GROUP BY user_name", provider.countNoLimit(ew(query)));
    }

    @Test
    void insertLeavesNullIdToTheDatabaseAndDefaultsAuditFields() {
        // An empty entity writes only the three audit columns, leaving the key to the database.
        assertEquals("INSERT INTO t_user (gmt_created, gmt_modified, is_deleted) VALUES (now(), now(), 0)", provider.insert(new UserEntity()));
        UserEntity user = new UserEntity();
        user.setGmtCreated(new Date());
        user.setIsDeleted(true);
        // The non-null gmtCreated and isDeleted are bound, while the null gmtModified still
        // becomes now().
        assertEquals("INSERT INTO t_user (gmt_created, gmt_modified, is_deleted) VALUES (#{gmtCreated}, now(), #{isDeleted})", provider.insert(user));
        assertThrows(IllegalArgumentException.class, () -> provider.insert(null));
    }

    @Test
    void updateByKeepsAnExplicitGmtModifiedAndRefusesNoUpdates() {
        // An explicit gmtModified takes the place of the automatic now().
        assertEquals("UPDATE t_user SET gmt_modified = " + P + "1}", provider.updateBy(ew(new UserWrapper().set("gmtModified", new Date()))));
        // A wrapper with conditions but no set() has no updates, so it is refused.
        assertThrows(IllegalArgumentException.class, () -> provider.updateBy(ew(new UserWrapper().where("age", "=", 1))));
    }
}
