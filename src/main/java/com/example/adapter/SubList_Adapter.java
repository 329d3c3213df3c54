/*
 * Fills a list of recipe entries, each an Item_SubList, with an image and a name. The row layout
 * must contain the ids img_subcategory and text_subcate_imgtitle, the same ids Sub_CategoryAdapter
 * looks up. getView follows the recycle pattern: it inflates the layout and attaches a ViewHolder
 * when convertView is null, reads that holder back otherwise, then binds the item at the requested
 * position.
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
import com.example.item.Item_SubList;
import com.syritra.vegetarianrecipes.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class SubList_Adapter extends ArrayAdapter<Item_SubList> {
    private Activity activity;
    private int row;
    private List<Item_SubList> subitemslistCategory;
    private Item_SubList objSublistCategoryBean;
    public ImageLoader imageLoader;

    /**
     * resource is the row layout id that getView inflates for each new row.
     */
    public SubList_Adapter(Activity act, int resource, List<Item_SubList> objects) {
        super(act, resource, objects);
        activity = act;
        row = resource;
        subitemslistCategory = objects;
        imageLoader = new ImageLoader(activity);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        final ViewHolder holder;
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The layout is inflated with no parent, so it is not attached here; the list attaches
            // the returned view itself.
            view = inflater.inflate(row, null);
            holder = new ViewHolder();
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // For a list of 5, positions 0 to 4 pass; position 5 makes 6 > 5 and returns the row as it
        // is.
        if (subitemslistCategory == null
                || ((position + 1) > subitemslistCategory.size()))
            return view;

        objSublistCategoryBean = subitemslistCategory.get(position);


        // Both views are found again on every bind, overwriting whatever the recycled holder held.
        holder.imgv_sublistcategory = (ImageView) view.findViewById(R.id.img_subcategory);


        holder.txt_sublistcategory = (TextView) view.findViewById(R.id.text_subcate_imgtitle);

        // The font is read from fonts/akbar.ttf in the assets on each call.
        Typeface tf = Typeface.createFromAsset(activity.getAssets(), "fonts/akbar.ttf");
        holder.txt_sublistcategory.setTypeface(tf);
        // Picasso loads the image from the fixed base URL plus the item's image path and sets it
        // on the row's ImageView.
        Picasso.get()
                .load("http://recipes.sample-host.example/vegetarian/images/" + objSublistCategoryBean.getRecipeListImageUrl().toString())
                .into(holder.imgv_sublistcategory);
        // The item's name is shown as the row title; getRecipeListName must not return null.
        holder.txt_sublistcategory.setText(objSublistCategoryBean.getRecipeListName().toString());
        return view;
    }

    public class ViewHolder {
        public TextView txt_sublistcategory;
        public ImageView imgv_sublistcategory;
    }
}
