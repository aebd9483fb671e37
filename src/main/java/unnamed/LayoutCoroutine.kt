package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.CoroutineScope

// 取作用域中的浮点参数，连同新建的 TouchRecord 交给 PathTracker 运行
private suspend fun TrackingScope.layoutCoroutine(
    density: DensitySpec,
    pageItem: MutableState<SpreadPage?>,
    state: PanelSpec,
    viewPort: PanelSpec,
    pageState: MutableState<Int>,
    alignment: HorizontalAlignment,
    scale: MutableState<Float>,
    scope: CoroutineScope,
    foreground: MutableState<Color>,
    cardPadding: CardMetric,
    cornerRadius: CardMetric,
    cardWidth: CardMetric,
    cardShape: CardShapeState,
    itemHeight: MutableState<Dp>,
    middleStr: MutableState<String>,
    endStr: MutableState<String>,
    modifier: MutableState<Modifier>,
    contentScale: MutableState<ContentScale>,
    alpha: AlphaState
) {
    val anchor = ComposeUtils.anchorRule(this)
    val tree = anchor.colRule
    // This float is passed to PathTracker as firstVirtual.
    val firstVirtual = tree.floatValue()
    // A fresh TouchRecord is created on every call and handed only to this tracker.
    val red = TouchRecord()
    val blue = PathTracker(
        density, pageItem, state, viewPort, red, pageState,
        alignment, scale, firstVirtual, scope, foreground, cardPadding,
        cornerRadius, cardWidth, cardShape, itemHeight, middleStr, endStr,
        modifier, contentScale, alpha
    )
    // The tracker is started within this TrackingScope, with the scope as receiver.
    TrackingRunner.start(this, blue)
}
