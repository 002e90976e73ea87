/*
 * Downloads an update APK described by UpdateInfo, checks it against the expected MD5, and
 * launches the system installer for it. startDownload runs on a background thread and first picks
 * a path in the external cache or in a private app directory. It reuses an existing file whose MD5
 * matches; otherwise it fetches the content length, streams the file to disk and checks the MD5
 * again. Progress and outcomes reach callerHandler as Message.what codes. apkPath is set only
 * after a successful check, so installApk must run after a status 3 message to find a file.
 */
package com.zensatro.chinatv.iptv.update;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.zensatro.chinatv.iptv.model.bean.UpdateInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.NoSuchAlgorithmException;

/**
 * Status codes posted to callerHandler: 1 total size in arg1, 2 progress percent in arg1, 3
 * checked APK ready, 4 download or MD5 failure, 5 no path, 10 installer launched, 11 invalid APK
 * or URI, 20 missing file or launch failure.
 */
public class ApkUpdater {
    /**
     * Set only after a successful MD5 match, and read by installApk.
     */
    private String apkPath;

    /**
     * Filled from the Content-Length of a separate request; it is -1 when the server reports no
     * length.
     */
    private long totalBytes = 0;
    /**
     * Running count of bytes written, reset before each download.
     */
    private long downloadedBytes = 0;


    private UpdateInfo updateInfo;

    private Context context;

    private Handler callerHandler;

    public ApkUpdater(Context context, UpdateInfo updateInfo, Handler callerHandler) {
        this.context = context;
        this.updateInfo = updateInfo;
        this.callerHandler = callerHandler;
    }

