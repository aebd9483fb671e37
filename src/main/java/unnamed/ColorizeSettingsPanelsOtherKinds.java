package unnamed;

import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import kotlin.Pair;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.ui.text.TextStyle;
import android.content.Context;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.material3.Typography;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * The members of ColorizeSettingsPanels other than the colorize model card, moved unchanged out of
 * ColorizeSettingsPanels.java (in the build): the reader settings sections, rows, key bindings and the
 * NPU card, to go back once what they need compiles (see out-of-build.tsv).
 */
abstract class ColorizeSettingsPanelsOtherKinds {
    /**
     * Header plus three cards. Each card body is chosen by the byte tag given to
     * SettingsSectionContent (10, 11, then 0).
     */
    public static final void AiSection(ReaderPrefs prefs, Function1 onChange, Composer $composer, int $changed) {
        // The integer keys identify groups for the composer. Changing one discards the remembered
        // state held under it.
        $composer.startRestartGroup(1793732333);
        // Skips only when prefs and onChange both report unchanged, no forced recomposition is
        // pending, and the composer allows skipping. prefs is compared with equals and onChange by
        // identity, so passing a new lambda on every call defeats skipping.
        if (((($composer.changed(prefs) ? 4 : 2) | $changed | ($composer.changedInstance(onChange) ? 32 : 16)) & 0x13) == 18
                && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            ComposeHelpersKt.AlignedLabel("AI", null, $composer, 6, 6);
            ComposeHelpersKt.SectionContainer(null, ComposableLambdas.rememberComposableLambda(127062301,
                    new SettingsSectionContent(prefs, onChange, (byte) 10), $composer), $composer, 48, 1);
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            // Cards after the first all get the same leading modifier. The first passes null with
            // default flags (48, 1) instead of (54, 0).
            ComposeHelpersKt.SectionContainer(androidx.compose.foundation.layout.a.o(modifier, 0.0F, 12.0F, 0.0F, 0.0F, 13),
                    ComposableLambdas.rememberComposableLambda(1458148998,
                            new SettingsSectionContent(prefs, onChange, (byte) 11), $composer), $composer, 54, 0);
            ComposeHelpersKt.SectionContainer(androidx.compose.foundation.layout.a.o(modifier, 0.0F, 12.0F, 0.0F, 0.0F, 13),
                    ComposableLambdas.rememberComposableLambda(311608485,
                            new SettingsSectionContent(prefs, onChange, (byte) 0), $composer), $composer, 54, 0);
        }
        // endRestartGroup returns null when this scope made no reads that can invalidate it, and
        // then no restarter is stored.
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Each section passes its own tag to PrefsSectionRestarter: 0 here, 1 in
            // AtmosphereSection, 2 in ScreenSection, 3 in DisplaySection. Keep them paired when
            // adding a section.
            endRestartGroup.updateScope(new PrefsSectionRestarter(prefs, onChange, $changed, (byte) 0));
        }
    }

    /**
     * Single-card section using the same skip rule as AiSection.
     */
    public static final void AtmosphereSection(ReaderPrefs prefs, Function1 onChange, Composer $composer, int $changed) {
        $composer.startRestartGroup(-1080538777);
        if (((($composer.changed(prefs) ? 4 : 2) | $changed | ($composer.changedInstance(onChange) ? 32 : 16)) & 0x13) == 18
                && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            ComposeHelpersKt.AlignedLabel("\u6c1b\u56f4", null, $composer, 6, 6);
            ComposeHelpersKt.SectionContainer(null, ComposableLambdas.rememberComposableLambda(1330887575,
                    new SettingsSectionContent(prefs, onChange, (byte) 7), $composer), $composer, 48, 1);
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new PrefsSectionRestarter(prefs, onChange, $changed, (byte) 1));
        }
    }

    /**
     * Single-card section using the same skip rule as AiSection.
     */
    public static final void DisplaySection(ReaderPrefs prefs, Function1 onChange, Composer $composer, int $changed) {
        $composer.startRestartGroup(1695880299);
        if (((($composer.changed(prefs) ? 4 : 2) | $changed | ($composer.changedInstance(onChange) ? 32 : 16)) & 0x13) == 18
                && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            ComposeHelpersKt.AlignedLabel("\u663e\u793a", null, $composer, 6, 6);
            ComposeHelpersKt.SectionContainer(null, ComposableLambdas.rememberComposableLambda(879382587,
                    new SettingsSectionContent(prefs, onChange, (byte) 9), $composer), $composer, 48, 1);
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new PrefsSectionRestarter(prefs, onChange, $changed, (byte) 3));
        }
    }

    /**
     * Chip built from chipColor and a 14-radius rounded shape. The whole chip invokes onClick, and
     * the label is followed by a close glyph.
     */
    public static final void ClickableChip(String label, Function0 onClick, Composer $composer, int $changed) {
        $composer.startRestartGroup(-765950700);
        int dirty = $changed | ($composer.changed(label) ? 4 : 2) | ($composer.changedInstance(onClick) ? 32 : 16);
        if ((dirty & 0x13) == 18 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            CompositionLocal colorsLocal = BookStateKey.LOCAL_COLORS;
            long chipColor = ((BookState) $composer.consume(colorsLocal)).surfaceVariant;
            RoundedCornerShape shape = CornerSize.rounded(14.0F);
            Modifier modifierL = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.a.f(androidx.compose.foundation.a.b(ModifierCompanion.INSTANCE,
                    chipColor, shape), false, null, onClick, 7), 10.0F, 4.0F);
            VerticalAlignment centerVertically = SettingsMerger.CENTER_VERTICALLY;
            MeasurePolicy measurePolicy = RowLayout.measurePolicy(ComposeUtils2.ARRANGE_START, centerVertically, $composer, 48);
            int keyHash = $composer.getCompoundKeyHash();
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposeFactories.materialize($composer, modifierL);
            Function0 constructor = ComposeNode.CONSTRUCTOR;
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            Updater.set($composer, ComposeNode.SET_MEASURE_POLICY, measurePolicy);
            Updater.set($composer, ComposeNode.SET_LOCAL_MAP, localMap);
            Function2 setKeyHash = ComposeNode.SET_KEY_HASH;
            if ($composer.getInserting() || !ObjectUtils.isEqual($composer.rememberedValue(), keyHash)) {
                CompositionHelpers.applyKeyHash(keyHash, $composer, keyHash, setKeyHash);
            }
            Updater.set($composer, ComposeNode.SET_MODIFIER, materialized);
            CompositionLocal typographyLocal = MaterialLocals.typography();
            // dirty & 0xe forwards label's change bits to the first Text's first slot.
            Renderer.text(label, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, ((Typography) $composer.consume(typographyLocal)).getBodyMedium(), $composer,
                    dirty & 0xe, 0, 65534);
            TextStyle closeStyle = ((Typography) $composer.consume(typographyLocal)).getBodyMedium();
            Renderer.text(" \u00d7", null, ((BookState) $composer.consume(colorsLocal)).onSurfaceVariant, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, closeStyle, $composer,
                    6, 0, 65530);
            $composer.endNode();
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new LabelClickRestarter(label, onClick, $changed, (byte) 1));
        }
    }

    /**
     * Dialog that captures a key for action. onClear is also the dialog's dismiss callback, and
     * saved starts as null.
     */
    public static final void KeyBindingRow(PageTurnAction action, Map map, Function1 onSet, Function0 onClear, Composer $composer, int $changed) {
        $composer.startRestartGroup(-1509258344);
        int dirty;
        if (($changed & 6) == 0) {
            // action is compared by ordinal, so switching to another constant always counts as a
            // change.
            dirty = ($composer.changed(action.ordinal()) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            // When the caller's 0x40 flag is clear, map is compared with equals. When it is set,
            // map is compared by identity.
            dirty |= (($changed & 0x40) == 0 ? $composer.changed(map) : $composer.changedInstance(map)) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            dirty |= $composer.changedInstance(onSet) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            dirty |= $composer.changedInstance(onClear) ? 2048 : 1024;
        }
        if ((dirty & 0x493) == 1170 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // saved survives recomposition but is recreated whenever this row leaves composition.
            // That happens each time ExternalKeysSection stops showing it.
            Object remembered = $composer.rememberedValue();
            if (remembered == ComposableR.EMPTY) {
                remembered = MutableStates.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                $composer.updateRememberedValue(remembered);
            }
            MutableState saved = (MutableState) remembered;
            Dialogs.dialog(onClear, null, ComposableLambdas.rememberComposableLambda(-1216470481,
                    new KeyCaptureContent(map, onSet, onClear, action, saved), $composer), $composer, dirty >> 9 & 0xe | 0x180, 2);
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new KeyBindingRestarter(action, map, onSet, onClear, $changed, (byte) 4));
        }
    }

    /**
     * pending holds the action whose key is being captured. null means no capture dialog.
     */
    public static final void ExternalKeysSection(boolean enabled, Function1 onEnabledChange, Map map, Function1 onSet, Function0 onClear, Composer $composer, int $changed) {
        $composer.startRestartGroup(1710301310);
        int dirty = $changed | ($composer.changed(enabled) ? 4 : 2) | ($composer.changedInstance(onEnabledChange) ? 32 : 16)
                | ($composer.changed(map) ? 256 : 128) | ($composer.changedInstance(onSet) ? 2048 : 1024)
                | ($composer.changedInstance(onClear) ? 16384 : 8192);
        if ((dirty & 0x2493) == 9362 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            Object remembered = $composer.rememberedValue();
            Object empty = ComposableR.EMPTY;
            if (remembered == empty) {
                remembered = MutableStates.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                $composer.updateRememberedValue(remembered);
            }
            MutableState pending = (MutableState) remembered;
            ComposeHelpersKt.AlignedLabel("\u5916\u8bbe\u6309\u952e", null, $composer, 6, 6);
            ComposeHelpersKt.SectionContainer(null, ComposableLambdas.rememberComposableLambda(-463326546,
                    new ExternalKeysContent(enabled, onEnabledChange, map, onSet, pending), $composer), $composer, 48, 1);
            ComposeHelpersKt.SectionContainer(androidx.compose.foundation.layout.a.o(ModifierCompanion.INSTANCE, 0.0F, 12.0F, 0.0F, 0.0F, 13),
                    ComposableLambdas.rememberComposableLambda(1959365911, new ActionContent(onClear, (byte) 4), $composer), $composer, 54, 0);
            // KeyBindingRow is shown only while pending is non-null. The empty group keeps slots
            // stable when it is absent.
            PageTurnAction action = (PageTurnAction) pending.getValue();
            if (action == null) {
                $composer.startReplaceGroup(392156396);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(392156397);
                // The setter is rebuilt when onSet compared as different (2048), map compared as
                // different (256), or the action ordinal changed, so it never writes into an older
                // map or action.
                boolean setterChanged = (dirty & 0x1c00) == 2048 | (dirty & 0x380) == 256 | $composer.changed(action.ordinal());
                Object rememberedSetter = $composer.rememberedValue();
                if (setterChanged || rememberedSetter == empty) {
                    rememberedSetter = new KeyBindingSetter(onSet, map, action);
                    $composer.updateRememberedValue(rememberedSetter);
                }
                Function1 setter = (Function1) rememberedSetter;
                Object rememberedDismiss = $composer.rememberedValue();
                if (rememberedDismiss == empty) {
                    rememberedDismiss = new StateToggle(pending, (byte) 24);
                    $composer.updateRememberedValue(rememberedDismiss);
                }
                // dirty >> 3 & 0x70 moves map's bits into KeyBindingRow's map slot. 0xc00 marks
                // onClear as static, which holds because the dismiss callback is remembered
                // without keys. The action and onSet slots are left zero, so KeyBindingRow
                // compares them itself.
                KeyBindingRow(action, map, setter, (Function0) rememberedDismiss, $composer, dirty >> 3 & 0x70 | 0xc00);
                $composer.endReplaceGroup();
            }
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new KeySectionRestarter(enabled, onEnabledChange, map, onSet, onClear, $changed));
        }
    }

    /**
     * All four parameters are compared before deciding whether to skip.
     */
    public static final void OtherSection(ReaderPrefs prefs, Function1 onChange, boolean ambientCheckMismatch, Function1 onAmbientCheck, Composer $composer, int $changed) {
        $composer.startRestartGroup(2131309104);
        if (((($composer.changed(prefs) ? 4 : 2) | $changed | ($composer.changedInstance(onChange) ? 32 : 16) | ($composer.changed(ambientCheckMismatch) ? 256 : 128)
                | ($composer.changedInstance(onAmbientCheck) ? 2048 : 1024)) & 0x493) == 1170 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            ComposeHelpersKt.AlignedLabel("\u5176\u4ed6", null, $composer, 6, 6);
            ComposeHelpersKt.SectionContainer(null, ComposableLambdas.rememberComposableLambda(-1265840640,
                    new OtherSectionContent(prefs, onChange, ambientCheckMismatch, onAmbientCheck), $composer), $composer, 48, 1);
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new FourValueRestarter(prefs, onChange, ambientCheckMismatch, onAmbientCheck, $changed, (byte) 3));
        }
    }

    /**
     * Single-card section using the same skip rule as AiSection.
     */
    public static final void ScreenSection(ReaderPrefs prefs, Function1 onChange, Composer $composer, int $changed) {
        $composer.startRestartGroup(-526815833);
        if (((($composer.changed(prefs) ? 4 : 2) | $changed | ($composer.changedInstance(onChange) ? 32 : 16)) & 0x13) == 18
                && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            ComposeHelpersKt.AlignedLabel("\u753b\u9762", null, $composer, 6, 6);
            ComposeHelpersKt.SectionContainer(null, ComposableLambdas.rememberComposableLambda(-1343313545,
                    new SettingsSectionContent(prefs, onChange, (byte) 8), $composer), $composer, 48, 1);
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new PrefsSectionRestarter(prefs, onChange, $changed, (byte) 2));
        }
    }

    /**
     * Builds the reader settings sheet: loads the stored values once, wraps each in a writer
     * callback, and hands everything to the sheet body.
     */
    public static final void ReaderSettingsSheet(Function0 onDismiss, Composer $composer, int $changed) {
        SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
        $composer.startRestartGroup(137212076);
        int dirty;
        if (($changed & 6) == 0) {
            dirty = ($composer.changedInstance(onDismiss) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        if ((dirty & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            BackHandlers.handle(false, onDismiss, $composer, dirty << 3 & 0x70);
            Context ctx = (Context) $composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Object rememberedPrefs = $composer.rememberedValue();
            Object empty = ComposableR.EMPTY;
            if (rememberedPrefs == empty) {
                // Prefs are loaded only on first composition. A ctx change rebuilds the setter but
                // does not reload prefs.
                rememberedPrefs = MutableStates.mutableStateOf(ReaderPrefsStore.load(ctx), policy);
                $composer.updateRememberedValue(rememberedPrefs);
            }
            MutableState prefs = (MutableState) rememberedPrefs;
            boolean ctxChanged = $composer.changedInstance(ctx);
            Object rememberedPrefsSetter = $composer.rememberedValue();
            if (ctxChanged || rememberedPrefsSetter == empty) {
                rememberedPrefsSetter = new PrefCallback(prefs, ctx);
                $composer.updateRememberedValue(rememberedPrefsSetter);
            }
            Function1 onPrefsChange = (Function1) rememberedPrefsSetter;
            Object rememberedVolume = $composer.rememberedValue();
            if (rememberedVolume == empty) {
                // volume_key_turn is read once, defaulting to false, through a separate PrefsStore
                // from the store remembered below.
                rememberedVolume = MutableStates.mutableStateOf(new PrefsStore(ctx).prefs.getBoolean("volume_key_turn", false), policy);
                $composer.updateRememberedValue(rememberedVolume);
            }
            MutableState volumeKeyTurn = (MutableState) rememberedVolume;
            boolean ctxChanged2 = $composer.changedInstance(ctx);
            Object rememberedVolumeSetter = $composer.rememberedValue();
            if (ctxChanged2 || rememberedVolumeSetter == empty) {
                rememberedVolumeSetter = new PrefCallback(ctx, volumeKeyTurn, (byte) 15);
                $composer.updateRememberedValue(rememberedVolumeSetter);
            }
            Function1 onVolumeKeyTurnChange = (Function1) rememberedVolumeSetter;
            Object rememberedStore = $composer.rememberedValue();
            if (rememberedStore == empty) {
                rememberedStore = new PrefsStore(ctx);
                $composer.updateRememberedValue(rememberedStore);
            }
            PrefsStore store = (PrefsStore) rememberedStore;
            Object rememberedKeymapEnabled = $composer.rememberedValue();
            if (rememberedKeymapEnabled == empty) {
                // keymap_enabled defaults to true. keymap_bindings yields null when absent, and
                // that null goes straight to KeyBindings.parse.
                rememberedKeymapEnabled = MutableStates.mutableStateOf(store.prefs.getBoolean("keymap_enabled", true), policy);
                $composer.updateRememberedValue(rememberedKeymapEnabled);
            }
            MutableState keymapEnabled = (MutableState) rememberedKeymapEnabled;
            Object rememberedBindings = $composer.rememberedValue();
            if (rememberedBindings == empty) {
                rememberedBindings = MutableStates.mutableStateOf(KeyBindings.parse(store.prefs.getString("keymap_bindings", null)), policy);
                $composer.updateRememberedValue(rememberedBindings);
            }
            MutableState keyBindings = (MutableState) rememberedBindings;
            // store is remembered without keys, so the same instance comes back on every pass and
            // these writers are built only once.
            boolean storeChanged = $composer.changedInstance(store);
            Object rememberedEnabledWriter = $composer.rememberedValue();
            if (storeChanged || rememberedEnabledWriter == empty) {
                rememberedEnabledWriter = new PrefWriter(store, keymapEnabled, (byte) 16);
                $composer.updateRememberedValue(rememberedEnabledWriter);
            }
            Function1 onKeymapEnabledChange = (Function1) rememberedEnabledWriter;
            boolean storeChanged2 = $composer.changedInstance(store);
            Object rememberedBindingsWriter = $composer.rememberedValue();
            if (storeChanged2 || rememberedBindingsWriter == empty) {
                rememberedBindingsWriter = new PrefWriter(store, keyBindings, (byte) 17);
                $composer.updateRememberedValue(rememberedBindingsWriter);
            }
            Function1 onBindingsChange = (Function1) rememberedBindingsWriter;
            Object rememberedFirstPanel = $composer.rememberedValue();
            if (rememberedFirstPanel == empty) {
                // Both panel flags start closed and reset when the sheet leaves composition.
                rememberedFirstPanel = MutableStates.mutableStateOf(Boolean.FALSE, policy);
                $composer.updateRememberedValue(rememberedFirstPanel);
            }
            MutableState firstPanelOpen = (MutableState) rememberedFirstPanel;
            Object rememberedSecondPanel = $composer.rememberedValue();
            if (rememberedSecondPanel == empty) {
                rememberedSecondPanel = MutableStates.mutableStateOf(Boolean.FALSE, policy);
                $composer.updateRememberedValue(rememberedSecondPanel);
            }
            MutableState secondPanelOpen = (MutableState) rememberedSecondPanel;
            Sheets.sheet(androidx.compose.foundation.layout.d.c, 0L, 0.0F, 0.0F, 100.0F, false, false,
                    ComposableLambdas.rememberComposableLambda(-703109397, new HeaderContent(onDismiss, (byte) 14), $composer),
                    ComposableLambdas.rememberComposableLambda(624312438, new SettingsListContent(ctx, onVolumeKeyTurnChange, store, onKeymapEnabledChange, onPrefsChange,
                            onBindingsChange, prefs, secondPanelOpen, volumeKeyTurn, keymapEnabled, keyBindings, firstPanelOpen), $composer), $composer,
                    905994246, 238);
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ActionRestarter((byte) 2, $changed, onDismiss));
        }
    }

    /**
     * Seven cards. The third is the only one that receives onAction.
     */
    public static final void ReadingSection(ReaderPrefs prefs, Function1 onChange, Function0 onAction, Composer $composer, int $changed) {
        $composer.startRestartGroup(290679145);
        // onAction is never compared here. Unless the caller's $changed marks it same or static,
        // the section never skips.
        if ((($changed | ($composer.changed(prefs) ? 4 : 2) | ($composer.changedInstance(onChange) ? 32 : 16)) & 0x93) == 146 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            ComposeHelpersKt.AlignedLabel("\u9605\u8bfb", null, $composer, 6, 6);
            ComposeHelpersKt.SectionContainer(null, ComposableLambdas.rememberComposableLambda(694952249,
                    new SettingsSectionContent(prefs, onChange, (byte) 1), $composer), $composer, 48, 1);
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            ComposeHelpersKt.SectionContainer(androidx.compose.foundation.layout.a.o(modifier, 0.0F, 12.0F, 0.0F, 0.0F, 13),
                    ComposableLambdas.rememberComposableLambda(1206303920, new SettingsSectionContent(prefs, onChange, (byte) 2), $composer), $composer, 54, 0);
            // Tag 6 on PrefsActionContent is separate from the SettingsSectionContent tags 1
            // through 6 used by the other cards.
            ComposeHelpersKt.SectionContainer(androidx.compose.foundation.layout.a.o(modifier, 0.0F, 12.0F, 0.0F, 0.0F, 13),
                    ComposableLambdas.rememberComposableLambda(732277937, new PrefsActionContent(prefs, onChange, onAction, (byte) 6), $composer), $composer, 54, 0);
            ComposeHelpersKt.SectionContainer(androidx.compose.foundation.layout.a.o(modifier, 0.0F, 12.0F, 0.0F, 0.0F, 13),
                    ComposableLambdas.rememberComposableLambda(258251954, new SettingsSectionContent(prefs, onChange, (byte) 3), $composer), $composer, 54, 0);
            ComposeHelpersKt.SectionContainer(androidx.compose.foundation.layout.a.o(modifier, 0.0F, 12.0F, 0.0F, 0.0F, 13),
                    ComposableLambdas.rememberComposableLambda(-215774029, new SettingsSectionContent(prefs, onChange, (byte) 4), $composer), $composer, 54, 0);
            ComposeHelpersKt.SectionContainer(androidx.compose.foundation.layout.a.o(modifier, 0.0F, 12.0F, 0.0F, 0.0F, 13),
                    ComposableLambdas.rememberComposableLambda(-689800012, new SettingsSectionContent(prefs, onChange, (byte) 5), $composer), $composer, 54, 0);
            ComposeHelpersKt.SectionContainer(androidx.compose.foundation.layout.a.o(modifier, 0.0F, 12.0F, 0.0F, 0.0F, 13),
                    ComposableLambdas.rememberComposableLambda(-1163825995, new SettingsSectionContent(prefs, onChange, (byte) 6), $composer), $composer, 54, 0);
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new PrefsActionRestarter(prefs, onChange, onAction, $changed, (byte) 9));
        }
    }
}
