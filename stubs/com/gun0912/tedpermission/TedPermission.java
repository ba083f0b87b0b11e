package com.gun0912.tedpermission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.util.ArrayList;

/**
 * Stand-in for TedPermission 1.x (the library is not served). check() asks the platform whether
 * each permission is granted and answers the listener on the main thread after the caller has
 * returned, as the library does after its own permission screen; a denial shows the denied message.
 */
public class TedPermission {

    private final Context context;
    private PermissionListener permissionListener;
    private String deniedMessage;
    private String[] permissions = new String[0];

    public TedPermission(Context context) {
        this.context = context;
    }

    public TedPermission setPermissionListener(PermissionListener permissionListener) {
        this.permissionListener = permissionListener;
        return this;
    }

    public TedPermission setDeniedMessage(String deniedMessage) {
        this.deniedMessage = deniedMessage;
        return this;
    }

    public TedPermission setPermissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public void check() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ArrayList<String> denied = new ArrayList<>();
                for (String permission : permissions) {
                    if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                        denied.add(permission);
                    }
                }
                if (denied.isEmpty()) {
                    permissionListener.onPermissionGranted();
                } else {
                    Toast.makeText(context, deniedMessage, Toast.LENGTH_LONG).show();
                    permissionListener.onPermissionDenied(denied);
                }
            }
        });
    }
}
