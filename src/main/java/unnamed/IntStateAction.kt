package unnamed

import androidx.compose.runtime.MutableIntState

/** Writes the Int a callback hands on into [state]; kind 3 is the reader panel's tab switch (ReaderPanelContent2: 0 目录, 1 书签). */
class IntStateAction(private val state: MutableIntState, private val kind: Byte) : (Int) -> Unit {
    override fun invoke(value: Int) = when (kind.toInt()) {
        3 -> { state.intValue = value }
        else -> throw IllegalStateException("IntStateAction kind $kind")
    }
}
