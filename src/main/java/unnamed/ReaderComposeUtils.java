/*
 * Collects static helpers of three kinds: composables written directly against the Compose
 * Composer, small state helpers that launch a producer block, and plain formatting and geometry
 * math. Each composable opens a restart group and skips when its change bits show nothing changed.
 * On its normal path it then closes the group and registers a restart object built from the same
 * arguments. Remembered values are read slot by slot with rememberedValue and compared with the
 * Colors.empty sentinel, so the order of those reads must stay fixed across compositions. The
 * geometry methods feed one another: computeAnchoredPosition builds parameters with
 * createSpringParams and bends a point with fillSpringState, while countPartitions relies on
 * combinations.
 */
package unnamed;

import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.runtime.ScopeUpdateScope;
import android.app.Activity;
import android.content.Context;
import android.view.Window;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.ClipboardManager;
import com.brabenia.reader.database.AppDatabase;
import java.util.ArrayList;
import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.StateFlow;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import java.util.Arrays;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.Pair;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontFamily;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.os.Build;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;
import androidx.compose.ui.input.pointer.PointerInputChange;

/**
 * The storage screen's formatting statics of ReaderComposeUtils (sizes, percents, category
 * colours), rememberLatestState (the home title bar), ErrorDialog (the remote error dialog) and the zip
 * timing report's SummaryPage with its tabs' ListSection and ListContent, LabelText and DividerSection
 * (the reader's ZIP 读取诊断). The rest of the class is moved unchanged into ReaderComposeUtilsPending (out of the
 * build until the names it needs exist; its members go back here then).
 */
public abstract class ReaderComposeUtils {
    public static androidx.compose.ui.graphics.vector.ImageVector sharedHolder;
    /**
     * Takes a fraction, clamps it to 0..1 and scales it to a percentage with one decimal. For
     * example, 0.1234 becomes 12.34 and prints as "12.3%". 0.0004 becomes 0.04 and takes the
     * "<0.1%" branch, as do zero and negative inputs, so a tiny share is not shown as 0.0%. Inputs
     * above 1 print "100.0%". String.format uses the default locale, so the decimal separator
     * follows it.
     */
    public static String formatPercent(float f) {
        float clamp = MathUtils.clamp(f, 0.0f, 1.0f) * 100.0f;
        if (clamp < 0.1f) {
            return "<0.1%";
        }
        return String.format("%.1f%%", Arrays.copyOf(new Object[]{Float.valueOf(clamp)}, 1));
    }

