/*
 * Full-screen camera scanner. The view is created once, and the camera runs only between onResume
 * and onPause. The first decoded result is posted on the default EventBus and the screen then
 * finishes. Nothing is returned through setResult, so callers get the text only by subscribing to
 * BarcodeEvent.
 */
package com.valrarel.nwallcoat.qrscane;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.google.zxing.Result;
import com.valrarel.nwallcoat.events.BarcodeEvent;

import org.greenrobot.eventbus.EventBus;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * Camera scanner: the first code it reads is posted as a BarcodeEvent and the screen closes.
 */
public class BarcodeActivity extends AppCompatActivity implements ZXingScannerView.ResultHandler {

    public static final int SCAN_REQUEST_CODE = 1001;
    private ZXingScannerView mScannerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mScannerView = new ZXingScannerView(this);
        setContentView(mScannerView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The handler is attached before the camera starts, so any frame decoded from this point
        // reaches handleResult.
        mScannerView.setResultHandler(this);
        mScannerView.startCamera();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing the camera here frees it whenever the screen leaves the foreground; onResume
        // reopens it.
        mScannerView.stopCamera();
    }

    @Override
    public void handleResult(Result result) {
        // A plain post is delivered only to subscribers registered at that moment; one that
        // registers after finish() never sees this scan.
        EventBus.getDefault().post(new BarcodeEvent(result.getText()));
        finish();
    }
}
