/*
 * Tests the QR screen: a scan driven by handing the barcode scanner a made-up camera frame, the
 * checks made on submit, and the QR list rows. qrScreen opens the screen from the menu and waits
 * until its shop spinner is filled; frameShowing builds the greyscale NV21 frame that holds the
 * code.
 */
package com.valrarel.nwallcoat;

import android.hardware.Camera;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.valrarel.nwallcoat.complaints.ComplaintsActivity;
import com.valrarel.nwallcoat.network.WebController;
import com.valrarel.nwallcoat.qrscane.BarcodeActivity;
import com.valrarel.nwallcoat.qrscane.QrScanActivity;
import com.valrarel.nwallcoat.qrscane.QrScaneDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowCamera;

import java.util.Arrays;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 16: a shop's QR code scanned with the camera and submitted. */
public class QrCodeTest extends AppTestCase {

    private QrScaneDetailActivity qrScreen() {
        click(PlannedVisitsTest.plannedVisits("ali", "secret"), R.id.qrCodeScanner);
        QrScaneDetailActivity qr = opened(QrScaneDetailActivity.class);
        Spinner shops = (Spinner) qr.findViewById(R.id.retailerSpinner);
        // The selection turns to Star Paints House only once the dealers' shops have arrived.
        waitFor("the dealers' shops", () -> "Star Paints House".equals(shops.getSelectedItem().toString()));
        return qr;
    }

    @Test
    public void scannedCodeIsSubmittedForTheChosenShop() throws Exception {
        // Registers a back camera at index 0, rotated 90 degrees, before the scanner opens, so the
        // scanner finds a camera; the rotation is why the preview below is 470x320 while the view
        // is 320x470.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        ShadowCamera.addCameraInfo(0, back);
        QrScaneDetailActivity qr = qrScreen();
        click(qr, R.id.scaneBtn);
        BarcodeActivity barcode = opened(BarcodeActivity.class);
        // The scanner view is the first child of the activity's content view.
        ZXingScannerView scanner = (ZXingScannerView) ((ViewGroup) barcode.findViewById(android.R.id.content)).getChildAt(0);
        waitFor("the camera preview", () -> scanner.getChildCount() > 0 && scanner.getRotationCount() >= 0);

        Camera camera = Camera.open(0);
        Camera.Parameters parameters = camera.getParameters();
        // The preview, turned upright, is the size of the scanner view (320x470), so the code in its
        // middle lies in the scanner's framing rectangle.
        parameters.setPreviewSize(470, 320);
        camera.setParameters(parameters);
        // Hands the frame straight to the scanner's preview callback instead of waiting for a real
        // camera frame.
        scanner.onPreviewFrame(frameShowing("SHOP-56", 470, 320), camera);
        waitFor("the scanned code", () -> text(qr, R.id.scannedBarcodetxt).equals("SHOP-56"));
        // A decoded code fills the QR screen's field and closes the scanner screen.
        assertTrue(barcode.isFinishing());

        type(qr, R.id.remarks, "Fixed at the counter");
        click(qr, R.id.submit);
        dialogSaying("QR has been submitted sucessfully");
        // The server's shop 56 must now carry the scanned text.
        assertEquals("SHOP-56", stored("shops", 56).get("QrCode").getAsString());
    }

    @Test
    public void submitWithoutACodeAsksForAScan() {
        click(qrScreen(), R.id.submit);
        dialogSaying("Please scan the QR first");
    }

    @Test
    public void submitWithNoShopListedAsksForAShop() {
        // sara's account lists no shop in the spinner, so a code typed into the field gets past
        // the scan check and reaches the shop check.
        click(PlannedVisitsTest.plannedVisits("sara", "pass43"), R.id.qrCodeScanner);
        QrScaneDetailActivity qr = opened(QrScaneDetailActivity.class);
        settle();
        type(qr, R.id.scannedBarcodetxt, "SHOP-57");
        click(qr, R.id.submit);
        dialogSaying("Please select a shop first");
    }

    @Test
    public void sampleRowsShowTheirDateAndATapReadsTheListShown() {
        logIn("ali", "secret");
        QrScanActivity list = start(QrScanActivity.class);
        // The QR list's first row shows its due date as dd-MM-yyyy.
        assertEquals("12-03-2018", ((TextView) row(list, 0).findViewById(R.id.dueDate)).getText().toString());
        // The complaints list is opened after the QR list, and the tap on the QR list must select
        // from the complaints it loaded, as the title asserted below shows.
        start(ComplaintsActivity.class);
        settle();
        tapRow(list, 0);
        assertEquals("Leaking emulsion drums", WebController.getInstance().selectedComplaint.getTitle());
    }

    /**
     * Side of the QR code in pixels; it must fit both frame sides, so 120 against 470 by 320
     * leaves a margin all round.
     */
    private static final int SIZE = 120;

    /** A camera preview frame (NV21) whose middle shows the QR code of the text. */
    private static byte[] frameShowing(String text, int width, int height) throws Exception {
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, SIZE, SIZE);
        // NV21 has a full-size luma plane followed by interleaved chroma at half resolution in
        // both directions, so 470x320 gives 150400 luma bytes and 225600 in all.
        byte[] frame = new byte[width * height * 3 / 2];
        // 128 is neutral chroma; the loop below writes only the luma plane, so the picture carries
        // no colour.
        Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // The offsets centre the code: for 470x320 it spans x 175 to 294 and y 100 to 219,
                // and any pixel outside gets the light value.
                int cx = x - (width - SIZE) / 2, cy = y - (height - SIZE) / 2;
                boolean dark = cx >= 0 && cy >= 0 && cx < SIZE && cy < SIZE && code.get(cx, cy);
                // Dark modules get luma 0 and everything else 255, the greatest contrast for the
                // decoder.
                frame[y * width + x] = (byte) (dark ? 0 : 255);
            }
        }
        return frame;
    }
}
