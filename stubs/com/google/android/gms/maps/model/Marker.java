package com.google.android.gms.maps.model;

import android.widget.TextView;

/**
 * Stand-in for Google Maps' Marker: shown as "title (lat,lng)"; its info window adds the snippet.
 */
public class Marker {

    private final MarkerOptions options;
    private final TextView view;

    public Marker(MarkerOptions options, TextView view) {
        this.options = options;
        this.view = view;
        view.setText(options.title + " (" + options.position + ")");
    }

    public LatLng getPosition() {
        return options.position;
    }

    public String getTitle() {
        return options.title;
    }

    public String getSnippet() {
        return options.snippet;
    }

    public void showInfoWindow() {
        view.setText(options.title + " (" + options.position + ")\n" + options.snippet);
    }
}
