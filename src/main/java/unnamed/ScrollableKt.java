/*
 * Builds the modifier for a scrollable area during composition. It reads the Context, the
 * overscroll settings and the layout direction from composition locals, and remembers an
 * overscroll handler. It then adds the orientation's clip and the handler's effect modifier and
 * passes everything on in one final call. The composer must be the one currently composing,
 * because groups and remembered slots are opened and closed on it in this order.
 */
package unnamed;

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

/**
 * Copy of compose-foundation's scrollable modifier (androidx.compose.foundation.gestures.ScrollableKt), moved unchanged out of UiHelpers; out of the build, the real library is used.
 */
public abstract class ScrollableKt {
    public static final UiModifier applyScrollable(UiModifier modifier, ScrollTarget scrollTarget, ScrollAxis orientation,
            boolean enabled, ValueTransformer2 valueTransformer2, PageEventBus pageEventBus,
            SnappingOffsetProvider snappingOffsetProvider, UiComposer composer, int defaults) {
        // Bit 0x40 of defaults makes the snapping provider null whatever was passed; for example,
        // defaults of 0x40 drop a supplied provider, while 0 keeps it.
        SnappingOffsetProvider snappingOffsetProvider2 = (defaults & 0x40) != 0 ? null : snappingOffsetProvider;
        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.b);
        OverscrollSettings overscrollSettings = (OverscrollSettings) composer.consume(OverscrollLocals.local);
        OverscrollHandler overscrollHandler;
        if (overscrollSettings != null) {
            composer.startReplaceableGroup(1586021609);
            // The OverscrollFactory is rebuilt only when the context or the settings change, or
            // when the slot is still empty on first composition; otherwise the remembered one is
            // reused.
            boolean changed = composer.changed(context) | composer.changed(overscrollSettings);
            Object rememberedValue = composer.rememberedValue();
            if (changed || rememberedValue == ComposerConstants.EMPTY) {
                rememberedValue = new OverscrollFactory(context, overscrollSettings);
                composer.updateRememberedValue(rememberedValue);
            }
            overscrollHandler = (OverscrollFactory) rememberedValue;
            composer.endReplaceableGroup(false);
        } else {
            // Both branches open a group with its own key, even the empty one, so the slot table
            // keeps the two cases apart when the settings switch between null and non-null.
            composer.startReplaceableGroup(1586120933);
            composer.endReplaceableGroup(false);
            overscrollHandler = ComposeUtils.noOverscroll;
        }
        ScrollAxis vertical = ScrollAxis.Vertical;
        // The clip is picked by orientation, and the overscroll effect's modifier comes after it
        // in the chain that the final call receives.
        UiModifier clipped = modifier
                .then(orientation == vertical ? ModifierConstants.verticalScrollClip : ModifierConstants.horizontalScrollClip)
                .then(overscrollHandler.effectModifier());
        boolean reverseDirection;
        if ((LayoutDir) composer.consume(CompositionLocals.localLayoutDirection) == LayoutDir.Rtl && orientation != vertical) {
            reverseDirection = false;
        } else {
            reverseDirection = true;
        }
        return androidx.compose.foundation.gestures.a.a(clipped, scrollTarget, orientation, overscrollHandler, enabled,
                reverseDirection, valueTransformer2, pageEventBus, snappingOffsetProvider2);
    }
}
