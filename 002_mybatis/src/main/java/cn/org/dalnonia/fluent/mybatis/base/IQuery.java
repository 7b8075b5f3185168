/*
 * A query condition exposes only the WrapperData its builder collected.
 */
package cn.org.dalnonia.fluent.mybatis.base;

import cn.org.dalnonia.fluent.mybatis.segment.model.WrapperData;

/**
 * 查询条件, mapper中的参数名为"ew"
 */
public interface IQuery {
    WrapperData getWrapperData();
}
