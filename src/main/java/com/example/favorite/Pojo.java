/*
 * A plain holder for one saved favourite: display name, image, recipe list id and recipe name,
 * plus a numeric id. Favourite_Activity shows a list of these and, on a tap, copies
 * getRecipelistId into Constant.RECIPELIST_ID.
 */
package com.example.favorite;

/**
 * One favourite recipe as DatabaseHandler stores it.
 */
public class Pojo {

	private int id;
	private String recipeDisName;
	private String recipeImage;
	private String recipelistId;
	private String recipename;

	public Pojo() {
	}

	/**
	 * Sets only the recipe list id. The tests pass a Pojo built this way to RemoveFav, which then
	 * removes every stored row with that id.
	 */
	public Pojo(String recipelistId) {
		this.recipelistId = recipelistId;
	}

	/**
	 * The tests use this form to add a favourite. id keeps its default of 0.
	 */
	public Pojo(String recipeDisName, String recipeImage, String recipelistId, String recipename) {
		this.recipeDisName = recipeDisName;
		this.recipeImage = recipeImage;
		this.recipelistId = recipelistId;
		this.recipename = recipename;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getRecipeDisName() {
		return recipeDisName;
	}

	public void setRecipeDisName(String recipeDisName) {
		this.recipeDisName = recipeDisName;
	}

	public String getRecipeImage() {
		return recipeImage;
	}

	public void setRecipeImage(String recipeImage) {
		this.recipeImage = recipeImage;
	}

	public String getRecipelistId() {
		return recipelistId;
	}

	public void setRecipelistId(String recipelistId) {
		this.recipelistId = recipelistId;
	}

	public String getRecipename() {
		return recipename;
	}

	public void setRecipename(String recipename) {
		this.recipename = recipename;
	}
}
