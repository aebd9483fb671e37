/*
 * Declares the reader's database: eight abstract accessors each return one data-access object, and
 * a subclass supplies them. A static Base64Codec built with code 3 does the opening behind
 * getInstance, and a volatile static field holds a shared instance. Twenty-five Migration
 * constants each step the schema up by exactly one version, covering versions 2 to 27.
 */
package com.brabenia.reader.database;

import unnamed.BookDao;
import unnamed.BookmarkDao;
import unnamed.BookmarkRepository;
import unnamed.Base64Codec;
import unnamed.DispatcherHolder;
import unnamed.HistoryDao;
import unnamed.LayerPair;
import unnamed.Migration;
import unnamed.PointerStateHolder;
import unnamed.RepoDao;
import unnamed.ShareScanner;

/**
 * AppDatabase_Impl implements each of the eight accessors by fetching a lazily held object and
 * casting it to the declared return type.
 */
public abstract class AppDatabase extends DispatcherHolder {
    public abstract BookDao bookDao();
    public abstract PointerStateHolder onlineSourceDao();
    public abstract BookmarkRepository chapterDao();
    public abstract HistoryDao historyDao();
    public abstract BookmarkDao bookmarkDao();
    public abstract LayerPair shelfDao();
    public abstract ShareScanner opdsDao();
    public abstract RepoDao repoDao();

    /**
     * getInstance passes its Context straight to this object and returns what it gives back, so
     * every caller of getInstance goes through this one shared value.
     */
    public static final Base64Codec baseMigration = new Base64Codec((byte) 3);

    /** The database opener as Kotlin callers name it (the companion's getInstance). */
    public static AppDatabase getInstance(android.content.Context context) {
        return baseMigration.getInstance(context);
    }
    /**
     * Each step carries a distinct byte code: 0 to 16 cover 10 to 11 through 26 to 27, and 17 to
     * 24 cover 2 to 3 through 9 to 10, so this first one, 7 to 8, has 22.
     */
    public static final Migration MIGRATION_7_8 = new Migration(7, 8, (byte) 22);
    public static final Migration MIGRATION_8_9 = new Migration(8, 9, (byte) 23);
    public static final Migration MIGRATION_9_10 = new Migration(9, 10, (byte) 24);
    public static final Migration MIGRATION_10_11 = new Migration(10, 11, (byte) 0);
    public static final Migration MIGRATION_11_12 = new Migration(11, 12, (byte) 1);
    public static final Migration MIGRATION_12_13 = new Migration(12, 13, (byte) 2);
    public static final Migration MIGRATION_13_14 = new Migration(13, 14, (byte) 3);
    public static final Migration MIGRATION_14_15 = new Migration(14, 15, (byte) 4);
    public static final Migration MIGRATION_15_16 = new Migration(15, 16, (byte) 5);
    public static final Migration MIGRATION_16_17 = new Migration(16, 17, (byte) 6);
    public static final Migration MIGRATION_17_18 = new Migration(17, 18, (byte) 7);
    public static final Migration MIGRATION_18_19 = new Migration(18, 19, (byte) 8);
    public static final Migration MIGRATION_19_20 = new Migration(19, 20, (byte) 9);
    public static final Migration MIGRATION_20_21 = new Migration(20, 21, (byte) 10);
    public static final Migration MIGRATION_21_22 = new Migration(21, 22, (byte) 11);
    public static final Migration MIGRATION_22_23 = new Migration(22, 23, (byte) 12);
    public static final Migration MIGRATION_23_24 = new Migration(23, 24, (byte) 13);
    public static final Migration MIGRATION_24_25 = new Migration(24, 25, (byte) 14);
    public static final Migration MIGRATION_25_26 = new Migration(25, 26, (byte) 15);
    public static final Migration MIGRATION_26_27 = new Migration(26, 27, (byte) 16);
    /**
     * The earliest steps are declared after the later ones; the from and to numbers each constant
     * carries, not declaration order, give its place in the chain.
     */
    public static final Migration MIGRATION_6_7 = new Migration(6, 7, (byte) 21);
    public static final Migration MIGRATION_5_6 = new Migration(5, 6, (byte) 20);
    public static final Migration MIGRATION_4_5 = new Migration(4, 5, (byte) 19);
    public static final Migration MIGRATION_3_4 = new Migration(3, 4, (byte) 18);
    public static final Migration MIGRATION_2_3 = new Migration(2, 3, (byte) 17);

    /**
     * Volatile, so an assignment made on one thread is seen by reads on any other thread without
     * taking a lock.
     */
    public static volatile AppDatabase instance;
}
