/*
 * Static helpers for the Compose screens. One collapses runs of panel steps that share nearly the
 * same vertical band into bounding boxes. One shows a sheet with a machine code derived from the
 * license digest. One passes app-icon drawing on to UiHelpersSheets. The machine-code composable
 * needs LicenseHolder.machineDigest to be set before it first composes, and keeps its input text,
 * result and encoded code in remembered slots so recompositions reuse them.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.platform.ClipboardManager;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScopeKt;

import kotlin.jvm.functions.Function0;

public abstract class UiHelpers {
    public static ImageVector cachedIcon;
    /** Filled.Movie, built once by ModeSwitchIcon. */
    public static ImageVector fallbackIcon;

    /**
     * Returns the input list itself when it has fewer than two steps or when width or tolerance is
     * not positive. Otherwise it builds a new list in which each run of consecutive steps is
     * replaced by one box covering the whole run.
     */
    public static final List mergeCloseBounds(int width, List list, int tolerance) {
        list.getClass();
        if (list.size() >= 2 && width > 0 && tolerance > 0) {
            // Tolerance is in hundredths, so 5 allows a drift of 0.05 in top and bottom.
            float maxDelta = tolerance * 0.01F;
            ArrayList merged = new ArrayList<>(list.size());
            int end;
            // Each step is compared with the first step of its run, not its neighbour, so a slow
            // drift cannot chain across many steps. For example, with maxDelta 0.05, tops of 0.10,
            // 0.14 and 0.18 split into two runs at 0.18.
            for (int start = 0; start < list.size(); start = end) {
                // extend the run while top and bottom stay within the tolerance of the first step
                for (end = start + 1; end < list.size()
                        && Math.abs(((PanelStep) list.get(end)).top - ((PanelStep) list.get(start)).top) <= maxDelta
                        && Math.abs(((PanelStep) list.get(end)).bottom - ((PanelStep) list.get(start)).bottom) <= maxDelta; end++) {}
                // A run of one step is kept as the same object, with its original fifth value.
                if (end - start == 1) {
                    merged.add(list.get(start));
                } else {
                    float left = Float.MAX_VALUE;
                    float right = -3.4028235E38F;
                    float bottom = -3.4028235E38F;
                    float top = Float.MAX_VALUE;
                    for (; start < end; start++) {
                        PanelStep step = (PanelStep) list.get(start);
                        left = Math.min(left, step.left);
                        top = Math.min(top, step.top);
                        right = Math.max(right, step.right);
                        bottom = Math.max(bottom, step.bottom);
                    }
                    // The fifth value is the merged box's width divided by the width argument.
                    // With left 20, right 70 and width 200 it is 0.25.
                    merged.add(new PanelStep(left, top, right, bottom, (right - left) / width));
                }
            }
            return merged;
        }
        return list;
    }

    public static final void showMachineCode(Function0 onDismiss, Composer composer, int changed) {
        SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
        onDismiss.getClass();
        composer.startRestartGroup(-2009302269);
        // Under the usual Compose bit layout, this skips the body when onDismiss is unchanged and
        // the composer allows skipping.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            ClipboardManager fontResolver = composer.consume(CompositionLocals.localFontResolver);
            // Remembered slots are read in a fixed order: input text, then result, then the
            // machine code. Reordering them would mix up the slots across recompositions.
            Object rememberedValue = composer.rememberedValue();
            Object empty = ComposerConstants.EMPTY;
            if (rememberedValue == empty) {
                rememberedValue = AppUtils2.mutableStateOf("", policy);
                composer.updateRememberedValue(rememberedValue);
            }
            MutableState inputState = (MutableState) rememberedValue;
            Object rememberedValue2 = composer.rememberedValue();
            if (rememberedValue2 == empty) {
                rememberedValue2 = AppUtils2.mutableStateOf(null, policy);
                composer.updateRememberedValue(rememberedValue2);
            }
            MutableState resultState = (MutableState) rememberedValue2;
            Object rememberedValue3 = composer.rememberedValue();
            if (rememberedValue3 == empty) {
                // The digest is read only on the first composition, so a later change to it does
                // not refresh the shown code.
                byte[] digest = LicenseHolder.machineDigest;
                if (digest == null) {
                    SharedUtils.throwUninitialized("machineDigest");
                    throw null;
                }
                if (digest.length != 10) {
                    Preconditions.require("机器码摘要须为 10 字节");
                    return;
                }
                // base32 encoding with the Crockford alphabet
                StringBuilder builder = new StringBuilder((digest.length * 8 + 4) / 5);
                int length = digest.length;
                long bits = 0L;
                int bitCount = 0;
                for (int index = 0; index < length; index++) {
                    bits = bits << 8 | digest[index] & 0xff;
                    bitCount += 8;
                    while (bitCount >= 5) {
                        bitCount -= 5;
                        builder.append("0123456789ABCDEFGHJKMNPQRSTVWXYZ".charAt((int) (bits >> bitCount & 0x1fL)));
                    }
                }
                // Leftover bits are padded with zeros on the right to make one last symbol. Ten
                // bytes give exactly 80 bits, or 16 symbols, so this branch stays idle for a valid
                // digest.
                if (bitCount > 0) {
                    builder.append("0123456789ABCDEFGHJKMNPQRSTVWXYZ".charAt((int) (bits << 5 - bitCount & 0x1fL)));
                }
                String encoded = builder.toString();
                MathUtils.checkWindowSize(4, 4);
                int encodedLength = encoded.length();
                int fullChunks = encodedLength / 4;
                int partialChunk = encodedLength % 4 == 0 ? 0 : 1;
                ArrayList chunks = new ArrayList<>(fullChunks + partialChunk);
                int chunkEnd;
                // The code is split into groups of four, with the last group shorter if the length
                // is not a multiple of four. Sixteen symbols become four groups, such as
                // ABCD-EFGH-JKMN-PQRS once joined.
                for (int chunkStart = 0; chunkStart >= 0 && chunkStart < encodedLength; chunkStart = chunkEnd) {
                    chunkEnd = chunkStart + 4;
                    CharSequence chunk = encoded.subSequence(chunkStart,
                            chunkEnd >= 0 && chunkEnd <= encodedLength ? chunkEnd : encodedLength);
                    chunk.getClass();
                    chunks.add(chunk.toString());
                }
                rememberedValue3 = ListUtils.joinToString(chunks, "-", null, null, null, 62);
                composer.updateRememberedValue(rememberedValue3);
            }
            String machineCode = (String) rememberedValue3;
            // The sheet content receives the code, clipboard, context, both states and onDismiss.
            // Dismissal is left to that content and the sheet.
            StreamsKt.showSheet(onDismiss, null, ComposableLambdas.composableLambda(179842458,
                    new ActivationContentLambda(machineCode, fontResolver, context, inputState, resultState, onDismiss, (byte) 0),
                    composer), composer, 390, 2);
        }
        // The returned scope lets Compose rerun this function with the same onDismiss and changed
        // flags when it recomposes alone.
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new GroupCallback(onDismiss, changed, (byte) 15));
        }
    }

    /**
     * An app icon alias's launcher icon (the icon picker's rows, ContentLambda7 kind 15): the first
     * commit's name here for UiHelpers' showDrawableIcon, now UiHelpersSheets.showDrawableIcon.
     */
    public static void icon(AppIconAlias alias, Modifier modifier, Composer composer, int changed) {
        // All four arguments are passed on unchanged, so the changed bits keep their meaning for
        // the delegate.
        UiHelpersSheets.showDrawableIcon(alias, modifier, composer, changed);
    }

}
