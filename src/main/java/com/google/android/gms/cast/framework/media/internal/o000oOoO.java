/*
 * Builds and posts the ongoing media notification for a Cast session and keeps it in step with
 * playback. OooO0Oo is the entry point: it turns the controller, device and session into an
 * Oooo000 snapshot held in OooOOOO, rebuilds through OooO0oO only when the snapshot changes or a
 * rebuild is forced, and separately requests artwork through OooOO0o when the artwork uri changes.
 * OooO0oO assembles the notification from the snapshot, the artwork in OooOOOo and an action list
 * taken either from the options' actions provider or from the options' fixed action list.
 * Predefined actions come from OooO0o, which keeps one action object per type in the nullable
 * action fields. The static OooO0o0 vets a provider's actions, and OooO0OO clears OooOO0o and
 * cancels the notification.
 */
package com.google.android.gms.cast.framework.media.internal;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.R;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.ImageHints;
import com.google.android.gms.cast.framework.media.NotificationAction;
import com.google.android.gms.cast.framework.media.NotificationOptions;
import com.google.android.gms.cast.framework.media.o000OO;
import com.google.android.gms.common.images.WebImage;
import com.google.android.gms.internal.cast.l5;
import com.google.android.gms.internal.cast.oo0o0O0;
import com.google.android.gms.internal.cast.zzln;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class o000oOoO {
    private static final com.google.android.gms.cast.internal.OooO0O0_2 OooO00o_4 = new com.google.android.gms.cast.internal.OooO0O0_2("MediaNotificationProxy");
    private final Context OooO0O0;
    private final Resources OooOOO_2;
    private final NotificationOptions OooO0o0;
    // Activity opened when the notification is tapped, if one is configured.
    @Nullable
    private final ComponentName OooO0oo;
    // Receiver that gets the broadcasts of the notification actions.
    private final ComponentName OooO0oO;
    @Nullable
    private final NotificationManager OooO0OO;
    @Nullable
    private final com.google.android.gms.cast.framework.OooO0O0_2 OooO0Oo;
    @Nullable
    private final com.google.android.gms.cast.framework.media.OooO00o OooO0o;
    /**
     * Square hints whose side is the pixel size of the dimension resource named in the options;
     * also handed to OooOO0o and to OooO0o when choosing artwork.
     */
    private final ImageHints OooOOO0;
    // Skip step in milliseconds for the forward and rewind actions.
    private final long OooOO0O;
    private final OooO0O0_2 OooOO0o;

    // Current artwork shown as the large icon.
    private ImageHolder OooOOOo;
    // Current playback state the notification is built from.
    private Oooo000 OooOOOO;
    /**
     * Actions added to the notification in display order; replaced with a new list on every
     * OooO0oO call.
     */
    private List OooO = new ArrayList();
    /**
     * Positions into OooO shown in the compact view, cloned from the provider or the options so
     * later changes to the source array do not alter it.
     */
    @Nullable
    private int[] OooOO0;

    /**
     * Action fields, one per predefined action type, with separate fields for the playing and
     * not-playing toggle; each is created by OooO0o and reused by every later build.
     */
    @Nullable
    private NotificationCompat.Action OooOo;
    @Nullable
    private NotificationCompat.Action OooOoO0;
    @Nullable
    private NotificationCompat.Action OooOo00;
    @Nullable
    private NotificationCompat.Action OooOo0;
    @Nullable
    private NotificationCompat.Action OooOOo;
    @Nullable
    private NotificationCompat.Action OooOOoo;
    @Nullable
    private NotificationCompat.Action OooOo0O;
    @Nullable
    private NotificationCompat.Action OooOo0o;
    /**
     * Last notification built and posted by OooO0oO.
     */
    private Notification OooOOo0;

    // Checks that the configured notification actions can be shown.
    static boolean OooO0o0(CastOptions options) {
        CastMediaOptions mediaOptions = options.OooOO0o();
        if (mediaOptions == null) {
            return false;
        }
        NotificationOptions notificationOptions = mediaOptions.OooOo00();
        if (notificationOptions == null) {
            return false;
        }
        // With no provider the fixed action list from the options is used, so there is nothing
        // here to check and the result is true.
        o000OO actionsProvider = notificationOptions.oo000o();
        if (actionsProvider == null) {
            return true;
        }
        List actions = o0OOO0o.OooO0o(actionsProvider);
        int[] compactIndices = o0OOO0o.OooO0oO(actionsProvider);
        // actionCount is the exclusive upper bound for compact indices; a null list counts as zero
        // and fails just below.
        int actionCount = actions != null ? actions.size() : 0;
        if (actions == null || actions.isEmpty()) {
            OooO00o_4.OooO0OO(String.valueOf(com.google.android.gms.cast.framework.media.OooO0o.class.getSimpleName()).concat(" doesn't provide any action."), new Object[0]);
            return false;
        }
        if (actions.size() > 5) {
            OooO00o_4.OooO0OO(String.valueOf(com.google.android.gms.cast.framework.media.OooO0o.class.getSimpleName()).concat(" provides more than 5 actions."), new Object[0]);
            return false;
        }
        if (compactIndices == null || compactIndices.length == 0) {
            OooO00o_4.OooO0OO(String.valueOf(com.google.android.gms.cast.framework.media.OooO0o.class.getSimpleName()).concat(" doesn't provide any actions for compact view."), new Object[0]);
            return false;
        }
        int[] indices = compactIndices;
        int count = compactIndices.length;
        int position = 0;
        // Each compact index must lie in 0 to actionCount - 1: with three actions, {0, 2} passes
        // while {0, 3} stops at 3 and returns false.
        while (position < count) {
            int i = indices[position];
            if (i >= 0 && i < actionCount) ++position;
            else {
                OooO00o_4.OooO0OO(String.valueOf(com.google.android.gms.cast.framework.media.OooO0o.class.getSimpleName()).concat("provides a compact view action whose index is out of bounds."), new Object[0]);
                return false;
            }
        }
        return true;
    }

    /**
     * Reads every setting once from the shared Cast context's options; the receiver component is
     * always built, the target activity only when its class name is non-empty.
     */
    o000oOoO(Context context) {
        this.OooO0O0 = context;
        this.OooO0OO = (NotificationManager)context.getSystemService("notification");
        this.OooO0Oo = com.google.android.gms.common.internal.o000oOoO.OooO(com.google.android.gms.cast.framework.OooO0O0_2.OooO0Oo());
        CastMediaOptions mediaOptions = com.google.android.gms.common.internal.o000oOoO.OooO(com.google.android.gms.common.internal.o000oOoO.OooO(this.OooO0Oo.OooO00o()).OooOO0o());
        this.OooO0o0 = com.google.android.gms.common.internal.o000oOoO.OooO(mediaOptions.OooOo00());
        this.OooO0o = mediaOptions.OooOOO0();
        this.OooOOO_2 = this.OooO0O0.getResources();
        this.OooO0oO = new ComponentName(context.getApplicationContext(), mediaOptions.OooOOOO());
        this.OooO0oo = !TextUtils.isEmpty(this.OooO0o0.OoooO()) ? new ComponentName(context.getApplicationContext(), this.OooO0o0.OoooO()) : null;
        this.OooOO0O = this.OooO0o0.Oooo();
        // The artwork hint is a square of the configured dimension, so a 128 px resource gives 128
        // by 128 hints.
        int dimensionPixelSize = this.OooOOO_2.getDimensionPixelSize(this.OooO0o0.OooooOo());
        this.OooOOO0 = new ImageHints(1, dimensionPixelSize, dimensionPixelSize);
        this.OooOO0o = new OooO0O0_2(context.getApplicationContext(), this.OooOOO0);
        // The channel is created only when the OooOOO.OooO0oo check passes and a
        // NotificationManager exists; importance 2 is NotificationManager.IMPORTANCE_LOW, and the
        // id matches the channel the builder in OooO0oO posts to.
        if (com.google.android.gms.common.util.OooOOO.OooO0oo() && this.OooO0OO != null) {
            String channelName = com.google.android.gms.common.internal.o000oOoO.OooO(context).getResources().getString(R.string.media_notification_channel_name);
            NotificationChannel channel = new NotificationChannel("cast_media_notification", channelName, 2);
            channel.setShowBadge(false);
            this.OooO0OO.createNotificationChannel(channel);
        }
        l5.OooO0Oo(zzln.CAF_MEDIA_NOTIFICATION_PROXY);
    }

    /**
     * Clears OooOO0o, then removes the notification with the same tag and id,
     * castMediaNotification and 1, that OooO0oO posts with; a different tag or id would leave it
     * showing.
     */
    final void OooO0OO() {
        this.OooOO0o.OooO00o();
        if (this.OooO0OO != null) {
            this.OooO0OO.cancel("castMediaNotification", 1);
        }
    }

    /**
     * Returns without change when any argument, the media info or its metadata is missing; force
     * rebuilds even when the snapshot is unchanged.
     */
    final void OooO0Oo(@Nullable CastDevice castDevice, @Nullable com.google.android.gms.cast.framework.media.OooO mediaController, @Nullable MediaSessionCompat mediaSession, boolean force) {
        MediaMetadata mediaMetadata;
        if (castDevice == null || mediaController == null || mediaSession == null) {
            return;
        }
        MediaInfo mediaInfo = mediaController.OooOO0();
        if (mediaInfo == null || (mediaMetadata = mediaInfo.Oooo000()) == null) {
            return;
        }
        boolean hasPrev = false;
        boolean hasNext = false;
        MediaStatus mediaStatus = mediaController.OooOO0O();
        if (mediaStatus != null) {
            // Values 1, 2 and 3 from OoooO0O enable both skip actions whatever the position; any
            // other value lets the current item's position decide.
            switch (mediaStatus.OoooO0O()) {
                case 1: 
                case 2: 
                case 3: {
                    hasPrev = true;
                    hasNext = true;
                    break;
                }
                default: {
                    // For index 0 of 3 items hasPrev is false and hasNext true (0 < 2); for index
                    // 2 hasPrev is true and hasNext false; a null index leaves both false.
                    Integer index = mediaStatus.OooOo(mediaStatus.OooOOoo());
                    if (index != null) {
                        hasPrev = index > 0;
                    }
                    hasNext = index != null && index < mediaStatus.OoooO0() - 1;
                }
            }
        }
        // Only a value of 2 from OooOOO0 sets isLiveStream.
        boolean isLiveStream = mediaController.OooOOO0() == 2;
        Oooo000 sessionState = new Oooo000(isLiveStream, mediaInfo.Oooo0O0(), mediaMetadata.OooOo0o("com.google.android.gms.cast.metadata.TITLE"), castDevice.OooOOOO(), mediaSession.getSessionToken(), hasNext, hasPrev);
        // Rebuilding only when a compared field differs avoids reposting an identical notification
        // on every update; the title and device name are compared with OooOO0O rather than ==.
        if (force || this.OooOOOO == null || sessionState.OooO0O0 != this.OooOOOO.OooO0O0 || sessionState.OooO0OO != this.OooOOOO.OooO0OO || !com.google.android.gms.cast.internal.OooO00o.OooOO0O(sessionState.OooO0Oo, this.OooOOOO.OooO0Oo) || !com.google.android.gms.cast.internal.OooO00o.OooOO0O(sessionState.OooO0o0, this.OooOOOO.OooO0o0) || sessionState.OooO0o != this.OooOOOO.OooO0o || sessionState.OooO0oO != this.OooOOOO.OooO0oO) {
            // The snapshot is stored before OooO0oO runs because OooO0oO reads OooOOOO.
            this.OooOOOO = sessionState;
            this.OooO0oO();
        }
        WebImage image = null;
        // A configured OooO0o chooses the image from the metadata and hints; otherwise the first
        // metadata image is used if there is one, else the image stays null.
        if (this.OooO0o != null) {
            image = this.OooO0o.OooO0O0(mediaMetadata, this.OooOOO0);
        } else if (mediaMetadata.OooOoO()) {
            image = (WebImage)mediaMetadata.OooOOoo().get(0);
        }
        ImageHolder artworkHolder = new ImageHolder(image);
        // An unchanged artwork uri ends here, so the current bitmap is kept and no load starts; a
        // rebuild above still uses the artwork already held in OooOOOo.
        if (this.OooOOOo != null && com.google.android.gms.cast.internal.OooO00o.OooOO0O(artworkHolder.uri, this.OooOOOo.uri)) {
            return;
        }
        // The callback is registered before OooO0Oo is given the uri, tying the result to this
        // artworkHolder.
        this.OooOO0o.OooO0OO(new BitmapResultHandler(this, artworkHolder)::onBitmap);
        this.OooOO0o.OooO0Oo(artworkHolder.uri);
    }

    /**
     * Needs both the NotificationManager and a snapshot, so nothing is posted before OooO0Oo has
     * stored its first snapshot.
     */
    private final void OooO0oO() {
        Notification notification;
        Bitmap bitmap;
        if (this.OooO0OO == null || this.OooOOOO == null) {
            return;
        }
        // The large icon is the current artwork bitmap, or none until artwork has been set.
        bitmap = this.OooOOOo == null ? null : this.OooOOOo.bitmap;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this.OooO0O0, "cast_media_notification").setLargeIcon(bitmap).setSmallIcon(this.OooO0o0.OoooO00()).setContentTitle(this.OooOOOO.OooO0Oo);
        // The content text is the options' format string filled with the snapshot's OooO0o0 value;
        // ongoing keeps the user from swiping it away, and visibility 1 is
        // Notification.VISIBILITY_PUBLIC.
        builder.setContentText(this.OooOOO_2.getString(this.OooO0o0.OooOOO0(), this.OooOOOO.OooO0o0)).setOngoing(true).setShowWhen(false).setVisibility(1);
        PendingIntent contentPendingIntent;
        if (this.OooO0oo == null) {
            contentPendingIntent = null;
        } else {
            Intent activityIntent = new Intent();
            activityIntent.putExtra("targetActivity", this.OooO0oo);
            // Setting the action to the flattened component name makes this intent differ by
            // action as well as by component when pending intents are matched.
            activityIntent.setAction(this.OooO0oo.flattenToString());
            activityIntent.setComponent(this.OooO0oo);
            // TaskStackBuilder adds the target activity's declared parents, so Back from it leads
            // up that parent chain.
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(this.OooO0O0);
            stackBuilder.addNextIntentWithParentStack(activityIntent);
            // Request code 1 with 0x8000000, PendingIntent.FLAG_UPDATE_CURRENT, updates the extras
            // of an existing matching intent; oo0o0O0.OooO00o supplies the other flag bits.
            contentPendingIntent = stackBuilder.getPendingIntent(1, oo0o0O0.OooO00o | 0x8000000);
        }
        if (contentPendingIntent != null) {
            builder.setContentIntent(contentPendingIntent);
        }
        o000OO actionsProvider = this.OooO0o0.oo000o();
        if (actionsProvider != null) {
            OooO00o_4.OooO00o("actionsProvider != null");
            int[] actionIndices = o0OOO0o.OooO0oO(actionsProvider);
            // A null index array leaves the compact view unset in the style below.
            this.OooOO0 = actionIndices != null ? (int[])actionIndices.clone() : null;
            List newActions = o0OOO0o.OooO0o(actionsProvider);
            this.OooO = new ArrayList();
            if (newActions != null) {
                Iterator iterator = newActions.iterator();
                while (iterator.hasNext()) {
                    NotificationAction action = (NotificationAction)iterator.next();
                    String type = action.OooOO0o();
                    // The seven predefined types come from OooO0o; any other type becomes a
                    // broadcast of its own action string to the receiver component, with the
                    // drawable from OooOOOO and the title from OooOOO0.
                    NotificationCompat.Action frameworkAction = type.equals("com.google.android.gms.cast.framework.action.TOGGLE_PLAYBACK") || type.equals("com.google.android.gms.cast.framework.action.SKIP_NEXT") || type.equals("com.google.android.gms.cast.framework.action.SKIP_PREV") || type.equals("com.google.android.gms.cast.framework.action.FORWARD") || type.equals("com.google.android.gms.cast.framework.action.REWIND") || type.equals("com.google.android.gms.cast.framework.action.STOP_CASTING") || type.equals("com.google.android.gms.cast.framework.action.DISCONNECT") ? OooO0o(action.OooOO0o()) : new NotificationCompat.Action.Builder(action.OooOOOO(), action.OooOOO0(), PendingIntent.getBroadcast(this.OooO0O0, 0, new Intent(action.OooOO0o()).setComponent(this.OooO0oO), oo0o0O0.OooO00o)).build();
                    // OooO0o yields null for unknown types, and those are skipped.
                    if (frameworkAction == null) continue;
                    this.OooO.add(frameworkAction);
                }
            }
        } else {
            OooO00o_4.OooO00o("actionsProvider == null");
            this.OooO = new ArrayList();
            // Each entry of the options' fixed list goes through OooO0o, and unknown ones are
            // dropped.
            for (String action : this.OooO0o0.OooOO0o()) {
                NotificationCompat.Action frameworkAction = this.OooO0o(action);
                if (frameworkAction == null) continue;
                this.OooO.add(frameworkAction);
            }
            // The compact positions are cloned from the options.
            this.OooOO0 = (int[])this.OooO0o0.OooOOOO().clone();
        }
        Iterator actionIterator = this.OooO.iterator();
        while (actionIterator.hasNext()) {
            NotificationCompat.Action frameworkAction = (NotificationCompat.Action)actionIterator.next();
            builder.addAction(frameworkAction);
        }
        // MediaStyle is applied only on SDK 21 and above; older builds keep a plain notification
        // with the same actions.
        if (Build.VERSION.SDK_INT >= 21) {
            androidx.media.app.NotificationCompat.MediaStyle mediaStyle = new androidx.media.app.NotificationCompat.MediaStyle();
            if (this.OooOO0 != null) {
                mediaStyle.setShowActionsInCompactView(this.OooOO0);
            }
            // Attaching the session token links the style to the media session from the snapshot.
            if (this.OooOOOO.OooO00o != null) {
                mediaStyle.setMediaSession(this.OooOOOO.OooO00o);
            }
            builder.setStyle(mediaStyle);
        }
        // Posted under the same tag and id that OooO0OO cancels, so each call replaces the
        // previous notification.
        this.OooOOo0 = notification = builder.build();
        this.OooO0OO.notify("castMediaNotification", 1, notification);
    }

    // Returns the cached action for a predefined action type, building it on first use.
    @Nullable
    private final NotificationCompat.Action OooO0o(String actionType) {
        boolean showControls;
        PendingIntent contentIntent;
        // Each case builds its action only while its field is null, so its drawable, label and
        // pending intent come from the snapshot at first use.
        switch (actionType) {
            case "com.google.android.gms.cast.framework.action.TOGGLE_PLAYBACK": {
                // When the snapshot's OooO0OO equals 2, the playing action uses the drawable and
                // label from OoooO0 and OoooO0O; otherwise it uses OooOoO and Oooooo0.
                int priority = this.OooOOOO.OooO0OO;
                boolean playing = this.OooOOOO.OooO0O0;
                if (playing) {
                    if (this.OooOOoo == null) {
                        int drawable = priority == 2 ? this.OooO0o0.OoooO0() : this.OooO0o0.OooOoO();
                        int label = priority == 2 ? this.OooO0o0.OoooO0O() : this.OooO0o0.Oooooo0();
                        // Every broadcast targets the receiver component from the constructor with
                        // request code 0, so intents are told apart by their action strings.
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(this.OooO0O0, 0, new Intent("com.google.android.gms.cast.framework.action.TOGGLE_PLAYBACK").setComponent(this.OooO0oO), oo0o0O0.OooO00o);
                        this.OooOOoo = new NotificationCompat.Action.Builder(drawable, this.OooOOO_2.getString(label), pendingIntent).build();
                    }
                    return this.OooOOoo;
                }
                // The not-playing branch has its own field, so the two toggle states each keep a
                // separate action.
                if (this.OooOOo == null) {
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(this.OooO0O0, 0, new Intent("com.google.android.gms.cast.framework.action.TOGGLE_PLAYBACK").setComponent(this.OooO0oO), oo0o0O0.OooO00o);
                    this.OooOOo = new NotificationCompat.Action.Builder(this.OooO0o0.OooOoOO(), this.OooOOO_2.getString(this.OooO0o0.ooOO()), pendingIntent).build();
                }
                return this.OooOOo;
            }
            case "com.google.android.gms.cast.framework.action.FORWARD": {
                long skipStepMs = this.OooOO0O;
                if (this.OooOo0O == null) {
                    // The skip step travels as the googlecast-extra_skip_step_ms extra, and
                    // FLAG_UPDATE_CURRENT replaces it on an existing matching intent; o0OOO0o
                    // picks the drawable and label from the step.
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(this.OooO0O0, 0, new Intent("com.google.android.gms.cast.framework.action.FORWARD").setComponent(this.OooO0oO).putExtra("googlecast-extra_skip_step_ms", skipStepMs), oo0o0O0.OooO00o | 0x8000000);
                    int drawable = o0OOO0o.OooO00o(this.OooO0o0, skipStepMs);
                    int label = o0OOO0o.OooO0O0(this.OooO0o0, skipStepMs);
                    this.OooOo0O = new NotificationCompat.Action.Builder(drawable, this.OooOOO_2.getString(label), pendingIntent).build();
                }
                return this.OooOo0O;
            }
            case "com.google.android.gms.cast.framework.action.REWIND": {
                long skipStepMs = this.OooOO0O;
                if (this.OooOo0o == null) {
                    // Same as FORWARD, with the rewind drawable and label.
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(this.OooO0O0, 0, new Intent("com.google.android.gms.cast.framework.action.REWIND").setComponent(this.OooO0oO).putExtra("googlecast-extra_skip_step_ms", skipStepMs), oo0o0O0.OooO00o | 0x8000000);
                    int drawable = o0OOO0o.OooO0OO(this.OooO0o0, skipStepMs);
                    int label = o0OOO0o.OooO0Oo(this.OooO0o0, skipStepMs);
                    this.OooOo0o = new NotificationCompat.Action.Builder(drawable, this.OooOOO_2.getString(label), pendingIntent).build();
                }
                return this.OooOo0o;
            }
            case "com.google.android.gms.cast.framework.action.STOP_CASTING": {
                if (this.OooOoO0 == null) {
                    contentIntent = PendingIntent.getBroadcast(this.OooO0O0, 0, new Intent("com.google.android.gms.cast.framework.action.STOP_CASTING").setComponent(this.OooO0oO), oo0o0O0.OooO00o);
                    this.OooOoO0 = new NotificationCompat.Action.Builder(this.OooO0o0.OooOOoo(), this.OooOOO_2.getString(this.OooO0o0.OoooOo0()), contentIntent).build();
                }
                return this.OooOoO0;
            }
            case "com.google.android.gms.cast.framework.action.DISCONNECT": {
                if (this.OooOo == null) {
                    contentIntent = PendingIntent.getBroadcast(this.OooO0O0, 0, new Intent("com.google.android.gms.cast.framework.action.DISCONNECT").setComponent(this.OooO0oO), oo0o0O0.OooO00o);
                    // Uses the same drawable and format label as STOP_CASTING, with an empty
                    // string as the format argument.
                    this.OooOo = new NotificationCompat.Action.Builder(this.OooO0o0.OooOOoo(), this.OooOOO_2.getString(this.OooO0o0.OoooOo0(), new Object[]{""}), contentIntent).build();
                }
                return this.OooOo;
            }
            case "com.google.android.gms.cast.framework.action.SKIP_NEXT": {
                showControls = this.OooOOOO.OooO0o;
                if (this.OooOo00 == null) {
                    // Without a next item the action is built with a null intent, so it is shown
                    // but carries no intent.
                    contentIntent = showControls ? PendingIntent.getBroadcast(this.OooO0O0, 0, new Intent("com.google.android.gms.cast.framework.action.SKIP_NEXT").setComponent(this.OooO0oO), oo0o0O0.OooO00o) : null;
                    this.OooOo00 = new NotificationCompat.Action.Builder(this.OooO0o0.Oooo0O0(), this.OooOOO_2.getString(this.OooO0o0.o00o0O()), contentIntent).build();
                }
                return this.OooOo00;
            }
            case "com.google.android.gms.cast.framework.action.SKIP_PREV": {
                showControls = this.OooOOOO.OooO0oO;
                if (this.OooOo0 == null) {
                    // Same rule, using the previous-item flag.
                    contentIntent = showControls ? PendingIntent.getBroadcast(this.OooO0O0, 0, new Intent("com.google.android.gms.cast.framework.action.SKIP_PREV").setComponent(this.OooO0oO), oo0o0O0.OooO00o) : null;
                    this.OooOo0 = new NotificationCompat.Action.Builder(this.OooO0o0.Oooo0OO(), this.OooOOO_2.getString(this.OooO0o0.o00ooo()), contentIntent).build();
                }
                return this.OooOo0;
            }
        }
        // Unknown types are logged and yield null, which both callers skip.
        OooO00o_4.OooO0OO("Action: %s is not a pre-defined action.", actionType);
        return null;
    }

    /**
     * Replaces the artwork holder on the given instance; OooO0oO reads its bitmap for the large
     * icon on the next build.
     */
    static void OooO00o(o000oOoO manager, ImageHolder artwork) {
        manager.OooOOOo = artwork;
    }

    /**
     * Rebuilds and reposts the notification for the given instance, as after new artwork has been
     * stored.
     */
    static void OooO0O0(o000oOoO manager) {
        manager.OooO0oO();
    }
}
