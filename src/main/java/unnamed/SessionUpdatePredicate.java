/*
 * Checks camera capture results for a session update id at or above a threshold, and completes a
 * callback with null for each result that passes. The id is read from the tag map of a
 * SourceSnapshot attached as the request tag. Results without such a tag or id never match.
 */
package unnamed;

import android.hardware.camera2.TotalCaptureResult;

public final class SessionUpdatePredicate implements CaptureResultCheck {
    public final long minUpdateId;
    public final Listener2 callback;

    public SessionUpdatePredicate(long minUpdateId, Listener2 callback) {
        this.minUpdateId = minUpdateId;
        this.callback = callback;
    }

    @Override
    public final boolean matches(TotalCaptureResult totalCaptureResult) {
        boolean matched;
        Object tag = (totalCaptureResult.getRequest() == null || !(totalCaptureResult.getRequest().getTag() instanceof SourceSnapshot)) ? null : totalCaptureResult.getRequest().getTag();
        if (tag == null) {
            matched = false;
        } else {
            Long l = (Long) ((SourceSnapshot) tag).tagMap.get("CameraControlSessionUpdateId");
            matched = l != null && l.longValue() >= this.minUpdateId;
        }
        if (!matched) {
            return false;
        }
        // The callback is completed before returning true. Results that do not match leave it
        // untouched.
        this.callback.complete(null);
        return true;
    }
}
