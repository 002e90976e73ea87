// Stand-in for the image fetcher the Cast module of the Play Services app hands out
// (IFetchBitmapTask): it downloads the artwork of the media, at most maxBytes, reports progress,
// and decodes it, scaled down to the width and height asked for (0 = as it is).
package com.google.android.gms.cast.standin;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Parcel;

import androidx.annotation.Nullable;

import com.google.android.gms.cast.framework.media.internal.FetchBitmapTaskStub;
import com.google.android.gms.cast.framework.media.internal.IProgressPublisher;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the image over HTTP with the given timeouts and decodes it, scaled down to fit inside
 * width by height with its aspect ratio kept. It gives null on a non-200 reply, on any I/O or
 * runtime failure, or once more than maxBytes have arrived. Binder transaction 1 runs this for a
 * parcelled uri.
 */
public final class StandInBitmapFetcher extends FetchBitmapTaskStub {

    private final int width;
    private final int height;
    private final long maxBytes;
    private final int timeoutMs;
    @Nullable
    private final IProgressPublisher progress;

    public StandInBitmapFetcher(int width, int height, long maxBytes, int timeoutMs, @Nullable IProgressPublisher progress) {
        this.width = width;
        this.height = height;
        this.maxBytes = maxBytes;
        this.timeoutMs = timeoutMs;
        this.progress = progress;
    }

    @Nullable
    @Override
    public Bitmap fetchBitmap(Uri uri) {
        byte[] bytes = download(uri);
        if (bytes == null) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap == null || width <= 0 || height <= 0) {
            return bitmap;
        }
        // For example, a 1920x1080 image asked to fit 640x640 gives scale min(0.333, 0.593) =
        // 0.333, so it becomes 640x360.
        float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        if (scale >= 1f) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }

    @Nullable
    private byte[] download(Uri uri) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
            connection.setConnectTimeout(timeoutMs);
            connection.setReadTimeout(timeoutMs);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            long total = connection.getContentLengthLong();
            if (total > maxBytes) {
                return null;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            try (InputStream in = connection.getInputStream()) {
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    if (out.size() > maxBytes) {
                        return null;
                    }
                    if (progress != null) {
                        progress.onProgress(out.size(), total);
                    }
                }
            }
            return out.toByteArray();
        } catch (IOException | RuntimeException e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** Transaction 1 is fetchBitmap: a uri in, a bitmap (or null) out. */
    @Override
    protected boolean OooOOoo(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        Uri uri = data.readInt() == 0 ? null : Uri.CREATOR.createFromParcel(data);
        Bitmap bitmap = uri == null ? null : fetchBitmap(uri);
        reply.writeNoException();
        if (bitmap == null) {
            reply.writeInt(0);
        } else {
            reply.writeInt(1);
            bitmap.writeToParcel(reply, 1);
        }
        return true;
    }
}
