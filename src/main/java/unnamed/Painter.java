/*
 * Static helpers that place an AlignedBox for a Painter. Each packs the position into one long,
 * applies the painter's flagged value through applyAlpha, and calls paintContent with the box's
 * offset added. The variants differ in whether x is mirrored for non-left-to-right layouts and in
 * whether the layer block passed along is null, FloatType.DEFAULT or a caller's function.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

public abstract class Painter {
    /**
     * Passed to setAlpha on AlphaAlignedBox instances before each paint; other box types are left
     * as they are.
     */
    public boolean flagged;

    public abstract int getSizeWidth();

    public abstract LayoutDirection getLayoutDirection();

    public static void placeAt(Painter painter, AlignedBox alignedBox, int x, int y) {
        long position = ReaderUtils.packIntPair(x, y);
        painter.applyAlpha(alignedBox);
        // A null layer block is passed here, unlike the variants that pass FloatType.DEFAULT.
        alignedBox.paintContent(LongBox.plus(position, alignedBox.offset), 0.0f, null);
    }

    public static void placeAtOffset(Painter painter, AlignedBox alignedBox, long position) {
        painter.applyAlpha(alignedBox);
        alignedBox.paintContent(LongBox.plus(position, alignedBox.offset), 0.0f, null);
    }

    public static void placeWithLayoutDirection(Painter painter, AlignedBox alignedBox, int x, int y) {
        long position = ReaderUtils.packIntPair(x, y);
        // Mirroring also needs a nonzero painter width; with width 0 or an Ltr direction the
        // position is used unchanged.
        if (painter.getLayoutDirection() != LayoutDirection.Ltr && painter.getSizeWidth() != 0) {
            // Mirror the x coordinate for right-to-left layouts
            long mirrored = ReaderUtils.packIntPair(painter.getSizeWidth() - alignedBox.x - (int) (position >> 32), (int) (position & 0xffffffffL));
            painter.applyAlpha(alignedBox);
            alignedBox.paintContent(LongBox.plus(mirrored, alignedBox.offset), 0.0f, null);
        } else {
            painter.applyAlpha(alignedBox);
            alignedBox.paintContent(LongBox.plus(position, alignedBox.offset), 0.0f, null);
        }
    }

    public static void placeWithAlignment(Painter painter, AlignedBox alignedBox, int x, int y) {
        int defaults = PlacementDefaults.defaultFlags;
        FloatType layerBlock = FloatType.DEFAULT;
        long position = ReaderUtils.packIntPair(x, y);
        if (painter.getLayoutDirection() != LayoutDirection.Ltr && painter.getSizeWidth() != 0) {
            long mirrored = ReaderUtils.packIntPair(painter.getSizeWidth() - alignedBox.x - (int) (position >> 32), (int) (position & 0xffffffffL));
            painter.applyAlpha(alignedBox);
            alignedBox.paintContent(LongBox.plus(mirrored, alignedBox.offset), 0.0f, layerBlock);
        } else {
            painter.applyAlpha(alignedBox);
            alignedBox.paintContent(LongBox.plus(position, alignedBox.offset), 0.0f, layerBlock);
        }
    }

    public static void placeAlignedOffset(Painter painter, AlignedBox alignedBox, long position) {
        int defaults = PlacementDefaults.defaultFlags;
        FloatType layerBlock = FloatType.DEFAULT;
        if (painter.getLayoutDirection() != LayoutDirection.Ltr && painter.getSizeWidth() != 0) {
            long mirrored = ReaderUtils.packIntPair(painter.getSizeWidth() - alignedBox.x - (int) (position >> 32), (int) (position & 0xffffffffL));
            painter.applyAlpha(alignedBox);
            alignedBox.paintContent(LongBox.plus(mirrored, alignedBox.offset), 0.0f, layerBlock);
        } else {
            painter.applyAlpha(alignedBox);
            alignedBox.paintContent(LongBox.plus(position, alignedBox.offset), 0.0f, layerBlock);
        }
    }

    public static void placeWithOptionalAlignment(Painter painter, AlignedBox alignedBox, int x, int y, Function1 function1, int mask) {
        // Bit 8 of mask marks the block argument as omitted, and FloatType.DEFAULT then replaces
        // whatever was passed.
        if ((mask & 8) != 0) {
            int defaults = PlacementDefaults.defaultFlags;
            function1 = FloatType.DEFAULT;
        }
        long position = ReaderUtils.packIntPair(x, y);
        painter.applyAlpha(alignedBox);
        alignedBox.paintContent(LongBox.plus(position, alignedBox.offset), 0.0f, function1);
    }

    public static void placeDefault(Painter painter, AlignedBox alignedBox, long position) {
        int defaults = PlacementDefaults.defaultFlags;
        FloatType layerBlock = FloatType.DEFAULT;
        painter.applyAlpha(alignedBox);
        alignedBox.paintContent(LongBox.plus(position, alignedBox.offset), 0.0f, layerBlock);
    }

    public final void applyAlpha(AlignedBox alignedBox) {
        if (alignedBox instanceof AlphaAlignedBox) {
            ((AlphaAlignedBox) alignedBox).setAlpha(this.flagged);
        }
    }
}
