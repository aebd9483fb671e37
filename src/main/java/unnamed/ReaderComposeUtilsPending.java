/*
 * Composes a progress dialog for qnnSource. It remembers three states: a value starting null, a
 * progress pair starting at (0, 0) and a second value starting null. It builds a ProgressLoader
 * over them and launches that loader as an effect keyed on qnnSource and i. It then shows
 * Dialogs.TextFieldCore with onCancel and three content lambdas that read those states. When a
 * recomposition can't skip, the restart scope is given an updater that reruns the function with
 * the same arguments.
 */
package unnamed;

import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.unit.Density;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.os.Build;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;
import android.view.View;
import android.view.Window;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.brabenia.reader.database.AppDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.ui.platform.ClipboardManager;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.node.SemanticsModifierNode;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.semantics.SemanticsConfiguration;

// Members of ReaderComposeUtils moved unchanged out of it (see its row in out-of-build.tsv); they go back into ReaderComposeUtils once they compile.
public abstract class ReaderComposeUtilsPending {


    /**
     * onCancel is not compared; its slot comes from changed alone.
     */
    public static final void ProgressSection(QnnSource qnnSource, int i, int i2, int i3, Function0 onCancel, Composer composer, int changed) {
        // Under structural equality, writing a value equal to the current one does not notify
        // readers.
        SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
        Integer zero = 0;
        // Fails with a NullPointerException when onCancel is null, before any group is started.
        onCancel.getClass();
        composer.startRestartGroup(-1596155828);
        // Each compared parameter gets its own bit slot. The higher bit means changed and the
        // lower means unchanged: 4/2 for qnnSource, 32/16 for i, 256/128 for i2 and 2048/1024 for
        // i3. With all four unchanged this adds 1170.
        int dirty = changed | (composer.changedInstance(qnnSource) ? 4 : 2) | (composer.changed(i) ? 32 : 16) | (composer.changed(i2) ? 256 : 128) | (composer.changed(i3) ? 2048 : 1024);
        // Skipping needs the unchanged bit in all four slots, bit 13 in onCancel's slot (from
        // changed alone) and the lowest bit clear. For example, changed 8192 combined with 1170
        // gives 9362, so the group is skipped.
        if ((dirty & 9363) == 9362 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ClipboardManager contentColor = (ClipboardManager) composer.consume(ContentColorLocals.localContentColor);
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // rememberedValue returns the Colors.empty sentinel on first composition, so each
            // state is created once. These reads happen in a fixed order, and reordering them
            // would hand states to the wrong variables.
            Object cached = composer.rememberedValue();
            Object empty = Colors.empty;
            if (cached == empty) {
                cached = AppUtils2.mutableStateOf(null, policy);
                composer.updateRememberedValue(cached);
            }
            MutableState mutableState = (MutableState) cached;
            Object cached2 = composer.rememberedValue();
            if (cached2 == empty) {
                // Progress starts as (0, 0); the other two states start null.
                cached2 = AppUtils2.mutableStateOf(new Pair(zero, zero), policy);
                composer.updateRememberedValue(cached2);
            }
            MutableState mutableState2 = (MutableState) cached2;
            Object cached3 = composer.rememberedValue();
            if (cached3 == empty) {
                cached3 = AppUtils2.mutableStateOf(null, policy);
                composer.updateRememberedValue(cached3);
            }
            MutableState mutableState3 = (MutableState) cached3;
            Integer key = i;
            // The loader is rebuilt when qnnSource or any of i, i2, i3 change, but the effect is
            // keyed only on qnnSource and i, so a change in i2 or i3 alone does not restart it.
            boolean keysChanged = composer.changedInstance(qnnSource) | ((dirty & 112) == 32) | ((dirty & 896) == 256) | ((dirty & 7168) == 2048);
            // Each (dirty & mask) == value test reads one slot. For i, 112 isolates bits 4 to 6
            // and 32 is its changed bit, so a dirty holding 1170 keeps the old loader.
            Object loader = composer.rememberedValue();
            if (keysChanged || loader == empty) {
                loader = new ProgressLoader(qnnSource, i, i2, i3, mutableState2, mutableState, mutableState3, null);
                composer.updateRememberedValue(loader);
            }
            // The remembered loader is the effect's body. A new loader instance alone does not
            // relaunch it unless qnnSource or i changed.
            Constants.launchedEffectWithKeys(qnnSource, key, (Function2) loader, composer);
            // onCancel is passed both as the dialog's first argument and inside the second lambda.
            // The third lambda reads all three remembered states.
            Dialogs.TextFieldCore(onCancel, ComposableLambdas.composableLambda(-2109025132, new DispatchingLambda2((byte) 17, mutableState, contentColor, context), composer), null,
                    ComposableLambdas.composableLambda(1641069590, new DispatchingLambda(onCancel, (byte) 26), composer), FlowTableObserver.defaultIcon,
                    ComposableLambdas.composableLambda(823760729, new ChapterSourceLambda(mutableState3, mutableState, mutableState2, (byte) 4), composer), null, 0L, 0L, 0L, 0L, null, composer, 1772598, 0,
                    16276);
        }
        // This is null when the group read no state, and then no updater is registered.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The updater reruns ProgressSection with the caller's original changed value, not the
            // computed dirty.
            scope.updateScope(new ProgressSectionUpdater(qnnSource, i, i2, i3, onCancel, changed));
        }
    }

}
