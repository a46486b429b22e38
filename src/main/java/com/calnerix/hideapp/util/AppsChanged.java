package com.calnerix.hideapp.util;

import com.calnerix.hideapp.bean.App;

/**
 * 应用列表发生变化的回调接口
 */
public interface AppsChanged {

    /**
     * 应用列表发生变化时用来更新Adapter
     *
     * @param app  改变的应用
     * @param type 应用的状态
     */
    void changedApps(App app, int type);
}
