package com.welvatro.remotebidevaluation;

/**
 * Description:定义 SDK请求返回实体需要继承的基类
 */
public abstract class CebsResponse {

    /**
     * 是否显示json 属性名
     * @return 是否显示 true-显示 false-不显示
     */
    public boolean checkShowJsonItemName() {
        // The default shows JSON item names; a subclass returns false to hide them.
        return true;
    }



}
