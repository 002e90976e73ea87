/*
 * Holds network client settings put together through the nested Builder. Code fills the Builder's
 * fields through its setters, and build() passes the Builder to the private constructor, which
 * copies each field once. After that the class offers only getters. The one piece of state it
 * still shares with its Builder is the interceptor list. The constructor also derives a
 * CookieManager from the cookie store. The domain resolver has the same UrlMapper shape that
 * DomainChangeInterceptor takes for rewriting request URLs.
 */
package com.zensatro.chinatv.iptv.net.config;

import com.zensatro.chinatv.iptv.net.function.UrlMapper;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.CookieStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.SocketFactory;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;

public class NetConfig
{

    // region  === [属性变量] ==========================================================================

    private String baseUrl;
    private boolean loggable;
    private long connectTimeout;
    private long readTimeout;
    private long writeTimeout;
    private long callTimeout;
    private long keepAliveDuration;
    private long pingInterval;
    private List<Interceptor> interceptors;
    private int retryCount;
    private SSLSocketFactory sslSocketFactory;
    private HostnameVerifier hostnameVerifier;
    protected boolean redirectEnabled;
    private CookieStore cookieStore;
    private CookieManager cookieManager;
    private UrlMapper< String, Request, HttpUrl> domainResolver;
    private SocketFactory socketFactory;
    private boolean cacheEnabled;
    private long cacheSize;

    /**
     * Private, so instances come only from Builder.build(). Values are read from the Builder at
     * this moment, so later Builder changes leave a built config alone, apart from the shared
     * interceptor list.
     */
    private NetConfig(Builder builder)
    {
        baseUrl = builder.baseUrl;
        loggable = builder.loggable;
        connectTimeout = builder.connectTimeout;
        readTimeout = builder.readTimeout;
        writeTimeout = builder.writeTimeout;
        callTimeout = builder.callTimeout;
        keepAliveDuration = builder.keepAliveDuration;
        pingInterval = builder.pingInterval;
        // Stores the Builder's own list reference, not a copy, so a later addInterceptors on the
        // same Builder also shows up here. If the list was still null at build time, this stays
        // null and the Builder later starts a separate list.
        interceptors = builder.interceptors;
        retryCount = builder.retryCount;
        sslSocketFactory = builder.sslSocketFactory;
        hostnameVerifier = builder.hostnameVerifier;
        redirectEnabled = builder.redirectEnabled;
        cookieStore = builder.cookieStore;
        // The Builder has no setter for cookieStore, so it is null here, and
        // java.net.CookieManager then falls back to its own in-memory store; ACCEPT_ALL accepts
        // cookies from any server.
        this.cookieManager = new CookieManager(this.cookieStore, CookiePolicy.ACCEPT_ALL);
        this.domainResolver = builder.domainResolver;
    }
    // endregion ==========================================================================================

    // region  === [取值方法] ==========================================================================

    public UrlMapper< String, Request, HttpUrl> getDomainResolver()
    {
        return this.domainResolver;
    }

    public String getBaseUrl()
    {
        return baseUrl;
    }

    public boolean isLoggable()
    {
        return loggable;
    }

    public long getConnectTimeout()
    {
        return connectTimeout;
    }

    public long getReadTimeout()
    {
        return readTimeout;
    }

    public long getWriteTimeout()
    {
        return writeTimeout;
    }

    public long getCallTimeout()
    {
        return callTimeout;
    }

    public long getKeepAliveDuration()
    {
        return keepAliveDuration;
    }

    public boolean isRedirectEnabled( )
    {
        return redirectEnabled;
    }

    /**
     * Returns null when addInterceptors was never called with a non-empty array, so callers must
     * check before iterating; otherwise it is the live list in the order of addition.
     */
    public List<Interceptor> getInterceptors()
    {
        return interceptors;
    }

    public int getRetryCount()
    {
        return retryCount;
    }

    public SSLSocketFactory getSslSocketFactory()
    {
        return sslSocketFactory;
    }

    /** No Builder setter exists for these three; they keep their defaults (none, off, 0). */
    public SocketFactory getSocketFactory()
    {
        return socketFactory;
    }

    public boolean isCacheEnabled()
    {
        return cacheEnabled;
    }

    public long getCacheSize()
    {
        return cacheSize;
    }

    public HostnameVerifier getHostnameVerifier()
    {
        return hostnameVerifier;
    }
    // endregion ==========================================================================================

    // region  === [客户端Builder类] ===================================================================

    public static class Builder
    {
        /**
         * Only domainResolver, baseUrl, loggable, callTimeout and interceptors have setters below.
         * Every other field reaches NetConfig at its Java default: 0 for the long and int values,
         * false for redirectEnabled, and null for the SSL factory, hostname verifier and cookie
         * store.
         */
        private String baseUrl;
        private boolean loggable;
        private long connectTimeout;
        private long readTimeout;
        private long writeTimeout;
        private long callTimeout;
        private long keepAliveDuration;
        private long pingInterval;
        private List<Interceptor> interceptors;
        private int retryCount;
        private SSLSocketFactory sslSocketFactory;
        private HostnameVerifier hostnameVerifier;
        private boolean redirectEnabled;
        private CookieStore cookieStore;
        private UrlMapper < String, Request, HttpUrl> domainResolver;

        public Builder setDomainResolver( UrlMapper< String, Request, HttpUrl> mDomainFunc)
        {
            this.domainResolver = mDomainFunc;
            return this;
        }

        public Builder setBaseUrl( String baseUrl)
        {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder setLoggable( boolean loggable)
        {
            this.loggable = loggable;
            return this;
        }

        public Builder setCallTimeout( long callTimeout)
        {
            this.callTimeout = callTimeout;
            return this;
        }

        /**
         * A null or zero-length varargs array changes nothing. Otherwise the list is created on
         * first use and entries are appended in argument order, with duplicates and null elements
         * kept as given.
         */
        public Builder addInterceptors( Interceptor... interceptors)
        {
            if ( interceptors != null && interceptors.length > 0)
            {
                if ( this.interceptors == null)
                {
                    this.interceptors = new ArrayList<>();
                }
                this.interceptors.addAll(Arrays.asList(interceptors));
            }
            return this;
        }

        /**
         * Each call makes a new NetConfig, but every config built after the list exists shares
         * that same interceptor list.
         */
        public NetConfig build()
        {
            return new NetConfig(this);
        }
    }

    // endregion
}
