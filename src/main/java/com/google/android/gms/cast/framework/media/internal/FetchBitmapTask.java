/*
 * Background task that fetches one image URI as a Bitmap through an IFetchBitmapTask built in the
 * constructor. A ProgressForwarder, also made there, relays remote progress into this task's
 * AsyncTask progress channel. doInBackground runs the remote fetch off the main thread.
 * onPostExecute then hands the Bitmap, or null, to the callback.
 */
package com.google.android.gms.cast.framework.media.internal;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import com.google.android.gms.cast.internal.Logger;
import com.google.android.gms.internal.cast.OooOO0;

public final class FetchBitmapTask extends AsyncTask<Uri, Long, Bitmap> {

    private static final Logger LOG = new Logger("FetchBitmapTask");

    private final OooO0O0_2 callback;
    /**
     * May be null, in which case doInBackground skips the fetch and yields null.
     */
    @Nullable
    private final IFetchBitmapTask imageFetcher;

    public FetchBitmapTask(Context context, int width, int height, boolean ignoredFlag, long ignoredSize, int ignoredCount, int ignoredDelayMs, int ignoredTimeoutMs, OooO0O0_2 callback) {
        this.callback = callback;
        // The flag and size/timing arguments are replaced by fixed values here.
        this.imageFetcher = OooOO0.OooO0o0(context.getApplicationContext(), this, new ProgressForwarder(this, null), width, height, false, 2097152L, 5, 333, 10000);
    }

    // Gives the binder progress callback access to the protected publishProgress.
    final void reportProgress(long progress, long total) {
        publishProgress(progress, total);
    }

    @Override // android.os.AsyncTask
    @Nullable
    protected final Bitmap doInBackground(Uri... params) {
        Uri[] uris = params;
        Bitmap bitmap = null;
        // Fetches only when there is exactly one non-null URI and a fetcher. Zero URIs, several
        // URIs, a null URI or a null fetcher all fall through and return null.
        if (uris.length == 1 && uris[0] != null && this.imageFetcher != null) {
            try {
                return this.imageFetcher.fetchBitmap(uris[0]);
            } catch (RemoteException e) {
                // A failed binder call is logged and becomes a null result rather than an
                // exception on the worker thread.
                LOG.OooO0O0(e, "Unable to call %s on %s.", "doFetch", IFetchBitmapTask.class.getSimpleName());
                return null;
            }
        }
        return bitmap;
    }

    @Override // android.os.AsyncTask
    protected final void onPostExecute(Bitmap bitmap) {
        Bitmap result = bitmap;
        OooO0O0_2 listener = callback;
        if (listener != null) {
            // The result here may be null, either because no fetch ran or because the remote call
            // failed, so the listener must accept null.
            listener.OooO0O0(result);
        }
    }
}
