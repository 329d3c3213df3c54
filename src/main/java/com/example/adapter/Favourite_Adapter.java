/*
 * Shows favourite recipes as rows, using Pojo, the type DatabaseHandler builds from its Favorite
 * table. Each row gets an image fetched by Picasso from the stored image path and a title in the
 * bundled font. getView inflates a row only when no recycled view is passed in, keeps a ViewHolder
 * in the view's tag, and fills it from the Pojo at the requested position.
 */
package com.example.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.favorite.Pojo;
import com.example.imageloader.ImageLoader;
import com.syritra.vegetarianrecipes.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class Favourite_Adapter extends ArrayAdapter<Pojo> {
    private Activity activity;
    private int row;
    private List<Pojo> pojoitem;
    private Pojo objPojoBean;
    public ImageLoader imageLoader;

    /**
     * The same list object is passed to ArrayAdapter and kept in pojoitem, so both see any change
     * made to it.
     */
    public Favourite_Adapter(Activity act, int resource, List<Pojo> objects) {
        super(act, resource, objects);
        activity = act;
        row = resource;
        pojoitem = objects;
        imageLoader = new ImageLoader(activity);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        final ViewHolder holder;
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(row, null);
            holder = new ViewHolder();
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Returns the view without filling it when the list is null or the position is at or
        // beyond its size.
        if (pojoitem == null
                || ((position + 1) > pojoitem.size()))
            return view;

        objPojoBean = pojoitem.get(position);


        // Views are looked up on every call, so the holder is refreshed even when the row was
        // recycled.
        holder.imgv_favo = (ImageView) view.findViewById(R.id.picture_fav);


        holder.txt_imgtitlr_favo = (TextView) view.findViewById(R.id.text_sub_imgtitle_fav);

        final Typeface tf = Typeface.createFromAsset(activity.getAssets(), "fonts/akbar.ttf");
        holder.txt_imgtitlr_favo.setTypeface(tf);
        // The image path is the value stored in the imagerecipe column, appended to a fixed base
        // URL.
        Picasso.get()
                .load("http://recipes.sample-host.example/vegetarian/images/" + objPojoBean.getRecipeImage().toString())
                .into(holder.imgv_favo);
        // The title comes from the imagename column; a null value here would throw on toString.
        holder.txt_imgtitlr_favo.setText(objPojoBean.getRecipeDisName().toString());
        return view;
    }

    public class ViewHolder {
        public TextView txt_imgtitlr_favo;
        public ImageView imgv_favo;
    }
}
