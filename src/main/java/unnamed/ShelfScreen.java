/*
 * Renders the shelf screen when called as a Compose function with a Composer and its changed-flags
 * integer, and always returns Unit. The constructor only stores callbacks, flags and MutableState
 * holders. invoke reads them top to bottom: the app bar title, whose content slot LibraryScreen
 * builds, then the tab row, a filter summary row while shelfState has criteria, a search row while
 * search is open, a sheet or dialog while visibleState is true, and a batch dialog while
 * countState holds a ListOp. The remembered lambdas share these states and write back to them to
 * open and close each part.
 */
package unnamed;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.material3.SheetState;

import androidx.compose.ui.graphics.Color;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.Shape;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.collections.builders.ListBuilder;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Pair;

// 书架页面的 composable 内容：顶栏、筛选标签、过滤条、搜索栏、底部弹窗及批量操作对话框
public final class ShelfScreen implements Function2 {
    public final String title;
    public final Function0 onShelfClick;
    public final android.content.Context context;
    public final Function1 onFilterChange;
    /**
     * Current filter criteria. hasCriteria decides whether the summary row appears, and the
     * favorite, authors, tags and status fields supply that row's text.
     */
    public final LibraryFilter shelfState;
    public final boolean isEditing;
    public final String subtitle;
    public final Function1 onItemClick;
    public final Function1 onLongPress;
    public final int columnCount;
    public final String emptyText;
    public final Function1 onRetry;
    public final Function1 onRefresh;
    public final int sortOrder;
    public final Function0 onBack;
    public final Function0 onSearch;
    public final long timestamp;
    public final List shelves;
    public final Function1 onSelect;
    /**
     * Boolean state; true shows the sort and filter content. The dismiss actions built in invoke
     * reset it, and the filter tab callback also receives it.
     */
    public final MutableState visibleState;
    public final Function1 onDismiss;
    public final List items;
    public final Function0 onDrag;
    public final Function0 onEdit;
    public final boolean isLoading;
    public final Function0 onPrimaryAction;
    public final boolean isSearching;
    public final Function0 onSecondaryAction;
    public final boolean hasFavorites;
    public final Function0 onTertiaryAction;
    public final boolean isRefreshing;
    public final Function0 onLongTap;
    public final boolean isChecked;
    public final Function0 onToggle;
    public final boolean isEnabled;
    public final Function0 onOpen;
    public final Function0 onClose;
    /**
     * Read through readFlag, together with expandedState, to decide whether the search row shows.
     * The close-search action and the batch confirm action also capture it.
     */
    public final MutableState selectedState;
    /**
     * Holds a Set of entry ids. A BookEntity in items counts as selected only when its id is in
     * this set.
     */
    public final MutableState checkedState;
    /**
     * Holds the pending ListOp, or null when no batch dialog should show. The dialog's dismiss
     * action resets it.
     */
    public final MutableState countState;
    /**
     * The search query text. The field displays it and its change lambda writes to it.
     */
    public final MutableState nameState;
    public final MutableState expandedState;
    public final String hint;
    public final Function1 onHintClick;
    public final int maxCount;
    public final Function1 onCount;
    public final String label;
    public final Function1 onLabel;
    public final Function1 onSelectAll;
    public final Function1 onDeleteAll;

