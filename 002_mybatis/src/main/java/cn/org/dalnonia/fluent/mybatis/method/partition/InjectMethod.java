/*
 * Contract for methods injected into a mapper: a statement id, plus SQL built from the DAO class
 * and table metadata.
 */
package cn.org.dalnonia.fluent.mybatis.method.partition;

import cn.org.dalnonia.fluent.mybatis.metadata.TableMeta;

/**
 * 定义注入到mapper的特定方法
 */
public interface InjectMethod {
    /**
     * 注入的方法id
     *
     * @return String
     */
    String statementId();

    String getMethodSql(Class daoClass, TableMeta table);
}
