/*
 * Shows a shop and the device's current position on a Google map. onCreate sets up the map and
 * reads the shop's name, latitude and longitude from the intent extras. onStart binds
 * GPSTrackerService and onStop unbinds it. When the binding connects and GPS is on, the map is
 * cleared and two markers are placed, the shop first and the current location second. The camera
 * therefore ends on the current location.
 */
package com.valrarel.nwallcoat;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.valrarel.nwallcoat.utils.CustomDialog;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class ShowonMapActivity extends AppCompatActivity implements GoogleMap.OnMarkerClickListener, GoogleMap.InfoWindowAdapter {

    public EventBus eventBus = EventBus.getDefault();
    public GoogleMap googleMap;
    Toolbar toolbar;
    FloatingActionButton HomeGo;
    /**
     * Set only in onServiceConnected. It stays null until the service binding connects.
     */
    public GPSTrackerService mService;
    String lat, lng;
    String shopName;
    CustomDialog customDialog;
    Location mLastLocation;
    public double latitude1, longitude1;
    LocationManager locationManager;
    ArrayList<HashMap<String, String>> personList;
    /**
     * True from the first connection until onServiceDisconnected reports an unexpected loss. It is
     * set even when GPS is off and no markers were drawn.
     */
    boolean mBound = false;
    static final int REQUEST_LOCATION = 199;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.map_view_activity);

        // Runs before the extras are read. This works because markers are added only later, when
        // the service connects after onStart.
        initilizeMap();


        // Kept as Strings and parsed in addMraker. A missing or non-numeric extra makes
        // Double.parseDouble throw there.
        lng = getIntent().getStringExtra("lng");
        lat = getIntent().getStringExtra("lat");
        shopName = getIntent().getStringExtra("shopName");

    }


    private void initilizeMap() {

        // Makes setup run once. googleMap is assigned before the permission check, so if
        // permission is missing, later calls skip setup entirely.
        if (googleMap == null) {

            googleMap = ((MapFragment) getFragmentManager().findFragmentById(R.id.map)).getMap();


            if (ActivityCompat.checkSelfPermission(getApplicationContext(),
                    android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(getApplicationContext(),
                            android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                // With neither location permission granted, none of the my-location layer, the
                // listeners or the initial camera move below is applied.
                return;
            }
            googleMap.setMyLocationEnabled(true);
            googleMap.getUiSettings().setMyLocationButtonEnabled(true);
            googleMap.setBuildingsEnabled(true);
            googleMap.setOnInfoWindowClickListener(MyOnInfoWindowClickListener);


            // Animate the camera to the default region with a zoom of 5.
            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .target(new LatLng(30.3753, 69.3451))
                    .zoom(5).build();

            googleMap.animateCamera(CameraUpdateFactory
                    .newCameraPosition(cameraPosition));

            // Returning true consumes the click, so the map skips its default handling, such as
            // moving the camera to the marker. Only the info window is shown.
            googleMap
                    .setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {

                        @Override
                        public boolean onMarkerClick(Marker marker) {
                            marker.showInfoWindow();
                            return true;
                        }
                    });

        }

    }

    GoogleMap.OnInfoWindowClickListener MyOnInfoWindowClickListener = new GoogleMap.OnInfoWindowClickListener() {

        @Override
        public void onInfoWindowClick(Marker marker) {

        }
    };

    /**
     * Takes coordinates as Strings and parses each one twice, once for the marker and once for the
     * camera. The marker gets name as its title and cName as its snippet.
     */
    public void addMraker(String name, String cName, String lat, String lng) {

        MarkerOptions marker = new MarkerOptions()
                .position(
                        new LatLng(Double.parseDouble(lat), Double
                                .parseDouble(lng))).title(name).snippet(cName);
        googleMap.addMarker(marker);

        // Animate the camera to the marker with a zoom of 12.
        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(new LatLng(Double.parseDouble(lat), Double
                        .parseDouble(lng))).zoom(12).build();

        googleMap.animateCamera(CameraUpdateFactory
                .newCameraPosition(cameraPosition));


    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

    /**
     * Because getInfoWindow returns null, the map keeps its default window frame and uses
     * getInfoContents for the body. The body shows the marker's title and snippet.
     */
    public class MarkerInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {
        @Override
        public View getInfoWindow(Marker marker) {
            return null;
        }

        @Override
        public View getInfoContents(Marker marker) {
            View v = getLayoutInflater().inflate(R.layout.info_window_layout, null);

            marker.getPosition();

            TextView titleText = (TextView) v.findViewById(R.id.marker_label);
            TextView snippetText = (TextView) v.findViewById(R.id.marker_label2);

            titleText.setText(marker.getTitle());
            snippetText.setText(marker.getSnippet());


            return v;
        }
    }


    private void checkAndroidVersionAndGPS() {

        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
    }


    private void showGPSDisabledAlertToUser() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getApplicationContext());
        alertDialogBuilder.setMessage("GPS is disabled in your device. Would you like to enable it?")
                .setCancelable(false)
                .setPositiveButton("Settings",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Opens the system location settings screen, where the user can
                                // turn GPS on.
                                Intent callGPSSettingIntent = new Intent(
                                        Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                startActivity(callGPSSettingIntent);
                            }
                        });
        alertDialogBuilder.setNegativeButton("Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = alertDialogBuilder.create();
        alert.show();
    }


    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    public void onPause() {
        super.onPause();
        Log.d("onPause", "onPause calling");
    }

    public void onStop() {
        super.onStop();
        Log.d("onStop", "onStop calling");
        // Matches bindService in onStart, so each start/stop cycle binds and unbinds exactly once.
        unbindService(this.mConnection);
    }

    public void onResume() {
        super.onResume();
        Log.d("onResume", "onResume calling");

    }


    /**
     * status picks the success or fail icon. The OK button has no action of its own; the dialog
     * just closes.
     */
    public void showAlertDialog(Context context, String title, String message, Boolean status) {
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setTitle(title);
        alertDialog.setMessage(message);
        // Setting alert dialog icon
        alertDialog.setIcon((status) ? R.drawable.success : R.drawable.fail);
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        // Showing Alert Message
        alertDialog.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_map, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    private ServiceConnection mConnection = new ServiceConnection() {

        public void onServiceConnected(ComponentName name, IBinder service) {
            // This cast works only for a binder from the same process, which the LocalBinder type
            // implies.
            GPSTrackerService.LocalBinder binder = (GPSTrackerService.LocalBinder) service;
            mService = binder.getService();

            if (mService.isGSPOn()) {
                // Refreshes the fix before the latitude and longitude are read below. The values
                // are turned into Strings only because addMraker takes Strings and parses them
                // back.
                mService.getLocation();
                // The markers of an earlier binding are replaced, not stacked.
                googleMap.clear();
                addMraker(shopName, shopName, lat, lng);
                addMraker("Current Location", "Current Location", mService.getLatitude() + "", mService.getLongitude() + "");
            }
            mBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Android calls this only when the connection is lost unexpectedly, not after
            // unbindService.
            mBound = false;

        }
    };

    public void onStart() {
        super.onStart();
        Intent intent = new Intent(this, GPSTrackerService.class);
        // BIND_AUTO_CREATE starts the service if it is not already running. The markers are drawn
        // in mConnection once it connects.
        bindService(intent, this.mConnection, BIND_AUTO_CREATE);
    }


}
