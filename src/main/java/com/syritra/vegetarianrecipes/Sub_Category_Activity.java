/*
 * Shows a grid of sub categories for the category whose id and name were left in Constant, with a
 * banner ad and a search box. onCreate sets up the ad, the action bar title and the grid, and
 * starts MyTask to download the list if the device is online. MyTask parses the JSON into
 * arrayOfSubCategory, copies every field into parallel arrays kept for searching, and then binds
 * the adapter. Typing in the search view rebuilds arrayOfSubCategory from those arrays. Tapping a
 * cell stores its id and name in Constant and opens SubList_Activity.
 */
package com.syritra.vegetarianrecipes;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.widget.SearchView;
import com.example.adapter.Sub_CategoryAdapter;
import com.example.item.Item_Sub_Category;
import com.example.util.AlertDialogManager;
import com.example.util.Constant;
import com.example.util.JsonUtils;
import com.example.util.TypefaceSpan;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Sub_Category_Activity extends SherlockActivity{

	GridView gridView;
	/**
	 * Rows the grid currently shows. Search clears and refills it, so after a search it holds only
	 * the matches, while the full set stays in the allArray fields.
	 */
	ArrayList<Item_Sub_Category> arrayOfSubCategory;
	Item_Sub_Category itemsub;
	Sub_CategoryAdapter subcategoryadpter;
	/**
	 * Parallel lists: index i in each one holds the id, name, category title and image URL of the
	 * same sub category.
	 */
	ArrayList<String> allListsubId,allListsubName,allListsubCat,allListsubImage;
	String[] allArraysubId,allArraysubName,allArraysubCat,allArraysubImage;
	AlertDialogManager alert = new AlertDialogManager();
	private AdView adView;
	private AdRequest adRequest;
	int textlength = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sub_category);
		
		//========== ADS INITIALIZE ============
		MobileAds.initialize(this, getResources().getString(R.string.id_ads_mobile));

		//======= ADS REQUEST ==========
		adRequest = new AdRequest.Builder()
				.tagForChildDirectedTreatment(true).build();

		//============ ADS BANNER ===========
		adView = (AdView) findViewById(R.id.adView);
		adView.loadAd(adRequest);
		
		
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setBackgroundDrawable(
				new ColorDrawable(Color.parseColor("#000000")));

		//===================SET TITLE FOR ACTIONBAR  ================== 
	    SpannableString s = new SpannableString(Constant.CATEGOTY_NAME);
	    s.setSpan(new TypefaceSpan(this, "akbar.ttf"), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	    //==================================================================================================
	    // Update the action bar title
	    getSupportActionBar().setTitle(s);

		gridView = (GridView)findViewById(R.id.sub_category_grid);
		arrayOfSubCategory = new ArrayList<Item_Sub_Category>();
		allListsubId = new ArrayList<String>();
		allListsubName = new ArrayList<String>();
		allListsubCat = new ArrayList<String>();
		allListsubImage = new ArrayList<String>();
		// The arrays start at length zero and serve as type hints for toArray, which returns a
		// new, larger array once the lists hold items.
		allArraysubId = new String[allListsubId.size()];
		allArraysubName = new String[allListsubName.size()];
		allArraysubCat = new String[allListsubCat.size()];
		allArraysubImage = new String[allListsubImage.size()];
		if (JsonUtils.isNetworkAvailable(Sub_Category_Activity.this)) {
			new MyTask().execute("http://api.example/vegetarian/api.php?get_sub_cat="+Constant.CATEGORY_ID);
		} else {
			showToast("No Network Connection!!!");
			alert.showAlertDialog(Sub_Category_Activity.this, "Internet Connection Error",
					"Please connect to working Internet connection", false);
		}
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// The position indexes the filtered list, so a tap after a search maps to the
				// matching item and not to the full set.
				itemsub = arrayOfSubCategory.get(position);
				
				// Both values are set before startActivity, so they hold the tapped item when
				// SubList_Activity is launched.
				Constant.SUBCATEGORY_ID = itemsub.getSubCategoryId();
				Constant.SUBCATEGORY_TITLE = itemsub.getSubCategoryName();
				
				Log.e("item", ""+Constant.SUBCATEGORY_ID);
				Log.e("items", ""+Constant.SUBCATEGORY_TITLE);
				
				Intent intent = new Intent(getApplicationContext(), SubList_Activity.class);
				startActivity(intent);
				
			}
		});
		
	}

	public void setAdapterToListview() {
		// A new adapter is built over the same list on every call, which is how both loading and
		// filtering refresh the grid.
		subcategoryadpter = new Sub_CategoryAdapter(Sub_Category_Activity.this,
				R.layout.sub_item, arrayOfSubCategory);
		gridView.setAdapter(subcategoryadpter);
	}

	public void showToast(String msg) {
		Toast.makeText(Sub_Category_Activity.this,msg, Toast.LENGTH_LONG).show();
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.menu_search, menu);

		final SearchView searchView = (SearchView) menu.findItem(R.id.search)
				.getActionView();
		final MenuItem searchMenuItem = menu.findItem(R.id.search);
		searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
			public void onFocusChange(View v, boolean hasFocus) {
				// When the search box loses focus, the action view collapses and the typed text is
				// cleared.
				if (!hasFocus) {
					searchMenuItem.collapseActionView();
					searchView.setQuery("", false);
				}
			}
		});

		searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

			@Override
			public boolean onQueryTextChange(String newText) {
				// Keep only sub categories whose name starts with the typed text
				textlength=newText.length();
				arrayOfSubCategory.clear();
				for (int i = 0; i < allArraysubName.length; i++) {
					// Names shorter than the typed text are skipped, which keeps subSequence
					// inside the string's bounds.
					if (textlength <= allArraysubName[i].length()) {
						if(newText.equalsIgnoreCase(
								(String)allArraysubName[i].subSequence(0, textlength))) {
							Item_Sub_Category item = new Item_Sub_Category();
							item.setSubCategoryId(allArraysubId[i]);
							item.setSubCategoryName(allArraysubName[i]);
							item.setSubCategoryTitle(allArraysubCat[i]);
							item.setSubCategoryImageUrl(allArraysubImage[i]);
							arrayOfSubCategory.add(item);
						}
					}
				}
				setAdapterToListview();
				return false;
			}

			@Override
			public boolean onQueryTextSubmit(String query) {
				// Returning true marks submit as handled, so filtering happens only as the user
				// types.
				return true;
			}
		});

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			// The action bar's up arrow behaves like the back button.
			onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	private class MyTask extends AsyncTask<String, Void, String>{
		ProgressDialog pDialog;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(Sub_Category_Activity.this);
			pDialog.setMessage("Loading...");
			// The dialog can't be dismissed, so it blocks the screen until onPostExecute closes
			// it.
			pDialog.setCancelable(false);
			pDialog.show();
		}
		@Override
		protected String doInBackground(String... params) {
			// Runs off the main thread and returns the raw response body. That body is then
			// handled on the main thread in onPostExecute.
			return JsonUtils.getJSONString(params[0]);
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			if(pDialog != null && pDialog.isShowing())
			{
				pDialog.dismiss();
			}
			// A null or empty response counts as a server error, and the grid stays empty.
			if(result != null && result.length() != 0)
			{
				try {
					JSONObject mainJson = new JSONObject(result);
					// Expects a top-level "recipe" array whose objects carry sub_cat_id,
					// sub_cat_name, sub_cat_image and category_name. If a JSONException occurs,
					// items parsed before it stay in the list and are still shown, under an error.
					JSONArray jsonArray = mainJson.getJSONArray("recipe");
	                JSONObject objJson = null;
	                for (int i = 0; i < jsonArray.length(); i++) {
	                    objJson = jsonArray.getJSONObject(i);
	                    Item_Sub_Category item = new Item_Sub_Category();
	                    item.setSubCategoryId(objJson.getString("sub_cat_id"));
	                    item.setSubCategoryName(objJson.getString("sub_cat_name"));
	                    item.setSubCategoryImageUrl(objJson.getString("sub_cat_image"));
	                    item.setSubCategoryTitle(objJson.getString("category_name"));
	                    arrayOfSubCategory.add(item);
	                }
				} catch (JSONException e) {
					e.printStackTrace();
					alert.showAlertDialog(Sub_Category_Activity.this, "Server Connection Error",
							"May Server Under Maintaines Or Low Network", false);
				}
				// Copy the loaded items into the arrays used by the search filter
				for (int i = 0; i < arrayOfSubCategory.size(); i++) {
					itemsub = arrayOfSubCategory.get(i);
					allListsubId.add(itemsub.getSubCategoryId());
					allArraysubId = allListsubId.toArray(allArraysubId);
					allListsubName.add(itemsub.getSubCategoryName());
					allArraysubName = allListsubName.toArray(allArraysubName);
					allListsubCat.add(itemsub.getSubCategoryTitle());
					allArraysubCat = allListsubCat.toArray(allArraysubCat);
					allListsubImage.add(itemsub.getSubCategoryImageUrl());
					allArraysubImage = allListsubImage.toArray(allArraysubImage);
				}
				// The adapter is bound only once data has arrived, so the grid has no adapter
				// while loading.
				setAdapterToListview();
				
			}else{
				showToast("Server Connection Error");
				alert.showAlertDialog(Sub_Category_Activity.this, "Server Connection Error",
						"May Server Under Maintaines Or Low Network", false);
			}

		}

	}
	
}
