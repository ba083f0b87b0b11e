/*
 * Thin wrapper over one private SharedPreferences file that reads, writes and wipes string values.
 * Writes use apply(), so the in-memory value changes at once and reaches disk later.
 */
package com.valrarel.nwallcoat.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's SharedPreferences, read and written under the keys Utils passes.
 */
public class Prefrence {

	private static final String PREF_NAME = "nwallcoat_prefs";

	private SharedPreferences sharedPreferences;

	public Prefrence(Context context) {
		sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
	}

	public void clearePrefrecene() {
		// Removes every key in the file, not just those of one user.
		sharedPreferences.edit().clear().apply();
	}

	public void saveStringInPrefrence(String key, String value) {
		sharedPreferences.edit().putString(key, value).apply();
	}

	/**
	 * Returns defValue only when the key has never been written or was cleared.
	 */
	public String getStringPrefrence(String key, String defValue) {
		return sharedPreferences.getString(key, defValue);
	}
}
