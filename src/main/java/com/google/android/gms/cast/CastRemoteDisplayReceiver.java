/*
 * A broadcast receiver whose onReceive ignores every Intent it is given.
 */
package com.google.android.gms.cast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class CastRemoteDisplayReceiver extends BroadcastReceiver {
   @Override
   public final void onReceive(Context context, Intent intent) {
   }
}
