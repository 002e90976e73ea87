/*
 * Describes what a Google sign-in should request and flattens it into a Parcel under field ids 1
 * to 10. The request covers scopes, an account, whether to ask for an id token or a server auth
 * code, a server client id, a hosted domain, extensions and a log session id. Instances come from
 * the public constructor or from the nested builder, which gathers scopes in an ordered set so
 * repeats drop out and always stamps version 3 when it builds. The builder can also start from
 * existing options by copying their values, and OooOO0O is a shared instance built by the builder
 * with two scopes.
 */
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/** Options of Google sign-in (scopes, account, token requests); written as {@link OooOOO} reads it. */
public class GoogleSignInOptions implements Parcelable, com.google.android.gms.common.api.OooO00o.OooO0o {

    /**
     * Rebuilds options from the layout writeToParcel produces, and the internal preference store
     * reads saved options back through it.
     */
    public static final Parcelable.Creator<GoogleSignInOptions> CREATOR = new OooOOO();

    /** The default sign-in: the user's id and basic profile. */
    @NonNull
    public static final GoogleSignInOptions OooOO0O = new OooO00o().OooO0Oo(new Scope("openid")).OooO0Oo(new Scope("profile")).OooO00o();

    private final int versionCode;
    /**
     * This is the list handed to the constructor. The builder passes a fresh list made from its
     * set, and the builder's copy constructor accepts null here.
     */
    private final ArrayList<Scope> scopes;
    private final Account account;
    private final boolean idTokenRequested;
    private final boolean serverAuthCodeRequested;
    private final boolean forceCodeForRefreshToken;
    private final String serverClientId;
    private final String hostedDomain;
    /**
     * May be null when built through the public constructor. The builder's copy constructor checks
     * for null and then keeps its own empty list.
     */
    private final ArrayList<GoogleSignInOptionsExtensionParcelable> extensions;
    private final String logSessionId;

    public GoogleSignInOptions(int versionCode, ArrayList<Scope> scopes, Account account, boolean idTokenRequested, boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken, String serverClientId, String hostedDomain, ArrayList<GoogleSignInOptionsExtensionParcelable> extensions, String logSessionId) {
        this.versionCode = versionCode;
        this.scopes = scopes;
        this.account = account;
        this.idTokenRequested = idTokenRequested;
        this.serverAuthCodeRequested = serverAuthCodeRequested;
        this.forceCodeForRefreshToken = forceCodeForRefreshToken;
        this.serverClientId = serverClientId;
        this.hostedDomain = hostedDomain;
        this.extensions = extensions;
        this.logSessionId = logSessionId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        // Every field write must fall between OooO00o and OooO0O0, and OooO0O0 receives the value
        // OooO00o returned.
        int start = SafeParcelWriter.OooO00o(parcel);
        SafeParcelWriter.writeInt(parcel, 1, versionCode);
        SafeParcelWriter.writeTypedList(parcel, 2, scopes, false);
        SafeParcelWriter.writeParcelable(parcel, 3, account, flags, false);
        SafeParcelWriter.writeBoolean(parcel, 4, idTokenRequested);
        SafeParcelWriter.writeBoolean(parcel, 5, serverAuthCodeRequested);
        SafeParcelWriter.writeBoolean(parcel, 6, forceCodeForRefreshToken);
        SafeParcelWriter.writeString(parcel, 7, serverClientId, false);
        SafeParcelWriter.writeString(parcel, 8, hostedDomain, false);
        SafeParcelWriter.writeTypedList(parcel, 9, extensions, false);
        SafeParcelWriter.writeString(parcel, 10, logSessionId, false);
        SafeParcelWriter.OooO0O0(parcel, start);
    }

    /** Builds options, starting empty or from existing options. */
    public static final class OooO00o {
        /**
         * A LinkedHashSet keeps scopes in insertion order and drops any that Scope's equals finds
         * equal, so adding openid, profile, openid leaves two scopes with openid first.
         */
        private final Set<Scope> scopes = new LinkedHashSet<>();
        private Account account;
        private boolean idTokenRequested;
        private boolean serverAuthCodeRequested;
        private boolean forceCodeForRefreshToken;
        private String serverClientId;
        private String hostedDomain;
        /**
         * Starts as an empty list rather than null, so build always passes a list. The copy
         * constructor replaces it only when the source has extensions.
         */
        private ArrayList<GoogleSignInOptionsExtensionParcelable> extensions = new ArrayList<>();
        private String logSessionId;

        public OooO00o() {
        }

        public OooO00o(@NonNull GoogleSignInOptions options) {
            // A null source list is skipped because addAll on null would throw; the builder then
            // keeps its empty set.
            if (options.scopes != null) {
                scopes.addAll(options.scopes);
            }
            account = options.account;
            idTokenRequested = options.idTokenRequested;
            serverAuthCodeRequested = options.serverAuthCodeRequested;
            forceCodeForRefreshToken = options.forceCodeForRefreshToken;
            serverClientId = options.serverClientId;
            hostedDomain = options.hostedDomain;
            if (options.extensions != null) {
                // The extensions are copied into a new list, so later changes to the builder's
                // list do not reach the source options.
                extensions = new ArrayList<>(options.extensions);
            }
            logSessionId = options.logSessionId;
        }

        /** Adds a scope to request. */
        @NonNull
        public OooO00o OooO0Oo(@NonNull Scope scope) {
            // Adding a repeated scope has no effect because the set ignores it. The method returns
            // the builder so calls can chain.
            scopes.add(scope);
            return this;
        }

        /** Sets the id of the log session. */
        @NonNull
        public OooO00o OooO0o0(@NonNull String logSessionId) {
            this.logSessionId = logSessionId;
            return this;
        }

        @NonNull
        public GoogleSignInOptions OooO00o() {
            // The scope set is copied into a new ArrayList, so scopes added to this builder later
            // do not alter options already built. The version is fixed at 3.
            return new GoogleSignInOptions(3, new ArrayList<>(scopes), account, idTokenRequested, serverAuthCodeRequested,
                    forceCodeForRefreshToken, serverClientId, hostedDomain, extensions, logSessionId);
        }
    }
}
