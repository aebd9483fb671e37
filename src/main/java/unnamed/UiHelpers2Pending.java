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


}
