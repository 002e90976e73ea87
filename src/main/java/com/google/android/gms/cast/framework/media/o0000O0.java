package com.google.android.gms.cast.framework.media;

import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.common.images.WebImage;

/**
 * 图片选择器 IPC 通信接口。
 */
public interface o0000O0 extends IInterface {

    /**
     * 获取对象包装器。
     */
    com.google.android.gms.dynamic.OooO00o OooO0Oo() throws RemoteException;

    /**
     * 根据媒体元数据和图片提示获取 WebImage。
     */
    @Nullable
    WebImage OooOoo0(MediaMetadata mediaMetadata, ImageHints imageHints) throws RemoteException;

    /**
     * 根据媒体元数据和整数参数获取 WebImage。
     */
    @Nullable
    WebImage o000000(MediaMetadata mediaMetadata, int imageType) throws RemoteException;
}
