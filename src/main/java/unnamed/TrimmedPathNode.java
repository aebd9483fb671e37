/*
 * Vector node that draws one path, optionally trimmed to a fraction of its length, with an
 * optional fill brush and stroke brush. Dirty flags decide what draw rebuilds: pathDirty rebuilds
 * the source path from pathData and then trims it, pathChanged only trims it again, and dashDirty
 * rebuilds the stroke style.
 */
package unnamed;
import kotlin.collections.EmptyList;

import android.graphics.Path;

import java.util.List;

public final class TrimmedPathNode extends VectorNode {
   public List pathData;
   public int strokeCap;
   public int strokeJoin;
   public float strokeAlpha;
   public float strokeWidth;
   public float miterLimit;
   public float trimStart;
   public float trimEnd;
   public float trimOffset;
   public BrushBase fillBrush;
   public BrushBase strokeBrush;
   public float alpha;
   public boolean dashDirty;
   /**
    * Path built from pathData. trimmedPath is this same holder whenever no trimming applies.
    */
   public final PathHolder sourcePath;
   public DashEffectBase dashEffect;
   public boolean pathDirty;
   public PathHolder trimmedPath;
   public boolean pathChanged;
   public final n82 measure;

   public TrimmedPathNode() {
      this.alpha = 1.0F;
      int defaultValue = dg5.a;
      this.pathData = EmptyList.INSTANCE;
      this.strokeAlpha = 1.0F;
      this.strokeCap = 0;
      this.strokeJoin = 0;
      this.miterLimit = 4.0F;
      this.trimEnd = 1.0F;
      this.pathDirty = true;
      this.dashDirty = true;
      PathHolder path = ContentHost.createHolder();
      this.sourcePath = path;
      // Starting as an alias means the untrimmed case needs no copy.
      this.trimmedPath = path;
      this.measure = Columns.lazy(LazyMode.NONE, ConfigPreset.pathMeasureFactory);
   }

   @Override
   public void draw(Canvas2 canvas) {
      if (this.pathDirty) {
         ComposeUtils.applyPathCommands(this.pathData, this.sourcePath);
         this.updateTrimmedPath();
      } else if (this.pathChanged) {
         this.updateTrimmedPath();
      }

      // Both flags are cleared after every draw, so the rebuild work runs only once per change.
      this.pathDirty = false;
      this.pathChanged = false;
      BrushBase fill = this.fillBrush;
      if (fill != null) {
         Canvas2.drawPath(canvas, this.trimmedPath, fill, this.alpha, (DashEffectBase)null, 56);
      }

      BrushBase stroke = this.strokeBrush;
      if (stroke != null) {
         DashEffectBase effect = this.dashEffect;
         // The stroke style is cached and rebuilt only when dashDirty is set or no style exists
         // yet.
         if (this.dashDirty || effect == null) {
            effect = new DashEffectBase(this.strokeWidth, this.miterLimit, this.strokeCap, this.strokeJoin, 16);
            this.dashEffect = effect;
            this.dashDirty = false;
         }

         Canvas2.drawPath(canvas, this.trimmedPath, stroke, this.strokeAlpha, effect, 48);
      }
   }

   public final void updateTrimmedPath() {
      float start = this.trimStart;
      PathHolder source = this.sourcePath;
      // A full range with trimStart 0 and trimEnd 1 draws the source path directly.
      if (start == 0.0F && this.trimEnd == 1.0F) {
         this.trimmedPath = source;
      } else {
         // While trimmedPath still aliases the source, a new holder is made so trimming cannot
         // overwrite the source. Otherwise the old holder is rewound, and its even-odd or winding
         // fill type is restored after the rewind.
         if (this.trimmedPath != source) {
            boolean evenOdd;
            if (this.trimmedPath.path.getFillType() == Path.FillType.EVEN_ODD) {
               evenOdd = true;
            } else {
               evenOdd = false;
            }

            this.trimmedPath.path.rewind();
            Path.FillType fillType;
            if (evenOdd) {
               fillType = Path.FillType.EVEN_ODD;
            } else {
               fillType = Path.FillType.WINDING;
            }

            this.trimmedPath.path.setFillType(fillType);
         } else {
            this.trimmedPath = ContentHost.createHolder();
         }

         ((PathMeasureHolder)this.measure.getValue()).pathMeasure.setPath(source.path, false);
         // Start and end are fractions shifted by trimOffset, wrapped into [0,1) and scaled by the
         // length. For a length of 200 with trimStart 0.2, trimEnd 0.6 and offset 0.6, start is
         // 160 and end is about 40.
         float length = ((PathMeasureHolder)this.measure.getValue()).pathMeasure.getLength();
         start = this.trimStart;
         float offset = this.trimOffset;
         start = (start + offset) % 1.0F * length;
         float end = (this.trimEnd + offset) % 1.0F * length;
         // When start passes end, the range wraps past the path's end, so it is drawn as two
         // segments: from start to the end, then from 0 to end.
         if (start > end) {
            ((PathMeasureHolder)this.measure.getValue()).getSegment(start, length, this.trimmedPath);
            ((PathMeasureHolder)this.measure.getValue()).getSegment(0.0F, end, this.trimmedPath);
         } else {
            ((PathMeasureHolder)this.measure.getValue()).getSegment(start, end, this.trimmedPath);
         }
      }
   }

   @Override
   public String toString() {
      return this.sourcePath.toString();
   }
}
