/*
 * Adapter for a single-choice list of media tracks, with one row per track showing a label and a
 * radio button. It keeps the selected position in OooOO0o. getView checks a row's radio when the
 * row's position matches that selection and stores the position in the radio's tag. onClick reads
 * the tag back, makes it the selection and redraws the list. OooO00o returns the track at the
 * selected position, or null when that position is outside the list.
 */
package com.google.android.gms.cast.framework.media;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.android.gms.cast.MediaTrack;
import com.google.android.gms.cast.framework.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class o0000O00 extends ArrayAdapter implements View.OnClickListener {

    private final Context OooOO0O;
    /**
     * Selected row position. It may start outside 0..getCount()-1 (for example -1), in which case
     * no radio is checked and OooO00o returns null.
     */
    private int OooOO0o;

    public o0000O00(Context context, List tracks, int selectedIndex) {
        // A null track list becomes an empty ArrayList, so the adapter shows zero rows instead of
        // holding null.
        super(context,
                R.layout.cast_tracks_chooser_dialog_row_layout,
                tracks == null ? new ArrayList() : tracks);
        this.OooOO0O = context;
        this.OooOO0o = selectedIndex;
    }

    @Nullable
    public final MediaTrack OooO00o() {
        // The range check covers a negative start value and a list that is shorter than the stored
        // index.
        return OooOO0o >= 0 && OooOO0o < getCount() ? (MediaTrack) getItem(OooOO0o) : null;
    }

    @Override
    public final View getView(int position, @Nullable View convertView, ViewGroup parent) {
        o0000 viewHolder;

        if (convertView != null) {
            // A recycled row already carries its holder in its tag, so no new findViewById lookups
            // are needed.
            viewHolder = com.google.android.gms.common.internal.o000oOoO.OooO((o0000) convertView.getTag());
        } else {
            convertView = com.google.android.gms.common.internal.o000oOoO.OooO((LayoutInflater) OooOO0O.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                    R.layout.cast_tracks_chooser_dialog_row_layout, parent, false);

            viewHolder = new o0000(this,
                    (TextView) convertView.findViewById(R.id.text),
                    (RadioButton) convertView.findViewById(R.id.radio),
                    null);
            convertView.setTag(viewHolder);
        }

        // The position is rewritten on every bind because a recycled row may have shown a
        // different position before; onClick depends on this tag.
        viewHolder.OooO0O0.setTag(Integer.valueOf(position));
        viewHolder.OooO0O0.setChecked(OooOO0o == position);
        convertView.setOnClickListener(this);

        MediaTrack mediaTrack = com.google.android.gms.common.internal.o000oOoO.OooO((MediaTrack) getItem(position));
        String name = mediaTrack.OooOo0o();
        Locale locale = mediaTrack.OooOo00();

        // Label fallback order: a track whose OooOoO() is 2 gets the closed-captions string.
        // Otherwise the locale's display language is used. If that is empty or the locale is null,
        // the default name uses a 1-based number, so position 0 shows 1.
        if (TextUtils.isEmpty(name)) {
            if (mediaTrack.OooOoO() == 2) {
                name = OooOO0O.getString(R.string.cast_tracks_chooser_dialog_closed_captions);
            } else if (locale != null) {
                name = locale.getDisplayLanguage();
                if (TextUtils.isEmpty(name)) {
                    name = OooOO0O.getString(R.string.cast_tracks_chooser_dialog_default_track_name, Integer.valueOf(position + 1));
                }
            } else {
                name = OooOO0O.getString(R.string.cast_tracks_chooser_dialog_default_track_name, Integer.valueOf(position + 1));
            }
        }

        viewHolder.OooO00o.setText(name);
        return convertView;
    }

    @Override
    public final void onClick(View v) {
        o0000 holder = com.google.android.gms.common.internal.o000oOoO.OooO((o0000) v.getTag());
        // The click listener is on the whole row, whose tag is the holder, so the position comes
        // from the holder's radio tag and not from the clicked view.
        OooOO0o = ((Integer) com.google.android.gms.common.internal.o000oOoO.OooO(holder.OooO0O0.getTag())).intValue();
        // Redrawing unchecks the previously selected radio, because getView compares every row
        // against the new OooOO0o.
        notifyDataSetChanged();
    }
}
