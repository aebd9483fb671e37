package unnamed;

import java.util.List;

/**
 * Four-argument composable lambda shared by two list item bodies. Variant 0 draws a grid cell and
 * any other variant draws a settings row. Both highlight the source whose id equals selectedId.
 */
public final class ChapterItemContent extends LambdaBase implements FourArgFunction {
    public final byte variant;
    public final List sources;
    public final long selectedId;
    public final Function1 onSelect;

    public ChapterItemContent(List list, long selectedId, Function1 onSelect, byte variant) {
        this.variant = variant;
        this.sources = list;
        this.selectedId = selectedId;
        this.onSelect = onSelect;
        super(4);
    }

    @Override // unnamed.FourArgFunction
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        byte b = this.variant;
        Unit unit = Unit.INSTANCE;
        Composer composer = (Composer) obj3;
        int intValue = ((Number) obj4).intValue();
        EmptyMarker2 emptyMarker = Colors.EMPTY;
        long selectedId = this.selectedId;
        List sources = this.sources;
        Function1 onSelect = this.onSelect;
        int i = 16;
        switch (b) {
            case 0:
                GridItemScope scope = (GridItemScope) obj;
                int intValue2 = ((Number) obj2).intValue();
                // If the caller gave no change bits for the scope (intValue & 6 is 0), the
                // composer is asked. 4 marks the scope as changed and 2 as unchanged.
                int i2 = intValue | ((intValue & 6) == 0 ? composer.changed(scope) ? 4 : 2 : intValue);
                if ((intValue & 48) == 0) {
                    // Same rule for the index in bits 16 and 32: 32 means changed and 16 (i) means
                    // unchanged.
                    i2 |= composer.changedInt(intValue2) ? 32 : i;
                }
                // skip when neither the scope nor the index changed
                if ((i2 & 147) == 146 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The index must be within sources, because List.get throws otherwise.
                    final OnlineSource item = (OnlineSource) sources.get(intValue2);
                    composer.startGroup(-988280779);
                    // Selection is by id, so two sources sharing an id would both be highlighted.
                    final boolean selected = item.id == selectedId;
                    Combinable clipped = ComparisonUtil.clip(androidx.compose.foundation.layout.a.c(androidx.compose.foundation.layout.d.f(NoOpModifier.INSTANCE, 1.0f), 1.6f, false), CornerShapes.rounded(10));
                    long background;
                    // Each branch opens its own group with a distinct key, so flipping selection
                    // keeps the two branches' slots apart.
                    if (selected) {
                        composer.startGroup(-863152783);
                        background = Color2.withAlpha(0.14f, ((ContentColor) composer.consume(LocalContentColor.KEY)).accent);
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(-863150004);
                        background = ((ContentColor) composer.consume(LocalContentColor.KEY)).mutedBackground;
                        composer.endGroup(false);
                    }
                    Combinable withBackground = androidx.compose.foundation.a.b(clipped, background, ComposeHelpersKt.cornerShape);
                    // The click action is rebuilt only when onSelect or the item instance changed,
                    // or when nothing was remembered yet. Otherwise the remembered one is reused
                    // across recompositions.
                    boolean changed = composer.changed(onSelect) | composer.changedInstance(item);
                    Object onClick = composer.rememberedValue();
                    if (changed || onClick == emptyMarker) {
                        onClick = new SourceSelectAction(onSelect, item, (byte) 0);
                        composer.updateRememberedValue(onClick);
                    }
                    Combinable padded = androidx.compose.foundation.layout.a.k(androidx.compose.foundation.a.f(withBackground, false, null, (NoArgAction) onClick, 7), 6);
                    HorizontalAlignment alignment = BangumiSubjectApi.horizontalBiasCenter;
                    LayoutPolicy policy = BoxMeasure.policy(ComposeUtils2.Banner, alignment, composer, 54);
                    int keyHash = composer.keyHash;
                    Density locals = composer.currentLocals();
                    Combinable modifier = ComposeUtils.resolveModifier(composer, padded);
                    composer.startNode();
                    // A fresh node is created only while inserting. Otherwise the existing node is
                    // reused and its setters run again below.
                    if (composer.inserting) {
                        composer.createNode(ComposeNode.factory);
                    } else {
                        composer.useNode();
                    }
                    ComposeSetter.set(composer, ComposeNode.setPolicy, policy);
                    ComposeSetter.set(composer, ComposeNode.setLocals, locals);
                    // The key hash is written only on insert or when the remembered value differs,
                    // which avoids redundant writes.
                    if (composer.inserting || !SharedUtils.objectsEqualNullSafe(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                        Lerp.updateKeyHash(keyHash, composer, keyHash, ComposeNode.setKeyHash);
                    }
                    ComposeSetter.set(composer, ComposeNode.setModifier, modifier);
                    String str = item.name;
                    Typography typography = (Typography) composer.consume(ThemeColorResolver.contextKey);
                    Modifier textStyle = typography.labelMedium;
                    long textColor;
                    if (selected) {
                        composer.startGroup(1137399707);
                        textColor = ((ContentColor) composer.consume(LocalContentColor.KEY)).accent;
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(1137401984);
                        textColor = ((ContentColor) composer.consume(LocalContentColor.KEY)).mutedText;
                        composer.endGroup(false);
                    }
                    Renderer.drawText(str, null, textColor, 0L, null, null, null, 0L, new SizeHint(3), 0L, 2, false, 3, 0, null, textStyle, composer, 0, 3120, 54778);
                    // This closes the node opened by startNode, then the item group opened with
                    // -988280779.
                    composer.endGroup(true);
                    composer.endGroup(false);
                }
                return unit;
            default:
                androidx.compose.foundation.lazy.a itemScope = (androidx.compose.foundation.lazy.a) obj;
                int intValue3 = ((Number) obj2).intValue();
                int i4 = intValue | ((intValue & 6) == 0 ? composer.changed(itemScope) ? 4 : 2 : intValue);
                if ((intValue & 48) == 0) {
                    i4 |= composer.changedInt(intValue3) ? 32 : 16;
                }
                // Same skip test as the grid branch. Masked with 147, the value must be exactly
                // 146, with both arguments flagged unchanged and bit 0 clear.
                if ((i4 & 147) == 146 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    final OnlineSource item2 = (OnlineSource) sources.get(intValue3);
                    composer.startGroup(-226129699);
                    final boolean selected2 = item2.id == selectedId;
                    String str2 = item2.name;
                    String url = item2.url;
                    String str3 = StringUtils.removePrefix(url, "https://");
                    String str4 = StringUtils.removePrefix(str3, "http://");
                    long itemColor;
                    if (selected2) {
                        composer.startGroup(546903627);
                        itemColor = ((ContentColor) composer.consume(LocalContentColor.KEY)).accent;
                        composer.endGroup(false);
                    } else {
                        // The unselected branch still opens and closes an empty group so the group
                        // structure matches the selected branch.
                        composer.startGroup(546904239);
                        composer.endGroup(false);
                        itemColor = Color2.DEFAULT;
                    }
                    boolean changed2 = composer.changed(onSelect) | composer.changedInstance(item2);
                    Object onClick2 = composer.rememberedValue();
                    if (changed2 || onClick2 == emptyMarker) {
                        onClick2 = new SourceSelectAction(onSelect, item2, (byte) 1);
                        composer.updateRememberedValue(onClick2);
                    }
                    ComposeHelpersKt.SettingsItem(str2, null, str4, null, null, (NoArgAction) onClick2, false, true, itemColor, false, composer, 12582912, 602);
                    composer.endGroup(false);
                }
                return unit;
        }
    }
}
