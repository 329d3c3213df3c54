/*
 * Stores favourite recipes in one SQLite table through SQLiteOpenHelper and turns rows into Pojo
 * objects and back. AddtoFavorite inserts a row, getAllData and getFavRow read rows by column
 * position, and RemoveFav deletes by recipe id; each of these gets its own database through
 * getWritableDatabase. The nested DatabaseManager enum is a separate singleton that holds one open
 * database between init and closeDatabase, tracked by a flag.
 */
package com.example.favorite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHandler extends SQLiteOpenHelper {


    /**
     * Raising this value makes SQLiteOpenHelper call onUpgrade on existing databases, which drops
     * and recreates the table, so stored favourites are lost.
     */
    private static final int DATABASE_VERSION = 1;


    private static final String DATABASE_NAME = "AddtoFav";


    private static final String TABLE_NAME = "Favorite";


    private static final String KEY_ID = "id";

    // Column 2 name
    private static final String RECIPE_DESCRIPTION_RECIPE_NAME = "imagename";

    private static final String RECIPE_DESCRIPTION_RECIPE_IMAGE = "imagerecipe";

    private static final String RECIPELIST_ID = "recipeid";

    private static final String RECIPENAME = "recipename";


    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The column order here fixes the indexes 0 to 4 that both read methods use with SELECT *,
        // so a new column must go last or those indexes must change. id is an INTEGER PRIMARY KEY,
        // which SQLite fills with the row id when an insert leaves it out, as AddtoFavorite does.
        String CREATE_TABLE_FAVOURITE = "CREATE TABLE " + TABLE_NAME + "(" + KEY_ID
                + " INTEGER PRIMARY KEY," + RECIPE_DESCRIPTION_RECIPE_NAME + " TEXT,"
                + RECIPE_DESCRIPTION_RECIPE_IMAGE + " TEXT,"
                + RECIPELIST_ID + " TEXT,"
                + RECIPENAME + " TEXT" +

                ")";
        db.execSQL(CREATE_TABLE_FAVOURITE);
    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);

        // Create tables again
        onCreate(db);
    }

    /**
     * Nothing checks for an existing row with the same recipeid, so adding one recipe twice stores
     * two rows; getFavRow then returns both and RemoveFav deletes both.
     */
    public void AddtoFavorite(Pojo pojo) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(RECIPE_DESCRIPTION_RECIPE_NAME, pojo.getRecipeDisName());
        values.put(RECIPE_DESCRIPTION_RECIPE_IMAGE, pojo.getRecipeImage());
        values.put(RECIPELIST_ID, pojo.getRecipelistId());
        values.put(RECIPENAME, pojo.getRecipename());

        // Inserting Row
        db.insert(TABLE_NAME, null, values);
        db.close(); // Closing database connection
    }

    /**
     * Returns an empty list when the table has no rows.
     */
    public List<Pojo> getAllData() {
        List<Pojo> pojoitems = new ArrayList<Pojo>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_NAME;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Pojo datapojo = new Pojo();

                // Column 0 is the integer id, read as text and parsed back to int.
                datapojo.setId(Integer.parseInt(cursor.getString(0)));
                datapojo.setRecipeDisName(cursor.getString(1));
                datapojo.setRecipeImage(cursor.getString(2));
                datapojo.setRecipelistId(cursor.getString(3));
                datapojo.setRecipename(cursor.getString(4));

                pojoitems.add(datapojo);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return pojoitems;
    }

    public List<Pojo> getFavRow(String recipeid) {
        List<Pojo> pojoitems = new ArrayList<Pojo>();
        // a null id matches no row
        if (recipeid == null) {
            return pojoitems;
        }
        // The id is bound as a ? argument rather than placed in the SQL text.
        String selectQuery = "SELECT  * FROM " + TABLE_NAME + " WHERE " + RECIPELIST_ID + "=?";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{recipeid});

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Pojo datapojo = new Pojo();

                datapojo.setId(Integer.parseInt(cursor.getString(0)));
                datapojo.setRecipeDisName(cursor.getString(1));
                datapojo.setRecipeImage(cursor.getString(2));
                datapojo.setRecipelistId(cursor.getString(3));
                datapojo.setRecipename(cursor.getString(4));

                pojoitems.add(datapojo);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return pojoitems;
    }

    public void RemoveFav(Pojo pojo) {


        SQLiteDatabase db = this.getWritableDatabase();
        // Deletion matches on the recipeid column, not the primary key, so every row with that
        // recipe id is removed.
        db.delete(TABLE_NAME, RECIPELIST_ID + " = ?",
                new String[]{String.valueOf(pojo.getRecipelistId())});
        Log.e("its Time to delete", String.valueOf(pojo.getRecipelistId()));
        db.close();
    }

    public enum DatabaseManager {
        INSTANCE;
        DatabaseHandler dbHelper;
        private SQLiteDatabase db;
        private boolean isDbClosed = true;


        /**
         * Each call creates a new DatabaseHandler, but the database is opened only while the flag
         * says closed, so a second init with no closeDatabase in between keeps the handle from the
         * first.
         */
        public void init(Context ctx) {

            dbHelper = new DatabaseHandler(ctx);
            if (isDbClosed) {
                isDbClosed = false;
                db = dbHelper.getWritableDatabase();
            }

        }

        public boolean isDatabaseClosed() {
            return isDbClosed;
        }

        /**
         * After the first close, the flag makes later calls do nothing until init opens the
         * database again.
         */
        public void closeDatabase() {

            if (!isDbClosed && db != null) {
                isDbClosed = true;
                db.close();
                dbHelper.close();
            }

        }

    }
}
