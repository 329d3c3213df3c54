/*
 * Binds a list of Item_Category objects to grid cells, each showing a remote image and a caption
 * in a font loaded from the app's assets. The list given to the constructor is held both by
 * ArrayAdapter and in a field that getView indexes directly. getView reuses recycled cells through
 * a ViewHolder kept in the cell's tag, fills the holder's views from the item at that position,
 * and returns the cell.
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

import com.example.imageloader.ImageLoader;
import com.example.item.Item_Category;
import com.syritra.vegetarianrecipes.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CustomGridViewAdapter extends ArrayAdapter<Item_Category> {

    private Activity activity;
    private int row;
    private Item_Category objCategoryBean;
    private List<Item_Category> itemsCategory;
    public ImageLoader imageLoader;

    public CustomGridViewAdapter(Activity act, int resource, List<Item_Category> objects) {
        super(act, resource, objects);
        activity = act;
        row = resource;
        itemsCategory = objects;
        imageLoader = new ImageLoader(activity);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        final ViewHolder holder;
        // A null convertView means no recycled cell is available, so the row layout is inflated
        // and a new holder is tagged onto it; otherwise the holder stored by that earlier inflate
        // is read back.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(row, null);
            holder = new ViewHolder();
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // A null list or a position past the end (3 items, position 3 gives 4 > 3) returns the
        // cell unfilled, so it keeps whatever it showed before.
        if (itemsCategory == null
                || ((position + 1) > itemsCategory.size()))
            return view;

        objCategoryBean = itemsCategory.get(position);

        holder.imgv_category = (ImageView) view.findViewById(R.id.img_category);
        holder.txt_category = (TextView) view.findViewById(R.id.text_cate_imgtitle);
        Typeface tf = Typeface.createFromAsset(activity.getAssets(), "fonts/akbar.ttf");
        holder.txt_category.setTypeface(tf);
        // The item's image path is appended to a fixed base URL, and Picasso fetches it and sets
        // it on the ImageView; the path and the name must not be null, since toString is called on
        // them.
        Picasso.get()
                .load("http://recipes.sample-host.example/vegetarian/images/" + objCategoryBean.getImageurl().toString())
                .into(holder.imgv_category);
        holder.txt_category.setText(objCategoryBean.getCategoryName().toString());
        return view;
    }

    public class ViewHolder {
        public TextView txt_category;
        public ImageView imgv_category;
    }


}
