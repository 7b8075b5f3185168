/*
 * Common mapper operations for one entity type: insert, update by id, and find by id or by a
 * query.
 */
package cn.org.dalnonia.fluent.mybatis.base;

import java.io.Serializable;

/**
 * 实体mapper的公共方法
 */
public interface IEntityMapper<E> {
    int insert(E entity);

    int updateById(E entity);

    E findById(Serializable id);

    E findOne(IQuery query);
}
