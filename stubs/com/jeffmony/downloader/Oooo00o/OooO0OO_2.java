// Stands in for the video downloader library's download listener (com.jeffmony.downloader, not
// served). Written from the callers only: one call per task state change.
package com.jeffmony.downloader.Oooo00o;

import com.jeffmony.downloader.model.VideoTaskItem;

public interface OooO0OO_2 {
    /** The task is back in its initial state (deleted). */
    void OooO00o(VideoTaskItem item);

    /** Queued, waiting for a free download slot. */
    void OooO0Oo(VideoTaskItem item);

    /** Preparing: fetching the playlist or the file's headers. */
    void OooO0o0(VideoTaskItem item);

    /** Data started to arrive. */
    void OooO0oO(VideoTaskItem item);

    /** Progress of a running task. */
    void OooO0o(VideoTaskItem item);

    /** Paused by the user. */
    void OooO0OO(VideoTaskItem item);

    /** Failed. */
    void OooO0O0(VideoTaskItem item);

    /** Finished: the file is complete on disk. */
    void OooO0oo(VideoTaskItem item);
}
