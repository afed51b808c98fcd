/*
 * Holds the display data for one amenity list entry as six public string fields, reachable
 * directly or through matching getters and setters. Nothing is checked or derived here, so any
 * field may be null.
 */
package com.gallelix.igonyp.model;

public class AmenitiesModel {
	
	/**
	 * Amenities_List stores the thumbnail file name here, lowercased and cut at its first dot,
	 * e.g. "Gym.PNG" becomes "gym".
	 */
	public String iconSmall;
	public String iconBig;
	public String title;
	public String descSmall;
	public String descBig;
	/**
	 * Amenities_List stores "-" when the source phone is empty, and hides the phone row for that
	 * value.
	 */
	public String telephone;
	
	public AmenitiesModel() {
		super();
	}
	
	public AmenitiesModel(String iconSmall, String iconBig, String title,
			String descSmall, String descBig, String telephone) {
		super();
		this.iconSmall = iconSmall;
		this.iconBig = iconBig;
		this.title = title;
		this.descSmall = descSmall;
		this.descBig = descBig;
		this.telephone = telephone;
	}
	public String getIconSmall() {
		return iconSmall;
	}
	public void setIconSmall(String iconSmall) {
		this.iconSmall = iconSmall;
	}
	public String getIconBig() {
		return iconBig;
	}
	public void setIconBig(String iconBig) {
		this.iconBig = iconBig;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getDescSmall() {
		return descSmall;
	}
	public void setDescSmall(String descSmall) {
		this.descSmall = descSmall;
	}
	public String getDescBig() {
		return descBig;
	}
	public void setDescBig(String descBig) {
		this.descBig = descBig;
	}
	public String getTelephone() {
		return telephone;
	}
	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

}
