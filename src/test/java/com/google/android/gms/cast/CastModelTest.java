/*
 * Builds a MediaStatus around one MediaInfo, with metadata and a one-item queue, writes it to a
 * Parcel and reads it back through MediaStatus.CREATOR. It then checks that the player state,
 * position, session id, active tracks, content id, duration, title and the queue item found by id
 * all came through. The parcel is rewound before reading and recycled once the status has been
 * read.
 */
package com.google.android.gms.cast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

/** The cast model's rule: a media status, with its media and queue, crosses a parcel through the copy's creators. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CastModelTest {

    @Test
    public void aMediaStatusCrossesAParcelThroughItsCreators() {
        MediaMetadata metadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
        metadata.putString(MediaMetadata.KEY_TITLE, "流浪地球");
        MediaInfo media = new MediaInfo.Builder("http://127.0.0.1/vod/1.mp4")
                .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                .setContentType("videos/mp4")
                .setMetadata(metadata)
                .setStreamDuration(600_000)
                .build();
        // The item id 3 is the id that getQueueItemById(3) looks up after the round trip, and this
        // item is the only one in the queue.
        MediaQueueItem item = new MediaQueueItem(media, 3, true, 0, 0, 0, null, null);
        MediaStatus status = new MediaStatus(media, 9, 3, 1.0, MediaStatus.PLAYER_STATE_PLAYING, 0, 62_000, 15,
                0.5, false, new long[]{1}, 0, 0, null, 0, Collections.singletonList(item), false, null, null, null, null);

        Parcel parcel = Parcel.obtain();
        status.writeToParcel(parcel, 0);
        // Writing leaves the data position at the end, so without this rewind the creator would
        // start reading past the written status.
        parcel.setDataPosition(0);
        MediaStatus read = MediaStatus.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals(MediaStatus.PLAYER_STATE_PLAYING, read.getPlayerState());
        assertEquals(62_000, read.getStreamPosition());
        assertEquals(9, read.getMediaSessionId());
        assertArrayEquals(new long[]{1}, read.getActiveTrackIds());
        assertEquals("http://127.0.0.1/vod/1.mp4", read.getMediaInfo().getContentId());
        // Oooo00o() and Oooo000() are used as they stand; the assertions show that they return the
        // 600_000 duration and the metadata holding the KEY_TITLE value set above.
        assertEquals(600_000, read.getMediaInfo().Oooo00o());
        assertEquals("流浪地球", read.getMediaInfo().Oooo000().OooOo0o(MediaMetadata.KEY_TITLE));
        assertEquals("http://127.0.0.1/vod/1.mp4", read.getQueueItemById(3).OooOo00().getContentId());
    }
}
