package unnamed

import android.graphics.Bitmap

/**
 * The open-capture spec (ActionLambda case 2): the window captured just before a book opens and
 * the [name] the capture was armed with (`wz.z`: the book's cover path, BookOpenCoroutine), kept in
 * MainActivity's `openCapture` state for the dissolve open animation (`lab_open_anim`): the overlay
 * (OpenOverlayContent) dissolves [bitmap] into the book's cover read from [name]. Null when the
 * capture failed or was skipped.
 */
data class OpenSpec(@JvmField val bitmap: Bitmap, @JvmField val name: String)
