package com.example.imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * Downloads an image and shows it in a view, handing the work on to Picasso.
 */
public class ImageLoader {

	public ImageLoader(Context context) {
	}

	public void DisplayImage(String url, ImageView imageView) {
		Picasso.get().load(url).into(imageView);
	}
}
