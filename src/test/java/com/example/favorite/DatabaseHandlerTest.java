/*
 * Robolectric tests of DatabaseHandler. One checks that duplicate favourites are all stored, all
 * found and all removed by recipe list id. The other uses reflection to check that
 * DatabaseManager.init reuses one open database and that a second close is harmless.
 */
package com.example.favorite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHandlerTest {

	Context context = RuntimeEnvironment.getApplication();

	@Test
	public void duplicatesAreStoredAndRemovedTogether() {
		DatabaseHandler db = new DatabaseHandler(context);
		db.AddtoFavorite(new Pojo("Dal Shorba", "dal_shorba.png", "103", "recipe_name"));
		// The same recipe is added twice, and both rows are kept, so getFavRow("103") returns 2.
		db.AddtoFavorite(new Pojo("Dal Shorba", "dal_shorba.png", "103", "recipe_name"));
		db.AddtoFavorite(new Pojo("Pasta Broth", "pasta_broth.png", "102", "recipe_name"));
		assertEquals(2, db.getFavRow("103").size());
		// A null id matches no row.
		assertEquals(0, db.getFavRow(null).size());

		// Removes both 103 rows, leaving only the 102 row, so getAllData returns 1.
		db.RemoveFav(new Pojo("103"));
		assertEquals(0, db.getFavRow("103").size());
		assertEquals(1, db.getAllData().size());
	}

	@Test
	public void databaseManagerOpensOnceAndClosesOnce() throws Exception {
		DatabaseHandler.DatabaseManager manager = DatabaseHandler.DatabaseManager.INSTANCE;
		// db is private, so it is read through reflection to compare the instances.
		Field db = DatabaseHandler.DatabaseManager.class.getDeclaredField("db");
		db.setAccessible(true);
		manager.init(context);
		SQLiteDatabase opened = (SQLiteDatabase) db.get(manager);
		// A second init must not reopen: the field still holds the same object.
		manager.init(context);
		assertSame(opened, db.get(manager));
		assertFalse(manager.isDatabaseClosed());

		manager.closeDatabase();
		// A second close must not throw, and the handle from the first init ends up closed.
		manager.closeDatabase();
		assertFalse(opened.isOpen());
		assertTrue(manager.isDatabaseClosed());
	}
}
