/*
 * The category grid that SplashActivity opens. onCreate sets up the ad, the action bar and the
 * grid, and starts MyTask to download the categories if the device is online. Tapping a cell
 * stores its id and name in Constant and opens Sub_Category_Activity; the action bar's menu opens
 * Favourite_Activity.
 */
package com.syritra.vegetarianrecipes;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.example.adapter.CustomGridViewAdapter;
import com.example.item.Item_Category;
import com.example.util.AlertDialogManager;
import com.example.util.Constant;
import com.example.util.JsonUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends SherlockActivity {

	GridView gridView;
	/**
	 * Filled only by MyTask.onPostExecute on the main thread. The adapter and the tap listener
	 * both read it by position.
	 */
	ArrayList<Item_Category> arrayOfCategory;
	CustomGridViewAdapter categoryadapter;
	AlertDialogManager alert = new AlertDialogManager();
	private AdView adView;
	private AdRequest adRequest;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sub_category);

		MobileAds.initialize(this, getResources().getString(R.string.id_ads_mobile));
		// The request is tagged for child-directed treatment before it is built, and the banner
		// loads with it.
		adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
		adView = (AdView) findViewById(R.id.adView);
		adView.loadAd(adRequest);

		// Paints the action bar black. parseColor takes the #RRGGBB form.
		getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#000000")));

		gridView = (GridView) findViewById(R.id.sub_category_grid);
		arrayOfCategory = new ArrayList<Item_Category>();
		// When offline, no task starts, so the grid never gets an adapter and the user sees only
		// the toast and the alert.
		if (JsonUtils.isNetworkAvailable(MainActivity.this)) {
			// execute must run on the main thread. The download itself runs in doInBackground on a
			// background thread.
			new MyTask().execute("http://recipes.example/vegetarian/api.php");
		} else {
			showToast("No Network Connection!!!");
			alert.showAlertDialog(MainActivity.this, "Internet Connection Error",
					"Please connect to working Internet connection", false);
		}
		// Set even when offline. Without an adapter the grid has no cells, so the listener cannot
		// fire.
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position indexes arrayOfCategory directly, because the adapter is built over
				// that same list in JSON order. With Soups, Curries, Desserts, tapping cell 1
				// stores id 2 and name Curries.
				Item_Category item = arrayOfCategory.get(position);
				Constant.CATEGORY_ID = item.getCategoryId();
				Constant.CATEGOTY_NAME = item.getCategoryName();
				startActivity(new Intent(getApplicationContext(), Sub_Category_Activity.class));
			}
		});
	}

	/**
	 * Called once per download, after parsing, even if parsing stopped partway. The grid then
	 * shows whatever categories were added before the failure.
	 */
	public void setAdapterToListview() {
		categoryadapter = new CustomGridViewAdapter(MainActivity.this, R.layout.category_item,
				arrayOfCategory);
		gridView.setAdapter(categoryadapter);
	}

	public void showToast(String msg) {
		Toast.makeText(MainActivity.this, msg, Toast.LENGTH_LONG).show();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.menu_main, menu);
		// Returns the superclass result rather than true. The favourite item comes from
		// R.menu.menu_main.
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only the favourite item is handled here. Any other item, including the up arrow, goes to
		// the superclass.
		if (item.getItemId() == R.id.favourite) {
			startActivity(new Intent(getApplicationContext(), Favourite_Activity.class));
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * The category download: a modal progress dialog first, then JsonUtils.getJSONString in the
	 * background, then parsing and the grid adapter back on the main thread.
	 */
	private class MyTask extends AsyncTask<String, Void, String> {
		ProgressDialog pDialog;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(MainActivity.this);
			pDialog.setMessage("Loading...");
			// Not cancelable, so the user cannot dismiss it and tap an empty grid while the
			// request is in flight.
			pDialog.setCancelable(false);
			pDialog.show();
		}
		@Override
		protected String doInBackground(String... params) {
			return JsonUtils.getJSONString(params[0]);
		}
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// The isShowing check keeps an already closed dialog from being dismissed again.
			if (pDialog != null && pDialog.isShowing()) {
				pDialog.dismiss();
			}
			// A null result (an IOException in getJSONString) and an empty body both count as a
			// server error.
			if (result != null && result.length() != 0) {
				try {
					// Expects a top-level object with an array named recipe, one object per
					// category. A missing key or a body that is not an object throws
					// JSONException.
					JSONArray jsonArray = new JSONObject(result).getJSONArray("recipe");
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject objJson = jsonArray.getJSONObject(i);
						Item_Category item = new Item_Category();
						// getString throws when a key is absent, which ends the loop. Items added
						// before that point stay in the list.
						item.setCategoryId(objJson.getString("cid"));
						item.setCategoryName(objJson.getString("category_name"));
						item.setImageurl(objJson.getString("category_image"));
						arrayOfCategory.add(item);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					alert.showAlertDialog(MainActivity.this, "Server Connection Error",
							"May Server Under Maintaines Or Low Network", false);
				}
				// Also reached after a JSONException, so the error alert and a partial grid can
				// appear together.
				setAdapterToListview();
			} else {
				showToast("Server Connection Error");
				alert.showAlertDialog(MainActivity.this, "Server Connection Error",
						"May Server Under Maintaines Or Low Network", false);
			}
		}
	}
}
