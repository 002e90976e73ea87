package vendor.shared.android.services.internal.os;

import android.os.Handler;
import android.os.Looper;

/** A {@link Handler} bound to the given looper. */
public class LooperHandler extends Handler {
    public LooperHandler(Looper looper) {
        super(looper);
    }
}
