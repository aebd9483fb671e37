@file:JvmName("Lerp")
@file:JvmMultifileClass
package unnamed

import androidx.compose.runtime.Composer

// Lerp (compose part): compose-runtime's out-of-line step of `Updater.set(compositeKeyHash)`;
// concat is the same member as the shared part's.

