/*
 * Reads classpath resources into strings: readAsset prefixes "assets/", and readResource opens the
 * resource from the classpath root, optionally unzips it with GZIP, and copies it through
 * copyStream into memory before decoding with the default charset. A failure, including a missing
 * resource, is printed and an empty string returned.
 */
package com.zensatro.chinatv.iptv.util;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;

public class ResourceUtils {

    public static String readAsset(String name) {
        return readResource("assets/" + name, false);
    }

    public static String readResource(String name, boolean gzip) {
        String result = "";
        InputStream is = null;
        ByteArrayOutputStream output = null;
        try {
            is = ResourceUtils.class.getResourceAsStream("/" + name);
            // A missing resource leaves is null; wrapping it in GZIPInputStream then throws, and
            // the catch returns "".
            if (gzip) {
                is = new GZIPInputStream(is);
            }
            output = new ByteArrayOutputStream();
            if (is != null) {
                copyStream(is, output);
                byte[] bytes = output.toByteArray();
                result = new String(bytes);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        } finally {
            closeQuietly(is);
            closeQuietly(output);
        }
        return result;
    }

    public static void copyStream(InputStream is, OutputStream os) throws IOException {
        byte[] buf = new byte[4096];
        int n;
        while ((n = is.read(buf)) != -1) {
            os.write(buf, 0, n);
        }
    }

    /**
     * Close errors are printed rather than thrown, so cleanup in finally blocks cannot replace the
     * method's result.
     */
    public static void closeQuietly(Closeable io) {
        if (io != null) {
            try {
                io.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
