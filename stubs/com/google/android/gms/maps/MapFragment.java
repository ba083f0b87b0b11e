package com.google.android.gms.maps;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Stand-in for Google Maps' MapFragment (Play services are a host program and the map a renderer):
 * its view lists the map's markers as text, and getMap() gives the map that keeps them.
 */
public class MapFragment extends Fragment {

    private GoogleMap map;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout markersView = new LinearLayout(inflater.getContext());
        markersView.setOrientation(LinearLayout.VERTICAL);
        map = new GoogleMap(markersView);
        return markersView;
    }

    public GoogleMap getMap() {
        return map;
    }
}