    /**
     * Remembers one MutableState seeded with obj on the first composition and keeps it for the
     * life of this call site. It then remembers a ScopedBlockRunner wrapping function2 and that
     * state, rebuilt only when function2 is a different instance. The effect is launched with the
     * constant Unit.INSTANCE as key, where rememberStateWithKey passes a caller key and
     * rememberStateWithTwoKeys passes two. The two rememberedValue reads take consecutive slots,
     * so adding or reordering reads here would shift which slot each one sees.
     */
    public static final MutableState rememberLatestState(Composer composer, Function2 function2, Object obj) {
        Object cached = composer.rememberedValue();
        Object empty = Colors.empty;
        if (cached == empty) {
            cached = AppUtils2.mutableStateOf(obj, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(cached);
        }
        MutableState mutableState = (MutableState) cached;
        boolean blockChanged = composer.changedInstance(function2);
        Object runner = composer.rememberedValue();
        if (blockChanged || runner == empty) {
            runner = new ScopedBlockRunner(function2, mutableState, null, (byte) 0);
            composer.updateRememberedValue(runner);
        }
        Constants.launchedEffect(composer, (Function2) runner, Unit.INSTANCE);
        return mutableState;
    }

    /**
     * Maps a storage category name to a packed colour value: each of the ten listed names has its
     * own value and any other name gets the default branch. A switch on a String calls hashCode
     * first, so a null name throws NullPointerException instead of reaching default.
     */
    public static long getCategoryColor(String str) {
        switch (str) {
            case "covers":
                return 4283215696L;
            case "books":
                return 4288441054L;
            case "remote_books":
                return 4287458915L;
            case "staged":
                return 4284190191L;
            case "other_cache":
                return 4289773253L;
            case "databases":
                return 4286154443L;
            case "sr_cache":
                return 4280731354L;
            case "wifi_upload":
                return 4293234490L;
            case "online":
                return 4293943954L;
            case "online_dl":
                return 4293687092L;
            default:
                return 4287669422L;
        }
    }

    /**
     * Divides by 1024 once per unit step and stops at the first unit under 1024. 1536 bytes gives
     * 1.5 and prints "1.5 KB"; 5242880 gives 5120 KB, then 5.0, and prints "5.0 MB". Anything from
     * 1024 MB up prints in GB with two decimals. Zero and negative sizes print "0 B", while
     * formatBytes prints "0 KB" for the same input, so the two are not interchangeable.
     */
    public static String formatFileSize(long j) {
        if (j <= 0) {
            return "0 B";
        }
        if (j < 1024) {
            return j + " B";
        }
        float f = ((float) j) / 1024.0f;
        if (f < 1024.0f) {
            return String.format("%.1f KB", Arrays.copyOf(new Object[]{Float.valueOf(f)}, 1));
        }
        float f2 = f / 1024.0f;
        if (f2 < 1024.0f) {
            return String.format("%.1f MB", Arrays.copyOf(new Object[]{Float.valueOf(f2)}, 1));
        }
        return String.format("%.2f GB", Arrays.copyOf(new Object[]{Float.valueOf(f2 / 1024.0f)}, 1));
    }

    public static final void MainScreen(Function0 onBack, Composer composer, int changed) {
        // getClass() on the callback throws NullPointerException for null before any group is
        // opened, so a bad call cannot leave the composer half-started.
        onBack.getClass();
        composer.startRestartGroup(-1307087868);
        // Only the lowest two change bits are checked: when they read 2 and the composer allows
        // skipping, the whole body is skipped and the previous output is reused.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ComposeShared.backHandler(false, onBack, composer, 48);
            Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Context applicationContext = context.getApplicationContext();
            ClipboardManager contentColor = composer.consume(ContentColorLocals.localContentColor);
            Object cachedScope = composer.rememberedValue();
            Object empty = Colors.empty;
            // The scope holder is created through CoroutineScopes.createScopeHolder only when the
            // slot still holds the empty sentinel; its scope is later captured by the
            // folder-import handler and passed nowhere else.
            CoroutineScope scope = ((StateHolder3) (cachedScope == empty ? CoroutineScopes.createScopeHolder(Constants.currentCoroutineContext(composer), composer) : cachedScope)).scope;
            Object cachedServer = composer.rememberedValue();
            if (cachedServer == empty) {
                // The server is a singleton, but storing it keeps this slot filled, so the
                // rememberedValue calls that follow stay aligned with earlier compositions.
                cachedServer = WifiImportServer.INSTANCE;
                composer.updateRememberedValue(cachedServer);
            }
            ((WifiImportServer) cachedServer).getClass();
            MutableState runningState = SrModelUtils.collectAsState(WifiImportServer.INSTANCE.getServerRunning(), composer);
            MutableState addressState = SrModelUtils.collectAsState(WifiImportServer.INSTANCE.getServerUrls(), composer);
            MutableState transfersState = SrModelUtils.collectAsState(WifiImportServer.INSTANCE.getServerError(), composer);
            Object cachedStore = composer.rememberedValue();
            if (cachedStore == empty) {
                WifiImportServer server = WifiImportServer.INSTANCE;
                applicationContext.getClass();
                // The page-count flow is fetched once, with the application context rather than
                // the screen context, and reused on every recomposition so collectAsState keeps
                // observing the same flow.
                cachedStore = (StateFlow) server.getUploadCache(applicationContext).getPageCountFlow();
                composer.updateRememberedValue(cachedStore);
            }
            MutableState storeState = SrModelUtils.collectAsState((StateFlow) cachedStore, composer);
            Object cachedDatabase = composer.rememberedValue();
            if (cachedDatabase == empty) {
                applicationContext.getClass();
                // Database instance obtained once per call site from the application context; it
                // is one of the keys that rebuild the import handler below.
                cachedDatabase = AppDatabase.baseMigration.getInstance(applicationContext);
                composer.updateRememberedValue(cachedDatabase);
            }
            AppDatabase appDatabase = (AppDatabase) cachedDatabase;
            // Observes the repos table through ContentHost.createFlow with an empty list as the
            // starting value, so repos holds a list from the first frame and the id loop below
            // runs zero times until the query emits.
            MutableState repos = SrModelUtils.collectAsStateWithInitial(ContentHost.createFlow(appDatabase, new String[]{"repos"}, new ModelMapper((byte) 13)), EmptyList.INSTANCE, composer, 48, 2);
            MutableState messagesState = SrModelUtils.collectAsState(WifiImportServer.uploadStatus, composer);
            Iterable repoList = (List) repos.getValue();
            ArrayList repoIds = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(repoList, 10));
            for (RepoEntity repo : (Iterable<RepoEntity>) repoList) {
                repoIds.add(Long.valueOf(repo.id));
            }
            // The repo ids joined with the "," separator become the restore effect's key, so an
            // emission whose ids are the same, in the same order, produces the same key string.
            String idKey = JoinUtils.joinToString(repoIds, ",", null, null, null, 62);
            boolean restoreKeysChanged = composer.changed(repos) | composer.changedInstance(applicationContext);
            Object restorer = composer.rememberedValue();
            // The restorer captures the application context and the repos state and is rebuilt
            // when either instance changes; its effect is keyed only by idKey.
            if (restoreKeysChanged || restorer == empty) {
                restorer = new BuiltInSourceRestorer(applicationContext, repos, null, (byte) 2);
                composer.updateRememberedValue(restorer);
            }
            Constants.launchedEffect(composer, (Function2) restorer, idKey);
            Object usageFactory = composer.rememberedValue();
            if (usageFactory == empty) {
                usageFactory = new ThunkSupplier((byte) 26);
                composer.updateRememberedValue(usageFactory);
            }
            // Created through Saveables.rememberSaveable with an empty inputs array, so the
            // remembered ThunkSupplier supplies the initial value only the first time.
            MutableState cacheUsage = (MutableState) Saveables.rememberSaveable(new Object[0], null, (Function0) usageFactory, composer, 0, 6);
            Boolean hasRepos = !((List) repos.getValue()).isEmpty();
            boolean usageKeysChanged = composer.changed(cacheUsage) | composer.changed(repos) | composer.changedInstance(applicationContext);
            Object usageLoader = composer.rememberedValue();
            if (usageKeysChanged || usageLoader == empty) {
                usageLoader = new CacheUsageLoader(applicationContext, cacheUsage, repos, null, (byte) 4);
                composer.updateRememberedValue(usageLoader);
            }
            // The usage loader's key is only whether the repo list is non-empty. It relaunches
            // when the list goes from empty to non-empty or back, not when repos are added to a
            // list that already has some. The loader itself is rebuilt when cacheUsage, repos or
            // the context change.
            Constants.launchedEffect(composer, (Function2) usageLoader, hasRepos);
            Object keepOnFactory = composer.rememberedValue();
            if (keepOnFactory == empty) {
                keepOnFactory = new ThunkSupplier((byte) 27);
                composer.updateRememberedValue(keepOnFactory);
            }
            MutableState keepScreenOn = (MutableState) Saveables.rememberSaveable(new Object[0], null, (Function0) keepOnFactory, composer, 0, 6);
            Activity activity;
            // A window exists only when the local context is an Activity; in any other context
            // window stays null and that null is still handed to the three window effects below.
            if (context instanceof Activity) {
                activity = (Activity) context;
            } else {
                activity = null;
            }
            Window window;
            if (activity != null) {
                window = activity.getWindow();
            } else {
                window = null;
            }
            Boolean running = (Boolean) runningState.getValue();
            // getClass() acts as a null check: a null Boolean in runningState or keepScreenOn
            // throws here, before either is used as an effect key.
            running.getClass();
            Boolean keepOn = (Boolean) keepScreenOn.getValue();
            keepOn.getClass();
            boolean windowKeysChanged = composer.changedInstance(window) | composer.changed(runningState) | composer.changed(keepScreenOn);
            Object windowEffect = composer.rememberedValue();
            if (windowKeysChanged || windowEffect == empty) {
                windowEffect = new ReaderActionLambda2((byte) 19, runningState, window, keepScreenOn);
                composer.updateRememberedValue(windowEffect);
            }
            // Disposable effect keyed by the unboxed running flag and keep-on flag;
            // ReaderActionLambda2 mode 19 receives both state objects and the window, and is
            // rebuilt when any of the three changes.
            Constants.disposableEffectWithKeys(running, keepOn, (Function1) windowEffect, composer);
            Boolean keepOnKey = (Boolean) keepScreenOn.getValue();
            keepOnKey.getClass();
            boolean flagKeysChanged = composer.changedInstance(window) | composer.changed(keepScreenOn);
            Object flagEffect = composer.rememberedValue();
            if (flagKeysChanged || flagEffect == empty) {
                flagEffect = new PageBitmapLoader3(window, keepScreenOn, null, (byte) 14);
                composer.updateRememberedValue(flagEffect);
            }
            // A separate effect keyed by keepOnKey alone, so a change of the keep-on flag
            // relaunches PageBitmapLoader3 mode 14 even when the server state is unchanged.
            Constants.launchedEffect(composer, (Function2) flagEffect, keepOnKey);
            boolean windowChanged = composer.changedInstance(window);
            Object windowCleanup = composer.rememberedValue();
            if (windowChanged || windowCleanup == empty) {
                windowCleanup = new WindowSessionFactory(window, (byte) 3);
                composer.updateRememberedValue(windowCleanup);
            }
            Function1 cleanup = (Function1) windowCleanup;
            // Keyed by Unit.INSTANCE, this disposable effect does not restart on its own; a new
            // window only rebuilds the cleanup object, not the key.
            Constants.disposableEffect(Unit.INSTANCE, cleanup, composer);
            ActivityResultContracts.OpenDocumentTree contract = new ActivityResultContracts.OpenDocumentTree();
            boolean importKeysChanged = composer.changedInstance(applicationContext) | composer.changedInstance(scope) | composer.changedInstance(appDatabase);
            Object importHandler = composer.rememberedValue();
            if (importKeysChanged || importHandler == empty) {
                importHandler = new ReaderActionLambda2(applicationContext, scope, appDatabase, (byte) 20);
                composer.updateRememberedValue(importHandler);
            }
            // Launcher for the system folder picker (OpenDocumentTree). The handler that receives
            // the picked tree captures the application context, coroutine scope and database, and
            // is replaced when any of those instances changes.
            ManagedActivityResultLauncher launcher = ActivityResultRegistryKt.rememberLauncherForActivityResult(contract, (Function1) importHandler, composer, 0);
            // The content lambda receives the collected state objects rather than their values,
            // along with both contexts, the value from ContentColorLocals.localContentColor and
            // the launcher; the title lambda needs only onBack.
            ScaffoldHelper.scaffold(androidx.compose.foundation.layout.d.c, 0L, 0.0f, 0.0f, 100.0f, false, false,
                    ComposableLambdas.composableLambda(979292483, new WifiImportTitle(onBack), composer),
                    ComposableLambdas.composableLambda(-500603442, new CacheCleanupContent(applicationContext, runningState, transfersState, keepScreenOn, addressState, contentColor, context, repos, launcher, messagesState, storeState), composer), composer,
                    905994246, 238);
        }
        // A non-null restart scope is given WifiImportRestart with the same onBack and the
        // original changed bits, so this function can be rerun on its own.
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new WifiImportRestart(onBack, changed));
        }
    }

    /**
     * Detail sheet for one item. Per-item states live in remembered slots, and a BookInfoLoader
     * fills them in an effect keyed by itemId and title. The scaffold then shows a header and a
     * filter panel built from those states.
     */
    public static final void StatusBanner(long itemId, String title, Function0 onDismiss, Function1 onSelect, Function1 onOpen, Composer composer, int changed) {
        SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
        onDismiss.getClass();
        onSelect.getClass();
        onOpen.getClass();
        composer.startRestartGroup(1732304053);
        // Each checked argument adds its changed value (4, 32, 2048) or its same value (2, 16,
        // 1024) to the caller's bits; onDismiss and onOpen are not checked here and count only
        // through the caller's bits.
        int dirty = changed | (composer.changed(itemId) ? 4 : 2) | (composer.changed(title) ? 32 : 16) | (composer.changedInstance(onSelect) ? 2048 : 1024);
        if ((dirty & 9363) == 9362 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ComposeShared.backHandler(false, onDismiss, composer, 48);
            Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Object cachedScope = composer.rememberedValue();
            Object empty = Colors.empty;
            CoroutineScope scope = ((StateHolder3) (cachedScope == empty ? CoroutineScopes.createScopeHolder(Constants.currentCoroutineContext(composer), composer) : cachedScope)).scope;
            // idFlag and titleFlag isolate the bits of itemId and title; reading 4 or 32 means
            // that argument changed in this composition, which drives the resets below.
            int idFlag = dirty & 14;
            int titleFlag = dirty & 112;
            boolean keysChanged = idFlag == 4 | titleFlag == 32;
            Object cachedInfo = composer.rememberedValue();
            // Info, detail and extra states are reset to null whenever the id or the title
            // changes, so the previous item's data is dropped before the loader runs again.
            if (keysChanged || cachedInfo == empty) {
                cachedInfo = AppUtils2.mutableStateOf(null, policy);
                composer.updateRememberedValue(cachedInfo);
            }
            MutableState infoState = (MutableState) cachedInfo;
            Object cachedDetail = composer.rememberedValue();
            if (keysChanged || cachedDetail == empty) {
                cachedDetail = AppUtils2.mutableStateOf(null, policy);
                composer.updateRememberedValue(cachedDetail);
            }
            MutableState detailState = (MutableState) cachedDetail;
            Object cachedExtra = composer.rememberedValue();
            if (keysChanged || cachedExtra == empty) {
                cachedExtra = AppUtils2.mutableStateOf(null, policy);
                composer.updateRememberedValue(cachedExtra);
            }
            MutableState extraState = (MutableState) cachedExtra;
            Object cachedResult = composer.rememberedValue();
            // The result state resets only on an id change, so a change of title alone keeps the
            // last result.
            if (idFlag == 4 || cachedResult == empty) {
                cachedResult = AppUtils2.mutableStateOf(null, policy);
                composer.updateRememberedValue(cachedResult);
            }
            MutableState resultState = (MutableState) cachedResult;
            Object cachedInput = composer.rememberedValue();
            // The input text starts empty and has no reset condition, so typed text survives
            // switches between items for as long as this call site stays composed.
            if (cachedInput == empty) {
                cachedInput = AppUtils2.mutableStateOf("", policy);
                composer.updateRememberedValue(cachedInput);
            }
            MutableState inputState = (MutableState) cachedInput;
            Long boxedId = itemId;
            // The loader is replaced when any state it writes, the context, the id or the title
            // changes; launchedEffectWithKeys then relaunches it on the boxed id and the title.
            boolean loaderChanged = composer.changed(resultState) | composer.changedInstance(context) | idFlag == 4 | titleFlag == 32 | composer.changed(infoState) | composer.changed(detailState) | composer.changed(extraState);
            Object loader = composer.rememberedValue();
            if (loaderChanged || loader == empty) {
                loader = new BookInfoLoader(context, itemId, resultState, title, infoState, detailState, extraState);
                composer.updateRememberedValue(loader);
            }
            Constants.launchedEffectWithKeys(boxedId, title, (Function2) loader, composer);
            ScaffoldHelper.scaffold(androidx.compose.foundation.layout.d.c, 0L, 0.0f, 0.0f, 100.0f, false, false,
                    ComposableLambdas.composableLambda(684426740, new SheetHeaderContent(onDismiss, infoState, (byte) 1), composer),
                    ComposableLambdas.composableLambda(896085631, new FilterPanelContent(detailState, infoState, extraState, scope, context, itemId, onSelect, resultState, onOpen, inputState), composer), composer, 905994246, 238);
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // StatusBannerUpdater receives the caller's original changed bits, not dirty, so a
            // restart runs the change checks again.
            restartScope.updateScope(new StatusBannerUpdater(itemId, title, onDismiss, onSelect, onOpen, changed));
        }
    }

    /**
     * compose-runtime {@code produceState(initialValue, key, producer)}; the state it returns is the
     * MutableState it remembers.
     */
    @SuppressWarnings("unchecked")
    public static MutableState produceState(Object initialValue, Object key, Function2 producer, Composer composer,
            int changed) {
        return (MutableState) androidx.compose.runtime.SnapshotStateKt.produceState(initialValue, key, producer, composer,
                changed);
    }

    /**
     * Shows the latest report from ErrorReporter.errorFlow in a dialog and emits nothing while
     * that flow holds null.
     */
    public static final void ErrorDialog(int changed, Composer composer) {
        composer.startRestartGroup(-1183325708);
        ScopeUpdateScope scope;
        ErrorDialogRestart restart;
        // With no arguments to compare, changed being 0 while the composer allows skipping is
        // enough to reuse the previous output.
        if (changed == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Report report = (Report) SrModelUtils.collectAsState(ErrorReporter.errorFlow, composer).getValue();
            // The null case closes the restart group and registers the restart before returning,
            // because returning with the group open would unbalance the composer; the registered
            // restart lets a later report recompose this function.
            if (report == null) {
                scope = composer.endRestartGroup();
                if (scope != null) {
                    restart = new ErrorDialogRestart(changed);
                    scope.updateScope(restart);
                    return;
                }
                return;
            }
            ClipboardManager contentColor = composer.consume(ContentColorLocals.localContentColor);
            Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            StringBuilder sb = new StringBuilder();
            sb.append(report.detail);
            // The repeat count is appended only above one: a report repeated 3 times yields its
            // detail, a new line and "repeated: 3", while 0 or 1 leaves the detail alone.
            int repeatCount = report.repeated;
            if (repeatCount > 1) {
                sb.append("\nrepeated: " + repeatCount);
            }
            String text = sb.toString();
            // The dismiss action is tied to the report instance by identity, so a new report
            // object replaces the callback even if its fields equal the old one's.
            boolean reportChanged = composer.changedInstance(report);
            Object dismiss = composer.rememberedValue();
            if (reportChanged || dismiss == Colors.empty) {
                dismiss = new CacheRemovalAction(report, (byte) 0);
                composer.updateRememberedValue(dismiss);
            }
            // The first slot holds a CopyTextAction carrying the value from
            // ContentColorLocals.localContentColor, the built text and the context; the three
            // DiagnosticContent lambdas share the report and differ only in mode bytes 0, 1 and 2.
            Dialogs.TextFieldCore((Function0) dismiss, ComposableLambdas.composableLambda(997571644, new CopyTextAction(contentColor, text, context, (byte) 1), composer), null,
                    ComposableLambdas.composableLambda(-724431042, new DiagnosticContent(report, (byte) 0), composer), ComposableLambdas.composableLambda(1848533568, new DiagnosticContent(report, (byte) 1), composer),
                    ComposableLambdas.composableLambda(-1159951423, new DiagnosticContent(report, (byte) 2), composer), null, 0L, 0L, 0L, 0L, null, composer, 1772592, 0, 16276);
        }
        // Reached after the dialog is emitted or after skipping; the null-report branch has
        // already closed the group and returned.
        scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        restart = new ErrorDialogRestart(changed);
        scope.updateScope(restart);
    }

    /**
     * Small monospaced text. Bit 2 of defaults means the caller left color unset, in which case
     * the theme's mutedText colour is used.
     */
    public static final void LabelText(String text, long color, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(598115593);
        int dirty = changed | (composer.changed(text) ? 4 : 2);
        int colorFlag;
        // A defaulted colour is not compared at all and counts as unchanged (16), since its value
        // will come from the theme.
        if ((defaults & 2) == 0 && composer.changed(color)) {
            colorFlag = 32;
        } else {
            colorFlag = 16;
        }
        int dirty2 = dirty | colorFlag;
        if ((dirty2 & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startDefaults();
            // When bit 1 of changed is set and the defaults are still valid, the defaults group is
            // skipped and the colour argument is used as passed.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((defaults & 2) != 0) {
                    // -113 is the complement of 112, so this clears the colour's change bits and a
                    // theme-supplied colour does not count as a change by the caller.
                    dirty2 &= -113;
                }
            } else if ((defaults & 2) != 0) {
                color = ((ThemeColors) composer.consume(ThemeLocals.localColors)).mutedText;
                dirty2 &= -113;
            }
            composer.endDefaults();
            // Font size 12 sp with a 17 sp line height; the packed flags keep the text's change
            // bits and move the colour bits three places up.
            long fontSize = MathUtils.sp(12);
            long lineHeight = MathUtils.sp(17);
            Texts.text(text, null, color, fontSize, null, null, FontFamily.Companion.getMonospace(), 0L, null, lineHeight, 0, false, 0, 0, null, null, composer, (dirty2 & 14) | 3072 | ((dirty2 << 3) & 896), 6, 129970);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The updater captures color after the default was applied, so a restart carries the
            // resolved theme colour together with the original defaults bits.
            scope.updateScope(new LabelTextUpdater(changed, defaults, color, text));
        }
    }

    /**
     * Lazy list of the per-page entries; the item callback is rebuilt only when the list argument
     * is reported as changed.
     */
    public static final void ListContent(ArrayList arrayList, Composer composer, int changed) {
        composer.startRestartGroup(1414483731);
        int dirty = (composer.changed(arrayList) ? 4 : 2) | changed;
        if ((dirty & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // composer.changed compares with equals, so a new ArrayList with equal contents keeps
            // the old callback, and a list mutated in place also counts as unchanged because it
            // equals itself.
            boolean listChanged = (dirty & 14) == 4;
            Object cached = composer.rememberedValue();
            if (listChanged || cached == Colors.empty) {
                cached = new ListContentCallback(arrayList, (byte) 2);
                composer.updateRememberedValue(cached);
            }
            SrModelUtils.lazyColumn(null, null, null, null, null, null, false, (Function1) cached, composer, 0, 255);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SpineCollector(changed, arrayList));
        }
    }

    /**
     * Two-tab view of a PageTimingReport: a remembered SummaryMode chooses between the summary
     * list and the per-page list, both placed inside one layout node emitted by hand.
     */
    public static final void SummaryPage(PageTimingReport pageTimingReport, Composer composer, int changed) {
        composer.startRestartGroup(383427199);
        int dirty = changed | (composer.changedInstance(pageTimingReport) ? 4 : 2);
        if ((dirty & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Object cached = composer.rememberedValue();
            SummaryMode summaryMode = SummaryMode.SUMMARY;
            Object empty = Colors.empty;
            if (cached == empty) {
                // The selected mode starts as SUMMARY and persists across recompositions; it is
                // not keyed on the report, so a new report keeps the tab the user picked.
                cached = AppUtils2.mutableStateOf(summaryMode, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(cached);
            }
            MutableState mutableState = (MutableState) cached;
            ArrayList pages = pageTimingReport.pages;
            // The detail tab's label carries the page count through ObjectUtils.concatCount, so it
            // follows the size of the report's page list on each recomposition.
            List tabs = CollectionUtils.listOf(new Pair("汇总", summaryMode), new Pair(ObjectUtils.concatCount(pages.size(), "明细 "), SummaryMode.PAGES));
            SummaryMode selected = (SummaryMode) mutableState.getValue();
            Object setter = composer.rememberedValue();
            if (setter == empty) {
                // The setter captures only the state object, which stays the same for this call
                // site, so it is created once and never rebuilt.
                setter = new SummaryKindSetter(mutableState, (byte) 27);
                composer.updateRememberedValue(setter);
            }
            ListUtils.segmentedTabs(tabs, selected, null, null, (Function1) setter, composer, 24576, 12);
            Modifier modifier = androidx.compose.foundation.layout.a.o(androidx.compose.foundation.layout.d.j(androidx.compose.foundation.layout.d.f(ModifierCompanion.INSTANCE, 1.0f), 0.0f, 430.0f, 1), 0.0f, 4.0f, 0.0f, 0.0f, 13);
            // The node is emitted manually: after createNode or useNode, the measure policy,
            // composition locals, key hash and modifier are set in that order, and endNode closes
            // it after the content.
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = BoxMeasure.measurePolicy(ComposeUtils2.layoutCache, Alignments.startAlignment, composer, 0);
            int hash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = FutureFactory.materializeModifier(composer, modifier);
            Constants3.companion.getClass();
            Function0 factory = ComposeNode.constructor;
            composer.startReusableNode();
            // A new node is created only while inserting; on recomposition the existing node is
            // reused.
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeSetter.set(composer, ComposeNode.setMeasurePolicy, measurePolicy);
            ComposeSetter.set(composer, ComposeNode.setResolvedLocals, locals);
            Function2 setHash = ComposeNode.setCompositeKeyHash;
            // The composite key hash is written when inserting or when the remembered hash differs
            // from the current one.
            if (composer.getInserting() || !SharedUtils.objectsEqualNullSafe(composer.rememberedValue(), hash)) {
                Lerp.applyCompositeKeyHash(hash, composer, hash, setHash);
            }
            ComposeSetter.set(composer, ComposeNode.setModifier, materialized);
            switch (((SummaryMode) mutableState.getValue()).ordinal()) {
                case 0:
                    composer.startReplaceGroup(208472552);
                    // dirty & 14 forwards only the report's change bits, letting ListSection skip
                    // when the report is unchanged.
                    ListSection(pageTimingReport, composer, dirty & 14);
                    composer.endReplaceGroup();
                    break;
                case 1:
                    composer.startReplaceGroup(208474220);
                    // The detail list gets no change bits, so ListContent runs its own changed
                    // check on the pages list.
                    ListContent(pages, composer, 0);
                    composer.endReplaceGroup();
                    break;
                default:
                    composer.startReplaceGroup(208471161);
                    composer.endReplaceGroup();
                    // Any ordinal other than 0 or 1 goes to Preconditions.noWhenBranchMatched.
                    Preconditions.noWhenBranchMatched();
                    return;
            }
            composer.endNode();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ByteModeInvoker(pageTimingReport, changed, (byte) 0));
        }
    }

    /**
     * Draws one divider through ComposeHelpersKt2.divider; with no arguments to compare, it skips
     * whenever changed is 0 and the composer allows it.
     */
    public static final void DividerSection(int changed, Composer composer) {
        composer.startRestartGroup(1061521121);
        if (changed == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ComposeHelpersKt2.divider(composer, androidx.compose.foundation.layout.a.o(ModifierCompanion.INSTANCE, 0.0f, 8.0f, 0.0f, 0.0f, 13));
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new DividerSectionRestart(changed));
        }
    }

    /**
     * Summary list for a report. The callback captures the report and its timings. The restart
     * reuses ByteModeInvoker with mode 1, where SummaryPage uses mode 0.
     */
    public static final void ListSection(PageTimingReport pageTimingReport, Composer composer, int changed) {
        composer.startRestartGroup(-1195361693);
        if ((((composer.changedInstance(pageTimingReport) ? 4 : 2) | changed) & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ReadStats timings = pageTimingReport.timings;
            // Both the report and its timings object are compared by identity, so replacing
            // timings inside the same report also rebuilds the callback.
            boolean keysChanged = composer.changedInstance(pageTimingReport) | composer.changedInstance(timings);
            Object cached = composer.rememberedValue();
            if (keysChanged || cached == Colors.empty) {
                cached = new SummaryListCallback(pageTimingReport, timings, (byte) 20);
                composer.updateRememberedValue(cached);
            }
            SrModelUtils.lazyColumn(null, null, null, null, null, null, false, (Function1) cached, composer, 0, 255);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ByteModeInvoker(pageTimingReport, changed, (byte) 1));
        }
    }

    /**
     * Packs two floats into one long: the raw bits of f go in the high 32 bits and those of f2 in
     * the low 32. The mask is needed because a negative float gives a negative int. For f2 =
     * -1.0f, that int sign-extends to a long whose high half is all ones, which would overwrite
     * f's bits without the mask.
     */
    public static final long packFloats(float f, float f2) {
        return (((long) Float.floatToRawIntBits(f)) << 32) | (Float.floatToRawIntBits(f2) & 4294967295L);
    }

    /**
     * Unpacks the width from the high half and the height from the low half, halves each, and
     * repacks them through ComposeUtils3.packFloats; a 200 by 100 size yields a centre of 100 by
     * 50. One specific packed value is rejected through CollectionUtils.throwUnreachable, and
     * throw null ends that branch if the call returns.
     */
    public static final long getCenterOfSize(long size) {
        if (size == 9205357640488583168L) {
            CollectionUtils.throwUnreachable();
            throw null;
        }
        return ComposeUtils3.packFloats(Float.intBitsToFloat((int) (size >> 32)) / 2.0f, Float.intBitsToFloat((int) (size & 4294967295L)) / 2.0f);
    }

    /**
     * Returns the bounding box of the characters from start to end. When metric-affecting spans
     * split the range, each run is measured with its own paint and the runs are laid side by side.
     */
    public static final Rect measureTextBounds(TextPaint textPaint, CharSequence charSequence, int start, int end) {
        if (charSequence instanceof Spanned) {
            Spanned spanned = (Spanned) charSequence;
            // Searching from start - 1 lets a span that begins exactly at start be found; if the
            // first transition is end, no metric span changes inside the range and the single
            // measurement at the bottom is used.
            if (spanned.nextSpanTransition(start - 1, end, MetricAffectingSpan.class) != end) {
                Rect rect = new Rect();
                Rect runBounds = new Rect();
                // runPaint is reset from textPaint for every run, so a span applied to one run
                // does not leak into the next.
                TextPaint runPaint = new TextPaint();
                while (start < end) {
                    int nextSpanTransition = spanned.nextSpanTransition(start, end, MetricAffectingSpan.class);
                    MetricAffectingSpan[] spans = spanned.getSpans(start, nextSpanTransition, MetricAffectingSpan.class);
                    runPaint.set(textPaint);
                    for (MetricAffectingSpan metricAffectingSpan : spans) {
                        // Zero-length spans are skipped; only spans covering at least one
                        // character change the run's paint.
                        if (spanned.getSpanStart(metricAffectingSpan) != spanned.getSpanEnd(metricAffectingSpan)) {
                            metricAffectingSpan.updateMeasureState(runPaint);
                        }
                    }
                    // From API 29 TextBoundsUtils measures the CharSequence directly; older
                    // releases only have the String overload, so the text is converted first.
                    if (Build.VERSION.SDK_INT >= 29) {
                        TextBoundsUtils.getTextBounds(runPaint, charSequence, start, nextSpanTransition, runBounds);
                    } else {
                        runPaint.getTextBounds(charSequence.toString(), start, nextSpanTransition, runBounds);
                    }
                    // Runs are placed end to end: widths add into right, while top takes the
                    // smallest and bottom the largest value seen. rect starts at all zeros, so
                    // left stays 0, top never rises above 0 and bottom never drops below 0. Two
                    // runs of widths 30 and 40 give a right edge of 70.
                    rect.right += runBounds.width();
                    rect.top = Math.min(rect.top, runBounds.top);
                    rect.bottom = Math.max(rect.bottom, runBounds.bottom);
                    start = nextSpanTransition;
                }
                return rect;
            }
        }
        Rect bounds = new Rect();
        if (Build.VERSION.SDK_INT >= 29) {
            TextBoundsUtils.getTextBounds(textPaint, charSequence, start, end, bounds);
        } else {
            textPaint.getTextBounds(charSequence.toString(), start, end, bounds);
        }
        return bounds;
    }

    /**
     * Turns a bit set into names joined by "|", always in the order IMAGE_CAPTURE, PREVIEW,
     * VIDEO_CAPTURE. For example, 5 gives "IMAGE_CAPTURE|PREVIEW" and 7 gives all three, while 0
     * or other bits alone give an empty string.
     */
    public static String captureModesToString(int i) {
        ArrayList arrayList = new ArrayList();
        if ((i & 4) != 0) {
            arrayList.add("IMAGE_CAPTURE");
        }
        if ((i & 1) != 0) {
            arrayList.add("PREVIEW");
        }
        if ((i & 2) != 0) {
            arrayList.add("VIDEO_CAPTURE");
        }
        return String.join("|", arrayList);
    }

    /**
     * Returns the position of widths among all sequences of the same length and total, each
     * element at least 1, ordered lexicographically and filtered by maxWidth and noNarrow. For
     * each position but the last, it counts the sequences that share the earlier elements but use
     * a smaller element there, then fixes the actual element and moves on. For example, {1,2}
     * gives 0 and {2,1} gives 1, since only {1,2} comes before {2,1}.
     */
    public static int countPartitions(int[] widths, int maxWidth, boolean noNarrow) {
        int total = 0;
        for (int width : widths) {
            total += width;
        }
        int length = widths.length;
        int bar = 0;
        int value = 0;
        int narrowMask = 0;
        while (true) {
            int lastBar = length - 1;
            if (bar >= lastBar) {
                return value;
            }
            int bit = 1 << bar;
            // narrowMask keeps a bit for each earlier position whose width was 1 and for the
            // current position while it tries width 1, so it is zero only when no element chosen
            // so far is 1 wide.
            narrowMask |= bit;
            int elementWidth = 1;
            while (elementWidth < widths[bar]) {
                int remaining = total - elementWidth;
                int barsLeft = length - bar;
                int choose = barsLeft - 2;
                // combinations(remaining - 1, barsLeft - 2) counts the ways to split remaining
                // among the barsLeft - 1 open positions, each at least 1 wide.
                int count = combinations(remaining - 1, choose);
                if (noNarrow && narrowMask == 0) {
                    int others = barsLeft - 1;
                    if (remaining - others >= others) {
                        // With noNarrow and no 1-wide element so far, completions that also lack a
                        // 1-wide element are removed. Splits with every part at least 2 number
                        // combinations(remaining - barsLeft, choose), and there are none unless
                        // remaining is at least twice the number of open positions.
                        count -= combinations(remaining - barsLeft, choose);
                    }
                }
                if (barsLeft - 1 > 1) {
                    int tooWide = 0;
                    // Removes completions in which one open position exceeds maxWidth. For each
                    // too-wide size, the rest of remaining is split among the other positions. The
                    // sum is then multiplied by the number of open positions, since any of them
                    // could be the wide one.
                    for (int width = remaining - choose; width > maxWidth; width--) {
                        tooWide += combinations(remaining - width - 1, barsLeft - 3);
                    }
                    count -= (lastBar - bar) * tooWide;
                } else if (remaining > maxWidth) {
                    count--;
                }
                value += count;
                elementWidth++;
                narrowMask &= ~bit;
            }
            // For widths of 1 or more, elementWidth now equals the actual width at this position,
            // which is taken out of the total before the next position.
            total -= elementWidth;
            bar++;
        }
    }

    /**
     * Weighted linear interpolation: fraction 0 gives start, 1 gives stop, 0.25 from 0 to 8 gives
     * 2, and fractions outside 0..1 extrapolate.
     */
    public static final float lerpFloat(float start, float stop, float fraction) {
        return (fraction * stop) + ((1.0f - fraction) * start);
    }

    /**
     * Rounds the scaled difference before adding it. From 0 to 10 at 0.25, 2.5 rounds to 3. From
     * 10 to 0 at 0.25, -2.5 rounds to -2, giving 8.
     */
    public static final int lerpInt(int start, int stop, float fraction) {
        return start + (int) Math.round((double) (stop - start) * fraction);
    }

    public static final float lerpScaled(float start, float stop, float fraction) {
        return Lerp.lerp(stop, start, fraction, start);
    }

    /**
     * Integer codes without their own case, including 5 and any negative value, fall back to
     * SRC_IN, so an unknown code still yields a mode instead of throwing.
     */
    public static PorterDuff.Mode toPorterDuffMode(int i) {
        PorterDuff.Mode mode = PorterDuff.Mode.SRC_IN;
        switch (i) {
            case 3:
                return PorterDuff.Mode.SRC_OVER;
            case 4:
            case 6:
            case 7:
            case 8:
            case 10:
            case 11:
            case 12:
            case 13:
            default:
                return mode;
            case 5:
                return mode;
            case 9:
                return PorterDuff.Mode.SRC_ATOP;
            case 14:
                return PorterDuff.Mode.MULTIPLY;
            case 15:
                return PorterDuff.Mode.SCREEN;
            case 16:
                return PorterDuff.Mode.ADD;
        }
    }

    /**
     * Bends the point (x, y) around a cylinder described by springParams and writes six values
     * into out, which needs at least six elements. The values are the moved x and y, the lift off
     * the plane, two direction components scaled by the fold's sine, and the fold's cosine.
     */
    public static void fillSpringState(float x, float y, SpringParams springParams, float[] out) {
        float radius = springParams.radius;
        out.getClass();
        float directionX = springParams.directionX;
        float directionY = springParams.directionY;
        // projection is how far the point lies past the fold line along the direction; zero or
        // negative leaves the point flat and unmoved, because shift then becomes 0.
        float projection = y * directionY + x * directionX - springParams.distance;
        float cos = 1.0f;
        float along;
        float lift;
        float sin;
        if (projection > 0.0f) {
            float halfTurn = 3.1415927f * radius;
            // A point up to half a turn past the fold lies on the arc, and the radius check avoids
            // dividing by a near-zero radius. With radius 1 and projection π/2 the angle is 90
            // degrees, giving along 1, lift 1 and shift 1 - π/2, about -0.57.
            if (radius > 1e-07f && projection < halfTurn) {
                // Wrap the overshoot around a circle of the given radius.
                double angle = projection / radius;
                along = (float) Math.sin(angle) * radius;
                lift = radius * (1.0f - (float) Math.cos(angle));
                sin = (float) Math.sin(angle);
                cos = (float) Math.cos(angle);
            } else {
                // Past half a turn, or with no usable radius, the point lies on the folded-back
                // flat part: 2r above the plane with cos -1, and along decreases as projection
                // grows.
                lift = radius * 2.0f;
                cos = -1.0f;
                sin = 0.0f;
                along = halfTurn - projection;
            }
        } else {
            lift = 0.0f;
            sin = 0.0f;
            along = projection;
        }
        // shift moves the point back along the direction by the length the curve absorbed; out[3]
        // and out[4] hold the negated direction scaled by the sine, and out[5] holds the cosine.
        float shift = along - projection;
        out[0] = directionX * shift + x;
        out[1] = shift * directionY + y;
        out[2] = lift;
        out[3] = -directionX * sin;
        out[4] = -directionY * sin;
        out[5] = cos;
    }

    /**
     * Returns the packed movement from the previous to the current pointer position, or 0 when the
     * change was consumed and ignoreConsumed is false; the delta is computed before that check
     * either way.
     */
    public static final long getPositionOrZero(PointerInputChange pointerInput, boolean ignoreConsumed) {
        long previousPosition = PointerInputChanges.previousPosition(pointerInput);
        long delta = DimensionValue.minus(PointerInputChanges.position(pointerInput), previousPosition);
        if (!ignoreConsumed && pointerInput.isConsumed()) {
            return 0L;
        }
        return delta;
    }

    /**
     * True only for an unconsumed change whose position moved; a consumed change and a zero delta
     * both give false.
     */
    public static final boolean hasPosition(PointerInputChange pointerInput) {
        return !DimensionValue.isEqual(getPositionOrZero(pointerInput, false), 0L);
    }

    /**
     * Same slot pattern as rememberLatestState, but the effect is launched with key, so a new key
     * relaunches the producer; ScopedBlockRunner gets mode 1.
     */
    public static final MutableState rememberStateWithKey(Object obj, Object key, Function2 function2, Composer composer, int changed) {
        Object cached = composer.rememberedValue();
        Object empty = Colors.empty;
        if (cached == empty) {
            cached = AppUtils2.mutableStateOf(obj, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(cached);
        }
        MutableState mutableState = (MutableState) cached;
        boolean blockChanged = composer.changedInstance(function2);
        Object runner = composer.rememberedValue();
        if (blockChanged || runner == empty) {
            runner = new ScopedBlockRunner(function2, mutableState, null, (byte) 1);
            composer.updateRememberedValue(runner);
        }
        Constants.launchedEffect(composer, (Function2) runner, key);
        return mutableState;
    }

    /**
     * Two-key variant: the effect is keyed on obj2 and obj3 and the runner uses mode 2, while obj
     * only seeds the state the first time.
     */
    public static final MutableState rememberStateWithTwoKeys(Object obj, Object obj2, Object obj3, Function2 function2, Composer composer, int changed) {
        Object cached = composer.rememberedValue();
        Object empty = Colors.empty;
        if (cached == empty) {
            cached = AppUtils2.mutableStateOf(obj, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(cached);
        }
        MutableState mutableState = (MutableState) cached;
        boolean blockChanged = composer.changedInstance(function2);
        Object runner = composer.rememberedValue();
        if (blockChanged || runner == empty) {
            runner = new ScopedBlockRunner(function2, mutableState, null, (byte) 2);
            composer.updateRememberedValue(runner);
        }
        Constants.launchedEffectWithKeys(obj2, obj3, (Function2) runner, composer);
        return mutableState;
    }

    /**
     * Derives fold parameters from a length, a height, a progress clamped to 0..1 and a tilt.
     * sin(progress·π) peaks at progress 0.5, so the tilt and the curl radius are largest mid-way
     * and vanish at either end.
     */
    public static SpringParams createSpringParams(float length, float height, float progress, float tilt) {
        float radius = 0.0f;
        float clamp = MathUtils.clamp(progress, 0.0f, 1.0f);
        float minimum = 1e-05f;
        if (length < 1e-05f) {
            length = 1e-05f;
        }
        float sin = (float) Math.sin(clamp * 3.1415927f);
        float remaining = 1.0f - clamp;
        // The tilt limit shrinks as progress nears 1: atan(0.65·length·(1 − progress)/height),
        // with height floored at 1e-5 so the ratio stays finite. At progress 1 the limit is 0.
        float maxAngle = (float) Math.atan(0.65f * length * remaining / (!(height < 1e-05f) ? height : minimum));
        double angle = MathUtils.clamp(tilt * sin, -maxAngle, maxAngle);
        float cos = (float) Math.cos(angle);
        float sinAngle = (float) Math.sin(angle);
        // The radius is the smaller of 0.085·length·sin and 0.28·length·min(progress, 1 −
        // progress), and is never negative. For length 100, height 50, progress 0.5 and tilt 0,
        // the radius is min(8.5, 14) = 8.5 and the angle is 0. along is then 50 and distance is 50
        // − π·8.5/2, about 36.65.
        float min = Math.min(0.085f * length * sin, Math.min(clamp, remaining) * length * 0.28f);
        if (!(min < 0.0f)) {
            radius = min;
        }
        float along = length * cos * remaining;
        // At progress 0 the radius is 0 and the angle is 0, so distance equals length.
        float distance = Math.abs(sinAngle) * height * 0.5f + along - 3.1415927f * radius * 0.5f;
        return new SpringParams(cos, sinAngle, distance, radius);
    }

    /**
     * Binomial coefficient C(n, r) in integers. r is made the larger of r and n − r; the loop
     * multiplies n down to r + 1, dividing by 1, 2, … along the way, and leftover divisors are
     * applied afterwards. Each division is exact because a product of k consecutive integers is
     * divisible by k!. For C(5, 2), the swap gives smaller 2 and r 3, then 5/1 = 5 and 5·4/2 = 10.
     */
    public static int combinations(int n, int r) {
        int smaller = n - r;
        if (smaller > r) {
            int swap = smaller;
            smaller = r;
            r = swap;
        }
        int result = 1;
        int divisor = 1;
        for (; n > r; n--) {
            result *= n;
            if (divisor <= smaller) {
                result /= divisor;
                divisor++;
            }
        }
        for (; divisor <= smaller; divisor++) {
            result /= divisor;
        }
        return result;
    }

    /**
     * Computes a horizontal position for a folding item. It picks bounds, an origin and the
     * distance to travel, runs the fold math on that distance, and maps the bent x back into the
     * bounds.
     */
    public static float computeAnchoredPosition(float progress, Bounds start, Bounds end, Float startAnchor, Float endAnchor, float direction, boolean reversed, boolean interpolate, float tilt, float pointerY) {
        float tiltSign = 1.0f;
        float clamp = MathUtils.clamp(progress, 0.0f, 1.0f);
        Bounds bounds = start;
        // Bounds are interpolated from start to end by progress when interpolate is set; otherwise
        // reversed picks end and the forward case keeps start.
        if (interpolate) {
            bounds = start.lerpTo(end, clamp);
        } else if (reversed) {
            bounds = end;
        }
        float right = bounds.right;
        float left = bounds.left;
        float signedDirection = direction * (reversed ? -1.0f : 1.0f);
        float from;
        if (startAnchor != null) {
            from = startAnchor;
        } else {
            from = 0.5f;
        }
        // A null anchor counts as 0.5; the anchor mixed through Lerp.lerp only matters when
        // interpolate is set, since origin ignores it otherwise.
        float anchor = Lerp.lerp(endAnchor != null ? endAnchor.floatValue() : 0.5f, from, clamp, from);
        float origin;
        // When interpolating, origin is a point inside the bounds; otherwise it is the starting
        // edge: left for a positive signed direction, right otherwise. travel is the distance from
        // origin to the far edge in that direction. With bounds 0 to 100, direction 1 and no
        // interpolation, origin is 0 and travel is 100.
        if (interpolate) {
            origin = bounds.getWidth() * anchor + left;
        } else if (signedDirection > 0.0f) {
            origin = left;
        } else {
            origin = right;
        }
        float travel;
        if (signedDirection > 0.0f) {
            travel = right - origin;
        } else {
            travel = origin - left;
        }
        // When interpolating, span is the width on the other side of the origin, so a negative
        // bent x is scaled by span / travel to reach the opposite edge; without interpolation span
        // equals travel and no scaling occurs.
        float span = interpolate ? bounds.getWidth() - travel : travel;
        // The pointer's offset from the vertical centre is clamped to half the height, which keeps
        // y within the bounds.
        float offsetY = MathUtils.clamp(pointerY - (bounds.top + bounds.bottom) * 0.5f, -bounds.getHeight() * 0.5f, bounds.getHeight() * 0.5f);
        float[] state = new float[6];
        // Reversed motion folds with progress 1 − clamp and negated tilt; at a folding progress of
        // 0, createSpringParams returns radius 0 and distance equal to travel.
        fillSpringState(travel, offsetY, createSpringParams(travel, bounds.getHeight(), reversed ? 1.0f - clamp : clamp, tilt * (reversed ? -1.0f : tiltSign)), state);
        float shifted = state[0];
        return signedDirection * (shifted < 0.0f ? shifted * span / travel : shifted) + origin;
    }

    /**
     * Approximates the cube root: an initial guess is built from the float's raw bits, then two
     * Newton steps x − (x − f/x²)/3 refine it. At an exact root the step leaves x unchanged: for f
     * = 8 and x = 2, 2 − (2 − 8/4)/3 = 2.
     */
    public static final float cubeRoot(float f) {
        int floatToRawIntBits = Float.floatToRawIntBits(f);
        float intBitsToFloat = Float.intBitsToFloat(((int) ((floatToRawIntBits & 8589934591L) / 3)) + 709952852);
        float f2 = intBitsToFloat - (0.33333334f * (intBitsToFloat - (f / (intBitsToFloat * intBitsToFloat))));
        return f2 - (0.33333334f * (f2 - (f / (f2 * f2))));
    }

    /**
     * Builds bounds centred on the origin from a reference size f, floored at 0.01, and a width
     * f2. When z is false, f2 is capped at f and the other extent is f2 / f; when z is true, the
     * other extent is 1 and f2 is uncapped. For f = 2, f2 = 1 and z false, the extents are ±0.5
     * and ±0.25.
     */
    public static Bounds createBounds(float f, float f2, boolean z) {
        if (f < 0.01f) {
            f = 0.01f;
        }
        if (!z) {
            f2 = Math.min(f2, f);
        }
        float f3 = z ? 1.0f : f2 / f;
        return new Bounds(-f2 / 2.0f, -f3 / 2.0f, f2 / 2.0f, f3 / 2.0f);
    }

    /**
     * Divides by 1024 until the value is under 1024 or TB is reached, printing whole numbers from
     * 100 up and one decimal below. For example, 1536 gives "1.5 KB" and 153600 gives "150 KB",
     * while values of 1024 TB and more keep the TB unit with a larger number. Zero or negative
     * input prints "0 KB", unlike formatFileSize.
     */
    public static final String formatBytes(long j) {
        if (j <= 0) {
            return "0 KB";
        }
        if (j < 1024) {
            return j + " B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        int i = -1;
        double d = j;
        do {
            d /= 1024.0d;
            i++;
            if (d < 1024.0d) {
                break;
            }
        } while (i < 3);
        return Lerp.concat(d >= 100.0d ? String.valueOf((int) d) : String.format("%.1f", Arrays.copyOf(new Object[]{Double.valueOf(d)}, 1)), " ", units[i]);
    }
}
