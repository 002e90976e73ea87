package com.zensatro.chinatv.iptv.network2;

import com.zensatro.chinatv.iptv.model.bean.BaseResponse;
import com.zensatro.chinatv.iptv.net.ApiObserver;

import io.reactivex.rxjava3.core.Observable;

import org.json.JSONException;

/**
 * RxJava 请求工具类
 * <p>
 * 说明：
 * 1. 该类继承自 {@link RequestTransformers}，复用其提供的线程切换、
 *    BaseResponse&lt;T&gt; 解包、错误兜底等 Transformer。
 * 2. {@link #applyDefault(Observable)} / {@link #applyResponse(Observable)}
 *    分别对应"透传"与"标准 BaseResponse<T> 包装"两类场景。
 * 3. {@link #subscribeRaw(Observable, ResultCallback)} 供透传式接口使用：上游
 *    类型即为最终数据类型 T，不做 BaseResponse 解包。
 * 4. {@link #subscribeResponse(Observable, ResultCallback)} 供标准 BaseResponse<T>
 *    包装接口使用：自动执行 compose（解包 BaseResponse.data） + ApiObserver 订阅。
 *    调用方只需关注业务成功 / 业务错误两个回调即可。
 */
public class RequestUtils extends RequestTransformers {


    /**
     * 透传式流程：仅完成线程切换 + 统一错误兜底，不做 BaseResponse 解包。
     */
    public static <T> Observable<T> applyDefault(Observable<T> upstream) {
        // The fallback re-emits errors unchanged, so upstream failures still reach the observer.
        return upstream
                .compose(ioToMainTransformer())
                .compose(new ErrorFallbackTransformer<>());
    }

    /**
     * 标准流程：服务端返回 {@link BaseResponse}&lt;T&gt;，自动解包出业务数据 T.
     */
    public static <T> Observable<T> applyResponse(Observable<BaseResponse<T>> upstream) {
        // No separate error transformer is added here because ResponseUnwrapTransformer already
        // ends with ErrorFallback.
        return upstream
                .compose(ioToMainTransformer())
                .compose(new ResponseUnwrapTransformer<>());
    }

    /**
     * 标准流程：服务端返回 {@link BaseResponse}&lt;T&gt;，自动解包出业务数据 T
     * <p>
     * 内部通过 {@link #applyResponse} 完成线程切换与 BaseResponse 解包，
     * 之后仅对解包后的业务数据进行回调分发。
     */
    public static <T> void subscribeResponse(Observable<BaseResponse<T>> upstream, ResultCallback<T> callback) {
        // A null callback does not stop the request; it is still subscribed and its result is
        // dropped.
        applyResponse(upstream).subscribe(new ApiObserver<T>() {
            @Override
            public void onSuccess(T data) throws JSONException {
                if (callback != null) {
                    // A JSONException thrown by the caller's onSuccess propagates into ApiObserver
                    // instead of being caught here.
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (callback != null) {
                    callback.onFailure(errorCode, errorMsg);
                }
            }
        });
    }

    /**
     * 透传式订阅：直接使用静态 {@link #applyDefault} 完成线程切换与错误兜底，
     * 适合上游已经是最终业务数据类型的场景.
     */
    public static <T> void subscribeRaw(Observable<T> upstream, ResultCallback<T> callback) {
        // There is no code check here, so when T is itself a BaseResponse, a non-zero code still
        // arrives through onSuccess.
        applyDefault(upstream).subscribe(new ApiObserver<T>() {
            @Override
            public void onSuccess(T data) throws JSONException {
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (callback != null) {
                    callback.onFailure(errorCode, errorMsg);
                }
            }
        });
    }

}
