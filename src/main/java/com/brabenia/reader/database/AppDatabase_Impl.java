/*
 * Implements AppDatabase by pairing each of its eight accessors with a CacheRegistryKey that wraps
 * a LazyInitializer given this database and a code from 0 to 7; an accessor calls getValue on its
 * key and casts the result. The constructor only builds the keys, and each object is fetched
 * through getValue when its accessor is called. The other overrides describe the schema: no
 * automatic migrations, twelve tracked table names with no shadow tables or views, an
 * AppDatabaseOpenCallback as the open helper, and nine class references each mapped to an empty
 * list.
 */
package com.brabenia.reader.database;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import unnamed.AppDatabaseOpenCallback;
import unnamed.BookDao;
import unnamed.BookmarkDao;
import unnamed.BookmarkRepository;
import unnamed.CacheRegistryKey;
import unnamed.ClassUtil;
import kotlin.collections.EmptyList;
import unnamed.HistoryDao;
import unnamed.LayerPair;
import unnamed.LazyInitializer;
import unnamed.LockedMap;
import unnamed.PointerStateHolder;
import unnamed.ReaderSchemaDelegate;
import unnamed.PageMetadataDao;
import unnamed.RepoDao;
import unnamed.ShareScanner;

/**
 * Each key field is final and set once in the constructor, so an accessor always reads the same
 * key for the object's lifetime.
 */
public final class AppDatabase_Impl extends AppDatabase {
    public final CacheRegistryKey bookDaoLazy;
    public final CacheRegistryKey repoDaoLazy;
    public final CacheRegistryKey bookmarkDaoLazy;
    public final CacheRegistryKey chapterDaoLazy;
    public final CacheRegistryKey opdsDaoLazy;
    public final CacheRegistryKey onlineSourceDaoLazy;
    public final CacheRegistryKey shelfDaoLazy;
    public final CacheRegistryKey historyDaoLazy;

    public AppDatabase_Impl() {
        // Codes map to fields in this order: 0 book, 1 repo, 2 bookmark, 3 chapter, 4 opds, 5
        // online source, 6 shelf, 7 history, with 8 going to the key that is not stored; an
        // accessor's cast expects whatever its field's code yields.
        LazyInitializer bookDaoFactory = new LazyInitializer(this, (byte) 0);
        this.bookDaoLazy = new CacheRegistryKey(bookDaoFactory);
        // Created but not kept; no accessor reads it.
        LazyInitializer producer = new LazyInitializer(this, (byte) 8);
        new CacheRegistryKey(producer);
        LazyInitializer repoDaoFactory = new LazyInitializer(this, (byte) 1);
        this.repoDaoLazy = new CacheRegistryKey(repoDaoFactory);
        LazyInitializer bookmarkDaoFactory = new LazyInitializer(this, (byte) 2);
        this.bookmarkDaoLazy = new CacheRegistryKey(bookmarkDaoFactory);
        LazyInitializer chapterDaoFactory = new LazyInitializer(this, (byte) 3);
        this.chapterDaoLazy = new CacheRegistryKey(chapterDaoFactory);
        LazyInitializer opdsDaoFactory = new LazyInitializer(this, (byte) 4);
        this.opdsDaoLazy = new CacheRegistryKey(opdsDaoFactory);
        LazyInitializer onlineSourceDaoFactory = new LazyInitializer(this, (byte) 5);
        this.onlineSourceDaoLazy = new CacheRegistryKey(onlineSourceDaoFactory);
        LazyInitializer shelfDaoFactory = new LazyInitializer(this, (byte) 6);
        this.shelfDaoLazy = new CacheRegistryKey(shelfDaoFactory);
        LazyInitializer historyDaoFactory = new LazyInitializer(this, (byte) 7);
        this.historyDaoLazy = new CacheRegistryKey(historyDaoFactory);
    }

    /**
     * Returns a new empty list on each call and never reads the spec map it is given.
     */
    @Override
    public final List getAutoMigrations(LinkedHashMap autoMigrationSpecs) {
        return new ArrayList();
    }

    @Override
    public final LockedMap createInvalidationTracker() {
        // Both maps are created empty and passed as is, so only the twelve plain table names that
        // follow are registered.
        LinkedHashMap shadowTablesMap = new LinkedHashMap();
        LinkedHashMap viewTables = new LinkedHashMap();
        // The names are plain strings, so each must match its table's name exactly; shelf_books
        // and the online and opds tables are listed alongside their parent tables.
        return new LockedMap(this, shadowTablesMap, viewTables, 
                "books", 
                "page_metadata", 
                "chapters", 
                "repos", 
                "bookmarks", 
                "shelves", 
                "shelf_books", 
                "online_sources", 
                "online_favorites", 
                "online_history", 
                "opds_publications", 
                "opds_sync_state");
    }

    @Override
    public final ReaderSchemaDelegate createOpenHelper() {
        // Builds a new AppDatabaseOpenCallback on each call, handing it this database.
        return new AppDatabaseOpenCallback(this);
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        // A new empty set, consistent with the empty automatic-migration list returned above.
        return new LinkedHashSet();
    }

    @Override
    public final LinkedHashMap getTypeConverters() {
        // Nine keys in insertion order: the eight accessor return types plus PageMetadataDao,
        // which no accessor here returns; each maps to the shared EmptyList.INSTANCE, so no
        // converter is listed for any of them.
        LinkedHashMap typeConverters = new LinkedHashMap();
        typeConverters.put(ClassUtil.classReference(BookDao.class), EmptyList.INSTANCE);
        typeConverters.put(ClassUtil.classReference(PageMetadataDao.class), EmptyList.INSTANCE);
        typeConverters.put(ClassUtil.classReference(RepoDao.class), EmptyList.INSTANCE);
        typeConverters.put(ClassUtil.classReference(BookmarkDao.class), EmptyList.INSTANCE);
        typeConverters.put(ClassUtil.classReference(BookmarkRepository.class), EmptyList.INSTANCE);
        typeConverters.put(ClassUtil.classReference(ShareScanner.class), EmptyList.INSTANCE);
        typeConverters.put(ClassUtil.classReference(PointerStateHolder.class), EmptyList.INSTANCE);
        typeConverters.put(ClassUtil.classReference(LayerPair.class), EmptyList.INSTANCE);
        typeConverters.put(ClassUtil.classReference(HistoryDao.class), EmptyList.INSTANCE);
        return typeConverters;
    }

    @Override
    public final BookDao bookDao() {
        // The cast relies on the code-0 factory producing a BookDao; any other type surfaces as a
        // ClassCastException here, and the other seven accessors work the same way with their own
        // codes.
        return (BookDao) bookDaoLazy.getValue();
    }

    @Override
    public final BookmarkRepository chapterDao() {
        return (BookmarkRepository) chapterDaoLazy.getValue();
    }

    @Override
    public final RepoDao repoDao() {
        return (RepoDao) repoDaoLazy.getValue();
    }

    @Override
    public final LayerPair shelfDao() {
        return (LayerPair) shelfDaoLazy.getValue();
    }

    @Override
    public final PointerStateHolder onlineSourceDao() {
        return (PointerStateHolder) onlineSourceDaoLazy.getValue();
    }

    @Override
    public final HistoryDao historyDao() {
        return (HistoryDao) historyDaoLazy.getValue();
    }

    @Override
    public final BookmarkDao bookmarkDao() {
        return (BookmarkDao) bookmarkDaoLazy.getValue();
    }

    @Override
    public final ShareScanner opdsDao() {
        return (ShareScanner) opdsDaoLazy.getValue();
    }
}
