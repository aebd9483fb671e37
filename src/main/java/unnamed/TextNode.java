/*
 * Models a text node and writes its escaped text during HTML output. In pretty-print mode, the
 * parent and neighbouring nodes decide whether whitespace-only text is skipped and which escape
 * options apply. Copies go through cloneTextNode, which both clone and copyNode route to.
 */
package unnamed;

import java.io.IOException;

/**
 * A text node.
 */
public class TextNode extends AttributedNode {

    public TextNode(String text) {
        super(text);
    }

    /**
     * Check if the builder ends with a space.
     */
    public static boolean endsWithSpace(StringBuilder accum) {
        // Only a trailing plain space counts; an empty builder, or one ending in a tab or newline,
        // gives false.
        int len = accum.length();
        //noinspection SimplifiableIfStatement
        if (len == 0) {
            return false;
        } else {
            return accum.charAt(len - 1) == ' ';
        }
    }

    /**
     * Get a copy of this node.
     */
    public TextNode cloneTextNode() {
        // super.copyNode is called because copyNode is overridden to come back here; an
        // unqualified call would recurse without end.
        TextNode clone = (TextNode) super.copyNode();
        return clone;
    }

    /**
     * Get a copy of this node.
     */
    @Override
    public Object clone() {
        return cloneTextNode();
    }

    @Override
    public Node copyNode() {
        return cloneTextNode();
    }

    @Override
    public String nodeName() {
        return "#text";
    }

    @Override
    public void outerHtmlHead(Appendable accum, int depth, OutputSettings out) throws IOException {
        boolean prettyPrint = out.isPrettyPrint;
        // bit flags handed to Entities.escape
        int escapeOptions = 1;

        // Without pretty printing, or with a parent that ItemKey.isEmptyNode reports as empty,
        // text is escaped with option 1 only.
        if (prettyPrint && !ItemKey.isEmptyNode(parentNode)) {
            ItemKey elementParent = parentNode instanceof ItemKey ? (ItemKey) parentNode : null;
            boolean trimLikeBlock = elementParent != null
                                        && (elementParent.tag.isBlock || elementParent.tag.isInline);
            int options = trimLikeBlock && siblingIndex == 0 || parentNode instanceof Comment ? 13 : 5;
            // The first text child of a block element has siblingIndex 0 and no previous sibling,
            // which gives 13 | 0x10 = 29. A later text child in the same element gets 5.
            escapeOptions = trimLikeBlock && previousSibling() == null ? options | 0x10 : options;

            Node prev = previousSibling();
            Node next = nextSibling();
            boolean isBlank = StringUtil.isBlank(getOwnValue());
            // Blank text is dropped when it follows an indenting element or another blank text
            // node, or when it comes before a block element or br.
            if (((prev instanceof ItemKey && ((ItemKey) prev).shouldIndent(out))
                     || (prev instanceof TextNode && StringUtil.isBlank(((TextNode) prev).getOwnValue()))
                     || next instanceof ItemKey && (
                ((ItemKey) next).tag.isBlock ||
                next.nameIs("br")
            )) && isBlank) {
                return; // don't print whitespace between block elements
            } else if (((next == null && elementParent != null && elementParent.tag.isInline && !isBlank)
                            || (next != null && next.nameIs("br")))) {
                outerHtml(accum, depth, out);
            }
        }

        Entities.escape(accum, getOwnValue(), out, escapeOptions);
    }

    @Override
    public void outerHtmlTail(Appendable accum, int depth, OutputSettings out) throws IOException {
        // no-op
    }

    @Override
    public final String toString() {
        return outerHtml();
    }
}
