/*
 * Holds one category from MainActivity's download: the JSON fields cid, category_name and
 * category_image fill the three fields. A tap copies the id and name into Constant.
 */
package com.example.item;

public class Item_Category {

	private String categoryId;
	private String categoryName;
	private String imageurl;

	public String getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public String getImageurl() {
		return imageurl;
	}

	public void setImageurl(String imageurl) {
		this.imageurl = imageurl;
	}
}
