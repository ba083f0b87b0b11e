/*
 * Lets a sales officer pick a customer type and a shop, scan a QR code with the camera, and submit
 * it with remarks. Choosing a type in the selector spinner stores D or R on the WebController
 * singleton and requests that officer's shops, and the RetailersEvent reply fills the shop
 * spinner. Scanning starts BarcodeActivity once camera permission is granted, and a BarcodeEvent
 * writes the code into the text field. Submit builds a Qrsubmit from that field, the remarks, the
 * selected shop, the officer and the stored type, then sends it through WebController. A
 * QrUpdateEvent then ends the progress dialog and shows the outcome.
 */
package com.valrarel.nwallcoat.qrscane;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.valrarel.nwallcoat.R;
import com.valrarel.nwallcoat.events.BarcodeEvent;
import com.valrarel.nwallcoat.events.ComplaintUpdateEvent;
import com.valrarel.nwallcoat.events.QrUpdateEvent;
import com.valrarel.nwallcoat.events.RetailersEvent;
import com.valrarel.nwallcoat.model.Qrsubmit;
import com.valrarel.nwallcoat.model.updateshop.Retailer;
import com.valrarel.nwallcoat.network.WebController;
import com.valrarel.nwallcoat.utils.CustomDialog;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class QrScaneDetailActivity extends AppCompatActivity {
    private static final String TAG = QrScaneDetailActivity.class.getCanonicalName();
    private EventBus mEventBus = EventBus.getDefault();
    private TextView detailTxt,statusTxt,priorityTxt,dueDateTxt,titleTxt;

    private Spinner selctorspinner,retailerSpinner;
    private EditText remarks,scannedBarcodetxt;

    private Button submit,scaneBtn;
    private ProgressDialog pDialog;
    ArrayAdapter<Retailer> adapter;

    CustomDialog customDialog;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qr_detail_activity);
        mEventBus.register(this);
        customDialog = new CustomDialog(this);
        // One progress dialog is shared by the shop request and the QR submit. showpDialog and
        // hidepDialog stop it from being shown or dismissed twice.
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        init();
        selctorspinner = (Spinner) findViewById(R.id.selctorOption);
        selctorspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Position 0 selects D and every other position selects R. Both paths then send
                // the same shop request for the first sales officer in the login data, for example
                // soId=7&CustomerType=D.
                if (position == 0) {
                    // Stored on the singleton because submit reads customerType later, so a QR is
                    // sent with the type chosen most recently.
                    WebController.getInstance().customerType = "D";
                    showpDialog();
                    // Expects the login model to hold at least one sales officer, since get(0)
                    // throws on an empty list.
                    Integer ID = WebController.getInstance().loginModel.getSalesOfficer().get(0).getID();
                    WebController.getInstance().getRetailersN("retailer/GetSOResetShops?soId=" + ID+"&CustomerType="+WebController.getInstance().customerType);

                } else {
                    WebController.getInstance().customerType = "R";
                    showpDialog();
                    Integer ID = WebController.getInstance().loginModel.getSalesOfficer().get(0).getID();
                    WebController.getInstance().getRetailersN("retailer/GetSOResetShops?soId=" + ID+"&CustomerType="+WebController.getInstance().customerType);

                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });




    }


    private void init() {

        titleTxt=(TextView)findViewById(R.id.title);
        remarks=(EditText) findViewById(R.id.remarks);
        submit=(Button) findViewById(R.id.submit);
        scaneBtn=(Button) findViewById(R.id.scaneBtn);
        retailerSpinner=(Spinner) findViewById(R.id.retailerSpinner);
        scannedBarcodetxt=(EditText) findViewById(R.id.scannedBarcodetxt);

        scaneBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showScanner();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A shop and a scanned code are required, while remarks may be empty.
                if (retailerSpinner.getSelectedItem() == null) {
                    showSucessDialog("Please select a shop first");
                } else if(scannedBarcodetxt.getText() != null && !scannedBarcodetxt.getText().toString().isEmpty())
                {
                    Qrsubmit qrsubmit=new Qrsubmit();
                    qrsubmit.setQrCode(scannedBarcodetxt.getText().toString());
                    qrsubmit.setRemarks(remarks.getText().toString());
                    // The spinner position indexes WebController's retailers list directly, so the
                    // spinner must show that list in the same order. retailersFetched builds the
                    // spinner's adapter from that same list.
                    qrsubmit.setRetailerID(WebController.getInstance().retailers.getRetailers().get(retailerSpinner.getSelectedItemPosition()).getID());
                    qrsubmit.setSaleOfficerId(WebController.getInstance().loginModel.getSalesOfficer().get(0).getID());
                    qrsubmit.setToken(WebController.getInstance().loginModel.getSalesOfficer().get(0).getToken());
                    qrsubmit.setCustomerType(WebController.getInstance().customerType);

                    // The progress dialog stays up until qrCodeUpdated runs.
                    showpDialog();
                    WebController.getInstance().updateQrCode(qrsubmit);
                }else {
                    showSucessDialog("Please scan the QR first");
                }

            }
        });
    }

    @Subscribe
    public void barCodeScanned(BarcodeEvent e) {
        // Overwrites any typed or earlier scanned code with the latest one.
        scannedBarcodetxt.setText(e.getBarCode());
    }
    @Subscribe
    public void qrCodeUpdated(QrUpdateEvent e) {
        // Hidden whatever the outcome. On failure the event's own message is shown to the user.
        hidepDialog();
        if(e.isSuccess()){
            showSucessDialog("QR has been submitted sucessfully");
        }else {
            showSucessDialog(e.getMessage());
        }

    }

    private void showSucessDialog(String msgText)
    {
        // Not cancelable, so back or an outside tap leaves it open and only the OK button closes
        // it. The title is always QRcode, also for validation messages.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.custom_rounded_dialog_shape);
        dialog.setContentView(R.layout.custom_dialog);

        TextView title = (TextView) dialog.findViewById(R.id.cd_title);
        title.setText("QRcode");
        TextView message = (TextView) dialog.findViewById(R.id.cd_message);
        message.setText(msgText);

        Button ok = (Button) dialog.findViewById(R.id.cd_ok_btn);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        dialog.show();
    }
    private void showpDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
    }

    private void hidepDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }

        private void showScanner()
        {
            PermissionListener permissionlistener = new PermissionListener() {
                @Override
                public void onPermissionGranted() {

                            Intent mIntent = new Intent(QrScaneDetailActivity.this, BarcodeActivity.class);
                            mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivityForResult(mIntent, BarcodeActivity.SCAN_REQUEST_CODE);
                }

                // If the camera permission is refused, nothing here runs, so no scanner opens.
                @Override
                public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                }

            };

            new TedPermission(this)
                    .setPermissionListener(permissionlistener)
                    .setDeniedMessage("If you reject permission,you can not use this service\n\n Please turn on permissions at [Setting] > [Permission]")
                    .setPermissions(Manifest.permission.CAMERA).check();

        }

    @Subscribe
    public void retailersFetched(RetailersEvent event) {
        // Hides the dialog shown when a type was selected. On failure the shop spinner keeps its
        // previous adapter, or stays empty if none was ever set.
        hidepDialog();
        if(event.isSuccess())
        {
            adapter = new ArrayAdapter<Retailer>(getApplicationContext(),R.layout.spinner_dealers,
                    WebController.getInstance().retailers.getRetailers());

            adapter.notifyDataSetChanged();
            retailerSpinner.setAdapter(adapter);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
    }
    /**
     * Reports the result of a remarks update as a complaint message and leaves the progress dialog
     * untouched.
     */
    @Subscribe
    public void complaintRecieved(ComplaintUpdateEvent e) {
        if(e.isSuccess()){
            customDialog.showDialog("Complaint","Remarks Updated Successfully",this);
        }else {
            customDialog.showDialog("Complaint", "Remarks Not Updated");

        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        mEventBus.unregister(this);
    }

    private void loadCompalints() {

    }

    private void loadMsg() {
    }

    private void loadQR() {
    }


}
