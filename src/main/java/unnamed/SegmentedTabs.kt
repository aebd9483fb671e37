package unnamed

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * The reader settings' segmented choice (PageBoundaryRenderer's zoom factor and its labelled rows):
 * one equal-width segment per option (label to value), the segment of [selected] highlighted; a
 * tap hands on the segment's value. With [animateTransition] the highlight fades to the new
 * segment instead of switching at once.
 */
@Composable
fun <T> SegmentedTabs(
    options: List<Pair<String, T>>,
    selected: T,
    modifier: Modifier = Modifier,
    animateTransition: Boolean = false,
    onSelectedChange: (T) -> Unit,
) {
    val colors = MaterialTheme.colorScheme
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .background(colors.surfaceVariant),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        for ((label, value) in options) {
            val isSelected = value == selected
            val target = if (isSelected) colors.primary else colors.surfaceVariant
            val fill = if (animateTransition) animateColorAsState(target, label = "segment").value else target
            Box(
                modifier = Modifier
                    .weight(1f)
                    .clip(RoundedCornerShape(8.dp))
                    .background(fill)
                    .clickable { onSelectedChange(value) }
                    .padding(vertical = 6.dp),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = label,
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    color = if (isSelected) colors.onPrimary else colors.onSurfaceVariant,
                    style = MaterialTheme.typography.labelMedium,
                )
            }
        }
    }
}
