package unnamed

import androidx.room.RoomDatabase

/** Adapter: `AppStore` is Room's [RoomDatabase] (the database a DAO runs on); see DispatcherHolder. */
abstract class AppStore : RoomDatabase()
