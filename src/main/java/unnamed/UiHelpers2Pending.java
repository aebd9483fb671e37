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

    public static final void CompletedItemsSection(List list, Function0 function0, ItemSelectionCallback onConfirm,
            Composer composer, int i) {
        SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
        composer.startRestartGroup(-1689840395);
        if (((i | (composer.changed(list) ? 4 : 2) | (composer.changedInstance(onConfirm) ? 256 : 128)) & 0x93) == 146
                && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ArrayList completed = new ArrayList<>();
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                ChapterItem chapterItem = (ChapterItem) next;
                int total = chapterItem.total;
                // Only items with a positive total that are fully done are offered, and they all
                // start selected.
                if (total > 0 && chapterItem.done >= total) {
                    completed.add(next);
                }
            }
            ArrayList completedIds = new ArrayList<>(ArchiveDetector.collectionSizeOrDefault(completed, 10));
            int size = completed.size();
            int index = 0;
            while (index < size) {
                Object item = completed.get(index);
                index++;
                completedIds.add(Integer.valueOf(((ChapterItem) item).index));
            }
            Set set = CollectionUtils.toSet(completedIds);
            Object nextSlot = composer.rememberedValue();
            Object empty = ComposerCompanion.Empty;
            if (nextSlot == empty) {
                // This state is remembered once, so later changes to list do not change the
                // selection.
                nextSlot = MutableStates.mutableStateOf(set, policy);
                composer.updateRememberedValue(nextSlot);
            }
            MutableState mutableState = (MutableState) nextSlot;
            Object nextSlot2 = composer.rememberedValue();
            if (nextSlot2 == empty) {
                nextSlot2 = MutableStates.mutableStateOf(Boolean.FALSE, policy);
                composer.updateRememberedValue(nextSlot2);
            }
            MutableState mutableState2 = (MutableState) nextSlot2;
            ObjectUtils.alertDialog(function0,
                    ComposableLambdas.composableLambda(-905304259,
                            new ScopeLambda(onConfirm, mutableState, mutableState2, (byte) 15), composer),
                    null, ComposableLambdas.composableLambda(-1611900865, new ClickLambda(function0, (byte) 21), composer),
                    ComposableLambdas.composableLambda(1976469825, new ActionLambdaSet(set, mutableState, (byte) 23),
                            composer),
                    ComposableLambdas.composableLambda(-524312126,
                            new ImportLambda(list, set, mutableState, mutableState2, (byte) 15), composer),
                    null, 0L, 0L, 0L, 0L, null, composer, 1772598, 0, 16276);
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ScopeLambda(list, function0, onConfirm, i, (byte) 16));
        }
    }

    public static final void SourceStatusScreen(String str, Function0 function0, Composer composer, int i) {
        SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
        composer.startRestartGroup(-1139337897);
        int dirty = i | (composer.changed(str) ? 4 : 2);
        if ((dirty & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            AppBarHost.Render(false, function0, composer, 48);
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Object cachedScope = composer.rememberedValue();
            Object empty = ComposerCompanion.Empty;
            CoroutineScope scope = ((StateHolder3) (cachedScope == empty
                    ? CoroutineScopes.createScopeHolder(FlowCollectorRunner.rememberCoroutineScope(composer), composer)
                    : cachedScope)).scope;
            boolean contextChanged = composer.changedInstance(context);
            // idFlags == 4 means str changed. Every state created with this check is then
            // recreated, which resets the manifest, page, error, exporting and selection state
            // when a different str is shown.
            int idFlags = dirty & 0xe;
            boolean sourceInvalid = contextChanged | idFlags == 4;
            Object cachedLoader = composer.rememberedValue();
            if (sourceInvalid || cachedLoader == empty) {
                cachedLoader = new SourceLoadTask(context, str, null, (byte) 0);
                composer.updateRememberedValue(cachedLoader);
            }
            Function2 sourceLoader = (Function2) cachedLoader;
            // This moves str's change bits from slot 0 to slot 1, where produceState takes its
            // key. The 6 marks the initial value in slot 0 as static.
            int produceFlags = dirty << 3 & 0x70 | 6;
            MutableState sourceState = ReaderComposeUtils.produceState(null, str, sourceLoader, composer, produceFlags);
            int progressInvalid = idFlags == 4 ? 1 : 0;
            Object cachedProgress = composer.rememberedValue();
            if (progressInvalid != 0 || cachedProgress == empty) {
                cachedProgress = new ProgressFlowTask(str, null, (byte) 8);
                composer.updateRememberedValue(cachedProgress);
            }
            State taskState = ReaderComposeUtils.produceState(null, str, (Function2) cachedProgress, composer,
                    produceFlags);
            int manifestInvalid = idFlags == 4 ? 1 : 0;
            Object cachedManifest = composer.rememberedValue();
            if (manifestInvalid != 0 || cachedManifest == empty) {
                cachedManifest = MutableStates.mutableStateOf(null, policy);
                composer.updateRememberedValue(cachedManifest);
            }
            MutableState manifestState = (MutableState) cachedManifest;
            int pageInvalid = idFlags == 4 ? 1 : 0;
            Object cachedPage = composer.rememberedValue();
            if (pageInvalid != 0 || cachedPage == empty) {
                cachedPage = MutableStates.mutableStateOf(0, policy);
                composer.updateRememberedValue(cachedPage);
            }
            MutableState pageState = (MutableState) cachedPage;
            Task task = (Task) taskState.getValue();
            DownloadState2 status;
            if (task != null) {
                status = task.status;
            } else {
                status = null;
            }
            Integer page = ((Number) pageState.getValue()).intValue();
            boolean runInvalid = composer.changed(taskState) | composer.changed(pageState)
                    | composer.changed(manifestState) | composer.changedInstance(context) | idFlags == 4;
            Object cachedRun = composer.rememberedValue();
            if (runInvalid || cachedRun == empty) {
                cachedRun = new TaskLambda(taskState, pageState, context, str, manifestState, null, (byte) 21);
                composer.updateRememberedValue(cachedRun);
            }
            FlowCollectorRunner.runTask(str, status, page, (Function2) cachedRun, composer);
            int errorInvalid = idFlags == 4 ? 1 : 0;
            Object cachedError = composer.rememberedValue();
            if (errorInvalid != 0 || cachedError == empty) {
                cachedError = MutableStates.mutableStateOf(null, policy);
                composer.updateRememberedValue(cachedError);
            }
            MutableState errorState = (MutableState) cachedError;
            int exportingInvalid = idFlags == 4 ? 1 : 0;
            Object cachedExporting = composer.rememberedValue();
            if (exportingInvalid != 0 || cachedExporting == empty) {
                cachedExporting = MutableStates.mutableStateOf(Boolean.FALSE, policy);
                composer.updateRememberedValue(cachedExporting);
            }
            MutableState exportingState = (MutableState) cachedExporting;
            Task keyTask = (Task) taskState.getValue();
            Object[] keys = {str, keyTask != null ? keyTask.status : null, (ManifestPage) manifestState.getValue(),
                    ((Number) pageState.getValue()).intValue()};
            boolean checkInvalid = composer.changed(errorState) | composer.changedInstance(context) | idFlags == 4;
            Object cachedCheck = composer.rememberedValue();
            if (checkInvalid || cachedCheck == empty) {
                cachedCheck = new SourceLambda(context, str, errorState, null);
                composer.updateRememberedValue(cachedCheck);
            }
            FlowCollectorRunner.runTaskWithKeys(keys, (Function2) cachedCheck, composer);
            Object[] noKeys = new Object[0];
            boolean storageInvalid = composer.changedInstance(context);
            Object cachedStorage = composer.rememberedValue();
            if (storageInvalid || cachedStorage == empty) {
                cachedStorage = new ManageStorageAction(context, (byte) 3);
                composer.updateRememberedValue(cachedStorage);
            }
            // These have no keys, so they are kept when str changes and restored after recreation.
            MutableState directoryState = (MutableState) SaveableState.rememberSaveable(noKeys, null,
                    (Function0) cachedStorage, composer, 0, 6);
            Object[] noKeys2 = new Object[0];
            Object cachedOptions = composer.rememberedValue();
            if (cachedOptions == empty) {
                cachedOptions = new SelectionSetFactory((byte) 18);
                composer.updateRememberedValue(cachedOptions);
            }
            MutableState optionsState = (MutableState) SaveableState.rememberSaveable(noKeys2, null,
                    (Function0) cachedOptions, composer, 0, 6);
            int selectionInvalid = idFlags == 4 ? 1 : 0;
            Object cachedSelection = composer.rememberedValue();
            if (selectionInvalid != 0 || cachedSelection == empty) {
                cachedSelection = MutableStates.mutableStateOf(null, policy);
                composer.updateRememberedValue(cachedSelection);
            }
            MutableState selectionState = (MutableState) cachedSelection;
            Object cachedSelectDialog = composer.rememberedValue();
            if (cachedSelectDialog == empty) {
                cachedSelectDialog = MutableStates.mutableStateOf(Boolean.FALSE, policy);
                // Unlike selectionState, this dialog flag is not reset by a change of str.
                composer.updateRememberedValue(cachedSelectDialog);
            }
            MutableState selectDialogState = (MutableState) cachedSelectDialog;
            boolean chaptersInvalid = composer.changedInstance(context) | idFlags == 4;
            Object cachedChapters = composer.rememberedValue();
            if (chaptersInvalid || cachedChapters == empty) {
                cachedChapters = new SourceLoadTask(context, str, null, (byte) 1);
                composer.updateRememberedValue(cachedChapters);
            }
            Function2 chaptersLoader = (Function2) cachedChapters;
            Iterable emptyList = EmptyList.INSTANCE;
            MutableState chaptersState = ReaderComposeUtils.produceState(emptyList, str, chaptersLoader, composer,
                    produceFlags);
            // The id set is rebuilt only when the chapter list itself changes.
            boolean chaptersChanged = composer.changed((List) chaptersState.getValue());
            Object cachedIds = composer.rememberedValue();
            if (chaptersChanged || cachedIds == empty) {
                Iterable chapters = (List) chaptersState.getValue();
                int capacity = ArchiveDetector.collectionSizeOrDefault(chapters, 10);
                ArrayList ids = new ArrayList<>(capacity);
                for (ChapterRow chapterRow : (Iterable<ChapterRow>) chapters) {
                    ids.add(Integer.valueOf(chapterRow.id));
                }
                cachedIds = CollectionUtils.toSet(ids);
                composer.updateRememberedValue(cachedIds);
            }
            Set allIds = (Set) cachedIds;
            // explicit selection first, then the saved manifest, then the running task, else every chapter
            Set selection = (Set) selectionState.getValue();
            if (selection == null) {
                ManifestPage manifest = (ManifestPage) manifestState.getValue();
                List manifestSelection;
                // An empty saved selection counts as none, so the choice falls through to the task
                // and then to every chapter.
                if (manifest == null || (manifestSelection = manifest.selectedIds) == null
                        || ((Collection) (selection = CollectionUtils.toSet(manifestSelection))).isEmpty()) {
                    selection = null;
                }
                if (selection == null) {
                    Task latestTask = (Task) taskState.getValue();
                    if (latestTask == null || (selection = latestTask.selectedIds) == null
                            || ((Collection) selection).isEmpty()) {
                        selection = null;
                    }
                    if (selection == null) {
                        selection = allIds;
                    }
                }
            }
            Object nextSlot = composer.rememberedValue();
            if (nextSlot == empty) {
                nextSlot = MutableStates.mutableStateOf(Boolean.FALSE, policy);
                composer.updateRememberedValue(nextSlot);
            }
            MutableState menuExpandedState = (MutableState) nextSlot;
            Object nextSlot2 = composer.rememberedValue();
            if (nextSlot2 == empty) {
                nextSlot2 = MutableStates.mutableStateOf(null, policy);
                composer.updateRememberedValue(nextSlot2);
            }
            MutableState pendingActionState = (MutableState) nextSlot2;
            Object nextSlot3 = composer.rememberedValue();
            if (nextSlot3 == empty) {
                nextSlot3 = MutableStates.mutableStateOf(null, policy);
                composer.updateRememberedValue(nextSlot3);
            }
            MutableState storageEstimateState = (MutableState) nextSlot3;
            Object nextSlot4 = composer.rememberedValue();
            if (nextSlot4 == empty) {
                nextSlot4 = MutableStates.mutableStateOf(Boolean.FALSE, policy);
                composer.updateRememberedValue(nextSlot4);
            }
            MutableState storageDialogState = (MutableState) nextSlot4;
            Object nextSlot5 = composer.rememberedValue();
            if (nextSlot5 == empty) {
                nextSlot5 = MutableStates.mutableStateOf(Boolean.FALSE, policy);
                composer.updateRememberedValue(nextSlot5);
            }
            MutableState retryDialogState = (MutableState) nextSlot5;
            Object nextSlot6 = composer.rememberedValue();
            if (nextSlot6 == empty) {
                nextSlot6 = MutableStates.mutableStateOf(Boolean.FALSE, policy);
                composer.updateRememberedValue(nextSlot6);
            }
            MutableState launchingState = (MutableState) nextSlot6;
            Object nextSlot7 = composer.rememberedValue();
            if (nextSlot7 == empty) {
                nextSlot7 = MutableStates.mutableStateOf(null, policy);
                composer.updateRememberedValue(nextSlot7);
            }
            MutableState launchErrorState = (MutableState) nextSlot7;
            Object nextSlot8 = composer.rememberedValue();
            if (nextSlot8 == empty) {
                nextSlot8 = MutableStates.mutableStateOf(Boolean.FALSE, policy);
                composer.updateRememberedValue(nextSlot8);
            }
            MutableState completedDialogState = (MutableState) nextSlot8;
            Object nextSlot9 = composer.rememberedValue();
            if (nextSlot9 == empty) {
                nextSlot9 = MutableStates.mutableStateOf(null, policy);
                composer.updateRememberedValue(nextSlot9);
            }
            MutableState pendingExportState = (MutableState) nextSlot9;
            ActivityResultContracts.OpenDocumentTree launcherContract = new ActivityResultContracts.OpenDocumentTree();
            boolean launcherInvalid = composer.changedInstance(scope) | composer.changedInstance(context)
                    | idFlags == 4 | composer.changed(manifestState) | composer.changed(pageState);
            Object cachedCallback = composer.rememberedValue();
            if (launcherInvalid || cachedCallback == empty) {
                cachedCallback = new OpenSourceAction(scope, pendingExportState, launchingState, launchErrorState,
                        context, str, manifestState, pageState);
                composer.updateRememberedValue(cachedCallback);
            }
            ManagedActivityResultLauncher launcher = ActivityResultRegistryKt.rememberLauncherForActivityResult(launcherContract, (Function1) cachedCallback,
                    composer, 0);
            Task currentTask = (Task) taskState.getValue();
            ManifestPage currentManifest = (ManifestPage) manifestState.getValue();
            // The screen counts as finished if either the manifest is complete or the task is
            // DONE. A missing task never counts as DONE.
            boolean finished = currentManifest != null && currentManifest.isComplete()
                    || (currentTask != null ? currentTask.status : null) == DownloadState2.DONE;
            boolean running;
            if (currentTask != null) {
                DownloadState2 taskStatus = currentTask.status;
                // Only QUEUED and RUNNING count as running. Any other status, or no task at all,
                // is treated as idle.
                if (taskStatus == DownloadState2.QUEUED || taskStatus == DownloadState2.RUNNING) {
                    running = true;
                } else {
                    running = false;
                }
            } else {
                running = false;
            }
            boolean anyCompleted = false;
            List taskItems;
            // Task items take precedence over manifest chapters. The manifest is consulted only
            // when there is no task or the task has no items.
            if (currentTask != null && (taskItems = currentTask.items) != null) {
                for (Object item : taskItems) {
                    ChapterItem chapterItem = (ChapterItem) item;
                    int total = chapterItem.total;
                    // An item counts as completed only when its total is positive. An item at 0 of
                    // 0 is not completed.
                    if (total > 0 && chapterItem.done >= total) {
                        anyCompleted = true;
                        break;
                    }
                }
            } else {
                ManifestPage manifest = (ManifestPage) manifestState.getValue();
                if (manifest != null) {
                    List chapters = manifest.chapters;
                    if (chapters != null && !chapters.isEmpty()) {
                        for (Object item : chapters) {
                            Chapter chapter = (Chapter) item;
                            int total = chapter.total;
                            if (total > 0 && chapter.done >= total) {
                                anyCompleted = true;
                                break;
                            }
                        }
                    }
                }
            }
            Iterable progressItems;
            if (currentTask == null || (progressItems = currentTask.items) == null) {
                ManifestPage manifest = (ManifestPage) manifestState.getValue();
                if (manifest != null) {
                    Iterable chapters = manifest.chapters;
                    if (chapters != null) {
                        int capacity = ArchiveDetector.collectionSizeOrDefault(chapters, 10);
                        ArrayList converted = new ArrayList<>(capacity);
                        for (Chapter chapter : (Iterable<Chapter>) chapters) {
                            int id = chapter.id;
                            String title = chapter.title;
                            int total = chapter.total;
                            int done = chapter.done;
                            converted.add(new ChapterItem(title, id, total, done));
                        }
                        progressItems = converted;
                    } else {
                        progressItems = emptyList;
                    }
                } else {
                    progressItems = emptyList;
                }
            }
            int mapCapacity = MapSizing.mapCapacity(ArchiveDetector.collectionSizeOrDefault(progressItems, 10));
            // The map gets at least 16 buckets, matching HashMap's default.
            int initialCapacity = mapCapacity < 16 ? 16 : mapCapacity;
            LinkedHashMap progressById = new LinkedHashMap<>(initialCapacity);
            for (Object item : progressItems) {
                // If two entries share an id, the later one replaces the earlier.
                progressById.put(((ChapterItem) item).index, item);
            }
            Iterable rows = (List) chaptersState.getValue();
            int rowCapacity = ArchiveDetector.collectionSizeOrDefault(rows, 10);
            ArrayList chapterItems = new ArrayList<>(rowCapacity);
            // Rows keep the order of chaptersState. A chapter with no progress entry shows 0 of 0.
            for (ChapterRow chapterRow : (Iterable<ChapterRow>) rows) {
                ChapterItem progress = (ChapterItem) progressById.get(chapterRow.id);
                int id = chapterRow.id;
                String title = chapterRow.title;
                int total = progress != null ? progress.total : 0;
                int done = progress != null ? progress.done : 0;
                chapterItems.add(new ChapterItem(title, id, total, done));
            }
            androidx.compose.ui.Modifier fill = androidx.compose.foundation.layout.d.c;
            ComposableContent topBar = ComposableLambdas.composableLambda(-1468648520,
                    new ActionLambdaSet(function0, sourceState, (byte) 22), composer);
            StatusScreenContent content = new StatusScreenContent(directoryState, running, optionsState, selection,
                    chaptersState, scope, context, str, finished, manifestState, currentTask, sourceState, chapterItems,
                    errorState, selectionState, pageState, anyCompleted, exportingState, selectDialogState,
                    menuExpandedState, pendingActionState, storageEstimateState, storageDialogState, launchingState,
                    completedDialogState, launchErrorState, retryDialogState);
            State estimateState = storageEstimateState;
            ScaffoldHost.scaffold(fill, 0L, 0.0F, 0.0F, 200.0F, false, false, topBar,
                    ComposableLambdas.composableLambda(-1208856755, content, composer), composer, 905994246, 238);
            // The dialog is shown only once an estimate exists. A flag set before the estimate
            // arrives shows nothing yet.
            if ((Boolean) storageDialogState.getValue() && (MemoryEstimate) estimateState.getValue() != null) {
                composer.startReplaceGroup(1137547629);
                MemoryEstimate estimate = (MemoryEstimate) estimateState.getValue();
                boolean fits;
                // Equal sizes count as fitting.
                if (estimate.required <= estimate.available) {
                    fits = true;
                } else {
                    fits = false;
                }
                Object cachedClose = composer.rememberedValue();
                if (cachedClose == empty) {
                    cachedClose = new KeyLambda(storageDialogState, (byte) 15);
                    composer.updateRememberedValue(cachedClose);
                }
                ObjectUtils.alertDialog((Function0) cachedClose,
                        ComposableLambdas.composableLambda(820253988, new StorageConfirmLambda(context, str,
                                sourceState, directoryState, optionsState, selection, fits, storageDialogState),
                                composer),
                        null,
                        ComposableLambdas.composableLambda(385748390,
                                new DismissTextLambda(storageDialogState, (byte) 6), composer),
                        DialogTexts.storageTitle,
                        ComposableLambdas.composableLambda(1881473641, new StorageInfoLambda((byte) 6, estimate, fits),
                                composer),
                        null, 0L, 0L, 0L, 0L, null, composer, 1772598, 0, 16276);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1138868043);
                composer.endReplaceGroup();
            }
            if ((Boolean) retryDialogState.getValue()) {
                composer.startReplaceGroup(1138960702);
                Object cachedClose = composer.rememberedValue();
                if (cachedClose == empty) {
                    cachedClose = new KeyLambda(retryDialogState, (byte) 16);
                    composer.updateRememberedValue(cachedClose);
                }
                ObjectUtils.alertDialog((Function0) cachedClose,
                        ComposableLambdas.composableLambda(-62872819, new RetryConfirmLambda(scope, exportingState,
                                context, str, manifestState, errorState, retryDialogState), composer),
                        null,
                        ComposableLambdas.composableLambda(-1010924785,
                                new DismissTextLambda(retryDialogState, (byte) 3), composer),
                        DialogTexts.failureTitle,
                        ComposableLambdas.composableLambda(1861964562, new DismissTextLambda(errorState, (byte) 4),
                                composer),
                        null, 0L, 0L, 0L, 0L, null, composer, 1772598, 0, 16276);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1140141771);
                composer.endReplaceGroup();
            }
            if ((Boolean) completedDialogState.getValue()) {
                composer.startReplaceGroup(1140274761);
                Object cachedClose = composer.rememberedValue();
                if (cachedClose == empty) {
                    cachedClose = new KeyLambda(completedDialogState, (byte) 13);
                    composer.updateRememberedValue(cachedClose);
                }
                Function0 closeCompleted = (Function0) cachedClose;
                boolean confirmInvalid = composer.changed(sourceState) | idFlags == 4
                        | composer.changedInstance(launcher);
                Object cachedConfirm = composer.rememberedValue();
                if (confirmInvalid || cachedConfirm == empty) {
                    HttpAuthDialogHost httpAuthDialogHost = new HttpAuthDialogHost(str, launcher, completedDialogState,
                            sourceState, pendingExportState);
                    composer.updateRememberedValue(httpAuthDialogHost);
                    cachedConfirm = httpAuthDialogHost;
                }
                CompletedItemsSection(chapterItems, closeCompleted, (ItemSelectionCallback) cachedConfirm, composer, 48);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1140676459);
                composer.endReplaceGroup();
            }
            if ((Boolean) selectDialogState.getValue()) {
                composer.startReplaceGroup(1140922444);
                Object cachedDraft = composer.rememberedValue();
                // This slot lives inside the dialog's group. Closing the dialog drops it, so
                // reopening starts again from the current selection.
                if (cachedDraft == empty) {
                    cachedDraft = MutableStates.mutableStateOf(selection, policy);
                    composer.updateRememberedValue(cachedDraft);
                }
                MutableState draftSelection = (MutableState) cachedDraft;
                Object cachedClose = composer.rememberedValue();
                if (cachedClose == empty) {
                    cachedClose = new KeyLambda(selectDialogState, (byte) 14);
                    composer.updateRememberedValue(cachedClose);
                }
                ObjectUtils.alertDialog((Function0) cachedClose,
                        ComposableLambdas.composableLambda(1834623947, new SelectionConfirmLambda(selectionState,
                                draftSelection, selectDialogState, context, str), composer),
                        null,
                        ComposableLambdas.composableLambda(886571981, new DismissTextLambda(selectDialogState, (byte) 5),
                                composer),
                        ComposableLambdas.composableLambda(-61479985,
                                new SelectionTitleLambda(draftSelection, chaptersState, (byte) 6), composer),
                        ComposableLambdas.composableLambda(-535505968,
                                new ScopeLambda(chaptersState, allIds, draftSelection, (byte) 14), composer),
                        null, 0L, 0L, 0L, 0L, null, composer, 1772598, 0, 16276);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1143689163);
                composer.endReplaceGroup();
            }
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new StatusRestart(str, function0, i, (byte) 4));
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
