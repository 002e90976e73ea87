/*
 * Executes each task by posting it to a Handler built from the given Looper, so execute returns at
 * once and the task runs later, when that handler's message queue reaches it.
 */
package com.google.android.gms.common.util.OooOOOo;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.common.Oooo0;

import java.util.concurrent.Executor;

/**
 * Executor placing tasks in its handler.
 */
public class OooO00o implements Executor {

	private final Handler OooOO0O;

	public OooO00o(@NonNull Looper looper) {
		OooOO0O = new Oooo0(looper);
	}

	@Override
	public final void execute(@NonNull Runnable runnable) {
		OooOO0O.post(runnable);
	}
}
