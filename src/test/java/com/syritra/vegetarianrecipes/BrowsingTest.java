/*
 * Robolectric tests that walk the browsing screens against a RecipeServer from Host.start, started
 * before each test and stopped after. They cover the category grid, the sub category and recipe
 * grids with their searches, the details screen, and the error alerts of each downloading screen.
 * Static helpers open a screen and wait for its grid, read the names a grid shows, type into the
 * action bar's search view, and tap a cell. Screens pass choices through Constant, so the tests
 * set those statics before opening a screen and read them after a tap.
 */
package com.syritra.vegetarianrecipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.widget.SearchView;
import com.example.util.Constant;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

import recipeserver.Host;
import recipeserver.RecipeServer;

@RunWith(RobolectricTestRunner.class)
public class BrowsingTest {

	RecipeServer server;

	@Before
	public void startServer() throws Exception {
		server = Host.start();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Opens the screen and waits until its grid has the download. */
	static GridView loaded(Class<? extends Activity> screen) throws Exception {
		// setup runs the activity through create, start and resume, so the screen's download is
		// already under way when the wait begins.
		GridView grid = (GridView) Robolectric.buildActivity(screen).setup().get()
				.findViewById(R.id.sub_category_grid);
		// MainActivity sets the adapter only after parsing, so a non-null adapter means the grid
		// holds the download. The test fails if Host.await returns false.
		assertTrue(Host.await(() -> grid.getAdapter() != null));
		return grid;
	}

	static List<String> names(GridView grid) {
		// The category grid uses a different title view id from the other grids. The id is chosen
		// by the activity that owns the grid.
		return Host.shown(grid, grid.getContext() instanceof MainActivity
				? R.id.text_cate_imgtitle : R.id.text_subcate_imgtitle);
	}

	static void search(GridView grid, String query) {
		SherlockActivity activity = (SherlockActivity) grid.getContext();
		RoboMenu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		// The search item's action view is a wrapper, and its first child is the SearchView that
		// takes the query.
		ViewGroup wrapper = (ViewGroup) menu.findItem(R.id.search).getActionView();
		((SearchView) wrapper.getChildAt(0)).setQuery(query, false);
	}

	/** Taps the cell and returns the screen that it opens. */
	static String tap(GridView grid, int position) {
		// A null view still reaches the grid's OnItemClickListener, with the position passed as
		// both position and id.
		grid.performItemClick(null, position, position);
		// Reads the intent that the tap started instead of running the next screen.
		return shadowOf((Activity) grid.getContext()).getNextStartedActivity().getComponent()
				.getClassName();
	}

	@Test
	public void categoryGridShowsTheCategoriesAndOpensTheTappedOne() throws Exception {
		GridView grid = loaded(MainActivity.class);
		assertEquals(Arrays.asList("Soups", "Curries", "Desserts"), names(grid));
		// Cell 1 is Curries, whose id in the served data is 2.
		assertEquals(Sub_Category_Activity.class.getName(), tap(grid, 1));
		assertEquals("2", Constant.CATEGORY_ID);
		assertEquals("Curries", Constant.CATEGOTY_NAME);
	}

	@Test
	public void subCategoryGridShowsTheCategorysSubCategoriesAndSearchesThem() throws Exception {
		// The sub category screen reads the chosen category from Constant, so it is set before the
		// screen opens.
		Constant.CATEGORY_ID = "1";
		Constant.CATEGOTY_NAME = "Soups";
		GridView grid = loaded(Sub_Category_Activity.class);
		assertEquals(Arrays.asList("Clear Soups", "Cream Soups", "Lentil Soups"), names(grid));
		assertEquals(SubList_Activity.class.getName(), tap(grid, 2));
		assertEquals("13", Constant.SUBCATEGORY_ID);
		assertEquals("Lentil Soups", Constant.SUBCATEGORY_TITLE);

		// The search keeps names that start with the query, ignoring case. cR keeps Cream Soups
		// but not Clear Soups.
		search(grid, "cR");
		assertEquals(Arrays.asList("Cream Soups"), names(grid));
		// Position 0 of the filtered grid is Cream Soups, so the tap stores its id 12, not the id
		// of the first unfiltered cell.
		tap(grid, 0);
		assertEquals("12", Constant.SUBCATEGORY_ID);
		// Soups appears only inside these names, never at their start, so nothing is kept.
		search(grid, "Soups");
		assertEquals(Arrays.asList(), names(grid));
		// An empty query brings back all three cells.
		search(grid, "");
		assertEquals(3, names(grid).size());
	}

	@Test
	public void recipeGridShowsTheSubCategorysRecipesAndSearchesThem() throws Exception {
		Constant.SUBCATEGORY_ID = "11";
		Constant.SUBCATEGORY_TITLE = "Clear Soups";
		GridView grid = loaded(SubList_Activity.class);
		assertEquals(Arrays.asList("Paneer Clear Soup", "Pasta Broth", "Dal Shorba"), names(grid));

		// PA keeps Paneer Clear Soup and Pasta Broth. Cell 1 of the filtered grid is Pasta Broth,
		// id 102.
		search(grid, "PA");
		assertEquals(Arrays.asList("Paneer Clear Soup", "Pasta Broth"), names(grid));
		assertEquals(Recipe_Details_Activity.class.getName(), tap(grid, 1));
		assertEquals("102", Constant.RECIPELIST_ID);
		assertEquals("Pasta Broth", Constant.RECIPENAME);
		search(grid, "");
		assertEquals(3, names(grid).size());
	}

	@Test
	public void recipeDetailsShowTheTappedRecipe() throws Exception {
		// Reuses DetailsAndFavouritesTest's helper to open recipe 103 and wait for its title.
		Activity details = DetailsAndFavouritesTest.details("103");
		assertEquals("Dal Shorba", text(details, R.id.recipe_title));
		assertEquals("35 min", text(details, R.id.timer));
		assertEquals("Red lentils, cumin, garlic, lemon", text(details, R.id.ingredientList));
		assertEquals("Cook the lentils soft, blend, temper with cumin and garlic, add lemon.",
				text(details, R.id.directionList));
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void downloadingScreensReportNoConnectionAndAFailedAnswer() throws Exception {
		// The chained assignment gives both titles the empty string before the sub category and
		// recipe screens open.
		Constant.CATEGOTY_NAME = Constant.SUBCATEGORY_TITLE = "";
		List<Class<? extends Activity>> screens = Arrays.asList(MainActivity.class,
				Sub_Category_Activity.class, SubList_Activity.class, Recipe_Details_Activity.class);
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo online = connectivity.getActiveNetworkInfo();
		// With no active network info, isNetworkAvailable returns false, so each screen should
		// show the connection alert without calling the server. The saved value is put back
		// afterwards.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		for (Class<? extends Activity> screen : screens) {
			assertEquals(screen.getSimpleName(), "Internet Connection Error", errorOf(screen));
		}
		shadowOf(connectivity).setActiveNetworkInfo(online);
		// Back online, an id with no recipe behind it must still produce the server error on the
		// details screen.
		Constant.RECIPELIST_ID = "999";
		assertEquals("an empty recipe", "Server Connection Error", errorOf(Recipe_Details_Activity.class));
		// Once the server stops, every request fails and every screen should show the server error
		// title.
		server.stop();
		for (Class<? extends Activity> screen : screens) {
			assertEquals(screen.getSimpleName(), "Server Connection Error", errorOf(screen));
		}
	}

	static String errorOf(Class<? extends Activity> screen) throws Exception {
		Robolectric.buildActivity(screen).setup();
		Host.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		String title = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString();
		// The reset clears the latest dialog so that the next screen's check cannot pick up this
		// one.
		ShadowAlertDialog.reset();
		return title;
	}
}
