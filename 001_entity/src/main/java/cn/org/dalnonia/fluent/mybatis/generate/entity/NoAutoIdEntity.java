package cn.org.dalnonia.fluent.mybatis.generate.entity;

import lombok.Data;

/**
 * Entity of table no_auto_id
 */
@Data
public class NoAutoIdEntity {
    private String id;

    /**
     * column column_1
     */
    private String column1;
}
