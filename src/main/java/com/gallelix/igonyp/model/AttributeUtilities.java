/*
 * Mutable bean of six string attributes: two names, a description, a location and two coordinates.
 * Each getter returns the last value set, or null before any set, and nothing checks or parses the
 * values.
 */
package com.gallelix.igonyp.model;

/**
 * Plain holder for the attributes of one map graphic, matched on tap by its display name.
 */
public class AttributeUtilities {

	private String name;
	private String displayName;
	/**
	 * The coordinates are kept as text, so any caller doing arithmetic must parse them first.
	 */
	private String xCoordinate;
	private String yCoordinate;
	private String description;
	private String location;

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getDisplayName() {
		return displayName;
	}
	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}
	public String getxCoordinate() {
		return xCoordinate;
	}
	public void setxCoordinate(String xCoordinate) {
		this.xCoordinate = xCoordinate;
	}
	public String getyCoordinate() {
		return yCoordinate;
	}
	public void setyCoordinate(String yCoordinate) {
		this.yCoordinate = yCoordinate;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getLocation() {
		return location;
	}
	public void setLocation(String location) {
		this.location = location;
	}
}
