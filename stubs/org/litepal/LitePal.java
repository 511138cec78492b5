/*
 * Stand-in for LitePal (org.litepal, not served by any registry): a small ORM over Android's
 * SQLite with only the members the app calls. initialize() opens the store "litepal.db"; no
 * assets/litepal.xml is needed: each model's table is made from its fields on first use
 * (see LitePalSupport).
 */
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.litepal.crud.LitePalSupport;

import java.util.List;

public final class LitePal {
    static final String DATABASE_NAME = "litepal.db";

    private static SQLiteOpenHelper helper;

    private LitePal() {
    }

    public static synchronized void initialize(Context context) {
        Context app = context.getApplicationContext();
        helper = new SQLiteOpenHelper(app != null ? app : context, DATABASE_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // Tables are created per model class when it is first saved.
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /** Every stored row of the model class, oldest first (an empty list before the first save). */
    public static <T extends LitePalSupport> List<T> findAll(Class<T> modelClass) {
        return LitePalSupport.findAll(modelClass);
    }

    /** The open store; the model classes in org.litepal.crud write through it. */
    public static synchronized SQLiteDatabase getDatabase() {
        if (helper == null) {
            throw new IllegalStateException("LitePal.initialize(context) has not been called");
        }
        return helper.getWritableDatabase();
    }
}
