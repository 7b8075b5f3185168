/*
 * Builds the MyBatis SQL text for each AddressMapper statement, using MapperSql. Each method reads
 * its input from the parameter map under a fixed key: "list" for batches, "cm" for column maps,
 * "coll" for id collections, "et" for an entity to update and "ew" for a query or update wrapper.
 * The methods that take a wrapper hand its WrapperData to MapperSql for the filter, grouping and
 * ordering. The listing and count methods then wrap the text with MySQL paging. The audit columns
 * gmt_created, gmt_modified and is_deleted fall back to now(), now() and 0 when the entity leaves
 * them null.
 */
package cn.org.dalnonia.fluent.mybatis.generate.entity.helper;

import cn.org.dalnonia.fluent.mybatis.generate.entity.AddressEntity;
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

/**
 * Statements of AddressMapper on table t_address.
 */
public class AddressSqlProvider {
    /**
     * insertBatch writes its values in this same column order, so the two must change together.
     */
    private static final String ALL_COLUMNS = "id, gmt_created, gmt_modified, is_deleted, address, user_id";

    /**
     * The column and value lists are built side by side and must stay aligned. A null id is left
     * out, so the key comes from the database; MappersTest reads it back from the entity after the
     * insert.
     */
    public String insert(AddressEntity entity) {
        MybatisUtil.assertNotNull("entity", entity);
        MapperSql sql = new MapperSql();
        sql.INSERT_INTO("t_address");
        List<String> columns = new ArrayList<>();
        List<String> values = new ArrayList<>();
        if (entity.getId() != null) {
            columns.add("id");
            values.add("#{id}");
        }
        columns.add("gmt_created");
        // Example: an entity with only address set gives "(gmt_created, gmt_modified, is_deleted,
        // address) VALUES (now(), now(), 0, #{address})".
        values.add(entity.getGmtCreated() != null ? "#{gmtCreated}" : "now()");
        columns.add("gmt_modified");
        values.add(entity.getGmtModified() != null ? "#{gmtModified}" : "now()");
        columns.add("is_deleted");
        values.add(entity.getIsDeleted() != null ? "#{isDeleted}" : "0");
        if (entity.getAddress() != null) {
            columns.add("address");
            values.add("#{address}");
        }
        if (entity.getUserId() != null) {
            columns.add("user_id");
            values.add("#{userId}");
        }
        // The steps must run in this order: column list, VALUES keyword, value list.
        sql.INSERT_COLUMNS(columns);
        sql.VALUES();
        sql.INSERT_VALUES(values);
        return sql.toString();
    }

    /**
     * Every row names all six columns, because the rows share one column list. A null id, address
     * or userId is therefore bound as NULL instead of being left out, while the three audit
     * columns still fall back per row.
     */
    public String insertBatch(Map map) {
        // The check applies to the parameter map, not to the list inside it.
        MybatisUtil.assertNotEmpty("map", map);
        MapperSql sql = new MapperSql();
        List<AddressEntity> entities = (List<AddressEntity>) SqlProviderUtils.getParas(map, "list");
        sql.INSERT_INTO("t_address");
        sql.INSERT_COLUMNS(ALL_COLUMNS.split(", "));
        sql.VALUES();
        for (int index = 0; index < entities.size(); index++) {
            // Every row after the first is preceded by a comma, which separates the value tuples.
            if (index > 0) {
                sql.APPEND(", ");
            }
            AddressEntity entity = entities.get(index);
            // Example: when index is 1, the address placeholder becomes "#{list[1].address}".
            String row = "#{list[" + index + "].";
            sql.INSERT_VALUES(row + "id}", entity.getGmtCreated() == null ? "now()" : row + "gmtCreated}", entity.getGmtModified() == null ? "now()" : row + "gmtModified}", entity.getIsDeleted() == null ? "0" : row + "isDeleted}", row + "address}", row + "userId}");
        }
        return sql.toString();
    }

    /**
     * The keys of "cm" are column names, for example "user_id" in MappersTest, and the values are
     * bound under the "cm" prefix.
     */
    public String deleteByMap(Map<String, Object> map) {
        Map<String, Object> cm = (Map<String, Object>) SqlProviderUtils.getParas(map, "cm");
        MapperSql sql = new MapperSql();
        sql.DELETE_FROM("t_address");
        sql.WHERE("cm", cm);
        return sql.toString();
    }

    public String deleteById(Serializable id) {
        MapperSql sql = new MapperSql();
        sql.DELETE_FROM("t_address");
        sql.WHERE("id = #{id}");
        return sql.toString();
    }

    /**
     * Only the size of the collection is passed on. UserSqlProviderTest expects two ids to give
     * "id IN (#{coll[0]}, #{coll[1]})".
     */
    public String deleteByIds(Map map) {
        Collection<Serializable> ids = (Collection<Serializable>) SqlProviderUtils.getParas(map, "coll");
        MapperSql sql = new MapperSql();
        sql.DELETE_FROM("t_address");
        sql.WHERE_PK_IN("id", ids.size());
        return sql.toString();
    }

