/*
 * Declares the remote display operations. State queries return booleans at once, while session
 * actions return a Task for their result.
 */
package com.google.android.gms.cast;

import com.google.android.gms.tasks.Task;

public interface CastRemoteDisplayApi extends com.google.android.gms.common.api.OooO {
   boolean isConnected();

   void addCallback(RemoteDisplayCallbacks callbacks);

   Task disconnect();

   Task joinApplication(String applicationId, String sessionId);

   Task getApplicationStatus();

   Task stopApplication(String sessionId);

   boolean isRemoteDisplayActive();

   Task requestSession(String applicationId, OooO00o.OooO launchOptions);
}
