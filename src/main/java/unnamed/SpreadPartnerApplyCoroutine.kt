package unnamed

import android.graphics.Bitmap
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation

/**
 * PagePreviewLoader's last step, on the main thread (written from its caller): the partner page's
 * rendered [p3] is faded in over the part of page [p1]'s panel window that hangs past the page,
 * at the partner's extent in the spread [p2] (as SpreadPartnerLoader shows a cached partner at
 * once). A load that a newer one has replaced (the counter [p4] moved past the request [p0])
 * shows nothing. [p5] holds the page host; [p6] is the frame's continuation (null from the caller).
 */
@Suppress("UNUSED_PARAMETER")
fun SpreadPartnerApplyCoroutine(
    p0: Int,
    p1: Int,
    p2: PageSpec,
    p3: Bitmap,
    p4: MutableIntState,
    p5: MutableState<*>,
    p6: Continuation<*>?,
) {
    if (p0 != p4.intValue) return
    (p5.value as? PageRenderer)?.showZoomAt(p1, p2.partnerStart, p2.partnerEnd, p2.height, p3, false)
}
