/*
 * Root object of the city data, holding the list of provinces.
 */
package com.melberix.stock.model;

import java.util.ArrayList;

/**
 * CITIES.json: {"provinces":[{"state":..., "cities":[...]}]}
 */
public class CityList {

	private ArrayList<Province> provinces;

	public ArrayList<Province> getProvinces() {
		return provinces;
	}

	public void setProvinces(ArrayList<Province> provinces) {
		this.provinces = provinces;
	}

}
