/*
 * Logs in, then checks the main menu. Each of five buttons must start its own screen, Exit must
 * finish the menu, and the product screen must load the document served by the backend inside an
 * embedded viewer URL.
 */
package com.valrarel.nwallcoat;

import android.webkit.WebView;

import com.valrarel.nwallcoat.mapretailers.MapRetailersMenu;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 4 and 5: the main menu's buttons, and the product document. */
public class MainMenuTest extends AppTestCase {

    @Test
    public void eachButtonOpensItsScreenAndExitCloses() {
        MainMenuActivity menu = logIn("ali", "secret");
        // buttons and screens are parallel arrays; index i of one must match index i of the other.
        int[] buttons = {R.id.AgendaToday, R.id.productinfoMain, R.id.mapRetailers, R.id.proposeAdd, R.id.houseingVisits};
        Class<?>[] screens = {PlannedVistsMenu.class, ProductionInfo.class, MapRetailersMenu.class, AddShopActivity.class, HousingVisits.class};
        for (int i = 0; i < buttons.length; i++) {
            click(menu, buttons[i]);
            // getNextStartedActivity also removes the intent, so each check sees only the screen
            // that its own click started.
            assertEquals(screens[i].getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
        click(menu, R.id.exitBtn);
        assertTrue(menu.isFinishing());
    }

    @Test
    public void productInfoShowsTheDocumentFromTheServer() {
        click(logIn("ali", "secret"), R.id.productinfoMain);
        ProductionInfo info = opened(ProductionInfo.class);
        WebView webView = (WebView) info.findViewById(R.id.webView);
        // The document URL is passed URL-encoded as a query parameter, so ':' becomes %3A and '/'
        // becomes %2F.
        String expected = "http://docs.google.com/gview?embedded=true&url=http%3A%2F%2Flocalhost%3A" + backend.port() + "%2Fdocs%2Fcatalog.pdf";
        waitFor("the document", () -> expected.equals(shadowOf(webView).getLastLoadedUrl()));
    }
}
