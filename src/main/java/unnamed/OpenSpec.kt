package unnamed

import android.graphics.Bitmap

/**
 * The open-capture spec (ActionLambda case 2): the window captured just before a book opens and
 * the key of the book it opens, kept in MainActivity's `openCapture` state for the reader's
 * dissolve open animation (`lab_*`). Null when the capture failed or was skipped.
 */
data class OpenSpec(@JvmField val bitmap: Bitmap, @JvmField val bookKey: String)
