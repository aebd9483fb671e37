package unnamed

import android.graphics.Bitmap
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap

/**
 * A cached draw block picked by kind. Kind 1 (BookshelfUi.drawShelfSlot, with a cover): the cover
 * bitmap meshed onto the mockup's cover quadrilateral ([MockupSpec.quad], fractions of the slot)
 * as ImageComposables.ImageContent meshes it: ImageComposables.buildMeshGrid over the centred crop
 * of computeCropUv, drawn by MeshDrawer kind 1 (BookshelfUi's bitmap paint); the mesh is built once
 * per size.
 */
class ViewHolderLambda(private val cover: ImageBitmap, private val spec: MockupSpec, private val kind: Byte) :
    (CacheDrawScope) -> DrawResult {
    override fun invoke(scope: CacheDrawScope): DrawResult {
        check(kind.toInt() == 1) { "ViewHolderLambda kind $kind" }
        val bitmap = cover.asAndroidBitmap()
        val mesh = MeshDrawer(bitmap, coverMesh(spec, bitmap, scope.size.width, scope.size.height), 1)
        return scope.onDrawWithContent { mesh.invoke(this) }
    }

    companion object {
        /** The 17 x 17 mesh that lays [bitmap]'s centred crop onto [spec]'s cover quad in a box of [width] x [height]. */
        @JvmStatic
        fun coverMesh(spec: MockupSpec, bitmap: Bitmap, width: Float, height: Float): FloatArray {
            val quad = ImageComposables.scaleQuad(spec, width, height)
            val quadAspect = (quad.topRightX - quad.topLeftX) / (quad.bottomLeftY - quad.topLeftY)
            return ImageComposables.buildMeshGrid(quad, ImageComposables.computeCropUv(bitmap.width, bitmap.height, quadAspect))
        }
    }
}
