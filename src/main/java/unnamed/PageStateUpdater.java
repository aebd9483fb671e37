/*
 * One function object whose kind picks one of three actions on an AnnotatedTextNode's layout and
 * text substitution. Kind 0 takes a List and appends a copy of the node's current layout result.
 * Kind 1 takes replacement AnnotatedText and stores it as the node's substitution, creating or
 * refreshing the layout holder kept with it. Any other kind takes a Boolean and records whether
 * the substitution is shown. Kind 1, and the last branch when a substitution exists, invalidate
 * the node's semantics, measurement and drawing and return true.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import java.util.List;

public final class PageStateUpdater extends Lambda implements Function1 {
    public final byte kind;
    public final AnnotatedTextNode node;

    public PageStateUpdater(AnnotatedTextNode textNode, byte kind) {
        super(1);
        this.kind = kind;
        this.node = textNode;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        AnnotatedTextNode textNode = this.node;
        switch (i) {
            case 0:
                LayoutResult result = null;
                List list = (List) obj;
                LayoutResult layoutResult = textNode.getLayoutHolder().layoutResult;
                if (layoutResult != null) {
                    LayoutInput input = layoutResult.input;
                    // The copy keeps every layout input except the style, which is rebuilt from
                    // the node's style through TextStyleData.copyWith with Color2.defaultColor.
                    // The existing multiParagraph and size are passed in as they are.
                    result = new LayoutResult(new LayoutInput(input.text, TextStyleData.copyWith(this.node.style, Color2.defaultColor, 0L, null, null, null, 0L, 0, 0L, 16777214), input.placeholders, input.maxLines, input.softWrap, input.overflow, input.density, input.layoutDirection, input.fontFamilyResolver, input.constraints), layoutResult.multiParagraph, layoutResult.size);
                    list.add(result);
                }
                // True only when a layout result existed and was added; with no layout yet, the
                // list is left untouched.
                return Boolean.valueOf(result != null);
            case 1:
                AnnotatedText text = (AnnotatedText) obj;
                TextSubstitutionValue textSubstitutionValue = this.node.textSubstitution;
                // On the first substitution, the value keeps the node's own text next to the new
                // one. It also gets a fresh TextLayoutHolder built from the node's layout settings
                // and the current density.
                if (textSubstitutionValue == null) {
                    TextSubstitutionValue textSubstitutionValue2 = new TextSubstitutionValue(this.node.text, text);
                    TextLayoutHolder textLayoutHolder = new TextLayoutHolder(text, this.node.style, this.node.fontFamilyResolver, this.node.overflow, this.node.softWrap, this.node.maxLines, this.node.minLines, this.node.placeholders);
                    textLayoutHolder.updateConstraints(this.node.getLayoutHolder().density);
                    textSubstitutionValue2.layoutCache = textLayoutHolder;
                    this.node.textSubstitution = textSubstitutionValue2;
                } else if (!SharedUtils.areEqual(text, textSubstitutionValue.substitution)) {
                    textSubstitutionValue.substitution = text;
                    TextLayoutHolder textLayoutHolder2 = textSubstitutionValue.layoutCache;
                    if (textLayoutHolder2 != null) {
                        textLayoutHolder2.text = text;
                        textLayoutHolder2.style = this.node.style;
                        textLayoutHolder2.fontFamilyResolver = this.node.fontFamilyResolver;
                        textLayoutHolder2.overflow = this.node.overflow;
                        textLayoutHolder2.softWrap = this.node.softWrap;
                        textLayoutHolder2.maxLines = this.node.maxLines;
                        textLayoutHolder2.minLines = this.node.minLines;
                        textLayoutHolder2.placeholders = this.node.placeholders;
                        // Drop everything measured for the previous text.
                        textLayoutHolder2.intrinsics = null;
                        textLayoutHolder2.layoutResult = null;
                        textLayoutHolder2.cachedWidth = -1;
                        textLayoutHolder2.cachedHeight = -1;
                        Unit unit = Unit.INSTANCE;
                    }
                }
                // All three invalidations run after any substitution change, so semantics, size
                // and pixels are recomputed from the new state.
                ComposeSetter.invalidateSemantics(this.node);
                UiHelpers3.invalidateMeasurement(this.node);
                DrawHelpers.invalidateDraw(this.node);
                return Boolean.TRUE;
            default:
                boolean showing = ((Boolean) obj).booleanValue();
                // With no substitution there is nothing to show or hide, so nothing is invalidated
                // and false is returned.
                if (this.node.textSubstitution == null) {
                    return Boolean.FALSE;
                }
                Function1 function1 = this.node.onSubstitution;
                if (function1 != null) {
                    // The callback runs before isShowingSubstitution changes, so it sees the
                    // previous flag. The null check after it covers a callback that cleared
                    // node.textSubstitution.
                    function1.invoke(this.node.textSubstitution);
                }
                TextSubstitutionValue textSubstitutionValue3 = this.node.textSubstitution;
                if (textSubstitutionValue3 != null) {
                    textSubstitutionValue3.isShowingSubstitution = showing;
                }
                ComposeSetter.invalidateSemantics(this.node);
                UiHelpers3.invalidateMeasurement(this.node);
                DrawHelpers.invalidateDraw(this.node);
                return Boolean.TRUE;
        }
    }
}
