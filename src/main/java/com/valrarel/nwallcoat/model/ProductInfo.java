/*
 * Wraps the single object under the "ProductInfo" key as a ProductInfoObj; the getter returns null
 * when that key is absent.
 */
package com.valrarel.nwallcoat.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductInfo {

    @SerializedName("ProductInfo")
    @Expose
    ProductInfoObj productInfo;

    public ProductInfoObj getProductInfo() {
        return productInfo;
    }

    public void setProductInfo(ProductInfoObj productInfo) {
        this.productInfo = productInfo;
    }
}
