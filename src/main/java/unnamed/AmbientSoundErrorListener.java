/*
 * Logs each MediaPlayer error with its what and extra codes.
 */
package unnamed;

import android.media.MediaPlayer;
import android.util.Log;

public final class AmbientSoundErrorListener implements MediaPlayer.OnErrorListener {
    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        Log.w("AmbientSound", "error what=" + what + " extra=" + extra);
        // Returning true marks the error handled, so MediaPlayer does not go on to signal
        // completion.
        return true;
    }
}
