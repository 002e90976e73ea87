/*
 * Holds the Application and logger that VBBaseActivityBootstrap.init reads. The Builder collects
 * them through chained setters and passes both to the constructor.
 */
package com.tg.virtualbox.activity;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class VBBaseActivityConfig {

    public Application application;
    public VBBaseActivityLogger logger;

    public VBBaseActivityConfig(Application application, VBBaseActivityLogger logger) {
        this.application = application;
        this.logger = logger;
    }

    /**
     * Each setter returns the builder so that calls can chain. Fields left unset stay null.
     */
    public static final class Builder {
        public Application application;
        public VBBaseActivityLogger logger;

        public Builder setApplication(@NonNull Application application) {
            this.application = application;
            return this;
        }

        public Builder setLogger(@Nullable VBBaseActivityLogger logger) {
            this.logger = logger;
            return this;
        }

        @NonNull
        public VBBaseActivityConfig build() {
            // Does no checks, so a missing application yields a config with a null application,
            // and Bootstrap.init then skips everything that needs it.
            return new VBBaseActivityConfig(application, logger);
        }
    }
}
