package com.zensatro.chinatv.iptv.ext

/** A lazy value for the main thread: computed once, on first use, without synchronisation. */
fun <T> lazyValue(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
