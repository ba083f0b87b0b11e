/*
 * Gson fills url from the "Url" key of the answer; it stays null if that key is missing.
 */
package com.valrarel.nwallcoat.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The product document's address.
 */
public class ProductInfoObj {

    @SerializedName("Url")
    @Expose
    private String url;

    public String getUrl() {
        return url;
    }
}
