/*
 * Builds the MyBatis SQL text for each NoAutoIdMapper statement. It reads the same parameter-map
 * keys and makes the same MapperSql calls as the address provider, with no database defaults and
 * no automatic timestamp. Each value comes from the entity or the wrapper, so the row's id is
 * whatever the caller supplies. The listing and count methods use MySQL paging.
 */
package cn.org.dalnonia.fluent.mybatis.generate.entity.helper;

import cn.org.dalnonia.fluent.mybatis.generate.entity.NoAutoIdEntity;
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
 * Statements of NoAutoIdMapper on table no_auto_id, which has no audit columns.
 */
public class NoAutoIdSqlProvider {
    /**
     * insertBatch's value pairs follow this same column order.
     */
    private static final String ALL_COLUMNS = "id, column_1";

    /**
     * Fields that are null are left out. When both are null, the column and value lists are both
     * empty. Example and MappersTest always set the id before inserting.
     */
    public String insert(NoAutoIdEntity entity) {
        MybatisUtil.assertNotNull("entity", entity);
        MapperSql sql = new MapperSql();
        sql.INSERT_INTO("no_auto_id");
        List<String> columns = new ArrayList<>();
        List<String> values = new ArrayList<>();
        if (entity.getId() != null) {
            columns.add("id");
            values.add("#{id}");
        }
        if (entity.getColumn1() != null) {
            columns.add("column_1");
            values.add("#{column1}");
        }
        sql.INSERT_COLUMNS(columns);
        sql.VALUES();
        sql.INSERT_VALUES(values);
        return sql.toString();
    }

    /**
     * Both fields are bound for every row, even when null. MappersTest inserts k3 with a null
     * column1 and reads back null.
     */
    public String insertBatch(Map map) {
        // The check applies to the parameter map, not to the list under "list".
        MybatisUtil.assertNotEmpty("map", map);
        MapperSql sql = new MapperSql();
        List<NoAutoIdEntity> entities = (List<NoAutoIdEntity>) SqlProviderUtils.getParas(map, "list");
        sql.INSERT_INTO("no_auto_id");
        sql.INSERT_COLUMNS(ALL_COLUMNS.split(", "));
        sql.VALUES();
        for (int index = 0; index < entities.size(); index++) {
            // Every tuple after the first is preceded by a comma.
            if (index > 0) {
                sql.APPEND(", ");
            }
            // Example: when index is 2, this gives "#{list[2].id}" and "#{list[2].column1}".
            sql.INSERT_VALUES("#{list[" + index + "].id}", "#{list[" + index + "].column1}");
        }
        return sql.toString();
    }

    /**
     * The keys of "cm" are column names, for example "column_1" in MappersTest.
     */
    public String deleteByMap(Map<String, Object> map) {
        Map<String, Object> cm = (Map<String, Object>) SqlProviderUtils.getParas(map, "cm");
        MapperSql sql = new MapperSql();
        sql.DELETE_FROM("no_auto_id");
        sql.WHERE("cm", cm);
        return sql.toString();
    }

    public String deleteById(Serializable id) {
        MapperSql sql = new MapperSql();
        sql.DELETE_FROM("no_auto_id");
        sql.WHERE("id = #{id}");
        return sql.toString();
    }

    /**
     * The size of the collection decides how many IN placeholders are written; each id is bound
     * from "coll".
     */
    public String deleteByIds(Map map) {
        Collection<Serializable> ids = (Collection<Serializable>) SqlProviderUtils.getParas(map, "coll");
        MapperSql sql = new MapperSql();
        sql.DELETE_FROM("no_auto_id");
        sql.WHERE_PK_IN("id", ids.size());
        return sql.toString();
    }

    /**
     * With an empty wrapper this removes every row. MappersTest relies on that before each test.
     */
    public String delete(Map map) {
        WrapperData data = SqlProviderUtils.getWrapperData(map, "ew");
        MapperSql sql = new MapperSql();
        sql.DELETE_FROM("no_auto_id");
        sql.WHERE_GROUP_ORDER_BY(data);
        return sql.toString();
    }

