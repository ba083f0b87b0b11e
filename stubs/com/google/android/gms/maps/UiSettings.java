package com.google.android.gms.maps;

/**
 * Stand-in for Google Maps' UiSettings: the stand-in map has no buttons to show.
 */
public class UiSettings {

    public void setMyLocationButtonEnabled(boolean enabled) {
    }
}
