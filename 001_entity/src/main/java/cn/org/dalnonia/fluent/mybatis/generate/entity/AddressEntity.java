/*
 * A row of t_address as a Lombok bean. The SQL providers check its nullable fields to choose
 * between bound values and database defaults.
 */
package cn.org.dalnonia.fluent.mybatis.generate.entity;

import lombok.Data;

import java.util.Date;

/**
 * Entity of table t_address
 */
@Data
public class AddressEntity {
    private Long id;

    private Date gmtCreated;

    private Date gmtModified;

    private Boolean isDeleted;

    private String address;

    private Long userId;
}
