/*
 * A single no-argument action with no result, so callers can pass it as a lambda or method
 * reference.
 */
package cn.org.dalnonia.fluent.mybatis.base;

@FunctionalInterface
public interface Executor {
    void execute();
}
