package com.google.android.gms.internal.cast;

import android.widget.TextView;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.media.OooO;
import com.google.android.gms.common.internal.o000oOoO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class o0000O extends com.google.android.gms.cast.framework.media.progress.OooO00o {
    private final TextView OooO0O0;
    private final List OooO0OO;

    /**
     * Constructs a new manager for the supplied text field.
     * @param textView View.
     * @param keys Metadata keys tried in order.
     */
    public o0000O(TextView textView, List keys) {
        this.OooO0O0 = textView;
        // The keys are copied, so later changes to the caller's list have no effect; a null list
        // throws here.
        this.OooO0OO = new ArrayList();
        this.OooO0OO.addAll(keys);
    }

    /**
     * Shows the value of the first metadata key present, or clears the text if none is.
     */
    @Override
    public final void OooO0OO() {
        MediaMetadata metadata;
        OooO remoteMediaClient = OooO0O0();
        // With no client, OooOOOO() false, or no MediaInfo or metadata, the text is left as it
        // was, not cleared.
        if (remoteMediaClient == null || !remoteMediaClient.OooOOOO()) {
            return;
        }
        MediaInfo mediaInfo = o000oOoO.OooO(remoteMediaClient.OooOO0O()).Oooo00O();
        if (mediaInfo == null || (metadata = mediaInfo.Oooo000()) == null) {
            return;
        }
        // Keys must be Strings. The first key present wins: with keys [A, B] both present, A's
        // value is shown.
        Iterator keysIterator = OooO0OO.iterator();
        while (keysIterator.hasNext()) {
            String currentKey = (String) keysIterator.next();
            if (metadata.OooOOOO(currentKey)) {
                OooO0O0.setText(metadata.OooOo0o(currentKey));
                return;
            }
        }
        // Cleared only when metadata exists but none of the keys is present.
        OooO0O0.setText("");
    }
}
