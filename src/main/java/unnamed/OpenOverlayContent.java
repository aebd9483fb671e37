/*
 * Renders the book-opening overlay for the first field's OpenSpec inside a constraints-aware
 * scope, with the second field as the callback that clears it. It reads the scope's width and
 * height from its constraints, then remembers four objects per cover: a latch, an initially empty
 * state, a progress animation starting at 0 and an optional curl shader. CoverDissolveContinuation
 * receives all of these together with the size and scope and runs as an effect keyed on the cover.
 * A TransitionRenderer built from the progress, shader, cover, surface-variant colour and state
 * then draws every frame over the full area.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.RuntimeShader;
import android.os.Build;
import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimatableKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * DownloadPanelContent's kind 0, moved unchanged out of it (the rest of that file is still out of
 * the build): the dissolve open overlay (lab_open_anim), the content of a BoxWithConstraints
 * over the root screen, with first the open capture (OpenSpec) and second what clears it. Its effect
 * (CoverDissolveContinuation) latches the book's cover and runs the reveal; TransitionRenderer kind
 * 0 draws each frame.
 */
public final class OpenOverlayContent implements Function3 {
    public final byte kind;
    /**
     * Cast to Function0 in invoke and handed to the effect.
     */
    public final Object second;
    /**
     * Cast to OpenSpec in invoke; every remembered value below is rebuilt when it changes.
     */
    public final Object first;

    public OpenOverlayContent(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object receiver, Object composerObj, Object flagsObj) {
        int skipBit = 2;
        Object empty = EmptyComposerState.EMPTY;
        Unit unit = Unit.INSTANCE;
        Object second = this.second;
        Object first = this.first;
        OpenSpec bookCover = (OpenSpec) first;
        Function0 function0 = (Function0) second;
        androidx.compose.foundation.layout.c scope = androidx.compose.foundation.layout.c.of(receiver);
        Composer composer = (Composer) composerObj;
        int intValue = ((Integer) flagsObj).intValue();
        scope.getClass();
        long constraints = scope.b;
        // When the caller left the scope's change bits unset, the code sets them itself: 4 if the
        // scope changed, otherwise 2.
        int flags = (intValue & 6) == 0 ? intValue | (composer.changed(scope) ? 4 : skipBit) : intValue;
        // The result of 18 means the scope is unchanged and nothing else forces recomposition, so
        // a skipping composer keeps the previous output.
        if ((flags & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            float width = ConstraintsUtil.width(constraints);
            float height = ConstraintsUtil.height(constraints);
            boolean changedCover = composer.changed(bookCover);
            Object rememberedFlag = composer.rememberedValue();
            // A new cover gets a fresh latch set to false, so its effect starts from a clean state
            // rather than the previous book's.
            if (changedCover || rememberedFlag == empty) {
                rememberedFlag = new AtomicBoolean(false);
                composer.updateRememberedValue(rememberedFlag);
            }
            AtomicBoolean atomicBoolean = (AtomicBoolean) rememberedFlag;
            boolean changedCover2 = composer.changed(bookCover);
            Object rememberedState = composer.rememberedValue();
            if (changedCover2 || rememberedState == empty) {
                // Starts null and is shared by the effect and the draw callback, so a value the
                // effect writes is what the renderer reads.
                rememberedState = SnapshotStates.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedState);
            }
            MutableState mutableState = (MutableState) rememberedState;
            boolean changedCover3 = composer.changed(bookCover);
            Object rememberedProgress = composer.rememberedValue();
            if (changedCover3 || rememberedProgress == empty) {
                // Progress starts at 0 with a visibility threshold of 0.01, which sets how close
                // the animation must come to its target before it ends.
                rememberedProgress = AnimatableKt.Animatable(0.0f, 0.01f);
                composer.updateRememberedValue(rememberedProgress);
            }
            Animatable progressRepository = (Animatable) rememberedProgress;
            boolean changedCover4 = composer.changed(bookCover);
            Object rememberedShader = composer.rememberedValue();
            if (changedCover4 || rememberedShader == empty) {
                // RuntimeShader needs API 33; without it, or if creation fails, no shader is used.
                PageCurlShader createdLoader;
                if (Build.VERSION.SDK_INT < 33) {
                    createdLoader = null;
                } else {
                    Object result;
                    try {
                        RuntimeShader runtimeShader = PageShaders.createCurlShader();
                        Paint paint = new Paint();
                        paint.setShader(runtimeShader);
                        result = new PageCurlShader(runtimeShader, paint);
                    } catch (Throwable th) {
                        result = new kotlin.Result.Failure(th);
                    }
                    createdLoader = (PageCurlShader) (result instanceof kotlin.Result.Failure ? null : result);
                }
                composer.updateRememberedValue(createdLoader);
                rememberedShader = createdLoader;
            }
            PageCurlShader bitmapLoader = (PageCurlShader) rememberedShader;
            // The check (flags & 14) == 4 is true when the scope changed, so the effect is also
            // rebuilt for new constraints or a new scope.
            boolean changedAny = composer.changedInstance(bookCover) | ((flags & 14) == 4) | composer.changedInstance(atomicBoolean) | composer.changed(function0) | composer.changed(width) | composer.changed(height) | composer.changed(mutableState) | composer.changedInstance(bitmapLoader) | composer.changedInstance(progressRepository);
            Object rememberedEffect = composer.rememberedValue();
            if (changedAny || rememberedEffect == empty) {
                rememberedEffect = new CoverDissolveContinuation(bookCover, width, height, bitmapLoader, progressRepository, scope, atomicBoolean, function0, mutableState, null);
                composer.updateRememberedValue(rememberedEffect);
            }
            // The effect is keyed on the cover: a different OpenSpec cancels the running reveal
            // and starts a new one.
            FlowCollectorRunner.launchEffect(composer, (Function2) rememberedEffect, bookCover);
            // The theme's surface-variant colour is passed to the renderer, and a theme change
            // rebuilds the draw callback.
            long surfaceVariant = composer.consume(BookStateKey.LOCAL).surfaceVariant;
            androidx.compose.ui.Modifier fillElement = androidx.compose.foundation.layout.d.c;
            boolean changedDraw = composer.changedInstance(progressRepository) | composer.changed(mutableState) | composer.changedInstance(bitmapLoader) | composer.changedInstance(bookCover) | composer.changed(surfaceVariant);
            Object rememberedDraw = composer.rememberedValue();
            if (changedDraw || rememberedDraw == empty) {
                TransitionRenderer drawCallback = new TransitionRenderer(progressRepository, bitmapLoader, bookCover, surfaceVariant, mutableState);
                composer.updateRememberedValue(drawCallback);
                rememberedDraw = drawCallback;
            }
            // Draws through the remembered callback on a modifier that fills the available space.
            ReaderUtils.renderComposable(fillElement, (Function1) rememberedDraw, composer, 6);
        }
        return unit;
    }
}
