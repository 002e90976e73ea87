/*
 * Stores how the cast media notification is built: its action strings, the indices of those shown
 * in the compact view, the skip step, the activity to open, 27 resource ids for icons, sizes and
 * titles, an optional binder for custom actions, and two slot flags. Builder checks and copies the
 * action list, but leaves every resource id at 0, the binder null and both flags false. The object
 * travels as a safe parcel with field ids 2 to 35. CREATOR must map the same ids back to the
 * constructor.
 */
package com.google.android.gms.cast.framework.media;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** What the media notification of a cast session shows: its actions, the compact ones, icons and titles. */
public class NotificationOptions implements Parcelable {

    /**
     * The reader that rebuilds instances from the ids written in writeToParcel.
     */
    public static final Parcelable.Creator<NotificationOptions> CREATOR = new OooOOO0();

    /**
     * Action strings, such as the MediaIntentReceiver constants, in display order.
     */
    List<String> actions;
    /**
     * Each entry is an index into actions. Builder.setActions enforces this, but the constructor
     * does not.
     */
    int[] compatActionIndices;
    /**
     * Milliseconds. Builder's default of 10000 is ten seconds.
     */
    long skipStepMs;
    String targetActivityClassName;
    /**
     * Drawable, dimension and string resource ids. An options object from Builder has 0 in every
     * one of them.
     */
    int smallIconDrawableResId;
    int stopLiveStreamDrawableResId;
    int pauseDrawableResId;
    int playDrawableResId;
    int skipNextDrawableResId;
    int skipPrevDrawableResId;
    int forwardDrawableResId;
    int forward10DrawableResId;
    int forward30DrawableResId;
    int rewindDrawableResId;
    int rewind10DrawableResId;
    int rewind30DrawableResId;
    int disconnectDrawableResId;
    int imageSizeDimenResId;
    int castingToDeviceStringResId;
    int stopLiveStreamTitleResId;
    int pauseTitleResId;
    int playTitleResId;
    int skipNextTitleResId;
    int skipPrevTitleResId;
    int forwardTitleResId;
    int forward10TitleResId;
    int forward30TitleResId;
    int rewindTitleResId;
    int rewind10TitleResId;
    int rewind30TitleResId;
    int disconnectTitleResId;
    /**
     * Binder of the app's custom-action provider; oo000o turns it into an interface.
     */
    IBinder notificationActionsProvider;
    boolean skipToPrevSlotReserved;
    boolean skipToNextSlotReserved;

    /**
     * Stores every argument as given, with no copies or checks, so list and array ownership passes
     * to this object.
     */
    public NotificationOptions(List<String> actions, int[] compatActionIndices, long skipStepMs, String targetActivityClassName, int smallIconDrawableResId, int stopLiveStreamDrawableResId, int pauseDrawableResId, int playDrawableResId, int skipNextDrawableResId, int skipPrevDrawableResId, int forwardDrawableResId, int forward10DrawableResId, int forward30DrawableResId, int rewindDrawableResId, int rewind10DrawableResId, int rewind30DrawableResId, int disconnectDrawableResId, int imageSizeDimenResId, int castingToDeviceStringResId, int stopLiveStreamTitleResId, int pauseTitleResId, int playTitleResId, int skipNextTitleResId, int skipPrevTitleResId, int forwardTitleResId, int forward10TitleResId, int forward30TitleResId, int rewindTitleResId, int rewind10TitleResId, int rewind30TitleResId, int disconnectTitleResId, IBinder notificationActionsProvider, boolean skipToPrevSlotReserved, boolean skipToNextSlotReserved) {
        this.actions = actions;
        this.compatActionIndices = compatActionIndices;
        this.skipStepMs = skipStepMs;
        this.targetActivityClassName = targetActivityClassName;
        this.smallIconDrawableResId = smallIconDrawableResId;
        this.stopLiveStreamDrawableResId = stopLiveStreamDrawableResId;
        this.pauseDrawableResId = pauseDrawableResId;
        this.playDrawableResId = playDrawableResId;
        this.skipNextDrawableResId = skipNextDrawableResId;
        this.skipPrevDrawableResId = skipPrevDrawableResId;
        this.forwardDrawableResId = forwardDrawableResId;
        this.forward10DrawableResId = forward10DrawableResId;
        this.forward30DrawableResId = forward30DrawableResId;
        this.rewindDrawableResId = rewindDrawableResId;
        this.rewind10DrawableResId = rewind10DrawableResId;
        this.rewind30DrawableResId = rewind30DrawableResId;
        this.disconnectDrawableResId = disconnectDrawableResId;
        this.imageSizeDimenResId = imageSizeDimenResId;
        this.castingToDeviceStringResId = castingToDeviceStringResId;
        this.stopLiveStreamTitleResId = stopLiveStreamTitleResId;
        this.pauseTitleResId = pauseTitleResId;
        this.playTitleResId = playTitleResId;
        this.skipNextTitleResId = skipNextTitleResId;
        this.skipPrevTitleResId = skipPrevTitleResId;
        this.forwardTitleResId = forwardTitleResId;
        this.forward10TitleResId = forward10TitleResId;
        this.forward30TitleResId = forward30TitleResId;
        this.rewindTitleResId = rewindTitleResId;
        this.rewind10TitleResId = rewind10TitleResId;
        this.rewind30TitleResId = rewind30TitleResId;
        this.disconnectTitleResId = disconnectTitleResId;
        this.notificationActionsProvider = notificationActionsProvider;
        this.skipToPrevSlotReserved = skipToPrevSlotReserved;
        this.skipToNextSlotReserved = skipToNextSlotReserved;
    }

