/*
 * Delete variant registered under the statement id "deleteSpec"; it inherits its SQL building from
 * Delete and adds only isSpecTable returning true.
 */
package cn.org.dalnonia.fluent.mybatis.method.partition;

import cn.org.dalnonia.fluent.mybatis.metadata.DbType;

/**
 * Delete from indicate table
 */
public class DeleteSpec extends Delete {
    public DeleteSpec(DbType dbType) {
        super(dbType);
    }

    @Override
    public String statementId() {
        return StatementId.Method_DeleteSpec;
    }

    protected boolean isSpecTable() {
        return true;
    }
}
