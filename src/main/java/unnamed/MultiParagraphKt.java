/*
 * Finds paragraphs in a list ordered by text offset, line or vertical position, using binary
 * searches that return the containing index or -(insertion point + 1). forEachVisibleParagraph
 * starts at the paragraph holding one offset read from range. It then walks forward, passing each
 * non-empty paragraph to the callback until a paragraph starts at or past the other bound.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;

/**
 * Copy of compose-ui-text internals (MultiParagraphKt findParagraphByIndex/ByLineIndex/ByY, forEachParagraph),
 * moved unchanged out of the merged CursorColumns; the real library is used.
 */
public class MultiParagraphKt {

  public static final void forEachVisibleParagraph(ArrayList<df3> paragraphs, long range, Function1 function1) {
    int i = f35.e(range);
    i = findIndexByOffset(paragraphs, i);
    int j = paragraphs.size();
    while (i < j) {
      df3 df = paragraphs.get(i);
      int k = f35.d(range);
      // A paragraph whose b equals c holds no text, so the callback skips it but the walk moves
      // on.
      if (df.b < k) {
        if (df.b != df.c)
          function1.invoke(df); 
        i++;
        continue;
      } 
      break;
    } 
  }
  
  public static final int findIndexByOffset(List<df3> paragraphs, int offset) {
    int i = paragraphs.size() - 1;
    int b = 0;
    while (b <= i) {
      byte b1;
      // The unsigned shift halves the sum correctly even if it overflows int.
      int j = i + b >>> 1;
      df3 df = paragraphs.get(j);
      // Each paragraph covers the half-open span [b, c), so an offset equal to c belongs to the
      // next paragraph.
      if (df.b > offset) {
        b1 = 1;
      } else if (df.c <= offset) {
        b1 = -1;
      } else {
        b1 = 0;
      } 
      if (b1 < 0) {
        b = j + 1;
        continue;
      } 
      if (b1 > 0) {
        i = j - 1;
        continue;
      } 
      return j;
    } 
    // Not found gives -(insertion point + 1). For example, an offset past all three paragraphs of
    // a list ends with b = 3 and returns -4.
    return -(b + 1);
  }
  
  public static final int findIndexByLine(int line, ArrayList<df3> paragraphs) {
    int i = paragraphs.size() - 1;
    int b = 0;
    while (b <= i) {
      byte b1;
      int j = i + b >>> 1;
      df3 df = paragraphs.get(j);
      // The same search, keyed on line spans [d, e).
      if (df.d > line) {
        b1 = 1;
      } else if (df.e <= line) {
        b1 = -1;
      } else {
        b1 = 0;
      } 
      if (b1 < 0) {
        b = j + 1;
        continue;
      } 
      if (b1 > 0) {
        i = j - 1;
        continue;
      } 
      return j;
    } 
    return -(b + 1);
  }
  
  public static final int findIndexByY(ArrayList<df3> paragraphs, float y) {
    // Out-of-range y values clamp to the first or last paragraph, so only interior y values reach
    // the [f, g) search.
    if (y <= 0.0F)
      return 0; 
    if (y >= ((df3)CollectionsKt.last(paragraphs)).g)
      return paragraphs.size() - 1; 
    int i = paragraphs.size() - 1;
    int b = 0;
    while (b <= i) {
      byte b1;
      int j = i + b >>> 1;
      df3 df = paragraphs.get(j);
      if (df.f > y) {
        b1 = 1;
      } else if (df.g <= y) {
        b1 = -1;
      } else {
        b1 = 0;
      } 
      if (b1 < 0) {
        b = j + 1;
        continue;
      } 
      if (b1 > 0) {
        i = j - 1;
        continue;
      } 
      return j;
    } 
    return -(b + 1);
  }
}
