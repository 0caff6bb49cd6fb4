package com.melrovo.storage;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * Stand-in for the device's settings service (another app's content provider, authority
 * com.melrovo.storage): one SQLite row per key with a column per value type, as DataAccess writes
 * them. An insert replaces the key's row and answers with the same URI; inserts and deletes notify
 * content://com.melrovo.storage/KEY. The host registers it before the app starts.
 */
public class SettingsProvider extends ContentProvider {
    public static final String AUTHORITY = "com.melrovo.storage";
    private static final String TABLE = "settings";
    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        helper = new SQLiteOpenHelper(getContext(), "device_settings.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE + " (PRIMARY_KEY TEXT PRIMARY KEY, Object TEXT, "
                        + "String TEXT, Integer INTEGER, Boolean INTEGER, Float REAL, IsRestore INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return helper.getReadableDatabase().query(TABLE, projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long row = helper.getWritableDatabase().replace(TABLE, null, values);
        if (row < 0) {
            return null;
        }
        getContext().getContentResolver().notifyChange(uri, null);
        return uri;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = helper.getWritableDatabase().delete(TABLE, selection, selectionArgs);
        if (count > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
