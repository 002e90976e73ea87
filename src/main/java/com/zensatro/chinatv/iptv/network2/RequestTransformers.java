package com.zensatro.chinatv.iptv.network2;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import com.zensatro.chinatv.iptv.model.bean.BaseResponse;
import com.zensatro.chinatv.iptv.net.LogicError;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.core.ObservableSource;

/**
 * RxJava 通用请求处理器
 * <p>
 * 说明：
 * 1. 对 HTTP 请求链路中的公共切面进行统一封装，主要包括：
 *    - 切换执行线程：指定订阅线程与回调线程
 *    - 异常统一兜底：所有链路上的错误都通过 {@link Throwable} 上报到观察者
 *    - 响应体解包：将后端返回的 {@link BaseResponse}&lt;T&gt; 自动解包为 T
 * 2. 服务端统一包装格式 {@code {"code": Int, "message": String, "data": T}}：
 *    - code == 0 视为业务成功，data 作为真正的业务数据继续向下游传递
 *    - code != 0 视为逻辑失败，抛出 {@link LogicError}，最终归入 Throwable 的错误路径
 */
public class RequestTransformers {


    /**
     *  共享的响应解包处理器
     */
    protected static final ResponseUnwrapTransformer<?> responseTransformer = new ResponseUnwrapTransformer<>();

    /**
     * 透传式 Transformer，不操作 data 字段，仅完成线程切换.
     */
    public static <T> ObservableTransformer<T, T> ioToMainTransformer() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // Only switches threads; data and errors pass through unchanged, so use
                // applyResponse to unwrap BaseResponse.
                return upstream
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * 后端统一的响应错误包装，用于解析后端返回.
     */
    public static class ResponseMapper<T> implements io.reactivex.rxjava3.functions.Function<BaseResponse<T>, T> {
        /**
         * code 为 0 时返回 data
         *
         * @throws LogicError 当 code != 0 时
         */
        @Override
        @SuppressWarnings("unchecked")
        public T apply(BaseResponse<T> response) throws LogicError {
            // Any non-zero code, negative ones included, fails with the server's own code and
            // message, and data is not read.
            if (response.getCode() != 0) {
                throw new LogicError(response.getCode(), response.getMessage());
            }
            // A code of exactly 0 returns data. A reply without data (a write) gives a plain
            // Object in its place, as RxJava carries no null.
            T data = response.getData();
            return data != null ? data : (T) new Object();
        }
    }

    /**
     * 请求错误的处理逻辑：将错误继续向下游发送
     */
    public static class ErrorFallback<T> implements io.reactivex.rxjava3.functions.Function<Throwable, Observable<T>> {
        @Override
        public Observable<T> apply(Throwable throwable) {
            // Re-emits the same throwable as an error stream, with no retry and no default value,
            // so the observer still sees the failure.
            return Observable.error(throwable);
        }
    }

    /**
     *  处理请求中的错误情况
     */
    public static class ErrorFallbackTransformer<T> implements ObservableTransformer<T, T> {

        @Override
        public ObservableSource<T> apply(Observable<T> upstream) {
            return upstream.onErrorResumeNext(new ErrorFallback<>());
        }
    }

    /**
     *  解包 BaseResponse，并处理请求中的错误情况
     */
    public static class ResponseUnwrapTransformer<T> implements ObservableTransformer<BaseResponse<T>, T> {
        @Override
        public ObservableSource<T> apply(Observable<BaseResponse<T>> upstream) {
            // The mapper runs before the fallback, so a LogicError thrown for a non-zero code
            // takes the same error path as network failures.
            return upstream
                    .map(new ResponseMapper<>())
                    .onErrorResumeNext(new ErrorFallback<>());
        }
    }

}
