/*
 * Loader callbacks for SignInHubActivity. They create a zbc loader for the activity; when it
 * finishes, they set the activity result from two values read off the activity and close it.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.Bundle;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

final class o0OOO0o implements LoaderManager.LoaderCallbacks {
   final SignInHubActivity OooO00o;

   @Override
   public final Loader onCreateLoader(int n, Bundle bundle) {
      return new zbc(this.OooO00o, com.google.android.gms.common.api.OooO0o.OooO0O0());
   }

   @Override
   public final void onLoadFinished(Loader loader, Object object) {
      this.OooO00o.setResult(SignInHubActivity.OooO0o0(this.OooO00o), SignInHubActivity.OooO0o(this.OooO00o));
      // finish comes after setResult so that the result set on the line above is the one handed
      // back.
      this.OooO00o.finish();
   }

   /**
    * The second argument is ignored; only the activity is kept.
    */
   o0OOO0o(SignInHubActivity activity, o0ooOOo marker) {
      this.OooO00o = activity;
   }

   @Override
   public final void onLoaderReset(Loader loader) {
   }
}
