package com.zensatro.chinatv.iptv.network2;

import OooO0OO.OooO00o.OooO00o.OooO0oo.Oooo000;

import OooO0OO.OooO00o.OooO00o.OooO00o.OooO0O0.OooO0O0_2;

import com.zensatro.chinatv.iptv.model.bean.BaseResponse;
import com.zensatro.chinatv.iptv.net.LogicError;

import io.reactivex.rxjava3.core.OooOOO0;
import io.reactivex.rxjava3.core.OooOo;
import io.reactivex.rxjava3.core.OooOo00;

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
    public static <T> OooOo<T, T> ioToMainTransformer() {
        return new OooOo<T, T>() {
            @Override
            public OooOo00<T> OooO00o(OooOOO0<T> upstream) {
                // Only switches threads; data and errors pass through unchanged, so use
                // applyResponse to unwrap BaseResponse.
                return upstream
                        .OooOo0(Oooo000.OooO00o())
                        .OooOOOO(OooO0O0_2.OooO0O0());
            }
        };
    }

    /**
     * 后端统一的响应错误包装，用于解析后端返回.
     */
    public static class ResponseMapper<T> implements OooO0OO.OooO00o.OooO00o.OooO0Oo.OooOOO0<BaseResponse<T>, T> {
        /**
         * code 为 0 时返回 data
         *
         * @throws LogicError 当 code != 0 时
         */
        @Override
        public T apply(BaseResponse<T> response) throws LogicError {
            // Any non-zero code, negative ones included, fails with the server's own code and
            // message, and data is not read.
            if (response.getCode() != 0) {
                throw new LogicError(response.getCode(), response.getMessage());
            }
            // A code of exactly 0 returns data unchecked, even when it is null.
            return response.getData();
        }
    }

    /**
     * 请求错误的处理逻辑：将错误继续向下游发送
     */
    public static class ErrorFallback<T> implements OooO0OO.OooO00o.OooO00o.OooO0Oo.OooOOO0<Throwable, OooOOO0<T>> {
        @Override
        public OooOOO0<T> apply(Throwable throwable) {
            // Re-emits the same throwable as an error stream, with no retry and no default value,
            // so the observer still sees the failure.
            return OooOOO0.OooO0oO(throwable);
        }
    }

    /**
     *  处理请求中的错误情况
     */
    public static class ErrorFallbackTransformer<T> implements OooOo<T, T> {

        @Override
        public OooOo00<T> OooO00o(OooOOO0<T> upstream) {
            return upstream.OooOOo0(new ErrorFallback<>());
        }
    }

    /**
     *  解包 BaseResponse，并处理请求中的错误情况
     */
    public static class ResponseUnwrapTransformer<T> implements OooOo<BaseResponse<T>, T> {
        @Override
        public OooOo00<T> OooO00o(OooOOO0<BaseResponse<T>> upstream) {
            // The mapper runs before the fallback, so a LogicError thrown for a non-zero code
            // takes the same error path as network failures.
            return upstream
                    .OooOOO(new ResponseMapper<>())
                    .OooOOo0(new ErrorFallback<>());
        }
    }

}
