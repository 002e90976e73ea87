package com.gallavik.live.http;

import android.net.Proxy;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

public class HttpFunc {

    public static HttpURLConnection openConnection2(String url, Map<String, String> headers) {
        // Returns null for a null or empty URL, and doHttpGet then returns null.
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        URL urlObj = null;
        HttpURLConnection connection = null;
        try {
            if (TextUtils.isEmpty(Proxy.getDefaultHost())) {
                urlObj = new URL(url);
                connection = (HttpURLConnection) urlObj.openConnection();

            } else if (url.startsWith("http://127.0.0.1")) { // 不经过代理，否则链接会有问题
                urlObj = new URL(url);
                connection = (HttpURLConnection) urlObj.openConnection(java.net.Proxy.NO_PROXY);

            } else {
                urlObj = new URL(url);
                java.net.Proxy proxy = new java.net.Proxy(java.net.Proxy.Type.HTTP, new InetSocketAddress(Proxy.getDefaultHost(), Proxy.getDefaultPort()));
                connection = (HttpURLConnection) urlObj.openConnection(proxy);
            }

            if (headers != null) {
                Iterator<Entry<String, String>> itor = headers.entrySet().iterator();
                while (itor.hasNext()) {
                    Entry<String, String> en = itor.next();
                    String key = en.getKey();
                    String value = en.getValue();
                    // A header whose value is null or empty is skipped, so none can be sent with
                    // an empty value.
                    if (TextUtils.isEmpty(value)) {
                        continue;
                    }

                    connection.setRequestProperty(key, value);
                }
            }

            connection.setUseCaches(true);
            connection.setRequestMethod("GET");
            // Timeouts are 5 seconds to connect and 10 seconds per read.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(10000);

        } catch (Exception e) {
            SceLog.logError("[Func.getHttpURLConnection] " + e.toString() + ", url: " + url);
        }
        return connection;

    }

    public static String doHttpGet(String url) {
        return doHttpGet(url, null);
    }

    public static String doHttpGet(String urlPath, Map<String, String> headers) {
        StringBuffer buffer = new StringBuffer();
        BufferedReader bufferedReader = null;
        InputStream inputStream = null;
        HttpURLConnection connection = null;

        try {

            connection = openConnection2(urlPath, headers);

            if (connection != null) {
                // getResponseCode sends the request. Timeouts and network failures surface here as
                // exceptions and give null.
                int responseCode = connection.getResponseCode();

                SceLog.logDebug("[Func.doHttpGet] responseCode: " + responseCode + ", url: " + urlPath);

                // Any other status, such as 204 or 404, skips the body and ends at the final
                // return of null.
                if (HttpURLConnection.HTTP_OK == responseCode) {
                    inputStream = connection.getInputStream();

                    // Bytes are decoded with the platform default charset.
                    bufferedReader = new BufferedReader(new InputStreamReader(inputStream));

                    String str = null;

                    while ((str = bufferedReader.readLine()) != null) {
                        // Each line gets "\n" appended, so a body "a\r\nb" comes back as "a\nb\n".
                        buffer.append(str + "\n");
                    }

                    return buffer.toString();
                }
            }

        } catch (Exception e) {
            SceLog.logError("[Func.doHttpGet] " + e.toString() + ", url: " + urlPath);
            return null;
        } finally {
            // Separate try blocks ensure that a failure closing the reader does not stop the
            // stream close and disconnect.
            try {
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            } catch (Exception e) {
                SceLog.logError("[Func.doHttpGet] " + e.toString() + ", url: " + urlPath);
            }

            try {
                if (inputStream != null) {
                    inputStream.close();
                }

                if (connection != null) {
                    connection.disconnect();
                }

            } catch (Exception e) {
                SceLog.logError("[Func.doHttpGet] " + e.toString() + ", url: " + urlPath);
            }
        }

        return null;
    }
}
