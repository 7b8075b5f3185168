package cn.org.dalnonia.fluent.mybatis.base;

import cn.org.dalnonia.fluent.mybatis.metadata.FieldMeta;

import java.util.function.Predicate;

/**
 * 过滤通用字段列表
 */
@FunctionalInterface
public interface FieldPredicate extends Predicate<FieldMeta> {
}
