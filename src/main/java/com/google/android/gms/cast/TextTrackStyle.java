/*
 * Holds a text track style (font scale, foreground and background colors, edge type and color,
 * window type, color and corner radius, font family, generic family, font style and custom data
 * JSON). It writes the style to a Parcel under field ids 2 to 13. TextTrackStyleCreator does the
 * reading, so its ids must match these. Values are kept as given; nothing here checks ranges or
 * color formats.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** How text tracks (subtitles) are drawn on the receiver. */
public class TextTrackStyle implements Parcelable {

    public static final Parcelable.Creator<TextTrackStyle> CREATOR = new TextTrackStyleCreator();

    float fontScale;
    int foregroundColor;
    int backgroundColor;
    int edgeType;
    int edgeColor;
    int windowType;
    int windowColor;
    int windowCornerRadius;
    String fontFamily;
    int fontGenericFamily;
    int fontStyle;
    String customDataJson;

    public TextTrackStyle(float fontScale, int foregroundColor, int backgroundColor, int edgeType, int edgeColor, int windowType, int windowColor, int windowCornerRadius, String fontFamily, int fontGenericFamily, int fontStyle, String customDataJson) {
        this.fontScale = fontScale;
        this.foregroundColor = foregroundColor;
        this.backgroundColor = backgroundColor;
        this.edgeType = edgeType;
        this.edgeColor = edgeColor;
        this.windowType = windowType;
        this.windowColor = windowColor;
        this.windowCornerRadius = windowCornerRadius;
        this.fontFamily = fontFamily;
        this.fontGenericFamily = fontGenericFamily;
        this.fontStyle = fontStyle;
        this.customDataJson = customDataJson;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Ids follow constructor order: fontScale goes under 2 as the only float, the colors,
        // types and corner radius under 3 to 9, fontFamily under 10, and customDataJson last under
        // 13.
        int start = SafeParcelWriter.OooO00o(parcel);
        SafeParcelWriter.writeFloat(parcel, 2, fontScale);
        SafeParcelWriter.writeInt(parcel, 3, foregroundColor);
        SafeParcelWriter.writeInt(parcel, 4, backgroundColor);
        SafeParcelWriter.writeInt(parcel, 5, edgeType);
        SafeParcelWriter.writeInt(parcel, 6, edgeColor);
        SafeParcelWriter.writeInt(parcel, 7, windowType);
        SafeParcelWriter.writeInt(parcel, 8, windowColor);
        SafeParcelWriter.writeInt(parcel, 9, windowCornerRadius);
        SafeParcelWriter.writeString(parcel, 10, fontFamily, false);
        SafeParcelWriter.writeInt(parcel, 11, fontGenericFamily);
        SafeParcelWriter.writeInt(parcel, 12, fontStyle);
        SafeParcelWriter.writeString(parcel, 13, customDataJson, false);
        SafeParcelWriter.OooO0O0(parcel, start);
    }
}
