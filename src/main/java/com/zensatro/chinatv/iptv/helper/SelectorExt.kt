@file:JvmName("SelectorExt")

package com.zensatro.chinatv.iptv.helper

/** 真时取 ifTrue，否则取 ifFalse（见 Selector.select）。 */
fun <T> Boolean.select(ifTrue: T, ifFalse: T): T = Selector.select(this, ifTrue, ifFalse)

/** 真时取 yes，否则取 no（见 Selector.choose）。 */
fun <T> Boolean.choose(yes: T, no: T): T = Selector.choose(this, yes, no)
