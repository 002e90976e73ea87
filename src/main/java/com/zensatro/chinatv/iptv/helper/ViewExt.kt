/*
 * Every form ends in View.setVisible, where false means GONE, so the view frees its layout space.
 * The Java name setViewVisible avoids a clash with the extension's static setVisible(View,
 * boolean).
 */
@file:JvmName("ViewExt")

package com.zensatro.chinatv.iptv.helper

import android.view.View

/** 显示（VISIBLE）或隐藏（GONE）视图。 */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** 显示或隐藏视图（函数写法）。 */
@JvmName("setViewVisible")
fun setVisible(view: View, visible: Boolean) = view.setVisible(visible)

/** 同 setVisible。 */
fun View.visible(visible: Boolean) = setVisible(visible)

/** 同 setVisible。 */
fun showOrHide(view: View, show: Boolean) = view.setVisible(show)
