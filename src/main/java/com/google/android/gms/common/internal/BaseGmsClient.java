/*
 * Drives the lifecycle of a connection to a bound remote service. connect() moves the state to
 * connecting, and setState then binds through the shared GmsClientSupervisor with a fresh o000OO0O
 * callback. Handler messages and static helpers later move the state on to connected (4) or back
 * to disconnected (1). Once a service broker is set, getRemoteService builds a GetServiceRequest
 * from the client's scopes, account and features and sends it through the broker. Two locks split
 * the shared state: stateLock guards the state number, the service interface and the bind
 * callback, and serviceBrokerLock guards the broker. connectionSequence is stamped onto messages
 * and callbacks so that work started for an earlier connection can be told apart from the current
 * one.
 */
package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.content.Context;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.concurrent.GuardedBy;

public abstract class BaseGmsClient<T extends IInterface> {

    /**
     * Passed along with every service request.
     */
    @Nullable
    private volatile String callingPackage;

    /**
     * @return the action used to bind to the remote service
     */
    @NonNull
    protected abstract String getStartServiceAction();

    /**
     * @return the package that hosts the remote service
     */
    @NonNull
    protected String getServicePackage() {
        // Default host package, used only on the non-local bind path in setState; subclasses
        // override this to bind elsewhere.
        return "com.google.android.gms";
    }

    @NonNull
    public static final String[] SERVICE_NAMES = {"service_esmobile", "service_googleme"};
    /**
     * Empty features.
     */
    private static final Feature[] EMPTY_FEATURES = new Feature[0];

    @NonNull
    private final Context context;
    @NonNull
    private final Looper looper;
    @NonNull
    private final GmsClientSupervisor supervisor;
    private final com.google.android.gms.common.OooO0O0_2 apiAvailability;
    /**
     * Package-visible so that helper classes can post to it. The constructor creates it as an
     * o000O00O on the given looper, so every message runs on that looper's thread.
     */
    final Handler handler;
    private final Object stateLock;
    private final Object serviceBrokerLock;
    @Nullable
    private final ConnectionCallbacks connectionCallbacks;
    @Nullable
    private final OnConnectionFailedListener connectionFailedListener;

    /**
     * Raw list of o000O0 entries. disconnect calls OooO0Oo() on each entry under the list's own
     * monitor and then clears the list, and other classes reach it through getPendingCallbacks.
     */
    private final ArrayList pendingCallbacks;
    /**
     * Incremented on every disconnect; handler messages and callbacks carry the current value.
     */
    @NonNull
    protected AtomicInteger connectionSequence;

    /**
     * Sent as the client version field of every GetServiceRequest.
     */
    private final int clientVersion;
    /**
     * Set only by applyConnectionResponse. It is volatile because getAvailableFeatures and
     * getTelemetryConfiguration read it without a lock, and both return null until it is set.
     */
    @Nullable
    private volatile zzj currentResponse;

    /**
     * 1: disconnected, 2: connecting, 3: connecting through the local start action,
     * 4: connected, 5: the remote service died.
     */
    @GuardedBy("mLock")
    private int connectionState = 1;

    /**
     * Written only through setConnectionResult and read only through getConnectionResult.
     */
    @Nullable
    private ConnectionResult connectionResult = null;
    /**
     * Set by sendStatusMessage while in state 3. Once it is true, isServicePresent returns false.
     * No lock guards it.
     */
    private boolean dynamicLookupUsed = false;

    /**
     * The service interface while connected.
     */
    @Nullable
    @GuardedBy("mLock")
    private IInterface service;
    /**
     * Set by setServiceBroker and cleared by disconnect. getRemoteService sends a request only
     * while it is non-null.
     */
    @Nullable
    @GuardedBy("mServiceBrokerLock")
    private IGmsServiceBroker serviceBroker;
    /**
     * The ServiceConnection handed to the supervisor on bind. The same object must be passed to
     * unbind, so it is kept until state 1 unbinds it.
     */
    @GuardedBy("mLock")
    @Nullable
    private o000OO0O currentConnectionCallback;

