/*
 * Times each call with System.nanoTime around chain.proceed. Once the response arrives, it reads
 * the Date header, converts it to milliseconds with DateUtils2 and stores the value through
 * RetrofitManager.setServiceTime. The response itself is returned untouched.
 */
package com.zensatro.chinatv.iptv.net.interceptor;

import com.zensatro.chinatv.iptv.net.RetrofitManager;
import com.zensatro.chinatv.iptv.util.DateUtils2;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ServerTimeInterceptor implements Interceptor
{
    /**
     * Nanosecond limit above which a response is not used for time sync. At Long.MAX_VALUE the
     * check only trips for an elapsed time equal to that maximum, so in practice every response is
     * used.
     */
    long maxTime = Long.MAX_VALUE;

    @Override
    public Response intercept( Interceptor.Chain chain ) throws IOException
    {
        //得到请求
        Request request = chain.request();
        //请求开始时间，用于纠正时间
        long startTime = System.nanoTime();
        //得到响应
        Response response = chain.proceed( request );
        //请求耗时，用于纠正时间
        long responseTime = System.nanoTime() - startTime;
        Headers headers = response.headers();
        //同步服务器时间
        syncServerTime( responseTime, headers );
        return response;
    }

    /**
     * 从response的header取服务器时间并传出去
     */
    private void syncServerTime( long responseTime, Headers headers )
    {
        if ( headers == null )
        {
            return;
        }

        try
        {
            // The elapsed time is only compared with maxTime here; it is not applied to the parsed
            // server time.
            if ( responseTime >= maxTime )
            {
                return;
            }
            //接口返回里获取时间
            String standardTime = headers.get( "Date" );
            // Any exception thrown while parsing or storing is caught below and printed, so it
            // does not reach the caller and the response is still returned.
            long time = DateUtils2.parseToMillis( standardTime );
            //拿到时间之后传出去
            RetrofitManager.getInstance().setServiceTime( time );
        }
        catch ( Exception e )
        {
            e.printStackTrace();
        }
    }
}
