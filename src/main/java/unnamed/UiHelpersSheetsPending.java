package unnamed;
import androidx.compose.material3.SheetState;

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
import static unnamed.UiHelpers.showMachineCode;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.State;

/**
 * UiHelpersSheets' other sheets and overlays (showDrawableIcon, showStatusItem, showMainScreen),
 * moved unchanged out of UiHelpersSheets (whose showOverlays and showContentPage are in the build);
 * out of the build: see its row in out-of-build.tsv. They go back into UiHelpersSheets when they compile.
 */
public final class UiHelpersSheetsPending {

    public static final void showDrawableIcon(IconType iconType, Modifier modifier, Composer composer, int changed) {
        iconType.getClass();
        composer.startRestartGroup(2061129204);
        // Bit 4 marks iconType as changed. When nothing changed and the composer can skip, the
        // whole body is skipped.
        int dirty = (composer.changed(iconType.ordinal()) ? 4 : 2) | changed;
        if ((dirty & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            boolean iconChanged = (dirty & 0xe) == 4;
            Object rememberedValue = composer.rememberedValue();
            // The drawable is rendered once into a 144 x 144 bitmap and reused until iconType
            // changes. A missing drawable or a failed render remembers null, which shows the
            // placeholder without retrying.
            if (iconChanged || rememberedValue == ComposerConstants.EMPTY) {
                Object result;
                try {
                    Drawable drawable = context.getDrawable(iconType.drawableRes);
                    if (drawable == null) {
                        result = null;
                    } else {
                        Bitmap bitmap = Bitmap.createBitmap(144, 144, Bitmap.Config.ARGB_8888);
                        result = bitmap;
                        Canvas canvas = new Canvas(bitmap);
                        drawable.setBounds(0, 0, 144, 144);
                        drawable.draw(canvas);
                    }
                } catch (Throwable th) {
                    result = new kotlin.Result.Failure(th);
                }
                rememberedValue = (Bitmap) (!(result instanceof kotlin.Result.Failure) ? result : null);
                composer.updateRememberedValue(rememberedValue);
            }
            Bitmap bitmap = (Bitmap) rememberedValue;
            if (bitmap != null) {
                composer.startReplaceableGroup(-2046746936);
                FlagFactory.image(new BitmapIcon(bitmap), null, ComparisonUtil.clip(modifier, SizeUnits.cornerShape(9.0F)),
                        ContentScales.defaultScale, null, composer, 24624, 232);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceableGroup(-2046542212);
                IconHelper.placeholder(androidx.compose.foundation.a.b(modifier,
                        ((AppColors) composer.consume(ColorSchemeLocals.local)).placeholderColor,
                        ComposeHelpersKt.cornerShape), composer, 0);
                composer.endReplaceGroup();
            }
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ComposableCallback(iconType, modifier, changed, (byte) 17));
        }
    }

    public static final void showStatusItem(IconType iconType, boolean selected, NoArgAction onDismiss,
            Function1 onSelect, Composer composer, int changed) {
        iconType.getClass();
        onDismiss.getClass();
        onSelect.getClass();
        composer.startRestartGroup(-184896940);
        // Only iconType, selected and onSelect feed the changed bits. onDismiss does not affect
        // skipping.
        if (((changed | (composer.changed(iconType.ordinal()) ? 4 : 2) | (composer.changed(selected) ? 32 : 16)
                | (composer.changedInstance(onSelect) ? 2048 : 1024)) & 0x493) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            SheetState sheetController = pt2.f(6, 2, composer);
            long sheetColor = ((AppColors) composer.consume(ColorSchemeLocals.local)).sheetColor;
            pt2.a(onDismiss, null, sheetController, 0.0F, SizeUnits.cornerShapeOf(20.0F, 0.0F, 12),
                    sheetColor, 0L, 0L, null, null, null,
                    ComposableLambdas.composableLambda(610459223, new WeakHashSet((byte) 3, onSelect, iconType, selected),
                            composer), composer, 6, 4042);
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new StatusItemCallback(iconType, selected, onDismiss, onSelect, changed, (byte) 5));
        }
    }


    public static final void showMainScreen(int changed, Composer composer) {
        composer.startRestartGroup(1472754978);
        ScopeUpdateScope endRestartGroup;
        IntCallback callback;
        // Skipping happens only when changed is 0, that is, when the caller supplied no change
        // information.
        if (changed == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            State sourcesState = SrModelUtils.collectAsState(FlowSources.sources, composer);
            SourceItem sourceItem = (SourceItem) ListUtils.firstOrNull((List) sourcesState.getValue());
            // With no source yet, nothing is shown. The restart group is still ended and its
            // update block set, so the screen recomposes when the flow emits.
            if (sourceItem == null) {
                endRestartGroup = composer.endRestartGroup();
                if (endRestartGroup != null) {
                    callback = new IntCallback(changed, (byte) 13);
                    endRestartGroup.updateScope(callback);
                    return;
                }
                return;
            }
            FontResolver fontResolver = (FontResolver) composer.consume(CompositionLocals.localFontResolver);
            Object rememberedValue = composer.rememberedValue();
            if (rememberedValue == ComposerConstants.EMPTY) {
                rememberedValue = new ImageRequests((byte) 15);
                composer.updateRememberedValue(rememberedValue);
            }
            SharedUtils.alertDialog((NoArgAction) rememberedValue,
                    ComposableLambdas.composableLambda(-618854038, new ComposableCallback(fontResolver, sourcesState, (byte) 15),
                            composer), null, CollectionUtils.getMainDismissButton(), CollectionUtils.getMainDialogIcon(),
                    ComposableLambdas.composableLambda(468945711, new ImagePageContent(sourceItem, (byte) 13), composer),
                    null, 0L, 0L, 0L, 0L, null, composer, 1772598, 0, 16276);
        }
        endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        callback = new IntCallback(changed, (byte) 14);
        endRestartGroup.updateScope(callback);
    }

}
