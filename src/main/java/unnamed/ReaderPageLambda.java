package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.focus.FocusRequester;

import androidx.compose.runtime.RecomposeScopeImplKt;

import android.content.Context;

import androidx.compose.foundation.layout.HorizontalAlignElement;

import com.brabenia.reader.app.online.OnlineDownloadManager;
import com.brabenia.reader.database.AppDatabase;

import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.Function;
import androidx.compose.material3.Typography;
import androidx.compose.ui.node.ComposeUiNode;

/**
 * Composable body shared by several screens. `kind` picks the branch in invoke(); kind 8, or any
 * value without its own case, falls through to the tap-zone panel in the default branch.
 */
public final class ReaderPageLambda implements Function2 {
    // Selects which composable body invoke() runs.
    public final byte kind;

    /**
     * The five slots hold different things per kind. Each case casts them to the types it expects,
     * so a constructor call whose argument types do not match its kind fails with
     * ClassCastException only when invoke() runs.
     */
    public final Object first;

    public final Object second;

    public final Object third;

    public final Object fourth;

    public final Object fifth;

    /**
     * Kind 7. The parameter order (first, second, fifth, third, fourth) differs from field order;
     * case 7 reads the Context from third and the String from fourth.
     */
    public ReaderPageLambda(MutableState first, MutableState second, MutableState fifth, Context third, String fourth) {
        this.kind = 7;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.second = second;
        this.fifth = fifth;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        byte kind = this.kind;
        // Sentinel returned by rememberedValue() when the slot holds nothing yet. Every remember
        // block below compares against it to create its value on first composition.
        Object empty = EmptyMarker2.EMPTY;
        Unit unit = Unit.INSTANCE;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0: {
                MutableState mutableState = (MutableState) first;
                CoroutineScope coroutineScope2 = (CoroutineScope) third;
                AppDatabase appDatabase = (AppDatabase) fourth;
                MarkerData markerData = (MarkerData) fifth;
                MutableState mutableState2 = (MutableState) second;
                Composer composer = (Composer) composerArg;
                // When the low two bits of the changed flags equal 2 and the composer allows
                // skipping, the previous output is kept and nothing below runs.
                if ((((Integer) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The click callback is rebuilt only when one of these four inputs changes.
                    // mutableState2 is captured but is not a key, so a new instance of it alone
                    // does not replace the remembered task.
                    boolean changed = composer.changed(mutableState) | composer.changedInstance(coroutineScope2) | composer.changedInstance(appDatabase) | composer.changedInstance(markerData);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == empty) {
                        BackgroundTask backgroundTask = new BackgroundTask(coroutineScope2, mutableState, appDatabase, markerData, mutableState2, (byte) 1);
                        composer.updateRememberedValue(backgroundTask);
                        remembered = backgroundTask;
                    }
                    FlagFactory.textButton((Function0) remembered, null, false, null, null, null, CollectionUtils.getMarkerButtonContent(), composer, 805306368, 510);
                }
                return unit;
            }
            case 2: {
                List list = (List) first;
                Set set = (Set) second;
                Function1 function1 = (Function1) third;
                Function3 function3 = (Function3) fourth;
                Function0 function0 = (Function0) fifth;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                CacheUiKt.ShowCacheList(list, set, function1, function3, function0, composer, RecomposeScopeImplKt.updateChangedFlags(24961));
                return unit;
            }
            // Kinds 0, 1 and 3 to 7 and the tap-zone panel (any other kind) are in ReaderPageLambdaOtherKinds.java,
            // out of the build while what they need is missing.
            default:
                throw new IllegalStateException("ReaderPageLambda kind " + kind);
        }
    }

    /**
     * Constructor for kinds 0 and 4, where fifth carries the record passed to the background task.
     */
    public ReaderPageLambda(MutableState first, CoroutineScope third, AppDatabase fourth, Object fifth, MutableState second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.second = second;
    }

    /**
     * General constructor that takes the kind explicitly. third must be a Function.
     */
    public ReaderPageLambda(Object first, Object second, Function third, Object fourth, Object fifth, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * General constructor with an explicit kind. The mask argument is not stored.
     */
    public ReaderPageLambda(Object first, Object second, Object third, Function fourth, Function fifth, int mask, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }
}
