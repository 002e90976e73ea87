/*
 * Binder interface for reporting fetch progress as a progress value paired with a total.
 */
package com.google.android.gms.cast.framework.media.internal;

import android.os.IInterface;

public interface IProgressPublisher extends IInterface {
    void onProgress(long progress, long total);
}
