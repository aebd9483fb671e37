package unnamed

import android.view.View

/**
 * Posted relayout requests, one class by kind. Kind 11 (WebtoonRecyclerView.relayoutTask) asks the
 * strip for a new layout pass (guess from its name: the first commit posts it nowhere).
 */
class RelayoutTask(private val view: View, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            11 -> view.requestLayout()
        }
    }
}
