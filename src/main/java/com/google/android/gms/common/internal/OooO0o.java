/*
 * Lets a subclass implement BaseGmsClient through short method names. In each hook pair, the
 * BaseGmsClient override calls the short name, and the short name, where it has a body, calls the
 * super implementation rather than the override. The call chain therefore ends in BaseGmsClient,
 * and a subclass can override the short name alone without recursion. The nested interfaces do the
 * same for connection, failure and progress callbacks through default methods, and the remaining
 * public methods forward to BaseGmsClient ones.
 */
package com.google.android.gms.common.internal;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;

import java.util.Set;

/**
 * {@link BaseGmsClient} under the copy's names: subclasses override the obfuscated hooks
 * (OooOOOo = createServiceInterface, OooOoo = getServiceDescriptor, OooOooO = getStartServiceAction,
 * OooOOoo = getRequiredFeatures, OooOo = createServiceBundle, OooOO0 = getMinApkVersion,
 * Oooo00O = supportsDynamicLookup, Oooo = usesClientTelemetry), and the client methods of
 * {@link com.google.android.gms.common.api.OooO00o.OooOO0} map onto the public ones.
 */
public abstract class OooO0o<T extends IInterface> extends BaseGmsClient<T> {

    protected OooO0o(@NonNull Context context, @NonNull Looper looper, @NonNull GmsClientSupervisor supervisor,
                     @NonNull com.google.android.gms.common.OooO0O0_2 apiAvailability, int clientVersion,
                     @Nullable OooO00o connectionCallbacks, @Nullable OooO0O0_2 connectionFailedListener,
                     @Nullable String clientName) {
        super(context, looper, supervisor, apiAvailability, clientVersion, connectionCallbacks,
                connectionFailedListener, clientName);
    }

    /** ConnectionCallbacks under the copy's names. */
    public interface OooO00o extends ConnectionCallbacks {
        /**
         * Implementers supply only this and OooOo; the default onConnectionSuspended and
         * onConnected below forward to them.
         */
        void OooOOoo(int cause);

        void OooOo(@Nullable Bundle connectionHint);

        @Override
        default void onConnectionSuspended(int cause) {
            OooOOoo(cause);
        }

        @Override
        default void onConnected(@Nullable Bundle connectionHint) {
            OooOo(connectionHint);
        }
    }

    /** OnConnectionFailedListener under the copy's name. */
    public interface OooO0O0_2 extends OnConnectionFailedListener {
        void OooOo0(@NonNull ConnectionResult result);

        @Override
        default void onConnectionFailed(@NonNull ConnectionResult error) {
            OooOo0(error);
        }
    }

    /** The callbacks told how connecting goes. */
    public interface OooO0OO_2 extends OnConnectionProgressCallback {
        void OooO00o(@NonNull ConnectionResult result);

        @Override
        default void onConnectionProgress(@NonNull ConnectionResult connectionResult) {
            OooO00o(connectionResult);
        }
    }

    /** Told when the user's sign-out was handled. */
    public interface OooO {
        void OooO00o();
    }

    @NonNull
    public final T OooOoo0() {
        return getService();
    }

    /** Moves the client to the given state (see BaseGmsClient.setState). */
    static void OoooOo0(OooO0o client, int state, Object service) {
        BaseGmsClient.resetState(client, state, null);
    }

    protected abstract T OooOOOo(@NonNull IBinder binder);

    @NonNull
    protected abstract String OooOoo();

    @NonNull
    protected abstract String OooOooO();

    @Nullable
    @Override
    protected T createServiceInterface(@NonNull IBinder serviceBinder) {
        return OooOOOo(serviceBinder);
    }

    @NonNull
    @Override
    protected String getServiceDescriptor() {
        return OooOoo();
    }

    @NonNull
    @Override
    protected String getStartServiceAction() {
        return OooOooO();
    }

    @NonNull
    public Feature[] OooOOoo() {
        // Calls super rather than getRequiredFeatures, which is overridden to call back here;
        // calling the override would recurse without end.
        return super.getRequiredFeatures();
    }

    @NonNull
    @Override
    public Feature[] getRequiredFeatures() {
        // Dispatches to OooOOoo so that a subclass override of the short name takes effect.
        return OooOOoo();
    }

    @NonNull
    protected Bundle OooOo() {
        // Same pattern as OooOOoo: the super call ends the chain.
        return super.createServiceBundle();
    }

    @NonNull
    @Override
    protected Bundle createServiceBundle() {
        return OooOo();
    }

    public int OooOO0() {
        // Super call here as well, so a subclass may override either OooOO0 or getMinApkVersion
        // without a loop.
        return super.getMinApkVersion();
    }

    @Override
    public int getMinApkVersion() {
        return OooOO0();
    }

    protected boolean Oooo00O() {
        return super.supportsDynamicLookup();
    }

    @Override
    protected boolean supportsDynamicLookup() {
        return Oooo00O();
    }

    public boolean Oooo() {
        return super.usesClientTelemetry();
    }

    @Override
    protected boolean usesClientTelemetry() {
        return Oooo();
    }

    /**
     * Forwards to getRemoteService; both accessor and scopes may be null.
     */
    public void OooO0O0(@Nullable OooOOO accessor, @Nullable Set<Scope> scopes) {
        getRemoteService(accessor, scopes);
    }

    public void OooO0OO(@NonNull String reason) {
        resetWithOverride(reason);
    }

    /**
     * Constant false, with no client state consulted.
     */
    public boolean OooO0Oo() {
        return false;
    }

    public void OooO0o(@NonNull OooO0OO_2 callbacks) {
        connect(callbacks);
    }

    @NonNull
    public String OooO0o0() {
        return getServicePackageName();
    }

    public void OooO0oO(@NonNull OooO callback) {
        // Invokes the callback at once on the calling thread; no other work is done before it.
        callback.OooO00o();
    }

    public boolean OooO0oo() {
        return requiresGooglePlayServices();
    }

    @Nullable
    public Feature[] OooOO0O() {
        return getAvailableFeatures();
    }

    @Nullable
    public String OooOO0o() {
        return getOverrideAction();
    }

    /**
     * Constant false, like OooO0Oo.
     */
    public boolean OooOOO0() {
        return false;
    }
}
