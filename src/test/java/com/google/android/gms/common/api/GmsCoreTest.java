/*
 * Two rules are checked. A TaskCompletionSource's task keeps only its first outcome and calls its
 * listeners when the main looper is idled, including a listener added after completion. A Status
 * written to a Parcel is read back equal by Status.CREATOR, which reads only the Status's own
 * bytes.
 */
package com.google.android.gms.common.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.Parcel;

import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** The Play Services copy's own rules: a task completes once; a data type survives a parcel. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GmsCoreTest {
    /**
     * Listener calls in the order they happen; the assertions compare the whole list or index into
     * it, so order matters.
     */
    private final List<String> calls = new ArrayList<>();

    @Test
    public void aTaskCompletesOnceAndTellsEveryListenerOnTheMainThread() {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        Task<String> task = source.getTask();
        task.addOnSuccessListener(result -> calls.add("success " + result));
        task.addOnCompleteListener(t -> calls.add("complete " + t.getResult()));
        assertThrows(IllegalStateException.class, task::getResult);

        source.setResult("a");
        // Once "a" is set, both try-set calls return false and setResult throws, so the first
        // result stays.
        assertFalse(source.trySetResult("b"));
        assertFalse(source.trySetException(new IOException("late")));
        assertThrows(IllegalStateException.class, () -> source.setResult("c"));
        // Still empty here, because listeners run only when the main looper is idled.
        assertEquals("[]", calls.toString());
        shadowOf(Looper.getMainLooper()).idle();
        task.addOnSuccessListener(result -> calls.add("added later " + result));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[success a, complete a, added later a]", calls.toString());

        TaskCompletionSource<String> failing = new TaskCompletionSource<>();
        failing.getTask().addOnFailureListener(e -> calls.add("failure " + e.getMessage()));
        assertThrows(NullPointerException.class, () -> failing.setException(null));
        failing.setException(new IOException("offline"));
        shadowOf(Looper.getMainLooper()).idle();
        // Index 3 comes after the three success entries; the null exception was rejected with a
        // NullPointerException before the real one was set.
        assertEquals("failure offline", calls.get(3));
        assertThrows(RuntimeExecutionException.class, failing.getTask()::getResult);
    }

    @Test
    public void aStatusCrossesAParcelThroughItsCreator() {
        Parcel parcel = Parcel.obtain();
        new Status(7, "网络错误").writeToParcel(parcel, 0);
        // The trailing 42 checks the creator's bounds: reading it back right after the Status
        // shows the creator consumed exactly the bytes the Status wrote.
        parcel.writeInt(42);
        parcel.setDataPosition(0);
        Status read = Status.CREATOR.createFromParcel(parcel);
        assertEquals(new Status(7, "网络错误"), read);
        assertEquals(42, parcel.readInt());
        parcel.recycle();
    }
}
