/*
 * Builds Retrofit implementations of ApiService. getClient lazily creates one shared instance
 * against URL, with 50-second timeouts, a logging interceptor and an interceptor that forces JSON
 * Accept and Content-Type headers. getClient2 builds a fresh instance on every call against a
 * second fixed host, with one-minute timeouts and no header interceptor. The remaining helpers
 * read a failed response's error body as JSON and pull out a field, falling back to a default
 * string or null on any error.
 */
package com.valrarel.nwallcoat.network;

import android.content.pm.ApplicationInfo;

import com.valrarel.nwallcoat.WallCoatApplication;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONObject;

import retrofit2.GsonConverterFactory;
import retrofit2.Retrofit;

public class WebClientService {

    // The system property "nwallcoat.api.url" points the app at another server.
    public static String URL = System.getProperty("nwallcoat.api.url", "http://203.0.113.1:8081/api/");
    /**
     * Cached by getClient. getWebService returns it as is, so it is null until getClient has
     * succeeded once.
     */
    private static ApiService webService;
    /**
     * Set by getClient together with webService; getClient2 uses a local Retrofit and leaves this
     * field alone.
     */
    public static Retrofit retrofit;

    public static ApiService getClient() {

        // Built once, so changing URL after the first successful call has no effect on the cached
        // service.
        if (webService == null) {
            // Any exception while building is swallowed, for example a malformed base URL or an
            // unset application context read in logLevel. webService then stays null, this call
            // returns null, and the next call tries again.
            try {
                OkHttpClient.Builder client = new OkHttpClient.Builder()
                        .connectTimeout(50, TimeUnit.SECONDS)
                        .writeTimeout(50, TimeUnit.SECONDS)
                        .readTimeout(50, TimeUnit.SECONDS)
                        ;
                HttpLoggingInterceptor logging = new HttpLoggingInterceptor();

                logging.setLevel(logLevel());
                // here you can log the http request / response, in a debuggable build only...
                client.addInterceptor(logging);
                // add JSON headers to every http request

                client.addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request original = chain.request();
                        Request.Builder builder = original.newBuilder()
                                .header("Accept", "application/json")
                                .header("Content-Type", "application/json")
                                .method(original.method(), original.body());

                        Request request = builder.build();
                        Response response = chain.proceed(request);
                        return response;
                    }

                });

                OkHttpClient httpClient = client.build();
                // Relative ApiService paths resolve after the base URL's last slash, so
                // "jobs/ShopJobCompletion" lands under its /api/ segment.
                retrofit = new Retrofit.Builder()
                        .baseUrl(URL).addConverterFactory(GsonConverterFactory.create())
                        .client(httpClient)
                        .build();
                webService = retrofit.create(ApiService.class);
            } catch (Exception e) {
            }
        }
        return webService;
    }

    /** Request and response bodies, tokens among them, go to the log only in a debuggable build. */
    private static HttpLoggingInterceptor.Level logLevel() {
        // FLAG_DEBUGGABLE is set only in debuggable builds, so release builds get NONE and log
        // nothing. The application context must already be set when the first client is built.
        boolean debuggable = (WallCoatApplication.mContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        return debuggable ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE;
    }

    public static ApiService getWebService() {
        return webService;
    }

    /**
     * To get error text form error body
     *
     * @param response
     */
    public static String getErrorMessage(retrofit2.Response response) {
        // Returns the error body's "text" value. It returns "" when the body is missing, isn't
        // JSON or lacks the key. string() consumes the body, so only one helper can read a given
        // response.
        String errorMessage = "";
        try {
            JSONObject jObjError = new JSONObject(response.errorBody().string());
            errorMessage = jObjError.getString("text");
        } catch (Exception e) {
        }
        return errorMessage;
    }
    /**
     * To get error text form error body
     *
     * @param response
     */
    public static String getTopErrorMessage(retrofit2.Response response) {
        // Same as getErrorMessage but reads the "fault" key, again returning "" on any failure.
        String errorMessage = "";
        try {
            JSONObject jObjError = new JSONObject(response.errorBody().string());
            errorMessage = jObjError.getString("fault");
        } catch (Exception e) {
        }
        return errorMessage;
    }

    /**
     * To get error text form error body
     *
     * @param resObj
     */
    public static String getErrorObject(retrofit2.Response resObj) {
        // Returns "Invalid voucher number" when "result" is 2 or when parsing fails, and ""
        // otherwise. For example, {"result":2} gives the message, {"result":1} gives "", and {}
        // makes getInt throw, which also gives the message.
        String error = "";
        try {
            JSONObject errObj = new JSONObject(resObj.errorBody().string());
            if (errObj.getInt("result") == 2) {
                error = "Invalid voucher number";
            }
        } catch (Exception e) {
            error = "Invalid voucher number";
        }
        return error;
    }

    /**
     * To get error text form error body
     *
     * @param resObj
     */
    public static String getErrorObject1(retrofit2.Response resObj) {
        String error = "Error while topup account";
        try {
            JSONObject errObj = new JSONObject(resObj.errorBody().string());
            // The value of "result" is discarded; this call only makes a body without that key
            // throw, which keeps the default text.
            errObj.getString("result");
            // For example, {"result":"1","text":"Low balance"} returns "Low balance", while
            // {"text":"Low balance"} returns the default.
            error = errObj.getString("text");
        } catch (Exception e) {
            error = "Error while topup account";
        }
        return error;
    }

    public static JSONObject getJsonObject(retrofit2.Response response) {
        // Returns the whole parsed error body, or null if it is absent or isn't a JSON object.
        JSONObject jObjError = null;
        try {
            jObjError = new JSONObject(response.errorBody().string());
        } catch (Exception e) {

        }
        return jObjError;
    }

    public static ApiService getClient2() {
        // Its own client: the shared one from getClient stays on URL.
        ApiService webService = null;
        try {
            // Only the logging interceptor is added, so unlike getClient this client forces no
            // JSON headers.
            OkHttpClient.Builder client = new OkHttpClient.Builder()
                    .connectTimeout(1, TimeUnit.MINUTES).
                            writeTimeout(1, TimeUnit.MINUTES).
                            readTimeout(1, TimeUnit.MINUTES);

            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(logLevel());
            client.addInterceptor(logging);

            OkHttpClient httpClient = client.build();
            // The fixed host has no path, so ApiService paths resolve at its root. A new Retrofit
            // is built on every call, and null is returned if building fails.
            Retrofit retrofit = new Retrofit.Builder().baseUrl("http://203.0.113.2/").addConverterFactory(GsonConverterFactory.create())
                    .client(httpClient)
                    .build();
            webService = retrofit.create(ApiService.class);
        } catch (Exception e) {

        }
        return webService;
    }
}
