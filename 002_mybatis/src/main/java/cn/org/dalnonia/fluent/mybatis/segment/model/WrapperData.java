package cn.org.dalnonia.fluent.mybatis.segment.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What a query or update wrapper collected. Values stay in parameters; the SQL only holds the
 * placeholders that point at them (the mappers name the wrapper "ew").
 */
public class WrapperData {
    private final List<String> selectColumns = new ArrayList<>();

    private final List<String> where = new ArrayList<>();

    private final List<String> groupBy = new ArrayList<>();

    private final List<String> orderBy = new ArrayList<>();

    /**
     * property name -> "column = #{...}"
     */
    private final Map<String, String> updates = new LinkedHashMap<>();

    private final Map<String, Object> parameters = new HashMap<>();

    /**
     * Placeholders of the paging values; null when the wrapper set no paging.
     */
    private String offset;

    private String limit;

    /**
     * Keeps the value as a parameter and returns the placeholder that reads it.
     */
    public String paramSql(Object value) {
        String name = "p" + (this.parameters.size() + 1);
        this.parameters.put(name, value);
        return "#{ew.wrapperData.parameters." + name + "}";
    }

    public void setPaged(int offset, int limit) {
        this.offset = this.paramSql(offset);
        this.limit = this.paramSql(limit);
    }

    public String getUpdateStr() {
        return String.join(", ", this.updates.values());
    }

    public List<String> getSelectColumns() {
        return this.selectColumns;
    }

    public List<String> getWhere() {
        return this.where;
    }

    public List<String> getGroupBy() {
        return this.groupBy;
    }

    public List<String> getOrderBy() {
        return this.orderBy;
    }

    public Map<String, String> getUpdates() {
        return this.updates;
    }

    public Map<String, Object> getParameters() {
        return this.parameters;
    }

    public String getOffset() {
        return this.offset;
    }

    public String getLimit() {
        return this.limit;
    }
}
