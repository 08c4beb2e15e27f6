/*
 * Builds a state name and its list of city names from an org.json object, and also serves as a
 * plain bean through the no-argument constructor and setters; unlike the other models here it is
 * not Serializable.
 */
package com.melberix.stock.model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 省份实体类
 */
public class Province {

	
	private String state;
	private ArrayList<String> cities;
	/**
	 * Leaves cities null, whereas the JSON constructor always creates a list, so callers of this
	 * form must call setCities before reading.
	 */
	public Province(){};
	/**
	 * If "cities" holds a JSON array, each element is added in order as a string; for any other
	 * value the text under "cities" becomes a single entry.
	 */
	public Province(JSONObject json) {
		this.cities = new ArrayList<String>();
		JSONArray arrayCities = json.optJSONArray("cities");
		if (arrayCities != null) {
			int citiesLength = arrayCities.length();
			for (int i = 0; i < citiesLength; i++) {
				String item = arrayCities.optString(i);
				if (item != null) {
					this.cities.add(item);
				}
			}
		} else {
			String item = json.optString("cities");
			if (item != null) {
				this.cities.add(item);
			}
		}
		// optString returns a default instead of throwing when "state" is absent, so construction
		// does not fail on a missing key.
		this.state = json.optString("state");
	}
	 
	public ArrayList<String> getCities() {
		return cities;
	}
	public void setCities(ArrayList<String> cities) {
		this.cities = cities;
	}
	 
	public String getState() {
		return state;
	}
	public void setState(String state) {
		this.state = state;
	}
	
}