    /**
     * Stores the arguments and computes nothing. All the work happens in invoke, which may run
     * many times on the same instance.
     */
    public ShelfScreen(String title, Function0 onShelfClick, android.content.Context ctx,
                Function1 onFilterChange, LibraryFilter shelfState, boolean isEdit,
                Function0 extraAction, String subtitle,
                Function1 onItemClick, Function1 onLongPress, int columnCount,
                String emptyText, Function1 onRetry, Function1 onRefresh, int sortOrder,
                Function0 onBack, Function0 onSearch, long timestamp,
                List shelves, Function1 onSelect, MutableState visibleState,
                Function1 onDismiss, List items, Function0 onDrag,
                Function0 onEdit, boolean isLoading, Function0 onPrimaryAction,
                boolean isSearching, Function0 onSecondaryAction, boolean hasFavorites,
                Function0 onTertiaryAction, boolean isRefreshing, Function0 onLongTap,
                boolean isChecked, Function0 onToggle, boolean isEnabled,
                Function0 onOpen, Function0 onClose, MutableState selectedState,
                MutableState checkedState, MutableState countState, MutableState nameState,
                MutableState expandedState, String hint, Function1 onHintClick,
                int maxCount, Function1 onCount, String label, Function1 onLabel,
                Function1 onSelectAll, Function1 onDeleteAll) {
        this.title = title;
        this.onShelfClick = onShelfClick;
        this.context = ctx;
        this.onFilterChange = onFilterChange;
        this.shelfState = shelfState;
        this.isEditing = isEdit;
        this.subtitle = subtitle;
        this.onItemClick = onItemClick;
        this.onLongPress = onLongPress;
        this.columnCount = columnCount;
        this.emptyText = emptyText;
        this.onRetry = onRetry;
        this.onRefresh = onRefresh;
        this.sortOrder = sortOrder;
        this.onBack = onBack;
        this.onSearch = onSearch;
        this.timestamp = timestamp;
        this.shelves = shelves;
        this.onSelect = onSelect;
        this.visibleState = visibleState;
        this.onDismiss = onDismiss;
        this.items = items;
        this.onDrag = onDrag;
        this.onEdit = onEdit;
        this.isLoading = isLoading;
        this.onPrimaryAction = onPrimaryAction;
        this.isSearching = isSearching;
        this.onSecondaryAction = onSecondaryAction;
        this.hasFavorites = hasFavorites;
        this.onTertiaryAction = onTertiaryAction;
        this.isRefreshing = isRefreshing;
        this.onLongTap = onLongTap;
        this.isChecked = isChecked;
        this.onToggle = onToggle;
        this.isEnabled = isEnabled;
        this.onOpen = onOpen;
        this.onClose = onClose;
        this.selectedState = selectedState;
        this.checkedState = checkedState;
        this.countState = countState;
        this.nameState = nameState;
        this.expandedState = expandedState;
        this.hint = hint;
        this.onHintClick = onHintClick;
        this.maxCount = maxCount;
        this.onCount = onCount;
        this.label = label;
        this.onLabel = onLabel;
        this.onSelectAll = onSelectAll;
        this.onDeleteAll = onDeleteAll;
    }