    /**
     * MappersTest empties the table by passing a wrapper with no conditions.
     */
    public String delete(Map map) {
        WrapperData data = SqlProviderUtils.getWrapperData(map, "ew");
        MapperSql sql = new MapperSql();
        sql.DELETE_FROM("t_address");
        sql.WHERE_GROUP_ORDER_BY(data);
        return sql.toString();
    }

    /**
     * gmt_modified is always set, to now() when the entity has it null. Other null fields are left
     * out, so those columns keep their stored values. Example: with only id and address set, this
     * gives "SET gmt_modified = now(), address = #{et.address} WHERE id = #{et.id}".
     */
    public String updateById(Map<String, Object> map) {
        AddressEntity entity = (AddressEntity) SqlProviderUtils.getParas(map, "et");
        MapperSql sql = new MapperSql();
        sql.UPDATE("t_address");
        List<String> sets = new ArrayList<>();
        if (entity.getGmtCreated() != null) {
            sets.add("gmt_created = #{et.gmtCreated}");
        }
        sets.add(entity.getGmtModified() != null ? "gmt_modified = #{et.gmtModified}" : "gmt_modified = now()");
        if (entity.getIsDeleted() != null) {
            sets.add("is_deleted = #{et.isDeleted}");
        }
        if (entity.getAddress() != null) {
            sets.add("address = #{et.address}");
        }
        if (entity.getUserId() != null) {
            sets.add("user_id = #{et.userId}");
        }
        sql.SET(sets);
        sql.WHERE("id = #{et.id}");
        return sql.toString();
    }

    public String updateBy(Map<String, Object> map) {
        WrapperData data = SqlProviderUtils.getWrapperData(map, "ew");
        MapperSql sql = new MapperSql();
        Map<String, String> updates = data.getUpdates();
        // A wrapper with no set() calls is refused here, before any SQL is built.
        MybatisUtil.assertNotEmpty("updates", updates);
        sql.UPDATE("t_address");
        List<String> sets = new ArrayList<>();
        // The key checked is the property name, so calling set("gmtModified", …) stops the
        // automatic now().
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
     * The statement is the same as listEntity's; the caller's wrapper decides how many rows come
     * back.
     */
    public String findOne(Map map) {
        return this.listEntity(map);
    }

    public String findById(Serializable id) {
        MybatisUtil.assertNotNull("id", id);
        MapperSql sql = new MapperSql();
        sql.SELECT("t_address", ALL_COLUMNS);
        sql.WHERE("id = #{id}");
        return sql.toString();
    }

    public String listByIds(Map map) {
        Collection<Serializable> ids = (Collection<Serializable>) SqlProviderUtils.getParas(map, "coll");
        MapperSql sql = new MapperSql();
        sql.SELECT("t_address", ALL_COLUMNS);
        sql.WHERE_PK_IN("id", ids.size());
        return sql.toString();
    }

    public String listByMap(Map map) {
        Map<String, Object> where = (Map<String, Object>) SqlProviderUtils.getParas(map, "cm");
        MapperSql sql = new MapperSql();
        sql.SELECT("t_address", ALL_COLUMNS);
        sql.WHERE("cm", where);
        return sql.toString();
    }

    /**
     * When the wrapper selects columns, they replace ALL_COLUMNS; for example, select("userName")
     * gives "SELECT user_name".
     */
    public String listEntity(Map map) {
        WrapperData data = SqlProviderUtils.getWrapperData(map, "ew");
        MapperSql sql = new MapperSql();
        sql.SELECT("t_address", data, ALL_COLUMNS);
        sql.WHERE_GROUP_ORDER_BY(data);
        // The MySQL paging form is used. In UserSqlProviderTest, limit(10, 5) becomes "LIMIT p2,
        // p3".
        return SqlProviderUtils.byPaged(DbType.MYSQL, data, sql.toString());
    }

    public String listMaps(Map map) {
        return this.listEntity(map);
    }

    public String listObjs(Map map) {
        return this.listEntity(map);
    }

    /**
     * ORDER BY and paging are left out, so the count covers every matching row whatever limit the
     * wrapper carries.
     */
    public String countNoLimit(Map map) {
        WrapperData data = SqlProviderUtils.getWrapperData(map, "ew");
        MapperSql sql = new MapperSql();
        sql.COUNT("t_address", data);
        sql.WHERE_GROUP_BY(data);
        return sql.toString();
    }

    /**
     * ORDER BY and paging are kept, and LIMIT applies to the count rows themselves. With no
     * grouping there is a single count row, so an offset of 1 skips it and MappersTest gets null
     * back.
     */
    public String count(Map map) {
        WrapperData data = SqlProviderUtils.getWrapperData(map, "ew");
        MapperSql sql = new MapperSql();
        sql.COUNT("t_address", data);
        sql.WHERE_GROUP_ORDER_BY(data);
        return SqlProviderUtils.byPaged(DbType.MYSQL, data, sql.toString());
    }
}
