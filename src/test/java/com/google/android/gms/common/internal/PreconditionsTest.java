/*
 * Checks o000oOoO and Preconditions: a passing OooOO0 returns its value, and each failing check
 * throws its own exception type. Where the test reads it, the exception's message is the one
 * passed in.
 */
package com.google.android.gms.common.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

/** The checks the copy's classes rest on: each broken rule throws its own exception with the message. */
public class PreconditionsTest {

    @Test
    public void brokenRulesThrowWithTheirMessages() {
        assertEquals("x", o000oOoO.OooOO0("x", "unused"));
        assertEquals("ApiKey cannot be null",
                assertThrows(NullPointerException.class, () -> o000oOoO.OooOO0(null, "ApiKey cannot be null")).getMessage());
        assertEquals("execute parameter required",
                assertThrows(IllegalArgumentException.class, () -> o000oOoO.OooO0O0(false, "execute parameter required")).getMessage());
        assertThrows(IllegalStateException.class, () -> Preconditions.checkState(false, "Result is not ready."));
        // Only the exception type is checked for OooO0o(""), not a message.
        assertThrows(IllegalArgumentException.class, () -> Preconditions.OooO0o(""));
    }
}
