/*
 * Reads a measurable's row or column parent data: parentDataOf returns it only when it is a
 * RowColumnParentData, else null, and weightOrZero turns that into its weight, 0 for null.
 */
package unnamed

import androidx.compose.ui.layout.Measurable

        fun parentDataOf(measurable: Measurable): RowColumnParentData? {
            val parentData = measurable.parentData
            if (parentData is RowColumnParentData) {
                return parentData
            }
            return null
        }

        fun weightOrZero(data: RowColumnParentData?): Float {
            if (data != null) {
                return data.weight
            } else {
                return 0.0f
            }
        }
