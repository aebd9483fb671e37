package unnamed;

import android.media.SoundPool;

import java.util.Map;

/**
 * PageSoundPlayer's load listener (kind 0): a sound that loaded is ready; if it is the one a play
 * call deferred (pendingSound), it plays now, once.
 */
public final class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
    public final SoundPool pool;
    public final byte kind;

    public SoundLoadListener(SoundPool pool, byte kind) {
        this.pool = pool;
        this.kind = kind;
    }

    @Override
    public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        if (status != 0) {
            return;
        }
        String loaded = null;
        synchronized (PageSoundPlayer.loadedSoundIds) {
            for (Object entry : PageSoundPlayer.loadedSoundIds.entrySet()) {
                Map.Entry named = (Map.Entry) entry;
                if (((Integer) named.getValue()) == sampleId) {
                    loaded = (String) named.getKey();
                }
            }
        }
        if (loaded == null) {
            return;
        }
        PageSoundPlayer.readySounds.add(loaded);
        if (loaded.equals(PageSoundPlayer.pendingSound)) {
            PageSoundPlayer.pendingSound = null;
            pool.play(sampleId, 1.0F, 1.0F, 1, 0, 1.0F);
        }
    }
}
