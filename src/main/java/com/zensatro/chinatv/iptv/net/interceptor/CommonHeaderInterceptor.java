/*
 * OkHttp interceptor that stamps the app's common headers, built by RequestHeaders from the
 * application context, onto each request whose URL does not look like an image, and then strips
 * Vary from the response. Image URLs skip both steps: they proceed unchanged and their responses
 * keep Vary. The image test is a plain substring match on the full URL text.
 */
package com.zensatro.chinatv.iptv.net.interceptor;

import com.zensatro.chinatv.iptv.net.RequestHeaders;
import com.zensatro.chinatv.iptv.util.TelneRiaLogger;
import com.tg.virtualbox.utils.AppContext;

import java.io.IOException;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CommonHeaderInterceptor implements Interceptor
{
    private static final String LOG_TAG = CommonHeaderInterceptor.class.getSimpleName() + "_Tag";
    @Override
    public Response intercept( Interceptor.Chain chain ) throws IOException
    {
        Request mReqBuilder = chain.request();
        // Image requests return here, before the header map is built, so they carry only their own
        // headers.
        if ( isImageRequest( mReqBuilder.url() ) )
        {
            return chain.proceed( mReqBuilder );
        }
        Request.Builder requestBuilder = mReqBuilder.newBuilder();
        Map<String, String> headerMap = RequestHeaders.buildHeaders( AppContext.getApplication() );
        if ( headerMap.size() > 0 )
        {
            for ( String key : headerMap.keySet() )
            {
                // header() replaces any value already set under the same name, so a common header
                // overrides a request-specific one. The "" + concatenation turns a null map value
                // into the text "null" instead of failing.
                requestBuilder.header(key, "" + headerMap.get( key ));
            }
        }
        Request newRequest = requestBuilder.build();
        Response originalResponse = chain.proceed( newRequest );
        // Vary is dropped from the response handed back up the chain; every other response header
        // is kept.
        return originalResponse.newBuilder().removeHeader("Vary").build();
    }

    private boolean isImageRequest( HttpUrl httpUrl )
    {
        if ( httpUrl != null )
        {
            String checkUrl = httpUrl.url().toString();
            // Matching is case-sensitive and can hit anywhere in the URL, including the path or
            // query. For example, "/a.png?x=1" and "/img.gif.json" both count as images while
            // "/A.JPG" does not, and ".tif" also matches ".tiff".
            if ( checkUrl.contains( ".jpg" ) || checkUrl.contains( ".jpeg" ) || checkUrl.contains( ".png" ) ||
                    checkUrl.contains( ".webp" ) || checkUrl.contains( ".bmp" ) ||
                    checkUrl.contains( ".tif" ) || checkUrl.contains( ".gif" ) ||
                    checkUrl.contains( ".tga" ) || checkUrl.contains( ".svg" ) ||
                    checkUrl.contains( ".apng" ) || checkUrl.contains( ".avif" ) ||
                    checkUrl.contains( ".pcd" ) || checkUrl.contains( ".cdr" ) )
            {
                TelneRiaLogger.debugTagged( LOG_TAG, "image request------->" + " " + checkUrl );
                return true;
            }
        }
        return false;
    }
}
