/*
 * A holder for one sub category: its id, name, title and image URL. Each is a string that stays
 * null until set.
 */
package com.example.item;

public class Item_Sub_Category {

	private String subCategoryId;
	private String subCategoryName;
	/**
	 * Stored apart from subCategoryName, so the two can differ. Neither setter touches the other
	 * field.
	 */
	private String subCategoryTitle;
	private String subCategoryImageUrl;

	public String getSubCategoryId() {
		return subCategoryId;
	}

	public void setSubCategoryId(String subCategoryId) {
		this.subCategoryId = subCategoryId;
	}

	public String getSubCategoryName() {
		return subCategoryName;
	}

	public void setSubCategoryName(String subCategoryName) {
		this.subCategoryName = subCategoryName;
	}

	public String getSubCategoryTitle() {
		return subCategoryTitle;
	}

	public void setSubCategoryTitle(String subCategoryTitle) {
		this.subCategoryTitle = subCategoryTitle;
	}

	public String getSubCategoryImageUrl() {
		return subCategoryImageUrl;
	}

	public void setSubCategoryImageUrl(String subCategoryImageUrl) {
		this.subCategoryImageUrl = subCategoryImageUrl;
	}
}
