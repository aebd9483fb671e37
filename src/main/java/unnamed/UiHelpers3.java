/*
 * Holds small UI helpers. One parses "key<TAB>flag" text into an ordered map of booleans. One
 * turns styled segments into an AnnotatedString with bold spans. A composable parses text line by
 * line into heading, list and paragraph blocks, then emits one styled text or column node per
 * block, in document order. The rest are a rounding helper and a ColorStateList lookup from a
 * TypedArray; no state is shared between any of them.
 */
package unnamed;

import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.runtime.RecomposeScope;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.unit.Density;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.view.View;
import androidx.lifecycle.LifecycleOwner;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.ZIndexElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.net.ProtocolException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.xmlpull.v1.XmlPullParser;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.sequences.SequencesKt;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.State;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.semantics.SemanticsConfiguration;

public abstract class UiHelpers3 {
    // Parses "key<TAB>flag" lines; only the flags "1" and "0" are kept.
    public static LinkedHashMap parseFlagMap(String text) {
        Boolean flag;
        // LinkedHashMap keeps keys in first-seen order; a repeated key keeps its first position
        // but takes the last value, so "a\t1\nb\t0\na\t0" yields {a=false, b=false}.
        LinkedHashMap map = new LinkedHashMap<>();
        if (text != null && text.length() != 0) {
            for (String line : StringUtils.split(text, new char[]{'\n'}, 6)) {
                int tabIndex = StringUtils.indexOfChar(line, '\t', 0, 6);
                // Requiring the tab past index 0 skips lines with no tab and lines with an empty
                // key.
                if (tabIndex > 0) {
                    // Everything after the first tab is the value, so "k\t1\t" or a trailing "\r"
                    // gives a value that is neither "1" nor "0", and the line is dropped.
                    String value = line.substring(tabIndex + 1);
                    if (value.equals("1")) {
                        flag = Boolean.TRUE;
                    } else if (value.equals("0")) {
                        flag = Boolean.FALSE;
                    } else {
                        flag = null;
                    }
                    if (flag != null) {
                        map.put(line.substring(0, tabIndex), Boolean.valueOf(flag.booleanValue()));
                    }
                }
            }
        }
        return map;
    }

    /**
     * The list must hold StyledSegment elements; segments are appended in order and only bold ones
     * get a span.
     */
    public static final AnnotatedString buildAnnotatedText(List list) {
        // The 16 is only the builder's starting capacity, not a limit on length.
        AnnotatedString.Builder annotatedBuilder = new AnnotatedString.Builder(16);
        for (StyledSegment styledSegment : (List<StyledSegment>) list) {
            boolean bold = styledSegment.bold;
            String text = styledSegment.text;
            if (bold) {
                SpanStyle style = SpanStyles.withFontWeight(FontWeight.Companion.getBold());
                // The index from pushStyle is popped in the finally block, so the style stack
                // stays balanced even if append throws and later segments are never wrongly
                // bolded.
                int index = annotatedBuilder.pushStyle(style);
                try {
                    annotatedBuilder.append(text);
                } finally {
                    annotatedBuilder.pop(index);
                }
                continue;
            }
            annotatedBuilder.append(text);
        }
        return annotatedBuilder.toAnnotatedString();
    }

