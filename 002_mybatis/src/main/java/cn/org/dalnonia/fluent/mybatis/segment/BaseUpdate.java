package cn.org.dalnonia.fluent.mybatis.segment;

import cn.org.dalnonia.fluent.mybatis.base.IUpdate;

import java.util.Map;

/**
 * Update wrapper: the query's conditions and paging, and the values to set.
 */
public abstract class BaseUpdate<W extends BaseUpdate<W>> extends BaseQuery<W> implements IUpdate {
    protected BaseUpdate(Map<String, String> columns) {
        super(columns);
    }

    public W set(String property, Object value) {
        this.wrapperData.getUpdates().put(property, this.column(property) + " = " + this.wrapperData.paramSql(value));
        return this.self();
    }
}
