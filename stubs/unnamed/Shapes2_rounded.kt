@file:JvmName("Shapes2")
@file:JvmMultifileClass
package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

// Shapes2 (rounded part): `rounded(radius)` -> foundation RoundedCornerShape(radius.dp).

@JvmName("rounded")
fun shapes2Rounded(radius: Float): RoundedCornerShape = RoundedCornerShape(radius.dp)
