/*
 * Update wrapper for no_auto_id. It shares NoAutoIdQuery's map, so set and where take the same two
 * properties.
 */
package cn.org.dalnonia.fluent.mybatis.generate.entity.wrapper;

import cn.org.dalnonia.fluent.mybatis.segment.BaseUpdate;

public class NoAutoIdUpdate extends BaseUpdate<NoAutoIdUpdate> {
    public NoAutoIdUpdate() {
        super(NoAutoIdQuery.COLUMNS);
    }
}
