package com.example.util;

/**
 * The choices that one screen leaves for the next: the tapped category, sub category and recipe.
 */
public class Constant {

	public static String CATEGORY_ID;
	public static String CATEGOTY_NAME;

	public static String SUBCATEGORY_ID;
	public static String SUBCATEGORY_TITLE;

	public static String RECIPELIST_ID;
	public static String RECIPENAME;
}
