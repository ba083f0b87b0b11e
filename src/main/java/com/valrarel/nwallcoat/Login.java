/*
 * Logs a user in, either online by sending the typed credentials to WebController or offline by
 * matching them against stored ones and restoring a cached LoginModel from JSON. onCreate
 * registers with the default EventBus, binds GPSTrackerService and, from API 23, asks for runtime
 * permissions. The service reference filled in by mConnection lets a GPS known to be off block the
 * login with a settings prompt. The online reply arrives later as a LoginEvent on loginResponse,
 * which hides the progress dialog, may store the credentials and opens MainMenuActivity. onDestroy
 * undoes the binding and the EventBus registration made in onCreate.
 */
package com.valrarel.nwallcoat;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.valrarel.nwallcoat.events.LoginEvent;
import com.valrarel.nwallcoat.model.LoginModel;
import com.valrarel.nwallcoat.network.WebController;
import com.valrarel.nwallcoat.utils.Utils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class Login extends AppCompatActivity  {
    public SharedPreferences loginPreferences;

    public SharedPreferences.Editor loginPrefsEditor;

    public EditText userNameText;

    public EditText passwordText;

    public String userName;

    public String password;

    public Boolean saveLogin;

    public CheckBox saveLoginCheckBox;

    public Button loginButton;
    public ImageButton setting;
    public EventBus eventBus = EventBus.getDefault();

    public TextView login;
    public   int  count=0;
    private ProgressDialog pDialog;
    private CheckBox remeberme;
    /**
     * Null until mConnection.onServiceConnected runs, because bindService is asynchronous; the
     * click handler and the permission callback check for null first.
     */
    public GPSTrackerService mService;

    /**
     * Set true on connect and false on disconnect by mConnection.
     */
    boolean mBound = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity);
        // Registering before any request is sent lets the LoginEvent posted back reach
        // loginResponse.
        eventBus.register(this);
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");

        Intent intent = new Intent(this, GPSTrackerService.class);
        // BIND_AUTO_CREATE starts the service if needed; the binding stays until the unbindService
        // call in onDestroy.
        bindService(intent, mConnection, Context.BIND_AUTO_CREATE);

        userNameText=(EditText) findViewById(R.id.username);
        passwordText=(EditText)findViewById(R.id.password);
        loginButton = (Button) findViewById(R.id.SigninBtn);
        remeberme = (CheckBox) findViewById(R.id.remeberme);
        TextView apVersion = (TextView) findViewById(R.id.appVersion);
        apVersion.setText(getString(R.string.login_version) + "1.0.1(2)");


        // Runtime permissions exist only from API 23; older versions grant them at install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkCallPermissionAndGetLoc();
        }

        // Prefills the fields with the stored credentials, which loginResponse saves only after a
        // successful login with the box ticked.
        userNameText.setText(Utils.getInstance(getApplicationContext()).getUsername());
        passwordText.setText(Utils.getInstance(getApplicationContext()).getPassword());

        // A non-empty stored username means the box was ticked at an earlier login, so it starts
        // ticked again.
        if(!userNameText.getText().toString().isEmpty()) {
            remeberme.setChecked(true);
        }

        loginButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Until the GPS service is bound its state is unknown, and the log-in goes ahead.
                if (mService != null && !mService.isGSPOn()) {
                    showSettingsAlert();
                }else {
                    // Online path when Utils.isDataAvailable() returns true; otherwise the offline
                    // branch below runs.
                    if (Utils.isDataAvailable()) {

                        showpDialog();
                        // The credentials become path segments "salesofficer/<user>/<password>",
                        // and Uri.encode escapes characters such as "/" or a space (for example "a
                        // b" becomes "a%20b") so they cannot break the path; loginResponse later
                        // dismisses the dialog shown here.
                        WebController.getInstance().loginUser("salesofficer/" + Uri.encode(userNameText.getText().toString()) + "/" + Uri.encode(passwordText.getText().toString()));

                    } else {
                        //Login Offline Code
                        Utils.getInstance(getApplicationContext()).getUsername();

                        // Offline login succeeds only on an exact match of both fields; on a
                        // mismatch nothing happens and no message is shown.
                        if (userNameText.getText().toString().equals(Utils.getInstance(getApplicationContext()).getUsername()) && passwordText.getText().toString().equals(Utils.getInstance(getApplicationContext()).getPassword())) {

                            String loginResponse = Utils.getInstance(WallCoatApplication.mContext).getLoginData();
                            Gson gson = new Gson();
                            // Puts the cached login JSON into the shared WebController.loginModel
                            // before the menu opens.
                            WebController.getInstance().loginModel = gson.fromJson(loginResponse, LoginModel.class);
                            Intent i = new Intent(getApplicationContext(), MainMenuActivity.class);
                            startActivity(i);

                        }
                    }
                }
            }
        });

    }

    /**
     * The Ok button only opens the system location settings; the login is not retried, so the user
     * must tap the button again.
     */
    public void showSettingsAlert(){
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(Login.this);
        alertDialog.setTitle("Alert");
        alertDialog.setMessage("Please turn on your GPS");
        alertDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog,int which) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
            }
        });

        alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        alertDialog.show();
    }

    public void checkCallPermissionAndGetLoc() {

        PermissionListener permissionlistener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                // Before the service is bound, onServiceConnected asks for the location instead.
                if (mService != null)
                    mService.getLocation();
            }
            @Override
            public void onPermissionDenied(ArrayList<String> deniedPermissions) {
            }

        };

        // Asks for both location permissions and the camera in one request; a denial leaves only
        // the library's denied message, since onPermissionDenied is empty.
        new TedPermission(getApplicationContext()).setPermissionListener(permissionlistener).setDeniedMessage("If you reject permission,you can not use this service\n\n Please turn on permissions at [Setting] > [Permission]")
                .setPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA).check();

    }

    /**
     * EventBus calls this for every LoginEvent posted while the activity is registered, using the
     * default thread mode, which runs it on the posting thread.
     */
    @Subscribe
    public void loginResponse(LoginEvent loginEvent)
    {
        hidepDialog();


        if (loginEvent.isSuccess()) {


            // Stores the credentials only on success and only when the box is ticked; an unticked
            // box leaves earlier stored values as they are.
            if(remeberme.isChecked()) {
                Utils.getInstance(getApplicationContext()).saveUsername(userNameText.getText().toString());
                Utils.getInstance(getApplicationContext()).savePassword(passwordText.getText().toString());
            }



            Intent  i = new Intent(getApplicationContext(), MainMenuActivity.class);
            startActivity(i);
        } else {
            // On failure the server's message is shown and the user stays on this screen.
            Toast.makeText(this,loginEvent.getMessage(),Toast.LENGTH_LONG).show();
        }

    }

@Override
protected  void onDestroy(){
    super.onDestroy();
    // Pairs with bindService and register in onCreate, so no callbacks or events reach a destroyed
    // activity.
    unbindService(mConnection);
    eventBus.unregister(this);

}
    /**
     * Defines callbacks for service binding, passed to bindService()
     */
    private ServiceConnection mConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName className,
                                       IBinder service) {
            // Bound to GPSTrackerService, cast the IBinder and get the service instance
            GPSTrackerService.LocalBinder binder = (GPSTrackerService.LocalBinder) service;
            mService = binder.getService();
            // Asking for the location on connect covers a permission grant that came before the
            // binding, when mService was still null.
            if (mService.isGSPOn()) {
                mService.getLocation();
            }
            mBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            mBound = false;
        }
    };

    private void showpDialog() {
        // The guard keeps a repeated tap from showing the dialog twice.
        if (!pDialog.isShowing())
            pDialog.show();
    }

    private void hidepDialog() {
        // The guard keeps a reply that arrives with the dialog already closed from dismissing it
        // again.
        if (pDialog.isShowing())
            pDialog.dismiss();
    }


}
