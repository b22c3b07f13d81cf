/*
 * Keeps one SQLite database of two tables behind a private SQLiteOpenHelper. open must run before
 * insert, insert_purchased or CheckItemExist, because those use the db field it fills. close
 * releases the helper's connection, and open can be called again afterwards. Every column is TEXT,
 * so counts and prices are stored as strings.
 */
package com.quareto.a98diha.DB;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's SQLite database: the posts the user liked (tbl_like) and the links bought with coins
 * (tbl_purchased).
 */
public class DBManager {
    private static final String DB_NAME = "98diha.db";
    /**
     * onCreate below runs only when the database file does not exist yet. A change to the tables
     * reaches existing installs only if this number rises and onUpgrade, now empty, alters them.
     */
    private static final int DB_VERSION = 1;
    private final DBHelper helper;
    private SQLiteDatabase db;

    public DBManager(Context context) {
        helper = new DBHelper(context);
    }

    public DBManager open() {
        db = helper.getWritableDatabase();
        return this;
    }

    public void close() {
        helper.close();
    }

    public void insert(String id, String title, String link, String filename, String path, String like) {
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("title", title);
        values.put("link", link);
        values.put("filename", filename);
        values.put("path", path);
        values.put("likes", like);
        // There is no key or unique column, so inserting the same id twice adds a second row.
        db.insert("tbl_like", null, values);
    }

    public void insert_purchased(String price, String link) {
        ContentValues values = new ContentValues();
        values.put("price", price);
        values.put("link_purchased", link);
        db.insert("tbl_purchased", null, values);
    }

    /**
     * Whether a row of table has value in column. The names come from the code, the value is bound
     * as a parameter.
     */
    public Boolean CheckItemExist(String table, String column, String value) {
        try (Cursor cursor = db.rawQuery("SELECT 1 FROM " + table + " WHERE " + column + " = ? LIMIT 1",
                new String[]{value})) {
            // LIMIT 1 stops at the first match. moveToFirst is true exactly when a row came back,
            // and the try block closes the cursor either way.
            return cursor.moveToFirst();
        }
    }

    private static class DBHelper extends SQLiteOpenHelper {

        DBHelper(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE tbl_like (id TEXT, title TEXT, link TEXT, filename TEXT, path TEXT, likes TEXT)");
            db.execSQL("CREATE TABLE tbl_purchased (price TEXT, link_purchased TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
