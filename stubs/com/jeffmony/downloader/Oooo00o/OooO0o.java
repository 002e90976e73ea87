// Stands in for the video downloader library's download-list callback (com.jeffmony.downloader,
// not served). Written from the callers only.
package com.jeffmony.downloader.Oooo00o;

import com.jeffmony.downloader.model.VideoTaskItem;

import java.util.List;

public interface OooO0o {
    /** Receives every known download task, in the order they were added. */
    void OooO00o(List<VideoTaskItem> items);
}
