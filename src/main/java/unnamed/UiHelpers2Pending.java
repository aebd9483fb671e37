package unnamed;

import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.ui.unit.Density;
import okhttp3.HttpUrl;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.State;

import android.app.AppOpsManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Binder;
import android.os.Build;
import android.text.Layout;
import android.util.TypedValue;
import android.view.View;

import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.brabenia.reader.database.AppDatabase;

import java.text.Bidi;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.stream.Collectors;
import kotlinx.coroutines.CoroutineScope;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.collections.builders.MapBuilder;
import kotlin.collections.builders.SetBuilder;
import androidx.lifecycle.LifecycleOwner;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.material3.Typography;

/**
 * Members of UiHelpers2 moved unchanged out of it while the names they use are missing (out of the
 * build: see its row in out-of-build.tsv).
 */
public abstract class UiHelpers2Pending {

    /**
     * str must be non-empty and must compile to a non-null resolver. Only elements that are
     * ItemKey instances are tested.
     */
    public static MatchingEntities findMatchingEntities(String str, ItemCollection itemCollection) {
        ItemKey key = itemCollection;
        ComposeHelpersKt.checkNotEmpty(str);
        ItemResolver compile = ItemQueries.compile(str);
        ComposeHelpersKt.checkNotNull(compile);
        compile.release();
        return (MatchingEntities) MathUtils.streamOfType(itemCollection, ItemKey.class)
                .filter(candidate -> compile.matches(key, (ItemKey) candidate))
                .collect(Collectors.toCollection(new CollectionSupplier((byte) 3)));
    }

    public static final void LabeledCheckbox(String label, String value, boolean masked, Function1 onValueChange,
            Composer composer, int changed, int defaults) {
        composer.startRestartGroup(1168127062);
        // Each parameter has three change bits after the force bit in bit 0. value is parameter 1,
        // so 16 means same and 32 means different. 0x180 marks masked as static when its default
        // is used.
        int dirty = (composer.changed(value) ? 32 : 16) | changed;
        int maskedDefault = defaults & 4;
        if (maskedDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.changed(masked) ? 256 : 128;
        }
        // 0x493 keeps bit 0 plus the low bit of the slots for parameters 0 to 3. A value of 1170
        // therefore means recomposition is not forced and each of those parameters is same or
        // static, which is the only case that is skipped.
        if ((dirty & 0x493) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (maskedDefault != 0) {
                masked = false;
            }
            TextTransformation transformation = masked ? new MaskedTransformation() : SharedDefaults.noTransformation;
            TextFields.outlinedTextField(value, onValueChange,
                    androidx.compose.foundation.layout.a.m(
                            androidx.compose.foundation.layout.d.f(ModifierCompanion.INSTANCE, 1.0F), 0.0F, 4.0F, 1),
                    false, false, null,
                    ComposableLambdas.composableLambda(-1449119364, new TextLambda(label, (byte) 25), composer), null,
                    null, null, null, false, transformation, null, null, true, 0, 0, null, null, composer,
                    dirty >> 3 & 0xe | 0x1801b0, 12582912, 8241080);
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block captures the current arguments so this scope can be recomposed on
            // its own. masked has already been replaced by its default at this point.
            endRestartGroup.updateScope(new TextFieldRestart(label, value, masked, onValueChange, changed, defaults));
        }
    }

    /**
     * f goes in the high 32 bits and f2 in the low 32 bits as raw IEEE bits, so NaN payloads
     * survive. Masking f2 keeps its sign bit out of the high half. For example, packFloats(1f, 2f)
     * is 0x3F80000040000000.
     */
    public static final long packFloats(float f, float f2) {
        long high = Float.floatToRawIntBits(f);
        long packed = Float.floatToRawIntBits(f2) & 0xffffffffL | high << 32;
        int flags = PackedConstants.FLAGS;
        return packed;
    }

    public static final void ContentBox(Modifier modifier, ComposableContent content, Composer composer, int i) {
        composer.startRestartGroup(-2105228848);
        if ((((composer.changed(modifier) ? 4 : 2) | i) & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Background background = Background.INSTANCE;
            int compoundKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializeModifier = ResourceUtils.materializeModifier(composer, modifier);
            Function0 constructor = ComposeNode.Constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ArchiveNames.setImpl(composer, ComposeNode.SetMeasurePolicy, background);
            ArchiveNames.setImpl(composer, ComposeNode.SetCompositionLocalMap, localMap);
            Function2 setKeyHash = ComposeNode.SetCompositeKeyHash;
            if (composer.getInserting() || !ObjectUtils.objectsEqualNullSafe(composer.rememberedValue(), compoundKeyHash)) {
                NodeUpdates.setCompositeKeyHash(compoundKeyHash, composer, compoundKeyHash, setKeyHash);
            }
            ArchiveNames.setImpl(composer, ComposeNode.SetModifier, materializeModifier);
            content.invoke(composer, Integer.valueOf(6));
            composer.endNode();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ContentOptionsLambda(modifier, content, i, (byte) 3));
        }
    }

    public static final void SettingsRow(String str, boolean z, Function1 function1, Composer composer, int i) {
        composer.startRestartGroup(1516999013);
        int dirty = i | (composer.changed(z) ? 32 : 16);
        if ((dirty & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            float weight = 1.0F;
            Modifier m = androidx.compose.foundation.layout.a.m(
                    androidx.compose.foundation.layout.d.f(modifierCompanion, 1.0F), 0.0F, 4.0F, 1);
            VerticalAlignment centerVertically = Alignments.centerVertically;
            MeasurePolicy rowMeasure = RowPolicies.rowMeasurePolicy(Arrangements.start, centerVertically, composer,
                    48);
            int compoundKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializeModifier = ResourceUtils.materializeModifier(composer, m);
            Function0 constructor = ComposeNode.Constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ArchiveNames.setImpl(composer, ComposeNode.SetMeasurePolicy, rowMeasure);
            ArchiveNames.setImpl(composer, ComposeNode.SetCompositionLocalMap, localMap);
            Function2 setKeyHash = ComposeNode.SetCompositeKeyHash;
            if (composer.getInserting() || !ObjectUtils.objectsEqualNullSafe(composer.rememberedValue(), compoundKeyHash)) {
                NodeUpdates.setCompositeKeyHash(compoundKeyHash, composer, compoundKeyHash, setKeyHash);
            }
            ArchiveNames.setImpl(composer, ComposeNode.SetModifier, materializeModifier);
            if (!(1.0F > 0.0)) {
                Requirements.failRequirement(NodeUpdates.buildMessage("invalid weight ", 1.0F,
                        "; must be greater than zero"));
                return;
            }
            ActionButton.Text(str, new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true), 0L,
                    0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    ((Typography) composer.consume(TypographyKeys.key)).getBodyMedium(), composer, 6, 0, 65532);
            CompositionLocal colorsKey = BookStateKey.key;
            long primary = ((BookState) composer.consume(colorsKey)).primary;
            androidx.compose.material3.a.a(z, function1, null, false,
                    ThemeAttrs.switchColors(((BookState) composer.consume(colorsKey)).onPrimary, primary, composer),
                    composer, dirty >> 3 & 0x7e, 92);
            composer.endNode();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new StateLambda(str, z, function1, i, (byte) 6));
        }
    }
}