    /**
     * column_1 is the only column this can change, and the id is used only in the filter. When
     * column1 is null, the SET list is empty.
     */
    public String updateById(Map<String, Object> map) {
        NoAutoIdEntity entity = (NoAutoIdEntity) SqlProviderUtils.getParas(map, "et");
        MapperSql sql = new MapperSql();
        sql.UPDATE("no_auto_id");
        List<String> sets = new ArrayList<>();
        if (entity.getColumn1() != null) {
            sets.add("column_1 = #{et.column1}");
        }
        sql.SET(sets);
        sql.WHERE("id = #{et.id}");
        return sql.toString();
    }

    /**
     * With no audit column, the wrapper's assignments are used as they are. A wrapper with no
     * set() calls is refused.
     */
    public String updateBy(Map<String, Object> map) {
        WrapperData data = SqlProviderUtils.getWrapperData(map, "ew");
        MybatisUtil.assertNotEmpty("updates", data.getUpdates());
        MapperSql sql = new MapperSql();
        sql.UPDATE("no_auto_id");
        sql.SET(List.of(data.getUpdateStr()));
        sql.WHERE_GROUP_ORDER_BY(data);
        sql.LIMIT(data, true);
        return sql.toString();
    }

    /**
     * The SQL is the same as listEntity's, and the wrapper's limit decides how many rows match.
     */
    public String findOne(Map map) {
        return this.listEntity(map);
    }

    public String findById(Serializable id) {
        // A null id is refused before any SQL is built.
        MybatisUtil.assertNotNull("id", id);
        MapperSql sql = new MapperSql();
        sql.SELECT("no_auto_id", ALL_COLUMNS);
        sql.WHERE("id = #{id}");
        return sql.toString();
    }

    public String listByIds(Map map) {
        Collection<Serializable> ids = (Collection<Serializable>) SqlProviderUtils.getParas(map, "coll");
        MapperSql sql = new MapperSql();
        sql.SELECT("no_auto_id", ALL_COLUMNS);
        sql.WHERE_PK_IN("id", ids.size());
        return sql.toString();
    }

    public String listByMap(Map map) {
        Map<String, Object> where = (Map<String, Object>) SqlProviderUtils.getParas(map, "cm");
        MapperSql sql = new MapperSql();
        sql.SELECT("no_auto_id", ALL_COLUMNS);
        sql.WHERE("cm", where);
        return sql.toString();
    }

    /**
     * The wrapper's selected columns replace ALL_COLUMNS when present. Paging is added in MySQL
     * form.
     */
    public String listEntity(Map map) {
        WrapperData data = SqlProviderUtils.getWrapperData(map, "ew");
        MapperSql sql = new MapperSql();
        sql.SELECT("no_auto_id", data, ALL_COLUMNS);
        sql.WHERE_GROUP_ORDER_BY(data);
        return SqlProviderUtils.byPaged(DbType.MYSQL, data, sql.toString());
    }

    public String listMaps(Map map) {
        return this.listEntity(map);
    }

    public String listObjs(Map map) {
        return this.listEntity(map);
    }

    /**
     * ORDER BY and paging are dropped, so the count covers every matching row.
     */
    public String countNoLimit(Map map) {
        WrapperData data = SqlProviderUtils.getWrapperData(map, "ew");
        MapperSql sql = new MapperSql();
        sql.COUNT("no_auto_id", data);
        sql.WHERE_GROUP_BY(data);
        return sql.toString();
    }

    /**
     * Paging applies to the count rows. In MappersTest an offset of 0 keeps the single row, which
     * holds 2.
     */
    public String count(Map map) {
        WrapperData data = SqlProviderUtils.getWrapperData(map, "ew");
        MapperSql sql = new MapperSql();
        sql.COUNT("no_auto_id", data);
        sql.WHERE_GROUP_ORDER_BY(data);
        return SqlProviderUtils.byPaged(DbType.MYSQL, data, sql.toString());
    }
}
