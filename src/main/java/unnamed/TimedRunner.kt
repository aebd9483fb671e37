package unnamed

import androidx.compose.ui.input.pointer.PointerInputScope

// 两种模式只在交给 IntervalBlock 的 mode 上不同
fun runTimed(mode: Byte, block: suspend () -> Unit, interval: Float): suspend PointerInputScope.() -> Unit = {
    e41.f(this, null, null, IntervalBlock(block, interval, mode))
}