    /**
     * Set by resetWithOverride and only read back through getOverrideAction.
     */
    @Nullable
    private volatile String overrideAction = null;
    /**
     * The last bind target (package, action, version and flags). It is replaced on each connect
     * and read again on unbind and by getServicePackageName.
     */
    o00O00o0 currentConnection = null;
    /**
     * These fields are filled by onServiceAttached, recordSuspension and recordConnectionFailure,
     * with times in milliseconds from System.currentTimeMillis.
     */
    private long lastSuspendedTime;
    private int lastSuspendedCause;
    private long lastConnectedTime;
    private int lastFailedStatusCode;
    private long lastFailedTime;
    /**
     * The callbacks to deliver connection progress to the client.
     */
    @NonNull
    protected OnConnectionProgressCallback connectionProgressCallbacks;

    @Nullable
    protected String getLocalStartServiceAction() {
        return null;
    }

    @NonNull
    protected abstract String getServiceDescriptor();

    public boolean requiresGooglePlayServices() {
        return true;
    }

    /**
     * When this is true, getRemoteService flags the request and applyConnectionResponse forwards
     * the telemetry configuration.
     */
    public boolean isClientTelemetryEnabled() {
        return false;
    }

    @NonNull
    public Feature[] getRequiredFeatures() {
        return EMPTY_FEATURES;
    }

    public int getClientVersion() {
        return clientVersion;
    }

    public int getMinApkVersion() {
        // Compared against fixed thresholds: supportsDynamicLookup needs at least 211700000, and
        // setState refuses a dynamic-lookup bind below 17895000.
        return com.google.android.gms.common.OooO0O0_2.OooO00o_4;
    }

    /**
     * Posts message 7 with statusCode as arg1 and an o000O carrying code. Callers pass the current
     * connectionSequence as statusCode, for example sendErrorMessage(16, null, seq) when a bind
     * fails.
     */
    protected final void sendErrorMessage(int code, @Nullable Bundle serviceBrokerBinderBundle, int statusCode) {
        handler.sendMessage(handler.obtainMessage(7, statusCode, -1, new o000O(this, code, null)));
    }

    /**
     * Posts message 6 carrying the current sequence and the given cause. getRemoteService sends
     * cause 3 when the broker's process has died.
     */
    public void sendDisconnectMessage(int clientName) {
        handler.sendMessage(handler.obtainMessage(6, connectionSequence.get(), clientName));
    }

    protected void postInitComplete(
            int clientName, @Nullable IBinder serviceBinder, @Nullable Bundle bundle, int statusCode) {
        // getRemoteService uses this with code 8 and the current sequence when a remote or runtime
        // failure occurs.
        handler.sendMessage(handler.obtainMessage(1, statusCode, -1,
                new o000O0O0(this, clientName, serviceBinder, bundle)));
    }

    protected BaseGmsClient(@NonNull Context context, @NonNull Looper looper, @NonNull GmsClientSupervisor supervisor,
                            @NonNull com.google.android.gms.common.OooO0O0_2 apiAvailability, int clientVersion,
                            @Nullable ConnectionCallbacks connectionCallbacks,
                            @Nullable OnConnectionFailedListener connectionFailedListener,
                            @Nullable String clientName) {
        this.pendingCallbacks = new ArrayList<>();
        this.connectionSequence = new AtomicInteger(0);
        this.stateLock = new Object();
        this.serviceBrokerLock = new Object();

        Preconditions.checkNotNull(context, "Context must not be null");
        this.context = context;
        Preconditions.checkNotNull(looper, "Looper must not be null");
        this.looper = looper;
        Preconditions.checkNotNull(supervisor, "Supervisor must not be null");
        this.supervisor = supervisor;
        Preconditions.checkNotNull(apiAvailability, "API availability must not be null");
        this.apiAvailability = apiAvailability;
        // Every message that the methods below post is handled on this looper's thread, not on the
        // caller's.
        this.handler = new o000O00O(this, looper);
        this.clientVersion = clientVersion;
        this.connectionCallbacks = connectionCallbacks;
        this.connectionFailedListener = connectionFailedListener;
        this.clientName = clientName;
    }

