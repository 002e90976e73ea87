/*
 * Receives callbacks from the cast service and routes them into the owning o0000OO0 client.
 * Request results and some int codes are applied at once through static helpers of o0000OO0.
 * Device status, several codes, text messages and zza updates are instead wrapped in Runnables and
 * posted through OoooOOo(...).post, so they run on that handler. Binary messages and the
 * deprecated status callback are only logged.
 */
package com.google.android.gms.cast;

import androidx.annotation.VisibleForTesting;

import com.google.android.gms.cast.internal.zza;
import com.google.android.gms.cast.internal.zzab;
import com.google.android.gms.common.api.Status;

@VisibleForTesting
final class o0000O extends com.google.android.gms.cast.internal.OooOOO0 {
   /**
    * Client that every callback updates and that every posted Runnable reads through
    * listener.OooO00o.
    */
   final o0000OO0 OooO00o;

   o0000O(o0000OO0 client) {
      this.OooO00o = client;
   }

   @Override
   public final void o00000O0(String namespace, long requestId) {
      // A completed send is reported with status 0 for its request id, the same helper Oooo0OO
      // uses with an explicit code.
      o0000OO0.Oooo000(OooO00o, requestId, 0);
   }

   @Override
   public final void o00Ooo(ApplicationMetadata metadata, String sessionId, String applicationStatus, boolean wasLaunched) {
      o0000OO0.OooooO0(OooO00o, metadata);
      o0000OO0.OooooOO(OooO00o, sessionId);
      // Metadata and session id are stored on the client before the connection result, built with
      // Status(0), is delivered.
      o0000OO0.OooOooo(OooO00o, new com.google.android.gms.cast.internal.o00000OO(new Status(0), metadata, sessionId, applicationStatus, wasLaunched));
   }

   @Override
   public final void o0000oo(String namespace, byte[] payload) {
      // Binary payloads are not dispatched; only the namespace and byte count are logged.
      o0000OO0.OoooOoo().OooO00o("IGNORING: Receive (type=binary, ns=%s) <%d bytes>", namespace, payload.length);
   }

   @Override
   public final void o00000oo(zzab deviceStatus) {
      o0000OO0.OoooOOo(this.OooO00o).post(new o0000O00(this, deviceStatus));
   }

   @Override
   public final void o0OOO0o(int code) {
      o0000OO0.OoooOOo(this.OooO00o).post(new o000OO(this, code));
   }

   @Override
   public final void OooOOo0(int code) {
      o0000OO0.OoooOOo(this.OooO00o).post(new o0000oo(this, code));
   }

   @Override
   public final void o00000oO(int code) {
      o0000OO0.OoooOOo(this.OooO00o).post(new o0000O0(this, code));
   }

   @Override
   public final void OooOO0(int code) {
      // OooOO0, OooOO0O and OooOOO0 all hand their code to Oooo00O synchronously.
      o0000OO0.Oooo00O(this.OooO00o, code);
   }

   @Override
   public final void OooOO0O(int code) {
      o0000OO0.Oooo00O(this.OooO00o, code);
      // The posted o0000 calls OooO0O0 on OoooOo0's result directly, so it is posted only while
      // that result is non-null.
      if (o0000OO0.OoooOo0(this.OooO00o) != null) {
         o0000OO0.OoooOOo(this.OooO00o).post(new o0000(this, code));
      }

   }

   @Override
   public final void OooOOO0(int code) {
      o0000OO0.Oooo00O(this.OooO00o, code);
   }

   @Override
   public final void Oooo0OO(String namespace, long requestId, int statusCode) {
      o0000OO0.Oooo000(OooO00o, requestId, statusCode);
   }

   @Override
   public final void Oooooo(int code) {
      o0000OO0.OooOooO(OooO00o, code);
   }

   @Override
   public final void o0ooOO0(zza status) {
      o0000OO0.OoooOOo(this.OooO00o).post(new o0000Ooo(this, status));
   }

   @Override
   public final void OooooOO(String namespace, String message) {
      // The log runs on the callback thread before delivery is handed to the handler.
      o0000OO0.OoooOoo().OooO00o("Receive (type=text, ns=%s) %s", namespace, message);
      o0000OO0.OoooOOo(this.OooO00o).post(new o0000O0O(this, namespace, message));
   }

   @Override
   public final void o000000O(String statusText, double volume, boolean muted) {
      // The status text, volume and mute values are ignored.
      o0000OO0.OoooOoo().OooO00o("Deprecated callback: \"onStatusReceived\"");
   }
}
