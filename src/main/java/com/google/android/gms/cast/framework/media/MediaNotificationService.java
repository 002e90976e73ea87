/*
 * Runs a foreground service that posts one ongoing notification for the media loaded in the
 * current cast session. Each start command reads the title and first image from the session's
 * media metadata, or stops the service when there is none. It then shows the notification at once.
 * When the artwork URL changes, the old bitmap is dropped and a fetch is started; the static hooks
 * later store the fetched image and rebuild the notification. The fetcher is made lazily and kept
 * across start commands until onDestroy.
 */
package com.google.android.gms.cast.framework.media;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.R;
import com.google.android.gms.cast.framework.media.internal.OooO0O0_2;
import com.google.android.gms.common.images.WebImage;

/**
 * Shows the media notification of the cast session in the foreground: the title of the loaded media
 * with its artwork, fetched through o000O0o. With nothing loaded, the service stops.
 */
public class MediaNotificationService extends Service {
    private static final String CHANNEL_ID = "cast_media_notification";
    /**
     * startForeground needs a non-zero id, and reusing this one lets each rebuild replace the same
     * notification.
     */
    private static final int NOTIFICATION_ID = 1;

    @Nullable
    private o000O00 image;
    @Nullable
    private OooO0O0_2 fetcher;
    @Nullable
    private String title;

    /** The artwork to show: set once its bitmap has been fetched. */
    static void OooO00o(MediaNotificationService service, o000O00 image) {
        service.image = image;
    }

    /** Builds the notification again and shows it. */
    static void OooO0O0(MediaNotificationService service) {
        service.show();
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        CastSession session = CastContext.getSharedInstance(this).getSessionManager().getCurrentCastSession();
        // Any missing link in the chain (session, client, media info or metadata) ends as null
        // metadata.
        MediaInfo mediaInfo = session == null || session.getRemoteMediaClient() == null ? null : session.getRemoteMediaClient().getMediaInfo();
        MediaMetadata metadata = mediaInfo == null ? null : mediaInfo.Oooo000();
        // Nothing is loaded, so the notification is removed and the service stops.
        // START_NOT_STICKY keeps the system from recreating it.
        if (metadata == null) {
            stopForeground(true);
            stopSelf();
            return START_NOT_STICKY;
        }
        title = metadata.OooOo0o(MediaMetadata.KEY_TITLE);
        // Only the first image is used; with none, wanted holds a null image.
        WebImage webImage = metadata.OooOoO() ? metadata.OooOOoo().get(0) : null;
        o000O00 wanted = new o000O00(webImage);
        // Example: if image already holds URL A and the status again has A, the bitmap is kept and
        // no fetch starts. With B, image is cleared and B is fetched. With no URL, image is
        // cleared and nothing is fetched.
        if (image == null || wanted.OooO00o == null || !wanted.OooO00o.equals(image.OooO00o)) {
            image = null;
            if (wanted.OooO00o != null) {
                if (fetcher == null) {
                    fetcher = new OooO0O0_2(getApplicationContext());
                }
                // The callback is installed before OooO0Oo starts the request for this URL, so it
                // is in place for the result.
                fetcher.OooO0OO(new o000O0o(this, wanted));
                fetcher.OooO0Oo(wanted.OooO00o);
            }
        }
        // Shown right away, without a large icon when the fetch is still pending.
        show();
        return START_NOT_STICKY;
    }

    private void show() {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26; calling create again with the same id does
        // not make a second channel.
        if (Build.VERSION.SDK_INT >= 26 && manager != null) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, getString(R.string.media_notification_channel_name), NotificationManager.IMPORTANCE_LOW);
            channel.setShowBadge(false);
            manager.createNotificationChannel(channel);
        }
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_media_play)
                .setContentTitle(title)
                .setLargeIcon(image == null ? null : image.OooO0O0)
                .setOngoing(true)
                .build();
        startForeground(NOTIFICATION_ID, notification);
    }

    @Override
    public void onDestroy() {
        if (fetcher != null) {
            // A fetcher exists only if some start command needed artwork.
            fetcher.OooO00o();
        }
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
