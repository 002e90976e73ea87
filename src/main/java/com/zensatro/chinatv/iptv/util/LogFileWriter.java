/*
 * Appends log text to one file in the app's internal files directory, each entry preceded by CRLF
 * and written as UTF-8, and returns that file's path. The file name is fixed on the first write in
 * the process and reused afterwards; write errors are swallowed.
 */
package com.zensatro.chinatv.iptv.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zensatro.chinatv.iptv.TelneRiaApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

public class LogFileWriter {
    private static LogFileWriter instance = new LogFileWriter();
    private String tagPrefix = "UploadLogUtils:";
    private Handler handler = new Handler(Looper.myLooper());

    private String ossAccessKey = "YOUR_OSS_ACCESS_KEY_ID";
    private String ossSecret = "YOUR_OSS_ACCESS_KEY_SECRET";
    private String ossEndpoint = "oss-us-east-1.aliyuncs.com";
    private String ossBucket = "glb-america";

    private Context context = null;
    private File logFile = null;

    private LogFileWriter(){
    }

    public static LogFileWriter getInstance(){
        return instance;
    }

    /**
     * 同步存储日志到文件
     *
     * @param context 上下文
     * @param desc 日志内容
     * @return filepath
     */
    public String writeLog(Context context, String desc) {
        // A null context falls back to the context held here: the last one given, else the
        // application.
        if (context == null){
            context = this.context != null ? this.context : TelneRiaApp.getInstance();
        } else {
            this.context = context;
        }

        try {
            // The name is the AesUtil prefix, an underscore and the current time in whole seconds;
            // a clock reading of 5,999 ms gives prefix_5.txt.
            if (logFile == null){
                logFile = new File(context.getFilesDir().getAbsolutePath(),
                        AesUtil.getFilePrefix(context) + "_" + System.currentTimeMillis() / 1000 + ".txt");
            }
            logFile.exists();
            if (!logFile.exists()) {
                logFile.createNewFile();
            }
            // The true flag opens the file in append mode, so earlier entries are kept.
            FileOutputStream outStream = new FileOutputStream(logFile, true);
            try {
            OutputStreamWriter op = new OutputStreamWriter(outStream, "utf-8");
            op.append("\r\n");
            op.append(desc);
            op.flush();
            op.close();
            } finally {
                outStream.close();
            }
        } catch (Exception e) {
        }
        // The path is returned even when the write above failed.
        return logFile.getAbsolutePath();
    }
}