    /** Builds NotificationOptions; by default play/pause and stop casting, both shown compact. */
    public static final class Builder {
        /**
         * Arrays.asList gives a fixed-size list. Until setActions replaces it, this same list
         * reaches the built options.
         */
        private List<String> actions = Arrays.asList(MediaIntentReceiver.ACTION_TOGGLE_PLAYBACK, MediaIntentReceiver.ACTION_STOP_CASTING);
        /**
         * Indices 0 and 1 put both default actions in the compact view.
         */
        private int[] compatActionIndices = {0, 1};
        private long skipStepMs = 10000L;
        private String targetActivityClassName;

        /** Sets the actions and which of them (at most 3, by index) the compact view shows. */
        public Builder setActions(List<String> actions, int[] compatActionIndices) {
            // Nulls are rejected before the size checks below, which would otherwise throw
            // NullPointerException.
            if (actions == null || compatActionIndices == null) {
                throw new IllegalArgumentException("actions and compatActionIndices must not be null");
            }
            // Example: six actions, or four compact indices, throw here.
            if (actions.size() > 5 || compatActionIndices.length > 3) {
                throw new IllegalArgumentException("at most 5 actions and 3 compact actions");
            }
            // Each index must fall in [0, size). With two actions, {0, 2} fails because 2 is not
            // below 2. Duplicates such as {0, 0}, and empty inputs, pass.
            for (int index : compatActionIndices) {
                if (index < 0 || index >= actions.size()) {
                    throw new IllegalArgumentException("compact index " + index + " is not an action");
                }
            }
            // Copies, so later changes by the caller to its list or array do not reach the
            // options.
            this.actions = new ArrayList<>(actions);
            this.compatActionIndices = Arrays.copyOf(compatActionIndices, compatActionIndices.length);
            return this;
        }

        /**
         * Not checked, so zero or negative steps are kept as given.
         */
        public Builder setSkipStepMs(long skipStepMs) {
            this.skipStepMs = skipStepMs;
            return this;
        }

        /**
         * A null name is stored as is; it is also the default.
         */
        public Builder setTargetActivityClassName(String className) {
            this.targetActivityClassName = className;
            return this;
        }

        /**
         * Only the four builder values are set; the rest are 0, null and false.
         */
        public NotificationOptions build() {
            return new NotificationOptions(actions, compatActionIndices, skipStepMs, targetActivityClassName,
                    0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, null, false, false);
        }
    }

    /**
     * Returns the stored list itself, so changes by the caller show up in these options.
     */
    public List<String> getActions() {
        return actions;
    }

    /**
     * Returns a copy, so the caller cannot change the stored indices.
     */
    public int[] getCompatActionIndices() {
        return Arrays.copyOf(compatActionIndices, compatActionIndices.length);
    }

    /**
     * Same list as getActions, also not copied.
     */
    public List<String> OooOO0o() {
        return actions;
    }

    /**
     * Same copy as getCompatActionIndices.
     */
    public int[] OooOOOO() {
        return Arrays.copyOf(compatActionIndices, compatActionIndices.length);
    }

    public long Oooo() {
        return skipStepMs;
    }

    public String OoooO() {
        return targetActivityClassName;
    }

    public int OoooO00() {
        return smallIconDrawableResId;
    }

    public int OoooO0() {
        return stopLiveStreamDrawableResId;
    }

    public int OooOoO() {
        return pauseDrawableResId;
    }

    public int OooOoOO() {
        return playDrawableResId;
    }

    public int Oooo0O0() {
        return skipNextDrawableResId;
    }

    public int Oooo0OO() {
        return skipPrevDrawableResId;
    }

    public int OooOo0() {
        return forwardDrawableResId;
    }

    public int OooOo0O() {
        return forward10DrawableResId;
    }

    public int OooOo0o() {
        return forward30DrawableResId;
    }

    public int Oooo00O() {
        return rewindDrawableResId;
    }

    public int Oooo00o() {
        return rewind10DrawableResId;
    }

    public int Oooo000() {
        return rewind30DrawableResId;
    }

    public int OooOOoo() {
        return disconnectDrawableResId;
    }

    public int OooooOo() {
        return imageSizeDimenResId;
    }

    public int OooOOO0() {
        return castingToDeviceStringResId;
    }

