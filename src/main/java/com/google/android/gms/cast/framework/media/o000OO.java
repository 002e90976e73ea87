package com.google.android.gms.cast.framework.media;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

/**
 * 通知操作提供者的服务接口。
 */
public interface o000OO extends IInterface {

    /**
     * 获取通知操作列表。
     */
    List OooO0OO() throws RemoteException;

    /**
     * 获取 int 数组。
     */
    int[] OooO0Oo() throws RemoteException;
}
