// Copy of activity-compose's ComponentActivity.setContent (reuse of the ComposeView under
// android.R.id.content, setOwners, DefaultActivityContentLayoutParams) as the shrunk build inlined it
// into MainActivity.onCreate; moved unchanged out of MainActivity.kt. Out of the build: MainActivity
// calls the real setContent { }.
package unnamed

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.platform.ComposeView as oj0
import com.brabenia.reader.trial.R
import unnamed.a82
import unnamed.hi0
import unnamed.n72
import unnamed.statics.o72

fun ComponentActivity.setContent(lifecycleContent: ComposableLambda) {
            val root = window.decorView.findViewById<ViewGroup>(android.R.id.content)
            // On a second create with the same window, the existing Compose view is reused and
            // only its content is replaced.
            val existing = root.getChildAt(0) as? oj0
            if (existing != null) {
                existing.setParentCompositionContext(null)
                existing.setContent(lifecycleContent)
            } else {
                val compose = oj0(this).apply {
                    setParentCompositionContext(null)
                    setContent(lifecycleContent)
                }
                val decorView = window.decorView
                // Each view-tree owner is set on the decor view only where none is present, so an
                // owner set earlier is kept. They must be in place before setContentView attaches
                // the composition.
                if (n72.u(decorView) == null) {
                    decorView.setTag(R.id.view_tree_lifecycle_owner, this)
                }
                if (a82.m(decorView) == null) {
                    decorView.setTag(R.id.view_tree_view_model_store_owner, this)
                }
                if (o72.r(decorView) == null) {
                    decorView.setTag(R.id.view_tree_saved_state_registry_owner, this)
                }
                setContentView(compose, hi0.a)
            }
}
