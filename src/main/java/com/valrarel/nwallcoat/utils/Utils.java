/*
 * Wraps a Prefrence store with save and get pairs for login, job, retailer, account, device and
 * country strings, each kept under its own fixed key. A shared instance is created lazily by
 * getInstance. isDataAvailable checks connectivity through the application-wide context and needs
 * no instance.
 */
package com.valrarel.nwallcoat.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.valrarel.nwallcoat.WallCoatApplication;

public class Utils {

	// prefrence
	private static final String PREF_ACCOUNT_USERNAME = "pre_account_username";
	private static final String PREF_ACCOUNT_PASSWORD = "pre_account_password";

	private static final String PREF_REGISTER_INFO = "pre_register_info";

	private static final String PREF_COUNTRY_CODE = "pre_country_code";

	private static final String PREF_DEVICE_ID = "pre_device_id";

	private static final String PREF_SIP_USER_INFO = "pre_sip_user_info";

	private static final String PREF_login_data = "login_data";
	private static final String PREF_jobs_dates = "jobs_dates";
	private static final String PREF_jobs_vists = "jobs_visits";
	private static final String PREF_jobs_todays = "jobs_today";
	private static final String PREF_SO_RETAILERS = "so_retailers";

	private static final String PREF_new_retailers = "new_retailers";
	private static final String PREF_reset_retailers = "reset_retailers";

	/**
	 * The first getInstance call sets this and it is reused after that, so the context passed on
	 * later calls is ignored.
	 */
	private static Utils instance;

	private Prefrence mPrefrence = null;
	private Context localContext = null;

	private String deviceId = "";
	private String countryCode = "";

	/**
	 * The constructor is public, so callers can build extra instances besides the shared one, and
	 * each gets its own Prefrence on the given context.
	 */
	public Utils(Context context) {
		localContext = context;
		setLocalContext(localContext);
		mPrefrence = new Prefrence(getLocalContext());
	}

	public static Utils getInstance(Context context) {
		if (instance == null) {
			instance = new Utils(context);
		}
		return instance;
	}

	/**
	 * This delegates to Prefrence's clear. The deviceId and countryCode fields are not reset here,
	 * but their getters re-read storage anyway.
	 */
	public void clearAllPrefData(){
		mPrefrence.clearePrefrecene();
	}

	public void saveNewRetailers(String text) {
		mPrefrence.saveStringInPrefrence(PREF_new_retailers, text);
	}

	public String getNewRetailers() {
		// Passes "" as the default value, while getDeviceId and getCountryCode pass null instead.
		return mPrefrence.getStringPrefrence(PREF_new_retailers, "");
	}

	public void saveRetailersReset(String text) {
		mPrefrence.saveStringInPrefrence(PREF_reset_retailers, text);
	}

	public String getRetailersReset() {
		return mPrefrence.getStringPrefrence(PREF_reset_retailers, "");
	}

	public void saveLoginData(String text) {
		mPrefrence.saveStringInPrefrence(PREF_login_data, text);
	}

	public String getLoginData() {
		return mPrefrence.getStringPrefrence(PREF_login_data, "");
	}

	public void saveJobListDate(String text) {
		mPrefrence.saveStringInPrefrence(PREF_jobs_dates, text);
	}

	public String getJobListDate() {
		return mPrefrence.getStringPrefrence(PREF_jobs_dates, "");
	}

	public void saveJobListVisits(String text) {
		mPrefrence.saveStringInPrefrence(PREF_jobs_vists, text);
	}

	public String getJobListVisits() {
		return mPrefrence.getStringPrefrence(PREF_jobs_vists, "");
	}
	public void saveSoRetailers(String text) {
		mPrefrence.saveStringInPrefrence(PREF_SO_RETAILERS, text);
	}

	public String getSoRetailers() {
		return mPrefrence.getStringPrefrence(PREF_SO_RETAILERS, "");
	}

	public void saveUsername(String text) {
		mPrefrence.saveStringInPrefrence(PREF_ACCOUNT_USERNAME, text);
	}

	public String getUsername() {
		return mPrefrence.getStringPrefrence(PREF_ACCOUNT_USERNAME, "");
	}

	public void savePassword(String text) {
		mPrefrence.saveStringInPrefrence(PREF_ACCOUNT_PASSWORD, text);
	}

	public String getPassword() {
		return mPrefrence.getStringPrefrence(PREF_ACCOUNT_PASSWORD, "");
	}

	/**
	 * Re-reads storage on each call and overwrites the field with the result, so the field never
	 * acts as a cache.
	 */
	public String getDeviceId() {
		deviceId = mPrefrence.getStringPrefrence(PREF_DEVICE_ID, null);
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
		mPrefrence.saveStringInPrefrence(PREF_DEVICE_ID, deviceId);
	}

	public String getCountryCode() {
		countryCode = mPrefrence.getStringPrefrence(PREF_COUNTRY_CODE, null);
		return countryCode;
	}

	/**
	 * Writes both the field and storage, but getCountryCode ignores the field and reads storage
	 * again.
	 */
	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
		mPrefrence.saveStringInPrefrence(PREF_COUNTRY_CODE, countryCode);
	}

	public Context getLocalContext() {
		return localContext;
	}

	public void setLocalContext(Context localContext) {
		this.localContext = localContext;
	}

	/**
	 * Uses the static WallCoatApplication.mContext rather than localContext, so it works without
	 * any Utils instance.
	 */
	public static boolean isDataAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) WallCoatApplication.mContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();

		// A connection that is still being set up counts as available. With no active network,
		// getActiveNetworkInfo returns null and the result is false.
		if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
			return true;
		} else {
			return false;
		}

	}
}
