package com.zensatro.chinatv.iptv.network2;

import org.json.JSONException;

/**
 * 网络结果回调
 *
 * @param <T> 业务数据类型
 */
public interface ResultCallback<T> {

    /**
     * 请求成功回调
     *
     * @param data 业务数据
     */
    void onSuccess(T data) throws JSONException;

    /**
     * 请求失败回调
     *
     * @param errorCode 错误码
     * @param errorMsg  错误信息
     */
    void onFailure(int errorCode, String errorMsg);
}
