/*
 * A row of t_user as a Lombok bean. UserSqlProviderTest passes it to UserSqlProvider to check the
 * SQL text that comes back.
 */
package cn.org.dalnonia.fluent.mybatis.generate.entity;

import lombok.Data;

import java.util.Date;

/**
 * Entity of table t_user
 */
@Data
public class UserEntity {
    private Long id;

    private Date gmtCreated;

    private Date gmtModified;

    private Boolean isDeleted;

    private Long addressId;

    private Integer age;

    private Integer grade;

    private String userName;

    private String version;
}
