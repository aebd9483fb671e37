/*
 * Puts an AnnotatedText on the system clipboard as plain-text clip data. Text with no span styles
 * is copied as is. Otherwise each span's style is written field by field into a Parcel, with a
 * one-byte tag before each field. The marshalled bytes are Base64-encoded into an Annotation laid
 * over that span's range in a SpannableString.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Parcel;
import android.text.Annotation;
import android.text.SpannableString;
import android.util.Base64;

import java.util.List;

public final class ClipboardHelper implements ClipboardAccess {
    public final ClipboardManager clipboardManager;

    public ClipboardHelper(Context context) {
        // getClass() throws NullPointerException when the service lookup returns null, so
        // construction fails instead of storing null.
        Object systemService = context.getSystemService("clipboard");
        systemService.getClass();
        this.clipboardManager = (ClipboardManager) systemService;
    }

    public final void copyText(AnnotatedText annotatedText) {
        ClipData clipData;
        CharSequence charSequence = annotatedText.text;
        List spanStyles = annotatedText.getSpanStyles();
        // With no styles, the clip holds only the characters and no annotations.
        if (spanStyles.isEmpty()) {
            clipData = ClipData.newPlainText("plain text", charSequence);
        } else {
            SpannableString spannableString = new SpannableString(charSequence);
            SpanEncoder encoder = new SpanEncoder((byte) 5, false);
            encoder.parcel = Parcel.obtain();
            List ranges = annotatedText.getSpanStyles();
            int size = ranges.size();
            for (int i = 0; i < size; i++) {
                SpanRange spanRange = (SpanRange) ranges.get(i);
                TextStyleSpec style = (TextStyleSpec) spanRange.item;
                int start = spanRange.start;
                int end = spanRange.end;
                ((Parcel) encoder.parcel).recycle();
                encoder.parcel = Parcel.obtain();
                long foreground = style.foreground.getSizeBits();
                long background = style.background;
                long letterSpacing = style.letterSpacing;
                long fontSize = style.fontSize;
                // Only set fields are written. Unspecified colours and text units (fontSize here,
                // letterSpacing at tag 7) are skipped along with their tag, so a style that sets
                // only a font size yields tag 2 followed by that size.
                if (!ColorValues.equal(foreground, Color2.UNSPECIFIED)) {
                    encoder.writeByte((byte) 1);
                    ((Parcel) encoder.parcel).writeLong(style.foreground.getSizeBits());
                }
                long unspecifiedSize = TextUnits.UNSPECIFIED;
                if (!TextUnits.equal(fontSize, unspecifiedSize)) {
                    encoder.writeByte((byte) 2);
                    encoder.writeTextUnit(fontSize);
                }
                FontWeight fontWeight = style.fontWeight;
                if (fontWeight != null) {
                    encoder.writeByte((byte) 3);
                    ((Parcel) encoder.parcel).writeInt(fontWeight.weight);
                }
                FontSlant fontSlant = style.fontStyle;
                if (fontSlant != null) {
                    int slant = fontSlant.value;
                    encoder.writeByte((byte) 4);
                    // Slant value 1 is written as byte 1, and every other value becomes 0.
                    byte slantByte = 0;
                    if (slant != 0 && slant == 1) {
                        slantByte = 1;
                    }
                    encoder.writeByte(slantByte);
                }
                FilterMode filterMode = style.fontSynthesis;
                if (filterMode != null) {
                    int synthesis = filterMode.value;
                    encoder.writeByte((byte) 5);
                    // Synthesis values 1, 2 and 3 keep their number, and anything else is written
                    // as 0.
                    encoder.writeByte(synthesis == 1 ? (byte) 1 : synthesis == 2 ? (byte) 2 : synthesis == 3 ? (byte) 3 : (byte) 0);
                }
                String featureSettings = style.fontFeatureSettings;
                if (featureSettings != null) {
                    encoder.writeByte((byte) 6);
                    ((Parcel) encoder.parcel).writeString(featureSettings);
                }
                if (!TextUnits.equal(letterSpacing, unspecifiedSize)) {
                    encoder.writeByte((byte) 7);
                    encoder.writeTextUnit(letterSpacing);
                }
                BaselineShiftValue baselineShift = style.baselineShift;
                if (baselineShift != null) {
                    float multiplier = baselineShift.multiplier;
                    // Only the baseline shift's multiplier is stored.
                    encoder.writeByte((byte) 8);
                    encoder.writeFloat(multiplier);
                }
                TextTransform textTransform = style.textTransform;
                if (textTransform != null) {
                    encoder.writeByte((byte) 9);
                    encoder.writeFloat(textTransform.scaleX);
                    encoder.writeFloat(textTransform.skewX);
                }
                // The background colour uses the same unspecified check as the foreground, at tag
                // 10.
                if (!ColorValues.equal(background, Color2.UNSPECIFIED)) {
                    encoder.writeByte((byte) 10);
                    ((Parcel) encoder.parcel).writeLong(background);
                }
                TextDecorationValue decoration = style.textDecoration;
                if (decoration != null) {
                    encoder.writeByte((byte) 11);
                    int mask = decoration.mask;
                    ((Parcel) encoder.parcel).writeInt(mask);
                }
                ShadowSpec shadow = style.shadow;
                if (shadow != null) {
                    // The shadow is written as colour, then offset x and y, then blur radius.
                    encoder.writeByte((byte) 12);
                    long shadowColor = shadow.color;
                    ((Parcel) encoder.parcel).writeLong(shadowColor);
                    long offset = shadow.offset;
                    encoder.writeFloat(DimensionValue.getX(offset));
                    encoder.writeFloat(DimensionValue.getY(offset));
                    encoder.writeFloat(shadow.blurRadius);
                }
                // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE and Base64 flag 0 is DEFAULT. The
                // annotation key marks the payload as a serialized span style.
                spannableString.setSpan(new Annotation("androidx.compose.text.SpanStyle", Base64.encodeToString(((Parcel) encoder.parcel).marshall(), 0)), start, end, 33);
            }
            clipData = ClipData.newPlainText("plain text", spannableString);
        }
        // Replaces the current primary clip.
        this.clipboardManager.setPrimaryClip(clipData);
    }
}
