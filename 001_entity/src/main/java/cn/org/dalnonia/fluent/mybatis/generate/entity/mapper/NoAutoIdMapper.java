/*
 * Declares the MyBatis mapper for the no_auto_id table, whose id is a String key rather than a
 * generated number. Each method is bound to the same-named method of NoAutoIdSqlProvider, which
 * produces its SQL when called. The @Param names cm, ew, coll and et are the keys the provider
 * receives arguments under. The result map declared on findById covers id and column_1 and is
 * reused by name by the other entity selects. query() and updater() create fresh wrappers for the
 * ew-taking methods.
 */
package cn.org.dalnonia.fluent.mybatis.generate.entity.mapper;

import cn.org.dalnonia.fluent.mybatis.base.IEntityMapper;
import cn.org.dalnonia.fluent.mybatis.base.IQuery;
import cn.org.dalnonia.fluent.mybatis.base.IUpdate;
import cn.org.dalnonia.fluent.mybatis.generate.entity.NoAutoIdEntity;
import cn.org.dalnonia.fluent.mybatis.generate.entity.helper.NoAutoIdSqlProvider;
import cn.org.dalnonia.fluent.mybatis.generate.entity.wrapper.NoAutoIdQuery;
import cn.org.dalnonia.fluent.mybatis.generate.entity.wrapper.NoAutoIdUpdate;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.DeleteProvider;
import org.apache.ibatis.annotations.InsertProvider;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Result;
import org.apache.ibatis.annotations.ResultMap;
import org.apache.ibatis.annotations.ResultType;
import org.apache.ibatis.annotations.Results;
import org.apache.ibatis.annotations.SelectKey;
import org.apache.ibatis.annotations.SelectProvider;
import org.apache.ibatis.annotations.UpdateProvider;
import org.springframework.stereotype.Component;

@Mapper
@Component("newNoAutoIdMapper")
public interface NoAutoIdMapper extends IEntityMapper<NoAutoIdEntity> {
    String ResultMap = "NoAutoIdEntityResultMap";
        
    /**
     * The key is read back from the stored row after the insert runs (before = false) and
     * stored into id as a String, as the table has no auto-increment key; no generated-keys option is used here.
     */
    @Override
    @InsertProvider(type = NoAutoIdSqlProvider.class, method = "insert")
    @SelectKey(resultType = String.class, keyProperty = "id", keyColumn = "id", before = false, statement = "SELECT id FROM no_auto_id WHERE id = #{id}")
    int insert(NoAutoIdEntity entity);
    
    @InsertProvider(type = NoAutoIdSqlProvider.class, method = "insertBatch")
    int insertBatch(List<NoAutoIdEntity> entities);
    
    /**
     * The id is passed through as given and compared with the String key column.
     */
    @DeleteProvider(type = NoAutoIdSqlProvider.class, method = "deleteById")
    int deleteById(Serializable id);
    
    @DeleteProvider(type = NoAutoIdSqlProvider.class, method = "deleteByMap")
    int deleteByMap(@Param("cm") Map<String, Object> cm);
    
    @DeleteProvider(type = NoAutoIdSqlProvider.class, method = "delete")
    int delete(@Param("ew") IQuery ew);
    
    @DeleteProvider(type = NoAutoIdSqlProvider.class, method = "deleteByIds")
    int deleteByIds(@Param("coll") Collection<? extends Serializable> coll);
    
    /**
     * The entity is exposed as "et", so the provider's placeholders take the form et.property,
     * with the row chosen by et.id.
     */
    @Override
    @UpdateProvider(type = NoAutoIdSqlProvider.class, method = "updateById")
    int updateById(@Param("et") NoAutoIdEntity et);
    
    @UpdateProvider(type = NoAutoIdSqlProvider.class, method = "updateBy")
    int updateBy(@Param("ew") IUpdate ew);
    
    /**
     * Declares the shared result map. id stays a String here to match the table's key and the type
     * used by the insert's key lookup.
     */
    @Override
    @SelectProvider(type = NoAutoIdSqlProvider.class, method = "findById")
    @Results(id = ResultMap, value = {
        @Result(column = "id", property = "id", javaType = String.class, id = true),
        @Result(column = "column_1", property = "column1", javaType = String.class)}
    )
    NoAutoIdEntity findById(Serializable id);
    
    @Override
    @SelectProvider(type = NoAutoIdSqlProvider.class, method = "findOne")
    @ResultMap(ResultMap)
    NoAutoIdEntity findOne(@Param("ew") IQuery ew);
    
    /**
     * The raw collection is only reachable under the "coll" key, so that name must match what the
     * provider looks up.
     */
    @SelectProvider(type = NoAutoIdSqlProvider.class, method = "listByIds")
    @ResultMap(ResultMap)
    List<NoAutoIdEntity> listByIds(@Param("coll") Collection coll);
    
    @SelectProvider(type = NoAutoIdSqlProvider.class, method = "listByMap")
    @ResultMap(ResultMap)
    List<NoAutoIdEntity> listByMap(@Param("cm") Map<String, Object> cm);
    
    @SelectProvider(type = NoAutoIdSqlProvider.class, method = "listEntity")
    @ResultMap(ResultMap)
    List<NoAutoIdEntity> listEntity(@Param("ew") IQuery ew);
    
    /**
     * Rows are returned as column-to-value maps instead of entities.
     */
    @SelectProvider(type = NoAutoIdSqlProvider.class, method = "listMaps")
    @ResultType(Map.class)
    List<Map<String, Object>> listMaps(@Param("ew") IQuery ew);
    
    /**
     * No result mapping is declared, and the element type is left to the caller.
     */
    @SelectProvider(type = NoAutoIdSqlProvider.class, method = "listObjs")
    <O> List<O> listObjs(@Param("ew") IQuery ew);
    
    /**
     * count and countNoLimit both take the query wrapper, and each is built by its own provider
     * method.
     */
    @SelectProvider(type = NoAutoIdSqlProvider.class, method = "count")
    Integer count(@Param("ew") IQuery ew);
    
    @SelectProvider(type = NoAutoIdSqlProvider.class, method = "countNoLimit")
    Integer countNoLimit(@Param("ew") IQuery ew);
    
    /**
     * Each call creates a new wrapper, and the mapper holds no wrapper state.
     */
    default NoAutoIdQuery query() {
        return new NoAutoIdQuery();
    }
    
    default NoAutoIdUpdate updater() {
        return new NoAutoIdUpdate();
    }
}
