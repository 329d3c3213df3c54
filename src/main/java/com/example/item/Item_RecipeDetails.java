/*
 * A holder for one recipe's details: id, name, image URL, cooking time, ingredients and
 * directions. Each is a string with no checks and stays null until its setter runs.
 */
package com.example.item;

public class Item_RecipeDetails {

	private String recipeDestId;
	private String recipeDesName;
	private String recipeDesImageUrl;
	/**
	 * Kept as text, not as a number, so any units in the value are stored unchanged and nothing is
	 * parsed.
	 */
	private String recipeDestTime;
	/**
	 * Held as one string rather than a list, so any splitting into items is left to whoever reads
	 * it.
	 */
	private String recipeDestIngredient;
	private String recipeDestDirection;

	public String getRecipeDestId() {
		return recipeDestId;
	}

	public void setRecipeDestId(String recipeDestId) {
		this.recipeDestId = recipeDestId;
	}

	public String getRecipeDesName() {
		return recipeDesName;
	}

	public void setRecipeDesName(String recipeDesName) {
		this.recipeDesName = recipeDesName;
	}

	public String getRecipeDesImageUrl() {
		return recipeDesImageUrl;
	}

	public void setRecipeDesImageUrl(String recipeDesImageUrl) {
		this.recipeDesImageUrl = recipeDesImageUrl;
	}

	public String getRecipeDestTime() {
		return recipeDestTime;
	}

	public void setRecipeDestTime(String recipeDestTime) {
		this.recipeDestTime = recipeDestTime;
	}

	public String getRecipeDestIngredient() {
		return recipeDestIngredient;
	}

	public void setRecipeDestIngredient(String recipeDestIngredient) {
		this.recipeDestIngredient = recipeDestIngredient;
	}

	public String getRecipeDestDirection() {
		return recipeDestDirection;
	}

	public void setRecipeDestDirection(String recipeDestDirection) {
		this.recipeDestDirection = recipeDestDirection;
	}
}
