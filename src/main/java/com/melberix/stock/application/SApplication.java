/*
 * Holds process-wide state for the app. It tracks open activities so they can all be finished
 * together, and sets up the image loader once at start. It caches product lists, capital lists,
 * the user, an advertisement payload, the username and a stop time. Each cached value is mirrored
 * in the preferences named by Constants.SHAREDPREFERENCES through SharePreferenceHelper. Setters
 * update the field and persist it, getters reload when the field is empty, and del methods null
 * the field and remove the stored entry.
 */
package com.melberix.stock.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.L;
import com.melberix.stock.constants.Constants;
import com.melberix.stock.help.SharePreferenceHelper;
import com.melberix.stock.model.AdvImgPayload;
import com.melberix.stock.model.CapitalInfoItem;
import com.melberix.stock.model.ProductListItem;
import com.melberix.stock.model.User;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class SApplication extends Application {
	private List<Activity> mAcitivityList = new LinkedList<Activity>();

	/**
	 * Set in onCreate to the instance the platform created, and reached by other classes through
	 * getInstance.
	 */
	private static SApplication instance;

	private List<ProductListItem> productLists = new ArrayList<ProductListItem>();
	private List<CapitalInfoItem> capitalLists = new ArrayList<CapitalInfoItem>();
	private List<ProductListItem> siMuProductLists = new ArrayList<ProductListItem>();
	private User user;
	private AdvImgPayload advImg;
	private String questionPoint;
	private String username;
	private long stopTime;
	
	public void onCreate() {
		super.onCreate();
		instance = this;
		initImageLoader(this);
	}

	public SApplication() {
	}

	public static SApplication getInstance() {
		// If called before onCreate has run, this constructs a plain instance that the platform
		// never created or started.
		if (null == instance) {
			instance = new SApplication();
		}
		return instance;
	}

	// 添加Activity
	public void addActivity(Activity activity) {
		mAcitivityList.add(activity);
	}

	public void removeActivity(Activity activity) {
		mAcitivityList.remove(activity);
	}

	/**
	 * Calls finish on each tracked activity; the list is not cleared here, so entries leave it
	 * only through removeActivity.
	 */
	public void exit() {
		for (Activity activity : mAcitivityList) {
			activity.finish();
		}
	}

	// 创建ImageLoader配置参数
	public static void initImageLoader(Context context) {
		// The disk cache holds 50 * 1024 * 1024 = 52,428,800 bytes, and images saved to disk are
		// limited to 720 by 1280. Loader threads run at priority 5 - 2 = 3, LIFO serves the newest
		// request first, and memory keeps only one size of each image.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				context)
				.denyCacheImageMultipleSizesInMemory()
				.diskCacheExtraOptions(720, 1280, null)
				.threadPriority(Thread.NORM_PRIORITY - 2)
				.diskCacheFileNameGenerator(new HashCodeFileNameGenerator())
				.diskCacheSize(50 * 1024 * 1024)
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.build();
		L.writeDebugLogs(true);
 		L.writeLogs(true);
		// 初始化ImageLoader
		ImageLoader.getInstance().init(config);
	}
	
	public List<ProductListItem> getProductLists() {
		// An empty list counts as not loaded, so after saving an empty list every call reads
		// preferences again; the helper is given a null default, so the result can be null.
		if(productLists == null || productLists.size() ==0){
			productLists = (List<ProductListItem>)SharePreferenceHelper.getDataObject(this, Constants.SHAREDPREFERENCES, "productList", null);
		}
		return productLists;
	}

	public void setProductLists(List<ProductListItem> productLists) {
		this.productLists = productLists;
		SharePreferenceHelper.saveData(this, Constants.SHAREDPREFERENCES, "productList", productLists);
	}
	
	/**
	 * The next getProductLists call falls back to the helper after the stored entry has already
	 * been removed.
	 */
	public void delProductLists() {
		productLists = null;
		SharePreferenceHelper.delData(this, Constants.SHAREDPREFERENCES, "productList");
	}
	
	public List<ProductListItem> getSiMuProductLists() {
		if(siMuProductLists == null || siMuProductLists.size() ==0){
			siMuProductLists = (List<ProductListItem>)SharePreferenceHelper.getDataObject(this, Constants.SHAREDPREFERENCES, "simuproductList", null);
		}
		return siMuProductLists;
	}

	public void setSiMuProductLists(List<ProductListItem> proList) {
		this.siMuProductLists = proList;
		SharePreferenceHelper.saveData(this, Constants.SHAREDPREFERENCES, "simuproductList", siMuProductLists);
	}
	
	public void delSimuProductLists() {
		siMuProductLists = null;
		SharePreferenceHelper.delData(this, Constants.SHAREDPREFERENCES, "simuproductList");
	}
	
	public List<CapitalInfoItem> getCapitalLists() {
		if(capitalLists == null || capitalLists.size() ==0){
			capitalLists = (List<CapitalInfoItem>)SharePreferenceHelper.getDataObject(this, Constants.SHAREDPREFERENCES, "capitalList", null);
		}
		return capitalLists;
	}

	public void setCapitalLists(List<CapitalInfoItem> capitalLists) {
		this.capitalLists = capitalLists;
		SharePreferenceHelper.saveData(this, Constants.SHAREDPREFERENCES, "capitalList", capitalLists);
	}
	
	public void delCapitalLists() {
		capitalLists = null;
		SharePreferenceHelper.delData(this, Constants.SHAREDPREFERENCES, "capitalList");
	}

	public User getCurrentUser() {
		if(user == null){
			user = (User)SharePreferenceHelper.getDataObject(this, Constants.SHAREDPREFERENCES, "user", null);
		}
		return user;
	}

	public void setUser(User user) {
		this.user = user;
		SharePreferenceHelper.saveData(this, Constants.SHAREDPREFERENCES, "user", user);
	}
	
	public void delUser(){
		user = null;
		SharePreferenceHelper.delData(this, Constants.SHAREDPREFERENCES, "user");
	}
	
	/**
	 * These update methods use the user field directly without reloading, so getCurrentUser or
	 * setUser must have filled it first; each change saves the whole user again.
	 */
	public void updateUser(String password) {
		user.setPassword(password);
		SharePreferenceHelper.saveData(this, Constants.SHAREDPREFERENCES, "user", user);
	}
	
	public void updateUserCustomerno(String customerno) {
		user.setCustomerno(customerno);
		SharePreferenceHelper.saveData(this, Constants.SHAREDPREFERENCES, "user", user);
	}
	
	public void updateUserPhone(String phone) {
		user.setPhone(phone);
		SharePreferenceHelper.saveData(this, Constants.SHAREDPREFERENCES, "user", user);
	}
	
	public void updateTradePassword(String tradePassword) {
		user.setTradePassword(tradePassword);
		SharePreferenceHelper.saveData(this, Constants.SHAREDPREFERENCES, "user", user);
	}

	public AdvImgPayload getAdvImg() {
		if(advImg == null){
			advImg = (AdvImgPayload)SharePreferenceHelper.getDataObject(this, Constants.SHAREDPREFERENCES, "adv", null);
		}
		return advImg;
	}

	public void setAdvImg(AdvImgPayload advImg) {
		this.advImg = advImg;
		SharePreferenceHelper.saveData(this, Constants.SHAREDPREFERENCES, "adv", advImg);
	}

	public String getQuestionPoint(String name) {
		// Always reads preferences, under the name followed by point: name u1 reads key u1point.
		// The value read replaces the cached field.
		questionPoint = SharePreferenceHelper.getDataString(this, Constants.SHAREDPREFERENCES, name+"point", null);
		return questionPoint;
	}

	public void setQuestionPoint(String name, String questionPoint) {
		this.questionPoint = questionPoint;
		SharePreferenceHelper.saveData(this, Constants.SHAREDPREFERENCES, name+"point", questionPoint);
	}
	
	public String getUsername() {
		if(username == null){
			username = SharePreferenceHelper.getDataString(this, Constants.SHAREDPREFERENCES, "username", null);
			// On first load the username is also copied into questionPoint.
			questionPoint = username;
		}
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
		SharePreferenceHelper.saveData(this, Constants.SHAREDPREFERENCES, "username", username);
	}

	public long getStopTime() {
		// Zero means not loaded, so a stored or default value of 0 is read again on every call.
		if(stopTime == 0){
			stopTime = SharePreferenceHelper.getDataLong(this, Constants.SHAREDPREFERENCES, "stopTime", 0);
		}
		return stopTime;
	}

	public void setStopTime(long stopTime) {
		this.stopTime = stopTime;
		SharePreferenceHelper.saveData(this, Constants.SHAREDPREFERENCES, "stopTime", stopTime);
	}
}
