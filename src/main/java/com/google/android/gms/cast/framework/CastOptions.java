/*
 * Holds the options the Cast framework is set up with: the receiver application id, launch and
 * media options, and a set of flags. They are written to a Parcel under field ids 2 to 16 and read
 * back by o0000O. The Builder lets callers set four of the options and fills in fixed values for
 * all the rest when build is called. Getters expose the receiver id, the launch options, the media
 * options and the output switcher flag.
 */
package com.google.android.gms.cast.framework;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.cast.LaunchOptions;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.util.ArrayList;
import java.util.List;

/** The options the app gives the Cast framework through its OptionsProvider. */
public class CastOptions implements Parcelable {

    public static final Parcelable.Creator<CastOptions> CREATOR = new o0000O();

    String receiverApplicationId;
    List<String> supportedNamespaces;
    boolean stopReceiverApplicationWhenEndingSession;
    LaunchOptions launchOptions;
    boolean resumeSavedSession;
    CastMediaOptions castMediaOptions;
    boolean enableReconnectionService;
    /**
     * Written under id 9; Builder.build always sets it to 0.05.
     */
    double volumeDeltaBeforeIceCreamSandwich;
    boolean enableIpv6Support;
    boolean outputSwitcherEnabled;
    boolean transferToLocalEnabled;
    List<String> routeFilters;
    boolean remoteToLocalEnabled;
    int sessionTransferFlags;
    boolean castConnectEnabled;

    public CastOptions(String receiverApplicationId, List<String> supportedNamespaces, boolean stopReceiverApplicationWhenEndingSession, LaunchOptions launchOptions, boolean resumeSavedSession, CastMediaOptions castMediaOptions, boolean enableReconnectionService, double volumeDeltaBeforeIceCreamSandwich, boolean enableIpv6Support, boolean outputSwitcherEnabled, boolean transferToLocalEnabled, List<String> routeFilters, boolean remoteToLocalEnabled, int sessionTransferFlags, boolean castConnectEnabled) {
        this.receiverApplicationId = receiverApplicationId;
        this.supportedNamespaces = supportedNamespaces;
        this.stopReceiverApplicationWhenEndingSession = stopReceiverApplicationWhenEndingSession;
        this.launchOptions = launchOptions;
        this.resumeSavedSession = resumeSavedSession;
        this.castMediaOptions = castMediaOptions;
        this.enableReconnectionService = enableReconnectionService;
        this.volumeDeltaBeforeIceCreamSandwich = volumeDeltaBeforeIceCreamSandwich;
        this.enableIpv6Support = enableIpv6Support;
        this.outputSwitcherEnabled = outputSwitcherEnabled;
        this.transferToLocalEnabled = transferToLocalEnabled;
        this.routeFilters = routeFilters;
        this.remoteToLocalEnabled = remoteToLocalEnabled;
        this.sessionTransferFlags = sessionTransferFlags;
        this.castConnectEnabled = castConnectEnabled;
    }

    public String getReceiverApplicationId() {
        return receiverApplicationId;
    }

    public LaunchOptions getLaunchOptions() {
        return launchOptions;
    }

    /** The media options, or null when media control is off. */
    public CastMediaOptions OooOO0o() {
        // Builder starts from a CastMediaOptions built with defaults, so this is null only when
        // null was given to the setter or passed straight to the constructor.
        return castMediaOptions;
    }

    /** Whether the output switcher (session transfer between devices) is on. */
    public boolean Oooo0O0() {
        // Builder.build always passes false here, so only a direct constructor call can turn this
        // flag on.
        return outputSwitcherEnabled;
    }

    public static final class Builder {
        /**
         * Has no default, so build passes null as the receiver id when setReceiverApplicationId
         * was never called.
         */
        private String receiverApplicationId;
        /**
         * Default launch and media options are built when the Builder is created, so build passes
         * null for them only if a setter was given null.
         */
        private LaunchOptions launchOptions = new LaunchOptions.Builder().build();
        private CastMediaOptions castMediaOptions = new CastMediaOptions.Builder().build();
        private boolean stopReceiverApplicationWhenEndingSession;

        public Builder setReceiverApplicationId(String receiverApplicationId) {
            this.receiverApplicationId = receiverApplicationId;
            return this;
        }

        public Builder setLaunchOptions(LaunchOptions launchOptions) {
            this.launchOptions = launchOptions;
            return this;
        }

        public Builder setCastMediaOptions(CastMediaOptions castMediaOptions) {
            this.castMediaOptions = castMediaOptions;
            return this;
        }

        public Builder setStopReceiverApplicationWhenEndingSession(boolean stop) {
            this.stopReceiverApplicationWhenEndingSession = stop;
            return this;
        }

        public CastOptions build() {
            // Arguments follow the constructor's order: new empty lists for namespaces and route
            // filters, resumeSavedSession and enableReconnectionService true, a volume delta of
            // 0.05, and false for the IPv6, output switcher, transfer-to-local and remote-to-local
            // flags. Transfer flags are 0 and Cast Connect is false. Each build makes new lists,
            // so two built options never share one.
            return new CastOptions(receiverApplicationId, new ArrayList<String>(), stopReceiverApplicationWhenEndingSession, launchOptions,
                    true, castMediaOptions, true, 0.05, false, false, false, new ArrayList<String>(), false, 0, false);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Ids 2 to 16 follow constructor order and must match those that the o0000O creator reads.
        int start = SafeParcelWriter.OooO00o(parcel);
        SafeParcelWriter.writeString(parcel, 2, receiverApplicationId, false);
        SafeParcelWriter.writeStringList(parcel, 3, supportedNamespaces, false);
        SafeParcelWriter.writeBoolean(parcel, 4, stopReceiverApplicationWhenEndingSession);
        SafeParcelWriter.writeParcelable(parcel, 5, launchOptions, flags, false);
        SafeParcelWriter.writeBoolean(parcel, 6, resumeSavedSession);
        SafeParcelWriter.writeParcelable(parcel, 7, castMediaOptions, flags, false);
        SafeParcelWriter.writeBoolean(parcel, 8, enableReconnectionService);
        SafeParcelWriter.writeDouble(parcel, 9, volumeDeltaBeforeIceCreamSandwich);
        SafeParcelWriter.writeBoolean(parcel, 10, enableIpv6Support);
        SafeParcelWriter.writeBoolean(parcel, 11, outputSwitcherEnabled);
        SafeParcelWriter.writeBoolean(parcel, 12, transferToLocalEnabled);
        SafeParcelWriter.writeStringList(parcel, 13, routeFilters, false);
        SafeParcelWriter.writeBoolean(parcel, 14, remoteToLocalEnabled);
        SafeParcelWriter.writeInt(parcel, 15, sessionTransferFlags);
        SafeParcelWriter.writeBoolean(parcel, 16, castConnectEnabled);
        SafeParcelWriter.OooO0O0(parcel, start);
    }
}
