/*
 * Draws one library card as a column: a cover image with its badges, the book's title and, when
 * asked for, a chapter progress caption beneath it. The primary and secondary callbacks share one
 * clickable modifier over the whole column, so a tap or a long press anywhere on the card reaches
 * them. The composable works out per-parameter change flags and skips itself when nothing changed.
 * Otherwise it fills in defaulted arguments, builds its layout node and registers a restarter that
 * recomposes it with the same arguments.
 */
package unnamed;
import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.layout.MeasurePolicy;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.compose.foundation.layout.HorizontalAlignElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.material3.Typography;

/**
 * ImageComposables.ItemCard, moved unchanged out of ImageComposables.java (in the build), to go back once it
 * compiles: it needs ComicScreensKt.LoadCover (an effect its callers show no work of), protocolName and
 * chapterProgressText.
 */
public abstract class ImageComposablesPending {
    /**
     * Bits 0x8, 0x20, 0x40, 0x80 and 0x100 of defaults mark coverUrl, showProgress, enlarged,
     * showCount and showStatus as omitted; those then become null, true, true, false and false.
     */
    public static final void ItemCard(
            final LibraryCard bookFilter,
            final Callback primaryAction,
            final Callback secondaryAction,
            final String coverUrl,
            final HorizontalAlign alignment,
            boolean showProgress,
            boolean enlarged,
            boolean showCount,
            boolean showStatus,
            final Composer composer,
            final int changed,
            final int defaults
    ) {
        composer.startRestartGroup(899086110);
        // Each parameter owns a three-bit slot of dirty, starting at bit 1: "same" sets the slot's
        // low bit, "different" its middle bit, so bookFilter gives 2 or 4 and secondaryAction 128
        // or 256.
        int dirty = changed | (composer.changed(bookFilter) ? 4 : 2) | (composer.changedInstance(primaryAction) ? 32 : 16)
                | (composer.changedInstance(secondaryAction) ? 256 : 128);
        final int coverDefault = defaults & 0x8;
        String cover;
        if (coverDefault != 0x0) {
            // An omitted argument is marked static (both low bits set) rather than compared, since
            // its value is fixed.
            dirty |= 0xC00;
            cover = coverUrl;
        } else {
            cover = coverUrl;
            dirty |= composer.changed(coverUrl) ? 2048 : 1024;
        }
        dirty |= composer.changed(alignment) ? 16384 : 8192;
        final int progressDefault = defaults & 0x20;
        if (progressDefault != 0x0) {
            dirty |= 0x30000;
        } else if ((changed & 0x30000) == 0x0) {
            dirty |= composer.changed(showProgress) ? 131072 : 65536;
        }
        final int enlargedDefault = defaults & 0x40;
        if (enlargedDefault != 0x0) {
            dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0x0) {
            dirty |= composer.changed(enlarged) ? 1048576 : 524288;
        }
        final int countDefault = defaults & 0x80;
        if (countDefault != 0x0) {
            dirty |= 0xC00000;
        } else {
            dirty |= composer.changed(showCount) ? 8388608 : 4194304;
        }
        final int statusDefault = defaults & 0x100;
        if (statusDefault != 0x0) {
            dirty |= 0x6000000;
        } else {
            dirty |= composer.changed(showStatus) ? 67108864 : 33554432;
        }
        // The mask keeps the force bit plus each slot's low bit, so the body is skipped only when
        // all nine arguments are same or static, nothing forced a recompose and the composer
        // allows skipping.
        if ((dirty & 0x2492493) == 0x2492492 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (coverDefault != 0x0) {
                cover = null;
            }
            if (progressDefault != 0x0) {
                showProgress = true;
            }
            if (enlargedDefault != 0x0) {
                enlarged = true;
            }
            if (countDefault != 0x0) {
                showCount = false;
            }
            if (statusDefault != 0x0) {
                showStatus = false;
            }
            // Hands on only bookFilter's change bits (dirty & 0xE).
            ComicScreensKt.LoadCover(bookFilter, composer, dirty & 0xE);
            final Object remembered = composer.rememberedValue();
            // The EMPTY sentinel means the slot is new, so the tracker is created on first
            // composition and reused afterwards.
            final InteractionTracker interactions = (InteractionTracker) (remembered == EmptyComposerState.EMPTY
                    ? Interactions.create(composer) : remembered);
            final EmptyModifier base = EmptyModifier.INSTANCE;
            final Modifier clickable = androidx.compose.foundation.a.h(base, interactions, secondaryAction, primaryAction, 188);
            final MeasurePolicy measurePolicy = ColumnPolicies.columnPolicy(Arrangements.verticalDefault,
                    Alignments.horizontalDefault, composer, 0);
            final int keyHash = composer.getCompoundKeyHash();
            final LocalValuesMap locals = composer.getCurrentCompositionLocalMap();
            final Modifier materialized = ModifierMaterializer.materialize(composer, clickable);
            final Function0 factory = NodeOps.CONSTRUCTOR;
            composer.startReusableNode();
            // On first insertion a new layout node is built; on recomposition the existing node is
            // reused and only its setters run.
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeSetter.set(composer, NodeOps.SET_MEASURE_POLICY, measurePolicy);
            ComposeSetter.set(composer, NodeOps.SET_LOCALS, locals);
            final KeyHashSetter keyHashSetter = NodeOps.SET_KEY_HASH;
            // The key hash is written only when the node is new or the remembered hash differs,
            // which avoids a redundant update.
            if (composer.getInserting() || !Equality.areEqual(composer.rememberedValue(), keyHash)) {
                NodeKeys.updateKeyHash(keyHash, composer, keyHash, keyHashSetter);
            }
            ComposeSetter.set(composer, NodeOps.SET_MODIFIER, materialized);
            // An explicit cover wins; a null or defaulted one falls back to the card's own
            // coverUrl.
            final String imageSource = cover == null ? bookFilter.coverUrl : cover;
            final String title = bookFilter.title;
            final Modifier imageModifier = androidx.compose.foundation.layout.d.f(base, 0.9F)
                    .then(new HorizontalAlignElement(alignment));
            final boolean highlighted = bookFilter.highlighted;
            final float progress = bookFilter.progress;
            int count;
            // The count is only shown when enabled and at least two
            if (!showCount || !(Boolean) CountPreference.state.getValue() || (count = bookFilter.count) < 2) {
                count = 0;
            }
            final boolean hasExtra = bookFilter.extra != null;
            // The status text needs both showStatus and the status preference. The shift by 3
            // moves enlarged's slot, bits 19 to 21, down to bits 16 to 18, which is TitledImage's
            // sixth parameter, also enlarged.
            TitledImage(imageSource, title, imageModifier, highlighted, progress, enlarged, count, hasExtra,
                    showStatus && ((Boolean) StatusPreference.state.getValue()).booleanValue()
                            ? ProgressFormat.format(bookFilter.progress) : null,
                    ComicScreensKt.protocolName(bookFilter.protocol), composer, dirty >> 3 & 0x70000, 0);
            final String titleText = bookFilter.title;
            final CompositionLocal typographyLocal = TypographyLocal.LOCAL;
            // The title's style and colour are read from the current theme locals, so a theme
            // change recomposes the card.
            final TextStyle titleStyle = ((Typography) composer.consume(typographyLocal)).getTitleMedium();
            final CompositionLocal colorsLocal = ColorSchemeLocal.LOCAL;
            final long titleColor = ((ColorPalette) composer.consume(colorsLocal)).titleColor;
            Texts.text(titleText,
                    androidx.compose.foundation.layout.a.o(androidx.compose.foundation.layout.d.f(base, 0.9F)
                    .then(new HorizontalAlignElement(alignment)), 0.0F, 6.0F, 0.0F, 0.0F, 13), titleColor, 0L, null, null,
                    null, 0L, null, 0L, 2, false, 1, 0, null, titleStyle, composer, 0, 3120, 55288);
            if (showProgress) {
                // The two branches use distinct group keys so the slot table stays aligned when
                // the caption appears or disappears.
                composer.startReplaceGroup(1289888582);
                final String chapterProgressText = ComicScreensKt.chapterProgressText(bookFilter);
                final TextStyle captionStyle = ((Typography) composer.consume(typographyLocal)).getBodySmall();
                final long captionColor = ((ColorPalette) composer.consume(colorsLocal)).captionColor;
                Texts.text(chapterProgressText,
                        androidx.compose.foundation.layout.a.o(androidx.compose.foundation.layout.d.f(base, 0.9F)
                        .then(new HorizontalAlignElement(alignment)), 0.0F, 2.0F, 0.0F, 0.0F, 13), captionColor, 0L, null,
                        null, null, 0L, null, 0L, 0, false, 1, 0, null, captionStyle, composer, 0, 3072, 57336);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1290194490);
                composer.endReplaceGroup();
            }
            composer.endNode();
        }
        // A scope comes back only when the body read observable state. The restarter then replays
        // the call with the resolved cover (already null if defaulted) and the original changed
        // and defaults.
        final ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new BookCardRestarter(bookFilter, primaryAction, secondaryAction, cover, alignment, showProgress,
                    enlarged, showCount, showStatus, changed, defaults, (byte) 1));
        }
    }
}
