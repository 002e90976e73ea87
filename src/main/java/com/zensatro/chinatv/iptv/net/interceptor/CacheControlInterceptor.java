package com.zensatro.chinatv.iptv.net.interceptor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.tg.virtualbox.utils.AppContext;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CacheControlInterceptor implements Interceptor
{
    /**
     * Check if the network is available.
     *
     * @param context Activity or application context
     * @return true if network connection is available
     */
    public static boolean isNetworkAvailable( Context context )
    {
        // Any exception, like a null service, counts as no network.
        try
        {
            ConnectivityManager cm = ( ConnectivityManager ) context.getSystemService( Context.CONNECTIVITY_SERVICE );
            if ( cm == null )
            {
                return false;
            }
            else
            {
                NetworkInfo info = cm.getActiveNetworkInfo();
                return info != null && info.isAvailable();
            }
        }
        catch ( Exception e )
        {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public Response intercept( Interceptor.Chain chain ) throws IOException
    {
        Request request = chain.request();
        // With no network reported, the request is rebuilt with okhttp3.CacheControl.FORCE_CACHE. With a
        // network, only the Cache-control default below may apply.
        if ( !isNetworkAvailable( AppContext.getApplication() ) )
        {
            request = request.newBuilder().cacheControl( okhttp3.CacheControl.FORCE_CACHE ).build();
        }
        else
        {
            String cacheControl = request.header( "Cache-control" );
            if ( cacheControl == null )
            {
                // max-age=0 makes any cached copy stale at once, so the cache must check with the
                // server before reusing it. A Cache-control header the caller already set is left
                // as it is.
                request = request.newBuilder().header("Cache-control", "public, max-age=0").build();
            }
        }
        return chain.proceed( request );
    }
}
