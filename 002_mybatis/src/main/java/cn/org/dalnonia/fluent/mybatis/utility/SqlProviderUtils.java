package cn.org.dalnonia.fluent.mybatis.utility;

import cn.org.dalnonia.fluent.mybatis.base.IQuery;
import cn.org.dalnonia.fluent.mybatis.base.IUpdate;
import cn.org.dalnonia.fluent.mybatis.mapper.MapperSql;
import cn.org.dalnonia.fluent.mybatis.metadata.DbType;
import cn.org.dalnonia.fluent.mybatis.segment.model.WrapperData;

import java.util.Map;

public class SqlProviderUtils {
    /**
     * The mapper parameter named by its @Param (or MyBatis' own "list" for an unnamed list).
     */
    public static Object getParas(Map map, String name) {
        return map.get(name);
    }

    public static WrapperData getWrapperData(Map map, String name) {
        Object wrapper = getParas(map, name);
        return wrapper instanceof IQuery query ? query.getWrapperData() : ((IUpdate) wrapper).getWrapperData();
    }

    /**
     * MySQL is the only database type: paging is "LIMIT offset, limit".
     */
    public static String byPaged(DbType dbType, WrapperData data, String sql) {
        MapperSql paged = new MapperSql();
        paged.APPEND(sql);
        paged.LIMIT(data, false);
        return paged.toString();
    }
}
