/*
 * Query wrapper for t_address. It gives BaseQuery this property-to-column map, so select, where,
 * groupBy and orderBy take property names. MappersTest shows a name missing from the map being
 * refused.
 */
package cn.org.dalnonia.fluent.mybatis.generate.entity.wrapper;

import cn.org.dalnonia.fluent.mybatis.segment.BaseQuery;

import java.util.Map;

public class AddressQuery extends BaseQuery<AddressQuery> {
    /**
     * property name -> column name of t_address
     */
    public static final Map<String, String> COLUMNS = Map.of("id", "id", "gmtCreated", "gmt_created",
        "gmtModified", "gmt_modified", "isDeleted", "is_deleted", "address", "address", "userId", "user_id");

    public AddressQuery() {
        super(COLUMNS);
    }
}
