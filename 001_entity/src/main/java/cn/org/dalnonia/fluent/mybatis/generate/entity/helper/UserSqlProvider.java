/*
 * Builds the SQL text for every statement on the t_user table, one public method per statement,
 * and returns it as a string. Each method assembles its SQL with a fresh MapperSql and returns its
 * toString(). Arguments arrive either as the bare entity or id, or inside a map under fixed keys
 * ("list", "cm", "coll", "ew", "et"). The placeholders written into the SQL, such as #{et.age} or
 * #{list[0].id}, resolve against those same keys, so the caller must bind arguments under exactly
 * those names. Wrapper-driven selects finish through SqlProviderUtils.byPaged with the MySQL
 * dialect.
 */
package cn.org.dalnonia.fluent.mybatis.generate.entity.helper;

import cn.org.dalnonia.fluent.mybatis.generate.entity.UserEntity;
import cn.org.dalnonia.fluent.mybatis.mapper.MapperSql;
import cn.org.dalnonia.fluent.mybatis.metadata.DbType;
import cn.org.dalnonia.fluent.mybatis.segment.model.WrapperData;
import cn.org.dalnonia.fluent.mybatis.utility.MybatisUtil;
import cn.org.dalnonia.fluent.mybatis.utility.SqlProviderUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class UserSqlProvider {
    /**
     * Optional columns are listed only when non-null, so omitted ones take the table default. The
     * three audit columns gmt_created, gmt_modified and is_deleted are always listed and fall back
     * to now(), now() and 0. For example, an entity with only userName set yields columns
     * gmt_created, gmt_modified, is_deleted, user_name and values now(), now(), 0, #{userName}.
     */
    public String insert(UserEntity entity) {
        MybatisUtil.assertNotNull("entity", entity);
        MapperSql sql = new MapperSql();
        sql.INSERT_INTO("t_user");
        // Both lists grow in lockstep so the i-th column pairs with the i-th value, and every
        // branch below must add to both or to neither.
        List<String> columns = new ArrayList<>();
        List<String> values = new ArrayList<>();
        if (entity.getId() != null) {
            columns.add("id");
            values.add("#{id}");
        }
    
        columns.add("gmt_created");
        if (entity.getGmtCreated() != null) {
            values.add("#{gmtCreated}");
        } else {
            values.add("now()");
        }
    
        columns.add("gmt_modified");
        if (entity.getGmtModified() != null) {
            values.add("#{gmtModified}");
        } else{
            values.add("now()");
        }
    
        columns.add("is_deleted");
        if (entity.getIsDeleted() != null) {
            values.add("#{isDeleted}");
        } else {
            values.add("0");
        }
    
        if (entity.getAddressId() != null) {
            columns.add("address_id");
            values.add("#{addressId}");
        }
    
        if (entity.getAge() != null) {
            columns.add("age");
            values.add("#{age}");
        }
    
        if (entity.getGrade() != null) {
            columns.add("grade");
            values.add("#{grade}");
        }
    
        if (entity.getUserName() != null) {
            columns.add("user_name");
            values.add("#{userName}");
        }
    
        if (entity.getVersion() != null) {
            columns.add("version");
            values.add("#{version}");
        }
        // The column list, the VALUES keyword and the value list are emitted in INSERT order, so
        // these three calls must stay in this sequence.
        sql.INSERT_COLUMNS(columns);
        sql.VALUES();
        sql.INSERT_VALUES(values);
        return sql.toString();
    }
    /**
     * Unlike insert, all nine columns are listed for every row so the rows share one column list,
     * and a null id, age and so on still goes through its placeholder instead of being left out.
     * Only the audit columns switch to now() or 0 per row when that row's value is null.
     */
    public String insertBatch(Map map) {
        MybatisUtil.assertNotEmpty("map", map);
        MapperSql sql = new MapperSql();
        // The entities are addressed by index in each placeholder, so #{list[1].age} is the second
        // entity's age.
        List<UserEntity> entities = (List<UserEntity>) SqlProviderUtils.getParas(map, "list");
        sql.INSERT_INTO("t_user");
        sql.INSERT_COLUMNS("id", "gmt_created", "gmt_modified", "is_deleted", "address_id", "age", "grade", "user_name", "version");
        sql.VALUES();
        for (int index = 0; index < entities.size(); index++) {
            // The separator goes only before rows after the first, giving (row 0), (row 1) for two
            // entities.
            if (index > 0) {
                sql.APPEND(", ");
            }
            sql.INSERT_VALUES("#{list[" + index + "].id}", entities.get(index).getGmtCreated() == null ? "now()" : "#{list[" + index + "].gmtCreated}", entities.get(index).getGmtModified() == null ? "now()" : "#{list[" + index + "].gmtModified}", entities.get(index).getIsDeleted() == null ? "0" : "#{list[" + index + "].isDeleted}", "#{list[" + index + "].addressId}", "#{list[" + index + "].age}", "#{list[" + index + "].grade}", "#{list[" + index + "].userName}", "#{list[" + index + "].version}");
        }
        return sql.toString();
    }
    /**
     * Each key of the "cm" map becomes a column with an equality test bound to #{cm.key}, so {age:
     * 30} produces age = #{cm.age}. Keys are pasted into the SQL text as written, so they must be
     * column names, not property names.
     */
    public String deleteByMap(Map<String, Object> map) {
        Map<String, Object> cm = (Map<String, Object>) SqlProviderUtils.getParas(map, "cm");
        MapperSql sql = new MapperSql();
        sql.DELETE_FROM("t_user");
        List<String> where = new ArrayList<>();
        for(String key : cm.keySet()) {
            where.add(key + " = #{cm." + key + "}");
        }
        sql.WHERE(where);
        return sql.toString();
    }
    public String deleteById(Serializable id) {
        MapperSql sql = new MapperSql();
        sql.DELETE_FROM("t_user");
        sql.WHERE("id = #{id}");
        return sql.toString();
    }
    /**
     * Only the size of the collection reaches WHERE_PK_IN, which needs the count of id
     * placeholders to write; the ids themselves are not read here.
     */
    public String deleteByIds(Map map) {
        Collection<Serializable> ids = (Collection<Serializable>) SqlProviderUtils.getParas(map, "coll");
        MapperSql sql = new MapperSql();
        sql.DELETE_FROM("t_user");
        sql.WHERE_PK_IN("id", ids.size());
        return sql.toString();
    }
    public String delete(Map map) {
        WrapperData data = SqlProviderUtils.getWrapperData(map, "ew");
        MapperSql sql = new MapperSql();
        sql.DELETE_FROM("t_user");
        sql.WHERE_GROUP_ORDER_BY(data);
        return sql.toString();
    }
    /**
     * A null property leaves its column unchanged, but gmt_modified is always written, as now()
     * when the entity carries none. id is never in the SET list and only selects the row through
     * #{et.id}.
     */
    public String updateById(Map<String, Object> map) {
        UserEntity entity = (UserEntity) SqlProviderUtils.getParas(map, "et");
        MapperSql sql = new MapperSql();
        sql.UPDATE("t_user");
        List<String> sets = new ArrayList<>();
        if(entity.getGmtCreated() != null) {
            sets.add("gmt_created = #{et.gmtCreated}");
        }
        if(entity.getGmtModified() != null) {
            sets.add("gmt_modified = #{et.gmtModified}");
        } else {
            sets.add("gmt_modified = now()");
        }
        if(entity.getIsDeleted() != null) {
            sets.add("is_deleted = #{et.isDeleted}");
        }
        if(entity.getAddressId() != null) {
            sets.add("address_id = #{et.addressId}");
        }
        if(entity.getAge() != null) {
            sets.add("age = #{et.age}");
        }
        if(entity.getGrade() != null) {
            sets.add("grade = #{et.grade}");
        }
        if(entity.getUserName() != null) {
            sets.add("user_name = #{et.userName}");
        }
        if(entity.getVersion() != null) {
            sets.add("version = #{et.version}");
        }
        sql.SET(sets);
        sql.WHERE("id = #{et.id}");
        return sql.toString();
    }
    /**
     * The wrapper supplies both the SET text from getUpdateStr and the WHERE, ORDER BY and LIMIT
     * parts. An empty updates map is rejected before any SQL is built.
     */
    public String updateBy(Map<String, Object> map) {
        WrapperData data = SqlProviderUtils.getWrapperData(map, "ew");
        MapperSql sql = new MapperSql();
        Map<String, String> updates = data.getUpdates();
        MybatisUtil.assertNotEmpty("updates", updates);
        sql.UPDATE("t_user");
        List<String> sets = new ArrayList<>();
        // The test uses the property name gmtModified, not the column name, so an update that sets
        // gmtModified explicitly is not overridden by now().
        if (!updates.containsKey("gmtModified")) {
            sets.add("gmt_modified = now()");
        }
        sets.add(data.getUpdateStr());
        sql.SET(sets);
        sql.WHERE_GROUP_ORDER_BY(data);
        sql.LIMIT(data, true);
        return sql.toString();
    }
    /**
     * findOne, listEntity, listMaps and listObjs build identical SQL; only the result mapping on
     * the mapper side differs. The finished text and the wrapper go to byPaged with the MySQL
     * dialect.
     */
    public String findOne(Map map) {
        WrapperData data = SqlProviderUtils.getWrapperData(map, "ew");
        MapperSql sql = new MapperSql();
        sql.SELECT("t_user", data, "id, gmt_created, gmt_modified, is_deleted, address_id, age, grade, user_name, version");
        sql.WHERE_GROUP_ORDER_BY(data);
        return SqlProviderUtils.byPaged(DbType.MYSQL, data, sql.toString());
    }
    /**
     * A null id is rejected before building. The single unwrapped argument is bound directly as
     * #{id}.
     */
    public String findById(Serializable id) {
        MybatisUtil.assertNotNull("id", id);
        MapperSql sql = new MapperSql();
        sql.SELECT("t_user", "id, gmt_created, gmt_modified, is_deleted, address_id, age, grade, user_name, version");
        sql.WHERE("id = #{id}");
        return sql.toString();
    }
    public String listByIds(Map map) {
        Collection<Serializable> ids = (Collection<Serializable>) SqlProviderUtils.getParas(map, "coll");
        MapperSql sql = new MapperSql();
        sql.SELECT("t_user", "id, gmt_created, gmt_modified, is_deleted, address_id, age, grade, user_name, version");
        sql.WHERE_PK_IN("id", ids.size());
        return sql.toString();
    }
    /**
     * Unlike deleteByMap, the map and its "cm" prefix are handed to the builder, which writes the
     * equality conditions itself.
     */
    public String listByMap(Map map) {
        Map<String, Object> where = (Map<String, Object>) SqlProviderUtils.getParas(map, "cm");
        MapperSql sql = new MapperSql();
        sql.SELECT("t_user", "id, gmt_created, gmt_modified, is_deleted, address_id, age, grade, user_name, version");
        sql.WHERE("cm", where);
        return sql.toString();
    }
    public String listEntity(Map map) {
        WrapperData data = SqlProviderUtils.getWrapperData(map, "ew");
        MapperSql sql = new MapperSql();
        sql.SELECT("t_user", data, "id, gmt_created, gmt_modified, is_deleted, address_id, age, grade, user_name, version");
        sql.WHERE_GROUP_ORDER_BY(data);
        return SqlProviderUtils.byPaged(DbType.MYSQL, data, sql.toString());
    }
    public String listMaps(Map map) {
        WrapperData data = SqlProviderUtils.getWrapperData(map, "ew");
        MapperSql sql = new MapperSql();
        sql.SELECT("t_user", data, "id, gmt_created, gmt_modified, is_deleted, address_id, age, grade, user_name, version");
        sql.WHERE_GROUP_ORDER_BY(data);
        return SqlProviderUtils.byPaged(DbType.MYSQL, data, sql.toString());
    }
    public String listObjs(Map map) {
        WrapperData data = SqlProviderUtils.getWrapperData(map, "ew");
        MapperSql sql = new MapperSql();
        sql.SELECT("t_user", data, "id, gmt_created, gmt_modified, is_deleted, address_id, age, grade, user_name, version");
        sql.WHERE_GROUP_ORDER_BY(data);
        return SqlProviderUtils.byPaged(DbType.MYSQL, data, sql.toString());
    }
    /**
     * Uses WHERE_GROUP_BY and skips byPaged, so the wrapper's ordering and paging play no part.
     * count below keeps both.
     */
    public String countNoLimit(Map map) {
        WrapperData data = SqlProviderUtils.getWrapperData(map, "ew");
        MapperSql sql = new MapperSql();
        sql.COUNT("t_user", data);
        sql.WHERE_GROUP_BY(data);
        return sql.toString();
    }
    public String count(Map map) {
        WrapperData data = SqlProviderUtils.getWrapperData(map, "ew");
        MapperSql sql = new MapperSql();
        sql.COUNT("t_user", data);
        sql.WHERE_GROUP_ORDER_BY(data);
        return SqlProviderUtils.byPaged(DbType.MYSQL, data, sql.toString());
    }
}
