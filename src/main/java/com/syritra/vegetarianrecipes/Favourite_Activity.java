/*
 * Shows the favourite recipes saved in the local database, read again each time the screen comes
 * to the front. Tapping one stores its id in Constant and opens Recipe_Details_Activity.
 */
package com.syritra.vegetarianrecipes;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.actionbarsherlock.app.SherlockActivity;
import com.example.adapter.Favourite_Adapter;
import com.example.favorite.DatabaseHandler;
import com.example.favorite.Pojo;
import com.example.util.Constant;

import java.util.List;

public class Favourite_Activity extends SherlockActivity {

	GridView gridView;
	DatabaseHandler db;
	List<Pojo> allData;
	Favourite_Adapter favouriteadapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sub_category);
		// Created once with the application context and reused by every reload in onResume.
		db = new DatabaseHandler(getApplicationContext());
		gridView = (GridView) findViewById(R.id.sub_category_grid);
		// The listener reads allData at the moment of the tap. onResume sets allData and the
		// adapter together, so a position always indexes the list the grid is showing.
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Constant.RECIPELIST_ID = allData.get(position).getRecipelistId();
				startActivity(new Intent(getApplicationContext(), Recipe_Details_Activity.class));
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		allData = db.getAllData();
		// A new adapter is built over the freshly read list instead of updating the old one, so
		// grid positions match allData. For example, after a second favourite is added, cell 1
		// maps to that new row.
		favouriteadapter = new Favourite_Adapter(Favourite_Activity.this, R.layout.favourite_item, allData);
		gridView.setAdapter(favouriteadapter);
	}
}
