/*
 * List-query variant registered under the statement id "selectSpecList"; it inherits its SQL
 * building from SelectList and differs only by its id and by isSpecTable answering true.
 */
package cn.org.dalnonia.fluent.mybatis.method.partition;

import cn.org.dalnonia.fluent.mybatis.metadata.DbType;

/**
 * Select from indicate table
 */
public class SelectSpec extends SelectList {
    public SelectSpec(DbType dbType) {
        super(dbType);
    }

    @Override
    public String statementId() {
        return StatementId.Method_SelectListFromSpec;
    }

    protected boolean isSpecTable() {
        return true;
    }
}
