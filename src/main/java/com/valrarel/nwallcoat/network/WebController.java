/*
 * Wraps the app's server calls behind one shared object. Each request method builds or takes a
 * request and enqueues it on the Retrofit ApiService from WebClientService. It reports the outcome
 * only by posting an event on the default EventBus, since every request method returns void.
 * Callbacks that fetch lists or models store the parsed body in public fields before posting, so
 * subscribers read the data from getInstance() after the event arrives. A login must succeed
 * first, because several requests read a token or an ID from the first SalesOfficer entry of
 * loginModel. When Utils.isDataAvailable() is false, some fetches fall back to Gson-cached JSON
 * and one submission is queued in FormsDBManager instead of being sent.
 */
package com.valrarel.nwallcoat.network;

import com.google.gson.Gson;
import com.valrarel.nwallcoat.WallCoatApplication;
import com.valrarel.nwallcoat.complaints.model.Complaint;
import com.valrarel.nwallcoat.complaints.model.Complaints;
import com.valrarel.nwallcoat.db.FormsDBManager;
import com.valrarel.nwallcoat.db.MainTableRow;
import com.valrarel.nwallcoat.events.AddEditInfoEvent;
import com.valrarel.nwallcoat.events.AddShopEvent;
import com.valrarel.nwallcoat.events.AreadEvent;
import com.valrarel.nwallcoat.events.CashManagmentEvent;
import com.valrarel.nwallcoat.events.CheckinEvent;
import com.valrarel.nwallcoat.events.ComplaintUpdateEvent;
import com.valrarel.nwallcoat.events.ComplaintsEvent;
import com.valrarel.nwallcoat.events.DealersBirthday;
import com.valrarel.nwallcoat.events.DealersEvent;
import com.valrarel.nwallcoat.events.JobDoneEvent;
import com.valrarel.nwallcoat.events.JobListEvent;
import com.valrarel.nwallcoat.events.LoginEvent;
import com.valrarel.nwallcoat.events.MarketInfoEvent;
import com.valrarel.nwallcoat.events.NotificationsEvent;
import com.valrarel.nwallcoat.events.PreviousOrderEvent;
import com.valrarel.nwallcoat.events.ProductInfoEvent;
import com.valrarel.nwallcoat.events.QrUpdateEvent;
import com.valrarel.nwallcoat.events.ReleventInfoEvent;
import com.valrarel.nwallcoat.events.RetailerDetailEvent;
import com.valrarel.nwallcoat.events.RetailerDetailToVerifyEvent;
import com.valrarel.nwallcoat.events.RetailersEvent;
import com.valrarel.nwallcoat.events.TodoUpdateEvent;
import com.valrarel.nwallcoat.events.TodosEvent;
import com.valrarel.nwallcoat.events.UpdateShopEvent;
import com.valrarel.nwallcoat.events.VerifyPinEvent;
import com.valrarel.nwallcoat.events.VerifyRetailerEvent;
import com.valrarel.nwallcoat.events.ZonesEvent;
import com.valrarel.nwallcoat.model.Areas;
import com.valrarel.nwallcoat.model.BirthdayFormModel;
import com.valrarel.nwallcoat.model.CashManagmentModel;
import com.valrarel.nwallcoat.model.CheckInResponse;
import com.valrarel.nwallcoat.model.CheckinModel;
import com.valrarel.nwallcoat.model.DealerBirthdaysModel;
import com.valrarel.nwallcoat.model.LoginModel;
import com.valrarel.nwallcoat.model.MarketInfoModel;
import com.valrarel.nwallcoat.model.NewRTMapingRequest;
import com.valrarel.nwallcoat.model.Notifications;
import com.valrarel.nwallcoat.model.PreviousOrder;
import com.valrarel.nwallcoat.model.ProductInfo;
import com.valrarel.nwallcoat.model.Qrsubmit;
import com.valrarel.nwallcoat.model.SalesOfficer;
import com.valrarel.nwallcoat.model.SaveBirthDayEvent;
import com.valrarel.nwallcoat.model.SingleJob;
import com.valrarel.nwallcoat.model.UpdateShopRequest;
import com.valrarel.nwallcoat.model.addshop.AddEditInfoModel;
import com.valrarel.nwallcoat.model.addshop.AddShopRequest;
import com.valrarel.nwallcoat.model.addshop.Cities;
import com.valrarel.nwallcoat.model.addshop.Dealers;
import com.valrarel.nwallcoat.model.releventinfo.RelevantInfoMain;
import com.valrarel.nwallcoat.model.retailerdetail.RetailerDetail;
import com.valrarel.nwallcoat.model.todos.Todo;
import com.valrarel.nwallcoat.model.todos.Todos;
import com.valrarel.nwallcoat.model.updateshop.Retailer;
import com.valrarel.nwallcoat.model.updateshop.Retailers;
import com.valrarel.nwallcoat.model.zones.Zones;
import com.valrarel.nwallcoat.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Callback;
import retrofit2.Response;

/**
 * Results live in public fields that the callbacks overwrite on each success. A failed call leaves
 * the previous value in place, so a field can still hold data from an earlier request while the
 * event just posted reports failure.
 */
public class WebController implements Runnable {
    /**
     * Created on the first getInstance() call and returned by every later one, so its fields act
     * as state that lasts as long as the process.
     */
    private static WebController instance;
    private static final String TAG = WebController.class.getCanonicalName();
    /**
     * Started by the constructor. It runs run() once, which only lowers its own priority and then
     * returns.
     */
    private Thread mThread = null;
    /**
     * Every outcome goes to the process-wide default bus. Any registered subscriber for an event
     * type therefore receives results of calls it did not start itself.
     */
    private EventBus mEventBus = EventBus
            .getDefault();
    /**
     * Obtained once in the constructor, and every request method enqueues on it. All calls
     * therefore share whatever client configuration WebClientService.getClient() returns.
     */
    private ApiService mAPIService = null;
    private final ExecutorService threadPool = Executors.newCachedThreadPool();

