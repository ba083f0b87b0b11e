/*
 * Shows a product information document for the logged-in sales officer inside a WebView. onCreate
 * registers on the EventBus and asks WebController for the document's address, using the first
 * sales officer's ID. The reply arrives as a ProductInfoEvent. On success, its message is wrapped
 * in a Google Docs viewer address and loaded; on failure, the message is shown as a toast.
 */
package com.valrarel.nwallcoat;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.Toast;

import com.valrarel.nwallcoat.events.ProductInfoEvent;
import com.valrarel.nwallcoat.model.SalesOfficer;
import com.valrarel.nwallcoat.network.WebController;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ProductionInfo extends AppCompatActivity {

    public EventBus eventBus = EventBus.getDefault();
    public ImageView imageView;
    WebView webView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_info);
        eventBus.register(this);

        webView = (WebView) findViewById(R.id.webView);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        // Loads each link inside this WebView instead of handing it to another app. Returning true
        // tells the WebView the navigation has been dealt with.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                webView.loadUrl(request.getUrl().toString());
                return true;
            }
        });

        SalesOfficer salesOfficer = WebController.getInstance().loginModel.getSalesOfficer().get(0);
        // Needs at least one sales officer in loginModel. The reply comes back as a
        // ProductInfoEvent.
        WebController.getInstance().productInfoUrl("salesofficer/GetProductInfo?soId=" + salesOfficer.getID());
    }

    @Subscribe
    public void productInfoArrived(ProductInfoEvent event) {
        if (event.isSuccess()) {
            // On success the message holds the document address. Uri.encode escapes it so it fits
            // as the url query value of the viewer.
            String url="http://docs.google.com/gview?embedded=true&url="+Uri.encode(event.getMessage());
            webView.loadUrl(url);
        } else {
            Toast.makeText(this, event.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        eventBus.unregister(this);
    }

}
