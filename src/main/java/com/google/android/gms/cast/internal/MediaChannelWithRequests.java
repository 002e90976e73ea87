/*
 * Extends o00000O with a synchronized list of RequestTracker objects that subclasses register
 * through addRequest, so that cancelAllRequests can end every tracker's pending request at once
 * with status 2002.
 */
package com.google.android.gms.cast.internal;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class MediaChannelWithRequests extends o00000O {

  private final List pendingRequests;

  protected final void cancelAllRequests() {
    // Iterating a synchronizedList requires holding the list's own lock, or a concurrent
    // addRequest could throw ConcurrentModificationException.
    synchronized (this.pendingRequests) {
      Iterator iterator = this.pendingRequests.iterator();
      while (iterator.hasNext()) {
        RequestTracker next = (RequestTracker) iterator.next();
        next.cancelPendingRequest(2002);
      }
    }
  }

  protected final void addRequest(RequestTracker requestTracker) {
    this.pendingRequests.add(requestTracker);
  }

  protected final List getPendingRequests() {
    return this.pendingRequests;
  }

  public MediaChannelWithRequests(String str, String str2, @Nullable final String str3) {
    super(str, str2, null);
    this.pendingRequests = Collections.synchronizedList(new ArrayList());
  }
}