    /**
     * Filled by loginUser and replaced by getMapViewJobs. updateTodo, updateComplaints,
     * getComplaints and getTodos dereference its first SalesOfficer entry at call time, so they
     * need a successful response stored here first. With loginModel null they throw before any
     * request is sent.
     */
    public LoginModel loginModel;
    /**
     * Filled by getAreas and announced by AreadEvent. newAreas below is filled by getAreasN
     * instead, and because they are separate fields, neither call overwrites the other's result.
     */
    public Areas areas;
    /**
     * Filled by getDealers, which posts DealersEvent with no tag. newDealers is filled by
     * getDealersN, which tags its event "dealers".
     */
    public Dealers dealers;
    /**
     * Filled by getCities just before it posts a DealersEvent tagged "cities".
     */
    public Cities cities;
    public Areas newAreas;
    public Dealers newDealers;
    /**
     * retailers is filled by getRetailersN and cached through saveSoRetailers. newRetailersMapping
     * is filled by getNewRetailers and cached through saveNewRetailers. Each falls back to its own
     * cache when offline.
     */
    public Retailers retailers, newRetailersMapping;
    /**
     * Filled by getRetailers and cached through saveRetailersReset. All three retailer fetches
     * post RetailersEvent with the same arguments. A subscriber must therefore know which call it
     * made in order to pick the right field.
     */
    public Retailers retailersUpdateShop;
    public Todos todos;
    /**
     * Copied into every NewRTMapingRequest that updateNewRetailer builds. No method in this class
     * assigns it, so it must be set before that call or the request carries null.
     */
    public String customerType;
    /**
     * retailerToVerify, selectedComplaint, selectedTodo and selectedJob are never assigned by the
     * request methods here. They only hold a selection that other code sets and reads through this
     * shared instance.
     */
    public Retailer retailerToVerify;
    public Zones zones;
    public Complaint selectedComplaint;
    public Todo selectedTodo;
    /**
     * Package-private, unlike its neighbours, so code outside this package reaches it only through
     * getSelectedJob and setSelectedJob.
     */
    SingleJob selectedJob;
    /**
     * Filled by getDealersBirthdays before a successful DealersBirthday event is posted. A failed
     * call leaves the earlier value.
     */
    public DealerBirthdaysModel dealerBirthdaysModel;

    public Retailers getRetailersUpdateShop() {
        return retailersUpdateShop;
    }

    public void setRetailersUpdateShop(Retailers retailersUpdateShop) {
        this.retailersUpdateShop = retailersUpdateShop;
    }

    public SingleJob getSelectedJob() {
        return selectedJob;
    }

    public void setSelectedJob(SingleJob selectedJob) {
        this.selectedJob = selectedJob;
    }

    /**
     * Lazily creates the single instance on the first call and returns that same object
     * afterwards. Because of this, data fetched by one screen is visible to any other code that
     * calls getInstance().
     */
    public static WebController getInstance() {
        if (instance == null) {
            instance = new WebController();
        }
        return instance;
    }

    /**
     * Binds the API client and starts the background thread. Calling this directly, rather than
     * through getInstance, gives an object whose fields are separate from those of the shared
     * instance.
     */
    public WebController() {
        mAPIService = WebClientService.getClient();
        mThread = new Thread(this);
        mThread.setName("WebController");
        mThread.start();
    }

    @Override
    public void run() {
        // Any exception thrown while setting the priority is swallowed. The method then returns
        // and the thread ends, so no request work ever runs on it.
        try {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        } catch (Exception e) {

        }
    }

