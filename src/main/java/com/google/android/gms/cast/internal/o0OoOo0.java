package com.google.android.gms.cast.internal;

import androidx.annotation.Nullable;

import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.standin.StandInReceiver;

import org.json.JSONObject;

/**
 * The media control channel: each request gets an id, is tracked with the caller's callback and is
 * answered by the receiver. The stand-in receiver answers at once, so a request completes within the
 * call that sends it. Requests that need loaded media throw zzao when nothing is loaded.
 */
public class o0OoOo0 extends MediaChannelWithRequests {
    private static final int STATUS_SUCCESS = 0;
    private static final int STATUS_FAILED = 2100;

    private final StandInReceiver receiver;
    private final Oooo0 listener;
    private final RequestTracker tracker = new RequestTracker(86400000L);
    private long requestIds;
    private long localSequence;
    @Nullable
    private o00Ooo pending;

    public o0OoOo0(StandInReceiver receiver, Oooo0 listener) {
        super("urn:x-cast:com.google.cast.media", "MediaControlChannel", null);
        this.receiver = receiver;
        this.listener = listener;
        addRequest(tracker);
    }

    /** Sets the callback of the request in flight (null once it has completed). */
    static void OooOOo(o0OoOo0 channel, @Nullable o00Ooo callback) {
        channel.pending = callback;
    }

    /** The local queue sequence number. */
    static long Oooo000(o0OoOo0 channel) {
        return channel.localSequence;
    }

    static Oooo0 OooOOo0(o0OoOo0 channel) {
        return channel.listener;
    }

    private synchronized long start(o00Ooo callback) {
        long requestId = ++requestIds;
        o00Ooo tracked = new OooOo(this, callback);
        OooOOo(this, tracked);
        tracker.startRequest(requestId, tracked);
        return requestId;
    }

    private void complete(long requestId, int statusCode, @Nullable JSONObject customData) {
        tracker.completeRequest(requestId, statusCode, new o000oOoO(customData, null));
    }

    private void checkMedia() throws zzao {
        if (receiver.status() == null) {
            throw new zzao("No current media session");
        }
    }

    /** Asks for the media status; the answer arrives through the receiver's status updates too. */
    public long OooOO0(o00Ooo callback) {
        long requestId = start(callback);
        complete(requestId, STATUS_SUCCESS, null);
        return requestId;
    }

    /** Skips the playing ad break. */
    public long OooOOO0(o00Ooo callback) throws zzao {
        checkMedia();
        long requestId = start(callback);
        receiver.skipAd();
        complete(requestId, STATUS_SUCCESS, null);
        return requestId;
    }

    /** Pauses. */
    public long OooOOO(o00Ooo callback, @Nullable JSONObject customData) throws zzao {
        checkMedia();
        long requestId = start(callback);
        receiver.pause();
        complete(requestId, STATUS_SUCCESS, customData);
        return requestId;
    }

    /** Plays. */
    public long Oooo0oO(o00Ooo callback, @Nullable JSONObject customData) throws zzao {
        checkMedia();
        long requestId = start(callback);
        receiver.play();
        complete(requestId, STATUS_SUCCESS, customData);
        return requestId;
    }

    /** Stops playback. */
    public long Oooo0oo(o00Ooo callback, @Nullable JSONObject customData) throws zzao {
        checkMedia();
        long requestId = start(callback);
        receiver.stop();
        complete(requestId, STATUS_SUCCESS, customData);
        return requestId;
    }

    /** Seeks to the position of the seek options. */
    public long OooOO0O(o00Ooo callback, com.google.android.gms.cast.OooOO0O options) throws zzao {
        checkMedia();
        long requestId = start(callback);
        receiver.seek(options.OooO0O0());
        complete(requestId, STATUS_SUCCESS, options.OooO00o());
        return requestId;
    }

    /** Turns on the tracks with these ids and off the others. */
    public long OooOO0o(o00Ooo callback, long[] trackIds) throws zzao {
        checkMedia();
        long requestId = start(callback);
        receiver.setActiveTracks(trackIds);
        complete(requestId, STATUS_SUCCESS, null);
        return requestId;
    }

    /**
     * Loads the media of the request. The request names no media here, so the receiver refuses it.
     */
    public long Oooo0o(o00Ooo callback, MediaLoadRequestData request) {
        long requestId = start(callback);
        complete(requestId, STATUS_FAILED, null);
        return requestId;
    }

    /** Updates the queue: jump moves by that many items. */
    public long OooO(o00Ooo callback, int currentItemId, long playPosition, @Nullable MediaQueueItem[] items, int jump,
            @Nullable Integer repeatMode, @Nullable Long currentTime, @Nullable JSONObject customData) throws zzao {
        checkMedia();
        long requestId = start(callback);
        if (jump != 0) {
            receiver.jump(jump);
        }
        complete(requestId, STATUS_SUCCESS, customData);
        return requestId;
    }

    /** Fetches the ids of the queue items; the single item needs no queue. */
    public long Oooo(o00Ooo callback) throws zzao {
        checkMedia();
        long requestId = start(callback);
        localSequence++;
        complete(requestId, STATUS_SUCCESS, null);
        return requestId;
    }

    /** Fetches the queue items with these ids. */
    public long OoooO00(o00Ooo callback, int[] itemIds) throws zzao {
        checkMedia();
        long requestId = start(callback);
        complete(requestId, STATUS_SUCCESS, null);
        return requestId;
    }

    /** A request sent elsewhere failed with this status; its tracker is completed with it. */
    public void OooOo00(long requestId, int statusCode) {
        tracker.completeRequest(requestId, statusCode, null);
    }

    @Override
    public void OooO0OO() {
        cancelAllRequests();
    }
}
