/*
 * Database types the SQL builders page for; MYSQL is the only constant.
 */
package cn.org.dalnonia.fluent.mybatis.metadata;

/**
 * 数据库类型
 */
public enum DbType {
    MYSQL
}