    /**
     * Label used when binding; falls back to the context's class name.
     */
    @Nullable
    private final String clientName;

    protected final void checkConnected() {
        if (!isConnected()) {
            throw new IllegalStateException(
                    "Not connected. Call connect() and wait for onConnected() to be called.");
        }
    }

    @Nullable
    public Account getAccount() {
        return null;
    }

    /**
     * Wraps the bound binder into the service interface.
     */
    @Nullable
    protected abstract T createServiceInterface(@NonNull IBinder serviceBinder);

    @NonNull
    protected Bundle createServiceBundle() {
        return new Bundle();
    }

    @NonNull
    protected Set<Scope> getScopes() {
        return Collections.emptySet();
    }

    protected boolean usesClientTelemetry() {
        return false;
    }

    /**
     * Static accessors like this one give helper classes in the same package access to private
     * fields.
     */
    static void setConnectionResult(BaseGmsClient baseGmsClient, ConnectionResult result) {
        baseGmsClient.connectionResult = result;
    }

    @NonNull
    public final T getService() {
        T service;
        // Under stateLock, state 5 throws DeadObjectException, any other state but 4 throws
        // IllegalStateException, and state 4 with a null service fails checkNotNull.
        synchronized (stateLock) {
            if (connectionState == 5) {
                // rethrow never returns. The outer throw only gives the statement a form that Java
                // accepts, which lets a checked exception escape undeclared.
                throw rethrow(new DeadObjectException());
            }

            checkConnected();
            Preconditions.checkNotNull(this.service,
                    "Client is connected but service is null");
            service = (T) this.service;
        }
        return service;
    }

    @CallSuper
    protected void onServiceAttached(@NonNull T service) {
        // Overrides must call super so that the connect time is recorded. setState calls this on
        // entering state 4 while it holds stateLock.
        lastConnectedTime = System.currentTimeMillis();
    }

    /**
     * Posts a state change message; while connecting through the local start action
     * the dynamic lookup is marked as used.
     */
    static void sendStatusMessage(BaseGmsClient baseGmsClient, int cause) {
        int connectionState;
        synchronized (baseGmsClient.stateLock) {
            connectionState = baseGmsClient.connectionState;
        }

        int message;

        // The state is read under the lock, but the flag write and the message post happen outside
        // it. Example: in state 3 this posts message 5 with the current sequence and arg2 16; in
        // any other state it posts message 4.
        if (connectionState == 3) {
            baseGmsClient.dynamicLookupUsed = true;
            message = 5;
        } else {
            message = 4;
        }

        Handler handler = baseGmsClient.handler;
        handler.sendMessage(handler.obtainMessage(message, baseGmsClient.connectionSequence.get(), 16));
    }

