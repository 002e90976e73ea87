/*
 * Checks at runtime that the running app has the expected Application class name and signing
 * certificate, and ends the process when either differs. verifySignature reads both values;
 * getSignatureMd5 takes the first signature from PackageManager and hands its bytes to
 * computeMd5Hex, which digests them with MD5 and renders lowercase hex through toHexString and
 * appendHexByte. A failure while fetching the signature yields an empty string, and an empty value
 * skips its check instead of exiting.
 */
package com.zensatro.chinatv.iptv.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class AppSignatureChecker {
    private static char[] HEX_DIGITS = {'0','1','2','3','4','5','6','7','8','9','a','b','c','d','e','f'};
    public static void verifySignature(Context context){
        String appName = context.getApplicationInfo().name;
        String md5Pkg = getSignatureMd5(context, context.getPackageName());
        TelneRiaLogger.debug("attachBaseContext:appName=="+appName);
        TelneRiaLogger.debug("attachBaseContext:md5Pkg=="+md5Pkg);
        // An empty or null application class name, as when no custom Application is declared,
        // passes without comparison.
        if(!TextUtils.isEmpty(appName)){
            if(!TextUtils.equals("com.zensatro.chinatv.iptv.TelneRiaApp", appName)){
                TelneRiaLogger.debug("bad app1");
                System.exit(0);
            }
        }

        // Only a non-empty digest is compared, so a lookup failure that returned "" does not
        // terminate the process.
        if(!TextUtils.isEmpty(md5Pkg)){
            if(!TextUtils.equals("8a1868741e8e2c2c3f0aa5302c98d7e4", md5Pkg)){
                TelneRiaLogger.debug("bad app2");
                System.exit(0);
            }
        }
    }

    private static String getSignatureMd5(Context context, String pkgName){
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(pkgName, PackageManager.GET_SIGNATURES);
            // Only the first signature is hashed; a missing array or index throws and is caught
            // below.
            Signature signature = pi.signatures[0];
            String signMd5 = computeMd5Hex(signature.toByteArray());
            return signMd5;
        }  catch (Throwable e) {
            return "";
        }
    }


    private static String computeMd5Hex(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        MessageDigest messageDigest = getMd5Digest();
        if(messageDigest == null){
            return "";
        }
        messageDigest.update(bytes);
        return toHexString(messageDigest.digest());
    }

    private static MessageDigest getMd5Digest() {
        try {
            MessageDigest messagedigest = MessageDigest.getInstance("MD5");
            return messagedigest;
        } catch (NoSuchAlgorithmException e) {

        }
        return null;
    }
    private static String toHexString(byte[] bytes) {
        return toHexString(bytes, 0, bytes.length);
    }

    private static String toHexString(byte[] bytes, int offset, int len) {
        if (bytes == null) {
            return null;
        }
        // Two hex characters per byte, so a 16-byte MD5 digest becomes a 32-character string.
        StringBuffer stringbuffer = new StringBuffer(len * 2);
        int k = offset + len;
        for (int l = offset; l < k; l++) {
            appendHexByte(bytes[l], stringbuffer);
        }
        return stringbuffer.toString();
    }

    private static void appendHexByte(byte bt, StringBuffer stringBuffer) {
        if (stringBuffer != null) {
            // Masking with 0xf0 before shifting keeps the index in 0..15 even for negative bytes;
            // for example, byte 0xA3 appends 'a' then '3'.
            char c0 = HEX_DIGITS[(bt & 0xf0) >> 4];
            char c1 = HEX_DIGITS[bt & 0xf];
            stringBuffer.append(c0);
            stringBuffer.append(c1);
        }
    }
}
