/*
 * Remote call that forwards the stored application and session ids to the client's Oooo00o,
 * together with the cast client and completion supplied at execution time.
 */
package com.google.android.gms.cast;

public final class o00000 implements com.google.android.gms.common.api.internal.o0OoOo0 {
   public final o0000OO0 OooO00o;
   public final String OooO0O0;
   public final String OooO0OO;

   /**
    * The zzbu argument is accepted but not kept in any field.
    */
   public o00000(o0000OO0 client, String applicationId, String sessionId, zzbu parcelable) {
      this.OooO00o = client;
      this.OooO0O0 = applicationId;
      this.OooO0OO = sessionId;
   }

   @Override
   public final void OooO00o(Object castClient, Object result) throws android.os.RemoteException {
      // The third argument is passed as a literal null.
      this.OooO00o.Oooo00o(this.OooO0O0, this.OooO0OO, null, (com.google.android.gms.cast.internal.o000OO)castClient, (com.google.android.gms.tasks.OooO)result);
   }
}
