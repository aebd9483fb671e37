package unnamed;

import android.content.Context;
import android.view.View;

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
     * Direction selector: 0 passes false to both navigation paths, and every other value, not only
     * 1, passes true.
     */
    public final byte mode;

    /**
     * Incremented on every invocation in both branches, before navigation is chosen.
     */
    public final unnamed.IntState counter;

    public final unnamed.ChapterNavigator controller;

    public final unnamed.IntState counterLabel;

    public final unnamed.PageConfig timeSource;

    public final unnamed.IntState retryCounter;

    public final unnamed.MutableState pageLoader;

    public final unnamed.MutableState layoutProvider;

    public final unnamed.MutableState sizeProvider;

    public final unnamed.LoadRequest layoutHolder;

    public final Map extras;

    public final unnamed.MutableState sortOrder;

    public final unnamed.MutableState sizeState;

    public final unnamed.MutableState zoomKey;

    public final unnamed.MutableState scrollKey;

    public final unnamed.MutableState zoomState;

    public final unnamed.MutableState brightnessState;

    public final unnamed.MutableState paddingState;

    public final unnamed.MutableState cropState;

    public final unnamed.MutableState rotateState;

    public final unnamed.MutableState flipState;

    public final unnamed.MutableState alignState;

    public final unnamed.MutableState spacingState;

    public final unnamed.MutableState marginState;

    public final unnamed.MutableState prefs;

    public final unnamed.ReadingSettings themeState;

    public final AppDatabase database;

    public final View rootView;

    public final unnamed.MutableState syncState;

    public final unnamed.MutableState errorMessage;

    public final unnamed.MutableState uiModeState;

    public final unnamed.MutableState subtitleState;

    public final unnamed.MutableState isBottomBarVisible;

    public final unnamed.MutableState isImmersive;

    public final unnamed.MutableState viewMode;

    public final unnamed.MutableState scrollDirection;

    public final unnamed.MutableState imageQuality;

    public final unnamed.MutableState extraStateB0;

    public final unnamed.MutableState extraStateE0;

    public final unnamed.MutableState extraStateF0;

    public final unnamed.MutableState extraStateG0;

    public final unnamed.MutableState extraStateH0;

    public final Context context;

    public final unnamed.CoroutineScope dispatcher;

    public final unnamed.IntState scopeHolder;

    public final unnamed.ChapterProvider clockState;

    public final int[] pageIndexes;

    public final boolean keepScreenOn;

    public final unnamed.MutableState visibleState;

    public final unnamed.MutableState progressState;

    public final unnamed.MutableState extraStateC0;

    /**
     * The argument order differs from the field declaration order, and mode comes last. References
     * are stored as given, so the state holders are read when the callback runs, not when it is
     * built.
     */
    public PageActionCallback(unnamed.MutableState visibleState, unnamed.ChapterNavigator controller, unnamed.IntState counter, unnamed.MutableState pageLoader, unnamed.IntState retryCounter, unnamed.MutableState sizeProvider, unnamed.MutableState layoutProvider, int[] pageIndexes, Map extras, unnamed.CoroutineScope dispatcher, unnamed.MutableState sortOrder, unnamed.MutableState sizeState, unnamed.MutableState scrollKey, unnamed.MutableState zoomKey, unnamed.ReadingSettings themeState, Context context, unnamed.MutableState progressState, AppDatabase database, View rootView, unnamed.LoadRequest layoutHolder, unnamed.MutableState zoomState, unnamed.MutableState brightnessState, unnamed.MutableState paddingState, unnamed.MutableState cropState, unnamed.MutableState rotateState, unnamed.MutableState flipState, unnamed.MutableState alignState, unnamed.MutableState spacingState, unnamed.IntState counterLabel, unnamed.MutableState prefs, boolean keepScreenOn, unnamed.MutableState errorMessage, unnamed.MutableState uiModeState, unnamed.MutableState subtitleState, unnamed.MutableState isBottomBarVisible, unnamed.MutableState isImmersive, unnamed.MutableState viewMode, unnamed.MutableState scrollDirection, unnamed.MutableState imageQuality, unnamed.MutableState marginState, unnamed.IntState scopeHolder, unnamed.ChapterProvider clockState, unnamed.PageConfig timeSource, unnamed.MutableState syncState, unnamed.MutableState extraStateC0, unnamed.MutableState extraStateB0, unnamed.MutableState extraStateE0, unnamed.MutableState extraStateF0, unnamed.MutableState extraStateG0, unnamed.MutableState extraStateH0, byte mode) {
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

    @Override
    public final Object invoke() {
        // The two branches are identical except for the boolean passed on. Keep them in step when
        // editing either one.
        switch (this.mode) {
            case 0: {
                unnamed.IntState intState = this.counter;
                // The increment runs before the branch, so it is recorded even if the navigation
                // call below throws.
                intState.setIntValue(intState.getIntValue() + 1);
                unnamed.MutableState visible = this.visibleState;
                // The value is unboxed here, so a null or non-Boolean value throws after the
                // counter has already been incremented.
                if ((Boolean) visible.getValue()) {
                    // When visible, only the navigator moves. The tap dispatcher and its states
                    // are not touched.
                    this.controller.advance(false);
                } else {
                    // Every captured state is forwarded unchanged. The trailing false is the
                    // direction flag and has to match advance(false) above.
                    ReaderNavigation.dispatchTapNavigation(this.pageLoader, this.retryCounter, this.sizeProvider, this.layoutProvider, this.pageIndexes, this.extras, this.dispatcher, this.sortOrder, this.sizeState, this.scrollKey, this.zoomKey, this.themeState, this.context, this.progressState, this.database, this.rootView, this.layoutHolder, this.zoomState, this.brightnessState, this.paddingState, this.cropState, this.rotateState, this.flipState, this.alignState, this.spacingState, this.counterLabel, this.prefs, this.keepScreenOn, this.errorMessage, this.uiModeState, this.subtitleState, this.isBottomBarVisible, this.isImmersive, this.viewMode, this.scrollDirection, this.imageQuality, this.marginState, this.scopeHolder, this.clockState, this.timeSource, this.syncState, this.extraStateC0, this.extraStateB0, this.extraStateE0, this.extraStateF0, this.extraStateG0, this.extraStateH0, false);
                }
                return Unit.INSTANCE;
            }
            // Covers mode 1 and any other byte value.
            default: {
                unnamed.IntState intState2 = this.counter;
                intState2.setIntValue(intState2.getIntValue() + 1);
                unnamed.MutableState visible2 = this.visibleState;
                if ((Boolean) visible2.getValue()) {
                    this.controller.advance(true);
                } else {
                    // The trailing true mirrors advance(true) above.
                    ReaderNavigation.dispatchTapNavigation(this.pageLoader, this.retryCounter, this.sizeProvider, this.layoutProvider, this.pageIndexes, this.extras, this.dispatcher, this.sortOrder, this.sizeState, this.scrollKey, this.zoomKey, this.themeState, this.context, this.progressState, this.database, this.rootView, this.layoutHolder, this.zoomState, this.brightnessState, this.paddingState, this.cropState, this.rotateState, this.flipState, this.alignState, this.spacingState, this.counterLabel, this.prefs, this.keepScreenOn, this.errorMessage, this.uiModeState, this.subtitleState, this.isBottomBarVisible, this.isImmersive, this.viewMode, this.scrollDirection, this.imageQuality, this.marginState, this.scopeHolder, this.clockState, this.timeSource, this.syncState, this.extraStateC0, this.extraStateB0, this.extraStateE0, this.extraStateF0, this.extraStateG0, this.extraStateH0, true);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
