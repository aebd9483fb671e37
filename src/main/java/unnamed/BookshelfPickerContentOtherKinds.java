/*
 * Draws a vertically scrollable column for picking a local match: a header, a search row whose
 * text field edits the shared query state, a hint when the match list is empty, then one entry per
 * match with its display name, an optional original name and a meta line. Each entry's action is a
 * remembered MatchSelectAction that receives the match, the pick and action states and the four
 * picker states. Every layout node is opened with startReusableNode and closed with endNode, so
 * the node calls must stay paired in order.
 */
package unnamed;

// Not in the build: BookshelfPickerContent's mode 0 (本地识别 · 选择匹配条目, the local metadata match
// picker of the book metadata), moved unchanged out of BookshelfPickerContent.java (mode 1, the add-to-shelf panel,
// is in the build): the case of invoke (its locals p, companion, emptyMarker2, unit, shelfScreen,
// subject, bookRepository, bookshelfScrollStates are the ones invoke sets before its switch) and
// the mode-0 constructor. Goes back into the class once StateUpdateLambda, StateContentLambda,
// TextFieldHost, BookDetailState (ReaderSettings.info), MatchSelectAction exist.
final class BookshelfPickerContentOtherKinds {
    /**
     * p0 is the ColumnScope, p1 the Composer and p2 the changed flags; the method returns unit
     * after drawing, or null if the weight check fails.
     */
    Object invoke(Object p0, Object p1, Object p2) {
        switch (byteValue) {
            case 0: {
                // The four picker states come from locals filled before the switch and are only
                // handed on to each entry's MatchSelectAction, never read here.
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
                // Bits 0x11 equal to 16 mean nothing changed, so when the composer may skip, the
                // whole column keeps its last content.
                if ((intValue & 0x11) == 16 && p.getSkipping()) {
                    p.skipToGroupEnd();
                } else {
                    // The outer column is made to scroll vertically with a scroll state remembered
                    // in this composition, and gets extra space below its content.
                    Modifier modifier = androidx.compose.foundation.layout.a.o(ScrollModifiers.verticalScroll(androidx.compose.foundation.layout.d.j(androidx.compose.foundation.layout.d.f(companion, 1.0F), 0.0F, 520.0F, 1), ScrollModifiers.rememberScrollState(p)), 0.0F, 0.0F, 0.0F, 28.0F, 7);
                    // One measure policy, start-aligned with the shared vertical arrangement, is
                    // reused for the outer column and every entry column.
                    ColumnPolicy measure = BoxMeasure.columnMeasurePolicy(arrangement, boxAlignment, p, 0);
                    int currentCompositeKeyHash2 = p.getCompoundKeyHash();
                    CompositionLocalMap density2 = p.getCurrentCompositionLocalMap();
                    Modifier cOMPOSE_MODIFIER = ComposedModifiers.materialize(p, modifier);
                    ComposeNode.Companion.getClass();
                    Function0 applier2 = ComposeNodeOps.nodeFactory;
                    // On first composition a new node is created from the factory; on later passes
                    // the existing node is reused and only updated.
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
                    // The key hash is written only when inserting or when the remembered one
                    // differs, so unchanged nodes skip that update.
                    if (p.getInserting() || !EqualityChecks.areEqual(p.rememberedValue(), currentCompositeKeyHash2)) {
                        IntAppender.applyKeyHash(currentCompositeKeyHash2, p, currentCompositeKeyHash2, colorDefaults7);
                    }
                    Function2 colorDefaults8 = ComposeNodeOps.setModifier;
                    ArchiveNames.updateNode(p, colorDefaults8, cOMPOSE_MODIFIER);
                    // The header uses the title style and primary text colour of the app's own
                    // colour and type scheme.
                    TextStyle headerStyle = UiDefaults.typography(p).titleStyle;
                    long headerColor = UiDefaults.colors(p).textPrimary;
                    TextLabel.show("本地识别 · 选择匹配条目", androidx.compose.foundation.layout.a.l(companion, 20.0F, 8.0F), headerColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, headerStyle, p, 54, 0, 65528);
                    // The search row gets a field background, a clipped shape with corners of 10
                    // and a fixed height of 36 before its contents are laid out.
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
                    // The text field shows the current query from the shared state, so typing
                    // recomposes the whole picker.
                    String str = (String) this.state.getValue();
                    TextStyle bodyLarge = TextStyleSpec.copyDefault(UiDefaults.typography(p).bodyStyle, UiDefaults.colors(p).textInput, 0L, null, null, 0L, 0L, null, 16777214);
                    if (1.0f <= 0.0d) {
                        Requirements.fail(IntAppender.concat("invalid weight ", 1.0f, "; must be greater than zero"));
                        return null;
                    }
                    // The weight of 1 lets the text field take the space left in the row after the
                    // icon and the spacer.
                    LayoutWeightElement modifier3 = new LayoutWeightElement(!(1.0f > Float.MAX_VALUE) ? 1.0f : Float.MAX_VALUE, true);
                    // The change handler is remembered once, while the slot is empty, so later
                    // passes keep the StateUpdateLambda built with the first state and onPick.
                    Object remembered2 = p.rememberedValue();
                    if (remembered2 == emptyMarker2) {
                        StateUpdateLambda updateLambda = new StateUpdateLambda(this.state, this.onPick, (byte) 0);
                        p.updateRememberedValue(updateLambda);
                        remembered2 = updateLambda;
                    }
                    Function1 function1 = (Function1) remembered2;
                    // The placeholder content reads the same query state and is rebuilt on each
                    // pass.
                    StateContentLambda placeholderLambda = new StateContentLambda(this.state, (byte) 5);
                    TextFieldHost.textField(str, function1, modifier3, false, false, bodyLarge, null, null, true, 0, 0, null, null, null, null, ComposableLambdaFactory.composableLambda(-271467985, placeholderLambda, p), p, 100663344, 32472);
                    // Closes the search row node; the outer column stays open until the end of the
                    // case.
                    p.endNode();
                    List selectedItems = this.selectedItems;
                    // An empty match list shows the hint to simplify the title or use network
                    // lookup; the loop below then draws nothing.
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
                    // All entries sit in one replace group so the number of entries can change
                    // between passes.
                    p.startReplaceGroup(-1722397148);
                    Iterator it = selectedItems.iterator();
                    while (it.hasNext()) {
                        ReaderSettings readerSettingsPayloadSchema = (ReaderSettings) it.next();
                        BookDetailState item = readerSettingsPayloadSchema.info;
                        Modifier modifier4 = androidx.compose.foundation.layout.d.f(companion, 1.0F);
                        // The entry's action is rebuilt only when the match or its info object is
                        // a different instance; otherwise the remembered one is reused.
                        boolean changedInstance = p.changedInstance(item) | p.changedInstance(readerSettingsPayloadSchema);
                        Object remembered3 = p.rememberedValue();
                        if (changedInstance || remembered3 == emptyMarker2) {
                            MatchSelectAction selectAction = new MatchSelectAction(item, this.onPick, this.onAction, pickState, matches, readerSettingsPayloadSchema, pickerPage, queriedKeys);
                            p.updateRememberedValue(selectAction);
                            remembered3 = selectAction;
                        }
                        // The remembered action goes into the entry's modifier, which then gets
                        // horizontal padding 20 and vertical padding 10.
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
                        // The title shown is localizedName unless it is blank, in which case name
                        // is shown.
                        String str2 = item.localizedName;
                        String str3 = item.name;
                        // 优先显示 localizedName，空白时退回 name
                        String str4 = TextChecks.isBlank(str2) ? str3 : str2;
                        ProvidableCompositionLocal bookshelfExtendedSchema = BookStateKey.LOCAL;
                        ProvidableCompositionLocal bookshelfPickerMode = MaterialLocals.typography();
                        TextStyle titleMedium = ((Typography) p.consume(bookshelfPickerMode)).getTitleSmall();
                        BookState bookState = (BookState) p.consume(bookshelfExtendedSchema);
                        TextLabel.show(str4, null, bookState.textPrimary, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, titleMedium, p, 0, 0, 65530);
                        // The second line with name appears only when localizedName is non-blank
                        // and differs from name, so a match is never shown with the same title
                        // twice.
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
                        // Blank metaInfo and type become null so they drop out of the joined meta
                        // line.
                        String metaInfo = item.metaInfo;
                        if (TextChecks.isBlank(metaInfo)) {
                            metaInfo = null;
                        }
                        String type = item.type;
                        if (TextChecks.isBlank(type)) {
                            type = null;
                        }
                        // For example a rating of 45 gives 评分 4.5, while 0 or a negative value
                        // gives no rating part.
                        int i2 = item.rating;
                        // rating 以十倍整数存储
                        String subjectTags = i2 <= 0 ? null : String.format("评分 %.1f", Float.valueOf(i2 / 10.0F));
                        // Only the first three tags are kept, joined with spaces, for example tags
                        // a, b, c, d become a b c; no tags give null.
                        ArrayList genre = item.tags;
                        String subjectEpisodeList = genre.isEmpty() ? null : CollectionJoins.joinToString(CollectionJoins.take(genre, 3), " ", null, null, null, 62);
                        // The present parts are joined with ·, so metaInfo m, blank type, rating
                        // 45 and tags a, b give m · 评分 4.5 · a b.
                        String subjectCatalogList = CollectionJoins.joinToString(ByteArrayUtils.filterNotNull(new String[]{metaInfo, type, subjectTags, subjectEpisodeList == null || TextChecks.isBlank(subjectEpisodeList) ? null : subjectEpisodeList}), " · ", null, null, null, 62);
                        // With every part missing the joined string is blank and no meta line is
                        // drawn.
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
                        // Closes this entry's column before the next match starts its own node.
                        p.endNode();
                    }
                    // Ends the entries' group, then the outer column node is closed.
                    p.endReplaceGroup();
                    p.endNode();
                }
                // Both the skipped and the drawn path return the same unit.
                return unit;
            }
        }
    }

    /**
     * Stores the match list, the query state, the pick and action states and the four picker
     * states; mode is set to 0.
     */
    public BookshelfPickerContentOtherKinds(List selectedItems, MutableState state, MutableState onPick, MutableState onAction, MutableState shelf, MutableState shelves, MutableState selectedIds, MutableState listener) {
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

}