    // Renders a small subset of Markdown: "#" headings, "- "/"* " list items and paragraphs.
    public static final void markdownText(String text, Composer composer, int changed) {
        composer.startRestartGroup(-694948457);
        // The body is skipped only when the text compares equal to the remembered value, no caller
        // bit forces a rerun and the composer allows skipping; otherwise the whole parse and
        // render runs again.
        if (((changed | (composer.changed(text) ? 4 : 2)) & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ArrayList blocks = new ArrayList<>();
            ArrayList listItems = new ArrayList<>();
            ArrayList paragraphLines = new ArrayList<>();
            // CRLF is folded first and lone CR second, so "a\r\nb\rc" becomes three lines rather
            // than producing an extra blank line from the CRLF pair.
            String normalized = NumberParsing.replace(text, "\r\n", "\n", false).replace('\r', '\n');
            Iterator lines = StringUtils.split(normalized, new char[]{'\n'}, 6).iterator();
            while (lines.hasNext()) {
                // The line loses trailing whitespace only, while content also loses leading
                // whitespace; paragraphs store line, so their indentation survives, but heading
                // and list detection uses content, so indented markers still count.
                String line = StringUtils.trimEnd((String) lines.next()).toString();
                String content = StringUtils.trimStart(line).toString();
                // A blank line ends any open list and any open paragraph, so two runs of text
                // separated by it become separate blocks.
                if (StringUtils.isBlank(line)) {
                    MarkdownBlocks.flushList(listItems, blocks);
                    MarkdownBlocks.flushParagraph(paragraphLines, blocks);
                    continue;
                }
                if (NumberParsing.startsWith(content, "#", false)) {
                    MarkdownBlocks.flushList(listItems, blocks);
                    MarkdownBlocks.flushParagraph(paragraphLines, blocks);
                    int length = content.length();
                    int hashEnd = 0;
                    String hashes;
                    // Counts leading '#' characters: for "### Notes" hashEnd stops at 3 and hashes
                    // is "###"; a line made only of '#' keeps the whole line.
                    while (true) {
                        if (hashEnd >= length) {
                            hashes = content;
                            break;
                        }
                        if (content.charAt(hashEnd) != '#') {
                            hashes = content.substring(0, hashEnd);
                            break;
                        }
                        hashEnd++;
                    }
                    // The level is the hash count bounded to 1 through 4, so "######" is treated
                    // as level 4.
                    int level = LayoutHelpers.coerceIn(hashes.length(), 1, 4);
                    int contentLength = content.length();
                    int textStart = 0;
                    String headingText;
                    // This scan stops at the same index as the first one, so headingText is the
                    // text after the hashes; "#" alone gives an empty heading.
                    while (true) {
                        if (textStart >= contentLength) {
                            headingText = "";
                            break;
                        }
                        if (content.charAt(textStart) != '#') {
                            headingText = content.substring(textStart);
                            break;
                        }
                        textStart++;
                    }
                    List segments = MarkdownBlocks.parseInline(StringUtils.trim(headingText).toString());
                    blocks.add(new HeadingBlock(segments, level));
                    continue;
                }
                // A line starting with "-" or "*" without a following space, such as "-x", is
                // paragraph text, not a list item; reaching here also closes any open list.
                if (!NumberParsing.startsWith(content, "- ", false) && !NumberParsing.startsWith(content, "* ", false)) {
                    MarkdownBlocks.flushList(listItems, blocks);
                    paragraphLines.add(line);
                    continue;
                }
                // A list item closes the pending paragraph, and substring(2) drops the
                // two-character marker; indentation was already removed, so nested items become
                // flat items of the same list.
                MarkdownBlocks.flushParagraph(paragraphLines, blocks);
                listItems.add(MarkdownBlocks.parseInline(StringUtils.trim(content.substring(2)).toString()));
            }
            // The final flushes keep a list or paragraph that runs to the end of the text with no
            // trailing blank line.
            MarkdownBlocks.flushList(listItems, blocks);
            MarkdownBlocks.flushParagraph(paragraphLines, blocks);
            int blockCount = blocks.size();
            int blockIndex = 0;
            while (blockIndex < blockCount) {
                Object item = blocks.get(blockIndex);
                blockIndex++;
                MarkdownBlock block = (MarkdownBlock) item;
                boolean heading = block instanceof HeadingBlock;
                ModifierCompanion modifierBase = ModifierCompanion.INSTANCE;
                // Each block type renders inside its own replace group with a distinct key, so
                // when a block changes type between recompositions its slots are replaced instead
                // of reused.
                if (heading) {
                    composer.startReplaceGroup(-773008674);
                    HeadingBlock headingBlock = (HeadingBlock) block;
                    AnnotatedString annotated = buildAnnotatedText(headingBlock.segments);
                    int level = headingBlock.level;
                    TextStyle style;
                    // Level 1 maps to titleSmall and level 2 to labelLarge; levels 3 and 4 share
                    // labelMedium, so they look the same.
                    if (level != 1) {
                        if (level != 2) {
                            composer.startReplaceGroup(-302022132);
                            style = UiDefaults.typography(composer).labelMedium;
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-302024181);
                            style = UiDefaults.typography(composer).labelLarge;
                            composer.endReplaceGroup();
                        }
                    } else {
                        composer.startReplaceGroup(-302026133);
                        style = UiDefaults.typography(composer).titleSmall;
                        composer.endReplaceGroup();
                    }
                    long color = UiDefaults.colorScheme(composer).onSurface;
                    TextViews.annotatedText(annotated,
                            androidx.compose.foundation.layout.a.o(modifierBase, 0.0F, 10.0F, 0.0F, 2.0F, 5), color,
                            0L, 0L, 0L, 0, false, 0, 0, null, null, style, composer, 48, 0, 131064);
                    composer.endReplaceGroup();
                } else if (block instanceof ListBlock) {
                    composer.startReplaceGroup(-302014976);
                    // A list is emitted as one column layout node, built inline rather than
                    // through a wrapper call, holding one text per item.
                    Modifier listModifier = androidx.compose.foundation.layout.a.o(modifierBase, 0.0F, 2.0F, 0.0F, 0.0F,
                            13);
                    MeasurePolicy columnPolicy = Columns.measurePolicy(LayoutSupport.top, UiDefaults.start,
                            composer, 0);
                    int keyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposeSupport.materialize(composer, listModifier);
                    Function0 nodeFactory = UiNodeSetters.constructor;
                    composer.startReusableNode();
                    // A new node is created only on first insertion; on recomposition the existing
                    // node is reused and only its properties are updated below.
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdates.set(composer, UiNodeSetters.setMeasurePolicy, columnPolicy);
                    NodeUpdates.set(composer, UiNodeSetters.setLocalMap, localMap);
                    Function2 setKeyHash = UiNodeSetters.setCompositeKeyHash;
                    // The key hash is applied only when inserting or when it differs from the
                    // remembered value, which avoids redundant updates to the node.
                    if (composer.getInserting() || !ContentCore.areEqual(composer.rememberedValue(), keyHash)) {
                        ComposeHashes.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
                    }
                    NodeUpdates.set(composer, UiNodeSetters.setModifier, materialized);
                    composer.startReplaceGroup(485158680);
                    ArrayList items = ((ListBlock) block).items;
                    int itemCount = items.size();
                    for (int itemIndex = 0; itemIndex < itemCount; itemIndex++) {
                        List itemSegments = (List) items.get(itemIndex);
                        // Each item's parsed segments get one extra plain segment in front before
                        // styling.
                        AnnotatedString annotated = buildAnnotatedText(
                                CollectionUtils.plus(ListUtils.listOf(new StyledSegment("")), itemSegments));
                        // List items and paragraphs read typography and colors straight from the
                        // composition locals, while headings go through the UiDefaults helpers.
                        TextStyle style = composer.consume(TypographyLocals.LOCAL).getBodySmall();
                        long color = composer.consume(ColorSchemeLocals.LOCAL).onSurfaceVariant;
                        TextViews.annotatedText(annotated,
                                androidx.compose.foundation.layout.a.m(modifierBase, 0.0F, 1.0F, 1), color, 0L, 0L,
                                0L, 0, false, 0, 0, null, null, style, composer, 48, 0, 131064);
                    }
                    composer.endReplaceGroup();
                    // endNode closes the node opened by startReusableNode, and must come after the
                    // inner group ends so the items stay children of the column.
                    composer.endNode();
                    composer.endReplaceGroup();
                } else {
                    // Every block is a heading, list or paragraph; any other type ends an empty
                    // group and reports an unmatched branch.
                    if (!(block instanceof ParagraphBlock)) {
                        composer.startReplaceGroup(-302031110);
                        composer.endReplaceGroup();
                        Errors.noWhenBranchMatched();
                        return;
                    }
                    composer.startReplaceGroup(-772057594);
                    AnnotatedString annotated = buildAnnotatedText(((ParagraphBlock) block).segments);
                    TextStyle style = composer.consume(TypographyLocals.LOCAL).getBodySmall();
                    long color = composer.consume(ColorSchemeLocals.LOCAL).onSurfaceVariant;
                    TextViews.annotatedText(annotated,
                            androidx.compose.foundation.layout.a.o(modifierBase, 0.0F, 4.0F, 0.0F, 0.0F, 13), color,
                            0L, 0L, 0L, 0, false, 0, 0, null, null, style, composer, 48, 0, 131064);
                    composer.endReplaceGroup();
                }
            }
        }
        // A scope is returned only when recomposition can restart here; registering
        // MarkdownRestart with the same text and flags lets Compose rerun just this function.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new MarkdownRestart((byte) 24, changed, text));
        }
    }

    // Rounds away from zero and negates the result.
    public static final int negatedRoundAway(float f) {
        // The float is rounded before the multiply: 2.3 becomes 3 and then -3, -2.3 becomes -3 and
        // then 3, and 0 stays 0.
        return (int) (float) (f >= 0.0F ? Math.ceil(f) : Math.floor(f)) * -1;
    }

    /**
     * The resource lookup is tried first; the TypedArray's own getColorStateList is the fallback
     * when the attribute is missing, holds no resource id (for example a literal color), or the
     * lookup returns null.
     */
    public static ColorStateList getColorStateList(Context context, TypedArray typedArray, int index) {
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList colorStateList = ContextSupport.getColorStateList(context, resourceId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        // For an attribute that is not set at all, TypedArray.getColorStateList returns null, so
        // callers must handle a null result.
        return typedArray.getColorStateList(index);
    }
}
