package cn.org.dalnonia.fluent.mybatis.mapper;

import cn.org.dalnonia.fluent.mybatis.segment.model.WrapperData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Builds a statement's text part by part; the parts are joined by single spaces.
 */
public class MapperSql {
    private final StringBuilder buffer = new StringBuilder();

    /**
     * Appends the text as it is, with no space before it.
     */
    public void APPEND(String text) {
        this.buffer.append(text);
    }

    private void add(String part) {
        if (this.buffer.length() > 0 && this.buffer.charAt(this.buffer.length() - 1) != ' ') {
            this.buffer.append(' ');
        }
        this.buffer.append(part);
    }

    public void INSERT_INTO(String table) {
        this.add("INSERT INTO " + table);
    }

    public void INSERT_COLUMNS(List<String> columns) {
        this.add("(" + String.join(", ", columns) + ")");
    }

    public void INSERT_COLUMNS(String... columns) {
        this.INSERT_COLUMNS(List.of(columns));
    }

    public void VALUES() {
        this.add("VALUES");
    }

    public void INSERT_VALUES(List<String> values) {
        this.INSERT_COLUMNS(values);
    }

    public void INSERT_VALUES(String... values) {
        this.INSERT_COLUMNS(values);
    }

    public void DELETE_FROM(String table) {
        this.add("DELETE FROM " + table);
    }

    public void UPDATE(String table) {
        this.add("UPDATE " + table);
    }

    public void SET(List<String> sets) {
        this.add("SET " + String.join(", ", sets));
    }

    public void SELECT(String table, String columns) {
        this.add("SELECT " + columns + " FROM " + table);
    }

    /**
     * The wrapper's selected columns, when it has some, take the place of the given ones.
     */
    public void SELECT(String table, WrapperData data, String columns) {
        List<String> selected = data.getSelectColumns();
        this.SELECT(table, selected.isEmpty() ? columns : String.join(", ", selected));
    }

    public void COUNT(String table, WrapperData data) {
        this.SELECT(table, "COUNT(*)");
    }

    public void WHERE(String where) {
        this.add("WHERE " + where);
    }

    /**
     * The conditions joined by AND; nothing when there are none.
     */
    public void WHERE(List<String> where) {
        if (!where.isEmpty()) {
            this.WHERE(String.join(" AND ", where));
        }
    }

    /**
     * "key = #{prefix.key}" for each key of the map.
     */
    public void WHERE(String prefix, Map<String, Object> where) {
        List<String> conditions = new ArrayList<>();
        for (String key : where.keySet()) {
            conditions.add(key + " = #{" + prefix + "." + key + "}");
        }
        this.WHERE(conditions);
    }

    /**
     * column IN (#{coll[0]}, ..., #{coll[size - 1]}): the mappers name the collection "coll".
     */
    public void WHERE_PK_IN(String column, int size) {
        List<String> items = new ArrayList<>();
        for (int index = 0; index < size; index++) {
            items.add("#{coll[" + index + "]}");
        }
        this.WHERE(column + " IN (" + String.join(", ", items) + ")");
    }

    public void WHERE_GROUP_BY(WrapperData data) {
        this.WHERE(data.getWhere());
        if (!data.getGroupBy().isEmpty()) {
            this.add("GROUP BY " + String.join(", ", data.getGroupBy()));
        }
    }

    public void WHERE_GROUP_ORDER_BY(WrapperData data) {
        this.WHERE_GROUP_BY(data);
        if (!data.getOrderBy().isEmpty()) {
            this.add("ORDER BY " + String.join(", ", data.getOrderBy()));
        }
    }

    /**
     * "LIMIT offset, limit" from the wrapper's paging, or "LIMIT limit" alone when limitOnly (an
     * UPDATE takes no offset); nothing when the wrapper set no paging.
     */
    public void LIMIT(WrapperData data, boolean limitOnly) {
        if (data.getLimit() != null) {
            this.add("LIMIT " + (limitOnly ? "" : data.getOffset() + ", ") + data.getLimit());
        }
    }

    @Override
    public String toString() {
        return this.buffer.toString();
    }
}
