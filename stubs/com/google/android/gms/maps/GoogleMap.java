package com.google.android.gms.maps;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Google Maps' GoogleMap: keeps its markers and camera in memory and shows each marker
 * as a line of text in the fragment's view; a tap on a line goes to the marker click listener.
 */
public class GoogleMap {

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    private final ViewGroup markersView;
    private final List<Marker> markers = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition cameraPosition;
    private OnMarkerClickListener onMarkerClickListener;
    private OnInfoWindowClickListener onInfoWindowClickListener;

    GoogleMap(ViewGroup markersView) {
        this.markersView = markersView;
    }

    /** The stand-in draws no my-location layer or buildings. */
    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setBuildingsEnabled(boolean enabled) {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        // Stored but never invoked here, unlike Google Maps.
        onInfoWindowClickListener = listener;
    }

    /**
     * Jumps straight to the new position with no animation, unlike Google Maps.
     */
    public void animateCamera(CameraUpdate update) {
        cameraPosition = update.cameraPosition;
    }

    public void clear() {
        markers.clear();
        markersView.removeAllViews();
    }

    public Marker addMarker(MarkerOptions options) {
        TextView line = new TextView(markersView.getContext());
        final Marker marker = new Marker(options, line);
        line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener's return value is ignored; in Google Maps, false also centres the
                // camera and opens the info window.
                if (onMarkerClickListener != null) {
                    onMarkerClickListener.onMarkerClick(marker);
                }
            }
        });
        markers.add(marker);
        markersView.addView(line);
        return marker;
    }
}