    /**
     * Moves to the given state; a service must be passed exactly when the state is connected (4).
     * Unbinds on disconnect and binds anew when connecting.
     */
    private void setState(int connectionState, @Nullable IInterface service) {
        // Example: setState(4, null) or setState(1, svc) fails this check with
        // IllegalArgumentException before any state changes.
        Preconditions.checkArgument((connectionState == 4) == (service != null));

        synchronized (stateLock) {
            // State and service are written before the switch, so any bind or unbind below already
            // sees the new values.
            this.connectionState = connectionState;
            this.service = service;
            switch (connectionState) {
                case 1:
                    // Unbinds only if a bind callback exists. The callback is then dropped, so a
                    // second disconnect does not unbind again.
                    if (this.currentConnectionCallback != null) {
                        String action = this.currentConnection.OooO0OO();
                        Preconditions.checkNotNull(action);
                        this.supervisor.unbindService(
                                action,
                                this.currentConnection.OooO0O0(),
                                currentConnection.OooO00o(),
                                this.currentConnectionCallback,
                                getClientName(),
                                currentConnection.OooO0Oo());
                        this.currentConnectionCallback = null;
                    }
                    break;

                case 2:
                case 3:
                    // A leftover bind from an earlier connect is unbound first and the sequence is
                    // bumped, so the late callbacks of that bind carry a stale number.
                    if (this.currentConnectionCallback != null && this.currentConnection != null) {
                        Log.e("GmsClient",
                                "Calling connect() while still connected, missing disconnect() for "
                                        + this.currentConnection.OooO0OO()
                                        + " on "
                                        + this.currentConnection.OooO0O0());

                        String action = this.currentConnection.OooO0OO();
                        Preconditions.checkNotNull(action);
                        this.supervisor.unbindService(
                                action
                                , this.currentConnection.OooO0O0()
                                , this.currentConnection.OooO00o()
                                , this.currentConnectionCallback
                                , getClientName()
                                , this.currentConnection.OooO0Oo());

                        this.connectionSequence.incrementAndGet();
                    }

                    // The new callback captures the sequence after any bump above.
                    o000OO0O connectionCallback = new o000OO0O(this, connectionSequence.get());
                    this.currentConnectionCallback = connectionCallback;

                    // The local path applies to state 3 with a local action and binds inside this
                    // app's own package. Otherwise the service package and action are used, with
                    // the dynamic-lookup flag set by supportsDynamicLookup.
                    if (this.connectionState == 3
                            && getLocalStartServiceAction() != null) {
                        this.currentConnection = new o00O00o0(context.getPackageName(),
                                getLocalStartServiceAction(),
                                true,
                                GmsClientSupervisor.getVersion(),
                                false);
                    } else {
                        this.currentConnection = new o00O00o0(getServicePackage(),
                                getStartServiceAction(),
                                false,
                                GmsClientSupervisor.getVersion(),
                                supportsDynamicLookup());
                    }

                    // The dynamic-lookup flag can only be true on the non-local path. With the
                    // default thresholds, supportsDynamicLookup is already false below 211700000,
                    // so this throw needs an override of one of those methods.
                    if (this.currentConnection.OooO0Oo() && getMinApkVersion() < 17895000) {
                        throw new IllegalStateException("Internal Error, the minimum apk version of this BaseGmsClient is too low to support dynamic lookup. Start service action: "
                                .concat(String.valueOf(this.currentConnection.OooO0OO())));
                    }

                    String action = this.currentConnection.OooO0OO();
                    Preconditions.checkNotNull(action);
                    boolean isBound = this.supervisor.bind(
                            new o00oOoo(
                                    action,
                                    this.currentConnection.OooO0O0(),
                                    this.currentConnection.OooO00o(),
                                    this.currentConnection.OooO0Oo()),
                            connectionCallback,
                            getClientName()
                            , getExecutor());

                    // A failed bind leaves the state as connecting and reports error 16 through
                    // the handler instead of throwing.
                    if (!isBound) {
                        Log.w("GmsClient"
                                , "unable to connect to service: "
                                        + this.currentConnection.OooO0OO()
                                        + " on "
                                        + this.currentConnection.OooO0O0());

                        sendErrorMessage(16, null, this.connectionSequence.get());
                    }

                    break;

                case 4:
                    Preconditions.checkNotNull(service);
                    // Unchecked cast, so the caller must pass an instance of T.
                    onServiceAttached((T) service);
                    break;

                default:
                    break;
            }
        }
    }

    public boolean usesAccountFromService() {
        return false;
    }

    @Nullable
    public Bundle getExtraArgs() {
        return null;
    }

    @Nullable
    protected Executor getExecutor() {
        return null;
    }

