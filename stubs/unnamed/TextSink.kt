package unnamed

import androidx.compose.foundation.layout.Arrangement

/** Adapter: foundation-layout's `Arrangement.Top` under the shrunk build's name (ExportSettingsContent's column). */
object TextSink {
    @JvmField val columnTop: Arrangement.Vertical = Arrangement.Top
}
