/*
 * Update wrapper for t_address. It shares AddressQuery's map, so set and where accept the same
 * property names.
 */
package cn.org.dalnonia.fluent.mybatis.generate.entity.wrapper;

import cn.org.dalnonia.fluent.mybatis.segment.BaseUpdate;

public class AddressUpdate extends BaseUpdate<AddressUpdate> {
    public AddressUpdate() {
        super(AddressQuery.COLUMNS);
    }
}
