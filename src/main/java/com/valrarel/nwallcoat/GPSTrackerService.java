/*
 * Android bound service that tracks position through the GPS provider for screens in the same
 * process. A client binds, casts the binder to LocalBinder to reach the instance, and calls
 * getLocation to start updates and take the last known fix. It then reads getLatitude,
 * getLongitude or getAddressLine. onLocationChanged keeps the stored fix current, and onDestroy
 * removes the listener when the service is torn down.
 */
package com.valrarel.nwallcoat;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Bound service that follows the GPS provider and keeps the latest fix. Screens bind to it and read
 * the position; latitude and longitude stay 0 until there is a fix.
 */
public class GPSTrackerService extends Service implements LocationListener {

    /**
     * 10 * 1000 ms, so updates arrive at most every 10 seconds, and only after a move of at least
     * 10 metres.
     */
    private static final long MIN_TIME_BW_UPDATES = 10 * 1000;
    private static final float MIN_DISTANCE_CHANGE_FOR_UPDATES = 10;

    private final IBinder mBinder = new LocalBinder();
    private LocationManager locationManager;
    private Location location;
    public boolean isGPSEnabled = false;

    /**
     * Returns the service object itself, which works only because clients run in the same process.
     */
    public class LocalBinder extends Binder {
        public GPSTrackerService getService() {
            return GPSTrackerService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    /**
     * Refreshes isGPSEnabled as a side effect, so the field holds the result of the last check.
     */
    public boolean isGSPOn() {
        isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        return isGPSEnabled;
    }

    /**
     * Takes the last known fix and asks for updates. Without the location permission nothing
     * changes.
     */
    public Location getLocation() {
        try {
            if (isGSPOn()) {
                // Each call registers this listener again; LocationManager keeps one request per
                // listener and replaces its parameters.
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES, this);
                Location lastKnown = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                // A null last fix keeps the previous one, so the returned value can be older than
                // this call.
                if (lastKnown != null) {
                    location = lastKnown;
                }
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        return location;
    }

    public double getLatitude() {
        return location == null ? 0 : location.getLatitude();
    }

    public double getLongitude() {
        return location == null ? 0 : location.getLongitude();
    }

    /**
     * The first address line the Geocoder gives for the fix, or "" when there is none.
     */
    public String getAddressLine(Context context) {
        if (location == null) {
            return "";
        }
        try {
            // Asks for at most one address. The Geocoder call can block on the network, and an
            // IOException falls through to "".
            List<Address> addresses = new Geocoder(context, Locale.getDefault()).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty() && addresses.get(0).getAddressLine(0) != null) {
                return addresses.get(0).getAddressLine(0);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public void onLocationChanged(Location location) {
        this.location = location;
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
        isGPSEnabled = true;
    }

    @Override
    public void onProviderDisabled(String provider) {
        isGPSEnabled = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        locationManager.removeUpdates(this);
    }
}
