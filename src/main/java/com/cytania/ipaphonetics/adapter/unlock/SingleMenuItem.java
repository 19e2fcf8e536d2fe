/*
 * Holds one menu row's data, set once in the constructor and only read through getters: three
 * strings shown as text and an int used as the icon's drawable resource id.
 */
package com.cytania.ipaphonetics.adapter.unlock;

public class SingleMenuItem {

	private String optionName;
	private String title;
	private String description;
	private int icon;

	public SingleMenuItem(String title, String description, String optionName, int icon) {
		this.title = title;
		this.description = description;
		this.optionName = optionName;
		this.icon = icon;
	}

	public String getDescription() {
		return description;
	}

	public int getIcon() {
		return icon;
	}

	public String getOptionName() {
		return optionName;
	}

	public String getTitle() {
		return title;
	}
}
