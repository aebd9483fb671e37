package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.layout.LayoutWeightElement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.material3.Typography;

// mode 0：本地识别——可编辑的搜索词 + 候选条目列表
// mode 1：加入书架面板——书架列表（可多选）+ 新建书架 / 加入按钮
public final class BookshelfPickerContent implements Function3 {

    /**
     * Builds the add-to-shelf panel (mode 1). The untyped fields here hold a BookRecord, a List, a
     * Set and a Callback2, and the default branch of invoke casts them back to those types.
     */
    public BookshelfPickerContent(List selectedItems, SelectableBook shelf, List shelves, Set selectedIds, MutableState state, Function2 listener, MutableState onPick, MutableState onAction) {
        this.mode = 1;
        this.selectedItems = selectedItems;
        this.shelf = shelf;
        this.shelves = shelves;
        this.selectedIds = selectedIds;
        this.state = state;
        this.listener = listener;
        this.onPick = onPick;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        byte byteValue = this.mode;
        Unit unit = Unit.INSTANCE;
        Object emptyMarker2 = EmptyComposerState.EMPTY;
        Object bookshelfScrollStates = this.listener;
        Object bookRepository = this.selectedIds;
        Object subject = this.shelves;
        Object shelfScreen = this.shelf;
        ModifierCompanion companion = ModifierCompanion.INSTANCE;
        switch (byteValue) {
            case 0: {
                MutableState pickState = (MutableState) shelfScreen;
                MutableState matches = (MutableState) subject;
                MutableState pickerPage = (MutableState) bookRepository;
                MutableState queriedKeys = (MutableState) bookshelfScrollStates;
                androidx.compose.foundation.layout.ColumnScope scope = (androidx.compose.foundation.layout.ColumnScope) p0;
                Composer p = (Composer) p1;
                int intValue = (Integer) p2;
                HorizontalAlign boxAlignment = Alignments.horizontalBiasStart;
                androidx.compose.foundation.layout.Arrangement.Vertical arrangement = ComposeUtils2.layoutCache;
                scope.getClass();
                // Skips only when bit 0x10 is set, bit 0x01 is clear and the composer allows
                // skipping. Otherwise the whole body is emitted again.
                if ((intValue & 0x11) == 16 && p.getSkipping()) {
                    p.skipToGroupEnd();
                } else {
                    Modifier modifier = androidx.compose.foundation.layout.a.o(ScrollModifiers.verticalScroll(androidx.compose.foundation.layout.d.j(androidx.compose.foundation.layout.d.f(companion, 1.0F), 0.0F, 520.0F, 1), ScrollModifiers.rememberScrollState(p)), 0.0F, 0.0F, 0.0F, 28.0F, 7);
                    ColumnPolicy measure = BoxMeasure.columnMeasurePolicy(arrangement, boxAlignment, p, 0);
                    int currentCompositeKeyHash2 = p.getCompoundKeyHash();
                    CompositionLocalMap density2 = p.getCurrentCompositionLocalMap();
                    Modifier cOMPOSE_MODIFIER = ComposedModifiers.materialize(p, modifier);
                    ComposeNode.Companion.getClass();
                    Function0 applier2 = ComposeNodeOps.nodeFactory;
                    // A node is created only while inserting and reused otherwise. The setters
                    // that follow must run after this, because they write to that node.
                    p.startReusableNode();
                    if (p.getInserting()) {
                        p.createNode(applier2);
                    } else {
                        p.useNode();
                    }
                    Function2 colorDefaults5 = ComposeNodeOps.setMeasurePolicy;
                    ArchiveNames.updateNode(p, colorDefaults5, measure);
                    Function2 colorDefaults6 = ComposeNodeOps.setLocalMap;
                    ArchiveNames.updateNode(p, colorDefaults6, density2);
                    Function2 colorDefaults7 = ComposeNodeOps.setCompositeKeyHash;
                    // The key hash is written only on first insertion or when it differs from the
                    // remembered value, which avoids a redundant node update.
                    if (p.getInserting() || !EqualityChecks.areEqual(p.rememberedValue(), currentCompositeKeyHash2)) {
                        IntAppender.applyKeyHash(currentCompositeKeyHash2, p, currentCompositeKeyHash2, colorDefaults7);
                    }
                    Function2 colorDefaults8 = ComposeNodeOps.setModifier;
                    ArchiveNames.updateNode(p, colorDefaults8, cOMPOSE_MODIFIER);
                    TextStyle headerStyle = UiDefaults.typography(p).titleStyle;
                    long headerColor = UiDefaults.colors(p).textPrimary;
                    TextLabel.show("本地识别 · 选择匹配条目", androidx.compose.foundation.layout.a.l(companion, 20.0F, 8.0F), headerColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, headerStyle, p, 54, 0, 65528);
                    Modifier modifier2 = androidx.compose.foundation.layout.a.m(androidx.compose.foundation.a.b(ChapterStore.clip(androidx.compose.foundation.layout.d.h(androidx.compose.foundation.layout.a.l(androidx.compose.foundation.layout.d.f(companion, 1.0F), 16.0F, 4.0F), 36.0F), CornerSizes.rounded(10.0F)), UiDefaults.colors(p).fieldBackground, androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape()), 10.0F, 0.0F, 2);
                    RowPolicy measurePolicy3 = ColumnLayout.rowMeasurePolicy(ComposeUtils2.rowStart, Alignments.centerVertically, p, 48);
                    int currentCompositeKeyHash3 = p.getCompoundKeyHash();
                    CompositionLocalMap density3 = p.getCurrentCompositionLocalMap();
                    Modifier cOMPOSE_MODIFIER2 = ComposedModifiers.materialize(p, modifier2);
                    p.startReusableNode();
                    if (p.getInserting()) {
                        p.createNode(applier2);
                    } else {
                        p.useNode();
                    }
                    ArchiveNames.updateNode(p, colorDefaults5, measurePolicy3);
                    ArchiveNames.updateNode(p, colorDefaults6, density3);
                    if (p.getInserting() || !EqualityChecks.areEqual(p.rememberedValue(), currentCompositeKeyHash3)) {
                        IntAppender.applyKeyHash(currentCompositeKeyHash3, p, currentCompositeKeyHash3, colorDefaults7);
                    }
                    ArchiveNames.updateNode(p, colorDefaults8, cOMPOSE_MODIFIER2);
                    ReaderTextComposables.icon(ComposeLambdaFactory.getSearchIcon(), null, androidx.compose.foundation.layout.d.n(companion, 16.0F), UiDefaults.colors(p).textSecondary, p, 432, 0);
                    AppUtils.spacer(p, androidx.compose.foundation.layout.d.r(companion, 8.0F));
                    // Reading the state value here ties recomposition to edits of the search text.
                    String str = (String) this.state.getValue();
                    TextStyle bodyLarge = TextStyleSpec.copyDefault(UiDefaults.typography(p).bodyStyle, UiDefaults.colors(p).textInput, 0L, null, null, 0L, 0L, null, 16777214);
                    if (1.0f <= 0.0d) {
                        Requirements.fail(IntAppender.concat("invalid weight ", 1.0f, "; must be greater than zero"));
                        return null;
                    }
                    // Weight 1 with fill makes the text field take the row width left after the
                    // icon and the spacer. The weight is capped at Float.MAX_VALUE.
                    LayoutWeightElement modifier3 = new LayoutWeightElement(!(1.0f > Float.MAX_VALUE) ? 1.0f : Float.MAX_VALUE, true);
                    Object remembered2 = p.rememberedValue();
                    // Built only on first composition. Later passes keep the callback bound to the
                    // state and onPick holders captured then.
                    if (remembered2 == emptyMarker2) {
                        StateUpdateLambda updateLambda = new StateUpdateLambda(this.state, this.onPick, (byte) 0);
                        p.updateRememberedValue(updateLambda);
                        remembered2 = updateLambda;
                    }
                    Function1 function1 = (Function1) remembered2;
                    StateContentLambda placeholderLambda = new StateContentLambda(this.state, (byte) 5);
                    TextFieldHost.textField(str, function1, modifier3, false, false, bodyLarge, null, null, true, 0, 0, null, null, null, null, ComposableLambdaFactory.composableLambda(-271467985, placeholderLambda, p), p, 100663344, 32472);
                    // Closes the search row node opened above. The outer column is still open.
                    p.endNode();
                    List selectedItems = this.selectedItems;
                    // Each branch opens its own fixed-key replace group, so that switching between
                    // empty and non-empty keeps the slot structure aligned. Changing these keys
                    // drops what was remembered under them.
                    if (selectedItems.isEmpty()) {
                        p.startReplaceGroup(-1855125541);
                        TextStyle emptyStyle = UiDefaults.typography(p).captionStyle;
                        long emptyColor = UiDefaults.colors(p).textSecondary;
                        TextLabel.show("本地库未搜到——试试简化书名，或用网络识别填充", androidx.compose.foundation.layout.a.l(companion, 20.0F, 12.0F), emptyColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, emptyStyle, p, 54, 0, 65528);
                        p.endReplaceGroup();
                    } else {
                        p.startReplaceGroup(-1854806892);
                        p.endReplaceGroup();
                    }
                    // Rows carry no per-item key inside this group, so they are matched by
                    // position across recompositions.
                    p.startReplaceGroup(-1722397148);
                    Iterator it = selectedItems.iterator();
                    while (it.hasNext()) {
                        ReaderSettings readerSettingsPayloadSchema = (ReaderSettings) it.next();
                        BookDetailState item = readerSettingsPayloadSchema.info;
                        Modifier modifier4 = androidx.compose.foundation.layout.d.f(companion, 1.0F);
                        // The non-short-circuit | makes both change checks always run. Each one
                        // records a slot, and skipping one would shift the rest.
                        boolean changedInstance = p.changedInstance(item) | p.changedInstance(readerSettingsPayloadSchema);
                        Object remembered3 = p.rememberedValue();
                        // The select action is rebuilt whenever the item or its wrapper changes.
                        // It then always captures the current match together with the picker
                        // holders.
                        if (changedInstance || remembered3 == emptyMarker2) {
                            MatchSelectAction selectAction = new MatchSelectAction(item, this.onPick, this.onAction, pickState, matches, readerSettingsPayloadSchema, pickerPage, queriedKeys);
                            p.updateRememberedValue(selectAction);
                            remembered3 = selectAction;
                        }
                        Modifier modifier5 = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.a.f(modifier4, false, null, (Function0) remembered3, 7), 20.0F, 10.0F);
                        ColumnPolicy measurePolicy5 = BoxMeasure.columnMeasurePolicy(arrangement, boxAlignment, p, 0);
                        int currentCompositeKeyHash4 = p.getCompoundKeyHash();
                        CompositionLocalMap density4 = p.getCurrentCompositionLocalMap();
                        Modifier cOMPOSE_MODIFIER3 = ComposedModifiers.materialize(p, modifier5);
                        p.startReusableNode();
                        if (p.getInserting()) {
                            p.createNode(applier2);
                        } else {
                            p.useNode();
                        }
                        ArchiveNames.updateNode(p, colorDefaults5, measurePolicy5);
                        ArchiveNames.updateNode(p, colorDefaults6, density4);
                        if (p.getInserting() || !EqualityChecks.areEqual(p.rememberedValue(), currentCompositeKeyHash4)) {
                            IntAppender.applyKeyHash(currentCompositeKeyHash4, p, currentCompositeKeyHash4, colorDefaults7);
                        }
                        ArchiveNames.updateNode(p, colorDefaults8, cOMPOSE_MODIFIER3);
                        String str2 = item.localizedName;
                        String str3 = item.name;
                        // 优先显示 localizedName，空白时退回 name
                        String str4 = TextChecks.isBlank(str2) ? str3 : str2;
                        ProvidableCompositionLocal bookshelfExtendedSchema = BookStateKey.LOCAL;
                        ProvidableCompositionLocal bookshelfPickerMode = MaterialLocals.typography();
                        TextStyle titleMedium = ((Typography) p.consume(bookshelfPickerMode)).getTitleSmall();
                        BookState bookState = (BookState) p.consume(bookshelfExtendedSchema);
                        TextLabel.show(str4, null, bookState.textPrimary, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, titleMedium, p, 0, 0, 65530);
                        // The secondary line appears only when localizedName is non-blank and
                        // differs from name. Otherwise the title above already shows name.
                        if (TextChecks.isBlank(str2) || str3.equals(str2)) {
                            p.startReplaceGroup(-1939258830);
                            p.endReplaceGroup();
                        } else {
                            p.startReplaceGroup(-1939512379);
                            TextStyle bodySmall = ((Typography) p.consume(bookshelfPickerMode)).getBodySmall();
                            BookState bookState2 = (BookState) p.consume(bookshelfExtendedSchema);
                            String subject2 = str3;
                            TextLabel.show(subject2, null, bookState2.textSecondary, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, bodySmall, p, 0, 0, 65530);
                            p.endReplaceGroup();
                        }
                        // Blank parts become null so that filterNotNull drops them, and no empty
                        // segment appears between the " · " separators.
                        String metaInfo = item.metaInfo;
                        if (TextChecks.isBlank(metaInfo)) {
                            metaInfo = null;
                        }
                        String type = item.type;
                        if (TextChecks.isBlank(type)) {
                            type = null;
                        }
                        int i2 = item.rating;
                        // rating 以十倍整数存储
                        String subjectTags = i2 <= 0 ? null : String.format("评分 %.1f", Float.valueOf(i2 / 10.0F));
                        ArrayList genre = item.tags;
                        // Shows at most the first three tags, space-separated. For example, [a, b,
                        // c, d] gives "a b c", and an empty list gives null.
                        String subjectEpisodeList = genre.isEmpty() ? null : CollectionJoins.joinToString(CollectionJoins.take(genre, 3), " ", null, null, null, 62);
                        // For example, "meta · type · 评分 8.5 · a b c". When all four parts are
                        // null the result is empty.
                        String subjectCatalogList = CollectionJoins.joinToString(ByteArrayUtils.filterNotNull(new String[]{metaInfo, type, subjectTags, subjectEpisodeList == null || TextChecks.isBlank(subjectEpisodeList) ? null : subjectEpisodeList}), " · ", null, null, null, 62);
                        // With no details at all, nothing is drawn, so empty items take no extra
                        // caption line.
                        if (TextChecks.isBlank(subjectCatalogList)) {
                            p.startReplaceGroup(-1938484078);
                            p.endReplaceGroup();
                        } else {
                            p.startReplaceGroup(-1938733783);
                            TextStyle bodySmall2 = ((Typography) p.consume(bookshelfPickerMode)).getBodySmall();
                            BookState bookState3 = (BookState) p.consume(bookshelfExtendedSchema);
                            TextLabel.show(subjectCatalogList, null, bookState3.textSecondary, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, bodySmall2, p, 0, 0, 65530);
                            p.endReplaceGroup();
                        }
                        // Closes this row's column node before the next item starts its own.
                        p.endNode();
                    }
                    p.endReplaceGroup();
                    // Closes the outer scrolling column opened at the top of this branch.
                    p.endNode();
                }
                return unit;
            }
            default: {
                SelectableBook record = (SelectableBook) shelfScreen;
                List shelfList = (List) subject;
                Set repository = (Set) bookRepository;
                Function2 toggleListener = (Function2) bookshelfScrollStates;
                androidx.compose.foundation.layout.ColumnScope scope2 = (androidx.compose.foundation.layout.ColumnScope) p0;
                Composer composer = (Composer) p1;
                int intValue2 = (Integer) p2;
                scope2.getClass();
                // The inverse of the skip test in mode 0: the body runs unless the flags allow
                // skipping and the composer is skipping.
                if ((intValue2 & 0x11) != 16 || !composer.getSkipping()) {
                    Modifier modifier6 = androidx.compose.foundation.layout.a.o(androidx.compose.foundation.layout.a.m(androidx.compose.foundation.layout.d.f(companion, 1.0F), 16.0F, 0.0F, 2), 0.0F, 0.0F, 0.0F, 20.0F, 7);
                    ColumnPolicy measurePolicy7 = BoxMeasure.columnMeasurePolicy(ComposeUtils2.layoutCache, Alignments.horizontalBiasStart, composer, 0);
                    int currentCompositeKeyHash6 = composer.getCompoundKeyHash();
                    CompositionLocalMap density6 = composer.getCurrentCompositionLocalMap();
                    Modifier cOMPOSE_MODIFIER4 = ComposedModifiers.materialize(composer, modifier6);
                    ComposeNode.Companion.getClass();
                    Function0 applier3 = ComposeNodeOps.nodeFactory;
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(applier3);
                    } else {
                        composer.useNode();
                    }
                    ArchiveNames.updateNode(composer, ComposeNodeOps.setMeasurePolicy, measurePolicy7);
                    ArchiveNames.updateNode(composer, ComposeNodeOps.setLocalMap, density6);
                    Function2 colorDefaults11 = ComposeNodeOps.setCompositeKeyHash;
                    if (composer.getInserting() || !EqualityChecks.areEqual(composer.rememberedValue(), currentCompositeKeyHash6)) {
                        IntAppender.applyKeyHash(currentCompositeKeyHash6, composer, currentCompositeKeyHash6, colorDefaults11);
                    }
                    ArchiveNames.updateNode(composer, ComposeNodeOps.setModifier, cOMPOSE_MODIFIER4);
                    ProvidableCompositionLocal characterEntry = MaterialLocals.typography();
                    TextStyle dimensions = ((Typography) composer.consume(characterEntry)).getTitleMedium();
                    ProvidableCompositionLocal bookshelfEntry = BookStateKey.LOCAL;
                    long headerColor = ((BookState) composer.consume(bookshelfEntry)).textPrimary;
                    TextLabel.show("加入书架", androidx.compose.foundation.layout.a.l(companion, 4.0F, 8.0F), headerColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, dimensions, composer, 54, 0, 65528);
                    List selectedItems = this.selectedItems;
                    String characterRoleTextSlot;
                    // In batch mode the subtitle is the count, for example "已选 3 本漫画". In single
                    // mode it is the record's title, with "" when the title or the record is null.
                    if (selectedItems != null) {
                        characterRoleTextSlot = "已选 " + selectedItems.size() + " 本漫画";
                    } else if (record != null) {
                        characterRoleTextSlot = record.title;
                        if (characterRoleTextSlot == null) {
                            characterRoleTextSlot = "";
                        }
                    } else {
                        characterRoleTextSlot = "";
                    }
                    TextStyle fullDate = ((Typography) composer.consume(characterEntry)).getBodySmall();
                    long position = ((BookState) composer.consume(bookshelfEntry)).textSecondary;
                    TextLabel.show(characterRoleTextSlot, androidx.compose.foundation.layout.a.l(companion, 4.0F, 2.0F), position, 0L, null, null, null, 0L, null, 0L, 0, false, 1, 0, null, fullDate, composer, 48, 3072, 57336);
                    AppUtils.spacer(composer, androidx.compose.foundation.layout.d.h(companion, 8.0F));
                    // The empty message differs by mode. Batch mode has no new-shelf row below, so
                    // it points the user to the shelf page instead.
                    if (shelfList.isEmpty()) {
                        composer.startReplaceGroup(1322358375);
                        String message = selectedItems != null ? "还没有书架——先到「书架」页新建一个" : "还没有书架，先建一个吧";
                        TextStyle messageStyle = ((Typography) composer.consume(characterEntry)).getBodyMedium();
                        long entry = ((BookState) composer.consume(bookshelfEntry)).textSecondary;
                        Modifier modifier9 = androidx.compose.foundation.layout.a.m(companion, 0.0F, 8.0F, 1);
                        TextLabel.show(message, modifier9, entry, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, messageStyle, composer, 48, 0, 65528);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1322689393);
                        composer.endReplaceGroup();
                    }
                    composer.startReplaceGroup(1428142849);
                    MutableState state2 = this.state;
                    Iterator it2 = shelfList.iterator();
                    int index = 0;
                    while (it2.hasNext()) {
                        Object next = it2.next();
                        int nextIndex = index + 1;
                        // Guards against the index wrapping negative past Integer.MAX_VALUE
                        // entries.
                        if (index < 0) {
                            ArchiveDetector.throwIndexOverflow();
                            throw null;
                        }
                        ListEntry shelfEntry = (ListEntry) next;
                        // 批量模式用可变的选中集合，单本模式用传入的已有书架集合
                        boolean contains = selectedItems != null ? ((Set) state2.getValue()).contains(shelfEntry.id) : repository.contains(shelfEntry.id);
                        String str6 = shelfEntry.name;
                        String subjectCharacterCreator = BookCoverUi.subtitleOf(shelfEntry);
                        // True for every entry but the last. With a single shelf it is false.
                        boolean z = index != shelfList.size() - 1;
                        // Fixed lambda keys: changing them discards the composition state held
                        // under them.
                        ComposeContent modifier10 = ComposableLambdaFactory.composableLambda(1944402108, new ContentLambda3((byte) 10, contains), composer);
                        ComposeContent dimens = ComposableLambdaFactory.composableLambda(551468699, new BookshelfActions(shelfEntry, (byte) 2), composer);
                        // All five checks run because of the | operator, so that the slot layout
                        // stays stable.
                        boolean changedInstance2 = composer.changedInstance(selectedItems) | composer.changed(state2) | composer.changed(contains) | composer.changedInstance(shelfEntry) | composer.changed(toggleListener);
                        Object remembered4 = composer.rememberedValue();
                        if (changedInstance2 || remembered4 == emptyMarker2) {
                            // Rebuilt whenever contains changes, so each toggle acts on the
                            // current membership rather than a stale one.
                            BookmarkToggleTask bookmarkToggleTask = new BookmarkToggleTask(selectedItems, contains, shelfEntry, toggleListener, state2);
                            composer.updateRememberedValue(bookmarkToggleTask);
                            remembered4 = bookmarkToggleTask;
                        }
                        ComposeHelpersKt.SettingsItem(str6, null, subjectCharacterCreator, modifier10, dimens, (Function0) remembered4, false, z, 0L, false, composer, 27648, 834);
                        index = nextIndex;
                    }
                    MutableState selectedState = state2;
                    composer.endReplaceGroup();
                    // The new-shelf row exists only in single mode, where selectedItems is null.
                    // Batch mode gets the confirm button instead.
                    if (selectedItems == null) {
                        composer.startReplaceGroup(1324219057);
                        Modifier modifier11 = ChapterStore.clip(androidx.compose.foundation.layout.d.f(companion, 1.0F), CornerSizes.rounded(10.0F));
                        Object remembered5 = composer.rememberedValue();
                        // Remembered once, so it keeps the onPick holder from the first
                        // composition.
                        if (remembered5 == emptyMarker2) {
                            ActionLambda actionLambda = new ActionLambda(this.onPick, (byte) 27);
                            composer.updateRememberedValue(actionLambda);
                            remembered5 = actionLambda;
                        }
                        Modifier modifier12 = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.a.f(modifier11, false, null, (Function0) remembered5, 7), 16.0F, 14.0F);
                        RowPolicy subjectPickerMode = ColumnLayout.rowMeasurePolicy(ComposeUtils2.rowStart, Alignments.centerVertically, composer, 48);
                        int currentCompositeKeyHash7 = composer.getCompoundKeyHash();
                        CompositionLocalMap density9 = composer.getCurrentCompositionLocalMap();
                        Modifier cOMPOSE_MODIFIER5 = ComposedModifiers.materialize(composer, modifier12);
                        ComposeNode.Companion.getClass();
                        Function0 applier5 = ComposeNodeOps.nodeFactory;
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(applier5);
                        } else {
                            composer.useNode();
                        }
                        ArchiveNames.updateNode(composer, ComposeNodeOps.setMeasurePolicy, subjectPickerMode);
                        ArchiveNames.updateNode(composer, ComposeNodeOps.setLocalMap, density9);
                        Function2 colorDefaults12 = ComposeNodeOps.setCompositeKeyHash;
                        if (composer.getInserting() || !EqualityChecks.areEqual(composer.rememberedValue(), currentCompositeKeyHash7)) {
                            IntAppender.applyKeyHash(currentCompositeKeyHash7, composer, currentCompositeKeyHash7, colorDefaults12);
                        }
                        ArchiveNames.updateNode(composer, ComposeNodeOps.setModifier, cOMPOSE_MODIFIER5);
                        IconVector addIcon = ShelfIcons.add();
                        ProvidableCompositionLocal colorsEntry = BookStateKey.LOCAL;
                        long accentColor = ((BookState) composer.consume(colorsEntry)).accent;
                        ReaderTextComposables.icon(addIcon, null, androidx.compose.foundation.layout.d.n(companion, 22.0F), accentColor, composer, 432, 0);
                        AppUtils.spacer(composer, androidx.compose.foundation.layout.d.r(companion, 12.0F));
                        TextStyle newShelfStyle = ((Typography) composer.consume(MaterialLocals.typography())).getTitleSmall();
                        TextLabel.show("新建书架…", null, ((BookState) composer.consume(colorsEntry)).accent, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, newShelfStyle, composer, 6, 0, 65530);
                        // The first endGroup closes the row node; the second closes the replace
                        // group.
                        composer.endNode();
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1325126706);
                        AppUtils.spacer(composer, androidx.compose.foundation.layout.d.h(companion, 12.0F));
                        // For example, 0 or 1 selected gives "加入", and 3 selected gives "加入 3
                        // 个书架".
                        String characterRole = ((Set) selectedState.getValue()).size() <= 1 ? "加入" : "加入 " + ((Set) selectedState.getValue()).size() + " 个书架";
                        // The button is enabled only while at least one shelf is selected.
                        boolean hasSelection = !((Collection) (Set) selectedState.getValue()).isEmpty();
                        Object remembered6 = composer.rememberedValue();
                        // Remembered once, so it keeps the onAction holder from the first
                        // composition.
                        if (remembered6 == emptyMarker2) {
                            remembered6 = new ActionLambda(this.onAction, (byte) 28);
                            composer.updateRememberedValue(remembered6);
                        }
                        ComposeHelpersKt.ActionButton(3072, 2, composer, (Function0) remembered6, null, characterRole, hasSelection);
                        composer.endReplaceGroup();
                    }
                    // Closes the outer column opened at the start of this branch.
                    composer.endNode();
                    return unit;
                }
                // Reached only when the flags allowed skipping and the composer was skipping.
                composer.skipToGroupEnd();
                return unit;
            }
        }
    }

    /**
     * Builds the local match picker (mode 0). Here shelf, shelves, selectedIds and listener all
     * hold MutableStateHolder values, and branch 0 casts them back to that type.
     */
    public BookshelfPickerContent(List selectedItems, MutableState state, MutableState onPick, MutableState onAction, MutableState shelf, MutableState shelves, MutableState selectedIds, MutableState listener) {
        this.mode = 0;
        this.selectedItems = selectedItems;
        this.state = state;
        this.onPick = onPick;
        this.onAction = onAction;
        this.shelf = shelf;
        this.shelves = shelves;
        this.selectedIds = selectedIds;
        this.listener = listener;
    }

    /**
     * Picks the branch in invoke. 0 is the local picker; every other value runs the add-to-shelf
     * panel.
     */
    public final byte mode;
    public final List selectedItems;
    /**
     * The four Object fields change type with mode, so each must be set through the matching
     * constructor or the casts in invoke throw ClassCastException.
     */
    public final Object shelf;
    public final Object shelves;
    public final Object selectedIds;
    /**
     * Mode 0 reads it as the search text (String). Mode 1 reads it as the Set of shelf ids picked
     * in batch mode.
     */
    public final MutableState state;
    public final Object listener;
    public final MutableState onPick;
    public final MutableState onAction;
}
