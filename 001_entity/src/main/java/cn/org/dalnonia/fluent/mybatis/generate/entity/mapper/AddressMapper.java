/*
 * Declares the MyBatis mapper for address entities and binds each statement to the same-named
 * method of AddressSqlProvider, which builds the SQL at call time. The @Param names cm, ew, coll
 * and et are the map keys under which a provider finds its arguments, as UserSqlProvider does for
 * users. Renaming one side without the other breaks the lookup. findById declares the
 * column-to-property result map, and the other entity selects reuse it by name. query() and
 * updater() create the wrappers passed as ew.
 */
package cn.org.dalnonia.fluent.mybatis.generate.entity.mapper;

import cn.org.dalnonia.fluent.mybatis.base.IEntityMapper;
import cn.org.dalnonia.fluent.mybatis.base.IQuery;
import cn.org.dalnonia.fluent.mybatis.base.IUpdate;
import cn.org.dalnonia.fluent.mybatis.generate.entity.AddressEntity;
import cn.org.dalnonia.fluent.mybatis.generate.entity.helper.AddressSqlProvider;
import cn.org.dalnonia.fluent.mybatis.generate.entity.wrapper.AddressQuery;
import cn.org.dalnonia.fluent.mybatis.generate.entity.wrapper.AddressUpdate;

import java.io.Serializable;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.DeleteProvider;
import org.apache.ibatis.annotations.InsertProvider;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Options;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Result;
import org.apache.ibatis.annotations.ResultMap;
import org.apache.ibatis.annotations.ResultType;
import org.apache.ibatis.annotations.Results;
import org.apache.ibatis.annotations.SelectProvider;
import org.apache.ibatis.annotations.UpdateProvider;
import org.springframework.stereotype.Component;

@Mapper
@Component("myAddressMapper")
public interface AddressMapper extends IEntityMapper<AddressEntity> {
    String ResultMap = "AddressEntityResultMap";
        
    /**
     * After the insert, the database-generated id column is written back into the entity's id
     * property.
     */
    @Override
    @InsertProvider(type = AddressSqlProvider.class, method = "insert")
    @Options(useGeneratedKeys = true, keyProperty = "id", keyColumn = "id")
    int insert(AddressEntity entity);
    
    @InsertProvider(type = AddressSqlProvider.class, method = "insertBatch")
    int insertBatch(List<AddressEntity> entities);
    
    /**
     * The single unannotated argument reaches the provider and its #{id} placeholder directly.
     */
    @DeleteProvider(type = AddressSqlProvider.class, method = "deleteById")
    int deleteById(Serializable id);
    
    @DeleteProvider(type = AddressSqlProvider.class, method = "deleteByMap")
    int deleteByMap(@Param("cm") Map<String, Object> cm);
    
    @DeleteProvider(type = AddressSqlProvider.class, method = "delete")
    int delete(@Param("ew") IQuery ew);
    
    @DeleteProvider(type = AddressSqlProvider.class, method = "deleteByIds")
    int deleteByIds(@Param("coll") Collection<? extends Serializable> coll);
    
    @Override
    @UpdateProvider(type = AddressSqlProvider.class, method = "updateById")
    int updateById(@Param("et") AddressEntity et);
    
    @UpdateProvider(type = AddressSqlProvider.class, method = "updateBy")
    int updateBy(@Param("ew") IUpdate ew);
    
    @Override
    @SelectProvider(type = AddressSqlProvider.class, method = "findById")
    @Results(id = ResultMap, value = {
        @Result(column = "id", property = "id", javaType = Long.class, id = true),
        @Result(column = "gmt_created", property = "gmtCreated", javaType = Date.class),
        @Result(column = "gmt_modified", property = "gmtModified", javaType = Date.class),
        @Result(column = "is_deleted", property = "isDeleted", javaType = Boolean.class),
        @Result(column = "address", property = "address", javaType = String.class),
        @Result(column = "user_id", property = "userId", javaType = Long.class)}
    )
    AddressEntity findById(Serializable id);
    
    @Override
    @SelectProvider(type = AddressSqlProvider.class, method = "findOne")
    @ResultMap(ResultMap)
    AddressEntity findOne(@Param("ew") IQuery ew);
    
    @SelectProvider(type = AddressSqlProvider.class, method = "listByIds")
    @ResultMap(ResultMap)
    List<AddressEntity> listByIds(@Param("coll") Collection coll);
    
    @SelectProvider(type = AddressSqlProvider.class, method = "listByMap")
    @ResultMap(ResultMap)
    List<AddressEntity> listByMap(@Param("cm") Map<String, Object> cm);
    
    @SelectProvider(type = AddressSqlProvider.class, method = "listEntity")
    @ResultMap(ResultMap)
    List<AddressEntity> listEntity(@Param("ew") IQuery ew);
    
    /**
     * Each row comes back as a column-to-value map rather than as an entity.
     */
    @SelectProvider(type = AddressSqlProvider.class, method = "listMaps")
    @ResultType(Map.class)
    List<Map<String, Object>> listMaps(@Param("ew") IQuery ew);
    
    /**
     * No result map or result type is declared, and the element type O is left to the caller.
     */
    @SelectProvider(type = AddressSqlProvider.class, method = "listObjs")
    <O> List<O> listObjs(@Param("ew") IQuery ew);
    
    @SelectProvider(type = AddressSqlProvider.class, method = "count")
    Integer count(@Param("ew") IQuery ew);
    
    @SelectProvider(type = AddressSqlProvider.class, method = "countNoLimit")
    Integer countNoLimit(@Param("ew") IQuery ew);
    
    /**
     * Each call returns a new wrapper, so no query state is shared between calls.
     */
    default AddressQuery query() {
        return new AddressQuery();
    }
    
    default AddressUpdate updater() {
        return new AddressUpdate();
    }
}
