/*
 * Finds, on one line of a text layout, the first or last offset of a text segment whose box a
 * predicate accepts against a rectangle. findOffsetInLine first records the left and right edge of
 * every character on the line, then splits the line into bidirectional runs and walks them from
 * the first or from the last. In each run that overlaps the rectangle horizontally, it
 * binary-searches the character at the rectangle's edge. It then steps segment by segment through
 * the SegmentFinder boundaries until inclusion accepts one. getFloatAt reads one entry of the edge
 * array.
 */
package unnamed;
import java.text.Bidi;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

/**
 * Copy of compose-ui-text TextLayoutGetRangeForRectExtensions_androidKt (the getRangeForRect backport: a line's start or end offset inside a rect, run by run), moved unchanged out of UiHelpers2, whose app code calls none of it.
 * The real library is used; this file stays out of the build.
 */
public final class TextLayoutGetRangeForRectExtensions_androidKt {
    /**
     * With fromStart, returns the start offset of the first accepted segment; otherwise it returns
     * the end offset of the last one. It returns -1 when the line is empty or no segment is
     * accepted. Line extents come from layout, character edges from layoutAdapter and runs from
     * helper, so all three must describe the same text.
     */
    public static final int findOffsetInLine(TextLayoutAdapter layoutAdapter, Layout layout, LayoutHelper helper,
            int line, RectF rect, SegmentFinder finder, RectPredicate inclusion, boolean fromStart) {
        int lineTop = layout.getLineTop(line);
        int lineBottom = layout.getLineBottom(line);
        int lineStart = layout.getLineStart(line);
        int lineEnd = layout.getLineEnd(line);
        // An empty line has no characters to test, so it falls through to -1.
        if (lineStart != lineEnd) {
            // Two floats per character, left then right, at index (offset - lineStart) * 2, so a
            // 5-character line needs 10.
            int arraySize = (lineEnd - lineStart) * 2;
            float[] bounds = new float[arraySize];
            Layout textLayout = layoutAdapter.layout;
            int offset = textLayout.getLineStart(line);
            int endOffset = layoutAdapter.getLineEnd(line);
            // The adapter's line end may differ from layout's. If it needs more room than the
            // array has, Requirements.failArgument is called, and 0 is returned if that call comes
            // back.
            if (arraySize < (endOffset - offset) * 2) {
                Requirements.failArgument(
                        "array.size - arrayStart must be greater or equal than (endOffset - startOffset) * 2");
                return 0;
            }
            HorizontalPositionCache positions = new HorizontalPositionCache(layoutAdapter);
            int ltrParagraph;
            // getParagraphDirection gives 1 (Layout.DIR_LEFT_TO_RIGHT) for a left-to-right
            // paragraph.
            if (textLayout.getParagraphDirection(line) == 1) {
                ltrParagraph = 1;
            } else {
                ltrParagraph = 0;
            }
            // left and right edge of every character on the line
            int boundIndex = 0;
            // In either paragraph direction, an LTR character takes its left edge from its own
            // offset and its right from offset + 1, and an RTL character the reverse. The last
            // flag to horizontal is true exactly when the character's direction matches the
            // paragraph's.
            for (; offset < endOffset; offset++) {
                boolean rtlCharAt = textLayout.isRtlCharAt(offset);
                float left;
                float right;
                if (ltrParagraph != 0 && !rtlCharAt) {
                    left = positions.horizontal(offset, false, false, true);
                    right = positions.horizontal(offset + 1, true, true, true);
                } else if (ltrParagraph != 0 && rtlCharAt) {
                    right = positions.horizontal(offset, false, false, false);
                    left = positions.horizontal(offset + 1, true, true, false);
                } else if (rtlCharAt) {
                    right = positions.horizontal(offset, false, false, true);
                    left = positions.horizontal(offset + 1, true, true, true);
                } else {
                    left = positions.horizontal(offset, false, false, false);
                    right = positions.horizontal(offset + 1, true, true, false);
                }
                bounds[boundIndex] = left;
                bounds[boundIndex + 1] = right;
                boundIndex += 2;
            }
            Layout helperLayout = (Layout) helper.layout;
            int runLineStart = helperLayout.getLineStart(line);
            int runLineEnd = helperLayout.getLineEnd(line);
            // Bidi is analysed per paragraph, so the line bounds are passed relative to the
            // paragraph start. The line Bidi's run offsets are relative to the line start, so
            // runLineStart is added back.
            int paragraph = helper.getParagraphForOffset(runLineStart, false);
            int paragraphStart = helper.getParagraphStart(paragraph);
            Bidi bidi = helper.analyzeBidi(paragraph);
            Bidi lineBidi;
            BidiRun[] runs;
            if (bidi != null && (lineBidi = bidi.createLineBidi(runLineStart - paragraphStart,
                    runLineEnd - paragraphStart)) != null) {
                int runCount = lineBidi.getRunCount();
                runs = new BidiRun[runCount];
                // An odd embedding level marks a right-to-left run, as in the Unicode bidi
                // algorithm.
                for (int run = 0; run < runCount; run++) {
                    runs[run] = new BidiRun(lineBidi.getRunStart(run) + runLineStart,
                            lineBidi.getRunLimit(run) + runLineStart, lineBidi.getRunLevel(run) % 2 == 1);
                }
            } else {
                // Without bidi data, the whole line is one run whose direction is that of its
                // first character.
                runs = new BidiRun[]{new BidiRun(runLineStart, runLineEnd, helperLayout.isRtlCharAt(runLineStart))};
            }
            IntProgression progression;
            // Runs are visited in logical order from the first for fromStart and from the last
            // otherwise, so the first run that yields a match decides the result.
            if (fromStart) {
                progression = new IntRange(0, runs.length - 1);
            } else {
                int lastIndex = runs.length - 1;
                progression = new IntProgression(lastIndex, 0, -1);
            }
            int runIndex = progression.getFirst();
            int lastRun = progression.getLast();
            int step = progression.getStep();
            if (step > 0 && runIndex <= lastRun || step < 0 && lastRun <= runIndex) {
                while (true) {
                    BidiRun run = runs[runIndex];
                    boolean runRtl = run.isRtl;
                    int runStart = run.start;
                    int runEnd = run.end;
                    float runLeft;
                    // A run's visual left is its first character's left edge when LTR, but its
                    // last character's left edge when RTL. runRight likewise comes from the
                    // opposite end.
                    if (runRtl) {
                        runLeft = bounds[(runEnd - 1 - lineStart) * 2];
                    } else {
                        runLeft = bounds[(runStart - lineStart) * 2];
                    }
                    float runRight;
                    if (runRtl) {
                        runRight = getFloatAt(runStart, lineStart, bounds);
                    } else {
                        runRight = getFloatAt(runEnd - 1, lineStart, bounds);
                    }
                    float left = rect.left;
                    found: {
                        if (fromStart) {
                            // A run is searched only when it overlaps the rectangle horizontally;
                            // otherwise it yields -1.
                            if (runRight >= left) {
                                float right = rect.right;
                                if (runLeft <= right) {
                                    int startOffset;
                                    // If the rectangle begins at or before the run's reading
                                    // start, the search starts at the run's first character.
                                    // Otherwise a binary search finds the character under the
                                    // rectangle's near edge.
                                    if (!runRtl && left <= runLeft || runRtl && right >= runRight) {
                                        startOffset = runStart;
                                    } else {
                                        int high = runEnd;
                                        int low = runStart;
                                        // For an LTR run, low ends at the last character whose
                                        // left edge is not past rect.left. Example: run 0..4 with
                                        // lefts 0, 10, 20, 30 and rect.left 15. Mid 2 (20 > 15)
                                        // sets high to 2, then mid 1 (10) sets low to 1, giving
                                        // offset 1, the character spanning 10..20.
                                        while (high - low > 1) {
                                            int mid = (high + low) / 2;
                                            float midLeft = bounds[(mid - lineStart) * 2];
                                            if (!runRtl && midLeft > rect.left || runRtl && midLeft < rect.right) {
                                                high = mid;
                                                continue;
                                            }
                                            low = mid;
                                        }
                                        startOffset = runRtl ? high : low;
                                    }
                                    // The segment holding or following startOffset is found as the
                                    // next end boundary and the start boundary before it. A result
                                    // of -1 means there is none, and the run yields -1.
                                    int segmentEnd = finder.nextEndBoundary(startOffset);
                                    if (segmentEnd != -1) {
                                        int segmentStart = finder.previousStartBoundary(segmentEnd);
                                        // The segment is clipped to the run, so a segment crossing
                                        // a run border is tested only for its part inside this
                                        // run.
                                        if (segmentStart < runEnd) {
                                            if (segmentStart >= runStart) {
                                                runStart = segmentStart;
                                            }
                                            if (segmentEnd > runEnd) {
                                                segmentEnd = runEnd;
                                            }
                                            // The tested box spans the full line height; only its
                                            // horizontal edges change per segment.
                                            RectF segmentRect = new RectF(0.0F, lineTop, 0.0F, lineBottom);
                                            while (true) {
                                                segmentRect.left = runRtl ? bounds[(segmentEnd - 1 - lineStart) * 2]
                                                        : bounds[(runStart - lineStart) * 2];
                                                float segmentRight;
                                                if (runRtl) {
                                                    segmentRight = getFloatAt(runStart, lineStart, bounds);
                                                } else {
                                                    // In an LTR run, segmentEnd is an exclusive end, so
                                                    // it is stepped back to the segment's last character
                                                    // to read its right edge. It is reassigned before
                                                    // the next pass.
                                                    segmentEnd--;
                                                    segmentRight = getFloatAt(segmentEnd, lineStart, bounds);
                                                }
                                                segmentRect.right = segmentRight;
                                                // When the predicate accepts the box, runStart holds
                                                // the segment start, and that is what gets returned.
                                                if ((Boolean) inclusion.invoke(segmentRect, rect)) {
                                                    break found;
                                                }
                                                // Otherwise it moves to the next segment start;
                                                // leaving the run ends this run's search with -1.
                                                runStart = finder.nextStartBoundary(runStart);
                                                if (runStart == -1 || runStart >= runEnd) {
                                                    break;
                                                }
                                                segmentEnd = finder.nextEndBoundary(runStart);
                                                if (segmentEnd > runEnd) {
                                                    segmentEnd = runEnd;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            runStart = -1;
                        } else {
                            matchedFromEnd: {
                                if (runRight >= left) {
                                    float right = rect.right;
                                    if (runLeft <= right) {
                                        int endCandidate;
                                        // Mirror of the forward case. If the rectangle reaches
                                        // past the run's reading end, the candidate is the run's
                                        // last character; otherwise a binary search runs against
                                        // the rectangle's far edge.
                                        if (!runRtl && right >= runRight || runRtl && left <= runLeft) {
                                            endCandidate = runEnd - 1;
                                        } else {
                                            int high = runEnd;
                                            int low = runStart;
                                            while (high - low > 1) {
                                                int mid = (high + low) / 2;
                                                float midLeft = bounds[(mid - lineStart) * 2];
                                                if (!runRtl && midLeft > rect.right
                                                        || runRtl && midLeft < rect.left) {
                                                    high = mid;
                                                    continue;
                                                }
                                                low = mid;
                                            }
                                            endCandidate = runRtl ? high : low;
                                        }
                                        // previousStartBoundary(endCandidate + 1) gives the start
                                        // of the segment holding endCandidate. That segment's end,
                                        // clipped to the run, becomes runEnd.
                                        int segmentStart = finder.previousStartBoundary(endCandidate + 1);
                                        if (segmentStart != -1) {
                                            int segmentEnd = finder.nextEndBoundary(segmentStart);
                                            if (segmentEnd > runStart) {
                                                if (segmentStart < runStart) {
                                                    segmentStart = runStart;
                                                }
                                                if (segmentEnd <= runEnd) {
                                                    runEnd = segmentEnd;
                                                }
                                                RectF segmentRect = new RectF(0.0F, lineTop, 0.0F, lineBottom);
                                                while (true) {
                                                    segmentRect.left = runRtl
                                                            ? bounds[(runEnd - 1 - lineStart) * 2]
                                                            : bounds[(segmentStart - lineStart) * 2];
                                                    segmentRect.right = runRtl
                                                            ? getFloatAt(segmentStart, lineStart, bounds)
                                                            : getFloatAt(runEnd - 1, lineStart, bounds);
                                                    if ((Boolean) inclusion.invoke(segmentRect, rect)) {
                                                        break matchedFromEnd;
                                                    }
                                                    // Steps back to the previous segment end; going out
                                                    // of the run stops the search in this run.
                                                    runEnd = finder.previousEndBoundary(runEnd);
                                                    if (runEnd == -1 || runEnd <= runStart) {
                                                        break;
                                                    }
                                                    segmentStart = finder.previousStartBoundary(runEnd);
                                                    if (segmentStart < runStart) {
                                                        segmentStart = runStart;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // No segment in this run was accepted.
                                runEnd = -1;
                            }
                            // Both directions leave their answer in runStart so one check serves
                            // them. From the end, this is the accepted segment's end offset.
                            runStart = runEnd;
                        }
                    }
                    if (runStart >= 0) {
                        return runStart;
                    }
                    // After the last run in walk order, the line holds no accepted segment.
                    if (runIndex == lastRun) {
                        return -1;
                    }
                    runIndex += step;
                }
            }
        }
        return -1;
    }

    /**
     * Reads the entry that HashCombiner.linearIndex gives for a character offset and the line
     * start, with 2 and 1. Callers use the value as a right edge.
     */
    public static final float getFloatAt(int row, int column, float[] data) {
        return data[HashCombiner.linearIndex(row, column, 2, 1)];
    }
}
