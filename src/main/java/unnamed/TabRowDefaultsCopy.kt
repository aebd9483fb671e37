package unnamed

// Copy of material3 internals: TabRowDefaults.SecondaryIndicator (a full-width bar of the given
// height in the colour scheme's primary, token 26), moved unchanged out of RemotePdfLoaderPending.kt
// (a member of the shrunk merged RemotePdfLoader); its restart lambda is PaintContentLambda.java.
// Out of the build for good (out-of-build.tsv): the real library is used.

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object TabRowDefaultsCopy {
    @Composable
    fun drawBackground(modifier: Modifier, thickness: Dp = 3.dp, color: Color = themeColor(26)) {
        Box(
            modifier = modifier
                .fillMaxWidth()
                .height(thickness)
                .background(
                    color = color,
                    shape = RectangleShape,
                )
        )
    }
}
