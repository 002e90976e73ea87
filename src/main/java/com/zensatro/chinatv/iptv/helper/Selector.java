/*
 * Picks one of two values by a boolean; unlike an inline ternary, both arguments are evaluated
 * before the call.
 */
package com.zensatro.chinatv.iptv.helper;

/** 条件表达式。 */
public final class Selector {

    /** 返回值在真或假时任选取其中之一。 */
    public static final <T> T select(boolean condition, T ifTrue, T ifFalse) {
        return condition ? ifTrue : ifFalse;
    }

    /** 返回值在真或假时任选取其中之一。 */
    public static final <T> T choose(boolean condition, T yes, T no) {
        return condition ? yes : no;
    }
}
