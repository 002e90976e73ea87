package com.google.android.gms.cast.internal;

import androidx.annotation.Nullable;

/**
 * Callback object for listening to the result of a request.
 */
public interface RequestCallback {

  /**
   * Called when a previous request is canceled and a new one has been started.
   *
   * @param obsoleteRequestId the requestId of the request that has been canceled.
   */
  void onRequestReplaced(long obsoleteRequestId);

  /**
   * Called when a result to the request was received.
   * @param requestId the requestId of the completing request.
   * @param statusCode the statusCode upon request completion.
   * @param result an additional result.
   */
  void onRequestCompleted(long requestId, int statusCode, @Nullable Object result);
}
