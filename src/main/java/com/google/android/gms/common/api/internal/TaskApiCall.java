/*
 * Wraps a RemoteCall body as a call that a GoogleApi runs on its client, passing the features,
 * auto-resolve flag and method key up to oo000o. The builder collects these, and build() returns
 * an anonymous subclass whose OooO0O0 runs the body against the client and its task source.
 */
package com.google.android.gms.common.api.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.OooO;

/** A call that a {@link com.google.android.gms.common.api.GoogleApi} runs on its client; built by {@link #builder()}. */
public abstract class TaskApiCall<A extends com.google.android.gms.common.api.OooO00o.OooO0O0_2, ResultT>
        extends oo000o<A, ResultT> {

    protected TaskApiCall(@Nullable Feature[] features, boolean autoResolveMissingFeatures, int methodKey) {
        super(features, autoResolveMissingFeatures, methodKey);
    }

    @NonNull
    public static <A extends com.google.android.gms.common.api.OooO00o.OooO0O0_2, ResultT> Builder<A, ResultT> builder() {
        return new Builder<>();
    }

    /** Collects the body, features and method key of a call. */
    public static class Builder<A extends com.google.android.gms.common.api.OooO00o.OooO0O0_2, ResultT> {
        private RemoteCall<A, OooO<ResultT>> execute;
        private Feature[] features;
        /**
         * Defaults to true, so missing features are resolved unless
         * setAutoResolveMissingFeatures(false) is called. Features stay null and methodKey stays 0
         * when their setters are skipped.
         */
        private boolean autoResolveMissingFeatures = true;
        private int methodKey;

        Builder() {}

        @NonNull
        public Builder<A, ResultT> run(@NonNull RemoteCall<A, OooO<ResultT>> execute) {
            this.execute = execute;
            return this;
        }

        @NonNull
        public Builder<A, ResultT> setFeatures(@NonNull Feature... features) {
            // Each call replaces the features set before rather than adding to them.
            this.features = features;
            return this;
        }

        @NonNull
        public Builder<A, ResultT> setAutoResolveMissingFeatures(boolean autoResolveMissingFeatures) {
            this.autoResolveMissingFeatures = autoResolveMissingFeatures;
            return this;
        }

        @NonNull
        public Builder<A, ResultT> setMethodKey(int methodKey) {
            this.methodKey = methodKey;
            return this;
        }

        @NonNull
        public TaskApiCall<A, ResultT> build() {
            // The body is the only required part; the check fails when run() was never called.
            Preconditions.checkArgument(execute != null, "execute parameter required");
            // Copies the body into a final local, so the built call keeps this body even if run()
            // is called on the builder again later.
            RemoteCall<A, OooO<ResultT>> body = execute;
            return new TaskApiCall<A, ResultT>(features, autoResolveMissingFeatures, methodKey) {
                @Override
                protected void OooO0O0(@NonNull A client, @NonNull OooO<ResultT> taskSource)
                        throws android.os.DeadObjectException {
                    try {
                        body.accept(client, taskSource);
                    } catch (android.os.DeadObjectException e) {
                        // The service died: the connection hears it and reconnects.
                        throw e;
                    } catch (android.os.RemoteException e) {
                        // Any other RemoteException ends the task with an ApiException of status
                        // code 8 that carries the exception's text, so the caller sees a failed
                        // task instead of a thrown exception. DeadObjectException is a subclass,
                        // so it has to be caught first to escape instead of ending up here.
                        taskSource.OooO0Oo(new com.google.android.gms.common.api.ApiException(
                                new com.google.android.gms.common.api.Status(8, e.toString())));
                    }
                }
            };
        }
    }
}
