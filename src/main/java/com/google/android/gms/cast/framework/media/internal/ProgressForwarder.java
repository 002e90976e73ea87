/*
 * Progress receiver that passes each onProgress call to its FetchBitmapTask, which republishes it
 * as AsyncTask progress.
 */
package com.google.android.gms.cast.framework.media.internal;

final class ProgressForwarder extends ProgressPublisherStub {

    final FetchBitmapTask owner;

    ProgressForwarder(FetchBitmapTask owner, NoOpMarker marker) {
        this.owner = owner;
    }

    @Override // com.google.android.gms.cast.framework.media.internal.IProgressPublisher
    public final void onProgress(long progress, long total) {
        this.owner.reportProgress(progress, total);
    }
}