    public void startDownload() {
        Log.i("UpgradeDownload", "downloadNewApk");
        //开线程下载新版本
        new Thread() {
            @Override
            public void run() {

                String newApkPath = resolveApkPath();
                Log.i("UpgradeDownload", "downloadNewApk: apk path="+ newApkPath);
                if (!TextUtils.isEmpty(newApkPath)) {
                    File apkFile= new File(newApkPath);
                    // A file left from an earlier run with the same version code is kept only if
                    // its MD5 matches; any other file, including one whose hash could not be
                    // computed, is deleted and downloaded again.
                    if (apkFile.exists()) {
                        String md5 = null;
                        try {
                            md5 = FileMd5Util.getFileMd5(apkFile);
                        } catch (NoSuchAlgorithmException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        if (!TextUtils.isEmpty(md5) && md5.equalsIgnoreCase(updateInfo.getMD5())) {
                            Log.d("UpgradeDownload", "upgrade apk already downloaded!");
                            apkPath = newApkPath;
                            sendStatus(3);
                            return;
                        } else {
                            Log.d("UpgradeDownload", "existed file is invalid. md5="+md5);
                            boolean deleteResult = apkFile.delete();
                            Log.d("UpgradeDownload", "existed file is invalid. deleteResult="+deleteResult);
                        }
                    }

                    InputStream inputStream = null;
                    try {
                        // The length comes from its own GET connection, which is closed right
                        // away, and the data comes from a second connection opened below.
                        totalBytes = fetchContentLength(updateInfo.getAppPath());
                        downloadedBytes = 0;

                        Message message = new Message();
                        message.what = 1;
                        // Sent as what 1 so the caller can size its progress display; the long is
                        // cast to int, and an unknown length arrives as -1.
                        message.arg1 = (int) totalBytes;
                        callerHandler.sendMessage(message);

                        inputStream = openDownloadStream(updateInfo.getAppPath());
                        Log.i("UpgradeDownload", "downloadNewApk: get input stream successfully");

                        writeToFile(newApkPath, inputStream, totalBytes);

                        String md5 = null;
                        md5 = FileMd5Util.getFileMd5(new File(newApkPath));
                        // The hash comparison ignores case, so an upper- or lower-case hex MD5 in
                        // UpdateInfo matches either way.
                        if (!TextUtils.isEmpty(md5) && md5.equalsIgnoreCase(updateInfo.getMD5())) {
                            Log.i("UpgradeDownload", "downloadNewApk: md5 is correct");
                            apkPath = newApkPath;
                            sendStatus(3);
                        } else {
                            Log.i("UpgradeDownload", "downloadNewApk: md5 is wrong");
                            sendStatus(4);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        sendStatus(4);
                    } finally {
                        if (inputStream != null) {
                            try {
                                inputStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else {
                    Log.e("UpgradeDownload", "No storage available!");
                    sendStatus(5);
                }
            }
        }.start();
    }

    public void installApk() {
        try {
            // Blocks the calling thread for three seconds before installing; an interrupt is
            // rethrown as an unchecked exception.
            Thread.sleep(3*1000);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        Log.i("UpgradeDownload", "installApk");
        if (apkPath == null || TextUtils.isEmpty(apkPath)) {
            Log.i("UpgradeDownload", "MSG_INVALID_APK_FILE");
            sendStatus(11);
            return;
        }

        File file = new File(apkPath);
        if(!file.exists()) {
            Log.i("UpgradeDownload", "MSG_COMMON_ERROR");
            sendStatus(20);
            return;
        }

        PackageManager pm = context.getPackageManager();
        // Parsing the archive checks that the file is a readable package before it is offered to
        // the installer; a null result sends status 11.
        PackageInfo info = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
        if(info != null){
            Log.i("UpgradeDownload", "(info != null");


            // Clearing the owner-only restriction lets the installer process read the file when it
            // is opened through a file URI.
            file.setExecutable(true,false);// executable.
            file.setReadable(true,false);// readable.

            Intent intent = new Intent();
            try {
                Uri fileUri = null;
                // From API 24, a file URI handed to another app throws FileUriExposedException, so
                // a content URI from FileProvider is used with a temporary read grant; the
                // authority must match the provider declared for this package.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Log.i("UpgradeDownload", "(SDK_INT >= 24");
                    // 通过FileProvider创建一个content类型的Uri
                    String authority = context.getPackageName()+".fileProvider";
                    Log.i("UpgradeDownload", "FileProvider authority: "+ authority);
                    fileUri = FileProvider.getUriForFile(context, authority, file);
                    intent.setAction(android.content.Intent.ACTION_INSTALL_PACKAGE);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//temporarily for uri
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                } else {
                    Log.i("UpgradeDownload", "(SDK_INT < 24");
                    fileUri = Uri.fromFile(file);
                    intent.setAction(android.content.Intent.ACTION_VIEW);
                    // FLAG_ACTIVITY_NEW_TASK is needed because context may not be an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
                context.startActivity(intent);
            } catch (IllegalArgumentException e) {
                Log.e("UpgradeDownload", "IllegalArgumentException = " + e.getMessage());
                e.printStackTrace();
                sendStatus(11);
                return;
            } catch (ActivityNotFoundException e) {
                Log.e("UpgradeDownload", "ActivityNotFoundException: " + e.getMessage());
                e.printStackTrace();
                sendStatus(20);
                return;
            } catch (Exception e) {
                Log.e("UpgradeDownload", "Exception: " + e.getMessage());
                e.printStackTrace();
                sendStatus(20);
                return;
            }
            Log.i("UpgradeDownload", "MSG_INSTALL_APK_START");
            sendStatus(10);
        } else {
            Log.i("UpgradeDownload", "installApk: invalid apk file");
            sendStatus(11);
            return;
        }
    }

    /**
     * Posts a bare status code with no arguments, and does nothing when no handler was given.
     */
    private void sendStatus(int msgId) {
        if (callerHandler != null) {
            Message msg = new Message();
            msg.what = msgId;
            callerHandler.sendMessage(msg);
        }
    }

    private InputStream openDownloadStream(String path) throws IOException {
        URL url = new URL(path);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setConnectTimeout(10 * 1000);
        conn.setRequestProperty("Content-type", "text/html");
        conn.setRequestProperty("Accept-Charset", "utf-8");
        conn.setRequestProperty("contentType", "utf-8");
        conn.setRequestMethod("GET");

        return conn.getInputStream();
    }

    private File writeToFile(String filePath, InputStream inputStream, long totalLen)
            throws IOException {
        OutputStream outputStream = null;

        File file = null;
        try {
            file = new File(filePath);
            outputStream = new FileOutputStream(file);

            byte buffer[] = new byte[1024*4];
            int temp;
            downloadedBytes = 0;
            // Each chunk of up to 4 KiB triggers a what 2 message: with totalLen 10,000,000 and
            // 2,500,000 bytes written, the percent is 2,500,000 * 100 / 10,000,000 = 25, and it
            // stays 0 when the length is unknown.
            while ((temp = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, temp);
                downloadedBytes += temp;
                int percent = 0;
                if (totalLen > 0) {
                    // The multiplication is done in long before the cast, so files larger than
                    // about 21 MB do not overflow int.
                    percent = (int)(downloadedBytes * 100/totalLen);
                }
                Message msg = Message.obtain();
                msg.what = 2;
                msg.arg1 = percent;
                callerHandler.sendMessage(msg);
            }
            outputStream.flush();

        } finally {
            try {
                outputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return file;
    }

    private long fetchContentLength(String path) throws IOException {
        URL url = new URL(path);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setConnectTimeout(10 * 1000);
        conn.setRequestProperty("Content-type", "text/html");
        conn.setRequestProperty("Accept-Charset", "utf-8");
        conn.setRequestProperty("contentType", "utf-8");
        conn.setRequestMethod("GET");

        try {
            // getContentLength returns -1 when the header is absent; the connection is
            // disconnected either way.
            return conn.getContentLength();
        } finally {
            conn.disconnect();
        }
    }

    /**
     * 生成文件路径
     */
    private String resolveApkPath() {
        String fileAbsolutePath;

        // The external cache is used only when storage is mounted and the directory exists or can
        // be created; otherwise the file goes to the private app directory "temp".
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File externalCacheDir = ensureExternalCacheDir(context);
            if (externalCacheDir != null) {
                fileAbsolutePath = externalCacheDir.getAbsolutePath() + "/" + buildApkFileName();
            } else { // can not use external storage
                fileAbsolutePath = context.getDir("temp", Context.MODE_PRIVATE).getAbsolutePath()
                        + "/" + buildApkFileName();
            }
        } else {
            fileAbsolutePath = context.getDir("temp", Context.MODE_PRIVATE).getAbsolutePath()
                    + "/" + buildApkFileName();
        }
        return fileAbsolutePath;
    }

    private File ensureExternalCacheDir(Context context) {
        // Find the external cache dir to save the apk
        File cacheDir;
        cacheDir = context.getExternalCacheDir();
        if (cacheDir != null) {

            // A freshly created cache directory gets an empty .nomedia file so media scanners skip
            // it; if either one cannot be created, the path falls back to private storage.
            if (!cacheDir.exists()) {
                boolean result = cacheDir.mkdirs();
                if (!result) {
                    Log.w("UpgradeDownload", "Unable to create external cache directory");
                    return null;
                }
                try {
                    // 在目录下创建 .nomedia，防止媒体扫描
                    new File(cacheDir, ".nomedia").createNewFile();
                } catch (IOException e) {
                    Log.w("UpgradeDownload", "Can't create \".nomedia\" file in application external cache directory");
                    return null;
                }
            }
            return cacheDir;
        } else {
            return null;
        }
    }

    private String buildApkFileName() {
        // The name ties the file to the version, so a rerun for the same version finds the earlier
        // download: package a.b with version code 12 gives a.b_v12.apk.
        return context.getPackageName() + "_v" + updateInfo.getVersionCode() + ".apk";
    }
}
