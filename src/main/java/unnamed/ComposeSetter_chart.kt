@file:JvmName("ComposeSetter")
@file:JvmMultifileClass
package unnamed

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke

// ComposeSetter.partitionChart(partitions, totalBytes, modifier) (StorageUsageLambda): the storage
// screen's ring chart, one arc per cache category (the categories of CacheUsageLoader mode 3),
// each its share of totalBytes in the category's colour, from the top clockwise. (Written: the
// member is missing; its shape is a guess from the legend beside it, which shows the same colours
// and percents.)

@Composable
@JvmName("partitionChart")
fun partitionChart(partitions: List<*>, totalBytes: Long, modifier: Modifier) {
    Canvas(modifier) {
        val width = size.minDimension * 0.16f
        var start = -90f
        for (partition in partitions) {
            partition as DownloadItem
            val sweep = 360f * partition.getProgress(totalBytes)
            drawArc(
                Color(ReaderComposeUtils.getCategoryColor(partition.key).toInt()), start, sweep, false,
                topLeft = androidx.compose.ui.geometry.Offset(width / 2, width / 2),
                size = androidx.compose.ui.geometry.Size(size.width - width, size.height - width),
                style = Stroke(width),
            )
            start += sweep
        }
    }
}
