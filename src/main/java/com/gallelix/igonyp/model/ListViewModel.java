package com.gallelix.igonyp.model;

/**
 * Plain holder for one list row: an icon resource and a title.
 */
public class ListViewModel {

	public int icon;
	public String title;

	public ListViewModel(int icon, String title) {
		super();
		this.icon = icon;
		this.title = title;
	}
}