    /**
     * Emits the screen in a fixed order of remembered slots and groups. Each rememberedValue call
     * reads the next slot, so adding, removing or reordering remember calls outside a keyed group
     * would shift later slots and pair them with the wrong values.
     */
    @Override
    public final Object invoke(Object obj, Object arg2) {
        // Used as the background shape for both rows below; their rounded look comes from the clip
        // applied before it.
        Shape rectangleShape = androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape();
        Composer composer = (Composer) obj;
        int changedFlags = (Integer) arg2;
        Center center = Arrangements.center;
        Alignment.Vertical alignment = Themes.centerVertically;
        // Low bits equal to 2 mean the inputs are unchanged. If the composer also allows skipping,
        // the whole body is skipped and the previous output is kept.
        if ((changedFlags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Created as a false boolean state on first composition and reused afterwards. It is
            // handed to LibraryScreen as a flag both sides share.
            Object flagSlot = composer.rememberedValue();
            Object empty = ComposerDefaults.empty;
            if (flagSlot == empty) {
                flagSlot = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(flagSlot);
            }

            MutableState rememberedFlag = (MutableState) flagSlot;
            // Starts from the theme's app bar title style, with the theme providers value put in.
            TextStyle titleStyle = TextStyleSpec.copyDefault(Themes.typography(composer).appBarTitle, 0L, 0L, null,
                    ComicScreensKt.getThemeProviders(), 0L, 0L, null, 16777183);
            Color contentColor = composer.consume(Locals.contentColor);
            androidx.compose.material3.TopAppBarDefaults topBarDefaults = androidx.compose.material3.TopAppBarDefaults.INSTANCE;
            composer.startReplaceableGroup(-963209635);
            composer.endReplaceGroup();
            // The title text carries an app bar slot whose content LibraryScreen builds from most
            // of this screen's fields plus the remembered flag.
            ComposeHelpersKt.ListItemText("悠長漫影", null, null, titleStyle, true, contentColor,
                    ComposableLambdas.composableLambda(1961979227,
                    new LibraryScreen(this.title, this.subtitle, this.onItemClick, this.onLongPress, this.columnCount,
                    this.emptyText, this.onRetry, this.onRefresh, this.sortOrder, this.onBack, this.onSearch,
                    rememberedFlag, this.timestamp, this.shelves, this.onSelect, this.visibleState, this.onDismiss,
                    this.items, this.shelfState, this.onDrag, this.onEdit, this.isLoading, this.onPrimaryAction,
                    this.isSearching, this.isEditing, this.onSecondaryAction, this.hasFavorites,
                    this.onTertiaryAction, this.isRefreshing, this.onLongTap, this.isChecked, this.onToggle,
                    this.isEnabled, this.onOpen, this.onClose, this.selectedState, this.checkedState,
                    this.countState, this.nameState, this.expandedState), composer), composer, 12779526);
            // Each pair holds a visible tab label and a second string that goes with it. The title
            // field is handed to the row together with this list.
            List tabs = Lists.listOf(new Pair[]{new Pair("全部", "shelf"), new Pair("继续", "recent"), new Pair("书架", "shelves"), new Pair("收藏", "favorites")});
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            Modifier tabsModifier = androidx.compose.foundation.layout.a.m(androidx.compose.foundation.layout.d.f(modifierCompanion, 1.0f), 16.0f, 0.0f, 2);
            // Rebuilt when onShelfClick or the context instance changes, so the tab callback does
            // not keep an earlier context.
            boolean tabClickChanged = composer.changed(this.onShelfClick) | composer.changedInstance(this.context);
            Object tabClick = composer.rememberedValue();
            if(tabClickChanged || tabClick == empty) {
                tabClick = new ActionFunction3(this.onShelfClick, this.context, ((byte)17));
                composer.updateRememberedValue(tabClick);
            }

            boolean filterChanged = composer.changed(this.onFilterChange);
            Object filterClick = composer.rememberedValue();
            // Rebuilt only when onFilterChange changes. It also captures visibleState, which this
            // check does not look at.
            if(filterChanged || filterClick == empty) {
                filterClick = new ActionFunction3(this.onFilterChange, this.visibleState, ((byte)18));
                composer.updateRememberedValue(filterClick);
            }

            ComposeHelpersKt.SegmentedButtonRow(tabs, this.title, tabsModifier, ((Function1)tabClick), ((Function1)filterClick), composer, 390, 0);
            // Read once per pass and used only to choose the branch below.
            boolean filterActive = this.shelfState.hasCriteria();
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // The two branches open groups with different keys. This keeps remembered slots inside
            // the summary row, such as the edit callback, apart from the other branch when
            // criteria appear or vanish.
            if (filterActive) {
                composer.startReplaceableGroup(-944685894);
                // Clipped to 10 rounded corners, then given the neutral color at 8 percent alpha
                // as its background.
                Modifier rowModifier = androidx.compose.foundation.layout.a.m(androidx.compose.foundation.a.b(ClipKt.clip(androidx.compose.foundation.layout.d.h(androidx.compose.foundation.layout.a.l(androidx.compose.foundation.layout.d.f(modifierCompanion,
                        1.0F), 16.0F, 4.0F), 36.0F), Shapes.rounded(10.0F)), BoxedColor.withAlpha(0.08F, BoxedColor.neutral), rectangleShape), 10.0F, 0.0F, 2);
                MeasurePolicy rowPolicy = Rows.rowMeasurePolicy(center, alignment, composer, 48);
                int keyHash = composer.getCompoundKeyHash();
                CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                Modifier materialized = ModifierMaterializer.materializeModifier(composer, rowModifier);
                Function0 factory = NodeSetters.constructor;
                // Emits a layout node: created on first insertion and reused later, then its
                // measure policy, locals, key hash and modifier are updated. endNode must close it
                // before the group ends.
                composer.startNode();
                if (composer.getInserting()) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                Updaters.updateNode(composer, NodeSetters.setMeasurePolicy, rowPolicy);
                Updaters.updateNode(composer, NodeSetters.setLocalMap, locals);
                Function2 setKeyHash = NodeSetters.setCompositeKeyHash;
                // The key hash is written only on insertion or when it differs from the stored
                // value, which avoids a redundant update on each pass.
                if (composer.getInserting() || !Equality.areEqual(composer.rememberedValue(), keyHash)) {
                    ComposeNodes.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
                }
                Updaters.updateNode(composer, NodeSetters.setModifier, materialized);
                ImageVector filterIcon = BAConfig.filterIcon();
                long iconTint = Themes.colors(composer).iconTint;
                VectorIcon.render(filterIcon, null, androidx.compose.foundation.layout.d.n(modifierCompanion, 16.0F), iconTint, composer, 432, 0);
                Spacers.spacer(composer, androidx.compose.foundation.layout.d.r(modifierCompanion, 8.0F));
                // 汇总当前过滤条件的标签
                ListBuilder labels = Lists.createListBuilder();
                Boolean favorite = this.shelfState.favorite;
                // A null favorite sets no constraint and adds nothing; true and false each add
                // their own label.
                if (favorite != null) {
                    labels.add(favorite.booleanValue() ? "已收藏" : "未收藏");
                }
                labels.addAll((Collection) this.shelfState.authors);
                labels.addAll((Collection) this.shelfState.tags);
                String customLabel = this.shelfState.status;
                if (customLabel != null) {
                    labels.add(customLabel);
                }
                // Labels are joined with 、 after the 过滤： prefix; an empty list leaves only the
                // prefix.
                String summary = "过滤：".concat(CollectionsExt.joinToString(Lists.build(labels), "、", null, null, null, 62));
                TextStyle summaryStyle = Themes.typography(composer).smallBody;
                long summaryColor = Themes.colors(composer).secondaryText;
                // Weight 1 with fill gives the summary all the remaining width, which pushes the
                // edit label to the row's end.
                Texts.text(summary, rowScope.weight(modifierCompanion, 1.0F, true), summaryColor, 0L, null, null, null, 0L, null, 0L, 2, false, 1, 0, null, summaryStyle, composer, 0,
                        3120, 55288);
                TextStyle editStyle = Themes.typography(composer).label;
                long editColor = Themes.colors(composer).accent;
                Modifier editModifier = ClipKt.clip(modifierCompanion, Shapes.rounded(8.0F));
                // Rebuilt only when onEdit changes; tapping the clipped label invokes it.
                boolean editChanged = composer.changed(this.onEdit);
                Object editClick = composer.rememberedValue();
                if (editChanged || editClick == empty) {
                    editClick = new InvokeLambda(this.onEdit, (byte) 4);
                    composer.updateRememberedValue(editClick);
                }
                Texts.text("编辑",
                        androidx.compose.foundation.layout.a.l(androidx.compose.foundation.a.f(editModifier, false, null,
                        (Function0) editClick, 7), 8.0F, 4.0F), editColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, editStyle, composer,
                        6, 0, 65528);
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceableGroup(-943232862);
                composer.endReplaceGroup();
            }

            // The search row shows when expandedState is true or readFlag reports selectedState as
            // set. The other branch emits an empty group with its own key so the slots stay
            // aligned.
            if (!(Boolean) this.expandedState.getValue() && !ComicScreensKt.readFlag(this.selectedState)) {
                composer.startReplaceableGroup(-940882814);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceableGroup(-943023922);
                // Same node pattern as the filter row, but the background is the theme's search
                // background color.
                Modifier rowModifier = androidx.compose.foundation.layout.a.m(androidx.compose.foundation.a.b(ClipKt.clip(androidx.compose.foundation.layout.d.h(androidx.compose.foundation.layout.a.l(androidx.compose.foundation.layout.d.f(modifierCompanion,
                        1.0F), 16.0F, 4.0F), 36.0F), Shapes.rounded(10.0F)), Themes.colors(composer).searchBackground, rectangleShape), 10.0F, 0.0F, 2);
                MeasurePolicy rowPolicy = Rows.rowMeasurePolicy(center, alignment, composer, 48);
                int keyHash = composer.getCompoundKeyHash();
                CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                Modifier materialized = ModifierMaterializer.materializeModifier(composer, rowModifier);
                Function0 factory = NodeSetters.constructor;
                composer.startNode();
                if (composer.getInserting()) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                Updaters.updateNode(composer, NodeSetters.setMeasurePolicy, rowPolicy);
                Updaters.updateNode(composer, NodeSetters.setLocalMap, locals);
                Function2 setKeyHash = NodeSetters.setCompositeKeyHash;
                if (composer.getInserting() || !Equality.areEqual(composer.rememberedValue(), keyHash)) {
                    ComposeNodes.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
                }
                Updaters.updateNode(composer, NodeSetters.setModifier, materialized);
                ImageVector searchIcon = Columns.searchIcon();
                long searchTint = Themes.colors(composer).searchTint;
                VectorIcon.render(searchIcon, null, androidx.compose.foundation.layout.d.n(modifierCompanion, 16.0F), searchTint, composer, 432, 0);
                Spacers.spacer(composer, androidx.compose.foundation.layout.d.r(modifierCompanion, 8.0F));
                // The field shows whatever nameState holds, so typed text appears only after the
                // change lambda writes it back to that state.
                String query = (String) this.nameState.getValue();
                TextStyle queryStyle = TextStyleSpec.copyDefault(Themes.typography(composer).smallBody, Themes.colors(composer).secondaryText, 0L, null, null, 0L, 0L, null, 16777214);
                Modifier queryModifier = rowScope.weight(modifierCompanion, 1.0F, true);
                // Created on first composition only and never rekeyed, so it keeps writing to the
                // nameState instance it saw then.
                Object queryChange = composer.rememberedValue();
                if (queryChange == empty) {
                    queryChange = new StateSetterLambda(this.nameState, (byte) 15);
                    composer.updateRememberedValue(queryChange);
                }
                ComposableLambda fieldSlot = ComposableLambdas.composableLambda(-713303475, new PageActionsLambda(this.nameState, (byte) 9), composer);
                TextFields.textField(query, (Function1) queryChange, queryModifier, false, false, queryStyle, null, null, true, 0, 0, null, null, null, null, fieldSlot, composer,
                        100663344, 32472);
                Object closeSearch = composer.rememberedValue();
                if (closeSearch == empty) {
                    // Also remembered once. It captures the query, selection and expansion states
                    // so that closing search can update all three.
                    closeSearch = new SearchCloseLambda(this.nameState, this.selectedState, this.expandedState, (byte) 5);
                    composer.updateRememberedValue(closeSearch);
                }
                // The icon content lambda receives selectedState; a tap runs the close-search
                // action.
                Buttons.iconButton((Function0) closeSearch, androidx.compose.foundation.layout.d.n(modifierCompanion, 28.0F), false, null,
                        ComposableLambdas.composableLambda(-1267788179, new SettingLambda(this.selectedState, (byte) 23), composer), composer, 196662, 28);
                composer.endNode();
                composer.endReplaceGroup();
            }

            if ((Boolean) this.visibleState.getValue()) {
                composer.startReplaceableGroup(-940546836);
                SheetState sheetState = pt2.f(6, 2, composer);
                Object scopeSlot = composer.rememberedValue();
                // Reuses the scope of the remembered holder, or on the first pass creates one from
                // the composer's coroutine context.
                CoroutineScope scope = ((StateHolder3) (scopeSlot == empty ? CoroutineScopes.createScope(Effects.coroutineContext(composer), composer) : scopeSlot)).scope;
                Function0 dismiss;
                // In editing mode, dismissing only resets visibleState. Otherwise the hide lambda
                // also uses the scope and sheet state, and it is rebuilt when either of them
                // changes.
                if (this.isEditing) {
                    composer.startReplaceableGroup(-940466422);
                    Object hideSheet = composer.rememberedValue();
                    if (hideSheet == empty) {
                        hideSheet = new StateResetAction(this.visibleState, (byte) 25);
                        composer.updateRememberedValue(hideSheet);
                    }
                    dismiss = (Function0) hideSheet;
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceableGroup(-940400361);
                    boolean hideChanged = composer.changedInstance(scope) | composer.changed(sheetState);
                    Object hideSheet = composer.rememberedValue();
                    if (hideChanged || hideSheet == empty) {
                        hideSheet = new SheetHideLambda(scope, sheetState, this.visibleState, (byte) 1);
                        composer.updateRememberedValue(hideSheet);
                    }
                    dismiss = (Function0) hideSheet;
                    composer.endReplaceGroup();
                }
                // Built on each pass, given the dismiss action chosen above, and placed in
                // whichever container is picked below.
                ComposableLambda sheetContent = ComposableLambdas.composableLambda(1354925263,
                        new SortFilterContent(this.hint, this.onHintClick, this.maxCount, this.onCount, this.label, this.onLabel, dismiss), composer);
                // 编辑模式下以对话框显示，否则以底部弹窗显示
                if (this.isEditing) {
                    // In editing mode the content goes into a dialog, whose own dismiss request
                    // resets visibleState through a separate remembered action.
                    composer.startReplaceableGroup(-937990979);
                    Object dismissDialog = composer.rememberedValue();
                    if (dismissDialog == empty) {
                        dismissDialog = new StateResetAction(this.visibleState, (byte) 22);
                        composer.updateRememberedValue(dismissDialog);
                    }
                    Dialogs.dialog((Function0) dismissDialog, null, ComposableLambdas.composableLambda(1745397819, new DialogContentLambda(sheetContent, (byte) 3), composer), composer, 390, 2);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceableGroup(-937151406);
                    long sheetColor = Themes.colors(composer).sheetBackground;
                    RoundedCornerShape sheetShape = Shapes.roundedCorners(20.0F, 0.0F, 12);
                    Object dismissSheet = composer.rememberedValue();
                    if (dismissSheet == empty) {
                        dismissSheet = new StateResetAction(this.visibleState, (byte) 23);
                        composer.updateRememberedValue(dismissSheet);
                    }
                    // The sheet's own dismiss request resets visibleState through another
                    // remembered action, not through the dismiss passed to the content.
                    pt2.a((Function0) dismissSheet, null, sheetState, 0.0F, sheetShape, sheetColor, 0L, 0L, null, null, null,
                            ComposableLambdas.composableLambda(439312076, new SheetBodyLambda(sheetContent, (byte) 3), composer), composer, 6, 4042);
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            } else {
                composer.startReplaceableGroup(-936773950);
                composer.endReplaceGroup();
            }

            // A null operation means no pending batch action, so only an empty keyed group is
            // emitted.
            ListOp action = (ListOp) this.countState.getValue();
            if (action == null) {
                composer.startReplaceableGroup(-936631661);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceableGroup(-936631660);
                // Keeps, in items order, the entries whose id is in the checked set.
                ArrayList selected = new ArrayList<>();
                Iterator iterator = this.items.iterator();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    BookEntity entry = (BookEntity) next;
                    if (((Set) this.checkedState.getValue()).contains(entry.id)) {
                        selected.add(next);
                    }
                }
                // 仅 content:// 开头的条目
                ArrayList contentItems = new ArrayList<>();
                int size = selected.size();
                int index = 0;
                while (index < size) {
                    Object element = selected.get(index);
                    index++;
                    BookEntity entry = (BookEntity) element;
                    // The prefix test is case-sensitive because ignoreCase is false.
                    if (Strings.startsWith(entry.uri, "content://", false)) {
                        contentItems.add(element);
                    }
                }
                ListOp delete = ListOp.DELETE;
                // DELETE counts only content entries and reports the rest as skipped; any other
                // operation counts every selected entry. For example, with 5 selected of which 3
                // are content URIs, DELETE gives count 3 and skipped 2, and any other operation
                // gives count 5 and skipped 0.
                int count = action == delete ? contentItems.size() : selected.size();
                int skipped = action == delete ? selected.size() - contentItems.size() : 0;
                boolean actionChanged = composer.changed(action.ordinal());
                Function1 selectAll = this.onSelectAll;
                // changedInstance compares by identity, and both lists are new on every pass, so
                // the confirm action is recreated each time this branch recomposes.
                boolean selectChanged = actionChanged | composer.changed(selectAll) | composer.changedInstance(selected);
                Function1 deleteAll = this.onDeleteAll;
                boolean deleteChanged = selectChanged | composer.changed(deleteAll) | composer.changedInstance(contentItems);
                Object confirm = composer.rememberedValue();
                if (deleteChanged || confirm == empty) {
                    confirm = new SwitchAction(action, selectAll, selected, deleteAll, contentItems, this.countState,
                            this.selectedState, this.checkedState, this.nameState);
                    composer.updateRememberedValue(confirm);
                }
                // Remembered once; dismissing sets countState back, which removes the dialog on
                // the next pass.
                Object dismissDialog = composer.rememberedValue();
                if (dismissDialog == empty) {
                    dismissDialog = new StateResetAction(this.countState, (byte) 24);
                    composer.updateRememberedValue(dismissDialog);
                }
                // The dialog gets the operation with its count and skipped numbers. Confirm runs
                // the switch action over both lists and the four captured states.
                ComicScreensKt.batchActionDialog(action, count, skipped, (Function0) confirm, (Function0) dismissDialog, composer, 24576);
                composer.endReplaceGroup();
            }
        }

        return Unit.INSTANCE;
    }
}
