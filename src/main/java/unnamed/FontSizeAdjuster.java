/*
 * Applies a font-size delta in the reader. It picks one of three animated sizes by the current
 * mode, adds the delta, snaps the sum to a 0.1 step within 1.0 to 10.0, then passes the new value
 * to PageBoundaryRenderer.updateSource inside a ReaderPrefs copy. The captured MutableState
 * objects are read on every call, so a mode switch between two calls changes which size the next
 * call adjusts.
 */
package unnamed;
import androidx.compose.runtime.MutableLongState;

import androidx.compose.runtime.MutableState;

import android.content.Context;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class FontSizeAdjuster implements Function1 {
    public final MutableState $layoutState;
    public final MutableState $isPagedMode;
    public final MutableState $autoPageEnabled;
    public final MutableState $scrollModeState;
    /**
     * Adjusted only when $autoPageEnabled is true, the layout direction is "vertical" and the
     * scroll mode is "scroll".
     */
    public final FloatAnimation $verticalFontSize;
    public final MutableState $readerStyle;
    public final Context $context;
    public final MutableState $pageIndexState;
    public final BookShelf $layoutConfig;
    public final MutableLongState $pageTurnListener;
    public final MutableState $chapterState;
    public final MutableState $bookmarkState;
    public final MutableState $highlightState;
    public final boolean $nightMode;
    public final MutableState $progressState;
    /**
     * Adjusted when the vertical case does not apply and $isPagedMode is true.
     */
    public final FloatAnimation $horizontalFontSize;
    /**
     * Fallback size, adjusted whenever neither earlier condition holds.
     */
    public final FloatAnimation $scrollFontSize;

    public FontSizeAdjuster(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, FloatAnimation floatAnimation, MutableState mutableState5, Context context, MutableState mutableState6, BookShelf bookShelf, MutableLongState config, MutableState mutableState7, MutableState mutableState8, MutableState mutableState9, boolean z, MutableState mutableState10, FloatAnimation floatAnimation2, FloatAnimation floatAnimation3) {
        this.$layoutState = mutableState;
        this.$isPagedMode = mutableState2;
        this.$autoPageEnabled = mutableState3;
        this.$scrollModeState = mutableState4;
        this.$verticalFontSize = floatAnimation;
        this.$readerStyle = mutableState5;
        this.$context = context;
        this.$pageIndexState = mutableState6;
        this.$layoutConfig = bookShelf;
        this.$pageTurnListener = config;
        this.$chapterState = mutableState7;
        this.$bookmarkState = mutableState8;
        this.$highlightState = mutableState9;
        this.$nightMode = z;
        this.$progressState = mutableState10;
        this.$horizontalFontSize = floatAnimation2;
        this.$scrollFontSize = floatAnimation3;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is added to the current size as a delta; it must be a Float, or the cast
        // throws ClassCastException.
        float floatValue = (Float) obj;
        boolean autoPageEnabled = (Boolean) this.$autoPageEnabled.getValue();
        // All three checks must pass; failing any of them falls through to the $isPagedMode test,
        // and failing that selects the scroll size.
        if (autoPageEnabled && SharedUtils.objectsEqualNullSafe(((EffectiveReaderSettings) this.$layoutState.getValue()).direction, "vertical") && SharedUtils.objectsEqualNullSafe((String) this.$scrollModeState.getValue(), "scroll")) {
            float current = this.$verticalFontSize.getFloatValue();
            // Snaps to tenths: a current 2.0 plus a delta of 0.34 gives 23.4 after dividing by
            // 0.1, roundToInt yields 23, and multiplying back gives 2.3; a sum of 12.0 goes to
            // clamp and comes out as 10.0.
            float rounded = FlagFactory.roundToInt((current + floatValue) / 0.1f);
            this.$verticalFontSize.setFloatValue(MathUtils.clamp(rounded * 0.1f, 1.0f, 10.0f));
            // The animation is set first, so the size placed into the ReaderPrefs copy is read
            // back already snapped and clamped; each branch puts its size in a different argument
            // position and passes its own trailing integer (1023, 1983, 2015).
            PageBoundaryRenderer.updateSource(this.$context, this.$readerStyle, this.$pageIndexState, this.$layoutConfig, this.$pageTurnListener, this.$chapterState, this.$autoPageEnabled, this.$bookmarkState, this.$highlightState, this.$nightMode, this.$progressState,
                    ReaderPrefs.copy((ReaderPrefs) this.$readerStyle.getValue(), null, false, false, null, false, false, null, false, false, false, false,
                    false, false, 0, 0.0f, false, null, null, false, 0.0f, null, null, 0.0f, 0.0f, 0.0f, 0.0f, null,
                    null, null, null, null, null, null, null, null, 0.0f, null, false, false, 0.0f, null, null, null,
                    null, null, null, null, 0, 0, null, false, false, null, false, false, false, false, false, false,
                    null, null, null, null, false, 0.0f, false, false, 0.0f, 0.0f, null, null, null, this.$verticalFontSize.getFloatValue(), -1, -1,
                    1023));
        } else if ((Boolean) this.$isPagedMode.getValue()) {
            // Same snap and clamp as the vertical branch, applied to the horizontal size.
            float current = this.$horizontalFontSize.getFloatValue();
            float rounded = FlagFactory.roundToInt((current + floatValue) / 0.1f);
            this.$horizontalFontSize.setFloatValue(MathUtils.clamp(rounded * 0.1f, 1.0f, 10.0f));
            PageBoundaryRenderer.updateSource(this.$context, this.$readerStyle, this.$pageIndexState, this.$layoutConfig, this.$pageTurnListener, this.$chapterState, this.$autoPageEnabled, this.$bookmarkState, this.$highlightState, this.$nightMode, this.$progressState,
                    ReaderPrefs.copy((ReaderPrefs) this.$readerStyle.getValue(), null, false, false, null, false, false, null, false, false, false, false,
                    false, false, 0, 0.0f, false, null, null, false, 0.0f, null, null, 0.0f, 0.0f, 0.0f, 0.0f, null,
                    null, null, null, null, null, null, null, null, 0.0f, null, false, false, 0.0f, null, null, null,
                    null, null, null, null, 0, 0, null, false, false, null, false, false, false, false, false, false,
                    null, null, null, null, false, 0.0f, false, false, 0.0f, this.$horizontalFontSize.getFloatValue(), null, null, null, 0.0f, -1, -1,
                    1983));
        } else {
            // Scroll size path, taken whenever neither earlier condition holds.
            float current = this.$scrollFontSize.getFloatValue();
            float rounded = FlagFactory.roundToInt((current + floatValue) / 0.1f);
            this.$scrollFontSize.setFloatValue(MathUtils.clamp(rounded * 0.1f, 1.0f, 10.0f));
            PageBoundaryRenderer.updateSource(this.$context, this.$readerStyle, this.$pageIndexState, this.$layoutConfig, this.$pageTurnListener, this.$chapterState, this.$autoPageEnabled, this.$bookmarkState, this.$highlightState, this.$nightMode, this.$progressState,
                    ReaderPrefs.copy((ReaderPrefs) this.$readerStyle.getValue(), null, false, false, null, false, false, null, false, false, false, false,
                    false, false, 0, 0.0f, false, null, null, false, 0.0f, null, null, 0.0f, 0.0f, 0.0f, 0.0f, null,
                    null, null, null, null, null, null, null, null, 0.0f, null, false, false, 0.0f, null, null, null,
                    null, null, null, null, 0, 0, null, false, false, null, false, false, false, false, false, false,
                    null, null, null, null, false, 0.0f, false, false, this.$scrollFontSize.getFloatValue(), 0.0f, null, null, null, 0.0f, -1, -1,
                    2015));
        }
        // Returns Unit because the Function1 contract needs a result value.
        return Unit.INSTANCE;
    }
}
