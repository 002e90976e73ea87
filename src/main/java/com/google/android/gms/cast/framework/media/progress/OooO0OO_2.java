/*
 * Turns the state held in field OooO00o into integer seek-bar values and time labels, in
 * milliseconds measured from a common origin returned by OooO0o0. OooO0O0 gives the bar maximum
 * and OooO00o the current position clamped into it. OooO0Oo and OooO0OO give a seekable window
 * that applies only when OooOOo0() and o0OoOo0() both hold. Section start and duration come from
 * metadata keys, with fallbacks to the seekable range and then OooO00o.OooO0oO(). Each method
 * reads the field afresh, and while it is null every result is 0, 1, null or false.
 */
package com.google.android.gms.cast.framework.media.progress;

import android.text.format.DateUtils;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.media.OooO;
import com.google.android.gms.common.internal.o000oOoO;

import java.text.DateFormat;
import java.util.Date;

public final class OooO0OO_2 {
    /**
     * Shared source of all values; it starts null and must be assigned before any result is
     * meaningful.
     */
    @Nullable
    @VisibleForTesting
    OooO OooO00o;

    /**
     * Returns null when the field is null, its OooOOOO() is false, or it has no MediaInfo.
     */
    @Nullable
    private final MediaMetadata OooOOOO() {
        if (this.OooO00o == null || !this.OooO00o.OooOOOO()) {
            return null;
        }
        MediaInfo mediaInfo = this.OooO00o.OooOO0();
        if (mediaInfo == null) {
            return null;
        }
        return mediaInfo.Oooo000();
    }

    /**
     * Truncates to whole seconds toward zero; for a negative input such as -65500, it gives "-"
     * followed by the text for 65 seconds.
     */
    private static final String OooOOOo(long position) {
        return position >= 0 ? DateUtils.formatElapsedTime(position / 1000) : "-".concat(String.valueOf(DateUtils.formatElapsedTime((-position) / 1000)));
    }

    /**
     * Section end in media time, null unless section start and SECTION_DURATION both exist; for
     * example, start 30000 plus duration 60000 gives 90000.
     */
    @Nullable
    public final Long OooO() {
        Long l = null;
        if (this.OooO00o == null || !this.OooO00o.OooOOOO()) {
            return null;
        }
        if (!this.OooO00o.OooOOo0()) {
            return null;
        }
        MediaMetadata mediaMetadata = OooOOOO();
        if (mediaMetadata != null && mediaMetadata.OooOOOO("com.google.android.gms.cast.metadata.SECTION_DURATION")) {
            Long sectionStartTime = OooOO0();
            if (sectionStartTime != null) {
                long longValue = sectionStartTime.longValue();
                l = Long.valueOf(longValue + mediaMetadata.OooOo("com.google.android.gms.cast.metadata.SECTION_DURATION"));
            }
        }
        return l;
    }

    /**
     * Shifts the raw position by the origin, holds it inside the seekable window when o0OoOo0() is
     * true, then clamps it to 0..OooO0O0(); for example, raw 45000 with origin 30000 gives 15000.
     */
    public final int OooO00o() {
        if (this.OooO00o == null || !this.OooO00o.OooOOOO()) {
            return 0;
        }
        // Returns 0 in the same case where OooO0O0 takes its length from the queue item.
        if (!this.OooO00o.OooOOo0() && this.OooO00o.OooOOo()) {
            return 0;
        }
        int progress = (int) (this.OooO00o.OooO0oO() - OooO0o0());
        if (this.OooO00o.o0OoOo0()) {
            int liveMinProgress = OooO0Oo();
            int liveMaxProgress = OooO0OO();
            progress = Math.max(progress, liveMinProgress);
            progress = Math.min(progress, liveMaxProgress);
        }
        int duration = OooO0O0();
        return Math.min(Math.max(progress, 0), duration);
    }

