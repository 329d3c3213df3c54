/*
 * Shows one recipe's details. onCreate sets up ads, views and fonts, then starts MyTask to
 * download the recipe whose id SubList_Activity left in Constant.RECIPELIST_ID. MyTask fetches the
 * JSON on a worker thread and parses the "recipe" array into arrayOfRecipeDetails. It then calls
 * setAdapterToListview, which fills the text views and copies the first entry's id, title and
 * image into fields. The favourite and share buttons read those fields and views, so they reflect
 * the recipe only after the download has finished.
 */
package com.syritra.vegetarianrecipes;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.favorite.DatabaseHandler;
import com.example.favorite.Pojo;
import com.example.imageloader.ImageLoader;
import com.example.item.Item_RecipeDetails;
import com.example.util.AlertDialogManager;
import com.example.util.Constant;
import com.example.util.JsonUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Recipe_Details_Activity extends Activity {

	TextView txtcooktime,txtingredient,txtdirection,txtrecipetitle;
	private Item_RecipeDetails objRecipeDetailBean;
	ArrayList<Item_RecipeDetails> arrayOfRecipeDetails;
	AlertDialogManager alert=new AlertDialogManager();
	/**
	 * Set in setAdapterToListview from the first parsed entry; until then they are null, and the
	 * favourite toggle does nothing.
	 */
	String Recipedis_Name,Recipe_Image,Recipelist_Id,Recipe_Name; ImageView backicon,imgfavourite,imgshare,imgrecipe;
	
	public DatabaseHandler db;
	public ImageLoader imageLoader;

	//google mobile ads 
	private AdRequest adRequest;
	private AdView adView;
	private InterstitialAd intAd;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Android requires window features to be requested before content is added, so the title
		// bar is removed ahead of setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recipe_details);
		
		//Call Google MobileAds intialize 
		MobileAds.initialize(this,getResources().getString(R.string.id_ads_mobile));
	
		//Reqest Admob Adview
		adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
		adView = (AdView) findViewById(R.id.adView);
		adView.loadAd(adRequest);
		
		 // Prepare an Interstitial Ad
		intAd = new InterstitialAd(this);
		intAd.setAdUnitId(getResources().getString(R.string.id_ads_interstitial));
		intAd.loadAd(adRequest);
		
		db = new DatabaseHandler(getApplicationContext());
		
		backicon=(ImageView) findViewById(R.id.img_back);
		imgfavourite=(ImageView) findViewById(R.id.img_recipefavo);
		imgshare=(ImageView) findViewById(R.id.img_share);
		imgrecipe=(ImageView) findViewById(R.id.img_recipe);
		
		imageLoader = new ImageLoader(getApplicationContext());
		
		
		 TextView timeLabel=(TextView) findViewById(R.id.time);
		 TextView ingredientLabel=(TextView) findViewById(R.id.ingredients);
		 TextView directionLabel=(TextView) findViewById(R.id.directions);
		 
		 Typeface typeFaceLabel = Typeface.createFromAsset(getAssets(),"fonts/OpenSans-Bold.ttf");  
		 timeLabel.setTypeface(typeFaceLabel);
		 ingredientLabel.setTypeface(typeFaceLabel);
		 directionLabel.setTypeface(typeFaceLabel);
		  
		 txtcooktime=(TextView) findViewById(R.id.timer);
		 txtingredient=(TextView) findViewById(R.id.ingredientList);
		 txtdirection=(TextView) findViewById(R.id.directionList);
		
		 Typeface typeFaceValue = Typeface.createFromAsset(getAssets(),"fonts/OpenSans-Bold.ttf"); 
		 txtcooktime.setTypeface(typeFaceValue);
		 txtingredient.setTypeface(typeFaceValue);
		 txtdirection.setTypeface(typeFaceValue);
		 
		 txtrecipetitle=(TextView) findViewById(R.id.recipe_title);
		 Typeface typeFaceTitle = Typeface.createFromAsset(getAssets(),"fonts/akbar.ttf");  
		 txtrecipetitle.setTypeface(typeFaceTitle);
		 
	     // Filled only in MyTask.onPostExecute; setAdapterToListview reads its element 0.
	     arrayOfRecipeDetails = new ArrayList<Item_RecipeDetails>();
	     // Without a connection nothing is downloaded, so the views keep their layout text and the
	     // favourite fields stay null.
	     if(JsonUtils.isNetworkAvailable(Recipe_Details_Activity.this)) {
			new MyTask().execute("http://recipes.example/vegetarian/api.php?get_recipe_desc="+Constant.RECIPELIST_ID); 
		    } else {
				showToast("No Network Connection!!!");
				alert.showAlertDialog(Recipe_Details_Activity.this, "Internet Connection Error", "Please connect to working Internet connection", false);
		    }
	     
	     // The initial heart icon is chosen from the local database using the id already in
	     // Constant.RECIPELIST_ID, without waiting for the download; an empty result means not a
	     // favourite.
	     List<Pojo> fav = db.getFavRow(Constant.RECIPELIST_ID);
			if (fav.size() == 0) {
				imgfavourite.setImageResource(R.drawable.fav);
			} else if (fav.get(0).getRecipelistId().equals(Constant.RECIPELIST_ID)) {
				imgfavourite.setImageResource(R.drawable.fav_hover);
			}

	     backicon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
					// The activity finishes first, and the interstitial appears only if it has
					// already loaded.
					onBackPressed();
					if (intAd.isLoaded()) {
		                intAd.show();
		            } 
				}
		});
	     imgfavourite.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Keyed on Recipelist_Id from the downloaded entry. No row means the recipe is
					// added and the filled icon shown; a matching row means it is removed and the
					// empty icon shown.
					if (Recipelist_Id == null) {
						// Nothing downloaded yet, so there is no recipe to save.
						return;
					}
					List<Pojo> fav = db.getFavRow(Recipelist_Id);
					if (fav.size() == 0) {
						Toast.makeText(getApplicationContext(), "Add to Favorite",Toast.LENGTH_SHORT).show();
						db.AddtoFavorite(new Pojo(Recipedis_Name,Recipe_Image,Recipelist_Id,Recipe_Name));
						imgfavourite.setImageResource(R.drawable.fav_hover);
					} else if (fav.get(0).getRecipelistId().equals(Recipelist_Id)) {
						db.RemoveFav(new Pojo(Recipelist_Id));
						Toast.makeText(getApplicationContext(), "Removed from Favorite", Toast.LENGTH_SHORT).show();
						imgfavourite.setImageResource(R.drawable.fav);
					}
					
				}
			});
	     
	     imgshare.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View v) {
	                Intent sendIntent = new Intent();
	                sendIntent.setAction(Intent.ACTION_SEND);
	                // Built from whatever the four text views currently display, so before the
	                // download it carries the layout's default text.
	                sendIntent.putExtra(Intent.EXTRA_TEXT,"Recipes Details: \n Title: "+txtrecipetitle.getText().toString()+"\n Time: "+txtcooktime.getText().toString()+ 
	                		"\n Ingredients: "+txtingredient.getText().toString()+"\n Direction: "+txtdirection.getText().toString());
	                sendIntent.setType("text/plain");
	                startActivity(sendIntent);
                }
            });
	}
	
	/**
	 * Expects at least one parsed entry and uses only entry 0, even if the server returns several.
	 */
	public void setAdapterToListview() {	
		objRecipeDetailBean=arrayOfRecipeDetails.get(0);
		txtcooktime.setText(objRecipeDetailBean.getRecipeDestTime().toString());
		txtdirection.setText(objRecipeDetailBean.getRecipeDestDirection().toString());
		txtingredient.setText(objRecipeDetailBean.getRecipeDestIngredient().toString());
		txtrecipetitle.setText(objRecipeDetailBean.getRecipeDesName().toString());
		Recipedis_Name=txtrecipetitle.getText().toString();
		Recipe_Image=objRecipeDetailBean.getRecipeDesImageUrl().toString();
		Recipelist_Id=objRecipeDetailBean.getRecipeDestId().toString();
		Recipe_Name="recipe_name";
		// The JSON image value is a file name appended to the images path, then passed to
		// ImageLoader together with imgrecipe.
		imageLoader.DisplayImage("http://recipes.example/vegetarian/images/"+objRecipeDetailBean.getRecipeDesImageUrl().toString(), imgrecipe);
	}
	
	//Show Toast Message
	public void showToast(String message) {
		Toast.makeText(Recipe_Details_Activity.this, message, Toast.LENGTH_LONG).show();
	}
	
	//AsyncTask For Download JSON format
	private class MyTask extends AsyncTask<String, Void, String> {
		/**
		 * Shown in onPreExecute and not cancelable, so the screen stays blocked until
		 * onPostExecute dismisses it.
		 */
		ProgressDialog pDialog;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(Recipe_Details_Activity.this);
			pDialog.setMessage("Loading...");
			pDialog.setCancelable(false);
			pDialog.show();
		}
		@Override
		protected String doInBackground(String... args) {
			// args[0] is the api url built in onCreate; a null or empty result is reported as a
			// server error.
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
						Item_RecipeDetails objItem = new Item_RecipeDetails();
						objItem.setRecipeDestId(objJson.getString("recipe_id"));
						objItem.setRecipeDesName(objJson.getString("recipe_name"));
						objItem.setRecipeDesImageUrl(objJson.getString("recipe_image"));
						objItem.setRecipeDestTime(objJson.getString("recipe_time"));
						objItem.setRecipeDestIngredient(objJson.getString("recipe_ingredients"));
						objItem.setRecipeDestDirection(objJson.getString("recipe_direction"));
						arrayOfRecipeDetails.add(objItem);
					}
				}catch (JSONException e) {
					e.printStackTrace();
				}
				// Runs even after a JSONException, with any items parsed before the failure still
				// in the list; with none parsed, the answer is reported as a server error.
				if (!arrayOfRecipeDetails.isEmpty()) {
					setAdapterToListview();
				} else {
					alert.showAlertDialog(Recipe_Details_Activity.this, "Server Connection Error", "May Server Under Maintaines Or Low Network", false);
				}
			} else {
				showToast("Server Connection Error");
				alert.showAlertDialog(Recipe_Details_Activity.this, "Server Connection Error", "May Server Under Maintaines Or Low Network", false);
			}
		}

	}
	
}
