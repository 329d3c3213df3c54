/*
 * Binds Item_Sub_Category objects to rows that each show a sub-category image and name. The
 * adapter keeps the list it was built with and reads items from it by position in getView. getView
 * inflates the row layout only when no recycled view is supplied, storing a ViewHolder in the
 * view's tag so later calls can take it back. The row is then filled from the item.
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
import com.example.item.Item_Sub_Category;
import com.syritra.vegetarianrecipes.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class Sub_CategoryAdapter extends ArrayAdapter<Item_Sub_Category> {

    private Activity activity;
    private int row;
    private List<Item_Sub_Category> subitemsCategory;
    private Item_Sub_Category objSubCategoryBean;
    public ImageLoader imageLoader;

    /**
     * The list is shared with ArrayAdapter rather than copied, so changes to it show up in both.
     */
    public Sub_CategoryAdapter(Activity act, int resource, List<Item_Sub_Category> objects) {
        super(act, resource, objects);
        activity = act;
        row = resource;
        subitemsCategory = objects;
        imageLoader = new ImageLoader(activity);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        final ViewHolder holder;
        // The holder is created only together with a new view, so every view that reaches the else
        // branch already carries one in its tag.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(row, null);
            holder = new ViewHolder();
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Guards the get call below: a null list or a position equal to or past the size leaves
        // the row unfilled.
        if (subitemsCategory == null
                || ((position + 1) > subitemsCategory.size()))
            return view;

        // The current item is stored in a field that each getView call overwrites.
        objSubCategoryBean = subitemsCategory.get(position);


        holder.imgv_subcategory = (ImageView) view.findViewById(R.id.img_subcategory);


        holder.txt_subcategory = (TextView) view.findViewById(R.id.text_subcate_imgtitle);

        // The typeface is built from the asset file on every call and applied to the title.
        Typeface tf = Typeface.createFromAsset(activity.getAssets(), "fonts/akbar.ttf");
        holder.txt_subcategory.setTypeface(tf);
        // The sub-category's image path is appended to the fixed base URL and loaded by Picasso
        // into the row's image.
        Picasso.get()
                .load("http://recipes.sample-host.example/vegetarian/images/" + objSubCategoryBean.getSubCategoryImageUrl().toString())
                .into(holder.imgv_subcategory);
        // The name is set last; a null name would throw on toString.
        holder.txt_subcategory.setText(objSubCategoryBean.getSubCategoryName().toString());
        return view;
    }

    public class ViewHolder {
        public TextView txt_subcategory;
        public ImageView imgv_subcategory;
    }
}