    @Nullable
    public final Feature[] getAvailableFeatures() {
        // Reads the volatile field once into a local, so the null check and the access see the
        // same object.
        zzj response = this.currentResponse;
        if (response == null) {
            return null;
        }
        return response.OooOO0o;
    }

    @Nullable
    public ConnectionTelemetryConfiguration getTelemetryConfiguration() {
        zzj response = this.currentResponse;
        if (response == null) {
            return null;
        }
        return response.OooOOO;
    }

    /**
     * Stores the given text and disconnects.
     */
    public void resetWithOverride(@NonNull String dividedPrefixFloor) {
        // The field is written before disconnect() runs.
        this.overrideAction = dividedPrefixFloor;
        disconnect();
    }

    public void disconnect() {
        // Bumping the sequence first makes any in-flight message or callback for the old
        // connection stale before teardown starts.
        this.connectionSequence.incrementAndGet();

        synchronized (this.pendingCallbacks) {
            int size = this.pendingCallbacks.size();
            for (int i = 0; i < size; i++) {
                o000O0 listener = (o000O0) this.pendingCallbacks.get(i);
                // Each pending entry is notified through OooO0Oo() before the list is cleared.
                listener.OooO0Oo();
            }
            this.pendingCallbacks.clear();
        }

        synchronized (this.serviceBrokerLock) {
            // With the broker cleared, a later getRemoteService only logs and sends nothing.
            this.serviceBroker = null;
        }

        // setState(1, null) unbinds the current callback, if there is one.
        setState(1, null);
    }

    @CallSuper
    protected void recordSuspension(int lastConnection) {
        // Overrides must call super, or the cause and time are not recorded.
        this.lastSuspendedCause = lastConnection;
        this.lastSuspendedTime = System.currentTimeMillis();
    }

    @CallSuper
    protected void recordConnectionFailure(@NonNull ConnectionResult failedConnection) {
        this.lastFailedStatusCode = failedConnection.OooOO0o();
        this.lastFailedTime = System.currentTimeMillis();
    }

    /**
     * @return true if a connection response has been received
     */
    public boolean hasConnectionResponse() {
        return this.currentResponse != null;
    }

    public boolean isConnected() {
        synchronized (this.stateLock) {
            return this.connectionState == 4;
        }
    }

    public void invokeCallback(@NonNull ReadyCallback readCallback) {
        // Runs the callback at once on the caller's thread.
        readCallback.onReady();
    }

    public interface ReadyCallback {
        void onReady();
    }

    /**
     * @return the package of the connected service
     */
    @NonNull
    public String getServicePackageName() {
        // Valid only in state 4; any other state throws RuntimeException, even when a bind target
        // exists.
        if (isConnected() && (this.currentConnection != null)) {
            return this.currentConnection.OooO0O0();
        }
        throw new RuntimeException("Failed to connect when checking package");
    }

    public void connect(@NonNull OnConnectionProgressCallback connectionProgressCallbacks) {
        Preconditions.checkNotNull(connectionProgressCallbacks, "Connection progress callbacks cannot be null.");
        // The progress callbacks are stored before setState(2, null) binds, so they are in place
        // before any bind result is posted.
        this.connectionProgressCallbacks = connectionProgressCallbacks;
        setState(2, null);
    }

    public interface OnConnectionProgressCallback {
        void onConnectionProgress(@NonNull ConnectionResult connectionResult);
    }

    public interface ConnectionCallbacks {
        void onConnectionSuspended(int cause);

        void onConnected(@Nullable Bundle connectionHint);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(@NonNull ConnectionResult error);
    }

    /**
     * Requests the service on success, otherwise reports the failure to the listener.
     */
    public class ConnectionProgressAdapter implements OnConnectionProgressCallback {
        @Override
        public final void onConnectionProgress(@NonNull ConnectionResult result) {
            // OooOo00() returning true is the success path, which requests the remote service with
            // no account accessor and the client's scopes. On failure with no listener, the result
            // is dropped.
            if (result.OooOo00()) {
                getRemoteService(null, getScopes());
                return;
            }
            if (connectionFailedListener != null) {
                connectionFailedListener.onConnectionFailed(result);
            }
        }
    }

