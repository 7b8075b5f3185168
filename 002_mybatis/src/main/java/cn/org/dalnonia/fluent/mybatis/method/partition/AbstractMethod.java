/*
 * Holds the database type shared by injected mapper methods; the constructor checks it with
 * assertNotNull, and with no setter it stays fixed afterwards.
 */
package cn.org.dalnonia.fluent.mybatis.method.partition;

import cn.org.dalnonia.fluent.mybatis.metadata.DbType;
import cn.org.dalnonia.fluent.mybatis.utility.MybatisUtil;

/**
 * 定义特有方法的实现语句<br>
 * DbType指定数据库
 */
public abstract class AbstractMethod implements InjectMethod {
    private DbType dbType;

    protected AbstractMethod(DbType dbType) {
        MybatisUtil.assertNotNull("dbType", dbType);
        this.dbType = dbType;
    }

    public DbType getDbType() {
        return this.dbType;
    }
}
