/*
 * A holder for one entry of a recipe list: its id, name and image URL. Each is a string with no
 * checks and is null until its setter is called.
 */
package com.example.item;

public class Item_SubList {

	private String recipeListId;
	private String recipeListName;
	private String recipeListImageUrl;

	public String getRecipeListId() {
		return recipeListId;
	}

	public void setRecipeListId(String recipeListId) {
		this.recipeListId = recipeListId;
	}

	public String getRecipeListName() {
		return recipeListName;
	}

	public void setRecipeListName(String recipeListName) {
		this.recipeListName = recipeListName;
	}

	public String getRecipeListImageUrl() {
		return recipeListImageUrl;
	}

	public void setRecipeListImageUrl(String recipeListImageUrl) {
		this.recipeListImageUrl = recipeListImageUrl;
	}
}
