package com.google.android.gms.internal.cast;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Wraps an executor service so that its users can run tasks on it but not reconfigure it. */
final class f5 {

    private f5() {
    }

    static ExecutorService OooO00o(ExecutorService service) {
        return Executors.unconfigurableExecutorService(service);
    }
}
