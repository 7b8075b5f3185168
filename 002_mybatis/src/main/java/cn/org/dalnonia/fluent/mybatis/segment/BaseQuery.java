/*
 * Fluent query builder that records selected columns, conditions, grouping, ordering and paging
 * into its own WrapperData, turning each property into a column through the map given at
 * construction. Every call appends to that shared WrapperData and returns the concrete subclass
 * through self(), so calls can be chained. Values never enter the SQL text: where() and limit()
 * bind them through paramSql, which names them p1, p2 and so on in call order.
 */
package cn.org.dalnonia.fluent.mybatis.segment;

import cn.org.dalnonia.fluent.mybatis.base.IQuery;
import cn.org.dalnonia.fluent.mybatis.segment.model.WrapperData;

import java.util.Map;

/**
 * Query wrapper over one entity: its property names are turned into the table's columns, and
 * every value is bound as a parameter.
 */
public abstract class BaseQuery<W extends BaseQuery<W>> implements IQuery {
    protected final WrapperData wrapperData = new WrapperData();

    /**
     * property name -> column name
     */
    private final Map<String, String> columns;

    protected BaseQuery(Map<String, String> columns) {
        this.columns = columns;
    }

    @Override
    public WrapperData getWrapperData() {
        return this.wrapperData;
    }

    protected String column(String property) {
        // An unmapped property throws here, so no raw property name reaches the SQL.
        String column = this.columns.get(property);
        if (column == null) {
            throw new IllegalArgumentException("no property " + property + " in " + this.getClass().getSimpleName());
        }
        return column;
    }

    protected W self() {
        return (W) this;
    }

    public W select(String... properties) {
        for (String property : properties) {
            this.wrapperData.getSelectColumns().add(this.column(property));
        }
        return this.self();
    }

    /**
     * Conditions are joined by AND.
     */
    public W where(String property, String operator, Object value) {
        // With age mapped to age and no earlier values, where("age", ">", 18) adds "age >
        // #{ew.wrapperData.parameters.p1}" and binds p1 to 18.
        this.wrapperData.getWhere().add(this.column(property) + " " + operator + " " + this.wrapperData.paramSql(value));
        return this.self();
    }

    public W groupBy(String... properties) {
        for (String property : properties) {
            this.wrapperData.getGroupBy().add(this.column(property));
        }
        return this.self();
    }

    public W orderBy(String property, boolean asc) {
        this.wrapperData.getOrderBy().add(this.column(property) + (asc ? " ASC" : " DESC"));
        return this.self();
    }

    public W limit(int limit) {
        // The offset 0 is still bound as a parameter, so a query built here pages as "LIMIT
        // offset, limit".
        return this.limit(0, limit);
    }

    public W limit(int offset, int limit) {
        this.wrapperData.setPaged(offset, limit);
        return this.self();
    }
}
