/*
 * Writes one user setting to the shared preferences held by AppSettings and sets the same value on
 * a Compose state, so the screen shows the change at once. The kind byte, fixed at construction,
 * routes invoke to a single save method. Kinds 0 to 16 each map to their own setting, and every
 * other value is handled as the key map bindings. Each preference write uses apply, so it is
 * queued and not awaited.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.brabenia.reader.app.MainActivity;

import java.util.Map;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Stores a changed setting in the shared preferences and mirrors it into the UI state;
 * {@code kind} selects which setting is written.
 */
public final class PreferenceWriter implements Function1 {
   /**
    * Must match the type the caller passes to invoke: the casts in invoke throw ClassCastException
    * if, for example, kind 7 receives a String.
    */
   public final byte kind;
   public final AppSettings prefs;
   /**
    * Receives the same value that is written to the preferences; depending on the method, it is
    * set before or after the preference write.
    */
   public final MutableState state;

   public PreferenceWriter(AppSettings prefs, MutableState state, byte kind) {
      this.kind = kind;
      this.prefs = prefs;
      this.state = state;
   }

   @Override
   public final Object invoke(Object p1) {
      switch (this.kind) {
         case 0:
            return saveThemeMode(p1);
         case 1:
            return saveEinkMode((Boolean)p1);
         case 2:
            return saveBlurEffect((Boolean)p1);
         case 3:
            return saveHomeGlow((String)p1);
         case 4:
            return saveChaptersGrouped((Boolean)p1);
         case 5:
            return saveSelectedRepoId((Long)p1);
         case 6:
            return saveShelfView((String)p1);
         case 7:
            return saveShelfGridColumns((Integer)p1);
         case 8:
            return saveViewMode((String)p1);
         case 9:
            return saveSortMode((String)p1);
         case 10:
            return saveRecentView((String)p1);
         case 11:
            return saveRecentGridColumns((Integer)p1);
         case 12:
            return saveGridColumns((Integer)p1);
         case 13:
            return saveShelfTabView((String)p1);
         case 14:
            return saveShelfTabGridColumns((Integer)p1);
         case 15:
            return saveChaptersView((String)p1);
         case 16:
            return saveKeymapEnabled((Boolean)p1);
         default:
            return saveKeymapBindings((Map<String, String>)p1);
      }
   }

   /**
    * Takes Object because invoke passes the argument through uncast; the cast to String happens
    * here.
    */
   public final Unit saveThemeMode(Object p1) {
      String value = (String)p1;
      String title = MainActivity.lastOpenedTitle;
      this.prefs.prefs.edit().putString("theme_mode", value).apply();
      this.state.setValue(value);
      return Unit.INSTANCE;
   }

   public final Unit saveEinkMode(boolean value) {
      String title = MainActivity.lastOpenedTitle;
      this.prefs.prefs.edit().putBoolean("eink_mode", value).apply();
      this.state.setValue(value);
      return Unit.INSTANCE;
   }

   public final Unit saveBlurEffect(boolean value) {
      String title = MainActivity.lastOpenedTitle;
      this.prefs.prefs.edit().putBoolean("blur_effect", value).apply();
      this.state.setValue(value);
      return Unit.INSTANCE;
   }

   public final Unit saveHomeGlow(String value) {
      String title = MainActivity.lastOpenedTitle;
      this.prefs.prefs.edit().putString("home_glow", value).apply();
      this.state.setValue(value);
      return Unit.INSTANCE;
   }

   public final Unit saveChaptersGrouped(boolean value) {
      String title = MainActivity.lastOpenedTitle;
      this.prefs.prefs.edit().putBoolean("chapters_grouped", value).apply();
      this.state.setValue(value);
      return Unit.INSTANCE;
   }

   /**
    * From here on, the methods set the state first and write the preference after it.
    */
   public final Unit saveSelectedRepoId(long value) {
      String title = MainActivity.lastOpenedTitle;
      this.state.setValue(value);
      this.prefs.prefs.edit().putLong("selected_repo_id", value).apply();
      return Unit.INSTANCE;
   }