    public void tempThread() {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    /**
     * Fetches product info for productId and posts ProductInfoEvent with the product URL on
     * success, or with an error message otherwise. Unlike the list fetches, nothing is kept in a
     * field.
     */
    public void productInfoUrl(String productId) {
        mAPIService.getProductInfoUrl(productId).enqueue(new Callback<ProductInfo>() {
            @Override
            public void onResponse(Response<ProductInfo> response) {
                if (response.isSuccess()) {
                    ProductInfo productInfo = response.body();
                    // A successful HTTP reply with no body is reported with a fixed message. A
                    // non-null body is read through getProductInfo().getUrl() without further
                    // checks.
                    if (productInfo != null) {
                        mEventBus.post(new ProductInfoEvent(true, productInfo.getProductInfo().getUrl()));
                    } else
                        mEventBus.post(new ProductInfoEvent(false, "Error Opening Product Info"));
                } else {
                    // For replies outside the 2xx range, the text comes from
                    // WebClientService.getErrorMessage, which most request methods here share for
                    // this case.
                    mEventBus.post(new ProductInfoEvent(false, WebClientService.getErrorMessage(response)));
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // Transport failures arrive as IOException and get the same fixed text as an empty
                // body. Any other throwable passes its own message, which can be null.
                if (t instanceof IOException) {
                    mEventBus.post(new ProductInfoEvent(false, "Error Opening Product Info"));
                } else {
                    mEventBus.post(new ProductInfoEvent(false, t.getMessage()));
                }
            }
        });
    }

    /**
     * Sends the login request that the caller has encoded into loginUrl. The parsed result is kept
     * as loginModel, the source of the token and IDs that later calls append or send.
     */
    public void loginUser(String loginUrl) {
        mAPIService.login(loginUrl).enqueue(new Callback<LoginModel>() {
            @Override
            public void onResponse(Response<LoginModel> response) {
                if (response.isSuccess()) {
                    loginModel = response.body();
                    // The body is serialized and saved through saveLoginData before its status is
                    // examined. A login rejected by status therefore still overwrites the stored
                    // login data.
                    String loginSalesOfficer = new Gson().toJson(loginModel);
                    Utils.getInstance(WallCoatApplication.mContext).saveLoginData(loginSalesOfficer);
                    // The role match against "SaleOfficer" ignores case, and a null role or no entry
                    // counts as not a sales officer. Here and below, only the first SalesOfficer
                    // entry is consulted.
                    if (loginModel != null && loginModel.getSalesOfficer().size() > 0 && loginModel.getSalesOfficer().get(0).getRole() != null && loginModel.getSalesOfficer().get(0).getRole().equalsIgnoreCase("SaleOfficer")) {
                        isSalesOfficer = true;
                    } else {
                        isSalesOfficer = false;
                    }
                    // Login succeeds only when the first entry's status is the string "1".
                    // Otherwise that entry's message, if there is an entry, becomes the error text.
                    if (loginModel != null && loginModel.getSalesOfficer().size() > 0 && loginModel.getSalesOfficer().get(0).getStatus().equalsIgnoreCase("1")) {
                        // The success event carries an empty message, so subscribers take the
                        // officer's details from loginModel rather than from the event.
                        mEventBus.post(new LoginEvent(true, ""));
                    } else {
                        mEventBus.post(new LoginEvent(false, loginModel != null && loginModel.getSalesOfficer().size() > 0 ? loginModel.getSalesOfficer().get(0).getMessage() : "Login Failed"));
                    }

                } else {
                    mEventBus.post(new LoginEvent(false, WebClientService.getErrorMessage(response)));
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (t instanceof IOException) {
                    // Here, in getMapViewJobs and in getReleventInfo, an IOException is reported
                    // as no connection. productInfoUrl and the remaining calls use other fixed
                    // texts for the same case.
                    mEventBus.post(new LoginEvent(false, "No Internet Connection"));
                } else {
                    mEventBus.post(new LoginEvent(false, t.getMessage()));
                }
            }
        });
    }

    /**
     * Reuses the LoginModel shape and LoginEvent for the map-view jobs reply. It replaces
     * loginModel completely but, unlike loginUser, neither saves it through saveLoginData nor
     * recomputes isSalesOfficer, so those keep their values from the last login.
     */
    public void getMapViewJobs(String url) {
        mAPIService.mapViewJobs(url).enqueue(new Callback<LoginModel>() {
            @Override
            public void onResponse(Response<LoginModel> response) {
                if (response.isSuccess()) {
                    // From this point, updateTodo, updateComplaints, getComplaints and getTodos
                    // read their token and IDs from this body instead of from the login response.
                    loginModel = response.body();

                        // Uses the same status rule as loginUser: the first entry's status must be
                        // "1". The failure text is that entry's message, or "Login Failed" when
                        // the body is null or has no entries.
                        if (loginModel != null && loginModel.getSalesOfficer().size() > 0 && loginModel.getSalesOfficer().get(0).getStatus().equalsIgnoreCase("1")) {
                            mEventBus.post(new LoginEvent(true, ""));
                        } else {
                            mEventBus.post(new LoginEvent(false, loginModel != null && loginModel.getSalesOfficer().size() > 0 ? loginModel.getSalesOfficer().get(0).getMessage() : "Login Failed"));
                        }

                } else {
                    mEventBus.post(new LoginEvent(false, WebClientService.getErrorMessage(response)));
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (t instanceof IOException) {
                    mEventBus.post(new LoginEvent(false, "No Internet Connection"));
                } else {
                    mEventBus.post(new LoginEvent(false, t.getMessage()));
                }
            }
        });
    }

    /**
     * Posts the parsed RelevantInfoMain inside ReleventInfoEvent rather than storing it in a
     * field. A successful reply with a null body still posts a success event, carrying null.
     */
    public void getReleventInfo(String url) {
        mAPIService.getReleventInfo(url).enqueue(new Callback<RelevantInfoMain>() {
            @Override
            public void onResponse(Response<RelevantInfoMain> response) {
                if (response.isSuccess()) {
                    RelevantInfoMain relevantInfo = response.body();

                    mEventBus.post(new ReleventInfoEvent(true, "", relevantInfo));

                } else {
                    // An HTTP error here is reported with an empty message, not the
                    // getErrorMessage text that the other calls use.
                    mEventBus.post(new ReleventInfoEvent(false, ""));
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (t instanceof IOException) {
                    mEventBus.post(new ReleventInfoEvent(false, "No Internet Connection"));
                } else {
                    mEventBus.post(new ReleventInfoEvent(false, t.getMessage()));
                }
            }
        });
    }

    /**
     * Sends the CheckinModel as the request body. Success depends on the status code inside the
     * reply body, not on the HTTP code alone.
     */
    public void checkIn(CheckinModel checkinModel) {
        mAPIService.checkIn(checkinModel).enqueue(new Callback<CheckInResponse>() {
            @Override
            public void onResponse(Response<CheckInResponse> response) {
                if (response.isSuccess()) {
                    CheckInResponse eventResponse = response.body();
                    // The code is compared as the string "200". A 2xx HTTP reply whose body
                    // reports, say, "400" posts a failure event carrying the body's status
                    // message. The other submit calls below apply this same rule.
                    if (eventResponse.getStatus().getCode().equals("200")) {
                        mEventBus.post(new CheckinEvent(true, ""));
                    } else {
                        mEventBus.post(new CheckinEvent(false, eventResponse.getStatus().getMessage()));
                    }
                } else {
                    mEventBus.post(new CheckinEvent(false, WebClientService.getErrorMessage(response)));
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (t instanceof IOException) {
                    // Any IOException, including a lost connection, is shown as "Server
                    // Problem...", like most calls after this one.
                    mEventBus.post(new CheckinEvent(false, "Server Problem..."));
                } else {
                    mEventBus.post(new CheckinEvent(false, t.getMessage()));
                }
            }
        });
    }

    /**
     * Stores the body in areas, then posts AreadEvent. The event carries no data, so subscribers
     * read areas from the instance.
     */
    public void getAreas(String url) {
        mAPIService.getAreas(url).enqueue(new Callback<Areas>() {
            @Override
            public void onResponse(Response<Areas> response) {
                if (response.isSuccess()) {
                    areas = response.body();
                    mEventBus.post(new AreadEvent(true, ""));
                } else {
                    mEventBus.post(new AreadEvent(false, WebClientService.getErrorMessage(response)));
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (t instanceof IOException) {
                    mEventBus.post(new AreadEvent(false, "Server Problem..."));
                } else {
                    mEventBus.post(new AreadEvent(false, t.getMessage()));
                }
            }
        });
    }

    /**
     * Fetches the retailer list for the new-mapping flow into newRetailersMapping and keeps a JSON
     * copy through saveNewRetailers, so the list can still be shown offline.
     */
    public void getNewRetailers(String url) {

        // When Utils.isDataAvailable() is false, the cache is read only if the field is still
        // null, so a list already in memory takes priority over the stored copy. A success event
        // is posted even though no request is made.
        if (!Utils.isDataAvailable()) {
            if (newRetailersMapping == null) {
                String retailersN = Utils.getInstance(WallCoatApplication.mContext).getNewRetailers();
                newRetailersMapping = new Gson().fromJson(retailersN, Retailers.class);
            }
            mEventBus.post(new RetailersEvent(true, ""));
            return;
        }

        mAPIService.getNewRetailersForMapping(url).enqueue(new Callback<Retailers>() {
            @Override
            public void onResponse(Response<Retailers> response) {
                if (response.isSuccess()) {
                    // Each successful fetch overwrites the cached JSON, so the offline path serves
                    // the most recent list that loaded.
                    newRetailersMapping = response.body();
                    String retailersN = new Gson().toJson(newRetailersMapping);
                    Utils.getInstance(WallCoatApplication.mContext).saveNewRetailers(retailersN);
                    mEventBus.post(new RetailersEvent(true, ""));
                } else {
                    mEventBus.post(new RetailersEvent(false, WebClientService.getErrorMessage(response)));
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (t instanceof IOException) {
                    mEventBus.post(new RetailersEvent(false, "Server Problem..."));
                } else {
                    mEventBus.post(new RetailersEvent(false, t.getMessage()));
                }
            }
        });
    }

    /**
     * Follows the same online and offline pattern as getNewRetailers, but for retailersUpdateShop
     * and the saveRetailersReset and getRetailersReset cache.
     */
    public void getRetailers(String url) {

        if (!Utils.isDataAvailable()) {

            // A list already in memory is kept; only a null field is refilled from the cache.
            if (retailersUpdateShop == null) {
                String retailersResetShop = Utils.getInstance(WallCoatApplication.mContext).getRetailersReset();
                retailersUpdateShop = new Gson().fromJson(retailersResetShop, Retailers.class);
            }
            mEventBus.post(new RetailersEvent(true, ""));
            return;
        }

        mAPIService.getRetailers(url).enqueue(new Callback<Retailers>() {
            @Override
            public void onResponse(Response<Retailers> response) {
                if (response.isSuccess()) {
                    retailersUpdateShop = response.body();
                    String retailersResetShop = new Gson().toJson(retailersUpdateShop);
                    Utils.getInstance(WallCoatApplication.mContext).saveRetailersReset(retailersResetShop);
                    mEventBus.post(new RetailersEvent(true, ""));
                } else {
                    mEventBus.post(new RetailersEvent(false, WebClientService.getErrorMessage(response)));
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (t instanceof IOException) {
                    mEventBus.post(new RetailersEvent(false, "Server Problem..."));
                } else {
                    mEventBus.post(new RetailersEvent(false, t.getMessage()));
                }
            }
        });
    }

    /**
     * Verifies the PIN carried in url. Both outcomes pass the server's status message, so even the
     * success event has text to show.
     */
    public void verifyPin(String url) {
        mAPIService.verifyPin(url).enqueue(new Callback<CheckInResponse>() {
            @Override
            public void onResponse(Response<CheckInResponse> response) {
                if (response.isSuccess()) {
                    CheckInResponse eventResponse = response.body();
                    if (eventResponse.getStatus().getCode().equals("200")) {
                        mEventBus.post(new VerifyPinEvent(true, eventResponse.getStatus().getMessage()));
                    } else {
                        mEventBus.post(new VerifyPinEvent(false, eventResponse.getStatus().getMessage()));
                    }
                } else {
                    mEventBus.post(new VerifyPinEvent(false, WebClientService.getErrorMessage(response)));
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (t instanceof IOException) {
                    mEventBus.post(new VerifyPinEvent(false, "Server Problem..."));
                } else {
                    mEventBus.post(new VerifyPinEvent(false, t.getMessage()));
                }
            }
        });
    }

    /**
     * The notifications travel only inside the event, not in a field. A subscriber that registers
     * after the post has no copy to read here.
     */
    public void getNotifications(String url) {
        mAPIService.getNotifications(url).enqueue(new Callback<Notifications>() {
            @Override
            public void onResponse(Response<Notifications> response) {
                if (response.isSuccess()) {
                    Notifications notifications = response.body();
                    mEventBus.post(new NotificationsEvent(true, "", notifications));
                } else {
                    mEventBus.post(new NotificationsEvent(false, WebClientService.getErrorMessage(response)));
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (t instanceof IOException) {
                    mEventBus.post(new NotificationsEvent(false, "Server Problem..."));
                } else {
                    mEventBus.post(new NotificationsEvent(false, t.getMessage()));
                }
            }
        });
    }

    /**
     * getCities, getAreasN and getDealersN all answer with DealersEvent, whose third argument
     * names the field just filled: "cities", "areas" or "dealers". Their failure events omit that
     * tag, so a failure alone doesn't say which of the three failed.
     */
    public void getCities(String url) {
        mAPIService.getCities(url).enqueue(new Callback<Cities>() {
            @Override
            public void onResponse(Response<Cities> response) {
                if (response.isSuccess()) {
                    cities = response.body();
                    mEventBus.post(new DealersEvent(true, "", "cities"));
                } else {
                    mEventBus.post(new DealersEvent(false, WebClientService.getErrorMessage(response)));
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (t instanceof IOException) {
                    mEventBus.post(new DealersEvent(false, "Server Problem..."));
                } else {
                    mEventBus.post(new DealersEvent(false, t.getMessage()));
                }
            }
        });
    }

    /**
     * Fills newAreas and leaves areas from getAreas untouched. The success event is tagged
     * "areas".
     */
    public void getAreasN(String url) {
        mAPIService.getAreasn(url).enqueue(new Callback<Areas>() {
            @Override
            public void onResponse(Response<Areas> response) {
                if (response.isSuccess()) {
                    newAreas = response.body();
                    mEventBus.post(new DealersEvent(true, "", "areas"));
                } else {
                    mEventBus.post(new DealersEvent(false, WebClientService.getErrorMessage(response)));
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (t instanceof IOException) {
                    mEventBus.post(new DealersEvent(false, "Server Problem..."));
                } else {
                    mEventBus.post(new DealersEvent(false, t.getMessage()));
                }
            }
        });
    }

    /**
     * Fills newDealers. The "dealers" tag separates it from getDealers, whose success event has no
     * tag.
     */
    public void getDealersN(String url) {
        mAPIService.getDealersn(url).enqueue(new Callback<Dealers>() {
            @Override
            public void onResponse(Response<Dealers> response) {
                if (response.isSuccess()) {
                    newDealers = response.body();
                    mEventBus.post(new DealersEvent(true, "", "dealers"));
                } else {
                    mEventBus.post(new DealersEvent(false, WebClientService.getErrorMessage(response)));
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (t instanceof IOException) {
                    mEventBus.post(new DealersEvent(false, "Server Problem..."));
                } else {
                    mEventBus.post(new DealersEvent(false, t.getMessage()));
                }
            }
        });
    }

    /**
     * Posts the retailer detail inside RetailerDetailEvent; nothing is kept in a field.
     */
    public void getRetailerDetails(String url) {
        mAPIService.getRetailerDetails(url).enqueue(new Callback<RetailerDetail>() {
            @Override
            public void onResponse(Response<RetailerDetail> response) {
                if (response.isSuccess()) {
                    RetailerDetail retailerDetail = response.body();
                    mEventBus.post(new RetailerDetailEvent(true, "", retailerDetail));
                } else {
                    mEventBus.post(new RetailerDetailEvent(false, WebClientService.getErrorMessage(response)));
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (t instanceof IOException) {
                    mEventBus.post(new RetailerDetailEvent(false, "Server Problem..."));
                } else {
                    mEventBus.post(new RetailerDetailEvent(false, t.getMessage()));
                }
            }
        });
    }

    /**
     * Follows the same offline and online pattern as getRetailers, backed by the retailers field
     * and the saveSoRetailers and getSoRetailers cache.
     */
    public void getRetailersN(String url) {

        if (!Utils.isDataAvailable()) {
            if (retailers == null) {
                String retailersN = Utils.getInstance(WallCoatApplication.mContext).getSoRetailers();
                retailers = new Gson().fromJson(retailersN, Retailers.class);
            }
            mEventBus.post(new RetailersEvent(true, ""));
            return;
        }

        // Calls the same ApiService method as getRetailers, and only the field and cache key
        // differ. The URL passed in therefore decides which list comes back.
        mAPIService.getRetailers(url).enqueue(new Callback<Retailers>() {
            @Override
            public void onResponse(Response<Retailers> response) {
                if (response.isSuccess()) {
                    retailers = response.body();
                    String retailersN = new Gson().toJson(retailers);
                    Utils.getInstance(WallCoatApplication.mContext).saveSoRetailers(retailersN);
                    mEventBus.post(new RetailersEvent(true, ""));
                } else {
                    mEventBus.post(new RetailersEvent(false, WebClientService.getErrorMessage(response)));
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (t instanceof IOException) {
                    mEventBus.post(new RetailersEvent(false, "Server Problem..."));
                } else {
                    mEventBus.post(new RetailersEvent(false, t.getMessage()));
                }
            }
        });
    }

    /**
     * Fills dealers and posts the two-argument DealersEvent, which carries no tag. This sets it
     * apart from getCities, getAreasN and getDealersN.
     */
    public void getDealers(String url) {
        mAPIService.getDealers(url).enqueue(new Callback<Dealers>() {
            @Override
            public void onResponse(Response<Dealers> response) {
                if (response.isSuccess()) {
                    dealers = response.body();
                    mEventBus.post(new DealersEvent(true, ""));
                } else {
                    mEventBus.post(new DealersEvent(false, WebClientService.getErrorMessage(response)));
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (t instanceof IOException) {
                    mEventBus.post(new DealersEvent(false, "Server Problem..."));
                } else {
                    mEventBus.post(new DealersEvent(false, t.getMessage()));
                }
            }
        });
    }

    public void updateTodo(String todoId, String todoComment, String imageUrl) {
        mAPIService.updateTodos(todoId, todoComment, imageUrl, loginModel.getSalesOfficer().get(0).getToken()).enqueue(new Callback<CheckInResponse>() {
            @Override
            public void onResponse(Response<CheckInResponse> response) {
                if (response.isSuccess()) {
                    CheckInResponse eventResponse = response.body();
                    if (eventResponse.getStatus().getCode().equals("200")) {
                        mEventBus.post(new TodoUpdateEvent(true, ""));
                    } else {
                        mEventBus.post(new TodoUpdateEvent(false, eventResponse.getStatus().getMessage()));
                    }
                } else {
                    mEventBus.post(new TodoUpdateEvent(false, WebClientService.getErrorMessage(response)));
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (t instanceof IOException) {
                    mEventBus.post(new TodoUpdateEvent(false, "Server Problem..."));
                } else {
                    mEventBus.post(new TodoUpdateEvent(false, t.getMessage()));
                }
            }
        });
    }

    /**
     * Mirrors updateTodo for complaints and posts ComplaintUpdateEvent instead. It also needs
     * loginModel to hold at least one officer entry.
     */
    public void updateComplaints(String complaintId, String complaintComment, String imageUrl) {
        mAPIService.updateComplaints(complaintId, complaintComment, imageUrl, loginModel.getSalesOfficer().get(0).getToken()).enqueue(new Callback<CheckInResponse>() {
            @Override
            public void onResponse(Response<CheckInResponse> response) {
                if (response.isSuccess()) {
                    CheckInResponse eventResponse = response.body();
                    if (eventResponse.getStatus().getCode().equals("200")) {
                        mEventBus.post(new ComplaintUpdateEvent(true, ""));
                    } else {
                        mEventBus.post(new ComplaintUpdateEvent(false, eventResponse.getStatus().getMessage()));
                    }
                } else {
                    mEventBus.post(new ComplaintUpdateEvent(false, WebClientService.getErrorMessage(response)));
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (t instanceof IOException) {
                    mEventBus.post(new ComplaintUpdateEvent(false, "Server Problem..."));
                } else {
                    mEventBus.post(new ComplaintUpdateEvent(false, t.getMessage()));
                }
            }
        });
    }

    /**
     * Submits the QR data object as the body and posts QrUpdateEvent, applying the "200" body-code
     * rule.
     */
    public void updateQrCode(Qrsubmit qrsubmit) {
        mAPIService.submitQrcode(qrsubmit).enqueue(new Callback<CheckInResponse>() {
            @Override
            public void onResponse(Response<CheckInResponse> response) {
                if (response.isSuccess()) {
                    CheckInResponse eventResponse = response.body();
                    if (eventResponse.getStatus().getCode().equals("200")) {
                        mEventBus.post(new QrUpdateEvent(true, ""));
                    } else {
                        mEventBus.post(new QrUpdateEvent(false, eventResponse.getStatus().getMessage()));
                    }
                } else {
                    mEventBus.post(new QrUpdateEvent(false, WebClientService.getErrorMessage(response)));
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (t instanceof IOException) {
                    mEventBus.post(new QrUpdateEvent(false, "Server Problem..."));
                } else {
                    mEventBus.post(new QrUpdateEvent(false, t.getMessage()));
                }
            }
        });
    }

    /**
     * Reports through ComplaintsEvent, the same event getComplaints uses, so a complaints
     * subscriber also receives SMS results. Success depends only on HTTP success; the body's
     * status code is not checked.
     */
    public void sendSMS(String smsUrl) {
        mAPIService.sendSMS(smsUrl).enqueue(new Callback<CheckInResponse>() {
            @Override
            public void onResponse(Response<CheckInResponse> response) {
                if (response.isSuccess()) {
                    CheckInResponse eventResponse = response.body();
                    mEventBus.post(new ComplaintsEvent(true, ""));
                } else {
                    mEventBus.post(new ComplaintsEvent(false, WebClientService.getErrorMessage(response)));
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (t instanceof IOException) {
                    mEventBus.post(new ComplaintsEvent(false, "Server Problem..."));
                } else {
                    mEventBus.post(new ComplaintsEvent(false, t.getMessage()));
                }
            }
        });
    }

    /**
     * The previous order comes back inside PreviousOrderEvent and is not stored in a field.
     */
    public void getPreviousOrder(String preOrderUrl) {
        mAPIService.previousOrder(preOrderUrl).enqueue(new Callback<PreviousOrder>() {
            @Override
            public void onResponse(Response<PreviousOrder> response) {
                if (response.isSuccess()) {
                    PreviousOrder prevOrder = response.body();
                    mEventBus.post(new PreviousOrderEvent(true, "", prevOrder));
                } else {
                    mEventBus.post(new PreviousOrderEvent(false, WebClientService.getErrorMessage(response)));
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (t instanceof IOException) {
                    mEventBus.post(new PreviousOrderEvent(false, "Server Problem..."));
                } else {
                    mEventBus.post(new PreviousOrderEvent(false, t.getMessage()));
                }
            }
        });
    }

    /**
     * The failure event carries no Zones. The zones field keeps whatever the last successful call
     * stored.
     */
    public void getZones(String url) {
        mAPIService.getZones(url).enqueue(new Callback<Zones>() {
            @Override
            public void onResponse(Response<Zones> response) {
                if (response.isSuccess()) {
                    zones = response.body();
                    // The result is both kept in zones and carried inside the event.
                    mEventBus.post(new ZonesEvent(true, "", zones));
                } else {
                    mEventBus.post(new ZonesEvent(false, WebClientService.getErrorMessage(response)));
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (t instanceof IOException) {
                    mEventBus.post(new ZonesEvent(false, "Server Problem..."));
                } else {
                    mEventBus.post(new ZonesEvent(false, t.getMessage()));
                }
            }
        });
    }

    /**
     * Filled by getComplaints just before a successful ComplaintsEvent. sendSMS posts the same
     * event without touching this field, so a subscriber reading complaints after a
     * ComplaintsEvent may see the list from an earlier fetch.
     */
    public Complaints complaints;

    public void getComplaints(String url) {
        // The officer's ID is appended as text to the caller's URL with no separator. For a url
        // ending in "?soid=" and an ID of 7, the request goes to "...?soid=7", so the url must end
        // exactly where the ID belongs.
        String complaintsUrl = url + loginModel.getSalesOfficer().get(0).getID();
        mAPIService.getComplaints(complaintsUrl).enqueue(new Callback<Complaints>() {
            @Override
            public void onResponse(Response<Complaints> response) {
                if (response.isSuccess()) {
                    complaints = response.body();
                    mEventBus.post(new ComplaintsEvent(true, ""));
                } else {
                    mEventBus.post(new ComplaintsEvent(false, WebClientService.getErrorMessage(response)));
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (t instanceof IOException) {
                    mEventBus.post(new ComplaintsEvent(false, "Server Problem..."));
                } else {
                    mEventBus.post(new ComplaintsEvent(false, t.getMessage()));
                }
            }
        });
    }

    public void getTodos(String url) {
        // Appends RegionalHeadID rather than the officer's own ID, in the same way getComplaints
        // appends ID, so the url must end where that value belongs.
        String todosUrl = url + loginModel.getSalesOfficer().get(0).getRegionalHeadID();
        mAPIService.getTodos(todosUrl).enqueue(new Callback<Todos>() {
            @Override
            public void onResponse(Response<Todos> response) {
                if (response.isSuccess()) {
                    todos = response.body();
                    mEventBus.post(new TodosEvent(true, ""));
                } else {
                    mEventBus.post(new TodosEvent(false, WebClientService.getErrorMessage(response)));
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (t instanceof IOException) {
                    mEventBus.post(new TodosEvent(false, "Server Problem..."));
                } else {
                    mEventBus.post(new TodosEvent(false, t.getMessage()));
                }
            }
        });
    }

    /**
     * Passes ten values to ApiService.marketInfo in the same order. All are Strings, so swapping
     * two arguments changes what the server receives with no compile error. The reply follows the
     * "200" rule.
     */
    public void marketInfo(String ageUrl, String suitUrl, String meetWhoupdUrl, String mktAreaUrl, String cprlAreaUrl, String mktDetailUrl,
                           String pendingUrl, String meetNphUrl, String meetNwdUrl, String meetSpvUrl) {
        mAPIService.marketInfo(ageUrl, suitUrl, meetWhoupdUrl, mktAreaUrl, cprlAreaUrl, mktDetailUrl, pendingUrl, meetNphUrl, meetNwdUrl, meetSpvUrl)
                .enqueue(new Callback<CheckInResponse>() {
                    @Override
                    public void onResponse(Response<CheckInResponse> response) {
                        if (response.isSuccess()) {
                            CheckInResponse eventResponse = response.body();
                            if (eventResponse.getStatus().getCode().equals("200")) {
                                mEventBus.post(new MarketInfoEvent(true, ""));
                            } else {
                                mEventBus.post(new MarketInfoEvent(false, eventResponse.getStatus().getMessage()));
                            }
                        } else {
                            mEventBus.post(new MarketInfoEvent(false, WebClientService.getErrorMessage(response)));
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        if (t instanceof IOException) {
                            mEventBus.post(new MarketInfoEvent(false, "Server Problem..."));
                        } else {
                            mEventBus.post(new MarketInfoEvent(false, t.getMessage()));
                        }
                    }
                });
    }

    /**
     * Sends a MarketInfoModel and reports through MarketInfoEvent, the same event marketInfo
     * posts. On success it carries the server's message, where marketInfo passes an empty one.
     */
    public void orderForm(MarketInfoModel marketInfoModel, boolean isNewForm) {
        mAPIService.orderForm(marketInfoModel).enqueue(new Callback<CheckInResponse>() {
            @Override
            public void onResponse(Response<CheckInResponse> response) {
                if (response.isSuccess()) {
                    CheckInResponse eventResponse = response.body();
                    if (eventResponse.getStatus().getCode().equals("200")) {
                        mEventBus.post(new MarketInfoEvent(true, eventResponse.getStatus().getMessage()));
                    } else {
                        mEventBus.post(new MarketInfoEvent(false, eventResponse.getStatus().getMessage()));
                    }
                } else {
                    mEventBus.post(new MarketInfoEvent(false, WebClientService.getErrorMessage(response)));
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (t instanceof IOException) {
                    mEventBus.post(new MarketInfoEvent(false, "Server Problem..."));
                } else {
                    mEventBus.post(new MarketInfoEvent(false, t.getMessage()));
                }
            }
        });
    }

    /**
     * Forwards eighteen String values positionally to ApiService.jobDone. As with marketInfo, the
     * order must match that method's parameters, because the compiler can't catch a swap.
     */
    public void jobDone(String salesOfficerId, String retailerID, String jobNoofEmployee, String jobLname, String jobRegNo, String jobAssociateType,
                        String jobXStock, String jobXOperations, String jobCurrentCompetitor, String jobBrandisNational, String jobDoingSince,
                        String stockSalesOf, String stockLastPurchasedDate, String stockShop, String frontage, String jobReference,
                        String logId, String gazetteQuestion) {
        mAPIService.jobDone(salesOfficerId, retailerID, jobNoofEmployee, jobLname, jobRegNo, jobAssociateType,
                jobXStock, jobXOperations, jobCurrentCompetitor, jobBrandisNational, jobDoingSince,
                stockSalesOf, stockLastPurchasedDate, stockShop, frontage, jobReference,
                logId, gazetteQuestion).enqueue(new Callback<CheckInResponse>() {
            @Override
            public void onResponse(Response<CheckInResponse> response) {
                if (response.isSuccess()) {
                    CheckInResponse eventResponse = response.body();
                    if (eventResponse.getStatus().getCode().equals("200")) {
                        mEventBus.post(new JobDoneEvent(true, ""));
                    } else {
                        mEventBus.post(new JobDoneEvent(false, eventResponse.getStatus().getMessage()));
                    }
                } else {
                    mEventBus.post(new JobDoneEvent(false, WebClientService.getErrorMessage(response)));
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (t instanceof IOException) {
                    mEventBus.post(new JobDoneEvent(false, "Server Problem..."));
                } else {
                    mEventBus.post(new JobDoneEvent(false, t.getMessage()));
                }
            }
        });
    }

    /**
     * Sends the officer ID and the retailer's autoId, then posts VerifyRetailerEvent under the
     * "200" body-code rule.
     */
    public void VerifyRetailer(String salesOfficerId, String autoId) {
        mAPIService.verifyRetailer(salesOfficerId, autoId).enqueue(new Callback<CheckInResponse>() {
            @Override
            public void onResponse(Response<CheckInResponse> response) {
                if (response.isSuccess()) {
                    CheckInResponse eventResponse = response.body();
                    if (eventResponse.getStatus().getCode().equals("200")) {
                        mEventBus.post(new VerifyRetailerEvent(true, ""));
                    } else {
                        mEventBus.post(new VerifyRetailerEvent(false, eventResponse.getStatus().getMessage()));
                    }
                } else {
                    mEventBus.post(new VerifyRetailerEvent(false, WebClientService.getErrorMessage(response)));
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (t instanceof IOException) {
                    mEventBus.post(new VerifyRetailerEvent(false, "Server Problem..."));
                } else {
                    mEventBus.post(new VerifyRetailerEvent(false, t.getMessage()));
                }
            }
        });
    }

    /**
     * Fetches one retailer by ID and posts it in RetailerDetailToVerifyEvent. retailerToVerify is
     * not set here.
     */
    public void getRetailerDetailToVerify(String retId) {
        mAPIService.getRetailerByIdToverify(retId).enqueue(new Callback<RetailerDetail>() {
            @Override
            public void onResponse(Response<RetailerDetail> response) {
                if (response.isSuccess()) {
                    RetailerDetail eventResponse = response.body();
                    mEventBus.post(new RetailerDetailToVerifyEvent(true, "", eventResponse));
                } else {
                    mEventBus.post(new RetailerDetailToVerifyEvent(false, WebClientService.getErrorMessage(response)));
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (t instanceof IOException) {
                    mEventBus.post(new RetailerDetailToVerifyEvent(false, "Server Problem..."));
                } else {
                    mEventBus.post(new RetailerDetailToVerifyEvent(false, t.getMessage()));
                }
            }
        });
    }

    /**
     * Sends the UpdateShopRequest and posts UpdateShopEvent. updateNewRetailer posts the same
     * event, so one subscriber handles both.
     */
    public void updateShop(UpdateShopRequest request) {
        mAPIService.updateShop(request).enqueue(new Callback<CheckInResponse>() {
            @Override
            public void onResponse(Response<CheckInResponse> response) {
                if (response.isSuccess()) {
                    CheckInResponse eventResponse = response.body();
                    if (eventResponse.getStatus().getCode().equals("200")) {
                        mEventBus.post(new UpdateShopEvent(true, ""));
                    } else {
                        mEventBus.post(new UpdateShopEvent(false, eventResponse.getStatus().getMessage()));
                    }
                } else {
                    mEventBus.post(new UpdateShopEvent(false, WebClientService.getErrorMessage(response)));
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (t instanceof IOException) {
                    mEventBus.post(new UpdateShopEvent(false, "Server Problem..."));
                } else {
                    mEventBus.post(new UpdateShopEvent(false, t.getMessage()));
                }
            }
        });
    }

    /**
     * Builds a NewRTMapingRequest from string inputs. It then either sends the request or, when
     * Utils.isDataAvailable() is false, stores it in the local forms table.
     */
    public void updateNewRetailer(String salesOfficerId, String selectedRetailerId, String lat, String lng, String locationName, String token) {


        NewRTMapingRequest newRTMapingRequest = new NewRTMapingRequest();
        // lat and lng must parse as doubles and both IDs as ints. A lat of "24.86" becomes 24.86,
        // while an empty or non-numeric string throws NumberFormatException here, before anything
        // is queued or sent.
        newRTMapingRequest.setLattitude(Double.parseDouble(lat));
        newRTMapingRequest.setLongitude(Double.parseDouble(lng));
        newRTMapingRequest.setLocationName(locationName);
        newRTMapingRequest.setRetailerID(Integer.parseInt(selectedRetailerId));
        newRTMapingRequest.setSalesOfficerID(Integer.parseInt(salesOfficerId));
        newRTMapingRequest.setToken(token);
        // Read from the shared field at build time, so its value must be set before this method is
        // called.
        newRTMapingRequest.setCustomerType(customerType);

        // Offline: queue the form locally for later submission
        if (!Utils.isDataAvailable()) {
            // The stored row holds the same request object the online branch would send,
            // serialized with Gson and tagged with form type "nretailer".
            String data = new Gson().toJson(newRTMapingRequest);
            MainTableRow mainTableRow = new MainTableRow();
            mainTableRow.setFormData(data);
            mainTableRow.setFormType("nretailer");
            FormsDBManager.getFormsDBManager(WallCoatApplication.mContext).saveForm(mainTableRow);
            // The offline branch posts the same success UpdateShopEvent as a confirmed server
            // save, so subscribers can't tell a queued form from a sent one.
            mEventBus.post(new UpdateShopEvent(true, ""));
            return;
        }

        // The online submission follows the "200" body-code rule and reports through
        // UpdateShopEvent, like updateShop.
        mAPIService.newRetailerMapping(newRTMapingRequest).enqueue(new Callback<CheckInResponse>() {
            @Override
            public void onResponse(Response<CheckInResponse> response) {
                if (response.isSuccess()) {
                    CheckInResponse eventResponse = response.body();
                    if (eventResponse.getStatus().getCode().equals("200")) {
                        mEventBus.post(new UpdateShopEvent(true, ""));
                    } else {
                        mEventBus.post(new UpdateShopEvent(false, eventResponse.getStatus().getMessage()));
                    }
                } else {
                    mEventBus.post(new UpdateShopEvent(false, WebClientService.getErrorMessage(response)));
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (t instanceof IOException) {
                    mEventBus.post(new UpdateShopEvent(false, "Server Problem..."));
                } else {
                    mEventBus.post(new UpdateShopEvent(false, t.getMessage()));
                }
            }
        });
    }

    /**
     * Sends an AddShopRequest as the body. The eight-String overload below posts the same
     * AddShopEvent.
     */
    public void addShop(AddShopRequest addShopRequest) {
        mAPIService.addShop(addShopRequest).enqueue(new Callback<CheckInResponse>() {
            @Override
            public void onResponse(Response<CheckInResponse> response) {
                if (response.isSuccess()) {
                    CheckInResponse eventResponse = response.body();
                    if (eventResponse.getStatus().getCode().equals("200")) {
                        mEventBus.post(new AddShopEvent(true, ""));
                    } else {
                        mEventBus.post(new AddShopEvent(false, eventResponse.getStatus().getMessage()));
                    }
                } else {
                    mEventBus.post(new AddShopEvent(false, WebClientService.getErrorMessage(response)));
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (t instanceof IOException) {
                    mEventBus.post(new AddShopEvent(false, "Server Problem..."));
                } else {
                    mEventBus.post(new AddShopEvent(false, t.getMessage()));
                }
            }
        });
    }

    /**
     * Submits the add or edit info model and posts AddEditInfoEvent under the "200" body-code
     * rule.
     */
    public void submitAddEditInfo(AddEditInfoModel addEditInfoModel) {
        mAPIService.submitAddEditInfo(addEditInfoModel).enqueue(new Callback<CheckInResponse>() {
            @Override
            public void onResponse(Response<CheckInResponse> response) {
                if (response.isSuccess()) {
                    CheckInResponse eventResponse = response.body();
                    if (eventResponse.getStatus().getCode().equals("200")) {
                        mEventBus.post(new AddEditInfoEvent(true, ""));
                    } else {
                        mEventBus.post(new AddEditInfoEvent(false, eventResponse.getStatus().getMessage()));
                    }
                } else {
                    mEventBus.post(new AddEditInfoEvent(false, WebClientService.getErrorMessage(response)));
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (t instanceof IOException) {
                    mEventBus.post(new AddEditInfoEvent(false, "Server Problem..."));
                } else {
                    mEventBus.post(new AddEditInfoEvent(false, t.getMessage()));
                }
            }
        });
    }

    /**
     * An overload of addShop that sends eight separate String values instead of a request object.
     * Both overloads share AddShopEvent and the "200" rule.
     */
    public void addShop(String retUrl, String shopNameUrl, String shopAddUrl, String shopContactUrl, String bNameurl, String markAreaUrl, String perCustBill, String dealUrl) {
        mAPIService.addShop(retUrl, shopNameUrl, shopAddUrl, shopContactUrl, bNameurl, markAreaUrl, perCustBill, dealUrl)
                .enqueue(new Callback<CheckInResponse>() {
                    @Override
                    public void onResponse(Response<CheckInResponse> response) {
                        if (response.isSuccess()) {
                            CheckInResponse eventResponse = response.body();
                            if (eventResponse.getStatus().getCode().equals("200")) {
                                mEventBus.post(new AddShopEvent(true, ""));
                            } else {
                                mEventBus.post(new AddShopEvent(false, eventResponse.getStatus().getMessage()));
                            }
                        } else {
                            mEventBus.post(new AddShopEvent(false, WebClientService.getErrorMessage(response)));
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        if (t instanceof IOException) {
                            mEventBus.post(new AddShopEvent(false, "Server Problem..."));
                        } else {
                            mEventBus.post(new AddShopEvent(false, t.getMessage()));
                        }
                    }
                });
    }

    /**
     * Filled by getJobList when isDateJobs is false. It starts empty, so reading it before any
     * fetch gives an empty list rather than null.
     */
    public ArrayList<SingleJob> jobsList = new ArrayList<>();
    /**
     * Filled by getJobList when isDateJobs is true. Like jobsList, it starts empty.
     */
    public ArrayList<SingleJob> datesJobsList = new ArrayList<>();

    /**
     * Records the flag of the latest getJobList call and is set before the request goes out. With
     * two calls in flight, it reflects the later one.
     */
    boolean isJobList = false;

    /**
     * isDateJobs picks the destination. True fills datesJobsList and the saveJobListDate
     * cache; false fills jobsList and the saveJobListVisits cache. The success event echoes the
     * flag.
     */
    public void getJobList(String getJobListUrl, final boolean isDateJobs) {
        isJobList = isDateJobs;
        mAPIService.getJobList(getJobListUrl).enqueue(new Callback<ArrayList<SingleJob>>() {
            @Override
            public void onResponse(Response<ArrayList<SingleJob>> response) {
                if (response.isSuccess()) {

                    // The callback reads the captured parameter isDateJobs, not isJobList.
                    // Overlapping calls therefore each land in their own list.
                    if (isDateJobs) {
                        datesJobsList = response.body();
                        String datesJobsListJson = new Gson().toJson(datesJobsList);
                        Utils.getInstance(WallCoatApplication.mContext).saveJobListDate(datesJobsListJson);
                        mEventBus.post(new JobListEvent(true, "", true));
                    } else {
                        jobsList = response.body();
                        String jobsListJson = new Gson().toJson(jobsList);
                        Utils.getInstance(WallCoatApplication.mContext).saveJobListVisits(jobsListJson);
                        mEventBus.post(new JobListEvent(true, "", false));
                    }
                } else {
                    // Failure events always pass false as the third argument, even for a date-jobs
                    // request, so the flag only identifies the list on success.
                    mEventBus.post(new JobListEvent(false, WebClientService.getErrorMessage(response), false));
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (t instanceof IOException) {
                    mEventBus.post(new JobListEvent(false, "Server Problem...", false));
                } else {
                    mEventBus.post(new JobListEvent(false, t.getMessage(), false));
                }
            }
        });
    }

    /**
     * Submits the birthday form. SaveBirthDayEvent carries the server's status message on both
     * outcomes, under the "200" rule.
     */
    public void submitBirthdayForm(BirthdayFormModel request) {
        mAPIService.saveBirthday(request).enqueue(new Callback<CheckInResponse>() {
            @Override
            public void onResponse(Response<CheckInResponse> response) {
                if (response.isSuccess()) {
                    CheckInResponse eventResponse = response.body();
                    if (eventResponse.getStatus().getCode().equals("200")) {
                        mEventBus.post(new SaveBirthDayEvent(true, eventResponse.getStatus().getMessage()));
                    } else {
                        mEventBus.post(new SaveBirthDayEvent(false, eventResponse.getStatus().getMessage()));
                    }
                } else {
                    mEventBus.post(new SaveBirthDayEvent(false, WebClientService.getErrorMessage(response)));
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (t instanceof IOException) {
                    mEventBus.post(new SaveBirthDayEvent(false, "Server Problem..."));
                } else {
                    mEventBus.post(new SaveBirthDayEvent(false, t.getMessage()));
                }
            }
        });
    }

    /**
     * Fills dealerBirthdaysModel and then posts DealersBirthday. The event carries no data, so
     * subscribers read the field.
     */
    public void getDealersBirthdays(String url) {
        mAPIService.getDealersBirthdays(url).enqueue(new Callback<DealerBirthdaysModel>() {
            @Override
            public void onResponse(Response<DealerBirthdaysModel> response) {
                if (response.isSuccess()) {
                    dealerBirthdaysModel = response.body();
                    mEventBus.post(new DealersBirthday(true, ""));
                } else {
                    mEventBus.post(new DealersBirthday(false, WebClientService.getErrorMessage(response)));
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (t instanceof IOException) {
                    mEventBus.post(new DealersBirthday(false, "Server Problem..."));
                } else {
                    mEventBus.post(new DealersBirthday(false, t.getMessage()));
                }
            }
        });
    }

    /**
     * Works like orderForm but reports through CashManagmentEvent: on success it carries the
     * server's message, and otherwise the body's status message.
     */
    public void cashManagmentForm(CashManagmentModel cashManagmentModel, boolean isNewForm) {
        mAPIService.cashManagmentForm(cashManagmentModel).enqueue(new Callback<CheckInResponse>() {
            @Override
            public void onResponse(Response<CheckInResponse> response) {
                if (response.isSuccess()) {
                    CheckInResponse eventResponse = response.body();
                    if (eventResponse.getStatus().getCode().equals("200")) {
                        mEventBus.post(new CashManagmentEvent(true, eventResponse.getStatus().getMessage()));
                    } else {
                        mEventBus.post(new CashManagmentEvent(false, eventResponse.getStatus().getMessage()));
                    }
                } else {
                    mEventBus.post(new CashManagmentEvent(false, WebClientService.getErrorMessage(response)));
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (t instanceof IOException) {
                    mEventBus.post(new CashManagmentEvent(false, "Server Problem..."));
                } else {
                    mEventBus.post(new CashManagmentEvent(false, t.getMessage()));
                }
            }
        });
    }

    /**
     * Starts true and is changed only by loginUser, and only when the HTTP login succeeds. Before
     * any login, after a failed HTTP reply, or after getMapViewJobs, it keeps its previous value.
     */
    public boolean isSalesOfficer = true;

}