    /**
     * The duration chosen below is relative to the raw timeline before the origin is subtracted.
     */
    public final int OooO0O0() {
        long duration;
        if (this.OooO00o == null || !this.OooO00o.OooOOOO()) {
            duration = 1;
        } else if (!this.OooO00o.OooOOo0()) {
            if (this.OooO00o.OooOOo()) {
                duration = 1;
                MediaQueueItem queueItem = this.OooO00o.OooO();
                if (queueItem != null) {
                    MediaInfo mediaInfo = queueItem.OooOo00();
                    if (mediaInfo != null) {
                        duration = Math.max(mediaInfo.Oooo00o(), 1);
                    }
                }
            } else {
                duration = Math.max(this.OooO00o.OooOOO(), 1);
            }
        } else {
            // Fallback order: section end first, then seekable end, then the raw position itself.
            Long streamDuration = OooO();
            if (streamDuration != null) {
                duration = streamDuration;
            } else {
                Long liveSeekableEnd = OooO0oO();
                if (liveSeekableEnd != null) {
                    duration = liveSeekableEnd;
                } else {
                    duration = Math.max(this.OooO00o.OooO0oO(), 1);
                }
            }
        }
        // Never below 1; for example, end 90000 minus origin 30000 gives 60000, while a result of
        // zero or less becomes 1.
        return Math.max((int) (duration - OooO0o0()), 1);
    }

    /**
     * Upper seek limit: the whole bar when OooOOo0() fails, 0 when o0OoOo0() is false, otherwise
     * the seekable end minus the origin, clamped to 0..OooO0O0().
     */
    public final int OooO0OO() {
        if (this.OooO00o == null || !this.OooO00o.OooOOOO() || !this.OooO00o.OooOOo0()) {
            return OooO0O0();
        }
        if (!this.OooO00o.o0OoOo0()) {
            return 0;
        }
        int progress = (int) (o000oOoO.OooO(OooO0oO()).longValue() - OooO0o0());
        return Math.min(Math.max(progress, 0), OooO0O0());
    }

    /**
     * Lower seek limit: 0 unless all flags hold, otherwise the seekable start minus the origin,
     * clamped to the bar.
     */
    public final int OooO0Oo() {
        if (this.OooO00o == null || !this.OooO00o.OooOOOO() || !this.OooO00o.OooOOo0() || !this.OooO00o.o0OoOo0()) {
            return 0;
        }
        int progress = (int) (o000oOoO.OooO(OooO0oo()).longValue() - OooO0o0());
        return Math.min(Math.max(progress, 0), OooO0O0());
    }

    /**
     * Section start wins over seekable start, which wins over the raw position; it is 0 when
     * OooOOo0() is false, so raw positions then pass through unshifted.
     */
    @VisibleForTesting
    public final long OooO0o0() {
        if (this.OooO00o == null || !this.OooO00o.OooOOOO() || !this.OooO00o.OooOOo0()) {
            return 0;
        }
        Long sectionStartTime = OooOO0();
        if (sectionStartTime != null) {
            return sectionStartTime.longValue();
        }
        Long liveSeekableStart = OooO0oo();
        if (liveSeekableStart != null) {
            return liveSeekableStart.longValue();
        }
        return this.OooO00o.OooO0oO();
    }

    /**
     * Taken from OooO00o.OooO0o0() only when every flag holds and the status has a non-null
     * OooOoOO().
     */
    @Nullable
    @VisibleForTesting
    final Long OooO0oO() {
        MediaStatus mediaStatus;
        if (!(this.OooO00o == null || !this.OooO00o.OooOOOO() || !this.OooO00o.OooOOo0() || !this.OooO00o.o0OoOo0() || (mediaStatus = this.OooO00o.OooOO0O()) == null || mediaStatus.OooOoOO() == null)) {
            return this.OooO00o.OooO0o0();
        }
        return null;
    }

