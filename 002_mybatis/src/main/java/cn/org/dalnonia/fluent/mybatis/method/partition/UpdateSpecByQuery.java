/*
 * Query-based update variant registered under the statement id "updateSpecByQuery"; it keeps
 * UpdateByQuery's SQL building and differs only by its id and by isSpecTable returning true.
 */
package cn.org.dalnonia.fluent.mybatis.method.partition;

import cn.org.dalnonia.fluent.mybatis.metadata.DbType;

/**
 * 指定表名，更新满足条件的数据
 */
public class UpdateSpecByQuery extends UpdateByQuery {
    public UpdateSpecByQuery(DbType dbType) {
        super(dbType);
    }

    @Override
    public String statementId() {
        return StatementId.Method_UpdateSpecByQuery;
    }

    protected boolean isSpecTable() {
        return true;
    }
}
