/*
 * Declares a generic converter from any object to type T.
 */
package cn.org.dalnonia.fluent.mybatis.spring;

/**
 * IConvertor: 结果类型转换器
 *
 */
public interface IConvertor<T> {
	/**
	 * Implementations decide how the given object becomes a T.
	 */
	T get(Object object);
}