    @WorkerThread
    public void getRemoteService(@Nullable IAccountAccessor accountAccessor, @NonNull Set<Scope> scopes) {
        // Builds a request from fixed defaults, then overwrites fields with this client's package,
        // bundle, scopes, account and features.
        Bundle beforeRequest = createServiceBundle();
        String callingPackage = this.callingPackage;
        int apiAvailability = com.google.android.gms.common.OooO0O0_2.OooO00o_4;
        Scope[] gmsScopes = GetServiceRequest.OooOO0O;
        Bundle extraArgs = new Bundle();

        Feature[] fResources = GetServiceRequest.OooOO0o;
        Feature[] fRequired = GetServiceRequest.OooOO0o;

        GetServiceRequest gsr = new GetServiceRequest(
                6
                , this.clientVersion
                , apiAvailability
                , null
                , null
                , gmsScopes
                , extraArgs
                , null
                , fResources
                , fRequired
                , true
                , 0
                , false, callingPackage);

        gsr.OooOOOo = this.context.getPackageName();
        gsr.OooOOoo = beforeRequest;

        // Null scopes keep the default scope array from GetServiceRequest.OooOO0O.
        if (scopes != null) {
            gsr.OooOOo = scopes.toArray(new Scope[0]);
        }
        // Clients that require an account always send one: if getAccount() is null, a placeholder
        // named <<default account>> is used, and the accessor's binder is attached when given.
        // Otherwise, clients using the account from the service send getAccount() as it is, which
        // may be null.
        if (requiresAccount()) {
            Account account = getAccount();
            if (account == null) {
                account = new Account("<<default account>>", "com.google");
            }
            gsr.OooOo00 = account;
            if (accountAccessor != null) {
                gsr.OooOOo0 = accountAccessor.asBinder();
            }
        } else if (usesAccountFromService()) {
            gsr.OooOo00 = getAccount();
        }
        gsr.OooOo0 = EMPTY_FEATURES;
        gsr.OooOo0O = getRequiredFeatures();
        if (isClientTelemetryEnabled()) {
            gsr.OooOoO0 = true;
        }
        try {
            // The broker is read and used under serviceBrokerLock, so disconnect cannot clear it
            // during the call. The callback carries the sequence at send time.
            synchronized (this.serviceBrokerLock) {
                IGmsServiceBroker services = this.serviceBroker;
                if (services != null) {
                    services.getService(new o000O0Oo(this, this.connectionSequence.get()), gsr);
                } else {
                    Log.w("GmsClient", "mServiceBroker is null, client disconnected");
                }
            }
        } catch (DeadObjectException e) {
            // DeadObjectException is caught before RemoteException because it is a subclass; it
            // reports disconnect cause 3. SecurityException reaches the caller, and other remote
            // or runtime failures report init code 8.
            Log.w("GmsClient", "IGmsServiceBroker.getService failed", e);
            sendDisconnectMessage(3);
        } catch (SecurityException e) {
            throw e;
        } catch (RemoteException | RuntimeException e) {
            Log.w("GmsClient", "IGmsServiceBroker.getService failed", e);
            this.postInitComplete(8, null, null, this.connectionSequence.get());
        }
    }

    public boolean isConnecting() {
        synchronized (this.stateLock) {
            int connectionState = this.connectionState;
            boolean isConnecting = true;
            // True only for states 2 and 3.
            if (connectionState != 2
                    && connectionState != 3) {
                isConnecting = false;
            }
            return isConnecting;
        }
    }

    protected boolean supportsDynamicLookup() {
        // Example: a minimum version of 211700000 or higher turns dynamic lookup on, and any lower
        // value turns it off.
        return getMinApkVersion() >= 211700000;
    }

    public boolean requiresAccount() {
        return false;
    }