    /**
     * Same guard as OooO0oO, but it reads OooO00o.OooO0o().
     */
    @Nullable
    @VisibleForTesting
    final Long OooO0oo() {
        MediaStatus mediaStatus;
        if (!(this.OooO00o == null || !this.OooO00o.OooOOOO() || !this.OooO00o.OooOOo0() || !this.OooO00o.o0OoOo0() || (mediaStatus = this.OooO00o.OooOO0O()) == null || mediaStatus.OooOoOO() == null)) {
            return this.OooO00o.OooO0o();
        }
        return null;
    }

    /**
     * Uses SECTION_START_TIME_IN_MEDIA only when SECTION_DURATION is also present or o0OoOo0() is
     * true.
     */
    @Nullable
    public final Long OooOO0() {
        Long l = null;
        if (this.OooO00o != null) {
            if (this.OooO00o.OooOOOO()) {
                if (!this.OooO00o.OooOOo0()) {
                    return null;
                }
                MediaInfo mediaInfo = this.OooO00o.OooOO0();
                MediaMetadata mediaMetadata = OooOOOO();
                if (!(mediaInfo == null || mediaMetadata == null || !mediaMetadata.OooOOOO("com.google.android.gms.cast.metadata.SECTION_START_TIME_IN_MEDIA") || !(mediaMetadata.OooOOOO("com.google.android.gms.cast.metadata.SECTION_DURATION") || this.OooO00o.o0OoOo0()))) {
                    l = Long.valueOf(mediaMetadata.OooOo("com.google.android.gms.cast.metadata.SECTION_START_TIME_IN_MEDIA"));
                }
                return l;
            }
        }
        return null;
    }

    /**
     * The value -1 from Oooo00O() is mapped to null.
     */
    @Nullable
    @VisibleForTesting
    final Long OooOO0O() {
        if (this.OooO00o == null || !this.OooO00o.OooOOOO() || !this.OooO00o.OooOOo0()) {
            return null;
        }
        MediaInfo mediaInfo = this.OooO00o.OooOO0();
        if (mediaInfo == null || mediaInfo.Oooo00O() == -1) {
            return null;
        }
        return mediaInfo.Oooo00O();
    }

    /**
     * Formats a raw position as a clock time when OooOO0O() exists, and otherwise as elapsed time.
     */
    @Nullable
    public final String OooOO0o(long position) {
        if (this.OooO00o == null || !this.OooO00o.OooOOOO()) {
            return null;
        }
        int i;
        if (this.OooO00o == null || !this.OooO00o.OooOOOO() || !this.OooO00o.OooOOo0() || OooOO0O() == null) {
            i = 1;
        } else {
            i = 2;
        }
        // Case 1 is reached when i is 2 (clock time); i of 1 falls to default.
        switch (i - 1) {
            case 1:
                return DateFormat.getTimeInstance().format(new Date(o000oOoO.OooO(OooOO0O()).longValue() + position));
            default:
                // With OooOOo0() true and no section start, the position is shown unshifted even
                // though the origin may be the seekable start.
                if (!this.OooO00o.OooOOo0() || OooOO0() != null) {
                    return OooOOOo(position - OooO0o0());
                }
                return OooOOOo(position);
        }
    }

    /**
     * True when the position lies within 10000 of the upper limit; for example, limit 60000 +
     * origin 30000 − position 85000 = 5000 gives true.
     */
    public final boolean OooOOO(long position) {
        if (this.OooO00o == null || !this.OooO00o.OooOOOO() || !this.OooO00o.o0OoOo0()) {
            return false;
        }
        if (((((long) OooO0OO()) + OooO0o0()) - position) < 10000) {
            return true;
        }
        return false;
    }

    /**
     * Converts the bar position back to raw time before running the same test.
     */
    public final boolean OooOOO0() {
        return OooOOO(OooO00o() + OooO0o0());
    }

    private OooO0OO_2() {
    }

    /**
     * The only way to create an instance; the field starts null.
     */
    @VisibleForTesting(otherwise = 3)
    public static OooO0OO_2 OooO0o() {
        return new OooO0OO_2();
    }
}
