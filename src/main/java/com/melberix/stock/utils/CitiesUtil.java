/*
 * Loads a province-and-city list stored as JSON in the app's assets, parses it with Gson into
 * Province objects, and answers lookups for province names or one province's cities. Each helper
 * has two forms: one takes an already parsed list, the other takes a Context and asset name and
 * re-reads and re-parses the file on every call, so repeated lookups are cheaper by parsing once
 * with getProvincesList and reusing the list.
 */
package com.melberix.stock.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.melberix.stock.model.CityList;
import com.melberix.stock.model.Province;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class CitiesUtil {

    /**
     * Joins the asset's lines with no separator, which keeps JSON valid but drops line breaks;
     * returns null on any failure such as a missing asset, and an empty string for an empty file.
     */
    public static String getFromAssets(Context context, String fileName) {
        String result = "";
        try (BufferedReader bufReader = new BufferedReader(new InputStreamReader(context
                .getResources().getAssets().open(fileName)))) {
            String line = "";
            while ((line = bufReader.readLine()) != null)
                result += line;
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } 
    }

    /**
     * Never returns null: empty input, a JSON null or a missing provinces array all give an empty
     * list, while malformed JSON makes Gson throw.
     */
    public static ArrayList<Province> getProvincesList(String data){
        ArrayList<Province> provincesList = new ArrayList<Province>();
        if(!TextUtils.isEmpty(data)){
        	Gson gson = new Gson();  
        	CityList cityList = gson.fromJson(data, CityList.class);
            if(cityList!=null){
                if(cityList.getProvinces()!=null){
                    provincesList.addAll(cityList.getProvinces());
                }
            }
        }
        return provincesList;
    }    
    
    /**
     * Same parsing as the one-argument form; a missing asset yields null data and so an empty
     * list.
     */
    public static ArrayList<Province> getProvincesList(Context context, String fileName){
    	String data = getFromAssets(context, fileName);
        
        ArrayList<Province> provincesList = new ArrayList<Province>();
        if(!TextUtils.isEmpty(data)){
        	Gson gson = new Gson();  
        	CityList cityList = gson.fromJson(data, CityList.class);
            if(cityList!=null){
                if(cityList.getProvinces()!=null){
                    provincesList.addAll(cityList.getProvinces());
                }
            }
        }
        return provincesList;
    }    

    public static ArrayList<String> getAllProvinces(ArrayList<Province> provincesList){
    	// Returns null, not an empty list, when there is nothing to read.
    	if(provincesList==null||provincesList.isEmpty()) return null;
    	
        ArrayList<String> list = new ArrayList<String>();
        for(int i=0;i<provincesList.size();i++){
            list.add(provincesList.get(i).getState());
        }
        return list;
    }
    
    public static ArrayList<String> getAllProvinces(Context context, String fileName){
    	String data = getFromAssets(context, fileName);
    	
    	ArrayList<Province> provincesList = getProvincesList(data);
    	if(provincesList==null||provincesList.isEmpty()) return null;
    	
        ArrayList<String> list = new ArrayList<String>();
        for(int i=0;i<provincesList.size();i++){
            list.add(provincesList.get(i).getState());
        }
        return list;
    }

    /**
     * Matches names exactly and case-sensitively and returns the first hit's cities, e.g.
     * provinces [A, B] with name B gives B's cities, while C gives null.
     */
    public static ArrayList<String> getAllCitiesFromProvince(ArrayList<Province> provincesList, String provinceName){
    	if(provincesList==null||provincesList.isEmpty()) return null;
    	
        for(Province province:provincesList){
            if (province.getState().equals(provinceName))  {
                return province.getCities();
            }
        }

        return null;
    }
    
    public static ArrayList<String> getAllCitiesFromProvince(Context context, String fileName,String provinceName){
    	String data = getFromAssets(context, fileName);
    	
    	ArrayList<Province> provincesList = getProvincesList(data);
    	if(provincesList==null||provincesList.isEmpty()) return null;
    	
        for(Province province:provincesList){
            if (province.getState().equals(provinceName))  {
                return province.getCities();
            }
        }

        return null;
    }

}
