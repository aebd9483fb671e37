/*
 * Emits a Compose column from seven captured values: a header row, an optional detail line, an
 * optional progress bar and a footer row. The header row holds an optional spinner, a weighted
 * title that takes the free width and an optional status label whose color depends on a flag. The
 * footer row places a weighted spacer before a caller-supplied composable, which pushes that
 * content to the row's end. Each layout node is opened with startNode and closed with endNode in
 * strict nesting. Every conditional part sits in its own replaceable group, with a different key
 * for each branch, so slot positions stay aligned between recompositions.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.material3.Typography;

public final class TitleCardComposable implements Function3 {
    /**
     * Only the constructor shown sets this, and it always sets 0.
     */
    public final byte label;
    /**
     * Detail text, shown under the header only when it is not empty.
     */
    public final Object f$1;
    /**
     * Nullable Float. When it is present a progress bar is drawn.
     */
    public final Object f$2;
    /**
     * When true, a spinner and a spacer come before the title.
     */
    public final boolean f$3;
    /**
     * Title text, which takes the weighted space in the header row.
     */
    public final Object f$4;
    /**
     * Status text, shown at the end of the header row only when it is not empty.
     */
    public final Object f$5;
    /**
     * Chooses the highlight color for the status text when true, and the secondary color when
     * false.
     */
    public final boolean f$6;
    /**
     * Composable content placed at the end of the footer row.
     */
    public final Object f$7;

    public TitleCardComposable(String str, Float f, boolean z, String str2, String str3, boolean z2, androidx.compose.runtime.internal.ComposableLambda composableLambdaWrapper) {
        this.label = (byte) 0;
        this.f$1 = str;
        this.f$2 = f;
        this.f$3 = z;
        this.f$4 = str2;
        this.f$5 = str3;
        this.f$6 = z2;
        this.f$7 = composableLambdaWrapper;
    }

    /**
     * The first argument, the scope, is not read. The second is the Composer and the third the
     * changed-flags Integer.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        Object emptyMarker = Colors.EMPTY;
        Object obj4 = this.f$7;
        Object obj7 = this.f$2;
        Object obj5 = this.f$5;
        Object obj6 = this.f$4;
        Object obj8 = this.f$1;
        boolean z = this.f$6;
        switch (this.label) {
            case 0: {
                String str = (String) obj8;
                Number number = (Float) obj7;
                String str2 = (String) obj6;
                String str3 = (String) obj5;
                androidx.compose.runtime.internal.ComposableLambda composableLambdaWrapper = (androidx.compose.runtime.internal.ComposableLambda) obj4;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                // The body is skipped only when the flags masked with 0x11 equal 16 and the
                // composer reports skipping. For example, 0x12 masks to 0x10 and can skip, while
                // 0x13 masks to 0x11 and always recomposes.
                if ((intValue & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
                    Modifier paddedModifier = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.layout.d.f(emptyModifier, 1.0F),
                            16.0F, 12.0F);
                    // Measure policy for the outer column node, which contains every later element
                    // up to the last endNode.
                    ColumnPolicy columnPolicy = ColumnLayouts.columnPolicy(Arrangements.defaultColumn, Alignments.columnAlignment, composer, 0);
                    int keyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier columnModifier = ModifierMaterializer.materialize(composer, paddedModifier);
                    Function0 nodeFactory = NodeSetters.nodeFactory;
                    // On first composition the node is created through nodeFactory. On later
                    // passes the existing node is reused, and the setters below update it.
                    composer.startNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Function2 setMeasurePolicy = NodeSetters.setMeasurePolicy;
                    NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
                    Function2 setLocals = NodeSetters.setLocals;
                    NodeUpdater.set(composer, setLocals, locals);
                    Function2 setKeyHash = NodeSetters.setKeyHash;
                    // The key hash is written only when the node is new or the remembered hash
                    // differs, which avoids a write on every recomposition.
                    if (composer.getInserting() || !Equality.isEqual(composer.rememberedValue(), keyHash)) {
                        ComposeHelpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
                    }
                    Function2 setModifier = NodeSetters.setModifier;
                    NodeUpdater.set(composer, setModifier, columnModifier);
                    RowAlignment rowAlignment = Alignments.rowAlignment;
                    RowArrangement rowArrangement = Arrangements.defaultRow;
                    RowPolicy rowPolicy = RowLayouts.rowPolicy(rowArrangement, rowAlignment, composer, 48);
                    int keyHash2 = composer.getCompoundKeyHash();
                    CompositionLocalMap locals2 = composer.getCurrentCompositionLocalMap();
                    Modifier rowModifier = ModifierMaterializer.materialize(composer, emptyModifier);
                    composer.startNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(composer, setMeasurePolicy, rowPolicy);
                    NodeUpdater.set(composer, setLocals, locals2);
                    if (composer.getInserting() || !Equality.isEqual(composer.rememberedValue(), keyHash2)) {
                        ComposeHelpers.applyKeyHash(keyHash2, composer, keyHash2, setKeyHash);
                    }
                    NodeUpdater.set(composer, setModifier, rowModifier);
                    // Both branches open and close a group, with different keys, so showing or
                    // hiding the spinner does not shift the slots that follow.
                    if (this.f$3) {
                        composer.startReplaceableGroup(937298892);
                        ProgressIndicators.spinner(androidx.compose.foundation.layout.d.n(emptyModifier, 13.0F), 0L, 1.5F, 0L, 0, composer, 390, 26);
                        Spacers.spacer(composer, androidx.compose.foundation.layout.d.r(emptyModifier, 7.0F));
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceableGroup(937450730);
                        composer.endReplaceGroup();
                    }
                    CompositionLocal typographyLocal = TypographyLocal.LOCAL;
                    TextStyle titleStyle = ((Typography) composer.consume(typographyLocal)).getTitleMedium();
                    androidx.compose.foundation.layout.RowScopeInstance rowScope = androidx.compose.foundation.layout.RowScopeInstance.INSTANCE;
                    // The title takes weight 1 with fill, so it uses all the row width left after
                    // the spinner and the status text.
                    TextViews.text(str2, rowScope.weight(emptyModifier, 1.0F, true), 0L, 0L, null, null, null, 0L, null, 0L, 2, false, 1, 0, null, titleStyle,
                            composer, 0, 3120, 55292);
                    // An empty status string emits only an empty group, and no text.
                    if (str3.length() > 0) {
                        composer.startReplaceableGroup(937799821);
                        TextStyle statusStyle = ((Typography) composer.consume(typographyLocal)).getLabelMedium();
                        long color;
                        // Each color lookup sits in its own group because it reads a composition
                        // local, which keeps both branches balanced.
                        if (z) {
                            composer.startReplaceableGroup(937949427);
                            color = ((Palette) composer.consume(PaletteLocal.LOCAL)).highlightColor;
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceableGroup(938042024);
                            color = ((Palette) composer.consume(PaletteLocal.LOCAL)).secondaryColor;
                            composer.endReplaceGroup();
                        }
                        TextViews.text(str3, null, color, 0L, null, null, null, 0L, null, 0L, 0, false, 1, 0, null, statusStyle, composer, 0, 3072,
                                57338);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceableGroup(938214570);
                        composer.endReplaceGroup();
                    }
                    // Closes the header row. The detail text and progress bar that follow are
                    // children of the outer column.
                    composer.endNode();
                    // An empty detail string adds nothing but an empty group.
                    if (str.length() > 0) {
                        composer.startReplaceableGroup(-1252675596);
                        TextStyle detailStyle = ((Typography) composer.consume(typographyLocal)).getBodySmall();
                        long secondaryColor = ((Palette) composer.consume(PaletteLocal.LOCAL)).secondaryColor;
                        TextViews.text(str, androidx.compose.foundation.layout.a.o(emptyModifier, 0.0F, 3.0F, 0.0F, 0.0F, 13), secondaryColor, 0L,
                                null, null, null, 0L, null, 0L, 2, false, 1, 0, null, detailStyle, composer, 48, 3120, 55288);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceableGroup(-1252336890);
                        composer.endReplaceGroup();
                    }
                    // A null progress emits only an empty group, and its key differs from the bar
                    // branch by one.
                    if (number == null) {
                        composer.startReplaceableGroup(-1252307441);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceableGroup(-1252307440);
                        float floatValue = number.floatValue();
                        boolean changed = composer.changed(floatValue);
                        Object progress = composer.rememberedValue();
                        // A new ProgressLambda is made on first composition, when the slot holds
                        // the EMPTY marker, or when the float has changed. For example, 0.4
                        // followed by 0.4 reuses the stored one, while 0.4 followed by 0.5
                        // replaces it.
                        if (changed || progress == emptyMarker) {
                            progress = new ProgressLambda(floatValue, (byte) 0);
                            composer.updateRememberedValue(progress);
                        }
                        // The bar receives the remembered action, not the raw float.
                        ProgressIndicators.bar((NoArgAction) progress,
                                androidx.compose.foundation.layout.a.o(androidx.compose.foundation.layout.d.f(emptyModifier,
                                1.0F), 0.0F, 8.0F, 0.0F, 0.0F, 13), 0L, 0L, 0, 0.0F, null, composer, 48, 124);
                        composer.endReplaceGroup();
                    }
                    // Modifier for the footer row, the last child of the outer column.
                    Modifier footerModifier = androidx.compose.foundation.layout.a.o(androidx.compose.foundation.layout.d.f(emptyModifier,
                            1.0F), 0.0F, 2.0F, 0.0F, 0.0F, 13);
                    RowPolicy footerPolicy = RowLayouts.rowPolicy(rowArrangement, rowAlignment, composer, 48);
                    int keyHash3 = composer.getCompoundKeyHash();
                    CompositionLocalMap locals3 = composer.getCurrentCompositionLocalMap();
                    Modifier footerMaterialized = ModifierMaterializer.materialize(composer, footerModifier);
                    composer.startNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(composer, setMeasurePolicy, footerPolicy);
                    NodeUpdater.set(composer, setLocals, locals3);
                    if (composer.getInserting() || !Equality.isEqual(composer.rememberedValue(), keyHash3)) {
                        ComposeHelpers.applyKeyHash(keyHash3, composer, keyHash3, setKeyHash);
                    }
                    NodeUpdater.set(composer, setModifier, footerMaterialized);
                    // This weighted spacer takes the row's free width, so the content invoked next
                    // sits at the row's end.
                    Spacers.spacer(composer, rowScope.weight(emptyModifier, 1.0F, true));
                    // Called with the row scope, this composer and a changed value of 6.
                    composableLambdaWrapper.invoke(rowScope, composer, Integer.valueOf(6));
                    // Closes the footer row.
                    composer.endNode();
                    // Closes the outer column opened at the start, which balances the first
                    // startNode.
                    composer.endNode();
                }
                return unit;
            }
            // Label 1, the bar editor, is in TitleCardComposableOtherKinds, out of the build.
            default:
                throw new IllegalStateException("TitleCardComposable label " + this.label);
        }
    }
}
