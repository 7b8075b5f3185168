/*
 * Holds one page of query results plus the element that marks where the next page starts; a null
 * marker means no further page, and parseMarker turns that element into whatever cursor type the
 * caller needs.
 */
package cn.org.dalnonia.fluent.mybatis.base.model;

import java.util.List;
import java.util.function.Function;

/**
 * 带游标指针的结果集
 *
 */
public class MarkerList<E> {
    /**
     * 查询结果集合
     */
    private List<E> data;

    /**
     * 下一页查询的指针元素; 如果值为null, 表示没有下一页了
     */
    private E next;

    public MarkerList() {
    }

    public MarkerList(List<E> list, E next) {
        this.data = list;
        this.next = next;
    }

    /**
     * 解析下一页查询的指针
     */
    public <MK> MK parseMarker(Function<E, MK> parser) {
        // With no next page the parser is never called, so it never sees null and the caller gets
        // null back.
        return this.next == null ? null : parser.apply(this.next);
    }

    public List<E> getData() {
        return this.data;
    }

    public E getNext() {
        return this.next;
    }
}
