@file:JvmName("CollectionUtils")
@file:JvmMultifileClass
package unnamed

import android.media.MediaPlayer

// CollectionUtils (sound player part, app code): process-wide state of the reader's sounds that the shrunk build
// kept as static fields of this merged class. A multifile class can hold no static field, so Java
// reads and writes them through getMediaPlayer()/setMediaPlayer() and the like.

/** The player of the sound that is playing, and the item it plays; null when idle. */
var mediaPlayer: MediaPlayer? = null

var playingItem: Any? = null
