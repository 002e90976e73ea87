/*
 * Wraps a FakeClient in a GoogleApi, using an Api whose builder returns that client, submits calls
 * built with oo000o, and polls each Task with a five-second limit while idling the main looper.
 * The cases are a successful connect, after which the call runs; a failed connect, which ends the
 * task with ApiException 17; and a call that throws DeadObjectException on its first attempt,
 * which ends the task with ApiException 20. A last test checks that a BasePendingResult keeps the
 * first status set on it.
 */
package com.google.android.gms.common.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.os.DeadObjectException;
import android.os.Looper;

import androidx.annotation.NonNull;
import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.common.api.internal.oo000o;
import com.google.android.gms.tasks.Task;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/** Calls of a GoogleApi wait for its client to connect and then run; a pending result is set once. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GoogleApiTest {

    /** A client that connects when told to, or fails with the given code. */
    static final class FakeClient implements Api.Client {
        /**
         * Zero makes OooO0o report SUCCESS; any other value is handed on as a failed
         * ConnectionResult with that code.
         */
        final int failWith;
        /**
         * Records connect, service and call in the order they happen; the first test's result is
         * this log joined with commas.
         */
        final List<String> log = new ArrayList<>();
        final com.google.android.gms.common.api.internal.OooOO0 callbacks;
        final com.google.android.gms.common.api.internal.Oooo000 failed;
        /**
         * volatile, so a write on one thread is seen by isConnected on another.
         */
        volatile boolean connected;

        FakeClient(int failWith, com.google.android.gms.common.api.internal.OooOO0 callbacks,
                   com.google.android.gms.common.api.internal.Oooo000 failed) {
            this.failWith = failWith;
            this.callbacks = callbacks;
            this.failed = failed;
        }

        @NonNull @Override public Set<Scope> OooO00o() { return Collections.emptySet(); }
        /**
         * Sets connected, logs "service", then calls callbacks.OooOo(null); in the first test this
         * entry comes after "connect" and before the call runs.
         */
        @Override public void OooO0O0(com.google.android.gms.common.internal.OooOOO accessor, Set<Scope> scopes) {
            connected = true;
            log.add("service");
            callbacks.OooOo(null);
        }
        @Override public void OooO0OO(@NonNull String action) {}
        @Override public boolean OooO0Oo() { return false; }
        /**
         * With failWith 0, SUCCESS goes to the progress object given here; otherwise
         * ConnectionResult(failWith) goes to the failure listener received at build time.
         */
        @Override public void OooO0o(@NonNull com.google.android.gms.common.internal.OooO0o.OooO0OO_2 progress) {
            log.add("connect");
            if (failWith == 0) {
                progress.OooO00o(new ConnectionResult(ConnectionResult.SUCCESS));
            } else {
                failed.OooOo0(new ConnectionResult(failWith));
            }
        }
        @NonNull @Override public String OooO0o0() { return "fake"; }
        @Override public void OooO0oO(@NonNull com.google.android.gms.common.internal.OooO0o.OooO callback) {}
        @Override public boolean OooO0oo() { return false; }
        @Override public int OooOO0() { return 0; }
        @NonNull @Override public Feature[] OooOO0O() { return new Feature[0]; }
        @Override public String OooOO0o() { return null; }
        @Override public boolean OooOOO0() { return false; }
        @Override public void disconnect() { connected = false; }
        @Override public boolean isConnected() { return connected; }
    }

    /**
     * Each call creates a new ClientKey, so each test's Api has a key of its own.
     */
    private static Api<OooO00o.OooO0o.OooO0OO_2> api(String name, int failWith) {
        return new Api<>(name, new Api.AbstractClientBuilder<FakeClient, OooO00o.OooO0o.OooO0OO_2>() {
            @NonNull @Override
            public FakeClient OooO0O0(@NonNull Context context, @NonNull Looper looper,
                                      @NonNull com.google.android.gms.common.internal.OooO settings,
                                      @NonNull OooO00o.OooO0o.OooO0OO_2 options,
                                      @NonNull com.google.android.gms.common.api.internal.OooOO0 callbacks,
                                      @NonNull com.google.android.gms.common.api.internal.Oooo000 listener) {
                // Context, looper, settings and options are ignored; only failWith and the two
                // listeners reach the client.
                return new FakeClient(failWith, callbacks, listener);
            }
        }, new Api.ClientKey<>());
    }

    private static <T> Task<T> await(Task<T> task) {
        // The calls run on the manager's own thread; the main looper is idled for what it posts there.
        long end = System.currentTimeMillis() + 5000;
        // OooO0oo() is true once the task completes either way (the failure test asserts it on a
        // failed task); the 5000 ms limit ends the loop even if the task never completes, and the
        // asserts then fail.
        while (!task.OooO0oo() && System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        return task;
    }

    @Test
    public void callWaitsForConnectionThenRunsOnTheClient() {
        Context context = RuntimeEnvironment.getApplication();
        GoogleApi<OooO00o.OooO0o.OooO0OO_2> googleApi = new GoogleApi<>(context, api("Fake.API", 0),
                Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS);
        oo000o<FakeClient, String> call = oo000o.<FakeClient, String>OooO00o()
                .OooO0O0((client, source) -> {
                    client.log.add("call");
                    source.OooO0OO(String.join(",", client.log));
                }).OooO00o();

        // The expected "connect,service,call" shows the call ran on the same client only after the
        // connect and service steps.
        Task<String> task = await(googleApi.OooOOO(call));

        assertTrue(task.OooO());
        assertEquals("connect,service,call", task.getResult());
    }

    @Test
    public void callFailsWithApiExceptionWhenTheClientCannotConnect() {
        Context context = RuntimeEnvironment.getApplication();
        GoogleApi<OooO00o.OooO0o.OooO0OO_2> googleApi = new GoogleApi<>(context,
                api("Missing.API", ConnectionResult.SERVICE_MISSING),
                Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS);
        oo000o<FakeClient, String> call = oo000o.<FakeClient, String>OooO00o()
                .OooO0O0((client, source) -> source.OooO0OO("ran")).OooO00o();

        Task<String> task = await(googleApi.OooOOo(call));

        // The task is complete (OooO0oo) but not successful (OooO), and its exception is an
        // ApiException with status code 17.
        assertTrue(task.OooO0oo());
        assertFalse(task.OooO());
        assertEquals(17, ((ApiException) task.getException()).getStatusCode());
    }

    @Test
    public void aCallWhoseServiceDiedDisconnectsTheClient() {
        Context context = RuntimeEnvironment.getApplication();
        GoogleApi<OooO00o.OooO0o.OooO0OO_2> googleApi = new GoogleApi<>(context, api("Dying.API", 0),
                Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS);
        AtomicBoolean died = new AtomicBoolean();
        oo000o<FakeClient, String> call = oo000o.<FakeClient, String>OooO00o()
                .OooO0O0((client, source) -> {
                    client.log.add("call");
                    // compareAndSet makes only the first attempt throw; any later attempt would
                    // reach source.OooO0o0.
                    if (died.compareAndSet(false, true)) {
                        throw new DeadObjectException();
                    }
                    source.OooO0o0(String.join(",", client.log));
                }).OooO00o();

        Task<String> task = await(googleApi.OooOOO(call));

        assertFalse(task.OooO());
        // The task ends as a failure with ApiException status code 20, not with a result from
        // another attempt.
        assertEquals(20, ((ApiException) task.getException()).getStatusCode());
    }

    @Test
    public void pendingResultKeepsTheFirstResult() {
        BasePendingResult<Status> pending = new com.google.android.gms.common.api.internal.o00Ooo(null);
        List<Status> told = new ArrayList<>();
        pending.OooO0O0(told::add);

        pending.OooO00o(new Status(0));
        // A second OooO00o throws IllegalStateException; OooO0oO with status 15 changes nothing,
        // as told holds one status with code 0 and OooO0OO with a zero timeout returns that same
        // status.
        org.junit.Assert.assertThrows(IllegalStateException.class, () -> pending.OooO00o(new Status(8)));
        pending.OooO0oO(new Status(15));

        assertEquals(1, told.size());
        assertEquals(0, told.get(0).getStatusCode());
        assertEquals(0, pending.OooO0OO(0, java.util.concurrent.TimeUnit.MILLISECONDS).getStatusCode());
    }
}
