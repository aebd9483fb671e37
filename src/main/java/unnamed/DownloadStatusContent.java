/*
 * Composable content that emits one column-style layout node for an OnlineDownloadManager.Task and
 * fills it by task state. While running it shows a dn3.a element of size 14, a spacer and a card
 * button bound to RunningTaskAction. While paused it shows a card button bound to
 * PausedTaskAction. Otherwise the node stays empty. The node is written by hand through Composer:
 * start a reusable node, create or reuse it, set the measure policy, locals, compound key and
 * modifier, emit children, then end the node.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

import android.content.Context;

import com.brabenia.reader.app.online.OnlineDownloadManager;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class DownloadStatusContent implements Function2 {
    public final OnlineDownloadManager.Task task;
    public final Context context;

    public DownloadStatusContent(Context context, OnlineDownloadManager.Task task) {
        this.task = task;
        this.context = context;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Modifier modifier;
        Composer composer2 = (Composer) composer;
        // Low bits equal to 2 mean no parameter changed; if the composer may also skip, the group
        // is skipped and the earlier output stays.
        if ((((Number) changed).intValue() & 3) == 2 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            MeasurePolicy measurePolicy = ColumnLayout.b(ComposeUtils2.AnimatedSwitch, Alignments.verticalBiasCenter, composer2, 48);
            int compoundKey = composer2.getCompoundKeyHash();
            CompositionLocalMap localMap = composer2.getCurrentCompositionLocalMap();
            Modifier.Companion other = Modifier.Companion;
            modifier = FutureFactory.materialize(composer2, other);
            Constants3.Defaults.getClass();
            Function0 nodeFactory = ComposeNode.b;
            // Must pair with the endNode below; everything emitted between them becomes this
            // node's children.
            composer2.startReusableNode();
            // The first composition creates the node with nodeFactory; later compositions reuse
            // the existing node.
            if (composer2.getInserting()) {
                composer2.createNode(nodeFactory);
            } else {
                composer2.useNode();
            }
            ComposeSetter.S(composer2, ComposeNode.f, measurePolicy);
            ComposeSetter.S(composer2, ComposeNode.e, localMap);
            Function2 composeKey = ComposeNode.g;
            // The compound key is written only on insertion or when the remembered value differs,
            // which avoids an update on every recomposition.
            if (composer2.getInserting() || !SharedUtils.objectsEqualNullSafe(composer2.rememberedValue(), compoundKey)) {
                Lerp.w(compoundKey, composer2, compoundKey, composeKey);
            }
            ComposeSetter.S(composer2, ComposeNode.d, modifier);
            OnlineDownloadManager.Task task = this.task;
            // Running is checked before paused, so a task reporting both shows the running
            // controls.
            if (task.getRunning()) {
                // Each branch has its own replace-group key, so switching state replaces the
                // subtree instead of reusing the other branch's slots.
                composer2.startReplaceGroup(-797593467);
                dn3.a(androidx.compose.foundation.layout.d.n(other, 14.0f), 0L, 1.5f, 0L, 0, composer2, 390, 26);
                AppUtils.applyCompositionState(composer2, androidx.compose.foundation.layout.d.r(other, 4.0f));
                Context context = this.context;
                // Uses a non-short-circuit OR so both changedInstance calls run and each records
                // its value. The action is rebuilt only when context or task changed or nothing is
                // stored yet, so the button keeps a stable callback otherwise.
                boolean inputsChanged = composer2.changedInstance(context) | composer2.changedInstance(task);
                Object cached = composer2.rememberedValue();
                if (inputsChanged || cached == Composer.Companion.getEmpty()) {
                    cached = new RunningTaskAction(context, task);
                    composer2.updateRememberedValue(cached);
                }
                ReaderUtils.renderCardButton((NoArgAction) cached, null, false, null, SharedUtils.getComposableLambda19(), composer2, 196608, 30);
                composer2.endReplaceGroup();
            } else if (task.getPaused()) {
                composer2.startReplaceGroup(-796845902);
                Context context2 = this.context;
                boolean inputsChanged = composer2.changedInstance(context2) | composer2.changedInstance(task);
                Object cached2 = composer2.rememberedValue();
                if (inputsChanged || cached2 == Composer.Companion.getEmpty()) {
                    cached2 = new PausedTaskAction(context2, task);
                    composer2.updateRememberedValue(cached2);
                }
                ReaderUtils.renderCardButton((NoArgAction) cached2, null, false, null, SharedUtils.getComposableLambda20(), composer2, 196608, 30);
                composer2.endReplaceGroup();
            } else {
                // An empty group keeps the group structure the same shape when the task is neither
                // running nor paused.
                composer2.startReplaceGroup(-796424023);
                composer2.endReplaceGroup();
            }
            // Closes the node opened by startReusableNode on every non-skipped path.
            composer2.endNode();
        }
        return Unit.INSTANCE;
    }
}
