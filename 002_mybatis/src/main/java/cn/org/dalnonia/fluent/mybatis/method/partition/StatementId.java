package cn.org.dalnonia.fluent.mybatis.method.partition;

/**
 * 特有的mapper注入方法定义
 */
public interface StatementId {
    /**
     * 指定表更新
     */
    String Method_UpdateSpecByQuery = "updateSpecByQuery";

    /**
     * 指定表删除
     */
    String Method_DeleteSpec = "deleteSpec";

    /**
     * 获取自定义分表数据列表
     */
    String Method_SelectListFromSpec = "selectSpecList";
}
