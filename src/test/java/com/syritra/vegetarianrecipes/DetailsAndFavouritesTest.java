/*
 * Robolectric tests of the recipe details screen and the favourites list, run against a recipe
 * server started before each test. A DatabaseHandler on the test application checks what the heart
 * saves. They cover the heart adding and removing a favourite and its icon, the share intent,
 * leaving the screen by the back image and the up arrow, and the favourites screen opened from the
 * main menu. The details helper is shared with BrowsingTest.
 */
package com.syritra.vegetarianrecipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockActivity;
import com.example.favorite.DatabaseHandler;
import com.example.favorite.Pojo;
import com.example.util.Constant;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;

import recipeserver.Host;
import recipeserver.RecipeServer;

@RunWith(RobolectricTestRunner.class)
public class DetailsAndFavouritesTest {

	RecipeServer server;
	DatabaseHandler db;

	@Before
	public void startServer() throws Exception {
		server = Host.start();
		db = new DatabaseHandler(RuntimeEnvironment.getApplication());
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Opens the details of the recipe and waits for its download. */
	static Activity details(String recipeId) throws Exception {
		// The details screen reads the recipe id from Constant, so it must be set before
		// buildActivity.
		Constant.RECIPELIST_ID = recipeId;
		Activity details = Robolectric.buildActivity(Recipe_Details_Activity.class).setup().get();
		TextView title = (TextView) details.findViewById(R.id.recipe_title);
		// A non-empty title marks the download as shown. The test fails if it never appears.
		assertTrue(Host.await(() -> title.getText().length() > 0));
		return details;
	}

	static int heart(Activity details) {
		ImageView heart = (ImageView) details.findViewById(R.id.img_recipefavo);
		// Robolectric records which resource the heart's drawable was created from, which tells
		// fav apart from fav_hover.
		return shadowOf(heart.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void heartAddsAndRemovesTheRecipe() throws Exception {
		Activity details = details("102");
		// A recipe that is not saved shows fav.
		assertEquals(R.drawable.fav, heart(details));
		details.findViewById(R.id.img_recipefavo).performClick();
		// One click stores exactly one row under 102, named from the downloaded title.
		assertEquals(1, db.getFavRow("102").size());
		assertEquals("Pasta Broth", db.getFavRow("102").get(0).getRecipeDisName());
		assertEquals(R.drawable.fav_hover, heart(details));
		// A freshly opened screen for the same recipe also shows fav_hover, so the heart's state
		// comes from the database, not from the old screen.
		assertEquals(R.drawable.fav_hover, heart(details("102")));

		// A second click deletes the row and brings back fav.
		details.findViewById(R.id.img_recipefavo).performClick();
		assertEquals(0, db.getFavRow("102").size());
		assertEquals(R.drawable.fav, heart(details));
	}

	@Test
	public void shareSendsTheRecipeShown() throws Exception {
		Activity details = details("101");
		details.findViewById(R.id.img_share).performClick();
		Intent sent = shadowOf(details).getNextStartedActivity();
		// The action is checked directly, so the share intent is a plain ACTION_SEND and not
		// wrapped in a chooser.
		assertEquals(Intent.ACTION_SEND, sent.getAction());
		assertEquals("text/plain", sent.getType());
		String text = sent.getStringExtra(Intent.EXTRA_TEXT);
		// The shared text must contain the title, time, ingredients and directions of recipe 101.
		for (String shown : new String[] {"Paneer Clear Soup", "25 min",
				"Paneer, vegetable stock, spring onion, pepper",
				"Simmer the stock, add the diced paneer and onion for five minutes, season with pepper."}) {
			assertTrue(text, text.contains(shown));
		}
	}

	@Test
	public void backImageAndUpArrowLeaveTheScreen() throws Exception {
		Activity details = details("101");
		details.findViewById(R.id.img_back).performClick();
		// The back image finishes the screen instead of starting another.
		assertTrue(details.isFinishing());

		Constant.CATEGOTY_NAME = Constant.SUBCATEGORY_TITLE = "";
		for (Class<? extends SherlockActivity> screen : Arrays.asList(Sub_Category_Activity.class,
				SubList_Activity.class)) {
			SherlockActivity activity = Robolectric.buildActivity(screen).setup().get();
			// Simulates the up arrow by passing android.R.id.home straight to
			// onOptionsItemSelected.
			activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
			assertTrue(screen.getSimpleName(), activity.isFinishing());
		}
	}

	@Test
	public void favouritesScreenFromTheMenuListsTheSavedRecipesAndOpensThem() throws Exception {
		// Saved before MainActivity opens, so the favourites screen finds it on its first load.
		db.AddtoFavorite(new Pojo("Dal Shorba", "dal_shorba.png", "103", "recipe_name"));
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		RoboMenu menu = new RoboMenu(main);
		main.onCreateOptionsMenu(menu);
		// Selects the favourite item as a tap would. The intent it starts is then used to build
		// the favourites screen.
		main.onOptionsItemSelected(menu.findItem(R.id.favourite));
		Intent opened = shadowOf(main).getNextStartedActivity();

		ActivityController<Favourite_Activity> favourites =
				Robolectric.buildActivity(Favourite_Activity.class, opened).setup();
		GridView grid = (GridView) favourites.get().findViewById(R.id.sub_category_grid);
		assertEquals(Arrays.asList("Dal Shorba"), Host.shown(grid, R.id.text_sub_imgtitle_fav));

		db.AddtoFavorite(new Pojo("Palak Paneer", "palak_paneer.png", "201", "recipe_name"));
		// Pausing and resuming runs onResume again, which reloads the list, so Palak Paneer now
		// follows Dal Shorba.
		favourites.pause().resume();
		assertEquals(Arrays.asList("Dal Shorba", "Palak Paneer"),
				Host.shown(grid, R.id.text_sub_imgtitle_fav));
		// Cell 1 is Palak Paneer, so the tap stores 201 and opens the details screen.
		assertEquals(Recipe_Details_Activity.class.getName(), BrowsingTest.tap(grid, 1));
		assertEquals("201", Constant.RECIPELIST_ID);
	}
}
