/*
 * Draws the reader's auto-play status row as a Compose lambda that takes a scope, the composer and
 * change flags. It emits one layout node with a half-alpha rounded background, then optional
 * pieces in this order: the text from textState, a thin divider, a reading-direction arrow, and,
 * while visibleState is true, a pause icon, a playing or paused label and a positive page count.
 * Each optional piece sits in its own replace group, with an empty group for the absent case, so
 * the group layout stays stable as conditions change. The boolean flags are fixed per instance,
 * while the states and pageCounter are read on each composition.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.Alignment;

import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.node.ComposeUiNode;

public final class PlaybackStatusContent implements Function3 {
    public final boolean showText;
    public final boolean showArrow;
    public final EffectiveReaderSettings info;
    public final boolean isFinished;
    public final MutableState textState;
    public final MutableState visibleState;
    public final MutableState pausedState;
    public final IntState pageCounter;

    public PlaybackStatusContent(boolean showText, boolean showArrow, EffectiveReaderSettings info, boolean isFinished, MutableState textState, MutableState visibleState, MutableState pausedState, IntState pageCounter) {
        this.showText = showText;
        this.showArrow = showArrow;
        this.info = info;
        this.isFinished = isFinished;
        this.textState = textState;
        this.visibleState = visibleState;
        this.pausedState = pausedState;
        this.pageCounter = pageCounter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        BackgroundShape cornerShape = ComposeHelpersKt.cornerShape;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        // The body is skipped only when the flags have bit 16 set and bit 1 clear and the composer
        // allows skipping. Flags of 16 skip, while 17 or 0 recompose.
        if ((intValue & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            VerticalAlignment alignment = Alignments.centerVertically;
            Modifier.Companion noOpModifier = Modifier.Companion;
            Modifier modifier = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.a.b(androidx.compose.foundation.layout.a.o(BookCoverUi.applyInnerModifier(noOpModifier), 16.0f, 10.0f, 0.0f, 0.0f, 12), Color2.withAlpha(0.5f, Color2.baseColor), RoundedShapes.withRadius(4.0f)), 6.0f, 2.0f);
            // The measure policy combines the AnimatedSwitch arrangement with vertical centring,
            // and 48 is passed as its flags.
            androidx.compose.ui.layout.MeasurePolicy columnMeasurePolicy = ColumnLayout.measurePolicy(ComposeUtils2.AnimatedSwitch, alignment, composer, 48);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = FutureFactory.materialize(composer, modifier);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = UiNodeOps.constructor;
            // Emit the row's layout node and apply its policy, locals, key and modifier
            composer.startReusableNode();
            // A node is created only while inserting; on recomposition the existing node is reused
            // in place.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(composer, UiNodeOps.setMeasurePolicy, columnMeasurePolicy);
            Updater.set(composer, UiNodeOps.setLocalMap, localMap);
            Function2 setKeyHash = UiNodeOps.setCompositeKeyHash;
            // The key hash is written only when inserting or when it differs from the remembered
            // value, so an unchanged key causes no node update.
            if (composer.getInserting() || !CommonUtils.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                Lerp.updateNode(keyHash, composer, keyHash, setKeyHash);
            }
            Updater.set(composer, UiNodeOps.setModifier, materialized);
            boolean z = this.showText;
            MutableState mutableState = this.textState;
            // z2 controls both the text and the divider after it, so showText must be true and the
            // text must be non-null. With showText true and a null value, neither is drawn.
            boolean z2 = z && mutableState.getValue() != null;
            if (z2) {
                composer.startReplaceGroup(2013159684);
                String str = (String) mutableState.getValue();
                // The state is read a second time here, and an empty string keeps null out of the
                // text call.
                if (str == null) {
                    str = "";
                }
                Renderer.text(str, null, Color2.withAlpha(0.9f, Color2.accentColor), MathUtils.sp(11), null, FontWeight.Companion.getMedium(), null, 0L, null, 0L, 0, false, 1, 0, null, null, composer, 200064, 3072, 122834);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(2013466243);
                composer.endReplaceGroup();
            }
            // The divider between text and arrow appears only when both of them are present.
            if (z2 && this.showArrow) {
                composer.startReplaceGroup(2013585345);
                SharedUtils.spacer(composer, androidx.compose.foundation.layout.d.r(noOpModifier, 5.0f));
                BoxLayout.box(androidx.compose.foundation.a.b(androidx.compose.foundation.layout.d.h(androidx.compose.foundation.layout.d.r(noOpModifier, 1.0f), 10.0f), Color2.withAlpha(0.4f, Color2.accentColor), cornerShape), composer, 6);
                SharedUtils.spacer(composer, androidx.compose.foundation.layout.d.r(noOpModifier, 5.0f));
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(2013925539);
                composer.endReplaceGroup();
            }
            if (this.showArrow) {
                composer.startReplaceGroup(2013975046);
                String str2 = this.info.direction;
                // rtl gives a left arrow, vertical gives a down arrow, and any other direction
                // gives a right arrow.
                String str3 = CommonUtils.areEqual(str2, "rtl") ? "←" : CommonUtils.areEqual(str2, "vertical") ? "↓" : "→";
                long withAlpha = Color2.withAlpha(0.9f, Color2.accentColor);
                Renderer.text(str3, null, withAlpha, MathUtils.sp(11), null, FontWeight.Companion.getMedium(), null, 0L, null, 0L, 0, false, 1, 0, null, null, composer, 200064, 3072, 122834);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(2014464195);
                composer.endReplaceGroup();
            }
            if (((Boolean) this.visibleState.getValue()).booleanValue()) {
                composer.startReplaceGroup(2014764647);
                // The divider before the status block appears only when text or an arrow comes
                // before it. With showArrow false and no text, only an empty group is recorded.
                if (!z2 && !this.showArrow) {
                    composer.startReplaceGroup(2015152643);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(2014777853);
                    SharedUtils.spacer(composer, androidx.compose.foundation.layout.d.r(noOpModifier, 5.0f));
                    BoxLayout.box(androidx.compose.foundation.a.b(androidx.compose.foundation.layout.d.h(androidx.compose.foundation.layout.d.r(noOpModifier, 1.0f), 10.0f), Color2.withAlpha(0.4f, Color2.accentColor), cornerShape), composer, 6);
                    SharedUtils.spacer(composer, androidx.compose.foundation.layout.d.r(noOpModifier, 5.0f));
                    composer.endReplaceGroup();
                }
                boolean finished = this.isFinished;
                MutableState paused = this.pausedState;
                // The pause icon is shown only when playback is paused and not finished.
                if (!finished && ((Boolean) paused.getValue()).booleanValue()) {
                    composer.startReplaceGroup(2015213496);
                    ReaderTextComposables.ReaderText(PlaybackIcons.pausedIcon(), null, androidx.compose.foundation.layout.d.n(noOpModifier, 11.0f), Color2.withAlpha(0.9f, Color2.accentColor), composer, 3504, 0);
                    SharedUtils.spacer(composer, androidx.compose.foundation.layout.d.r(noOpModifier, 5.0f));
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(2015562339);
                    composer.endReplaceGroup();
                }
                // The label depends only on the paused state, so a finished reader that is paused
                // still shows the paused label, but without the icon.
                String status = ((Boolean) paused.getValue()).booleanValue() ? "已暂停" : "自动播放";
                long statusColor = Color2.withAlpha(0.9f, Color2.accentColor);
                long statusSize = MathUtils.sp(11);
                FontWeight weight = FontWeight.Companion.getMedium();
                Renderer.text(status, null, statusColor, statusSize, null, weight, null, 0L, null, 0L, 0, false, 1, 0, null, null, composer, 200064, 3072, 122834);
                IntState counter;
                // counter is assigned inside the condition, so pageCounter is read only after the
                // not-finished and not-paused checks pass. A value of 0 hides the count.
                if (!finished && !((Boolean) paused.getValue()).booleanValue() && (counter = this.pageCounter).getIntValue() > 0) {
                    composer.startReplaceGroup(2015965339);
                    SharedUtils.spacer(composer, androidx.compose.foundation.layout.d.r(noOpModifier, 4.0f));
                    // The count uses its own fixed colour instead of the accent colour used by the
                    // other text.
                    Renderer.text(String.valueOf(counter.getIntValue()), null, CommonUtils.color(4278249078L), MathUtils.sp(11), null, weight, null, 0L, null, 0L, 0, false, 1, 0, null, null, composer, 200064, 3072, 122834);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(2016342051);
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(2016359907);
                composer.endReplaceGroup();
            }
            // Closes the node opened by startReusableNode. Every replace group above must already
            // be ended, or the composer's group stack becomes unbalanced.
            composer.endNode();
        }
        return Unit.INSTANCE;
    }
}
