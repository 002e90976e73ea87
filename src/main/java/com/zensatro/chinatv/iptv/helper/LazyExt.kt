@file:JvmName("LazyExt")

package com.zensatro.chinatv.iptv.helper

/** 非线程安全的延迟初始化（只在主线程使用）。 */
fun <T> unsafeLazy(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)

/** 同 unsafeLazy。 */
fun <T> lazyInit(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
