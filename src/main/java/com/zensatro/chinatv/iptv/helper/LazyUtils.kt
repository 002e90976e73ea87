/*
 * Each returns lazy(NONE, initializer): computed on first access, then cached, with no lock, so
 * use it from one thread only.
 */
package com.zensatro.chinatv.iptv.helper

/** 非线程安全的延迟初始化（只在主线程使用），三个名字同一作用。 */
object LazyUtils {

    fun <T> lazyValue(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)

    fun <T> createLazy(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)

    fun <T> lazyNotNull(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
}
