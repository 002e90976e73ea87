/*
 * Reads a whole asset file as UTF-8 text through the application context from AppContextHolder,
 * copying it into memory with ResourceUtils.copyStream first; any failure is printed and ends as
 * an empty string.
 */
package com.zensatro.chinatv.iptv.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** 读取 assets 下的文本文件。 */
public class AssetUtils {

    // 读取 assets/name 的全部文字（UTF-8）；读不到时返回 ""
    public static String readText(String name) {
        // Try-with-resources closes the asset stream on both the normal and the failing path.
        try (InputStream is = AppContextHolder.getAppContext().getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ResourceUtils.copyStream(is, out);
            // Decoding only after the full copy keeps multi-byte characters whole, even where a
            // character spans two read chunks.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            // Callers cannot tell a failed read from an empty file, because both give "".
            return "";
        }
    }
}