    public int OoooO0O() {
        return stopLiveStreamTitleResId;
    }

    public int Oooooo0() {
        return pauseTitleResId;
    }

    public int ooOO() {
        return playTitleResId;
    }

    public int o00o0O() {
        return skipNextTitleResId;
    }

    public int o00ooo() {
        return skipPrevTitleResId;
    }

    public int OoooOOO() {
        return forwardTitleResId;
    }

    public int OoooOOo() {
        return forward10TitleResId;
    }

    public int OoooOo0() {
        return disconnectTitleResId;
    }

    public int Ooooo00() {
        return forward30TitleResId;
    }

    public int Ooooo0o() {
        return rewindTitleResId;
    }

    public int OooooO0() {
        return rewind10TitleResId;
    }

    public int OooooOO() {
        return rewind30TitleResId;
    }

    /** The app's provider of custom notification actions, or null when it uses the fixed list. */
    public o000OO oo000o() {
        // Without a binder, the fixed action list applies.
        if (notificationActionsProvider == null) {
            return null;
        }
        // In the provider's own process, the Binder returns the local object registered under this
        // descriptor. The string must equal the one the provider's stub registers.
        android.os.IInterface local = notificationActionsProvider.queryLocalInterface("com.google.android.gms.cast.framework.media.INotificationActionsProvider");
        // Across processes there is no local object, so calls go through the o0000O0O proxy over
        // the binder.
        return local instanceof o000OO ? (o000OO) local : new o0000O0O(notificationActionsProvider);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Everything written between here and OooO0O0 is framed by this start position.
        int start = SafeParcelWriter.OooO00o(parcel);
        // Ids 2 to 35 follow field order. CREATOR must read each value under the same id, or it
        // lands in the wrong field.
        SafeParcelWriter.writeStringList(parcel, 2, actions, false);
        SafeParcelWriter.writeIntArray(parcel, 3, compatActionIndices, false);
        SafeParcelWriter.writeLong(parcel, 4, skipStepMs);
        SafeParcelWriter.writeString(parcel, 5, targetActivityClassName, false);
        SafeParcelWriter.writeInt(parcel, 6, smallIconDrawableResId);
        SafeParcelWriter.writeInt(parcel, 7, stopLiveStreamDrawableResId);
        SafeParcelWriter.writeInt(parcel, 8, pauseDrawableResId);
        SafeParcelWriter.writeInt(parcel, 9, playDrawableResId);
        SafeParcelWriter.writeInt(parcel, 10, skipNextDrawableResId);
        SafeParcelWriter.writeInt(parcel, 11, skipPrevDrawableResId);
        SafeParcelWriter.writeInt(parcel, 12, forwardDrawableResId);
        SafeParcelWriter.writeInt(parcel, 13, forward10DrawableResId);
        SafeParcelWriter.writeInt(parcel, 14, forward30DrawableResId);
        SafeParcelWriter.writeInt(parcel, 15, rewindDrawableResId);
        SafeParcelWriter.writeInt(parcel, 16, rewind10DrawableResId);
        SafeParcelWriter.writeInt(parcel, 17, rewind30DrawableResId);
        SafeParcelWriter.writeInt(parcel, 18, disconnectDrawableResId);
        SafeParcelWriter.writeInt(parcel, 19, imageSizeDimenResId);
        SafeParcelWriter.writeInt(parcel, 20, castingToDeviceStringResId);
        SafeParcelWriter.writeInt(parcel, 21, stopLiveStreamTitleResId);
        SafeParcelWriter.writeInt(parcel, 22, pauseTitleResId);
        SafeParcelWriter.writeInt(parcel, 23, playTitleResId);
        SafeParcelWriter.writeInt(parcel, 24, skipNextTitleResId);
        SafeParcelWriter.writeInt(parcel, 25, skipPrevTitleResId);
        SafeParcelWriter.writeInt(parcel, 26, forwardTitleResId);
        SafeParcelWriter.writeInt(parcel, 27, forward10TitleResId);
        SafeParcelWriter.writeInt(parcel, 28, forward30TitleResId);
        SafeParcelWriter.writeInt(parcel, 29, rewindTitleResId);
        SafeParcelWriter.writeInt(parcel, 30, rewind10TitleResId);
        SafeParcelWriter.writeInt(parcel, 31, rewind30TitleResId);
        SafeParcelWriter.writeInt(parcel, 32, disconnectTitleResId);
        // The provider binder itself is written, so the receiving side can call back into the
        // app's process.
        SafeParcelWriter.writeIBinder(parcel, 33, notificationActionsProvider, false);
        SafeParcelWriter.writeBoolean(parcel, 34, skipToPrevSlotReserved);
        SafeParcelWriter.writeBoolean(parcel, 35, skipToNextSlotReserved);
        // Closes the frame opened by OooO00o; skipping it leaves the header without its size.
        SafeParcelWriter.OooO0O0(parcel, start);
    }
}
