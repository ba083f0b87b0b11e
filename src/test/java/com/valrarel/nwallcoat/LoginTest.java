package com.valrarel.nwallcoat;

import android.app.AlertDialog;
import android.location.LocationManager;

import com.valrarel.nwallcoat.network.WebController;
import com.valrarel.nwallcoat.utils.Utils;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 2, 3 and 25: logging in online and offline, with the GPS service. */
public class LoginTest extends AppTestCase {

    @Test
    public void onlineLogInOpensTheMainMenuAndRemembersTheUser() {
        signIn("ali", "secret", true);
        waitFor("the main menu", () -> shadowOf(app).peekNextStartedActivity() != null);
        opened(MainMenuActivity.class);
        assertEquals(42, (int) WebController.getInstance().loginModel.getSalesOfficer().get(0).getID());
        assertEquals("ali", Utils.getInstance(app).getUsername());
        assertEquals("secret", Utils.getInstance(app).getPassword());
    }

    @Test
    public void refusedLogInShowsTheServersMessage() {
        signIn("ali", "wrong", true);
        waitFor("the refusal", () -> "Invalid user name or password".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("", Utils.getInstance(app).getUsername());
    }

    @Test
    public void offlineLogInTakesOnlyTheSavedCredentials() {
        signIn("ali", "secret", true);
        waitFor("the main menu", () -> shadowOf(app).getNextStartedActivity() != null);
        WebController.getInstance().loginModel = null;
        setOnline(false);

        signIn("ali", "other", false);
        assertNull(shadowOf(app).getNextStartedActivity());
        signIn("ali", "secret", false);
        opened(MainMenuActivity.class);
        assertEquals("tok42", WebController.getInstance().loginModel.getSalesOfficer().get(0).getToken());
    }

    @Test
    public void gpsOffShowsTheAlert() {
        shadowOf((LocationManager) app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        signIn("ali", "secret", false);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        assertEquals("Please turn on your GPS", shadowOf(alert).getMessage().toString());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
