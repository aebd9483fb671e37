/*
 * Builds a remembered painter for an ImageVector inside a composition. rememberVectorPainter keys
 * the composer slot on the current density and the image's genId. When either changes, or the slot
 * is still empty, it copies the image's node tree through copyVectorChildren into a fresh
 * VectorGroup. It then sets the painter's pixel size, viewport, optional tint filter, mirroring
 * and name, and stores the painter back in the slot. copyVectorChildren walks the source tree
 * depth first: path data becomes VectorPathNode, nested groups become VectorGroup with their
 * transform and clip.
 */
package unnamed

import androidx.compose.runtime.Composer

/**
 * Copy of compose-ui internals (rememberVectorPainter(image) and the ImageVector group tree copy into a GroupComponent),
 * moved unchanged out of the merged AppUtils2.kt; the real library is used.
 */

        fun rememberVectorPainter(image: ImageVector, composer: Composer): VectorPainter {
            // Density comes from the composition local, so the dp sizes below turn into pixels for
            // the screen being composed.
            val density = composer.consume(CompositionLocals.localDensity) as Density
            val genId = image.genId
            val densityValue = density.getDensity()
            val genIdBits = genId.toRawBits().toLong()
            // Density bits fill the low 32 bits and genId bits the high 32, so a single changed()
            // call notices a change in either.
            val keyChanged = composer.changed(densityValue.toRawBits().toLong() and 0xffffffffL or (genIdBits shl 32))
            // On first composition the slot holds ComposerConstants.EMPTY, which forces a build
            // even when changed() reports no change.
            var painter = composer.rememberedValue()
            // Only density and genId are keyed. Other image fields are read only while rebuilding,
            // so the cached painter is returned as is while both stay the same.
            if (keyChanged || painter === ComposerConstants.EMPTY) {
                val root = VectorGroup()
                copyVectorChildren(root, image.root)

                // Default width and height are converted from dp to px and packed into one long.
                // For example, 24 dp at density 2 gives 48 x 48 px.
                val vectorSize = ComposeFunctions.packFloats(
                    density.toPx(image.defaultWidth),
                    density.toPx(image.defaultHeight),
                )

                // For example, a NaN viewport width with a 48 px painter width gives a viewport
                // width of 48. A viewport of 24 is kept as 24.
                val viewportWidth = image.viewportWidth
                val viewportHeight = image.viewportHeight
                // A viewport dimension given as NaN falls back to the painter's pixel size on that
                // axis.
                val viewport = ComposeFunctions.packFloats(
                    if (viewportWidth.isNaN()) PackedSize.width(vectorSize) else viewportWidth,
                    if (viewportHeight.isNaN()) PackedSize.height(vectorSize) else viewportHeight,
                )

                // The painter wraps the copied tree. Its vector component is the object that
                // receives the filter, viewport and name below.
                val vectorPainter = VectorPainter(root)
                val name = image.name
                val tintColor = image.tintColor
                val tintBlendMode = image.tintBlendMode
                // A tint of 16L produces no color filter. From API 29 the platform blend filter is
                // used. Below that, the blend mode is mapped to a PorterDuff mode.
                val colorFilter = if (tintColor != 16L) {
                    BlendColorFilter(
                        tintColor,
                        tintBlendMode,
                        if (Build.VERSION.SDK_INT >= 29) {
                            BlendFilterApi29.INSTANCE.create(tintColor, tintBlendMode)
                        } else {
                            PorterDuffColorFilter(
                                CommonUtils.toArgb(tintColor),
                                BlendModes.toPorterDuffMode(tintBlendMode),
                            )
                        },
                    )
                } else {
                    null
                }
                val autoMirror = image.autoMirror

                // All painter and component fields are filled before the painter is stored, so a
                // later recomposition that reuses it sees a complete painter.
                vectorPainter.size.value = PackedSize(vectorSize)
                vectorPainter.autoMirror.value = autoMirror
                val component = vectorPainter.vector
                component.colorFilter.value = colorFilter
                component.viewportSize.value = PackedSize(viewport)
                component.name = name
                // Storing the painter in the slot lets the next call with the same density and
                // genId skip the whole build.
                composer.updateRememberedValue(vectorPainter)
                painter = vectorPainter
            }
            // On the cached path this returns whatever the slot held from an earlier build.
            return painter as VectorPainter
        }

        /**
         * Fills group with copies of source's children. The root call passes an empty group, and
         * each nested group is filled recursively before it is attached.
         */
        fun copyVectorChildren(group: VectorGroup, source: VectorGroupSource) {
            val children = source.children
            val size = children.size
            for (i in 0 until size) {
                // The tree is copied recursively and children keep their source positions. Node
                // types not matched below are skipped.
                when (val child = children[i] as VectorNodeSource) {
                    is VectorPathData -> {
                        val pathNode = VectorPathNode()
                        pathNode.pathData = child.pathData
                        // Dirty flags make the path, stroke, trim, matrix and clip be rebuilt from
                        // the copied values on the next draw.
                        pathNode.isPathDirty = true
                        pathNode.invalidate()
                        val fillType = child.fillType
                        // A fill type of 1 selects EVEN_ODD, and every other value selects
                        // WINDING.
                        pathNode.renderPath.internalPath.setFillType(
                            if (fillType == 1) Path.FillType.EVEN_ODD else Path.FillType.WINDING,
                        )
                        pathNode.invalidate()
                        pathNode.invalidate()
                        // Fill, stroke brush and alpha changes only invalidate and set no dirty
                        // flag. The stroke width, cap, join and miter below also mark
                        // isStrokeDirty, and the trim values mark isTrimPathDirty.
                        pathNode.fill = child.fill
                        pathNode.invalidate()
                        pathNode.fillAlpha = child.fillAlpha
                        pathNode.invalidate()
                        pathNode.stroke = child.stroke
                        pathNode.invalidate()
                        pathNode.strokeAlpha = child.strokeAlpha
                        pathNode.invalidate()
                        pathNode.strokeLineWidth = child.strokeLineWidth
                        pathNode.isStrokeDirty = true
                        pathNode.invalidate()
                        pathNode.strokeLineCap = child.strokeLineCap
                        pathNode.isStrokeDirty = true
                        pathNode.invalidate()
                        pathNode.strokeLineJoin = child.strokeLineJoin
                        pathNode.isStrokeDirty = true
                        pathNode.invalidate()
                        pathNode.strokeLineMiter = child.strokeLineMiter
                        pathNode.isStrokeDirty = true
                        pathNode.invalidate()
                        pathNode.trimPathStart = child.trimPathStart
                        pathNode.isTrimPathDirty = true
                        pathNode.invalidate()
                        pathNode.trimPathEnd = child.trimPathEnd
                        pathNode.isTrimPathDirty = true
                        pathNode.invalidate()
                        pathNode.trimPathOffset = child.trimPathOffset
                        pathNode.isTrimPathDirty = true
                        pathNode.invalidate()
                        // With a fresh group and no skipped children, i equals the group's current
                        // child count, so each insert appends in source order.
                        group.insertAt(i, pathNode)
                    }
                    is VectorGroupSource -> {
                        // Each transform field below marks the matrix dirty, so rotation, scale,
                        // translation and pivot are combined again on the next draw. The clip path
                        // marks its own flag.
                        val childGroup = VectorGroup()
                        childGroup.name = child.name
                        childGroup.invalidate()
                        childGroup.rotation = child.rotation
                        childGroup.isMatrixDirty = true
                        childGroup.invalidate()
                        childGroup.scaleX = child.scaleX
                        childGroup.isMatrixDirty = true
                        childGroup.invalidate()
                        childGroup.scaleY = child.scaleY
                        childGroup.isMatrixDirty = true
                        childGroup.invalidate()
                        childGroup.translationX = child.translationX
                        childGroup.isMatrixDirty = true
                        childGroup.invalidate()
                        childGroup.translationY = child.translationY
                        childGroup.isMatrixDirty = true
                        childGroup.invalidate()
                        childGroup.pivotX = child.pivotX
                        childGroup.isMatrixDirty = true
                        childGroup.invalidate()
                        childGroup.pivotY = child.pivotY
                        childGroup.isMatrixDirty = true
                        childGroup.invalidate()
                        childGroup.clipPathData = child.clipPathData
                        childGroup.isClipPathDirty = true
                        childGroup.invalidate()
                        // Recursion runs before insertAt, so a subtree is complete when it is
                        // attached. Recursion depth equals the nesting depth of the source groups.
                        copyVectorChildren(childGroup, child)
                        group.insertAt(i, childGroup)
                    }
                    else -> {}
                }
            }
        }
