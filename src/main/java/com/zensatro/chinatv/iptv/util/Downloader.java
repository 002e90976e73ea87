/*
 * Downloads a URL into the app's external cache directory with OkHttp and reports progress,
 * success and failure to one callback. The transfer runs on OkHttp's thread, and each event is
 * posted as a Message to DownloadHandler (0 failure, 1 progress, 2 success), which calls the
 * listener on the Handler's thread. The single shared instance keeps only the most recent
 * listener, so starting a second download sends the first one's later events to the new callback.
 */
package com.zensatro.chinatv.iptv.util;

import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * @description 下载文件到指定文件夹
 */

public class Downloader {

    private static Downloader instance;


    public static Downloader getInstance() {
        if (instance == null) {
            instance = new Downloader();
        }
        return instance;
    }

    private DownloadHandler handler;
    /**
     * Overwritten by every download call and read by DownloadHandler as each message arrives.
     */
    DownloadCallback listener;
    private final OkHttpClient httpClient;

    private Downloader() {
        httpClient = new OkHttpClient();
        // The no-argument Handler binds to the Looper of the thread that first calls getInstance,
        // so callbacks are delivered on that thread.
        handler = new DownloadHandler();
    }

    /**
     * @param url      download的地址
     * @param listener 下载监听
     */
    public void download(String url, final DownloadCallback listener, boolean isCover) {
        this.listener = listener;

        // Without isCover, an existing file at the path formed from the URL's last segment is
        // reported as success and no request is made, but only when a listener was passed.
        if (!isCover) {
            File file = new File("" + getFileName(url));
            if (file.exists()) {
                if (this.listener != null) {
                    this.listener.onSuccess(file.getAbsolutePath());
                    return;
                }
            }
        }
        final Request request = new Request.Builder().url(url).build();
        final Call call = httpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                // 储存下载文件的目录
                String savePath = isExistDir(AppContextHolder.getAppContext().getExternalCacheDir().getAbsolutePath());
                try {
                    is = response.body().byteStream();
                    long total = response.body().contentLength();
                    File file = new File(savePath, getFileName(url));
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // Percentage of bytes received against the Content-Length; for example,
                        // 51200 of 204800 bytes gives 25.
                        int progress = (int) (sum * 1.0f / total * 100);
                        Message message = Message.obtain();
                        message.what = 1;
                        message.obj = progress;
                        handler.sendMessage(message);
                    }
                    fos.flush();
                    // 下载完成
                    Message message = Message.obtain();
                    message.what = 2;
                    message.obj = file.getAbsolutePath();
                    handler.sendMessage(message);
                } catch (Exception e) {
                    e.printStackTrace();
                    Message message = Message.obtain();
                    message.what = 0;
                    handler.sendMessage(message);
                } finally {
                    try {
                        if (is != null)
                            is.close();
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                Message message = Message.obtain();
                message.what = 0;
                handler.sendMessage(message);
            }
        });
    }

    /**
     * @param url
     * @return 从下载连接中解析出文件名
     */
    public String getFileName(String url) {
        // Everything after the last slash; a URL ending in "/files/b.apk" gives "b.apk", and a URL
        // ending in a slash gives an empty name.
        return url.substring(url.lastIndexOf("/") + 1);
    }

    /**
     * 判断下载目录是否存在
     */
    private String isExistDir(String saveDir) throws IOException {
        // 下载位置
        File downloadFile = new File(saveDir);
        // mkdirs returns false both when creation fails and when the directory already exists;
        // createNewFile then leaves an existing directory unchanged.
        if (!downloadFile.mkdirs()) {
            downloadFile.createNewFile();
        }
        String savePath = downloadFile.getAbsolutePath();
        return savePath;
    }

    private class DownloadHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    listener.onFailure();
                    break;
                case 1:
                    listener.onProgress((Integer) msg.obj);
                    break;
                case 2:
                    listener.onSuccess((String) msg.obj);
                    break;
            }
        }
    }

    public interface DownloadCallback {

        void onSuccess(String path);

        void onProgress(int progress);

        void onFailure();

    }

}
