/*
 * Composable lambda content for a library screen's title-bar actions, holding every value and
 * callback it needs in final fields captured at construction. Each invocation emits, in order, a
 * first box node with a flow-driven section, an icon button and an entries dropdown tied to
 * listState; then a button chosen from tabKey and an onEmpty button; then a second box with a
 * button and a dropdown whose content gets the remaining fields plus a locally remembered expanded
 * flag. Remembered values are read and written in a fixed slot order, so the calls must stay in
 * the same sequence on every recomposition.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.unit.Density;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.compose.runtime.SnapshotStateKt;

public final class LibraryScreen implements Function3 {
   /**
    * Compared with "recent" and "shelves" to pick the middle button; any other value, null
    * included, takes the scroll toggle branch.
    */
   public final String tabKey;
   public final String title;
   public final Function1 onTabSelected;
   public final Function1 onShelfSelected;
   public final int columns;
   public final String shelfKey;
   public final Function1 onShelfItem;
   public final Function1 onShelfHeader;
   public final int shelfColumns;
   public final Function0 onEmpty;
   public final Function0 onSearch;
   /**
    * Boolean state read as the first dropdown's open flag and shared by the two toggle actions
    * remembered for it.
    */
   public final MutableState listState;
   /**
    * Passed unchanged, together with entries, to both the icon content and the dropdown content of
    * the first box.
    */
   public final long timestamp;
   public final List entries;
   public final Function1 onEntry;
   /**
    * Captured by the scroll toggle action used when tabKey matches neither known tab.
    */
   public final MutableState scrollState;
   public final Function1 onSection;
   public final List sections;
   public final LibraryFilter sectionStyle;
   public final Function0 onRetry;
   public final Function0 onDismiss;
   public final boolean showBanner;
   public final Function0 onBanner;
   public final boolean showFab;
   public final boolean showDialog;
   public final Function0 onDialogDismiss;
   public final boolean showSheet;
   public final Function0 onSheetDismiss;
   public final boolean showMenu;
   public final Function0 onMenu;
   public final boolean showSnack;
   public final Function0 onSnack;
   public final boolean showProgress;
   public final Function0 onProgress;
   public final Function0 onRefreshAll;
   /**
    * These five states are not read here; they are passed on to the second dropdown's content.
    */
   public final MutableState stateO;
   public final MutableState stateP;
   public final MutableState stateT;
   public final MutableState stateX;
   public final MutableState stateY;

   public LibraryScreen(String tabKey, String title, Function1 onTabSelected, Function1 onShelfSelected, int columns, String shelfKey, Function1 onShelfItem, Function1 onShelfHeader, int shelfColumns, Function0 onEmpty, Function0 onSearch, MutableState listState, long timestamp, List entries, Function1 onEntry, MutableState scrollState, Function1 onSection, List sections, LibraryFilter sectionStyle, Function0 onRetry, Function0 onDismiss, boolean showBanner, Function0 onBanner, boolean showFab, boolean showDialog, Function0 onDialogDismiss, boolean showSheet, Function0 onSheetDismiss, boolean showMenu, Function0 onMenu, boolean showSnack, Function0 onSnack, boolean showProgress, Function0 onProgress, Function0 onRefreshAll, MutableState stateO, MutableState stateP, MutableState stateT, MutableState stateX, MutableState stateY) {
      this.tabKey = tabKey;
      this.title = title;
      this.onTabSelected = onTabSelected;
      this.onShelfSelected = onShelfSelected;
      this.columns = columns;
      this.shelfKey = shelfKey;
      this.onShelfItem = onShelfItem;
      this.onShelfHeader = onShelfHeader;
      this.shelfColumns = shelfColumns;
      this.onEmpty = onEmpty;
      this.onSearch = onSearch;
      this.listState = listState;
      this.timestamp = timestamp;
      this.entries = entries;
      this.onEntry = onEntry;
      this.scrollState = scrollState;
      this.onSection = onSection;
      this.sections = sections;
      this.sectionStyle = sectionStyle;
      this.onRetry = onRetry;
      this.onDismiss = onDismiss;
      this.showBanner = showBanner;
      this.onBanner = onBanner;
      this.showFab = showFab;
      this.showDialog = showDialog;
      this.onDialogDismiss = onDialogDismiss;
      this.showSheet = showSheet;
      this.onSheetDismiss = onSheetDismiss;
      this.showMenu = showMenu;
      this.onMenu = onMenu;
      this.showSnack = showSnack;
      this.onSnack = onSnack;
      this.showProgress = showProgress;
      this.onProgress = onProgress;
      this.onRefreshAll = onRefreshAll;
      this.stateO = stateO;
      this.stateP = stateP;
      this.stateT = stateT;
      this.stateX = stateX;
      this.stateY = stateY;
   }

   /**
    * ComposeHelpersKt.ListItemText runs its actions with the title bar's row scope first (a Function3:
    * a lambda that is also a Function2 counts as arity 2 and fails Kotlin's cast); the scope is not used.
    */
   @Override
   public final Object invoke(Object rowScope, Object o, Object o1) {
      return invoke(o, o1);
   }

   /**
    * Composable body: o is the Composer and o1 the boxed change flags; the result is always Unit.
    */
   public final Object invoke(Object o, Object o1) {
      Composer $composer = (Composer)o;
      // Low two bits equal to 2 mean no forced recomposition and stable inputs, so when the
      // composer may skip, the whole group is skipped and nothing below runs.
      if ((((Integer)o1).intValue() & 3) == 2 && $composer.getSkipping()) {
         $composer.skipToGroupEnd();
      } else {
         Boolean initial = Boolean.FALSE;
         // rememberedValue returns the empty sentinel on first composition; the collector is then
         // created and stored once, and later passes read it back from the same slot.
         Object collector = $composer.rememberedValue();
         Object empty = ComposerCompanion.empty;
         if (collector == empty) {
            collector = new CollectFlowSuspend(2, null, (byte)3);
            $composer.updateRememberedValue(collector);
         }

         // The remembered collector and the false initial value yield a state whose Boolean is
         // read here, subscribing this scope to it; the fixed lambda key keeps the composable
         // content stable across passes.
         androidx.compose.animation.a.b((Boolean)ReaderComposeUtils.rememberLatestState($composer, (Function2)collector, initial).getValue(), null, null, null, null, ComposableLambdas.composableLambda(-2113057549, new ImportSectionContent(this.onSearch, (byte)2), $composer), $composer, 196608, 30);
         androidx.compose.ui.Alignment topStart = Alignments.topStart;
         MeasurePolicy boxPolicy = BoxLayouts.measurePolicy(topStart, false);
         // Key hash, composition locals and materialized modifier are gathered before startNode so
         // the setters below can apply them to the node.
         int hash = $composer.getCompoundKeyHash();
         androidx.compose.runtime.CompositionLocalMap density = $composer.getCurrentCompositionLocalMap();
         Modifier.Companion base = Modifier.Companion;
         Modifier composed = FutureFactory.materialize($composer, base);
         Applier applier = ComposeNode.constructor;
         $composer.startNode();
         // On first insertion a new node is built from the applier; on later passes the existing
         // node is reused in place.
         if ($composer.getInserting()) {
            $composer.createNode(applier);
         } else {
            $composer.useNode();
         }

         Function2 setMeasurePolicy = ComposeNode.setMeasurePolicy;
         ComposeSetter.set($composer, setMeasurePolicy, boxPolicy);
         Function2 setDensity = ComposeNode.setDensity;
         ComposeSetter.set($composer, setDensity, density);
         Function2 setKey = ComposeNode.setKey;
         // The compound key hash is only rewritten when inserting or when the stored hash differs,
         // avoiding a redundant update on every pass.
         if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), hash)) {
            Lerp.updateNode(hash, $composer, hash, setKey);
         }

         Function2 setModifier = ComposeNode.setModifier;
         ComposeSetter.set($composer, setModifier, composed);
         // Remembered once without keys, so the action keeps the listState it first captured; kind
         // 0 is the icon button's click action and kind 1 the dropdown's dismiss action, both over
         // the same state.
         Object showList = $composer.rememberedValue();
         MutableState listState = this.listState;
         if (showList == empty) {
            showList = new ToggleAction(listState, (byte)0);
            $composer.updateRememberedValue(showList);
         }

         long timestamp = this.timestamp;
         List entries = this.entries;
         Buttons.iconButton((NoArgAction)showList, null, false, null, ComposableLambdas.composableLambda(-1061048962, new ReaderPanelContent(timestamp, entries, (byte)1), $composer), $composer, 196614, 30);
         // Reading the value subscribes this composition to listState, so a change recomposes with
         // the new menu flag.
         boolean listShown = (Boolean)listState.getValue();
         Object hideList = $composer.rememberedValue();
         if (hideList == empty) {
            hideList = new ToggleAction(listState, (byte)1);
            $composer.updateRememberedValue(hideList);
         }

         MaterialMenus.dropdownMenu(listShown, (NoArgAction)hideList, null, 0L, null, null, null, 0L, 0.0F, ComposableLambdas.composableLambda(1603497798, new CardContent(this.onEntry, entries, listState, timestamp), $composer), $composer, 48);
         // Closes the first box; the tab button and onEmpty button below are emitted into the
         // parent.
         $composer.endNode();
         // Local expanded flag, created once with structural equality and false, so writing the
         // same Boolean again does not trigger recomposition.
         Object expandedState = $composer.rememberedValue();
         if (expandedState == empty) {
            expandedState = AppUtils2.createMutableState(initial, SnapshotStateKt.structuralEqualityPolicy());
            $composer.updateRememberedValue(expandedState);
         }

         MutableState expanded = (MutableState)expandedState;
         String tabKey = this.tabKey;
         // Each tab branch runs in its own replace group with a distinct key, so switching tabs
         // drops the other branch's remembered action instead of reusing its slot.
         if (Intrinsics.areEqual(tabKey, "recent")) {
            $composer.startReplaceGroup(888902434);
            String title = this.title;
            // changed is OR-ed across title, both callbacks and columns; if any differs from the
            // last pass, or nothing is stored yet, a fresh action capturing the current values
            // replaces the old one. For example columns going from 2 to 3 sets changed and
            // rebuilds the action with 3.
            boolean changed = $composer.changed(title);
            Function1 onTabSelected = this.onTabSelected;
            changed = changed | $composer.changed(onTabSelected);
            Function1 onShelfSelected = this.onShelfSelected;
            changed = changed | $composer.changed(onShelfSelected);
            int columns = this.columns;
            changed = changed | $composer.changed(columns);
            Object shelfAction = $composer.rememberedValue();
            if (changed || shelfAction == empty) {
               shelfAction = new ShelfViewModeAction(title, onTabSelected, onShelfSelected, columns, (byte)0);
               $composer.updateRememberedValue(shelfAction);
            }

            Buttons.iconButton((NoArgAction)shelfAction, null, false, null, ComposableLambdas.composableLambda(-295929837, new TitleLambda(title, (byte)8), $composer), $composer, 196608, 30);
            $composer.endReplaceGroup();
         } else if (Intrinsics.areEqual(tabKey, "shelves")) {
            $composer.startReplaceGroup(889796071);
            // Same keyed rebuild as the recent branch, over the shelf inputs and with action kind
            // 1.
            String shelfKey = this.shelfKey;
            boolean changed = $composer.changed(shelfKey);
            Function1 onShelfItem = this.onShelfItem;
            changed = changed | $composer.changed(onShelfItem);
            Function1 onShelfHeader = this.onShelfHeader;
            changed = changed | $composer.changed(onShelfHeader);
            int shelfColumns = this.shelfColumns;
            changed = changed | $composer.changed(shelfColumns);
            Object shelfAction = $composer.rememberedValue();
            if (changed || shelfAction == empty) {
               shelfAction = new ShelfViewModeAction(shelfKey, onShelfItem, onShelfHeader, shelfColumns, (byte)1);
               $composer.updateRememberedValue(shelfAction);
            }

            Buttons.iconButton((NoArgAction)shelfAction, null, false, null, ComposableLambdas.composableLambda(-159660868, new TitleLambda(shelfKey, (byte)9), $composer), $composer, 196608, 30);
            $composer.endReplaceGroup();
         } else {
            $composer.startReplaceGroup(890641286);
            // The fallback branch remembers its scroll toggle with no keys, so it is built once
            // each time this group is first entered.
            Object scrollAction = $composer.rememberedValue();
            if (scrollAction == empty) {
               scrollAction = new ToggleAction(this.scrollState, (byte)2);
               $composer.updateRememberedValue(scrollAction);
            }

            Buttons.iconButton((NoArgAction)scrollAction, null, false, null, Constants.getNO_OP_ACTION(), $composer, 196614, 30);
            $composer.endReplaceGroup();
         }

         androidx.compose.runtime.internal.ComposableLambda emptyContent = Constants.getEMPTY_CONTENT();
         // onEmpty is handed over directly on every pass rather than remembered.
         Buttons.iconButton(this.onEmpty, null, false, null, emptyContent, $composer, 196608, 30);
         // Second box, built with the same node protocol and the same top-start measure policy as
         // the first.
         MeasurePolicy boxPolicy1 = BoxLayouts.measurePolicy(topStart, false);
         int hash1 = $composer.getCompoundKeyHash();
         androidx.compose.runtime.CompositionLocalMap density1 = $composer.getCurrentCompositionLocalMap();
         Modifier composed1 = FutureFactory.materialize($composer, base);
         $composer.startNode();
         if ($composer.getInserting()) {
            $composer.createNode(applier);
         } else {
            $composer.useNode();
         }

         ComposeSetter.set($composer, setMeasurePolicy, boxPolicy1);
         ComposeSetter.set($composer, setDensity, density1);
         if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), hash1)) {
            Lerp.updateNode(hash1, $composer, hash1, setKey);
         }

         ComposeSetter.set($composer, setModifier, composed1);
         // Both StateResetAction kinds act on the same expanded state: kind 28 is the button's
         // click action and kind 29 the dropdown's dismiss action.
         Object expandAction = $composer.rememberedValue();
         if (expandAction == empty) {
            expandAction = new StateResetAction(expanded, (byte)28);
            $composer.updateRememberedValue(expandAction);
         }

         Buttons.iconButton((NoArgAction)expandAction, null, false, null, Constants.getNO_OP_ACTION_2(), $composer, 196614, 30);
         // Read after the button so the dropdown shows whatever expanded holds in this pass.
         boolean isExpanded = (Boolean)expanded.getValue();
         Object collapseAction = $composer.rememberedValue();
         if (collapseAction == empty) {
            collapseAction = new StateResetAction(expanded, (byte)29);
            $composer.updateRememberedValue(collapseAction);
         }

         // The content lambda receives tabKey and expanded along with the remaining fields, so it
         // sees the current tab and the same expanded state as the button.
         MaterialMenus.dropdownMenu(isExpanded, (NoArgAction)collapseAction, null, 0L, null, null, null, 0L, 0.0F, ComposableLambdas.composableLambda(-1458640387, new LibraryContentLambda(this.onSection, this.sections, this.sectionStyle, this.onRetry, this.onDismiss, this.showBanner, this.onBanner, this.showFab, this.showDialog, this.onDialogDismiss, this.showSheet, this.onSheetDismiss, this.showMenu, this.onMenu, this.showSnack, this.onSnack, this.showProgress, this.onProgress, this.onRefreshAll, tabKey, this.stateO, this.stateP, expanded, this.stateT, this.stateX, this.stateY), $composer), $composer, 48);
         $composer.endNode();
      }

      return Unit.INSTANCE;
   }
}
