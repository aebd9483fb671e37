/*
 * A one-argument callback whose selector byte picks which setting to write when the UI invokes it
 * with a new value. Most selectors save the value under a fixed key in the AppSettings preferences
 * and then put it into the shared MutableState, so the UI shows the value once it has been
 * written. Selectors 12 and 14 work on a whole ReaderPrefs object stored through SettingsStore
 * instead of a single key. The two-argument constructor always uses selector 14, the transform
 * case.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import android.content.Context;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class PreferenceUpdater implements Function1 {
    /**
     * Chooses the branch in invoke; any value without its own case, including negative bytes,
     * falls to the volume-key branch.
     */
    public final byte selector;
    public final Context context;
    public final MutableState state;

    /**
     * Fixed to selector 14, so invoke expects a function that transforms ReaderPrefs.
     */
    public PreferenceUpdater(MutableState mutableState, Context context) {
        this.selector = 14;
        this.state = mutableState;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every branch returns Unit.INSTANCE, so the result carries no information; the effect is
        // the save and the state update.
        switch (this.selector) {
            case 0:
                MutableState mutableState = this.state;
                Context context = this.context;
                String tabId = (String) obj;
                // getClass acts as a null check: a null tab id throws NullPointerException before
                // anything is saved.
                tabId.getClass();
                // The preference is written before the state is set, so the state only changes
                // after the edit chain returns.
                new AppSettings(context).prefs.edit().putString("home_initial_tab", tabId).apply();
                mutableState.setValue(tabId);
                return Unit.INSTANCE;
            case 1:
                MutableState mutableState2 = this.state;
                Context context2 = this.context;
                Boolean bool = (Boolean) obj;
                // Unboxing throws on a null Boolean, so nothing is saved or shown for null input.
                boolean zBooleanValue = bool.booleanValue();
                new AppSettings(context2).prefs.edit().putBoolean("reader_show_reading_direction", zBooleanValue).apply();
                mutableState2.setValue(bool);
                return Unit.INSTANCE;
            case 2:
                MutableState mutableState3 = this.state;
                Context context3 = this.context;
                Boolean bool2 = (Boolean) obj;
                boolean zBooleanValue2 = bool2.booleanValue();
                new AppSettings(context3).prefs.edit().putBoolean("shelf_privacy_auto_hide", zBooleanValue2).apply();
                mutableState3.setValue(bool2);
                return Unit.INSTANCE;
            case 3:
                MutableState mutableState4 = this.state;
                Context context4 = this.context;
                Boolean bool3 = (Boolean) obj;
                boolean zBooleanValue3 = bool3.booleanValue();
                new AppSettings(context4).prefs.edit().putBoolean("reader_show_clock", zBooleanValue3).apply();
                mutableState4.setValue(bool3);
                return Unit.INSTANCE;
            case 4:
                MutableState mutableState5 = this.state;
                Context context5 = this.context;
                String level = (String) obj;
                level.getClass();
                new AppSettings(context5).prefs.edit().putString("shelf_privacy_auto_hide_level", level).apply();
                mutableState5.setValue(level);
                return Unit.INSTANCE;
            case 5:
                MutableState mutableState6 = this.state;
                Context context6 = this.context;
                Boolean bool4 = (Boolean) obj;
                boolean zBooleanValue4 = bool4.booleanValue();
                new AppSettings(context6).prefs.edit().putBoolean("lab_book_pile", zBooleanValue4).apply();
                mutableState6.setValue(bool4);
                return Unit.INSTANCE;
            case 6:
                MutableState mutableState7 = this.state;
                Context context7 = this.context;
                Boolean bool5 = (Boolean) obj;
                boolean zBooleanValue5 = bool5.booleanValue();
                new AppSettings(context7).prefs.edit().putBoolean("lab_open_anim", zBooleanValue5).apply();
                mutableState7.setValue(bool5);
                return Unit.INSTANCE;
            case 7:
                MutableState mutableState8 = this.state;
                Context context8 = this.context;
                Boolean bool6 = (Boolean) obj;
                boolean zBooleanValue6 = bool6.booleanValue();
                new AppSettings(context8).prefs.edit().putBoolean("lab_card_shelf", zBooleanValue6).apply();
                mutableState8.setValue(bool6);
                return Unit.INSTANCE;
            case 8:
                MutableState mutableState9 = this.state;
                Context context9 = this.context;
                Boolean bool7 = (Boolean) obj;
                boolean zBooleanValue7 = bool7.booleanValue();
                new AppSettings(context9).prefs.edit().putBoolean("lab_flip_shelf", zBooleanValue7).apply();
                mutableState9.setValue(bool7);
                return Unit.INSTANCE;
            case 9:
                MutableState mutableState10 = this.state;
                Context context10 = this.context;
                Boolean bool8 = (Boolean) obj;
                boolean zBooleanValue8 = bool8.booleanValue();
                new AppSettings(context10).prefs.edit().putBoolean("lab_memory_board", zBooleanValue8).apply();
                mutableState10.setValue(bool8);
                return Unit.INSTANCE;
            case 10:
                MutableState mutableState11 = this.state;
                Context context11 = this.context;
                Boolean bool9 = (Boolean) obj;
                boolean zBooleanValue9 = bool9.booleanValue();
                new AppSettings(context11).prefs.edit().putBoolean("lab_evidence_board", zBooleanValue9).apply();
                mutableState11.setValue(bool9);
                return Unit.INSTANCE;
            case 11:
                MutableState mutableState12 = this.state;
                Context context12 = this.context;
                Boolean bool10 = (Boolean) obj;
                boolean zBooleanValue10 = bool10.booleanValue();
                new AppSettings(context12).prefs.edit().putBoolean("lab_lazy_shelf", zBooleanValue10).apply();
                mutableState12.setValue(bool10);
                return Unit.INSTANCE;
            case 12:
                MutableState mutableState13 = this.state;
                Context context13 = this.context;
                String throttle = (String) obj;
                throttle.getClass();
                // Skips both the copy and the save when the throttle equals the current
                // srThrottle, so repeating a value writes nothing.
                if (!throttle.equals(((ReaderPrefs) mutableState13.getValue()).srThrottle)) {
                    // Builds a new ReaderPrefs through ReaderPrefs.copy with the throttle passed
                    // in; the object saved is whatever the state holds after this set.
                    mutableState13.setValue(ReaderPrefs.copy((ReaderPrefs) mutableState13.getValue(), null, false, false, null, false, false, null, false, false, false, false, false, false, 0, 0.0f, false, null, null, false, 0.0f, null, null, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, null, null, null, null, null, null, 0.0f, null, false, false, 0.0f, null, null, null, null, null, null, null, 0, 0, throttle, false, false, null, false, false, false, false, false, false, null, null, null, null, false, 0.0f, false, false, 0.0f, 0.0f, null, null, null, 0.0f, -1, -524289, 2047));
                    SettingsStore.saveSettings(context13, (ReaderPrefs) mutableState13.getValue());
                }
                return Unit.INSTANCE;
            case 13:
                MutableState mutableState14 = this.state;
                Context context14 = this.context;
                Boolean bool11 = (Boolean) obj;
                boolean zBooleanValue11 = bool11.booleanValue();
                // Unlike the single-key cases, the state and the global featureEnabled flag change
                // before the preference is saved under zip_fast_read.
                mutableState14.setValue(bool11);
                SrModelUtilsStateKt.featureEnabled = zBooleanValue11;
                AppSettings appSettings = new AppSettings(context14);
                // HashCombiner.savePreference takes the raw prefs object and the key, unlike the
                // inline edit chains above.
                HashCombiner.savePreference(appSettings.prefs, "zip_fast_read", zBooleanValue11);
                return Unit.INSTANCE;
            case 14:
                MutableState mutableState15 = this.state;
                Context context15 = this.context;
                Function1 transform = (Function1) obj;
                transform.getClass();
                // The caller's function maps the current ReaderPrefs to a new one, which is saved
                // through SettingsStore first and then becomes the state value. A null function
                // throws before anything runs.
                ReaderPrefs settings = (ReaderPrefs) transform.invoke((ReaderPrefs) mutableState15.getValue());
                List blindsIndices = ReaderPrefs.blindsIndices;
                SettingsStore.saveSettings(context15, settings);
                mutableState15.setValue(settings);
                return Unit.INSTANCE;
            // Reached for selector 15 and every other unmatched byte; sets the state and then
            // saves volume_key_turn.
            default:
                MutableState mutableState16 = this.state;
                Context context16 = this.context;
                Boolean bool12 = (Boolean) obj;
                boolean zBooleanValue12 = bool12.booleanValue();
                mutableState16.setValue(bool12);
                AppSettings appSettings2 = new AppSettings(context16);
                HashCombiner.savePreference(appSettings2.prefs, "volume_key_turn", zBooleanValue12);
                return Unit.INSTANCE;
        }
    }

    /**
     * Lets the caller pick any selector; the two constructors take context and state in opposite
     * parameter order.
     */
    public PreferenceUpdater(Context context, MutableState mutableState, byte b) {
        this.selector = b;
        this.context = context;
        this.state = mutableState;
    }
}