    @NonNull
    protected final String getClientName() {
        String name = this.clientName;
        return name == null ? context.getClass().getName() : name;
    }

    @NonNull
    public final Context getContext() {
        return context;
    }

    @NonNull
    public final Looper getLooper() {
        return looper;
    }

    public void setCallingPackage(@NonNull String callingPackage) {
        this.callingPackage = callingPackage;
    }

    static void applyConnectionResponse(BaseGmsClient baseGmsClient, zzj connection) {

        baseGmsClient.currentResponse = connection;

        // A null telemetry configuration is forwarded as null rather than dereferenced.
        if (baseGmsClient.isClientTelemetryEnabled()) {
            ConnectionTelemetryConfiguration telemetryConfig = connection.OooOOO;
            o0OoOo0.OooO0O0().OooO0OO(telemetryConfig == null ? null : telemetryConfig.OooOo0o());
        }

    }

    /**
     * Changes the state only if the client is currently in {@code state}.
     */
    static boolean setStateIfMatch(BaseGmsClient baseGmsClient, int state, int connectionState, IInterface service) {
        // The check and the transition happen under a single hold of stateLock. setState takes the
        // same lock again, which works because Java monitors are reentrant. Example:
        // setStateIfMatch(c, 2, 4, svc) connects only if the client is still connecting, so a
        // result that arrives after disconnect leaves state 1 untouched.
        synchronized (baseGmsClient.stateLock) {
            if (baseGmsClient.connectionState != state) {
                return false;
            }

            baseGmsClient.setState(connectionState, service);
            return true;
        }
    }

    /**
     * @return true if the service descriptor class can be loaded locally
     */
    static boolean isServicePresent(BaseGmsClient baseGmsClient) {
        boolean isServicePresent = false;
        // All three conditions must hold (dynamic lookup unused, descriptor and local action both
        // non-empty) before loading the descriptor class is tried.
        if (!baseGmsClient.dynamicLookupUsed
                && !TextUtils.isEmpty(baseGmsClient.getServiceDescriptor())
                && !TextUtils.isEmpty(baseGmsClient.getLocalStartServiceAction())) {
            try {
                Class.forName(baseGmsClient.getServiceDescriptor());
                isServicePresent = true;
            } catch (ClassNotFoundException e) {
                // not available locally
            }
        }
        return isServicePresent;
    }

    @Nullable
    public String getOverrideAction() {
        return this.overrideAction;
    }

    static Object getServiceBrokerLock(BaseGmsClient baseGmsClient) {
        return baseGmsClient.serviceBrokerLock;
    }

    static void setServiceBroker(BaseGmsClient baseGmsClient, IGmsServiceBroker serviceBroker) {
        baseGmsClient.serviceBroker = serviceBroker;
    }

    static ArrayList getPendingCallbacks(BaseGmsClient baseGmsClient) {
        return baseGmsClient.pendingCallbacks;
    }

    static void resetState(BaseGmsClient baseGmsClient
            , int i, IInterface service) {
        // Always passes a null service to setState, so asking for state 4 here fails the argument
        // check in setState.
        baseGmsClient.setState(i, null);
    }

    static ConnectionResult getConnectionResult(BaseGmsClient baseGmsClient) {
        return baseGmsClient.connectionResult;
    }

    static ConnectionCallbacks getConnectionCallbacks(BaseGmsClient baseGmsClient) {
        return baseGmsClient.connectionCallbacks;
    }

    static OnConnectionFailedListener getConnectionFailedListener(BaseGmsClient baseGmsClient) {
        return baseGmsClient.connectionFailedListener;
    }

    static boolean isDynamicLookupUsed(BaseGmsClient baseGmsClient) {
        return baseGmsClient.dynamicLookupUsed;
    }

    /**
     * Throws the given exception without declaring it.
     */
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        // The cast to E is erased at run time, so any Throwable, checked or not, propagates
        // without a throws clause. The declared return type lets callers write throw rethrow(...).
        throw (E) thrown;
    }
}
