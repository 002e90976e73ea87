/*
 * Declares an empty public class with no fields or methods.
 */
package com.netease.htprotect.placeholder;

public class Stub {
}
