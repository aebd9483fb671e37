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
 * UiHelpersSheets' global dialog showMainScreen, moved unchanged out of UiHelpersSheets (whose
 * showOverlays, showContentPage, showDrawableIcon and showStatusItem are in the build);
 * out of the build: see its row in out-of-build.tsv. They go back into UiHelpersSheets when they compile.
 */
public final class UiHelpersSheetsPending {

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
