package com.valrarel.nwallcoat.model;

/**
 * Item type of the shop forms' unused spinner lists.
 */
public class ShopspinnerModel {
}
