/*
 * One-argument function whose behavior depends on which constructor built it. Kind 0 takes a
 * String, copies the current ReaderPrefs with that string placed in it, and passes the copy plus
 * the captured states to ChapterNavigator.applySettings. Kind 1 takes an ItemSummary and adds a
 * block of rows backed by a SettingsRowHolder, choosing the data by the captured boolean. The
 * Object-typed fields hold different types per kind, so each branch casts them back to what its
 * constructor stored.
 */
package unnamed;
import androidx.compose.runtime.MutableLongState;

import androidx.compose.runtime.MutableState;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class SettingsListAction implements Function1 {
    public final MutableState $bottomSheet;
    public final MutableState $bottomSheetScrollState;
    public final Object $currentTimeMap;
    public final byte $r8$classId;
    public final Object $selectedGroups;
    public final MutableState $state;
    public final Object $this_with;
    public final MutableState $value;
    public final MutableState $visibleUserAttr;
    public final boolean $vr360AtanXyCacheKey;
    public final Object $vr360Height;
    public final Context $vr360Mode;

    /**
     * In kind 0 the field names do not describe their contents. $vr360Mode holds the Context,
     * $currentTimeMap the ChapterProvider and $this_with the MutableLongState. $vr360Height and
     * $selectedGroups hold the sixth and seventh MutableStates.
     */
    public SettingsListAction(MutableState mutableState, Context context, MutableState mutableState2, ChapterProvider chapterProvider, MutableLongState config, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, boolean z, MutableState mutableState7) {
        this.$r8$classId = 0;
        this.$state = mutableState;
        this.$vr360Mode = context;
        this.$bottomSheet = mutableState2;
        this.$currentTimeMap = chapterProvider;
        this.$this_with = config;
        this.$bottomSheetScrollState = mutableState3;
        this.$visibleUserAttr = mutableState4;
        this.$value = mutableState5;
        this.$vr360Height = mutableState6;
        this.$vr360AtanXyCacheKey = z;
        this.$selectedGroups = mutableState7;
    }

    /**
     * Kind 1 stores the list in $vr360Height, the two ArrayLists in $selectedGroups and
     * $currentTimeMap, and the callback in $this_with. invoke casts them back from exactly these
     * fields.
     */
    public SettingsListAction(boolean z, List list, ArrayList arrayList, ArrayList arrayList2, Context context, Function1 function1, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5) {
        this.$r8$classId = 1;
        this.$vr360AtanXyCacheKey = z;
        this.$vr360Height = list;
        this.$selectedGroups = arrayList;
        this.$currentTimeMap = arrayList2;
        this.$vr360Mode = context;
        this.$this_with = function1;
        this.$state = mutableState;
        this.$bottomSheet = mutableState2;
        this.$bottomSheetScrollState = mutableState3;
        this.$visibleUserAttr = mutableState4;
        this.$value = mutableState5;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.$r8$classId;
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.$this_with;
        Object obj3 = this.$currentTimeMap;
        Object obj4 = this.$selectedGroups;
        Object obj5 = this.$vr360Height;
        switch (b) {
            case 0:
                ChapterProvider chapterProvider = (ChapterProvider) obj3;
                MutableLongState config = (MutableLongState) obj2;
                MutableState mutableState = (MutableState) obj5;
                MutableState mutableState2 = (MutableState) obj4;
                String str = (String) obj;
                MutableState mutableState3 = this.$state;
                // The base value is read from $state at call time, so the copy starts from
                // whatever prefs are stored there now. The incoming string is the one value taken
                // from the argument.
                ReaderPrefs readerPrefs = ReaderPrefs.copy((ReaderPrefs) mutableState3.getValue(), null, false, false, null, false, false, null, false, false,
                        false, false, false, false, 0, 0.0F, false, null, null, false, 0.0F, null, null, 0.0F, 0.0F,
                        0.0F, 0.0F, null, null, null, null, null, null, null, null, null, 0.0F, null, false, false,
                        0.0F, null, str, null, null, null, null, null, 0, 0, null, false, false, null, false, false,
                        false, false, false, false, null, null, null, null, false, 0.0F, false, false, 0.0F, 0.0F,
                        null, null, null, 0.0F, -1, -2049, 2047);
                // Nothing here writes the copy back into $state. applySettings receives both
                // $state and the new prefs.
                ChapterNavigator.applySettings(this.$vr360Mode, mutableState3, this.$bottomSheet, chapterProvider, config, this.$bottomSheetScrollState, this.$visibleUserAttr, this.$value, mutableState, this.$vr360AtanXyCacheKey, mutableState2, readerPrefs);
                return unit;
            default:
                List list = (List) obj5;
                ArrayList arrayList = (ArrayList) obj4;
                ArrayList arrayList2 = (ArrayList) obj3;
                Function1 function1 = (Function1) obj2;
                ItemSummary itemSummary = (ItemSummary) obj;
                boolean z = this.$vr360AtanXyCacheKey;
                Context context = this.$vr360Mode;
                MutableState mutableState4 = this.$bottomSheet;
                MutableState mutableState5 = this.$bottomSheetScrollState;
                // The row count differs by branch. With z true, a list of 3 plus an arrayList of 2
                // gives 5 rows, and the holder gets both collections. With z false, an arrayList2
                // of 4 gives 4 rows from that list alone.
                if (z) {
                    int size = list.size();
                    int size2 = arrayList.size() + size;
                    SettingsRowHolder settingsRowHolder = new SettingsRowHolder(list, context, function1, arrayList, this.$state, mutableState4, mutableState5);
                    ItemSummary.addItems(itemSummary, size2, null, new ComposableLambdaHolder(true, -345797445, settingsRowHolder), 6);
                } else {
                    int size3 = arrayList2.size();
                    SettingsRowHolder settingsRowHolder2 = new SettingsRowHolder(arrayList2, context, function1, this.$visibleUserAttr, mutableState4, mutableState5, this.$value);
                    ItemSummary.addItems(itemSummary, size3, null, new ComposableLambdaHolder(true, -217605806, settingsRowHolder2), 6);
                }
                return unit;
        }
    }
}
