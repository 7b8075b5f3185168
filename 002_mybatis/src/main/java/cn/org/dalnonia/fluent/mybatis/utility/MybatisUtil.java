/*
 * Argument guards that throw IllegalArgumentException naming the argument: one rejects null
 * values, the other rejects maps that are null or empty.
 */
package cn.org.dalnonia.fluent.mybatis.utility;

import java.util.Map;

public class MybatisUtil {
    public static void assertNotNull(String name, Object value) {
        if (value == null) {
            throw new IllegalArgumentException(name + " can't be null.");
        }
    }

    public static void assertNotEmpty(String name, Map map) {
        if (map == null || map.isEmpty()) {
            throw new IllegalArgumentException(name + " can't be empty.");
        }
    }
}
