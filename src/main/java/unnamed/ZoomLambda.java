/*
 * Graphics-layer block that clips the layer to a half shape chosen by vertical and leading. It
 * then rotates the layer about its centre by rotation degrees, around the X axis when vertical and
 * around the Y axis otherwise. It also applies the given camera distance and a shadow elevation of
 * 10.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.graphics.GraphicsLayerScope;

public final class ZoomLambda implements Function1 {
   public final boolean vertical;
   public final boolean leading;
   public final float rotation;
   public final float cameraDistance;

   public ZoomLambda(boolean vertical, boolean leading, float rotation, float cameraDistance) {
      this.vertical = vertical;
      this.leading = leading;
      this.rotation = rotation;
      this.cameraDistance = cameraDistance;
   }

   @Override
   public final Object invoke(Object $this$graphicsLayer) {
      GraphicsLayerScope layer = (GraphicsLayerScope)$this$graphicsLayer;
      boolean vertical = this.vertical;
      boolean leading = this.leading;
      // Vertical picks leftHalf when leading and bottomHalf otherwise; horizontal picks topHalf
      // when leading and rightHalf otherwise.
      layer.setShape(vertical
            ? (leading ? EdgeShape.leftHalf : EdgeShape.bottomHalf)
            : (leading ? EdgeShape.topHalf : EdgeShape.rightHalf));
      // Clipping must be on for the shape to cut the drawn content; without it, the shape affects
      // only the shadow.
      layer.setClip(true);
      // Origin 0.5, 0.5 is the layer centre, so both rotations pivot there.
      GraphicsLayers.setTransformOrigin(layer, ComposeSetter.originOf(0.5F, 0.5F));
      if (vertical) {
         layer.setRotationX(this.rotation);
      } else {
         layer.setRotationY(this.rotation);
      }

      layer.setCameraDistance(this.cameraDistance);
      layer.setShadowElevation(10.0F);
      return Unit.INSTANCE;
   }
}
