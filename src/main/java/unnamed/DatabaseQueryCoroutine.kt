/*
 * Stores the settings as JSON under the key, or an empty string when the settings are null.
 */
package unnamed

import com.brabenia.reader.database.AppDatabase

suspend fun saveSettings(db: AppDatabase, key: String, settings: BookReaderSettings?) {
    db.bookDao().updateSettings(key, settings?.toJson() ?: "")
}
