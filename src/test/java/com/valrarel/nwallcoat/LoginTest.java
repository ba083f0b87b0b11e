/*
 * Covers the login paths. These are an online login that remembers the user and keeps the token
 * out of the log, and a login made before the GPS service binds. They also cover an answer with no
 * officer, a refusal message from the server and an offline login checked against the saved
 * credentials. The last case shows that a disabled GPS provider blocks sign-in behind an alert.
 */
package com.valrarel.nwallcoat;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.location.LocationManager;

import com.valrarel.nwallcoat.network.WebController;
import com.valrarel.nwallcoat.utils.Utils;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
        // The logged-in officer's id is read from the first SalesOfficer entry of the parsed
        // answer.
        assertEquals(42, (int) WebController.getInstance().loginModel.getSalesOfficer().get(0).getID());
        assertEquals("ali", Utils.getInstance(app).getUsername());
        assertEquals("secret", Utils.getInstance(app).getPassword());
        // Every captured log line is scanned for the token value.
        for (ShadowLog.LogItem line : ShadowLog.getLogs()) {
            assertFalse("the token is logged: " + line.msg, line.msg.contains("tok42"));
        }
    }

    @Test
    public void signInBeforeTheGpsServiceIsBoundAndAPasswordWithASlash() {
        // Binding now fails, so mService stays null and the sign-in must still work without it.
        shadowOf(app).declareComponentUnbindable(new ComponentName(app, GPSTrackerService.class));
        Login login = start(Login.class);
        assertNull(login.mService);
        type(login, R.id.username, "omar");
        // The password contains a slash and a space, which must survive being placed in a login
        // URL shaped like /salesofficer/user/password.
        type(login, R.id.password, "Blue/Wall 9");
        click(login, R.id.SigninBtn);
        waitFor("the main menu", () -> shadowOf(app).peekNextStartedActivity() != null);
        opened(MainMenuActivity.class);
        assertEquals(44, (int) WebController.getInstance().loginModel.getSalesOfficer().get(0).getID());
    }

    @Test
    public void logInAnsweredWithNoOfficerIsRefused() throws IOException {
        // Port 0 lets the system pick a free port. The handler answers every path with a
        // SalesOfficer array that is empty.
        HttpServer server = HttpServer.create(new InetSocketAddress(0), 0);
        server.createContext("/", exchange -> {
            byte[] body = "{\"SalesOfficer\":[]}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            start(Login.class);
            // loginUser is called directly with this server's URL, so the app's configured backend
            // is bypassed.
            WebController.getInstance().loginUser("http://localhost:" + server.getAddress().getPort() + "/salesofficer/ali/secret");
            waitFor("the refusal", () -> "Login Failed".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // Stopped in finally so the port is released even when the wait fails.
            server.stop(0);
        }
    }

    @Test
    public void refusedLogInShowsTheServersMessage() {
        signIn("ali", "wrong", true);
        waitFor("the refusal", () -> "Invalid user name or password".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(app).getNextStartedActivity());
        // Even with remember-me checked, a refused login leaves the saved username empty.
        assertEquals("", Utils.getInstance(app).getUsername());
    }

    @Test
    public void offlineLogInTakesOnlyTheSavedCredentials() {
        // The first online login saves the credentials that the offline path checks later.
        signIn("ali", "secret", true);
        waitFor("the main menu", () -> shadowOf(app).getNextStartedActivity() != null);
        // Clearing the model forces the offline login to rebuild it from what was saved.
        WebController.getInstance().loginModel = null;
        setOnline(false);

        signIn("ali", "other", false);
        // A wrong password offline opens no screen.
        assertNull(shadowOf(app).getNextStartedActivity());
        signIn("ali", "secret", false);
        opened(MainMenuActivity.class);
        // The token from the earlier online answer is restored by the offline login.
        assertEquals("tok42", WebController.getInstance().loginModel.getSalesOfficer().get(0).getToken());
    }

    @Test
    public void gpsOffShowsTheAlert() {
        // The provider is switched off before sign-in, so the GPS check shows the alert instead of
        // logging in.
        shadowOf((LocationManager) app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        signIn("ali", "secret", false);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        assertEquals("Please turn on your GPS", shadowOf(alert).getMessage().toString());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
