/*
 * Builds a dialog holding a text-track list and an audio-track list taken from the media of the
 * current cast session; each list preselects its first track that the media status reports as
 * active. The OK handler reads the picked track from each adapter, sends their ids together to the
 * client and closes the dialog. The dialog is kept in a field so that handler can cancel it. With
 * no connected session both lists are empty.
 */
package com.google.android.gms.cast.framework.media;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.MediaTrack;
import com.google.android.gms.cast.framework.OooO0O0_2;
import com.google.android.gms.cast.framework.OooO0o;
import com.google.android.gms.cast.framework.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user pick the subtitle (text) track and the audio track of the media playing on the
 * cast device; OK turns the picked ones on, cancel leaves them.
 */
public class TracksChooserDialogFragment extends DialogFragment {

    /**
     * The dialog shown; set on creation and cleared when OK closes it, and also read and set
     * through the static accessors.
     */
    @Nullable
    private Dialog OooOO0O;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        OooO client = currentClient();
        MediaInfo mediaInfo = client == null ? null : client.OooOO0();
        MediaStatus status = client == null ? null : client.OooOO0O();
        long[] active = status == null ? null : status.getActiveTrackIds();
        List<MediaTrack> text = new ArrayList<>();
        List<MediaTrack> audio = new ArrayList<>();
        // Tracks of any other type go into neither list; media without a track list gives two
        // empty lists.
        if (mediaInfo != null && mediaInfo.OooOoOO() != null) {
            for (MediaTrack track : mediaInfo.OooOoOO()) {
                if (track.OooOoOO() == MediaTrack.TYPE_TEXT) {
                    text.add(track);
                } else if (track.OooOoOO() == MediaTrack.TYPE_AUDIO) {
                    audio.add(track);
                }
            }
        }
        // Each adapter starts with its active track selected, or with -1 when none of its tracks
        // is active.
        o0000O00 textAdapter = new o0000O00(requireActivity(), text, selectedIndex(text, active));
        o0000O00 audioAdapter = new o0000O00(requireActivity(), audio, selectedIndex(audio, active));

        LinearLayout content = new LinearLayout(requireActivity());
        content.setOrientation(LinearLayout.VERTICAL);
        TextView textLabel = new TextView(requireActivity());
        textLabel.setText(R.string.cast_tracks_chooser_dialog_closed_captions);
        content.addView(textLabel);
        ListView textList = new ListView(requireActivity());
        textList.setAdapter(textAdapter);
        content.addView(textList);
        ListView audioList = new ListView(requireActivity());
        audioList.setAdapter(audioAdapter);
        content.addView(audioList);

        // The OK handler is given both adapters so it reads the selections at click time; cancel
        // has its own handler.
        Dialog dialog = new AlertDialog.Builder(requireActivity())
                .setView(content)
                .setPositiveButton(android.R.string.ok, new o00000OO(this, textAdapter, audioAdapter))
                .setNegativeButton(android.R.string.cancel, new o00000O(this))
                .create();
        OooOO0O = dialog;
        return dialog;
    }

    @Nullable
    private static OooO currentClient() {
        // A null at any step, or a session whose OooO0OO() is false, yields no client.
        OooO0O0_2 castContext = OooO0O0_2.OooO0Oo();
        OooO0o session = castContext == null ? null : castContext.OooO0OO().OooO0OO();
        return session == null || !session.OooO0OO() ? null : session.OooOOo();
    }

    /**
     * Returns the position of the first track, in list order, whose id appears in active. For
     * example, track ids [3, 5, 8] with active [8, 5] give 1, because 5 comes before 8 in the
     * list. Returns -1 when active is null or nothing matches.
     */
    private static int selectedIndex(List<MediaTrack> tracks, @Nullable long[] active) {
        if (active != null) {
            for (int i = 0; i < tracks.size(); i++) {
                for (long id : active) {
                    if (tracks.get(i).getId() == id) {
                        return i;
                    }
                }
            }
        }
        return -1;
    }

    /** The dialog shown, or null once it was closed. */
    @Nullable
    static Dialog OooO0o(TracksChooserDialogFragment fragment) {
        return fragment.OooOO0O;
    }

    static void OooO0oO(TracksChooserDialogFragment fragment, @Nullable Dialog dialog) {
        fragment.OooOO0O = dialog;
    }

    /** Turns on the tracks picked in the two lists, then closes the dialog. */
    static void OooO0oo(TracksChooserDialogFragment fragment, o0000O00 textAdapter, o0000O00 audioAdapter) {
        OooO client = currentClient();
        // The client is looked up again at click time, and tracks are sent only if it still has a
        // media session.
        if (client != null && client.OooOOOO()) {
            List<Long> ids = new ArrayList<>();
            MediaTrack textTrack = textAdapter.OooO00o();
            if (textTrack != null) {
                ids.add(textTrack.getId());
            }
            MediaTrack audioTrack = audioAdapter.OooO00o();
            if (audioTrack != null) {
                ids.add(audioTrack.getId());
            }
            // The text id comes first, then the audio id; when nothing is picked the array is
            // empty and is still sent.
            long[] trackIds = new long[ids.size()];
            for (int i = 0; i < trackIds.length; i++) {
                trackIds[i] = ids.get(i);
            }
            client.setActiveMediaTracks(trackIds);
        }
        // The dialog is cancelled even when no tracks were sent, and the field is cleared so it is
        // not cancelled twice.
        if (fragment.OooOO0O != null) {
            fragment.OooOO0O.cancel();
            fragment.OooOO0O = null;
        }
    }
}