   public final Unit saveShelfView(String value) {
      String title = MainActivity.lastOpenedTitle;
      this.state.setValue(value);
      this.prefs.prefs.edit().putString("shelf_view", value).apply();
      return Unit.INSTANCE;
   }

   public final Unit saveShelfGridColumns(int value) {
      String title = MainActivity.lastOpenedTitle;
      this.state.setValue(value);
      // Only the stored copy is clamped to 2..4 and the state keeps the raw value, so 6 stays 6 in
      // the state but is stored as 4, and 1 is stored as 2.
      this.prefs.prefs.edit().putInt("shelf_grid_columns", RangeUtils.clamp(value, 2, 4)).apply();
      return Unit.INSTANCE;
   }

   public final Unit saveViewMode(String value) {
      String title = MainActivity.lastOpenedTitle;
      this.state.setValue(value);
      this.prefs.prefs.edit().putString("view_mode", value).apply();
      return Unit.INSTANCE;
   }

   public final Unit saveSortMode(String value) {
      String title = MainActivity.lastOpenedTitle;
      this.state.setValue(value);
      this.prefs.prefs.edit().putString("sort_mode", value).apply();
      return Unit.INSTANCE;
   }

   public final Unit saveRecentView(String value) {
      String title = MainActivity.lastOpenedTitle;
      this.state.setValue(value);
      this.prefs.prefs.edit().putString("recent_view", value).apply();
      return Unit.INSTANCE;
   }

   public final Unit saveRecentGridColumns(int value) {
      String title = MainActivity.lastOpenedTitle;
      this.state.setValue(value);
      // Same 2..4 clamp as the shelf grid columns; only the stored value is bounded.
      this.prefs.prefs.edit().putInt("recent_grid_columns", RangeUtils.clamp(value, 2, 4)).apply();
      return Unit.INSTANCE;
   }

   public final Unit saveGridColumns(int value) {
      String title = MainActivity.lastOpenedTitle;
      this.state.setValue(value);
      // Same 2..4 clamp; the state can hold a value outside that range.
      this.prefs.prefs.edit().putInt("grid_columns", RangeUtils.clamp(value, 2, 4)).apply();
      return Unit.INSTANCE;
   }

   public final Unit saveShelfTabView(String value) {
      String title = MainActivity.lastOpenedTitle;
      this.state.setValue(value);
      this.prefs.prefs.edit().putString("shelf_tab_view", value).apply();
      return Unit.INSTANCE;
   }

   public final Unit saveShelfTabGridColumns(int value) {
      String title = MainActivity.lastOpenedTitle;
      this.state.setValue(value);
      // Same 2..4 clamp, applied only to the stored value.
      this.prefs.prefs.edit().putInt("shelf_tab_grid_columns", RangeUtils.clamp(value, 2, 4)).apply();
      return Unit.INSTANCE;
   }

   public final Unit saveChaptersView(String value) {
      String title = MainActivity.lastOpenedTitle;
      this.state.setValue(value);
      this.prefs.prefs.edit().putString("chapters_view", value).apply();
      return Unit.INSTANCE;
   }

   public final Unit saveKeymapEnabled(boolean value) {
      this.state.setValue(value);
      // Writes through the shared helper rather than an inline editor call, after the state has
      // been set.
      MiscUtils.savePreference(this.prefs.prefs, "keymap_enabled", value);
      return Unit.INSTANCE;
   }

   public final Unit saveKeymapBindings(Map bindings) {
      this.state.setValue(bindings);
      Map defaults = KeymapDefaults.bindings;
      // entries are joined with ';' before being stored as a single string
      String serialized = IterableUtils.joinToString((Iterable)bindings.entrySet(), ";", null, null, new EntryTransform((byte)20), 30);
      // The whole binding map is stored as one string under keymap_bindings and replaces the
      // previous value; the text form of each entry comes from the entry transform.
      this.prefs.prefs.edit().putString("keymap_bindings", serialized).apply();
      return Unit.INSTANCE;
   }
}
