/*
 * Query wrapper for no_auto_id. Its two-entry map limits wrapper calls to the properties id and
 * column1.
 */
package cn.org.dalnonia.fluent.mybatis.generate.entity.wrapper;

import cn.org.dalnonia.fluent.mybatis.segment.BaseQuery;

import java.util.Map;

public class NoAutoIdQuery extends BaseQuery<NoAutoIdQuery> {
    /**
     * property name -> column name of no_auto_id
     */
    public static final Map<String, String> COLUMNS = Map.of("id", "id", "column1", "column_1");

    public NoAutoIdQuery() {
        super(COLUMNS);
    }
}
