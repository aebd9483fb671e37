/*
 * Tap handler for the reader. Each invoke raises a shared counter by one. It then asks the
 * navigator to advance if the visible flag is true, or else hands the captured state to
 * ReaderNavigation.dispatchTapNavigation. The mode byte fixes the boolean passed on either path:
 * false for mode 0, true for any other value. Apart from mode, counter, controller and
 * visibleState, every field is held only to be forwarded to dispatchTapNavigation in a fixed
 * order. The constructor stores references, so the states, map and array stay shared with the
 * caller.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import androidx.compose.runtime.MutableState;

import com.brabenia.reader.database.AppDatabase;

import java.util.Map;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * Click callback that bumps a counter and then either lets the navigator
 * advance or dispatches a tap navigation. The mode selects the direction
 * flag (false for mode 0, true otherwise).
 */
public final class PageActionCallback implements Function0 {

    /**
     * 0 sends false to advance or dispatchTapNavigation; any other value sends true.
     */
    public final byte mode;

    /**
     * Incremented on every invoke before the branch, so it counts taps on both paths.
     */
    public final unnamed.IntState counter;

    /**
     * Used only when visibleState holds true.
     */
    public final unnamed.ChapterNavigator controller;

    public final unnamed.IntState counterLabel;

    public final unnamed.PageConfig timeSource;

    public final unnamed.IntState retryCounter;

    public final MutableState pageLoader;

    public final MutableState layoutProvider;

    public final MutableState sizeProvider;

    public final unnamed.LoadRequest layoutHolder;

    /**
     * Forwarded as the raw Map; no type or content checks happen here.
     */
    public final Map extras;

    public final MutableState sortOrder;

    public final MutableState sizeState;

    public final MutableState zoomKey;

    public final MutableState scrollKey;

    public final MutableState zoomState;

    public final MutableState brightnessState;

    public final MutableState paddingState;

    public final MutableState cropState;

    public final MutableState rotateState;

    public final MutableState flipState;

    public final MutableState alignState;

    public final MutableState spacingState;

    public final MutableState marginState;

    public final MutableState prefs;

    public final unnamed.ReadingSettings themeState;

    public final AppDatabase database;

    public final View rootView;

    public final MutableState syncState;

    public final MutableState errorMessage;

    public final MutableState uiModeState;

    public final MutableState subtitleState;

    public final MutableState isBottomBarVisible;

    public final MutableState isImmersive;

    public final MutableState viewMode;

    public final MutableState scrollDirection;

    public final MutableState imageQuality;

    public final MutableState extraStateB0;

    public final MutableState extraStateE0;

    public final MutableState extraStateF0;

    public final MutableState extraStateG0;

    public final MutableState extraStateH0;

    public final Context context;

    public final kotlinx.coroutines.CoroutineScope dispatcher;

    public final unnamed.IntState scopeHolder;

    public final unnamed.ChapterProvider clockState;

    /**
     * Stored as given, not cloned, so later writes by the caller reach dispatchTapNavigation.
     */
    public final int[] pageIndexes;

    /**
     * Fixed at construction; invoke always forwards this same value.
     */
    public final boolean keepScreenOn;

    /**
     * Must hold a non-null Boolean: invoke casts and unboxes it, so null or another type throws.
     */
    public final MutableState visibleState;

    public final MutableState progressState;

    public final MutableState extraStateC0;

