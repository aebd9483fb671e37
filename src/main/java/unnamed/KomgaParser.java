/*
 * Turns a server's JSON pages, read with org.json, into BangumiPage, KomgaSeries and KomgaBook
 * values, and builds the JSON condition strings sent with list queries. Parsing is lenient: opt
 * lookups give defaults instead of throwing, and missing arrays give CollectionsKt.emptyList().
 * Entries that are not objects are dropped, as are series with a blank id, so a malformed item
 * shortens a list instead of failing it. The static helpers and the singleton instance share no
 * state.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.text.StringsKt;

public final class KomgaParser {
   public static final KomgaParser instance = new KomgaParser();

   public final BangumiPage parsePage(JSONObject json) {
      // Series go through series(), so an item it rejects comes back null and is skipped below.
      Function1<JSONObject, KomgaSeries> seriesParser = this::series;
      JSONArray content = json.optJSONArray("content");
      List items;
      if (content == null) {
         // A missing content array gives CollectionsKt.emptyList() instead of an empty new list.
         items = CollectionsKt.emptyList();
      } else {
         IntRange range = RangesKt.until(0, content.length());
         ArrayList list = new ArrayList();
         IntIterator iterator = range.iterator();

         while(iterator.hasNext()) {
            // optJSONObject gives null for an entry that is not an object, such as a number in the
            // array, and that entry is skipped.
            JSONObject item = content.optJSONObject(iterator.nextInt());
            Object series;
            if (item != null) {
               series = seriesParser.invoke(item);
            } else {
               series = null;
            }

            if (series != null) {
               list.add(series);
            }
         }

         items = list;
      }

      // Missing paging keys fall back to a single finished page: last true, number 0, totalPages
      // 1.
      boolean last = json.optBoolean("last", true);
      int number = json.optInt("number", 0);
      int totalPages = json.optInt("totalPages", 1);
      return new BangumiPage(items, last, number, totalPages);
   }

   /**
    * One series of a Komga series page: the metadata title (else the name), summary, the distinct
    * author names of its books, tags, reading direction, last change and book count. An item
    * without an id gives null.
    */
   public final KomgaSeries series(JSONObject item) {
      String id = item.optString("id");
      // A missing id and a whitespace-only id both make series return null.
      if (StringsKt.isBlank(id)) {
         return null;
      }
      JSONObject metadata = item.optJSONObject("metadata");
      if (metadata == null) {
         // An empty object replaces missing metadata, so the lookups below return their defaults.
         metadata = new JSONObject();
      }
      JSONObject booksMetadata = item.optJSONObject("booksMetadata");
      JSONArray authorArray = booksMetadata != null ? booksMetadata.optJSONArray("authors") : null;
      ArrayList<String> authors = new ArrayList<>();
      if (authorArray != null) {
         for (int i = 0; i < authorArray.length(); i++) {
            JSONObject author = authorArray.optJSONObject(i);
            String name = author != null ? author.optString("name") : "";
            // Authors keep first-seen order without duplicates; for example, names A, A and a
            // blank one give [A].
            if (!StringsKt.isBlank(name) && !authors.contains(name)) {
               authors.add(name);
            }
         }
      }
      String title = metadata.optString("title");
      if (StringsKt.isBlank(title)) {
         title = item.optString("name");
      }
      return new KomgaSeries(id, item.optString("libraryId"), title, metadata.optString("summary"), authors,
            parseStrings(metadata.optJSONArray("tags")), metadata.optString("readingDirection"),
            item.optString("lastModified"), item.optInt("booksCount", 0));
   }

   /**
    * Produces {"condition":{"allOf":[{"deleted":{"operator":"isFalse"}}]}}, a single condition
    * that excludes deleted entries.
    */
   public static final String notDeletedQuery() throws JSONException {
      String query = new JSONObject()
            .put("condition",
               new JSONObject()
                  .put("allOf",
                     new JSONArray()
                        .put(new JSONObject().put("deleted", new JSONObject().put("operator", "isFalse")))
                  )
            )
            .toString();
      return query;
   }

   public static final String seriesBooksQuery(String seriesId) {
      try {
         JSONArray conditions = new JSONArray();
         conditions.put(new JSONObject().put("seriesId", new JSONObject().put("operator", "is").put("value", seriesId)));
         conditions.put(new JSONObject().put("deleted", new JSONObject().put("operator", "isFalse")));
         // All three conditions sit under allOf, so a book must match the series id, not be
         // deleted, and have mediaStatus READY.
         conditions.put(new JSONObject().put("mediaStatus", new JSONObject().put("operator", "is").put("value", "READY")));
         String query = new JSONObject().put("condition", new JSONObject().put("allOf", conditions)).toString();
         return query;
      } catch (Throwable thrown) {
         // A JSONException from put is rethrown unchanged through sneakyThrow, so this method,
         // unlike notDeletedQuery, does not declare it.
         throw sneakyThrow(thrown);
      }
   }

   public static final List parseBooks(JSONObject json) {
      JSONArray content = json.optJSONArray("content");
      // Unlike series(), this keeps books with a blank id; only entries that are not objects are
      // dropped.
      if (content == null) {
         return CollectionsKt.emptyList();
      } else {
         IntRange range = RangesKt.until(0, content.length());
         ArrayList list = new ArrayList();
         IntIterator iterator = range.iterator();

         while(iterator.hasNext()) {
            JSONObject item = content.optJSONObject(iterator.nextInt());
            KomgaBook book;
            if (item != null) {
               JSONObject metadata = item.optJSONObject("metadata");
               if (metadata == null) {
                  metadata = new JSONObject();
               }

               JSONObject media = item.optJSONObject("media");
               if (media == null) {
                  media = new JSONObject();
               }

               JSONObject readProgress = item.optJSONObject("readProgress");
               String id = item.optString("id");
               String title = metadata.optString("title");
               // When StringsKt.isBlank accepts the metadata title, the item's name is used instead.
               if (StringsKt.isBlank(title)) {
                  title = item.optString("name");
               }

               // numberSort falls back to the item's number and then to 0.0; for example, an item
               // {"number":3} without metadata sorts as 3.0.
               double numberSort = metadata.optDouble("numberSort", item.optDouble("number", 0.0));
               int pagesCount = media.optInt("pagesCount", 0);
               long sizeBytes = item.optLong("sizeBytes", 0L);
               // mediaProfile is DIVINA when media or its mediaProfile key is missing.
               String mediaProfile = media.optString("mediaProfile", "DIVINA");
               String lastModified = item.optString("lastModified");
               int page;
               // Without readProgress a book counts as unread: page 0, completed false.
               if (readProgress != null) {
                  page = readProgress.optInt("page", 0);
               } else {
                  page = 0;
               }

               boolean completed;
               if (readProgress != null) {
                  completed = readProgress.optBoolean("completed", false);
               } else {
                  completed = false;
               }

               String mediaType = media.optString("mediaType");
               book = new KomgaBook(id, title, numberSort, pagesCount, sizeBytes, mediaProfile, lastModified, page, completed, mediaType);
            } else {
               book = null;
            }

            if (book != null) {
               list.add(book);
            }
         }

         return list;
      }
   }

   /**
    * A null array gives CollectionsKt.emptyList(). Entries accepted by StringsKt.isBlank are left out.
    */
   public static final List parseStrings(JSONArray array) {
      if (array == null) {
         return CollectionsKt.emptyList();
      } else {
         IntRange range = RangesKt.until(0, array.length());
         ArrayList list = new ArrayList();
         IntIterator iterator = range.iterator();

         while(iterator.hasNext()) {
            String value = array.optString(iterator.nextInt());
            if (StringsKt.isBlank(value)) {
               value = null;
            }

            if (value != null) {
               list.add(value);
            }
         }

         return list;
      }
   }

   // rethrows a checked exception without declaring it
   /** The role names of a Komga user (ApiClient.fetchCurrentUser): the strings of [array]. */
   @SuppressWarnings("unchecked")
   public static final List<String> parseRoles(JSONArray array) {
      return parseStrings(array);
   }

   /** ApiClient's name for {@link #parsePage}: one page of series. */
   public static final BangumiPage parseSeriesPage(JSONObject json) {
      // Goes through the shared instance because parsePage is an instance method.
      return instance.parsePage(json);
   }

   /** The condition of the series list (ApiClient.fetchSeriesPage): series not deleted. */
   public static final String seriesListQuery() throws JSONException {
      return notDeletedQuery();
   }

   /**
    * The cast to T is erased, so the original Throwable is thrown unchanged. The RuntimeException
    * return type only lets callers write throw sneakyThrow(...).
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
