/*
 * Lets a request pick its target through a marker header. The header's first value is passed with
 * the request to a UrlMapper, and a non-null HttpUrl it returns replaces the request's whole URL
 * before the call proceeds. With no resolver, no marker, an empty key or no mapped URL, the
 * request goes on unchanged.
 */
package com.zensatro.chinatv.iptv.net.interceptor;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.zensatro.chinatv.iptv.net.function.UrlMapper;

import java.io.IOException;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class DomainChangeInterceptor implements Interceptor
{
    private UrlMapper<String, Request, HttpUrl> domainResolver;

    public DomainChangeInterceptor(UrlMapper<String, Request, HttpUrl> mDomainFunc )
    {
        this.domainResolver = mDomainFunc;
    }

    @NonNull
    @Override
    public Response intercept( @NonNull Interceptor.Chain chain ) throws IOException
    {
        Request request = chain.request();
        if ( this.domainResolver != null )
        {
            Request.Builder builder = request.newBuilder();
            // OkHttp returns an empty list, not null, when the marker is absent; when the marker
            // repeats, only the first value is used.
            List<String> domainChangeList = request.headers( "tg_net_domain_header_key" );
            if ( !domainChangeList.isEmpty() )
            {
                // This removal only takes effect through the builder, and the builder is only
                // built when a new URL is found; on every other path the original request goes on,
                // marker included.
                builder.removeHeader( "tg_net_domain_header_key" );
                String domainChangeHeaderKey = domainChangeList.get( 0 );
                if ( !TextUtils.isEmpty( domainChangeHeaderKey ) )
                {
                    // The resolver sees the original request with the marker still on it. Its
                    // result replaces the whole URL, so scheme, host, path and query all come from
                    // the returned HttpUrl.
                    HttpUrl newDomainUrl = this.domainResolver.apply( domainChangeHeaderKey, request );
                    if ( newDomainUrl != null )
                    {
                        request = builder.url( newDomainUrl ).build();
                        return chain.proceed( request );
                    }
                }
            }
        }
        return chain.proceed( request );
    }
}