    /**
     * Parameter order differs from field order, so call sites must be checked against this list,
     * not against the fields; mode comes last.
     */
    public PageActionCallback(MutableState visibleState, unnamed.ChapterNavigator controller, unnamed.IntState counter, MutableState pageLoader, unnamed.IntState retryCounter, MutableState sizeProvider, MutableState layoutProvider, int[] pageIndexes, Map extras, kotlinx.coroutines.CoroutineScope dispatcher, MutableState sortOrder, MutableState sizeState, MutableState scrollKey, MutableState zoomKey, unnamed.ReadingSettings themeState, Context context, MutableState progressState, AppDatabase database, View rootView, unnamed.LoadRequest layoutHolder, MutableState zoomState, MutableState brightnessState, MutableState paddingState, MutableState cropState, MutableState rotateState, MutableState flipState, MutableState alignState, MutableState spacingState, unnamed.IntState counterLabel, MutableState prefs, boolean keepScreenOn, MutableState errorMessage, MutableState uiModeState, MutableState subtitleState, MutableState isBottomBarVisible, MutableState isImmersive, MutableState viewMode, MutableState scrollDirection, MutableState imageQuality, MutableState marginState, unnamed.IntState scopeHolder, unnamed.ChapterProvider clockState, unnamed.PageConfig timeSource, MutableState syncState, MutableState extraStateC0, MutableState extraStateB0, MutableState extraStateE0, MutableState extraStateF0, MutableState extraStateG0, MutableState extraStateH0, byte mode) {
        this.mode = mode;
        this.visibleState = visibleState;
        this.controller = controller;
        this.counter = counter;
        this.pageLoader = pageLoader;
        this.retryCounter = retryCounter;
        this.sizeProvider = sizeProvider;
        this.layoutProvider = layoutProvider;
        this.pageIndexes = pageIndexes;
        this.extras = extras;
        this.dispatcher = dispatcher;
        this.sortOrder = sortOrder;
        this.sizeState = sizeState;
        this.scrollKey = scrollKey;
        this.zoomKey = zoomKey;
        this.themeState = themeState;
        this.context = context;
        this.progressState = progressState;
        this.database = database;
        this.rootView = rootView;
        this.layoutHolder = layoutHolder;
        this.zoomState = zoomState;
        this.brightnessState = brightnessState;
        this.paddingState = paddingState;
        this.cropState = cropState;
        this.rotateState = rotateState;
        this.flipState = flipState;
        this.alignState = alignState;
        this.spacingState = spacingState;
        this.counterLabel = counterLabel;
        this.prefs = prefs;
        this.keepScreenOn = keepScreenOn;
        this.errorMessage = errorMessage;
        this.uiModeState = uiModeState;
        this.subtitleState = subtitleState;
        this.isBottomBarVisible = isBottomBarVisible;
        this.isImmersive = isImmersive;
        this.viewMode = viewMode;
        this.scrollDirection = scrollDirection;
        this.imageQuality = imageQuality;
        this.marginState = marginState;
        this.scopeHolder = scopeHolder;
        this.clockState = clockState;
        this.timeSource = timeSource;
        this.syncState = syncState;
        this.extraStateC0 = extraStateC0;
        this.extraStateB0 = extraStateB0;
        this.extraStateE0 = extraStateE0;
        this.extraStateF0 = extraStateF0;
        this.extraStateG0 = extraStateG0;
        this.extraStateH0 = extraStateH0;
    }

    /**
     * The counter update always comes first, then exactly one of the two navigation calls.
     */
    @Override
    public final Object invoke() {
        // Only case 0 is told apart; every other byte, not just 1, takes the default arm.
        switch (this.mode) {
            case 0: {
                unnamed.IntState intState = this.counter;
                // Reads the current value and writes it back plus one; the counter rises even when
                // navigation is dispatched instead of advancing.
                intState.setIntValue(intState.getIntValue() + 1);
                MutableState visible = this.visibleState;
                // The flag is read at tap time, not at construction, so the branch follows the
                // current state.
                if ((Boolean) visible.getValue()) {
                    this.controller.advance(false);
                } else {
                    // Argument order must match dispatchTapNavigation exactly; many neighbours
                    // share the MutableState type, so a swap would still compile. The final false
                    // is the mode-0 flag.
                    ReaderNavigation.dispatchTapNavigation(this.pageLoader, this.retryCounter, this.sizeProvider, this.layoutProvider, this.pageIndexes, this.extras, this.dispatcher, this.sortOrder, this.sizeState, this.scrollKey, this.zoomKey, this.themeState, this.context, this.progressState, this.database, this.rootView, this.layoutHolder, this.zoomState, this.brightnessState, this.paddingState, this.cropState, this.rotateState, this.flipState, this.alignState, this.spacingState, this.counterLabel, this.prefs, this.keepScreenOn, this.errorMessage, this.uiModeState, this.subtitleState, this.isBottomBarVisible, this.isImmersive, this.viewMode, this.scrollDirection, this.imageQuality, this.marginState, this.scopeHolder, this.clockState, this.timeSource, this.syncState, this.extraStateC0, this.extraStateB0, this.extraStateE0, this.extraStateF0, this.extraStateG0, this.extraStateH0, false);
                }
                // Function0 needs a return value; Unit.INSTANCE is returned on both paths.
                return Unit.INSTANCE;
            }
            default: {
                unnamed.IntState intState2 = this.counter;
                intState2.setIntValue(intState2.getIntValue() + 1);
                MutableState visible2 = this.visibleState;
                if ((Boolean) visible2.getValue()) {
                    // Same flow as case 0, with true as the flag.
                    this.controller.advance(true);
                } else {
                    // Same forwarding list as the mode-0 call except for the trailing true; keep
                    // both lists in step when adding a field.
                    ReaderNavigation.dispatchTapNavigation(this.pageLoader, this.retryCounter, this.sizeProvider, this.layoutProvider, this.pageIndexes, this.extras, this.dispatcher, this.sortOrder, this.sizeState, this.scrollKey, this.zoomKey, this.themeState, this.context, this.progressState, this.database, this.rootView, this.layoutHolder, this.zoomState, this.brightnessState, this.paddingState, this.cropState, this.rotateState, this.flipState, this.alignState, this.spacingState, this.counterLabel, this.prefs, this.keepScreenOn, this.errorMessage, this.uiModeState, this.subtitleState, this.isBottomBarVisible, this.isImmersive, this.viewMode, this.scrollDirection, this.imageQuality, this.marginState, this.scopeHolder, this.clockState, this.timeSource, this.syncState, this.extraStateC0, this.extraStateB0, this.extraStateE0, this.extraStateF0, this.extraStateG0, this.extraStateH0, true);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
