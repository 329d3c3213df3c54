/*
 * Lists the recipes of the subcategory in Constant.SUBCATEGORY_ID in a grid and opens
 * Recipe_Details_Activity for a tapped one. MyTask downloads the list into arrayOfSubListCategory,
 * the grid's data. It also copies ids, names and image urls into three parallel arrays that keep
 * the full list. Search rebuilds arrayOfSubListCategory from those arrays and resets the adapter,
 * so the grid list changes while the arrays stay whole. A tap stores its choice in Constant fields
 * that Recipe_Details_Activity reads.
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
import com.example.adapter.SubList_Adapter;
import com.example.item.Item_SubList;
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

public class SubList_Activity extends SherlockActivity {
	
    /**
     * Backs the grid and is rewritten on every search, so grid positions always index the
     * currently filtered list.
     */
    ArrayList<Item_SubList> arrayOfSubListCategory;
	SubList_Adapter sublistcategoryadpter;
	AlertDialogManager alert=new AlertDialogManager();
	
	GridView gridView;

	Item_SubList itemsublist;
	
	/**
	 * The same index in all six holds the same recipe; they are filled once after the download and
	 * afterwards only read by the search.
	 */
	ArrayList<String> allListsubId,allListsubName,allListsubImage;
	String allArraysubId[], allArraysubName[],allArraysubImage[];
	
	int textlength = 0;
	
	//google mobile ads
	private AdRequest adRequest;
	private AdView adView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sub_category);
		
		//Call Google MobileAds intialize 
		MobileAds.initialize(this,getResources().getString(R.string.id_ads_mobile));
		
		//Reqest Admob Adview
		adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
		adView = (AdView) findViewById(R.id.adView);
		adView.loadAd(adRequest);
		
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		SpannableString s = new SpannableString(Constant.SUBCATEGORY_TITLE);
        s.setSpan(new TypefaceSpan(this,"akbar.ttf"),0,s.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        
    	// Update the action bar title with the typeface
		getSupportActionBar().setTitle(s);
		
		getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#000000")));
		gridView = (GridView) findViewById(R.id.sub_category_grid);
		arrayOfSubListCategory = new ArrayList<Item_SubList>();

		
		allListsubId = new ArrayList<String>();
		allListsubName = new ArrayList<String>();
		allListsubImage = new ArrayList<String>();
		
		
		// Created with length 0; before the download completes, any search therefore produces an
		// empty grid.
		allArraysubId = new String [allListsubId.size()]; 
		allArraysubName= new String [allListsubName.size()]; 
		
		allArraysubImage= new String [allListsubImage.size()];
		
		
		
		if(JsonUtils.isNetworkAvailable(SubList_Activity.this)) {
			new MyTask().execute("http://recipes.example/vegetarian/api.php?get_recipe="+Constant.SUBCATEGORY_ID);
		} else {
			showToast("No Network Connection!!!");
			alert.showAlertDialog(SubList_Activity.this, "Internet Connection Error", "Please connect to working Internet connection", false);
		}
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick (AdapterView<?> parent,View view,int position,long id){
                // position matches the adapter's current list, which may be a filtered subset.
                itemsublist = arrayOfSubListCategory.get(position);
               
                // The choice travels to Recipe_Details_Activity through static fields rather than
                // intent extras, so these must be set before startActivity.
                Constant.RECIPELIST_ID=itemsublist.getRecipeListId();
                Constant.RECIPENAME=itemsublist.getRecipeListName();
                
                Log.e("item",""+Constant.RECIPELIST_ID);
                
                Intent intent = new Intent(getApplicationContext(), Recipe_Details_Activity.class);
                startActivity(intent);
            }
        });
	}
	
	
	/**
	 * A new adapter is built on each call; this is how both the first download and every search
	 * result reach the grid.
	 */
	public void setAdapterToListview() {		
		sublistcategoryadpter = new SubList_Adapter(SubList_Activity.this,R.layout.sub_item, arrayOfSubListCategory);
		gridView.setAdapter(sublistcategoryadpter);
	}

	
	public void showToast(String message) {
		Toast.makeText(SubList_Activity.this, message, Toast.LENGTH_LONG).show();
	}
	
	@Override
	 public boolean onCreateOptionsMenu(Menu menu) {
	     
	  getSupportMenuInflater().inflate(R.menu.menu_search, menu);     
	     
	     final SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();
	     final MenuItem searchMenuItem = menu.findItem(R.id.search);
	         // Losing focus collapses the search and clears its query, so the next search starts
	         // blank.
	         searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {

	    @Override
	    public void onFocusChange(View v, boolean hasFocus) {
	        if (!hasFocus) {
	            searchMenuItem.collapseActionView();
	            searchView.setQuery("", false);
	        }
	    }
	});
	         
	         
	         
	         searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
				
				@Override
				public boolean onQueryTextSubmit(String query) {
					// Submitting is consumed and does nothing; filtering happens only as the text
					// changes.
					return true;
				}
				
				@Override
				public boolean onQueryTextChange(String newText) {
					
					// Names are kept whose first textlength characters equal the query, ignoring
					// case. With "pa", "Paneer" matches through "Pa", while "Dal" is skipped by
					// the length check, which also keeps subSequence in bounds. An empty query
					// matches every name and restores the full list.
					textlength = newText.length();
			        arrayOfSubListCategory.clear();
			         
			          for (int i = 0; i < allArraysubName.length; i++) {
			              if (textlength <= allArraysubName[i].length()) 
			              {
			                 if(newText.equalsIgnoreCase((String) allArraysubName[i].subSequence(0, textlength))) {
			                	 Item_SubList item = new Item_SubList();
			                	 item.setRecipeListId(allArraysubId[i]);
			                	 item.setRecipeListName(allArraysubName[i]);
			                	 item.setRecipeListImageUrl(allArraysubImage[i]);
			                     arrayOfSubListCategory.add(item);
			                 }
			              }
			         }
			          setAdapterToListview();
					return false;
				}
			});

	return super.onCreateOptionsMenu(menu);
	 }


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    switch(item.getItemId()) {
	    // The action bar's up arrow behaves like back.
	    case android.R.id.home :
	        onBackPressed();
	       	return true;
	    default:
	        return super.onOptionsItemSelected(item);
	    }
	}
	
	//AsyncTask For Download JSON format
	private class MyTask extends AsyncTask<String, Void, String> {
		ProgressDialog pDialog;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(SubList_Activity.this);
			pDialog.setMessage("Loading...");
			pDialog.setCancelable(false);
			pDialog.show();
		}
		@Override
		protected String doInBackground(String... args) {
			// Runs on a worker thread; a null or empty result takes the server error branch.
			return JsonUtils.getJSONString(args[0]);
		}
		@Override
		protected void onPostExecute(final String json) {
			super.onPostExecute(json);
			if (pDialog != null && pDialog.isShowing()) {
				pDialog.dismiss();
			}
			if (json != null && json.length() != 0) {
				try {
					JSONObject mainJson = new JSONObject(json);
					JSONArray jsonArray = mainJson.getJSONArray("recipe");
					JSONObject objJson = null;
					for (int i = 0; i < jsonArray.length(); i++) {
						objJson = jsonArray.getJSONObject(i);
						Item_SubList objItem = new Item_SubList();
						objItem.setRecipeListId(objJson.getString("recipe_id"));
						objItem.setRecipeListName(objJson.getString("recipe_name"));
						objItem.setRecipeListImageUrl(objJson.getString("recipe_image"));
						arrayOfSubListCategory.add(objItem);
					}
				}catch (JSONException e) {
					// Items parsed before the failure stay in the list, and the copying and
					// adapter steps below still run; the user is told the answer was bad.
					e.printStackTrace();
					alert.showAlertDialog(SubList_Activity.this, "Server Connection Error", "May Server Under Maintaines Or Low Network", false);
				}
				// When the array passed to toArray is too short, it returns a new array of the
				// list's size, so after this loop each search array matches the list. The lists
				// are only appended to, never cleared.
				for (int i = 0; i < arrayOfSubListCategory.size(); i++) {
					itemsublist = arrayOfSubListCategory.get(i);	
					allListsubId.add(itemsublist.getRecipeListId());
					allArraysubId = allListsubId.toArray(allArraysubId);
					allListsubName.add(itemsublist.getRecipeListName());
					allArraysubName = allListsubName.toArray(allArraysubName);
					allListsubImage.add(itemsublist.getRecipeListImageUrl());
					allArraysubImage = allListsubImage.toArray(allArraysubImage);
					
				}

				setAdapterToListview();
			} else {
				showToast("Server Connection Error");
				alert.showAlertDialog(SubList_Activity.this, "Server Connection Error", "May Server Under Maintaines Or Low Network", false);
			}
		}

	}

}
