/*
 * Zero-argument action with two kinds over the same captured states. Kind 0 sets one state to
 * false and reads the volume_key_turn preference, defaulting to false, into another. It then loads
 * saved settings with SettingsStore.load and passes them with the states to
 * ChapterNavigator.applySettings. Kind 1 reads no preferences and forwards every captured value to
 * ChapterNavigator.refreshSettings.
 */
package unnamed;
import androidx.compose.runtime.MutableLongState;

import androidx.compose.runtime.MutableState;

import android.content.Context;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class VolumeKeySettingsAction implements Function0 {
    public final MutableState $forceSearchFocus;
    public final MutableState $isEHModeState;
    public final MutableState $isSearchVisibleSuspend;
    public final byte $r8$classId;
    public final MutableLongState $context;
    public final Context $navController;
    public final MutableState $rightColorFi;
    public final MutableState $searchState;
    public final boolean $showBottomBar;
    public final MutableState $showBottomSheet$delegate;
    public final MutableState $state;
    public final ChapterProvider $volumeKeyNavigation;
    public final MutableState $volumeKeyNavigationState;
    public final MutableState $searchResults;

    /**
     * In kind 0 the Context comes first. The field names do not describe contents: $navController
     * holds the Context, $context the MutableLongState and $volumeKeyNavigation the
     * ChapterProvider.
     */
    public VolumeKeySettingsAction(Context context, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, ChapterProvider chapterProvider, MutableLongState config, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8, boolean z, MutableState mutableState9) {
        this.$r8$classId = 0;
        this.$navController = context;
        this.$isSearchVisibleSuspend = mutableState;
        this.$searchState = mutableState2;
        this.$rightColorFi = mutableState3;
        this.$isEHModeState = mutableState4;
        this.$volumeKeyNavigation = chapterProvider;
        this.$context = config;
        this.$volumeKeyNavigationState = mutableState5;
        this.$forceSearchFocus = mutableState6;
        this.$showBottomSheet$delegate = mutableState7;
        this.$showBottomBar = z;
        this.$state = mutableState8;
        this.$searchResults = mutableState9;
    }

    /**
     * Kind 1 takes the five MutableStates first and then the Context, ChapterProvider and
     * MutableLongState. Both constructors fill the same fields, so invoke reads them the same way
     * whichever built the object.
     */
    public VolumeKeySettingsAction(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, Context context, ChapterProvider chapterProvider, MutableLongState config, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8, boolean z, MutableState mutableState9) {
        this.$r8$classId = 1;
        this.$isSearchVisibleSuspend = mutableState;
        this.$searchState = mutableState2;
        this.$rightColorFi = mutableState3;
        this.$isEHModeState = mutableState4;
        this.$volumeKeyNavigationState = mutableState5;
        this.$navController = context;
        this.$volumeKeyNavigation = chapterProvider;
        this.$context = config;
        this.$forceSearchFocus = mutableState6;
        this.$showBottomSheet$delegate = mutableState7;
        this.$state = mutableState8;
        this.$showBottomBar = z;
        this.$searchResults = mutableState9;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                this.$isSearchVisibleSuspend.setValue(Boolean.FALSE);
                Context context = this.$navController;
                // A new SharedPrefsWrapper is built on each call, so the value reflects the
                // preference as currently stored; a missing key gives false.
                this.$searchState.setValue(Boolean.valueOf(new SharedPrefsWrapper(context).prefs.getBoolean("volume_key_turn", false)));
                List list = ReaderPrefs.presets;
                // The call shape matches SettingsListAction's string handler: Context, states,
                // ChapterProvider, MutableLongState, more states, boolean, state and prefs. Here
                // the prefs come from SettingsStore.load(context), not from a copy of the current
                // state.
                ChapterNavigator.applySettings(context, this.$rightColorFi, this.$isEHModeState, this.$volumeKeyNavigation, this.$context, this.$volumeKeyNavigationState, this.$forceSearchFocus, this.$showBottomSheet$delegate, this.$state, this.$showBottomBar, this.$searchResults, SettingsStore.load(context));
                return Unit.INSTANCE;
            default:
                boolean z = this.$showBottomBar;
                MutableState mutableState = this.$searchResults;
                // The arguments go out in the same order the kind 1 constructor took them.
                ChapterNavigator.refreshSettings(this.$isSearchVisibleSuspend, this.$searchState, this.$rightColorFi, this.$isEHModeState, this.$volumeKeyNavigationState, this.$navController, this.$volumeKeyNavigation, this.$context, this.$forceSearchFocus, this.$showBottomSheet$delegate, this.$state, z, mutableState);
                return Unit.INSTANCE;
        }
    }
}
