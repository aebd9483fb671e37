package unnamed

import android.content.Context
import androidx.room.Room
import com.brabenia.reader.database.AppDatabase

/**
 * A companion object of the shrunk build, told apart by [variant]. Variant 3 is AppDatabase's
 * companion (`AppDatabase.baseMigration`): it opens the one database of the app.
 */
class Base64Codec(@JvmField val variant: Byte) {
    /**
     * The app's database, built on first use with every migration step from version 2 and kept in
     * AppDatabase.instance.
     */
    fun getInstance(context: Context): AppDatabase {
        AppDatabase.instance?.let { return it }
        return synchronized(this) {
            AppDatabase.instance ?: Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, DATABASE_NAME)
                .addMigrations(
                    AppDatabase.MIGRATION_2_3, AppDatabase.MIGRATION_3_4, AppDatabase.MIGRATION_4_5,
                    AppDatabase.MIGRATION_5_6, AppDatabase.MIGRATION_6_7, AppDatabase.MIGRATION_7_8,
                    AppDatabase.MIGRATION_8_9, AppDatabase.MIGRATION_9_10, AppDatabase.MIGRATION_10_11,
                    AppDatabase.MIGRATION_11_12, AppDatabase.MIGRATION_12_13, AppDatabase.MIGRATION_13_14,
                    AppDatabase.MIGRATION_14_15, AppDatabase.MIGRATION_15_16, AppDatabase.MIGRATION_16_17,
                    AppDatabase.MIGRATION_17_18, AppDatabase.MIGRATION_18_19, AppDatabase.MIGRATION_19_20,
                    AppDatabase.MIGRATION_20_21, AppDatabase.MIGRATION_21_22, AppDatabase.MIGRATION_22_23,
                    AppDatabase.MIGRATION_23_24, AppDatabase.MIGRATION_24_25, AppDatabase.MIGRATION_25_26,
                    AppDatabase.MIGRATION_26_27,
                )
                .build()
                .also { AppDatabase.instance = it }
        }
    }

    /** [getInstance] under the name the settings code uses. */
    fun getDatabase(context: Context): AppDatabase = getInstance(context)

    /** [getInstance] under the name the remote-library code uses. */
    fun bookDao(context: Context): AppDatabase = getInstance(context)

    companion object {
        /** The file under the app's databases/ folder. */
        const val DATABASE_NAME = "reader.db"

        /** The reader's focus mode from its stored key (SettingsStore); unknown or null gives null. */
        @JvmStatic
        fun parseFocusMode(key: String?): FocusMode? = FocusMode.entries.firstOrNull { it.key == key }
    }
}
