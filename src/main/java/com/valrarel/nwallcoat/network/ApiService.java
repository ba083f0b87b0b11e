/*
 * Retrofit interface declaring the server calls. Each method returns an unexecuted Call that the
 * caller must execute or enqueue, and WebClientService.getClient builds the implementation.
 * Requests take four forms: fixed relative paths with @Query values, @FormUrlEncoded posts whose
 * @Field values become the form body (often ending with a Token field), @Body posts that the Gson
 * converter serialises to JSON, and bare @GET methods whose whole address, query string included,
 * comes from the caller through @Url. Relative paths resolve against the client's base URL, while
 * a path starting with "/" resolves against the host root.
 */
package com.valrarel.nwallcoat.network;

import com.valrarel.nwallcoat.complaints.model.Complaints;
import com.valrarel.nwallcoat.model.Areas;
import com.valrarel.nwallcoat.model.BirthdayFormModel;
import com.valrarel.nwallcoat.model.CashManagmentModel;
import com.valrarel.nwallcoat.model.CheckInResponse;
import com.valrarel.nwallcoat.model.CheckinModel;
import com.valrarel.nwallcoat.model.DealerBirthdaysModel;
import com.valrarel.nwallcoat.model.JobDoneModel;
import com.valrarel.nwallcoat.model.LoginModel;
import com.valrarel.nwallcoat.model.MarketInfoModel;
import com.valrarel.nwallcoat.model.NewRTMapingRequest;
import com.valrarel.nwallcoat.model.Notifications;
import com.valrarel.nwallcoat.model.PreviousOrder;
import com.valrarel.nwallcoat.model.ProductInfo;
import com.valrarel.nwallcoat.model.Qrsubmit;
import com.valrarel.nwallcoat.model.SingleJob;
import com.valrarel.nwallcoat.model.UpdateShopRequest;
import com.valrarel.nwallcoat.model.addshop.AddEditInfoModel;
import com.valrarel.nwallcoat.model.addshop.AddShopRequest;
import com.valrarel.nwallcoat.model.addshop.Cities;
import com.valrarel.nwallcoat.model.addshop.Dealers;
import com.valrarel.nwallcoat.model.releventinfo.RelevantInfoMain;
import com.valrarel.nwallcoat.model.retailerdetail.RetailerDetail;
import com.valrarel.nwallcoat.model.todos.Todos;
import com.valrarel.nwallcoat.model.updateshop.Retailers;
import com.valrarel.nwallcoat.model.zones.Zones;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ApiService {

        /**
         * The regionalHeadId value is appended as a query parameter, and Retrofit leaves the
         * parameter out when the value is null.
         */
        @GET("dealer/GetSODealers")
        Call<Dealers> getDealersn(@Query("regionalHeadId") String regionalHeadId);

        @GET
        Call<Dealers> getDealers(@Url String url);

        @GET("common/GetCitiesList")
        Call<Cities> getCities(@Query("regionalHeadId") String regionalHeadId);

        @GET
        Call<Areas> getAreas(@Url String url);

        @GET
        Call<ArrayList<SingleJob>> getJobList(@Url String url);

        @GET
        Call<LoginModel> login(@Url String url);

        @FormUrlEncoded
        @POST("jobs/UpdateJobMarketInfoForm ")
        Call<CheckInResponse> marketInfo(
            @Field("JobsDetailID") String JobsDetailID,
            @Field("SPOSMaterialAvailable") String SPOSMaterialAvailable,
            @Field("SUblAcctOpened") String SUblAcctOpened,
            @Field("SBrochureAvailable") String SBrochureAvailable,
            @Field("SShadeCardAvailable") String SShadeCardAvailable,
            @Field("SSmsCardAvailable") String SSmsCardAvailable,
            @Field("SDisplay") String SDisplay,
            @Field("SWhite40KgAvailable") String SWhite40KgAvailable,
            @Field("SMarketInfoNote") String SMarketInfoNote,
            @Field("Token") String Token);

        /**
         * checkIn and checkInGrey both post to ValidateCheckInLatLong. This one sends a
         * CheckinModel as a JSON body.
         */
        @POST("jobs/ValidateCheckInLatLong")
        Call<CheckInResponse> checkIn (@Body CheckinModel checkInDetail);

        /**
         * Sends the same check-in as form fields instead. The Java parameter SOId goes out under
         * the field name RetailerId.
         */
        @FormUrlEncoded
        @POST("jobs/ValidateCheckInLatLong")
        Call<CheckInResponse> checkInGrey(@Field("RetailerId") String SOId, @Field("latitude") String latitude, @Field("longitude") String longitude);

        /**
         * The MarketInfoModel is serialised to JSON by the Gson converter and sent as the request
         * body.
         */
        @POST("jobs/ShopJobCompletion")
        Call<CheckInResponse> orderForm(@Body MarketInfoModel price);

        /**
         * Two addShop overloads, told apart by their parameter types: this one takes a JSON
         * AddShopRequest, and the next sends the shop as form fields.
         */
        @POST("retailer/addretailer")
        Call<CheckInResponse> addShop(@Body AddShopRequest shopRequest);

        @FormUrlEncoded
        @POST("Retailer/AddRetailer")
        Call<CheckInResponse> addShop(@Field("ShopName") String ShopName,
                                      @Field("DealerID") String DealerID,
                                      @Field("SalesOfficerID") String SalesOfficerID,
                                      @Field("CityID") String CityID,
                                      @Field("Lattitude") String Lattitude,
                                      @Field("Longitude") String Longitude,
                                      @Field("LocationName") String LocationName,
                                      @Field("Token") String Token);

        /**
         * updateShop and newRetailerMapping post to the same path and differ only in the body type
         * they serialise.
         */
        @POST("Retailer/UpdateRetailerLocation")
        Call<CheckInResponse> updateShop(@Body UpdateShopRequest shopRequest);
        @POST("Retailer/UpdateRetailerLocation")
        Call<CheckInResponse> newRetailerMapping(@Body NewRTMapingRequest request);

        /**
         * Eighteen form fields. Callers must pass them in this order, because the parameters are
         * positional Strings and the compiler can't catch swapped arguments.
         */
        @FormUrlEncoded
        @POST("Jobs/B2BJobCompletion")
        Call<CheckInResponse> jobDone(
                                @Field("JobID") String JobID,
                                @Field("AreaID") String AreaID,
                                @Field("Lattitude") String Lattitude,
                                @Field("Longitude") String Longitude,
                                @Field("BLocationName") String BLocationName,
                                @Field("SalesOfficerID") String SalesOfficerID,
                                @Field("BShop") String BShop,
                                @Field("BOldHouse") String BOldHouse,
                                @Field("BNewHouse") String BNewHouse,
                                @Field("BParking") String BParking,
                                @Field("BPlazaBasement") String BPlazaBasement,
                                @Field("BFactoryArea") String BFactoryArea,
                                @Field("BMosque") String BMosque,
                                @Field("BOthers") String BOthers,
                                @Field("BLead") String BLead,
                                @Field("BSampleApplied") String BSampleApplied,
                                @Field("BRemarks") String BRemarks,
                                @Field("Token") String Token
        );

        /**
         * Posts a JobDoneModel as JSON for completing a shop job.
         */
        @POST("jobs/OfflineShopJobCompletion ")
        Call<CheckInResponse> offlineorderForm(@Body JobDoneModel price);

        @POST("Dealer/SaveCash")
        Call<CheckInResponse> cashManagmentForm(@Body CashManagmentModel cashManagment);

        /**
         * The leading slash makes this path absolute. The base URL's own /api/ path is dropped and
         * the request goes to the host followed by /api/Dealer/SaveBirthday.
         */
        @POST("/api/Dealer/SaveBirthday")
        Call<CheckInResponse> saveBirthday(@Body BirthdayFormModel birthdayForm);

        @GET
        Call<PreviousOrder> previousOrder(@Url String url);

        @GET
        Call<RetailerDetail> getRetailerDetails(@Url String url);

        /**
         * Returns the same RetailerDetail type as getRetailerDetails; only the URL the caller
         * builds tells the two apart.
         */
        @GET
        Call<RetailerDetail> getRetailerByIdToverify(@Url String url);

        @GET
        Call<RelevantInfoMain> getReleventInfo(@Url String url);

        @GET
        Call<ProductInfo> getProductInfoUrl(@Url String url);

        /**
         * Marks a retailer verified, sending its id and token as form fields.
         */
        @FormUrlEncoded
        @POST("Retailer/UpdateRetailerVerified")
        Call<CheckInResponse> verifyRetailer(@Field("RetailerID") String RetailerID, @Field("Token") String Token);

        /**
         * Absolute path like saveBirthday, so it also ignores the base URL's path segment.
         */
        @POST("/api/qr/AddSOQrDetail")
        Call<CheckInResponse> submitQrcode(@Body Qrsubmit qrsubmit);

        @POST("retailer/UpdateRetailerDetails")
        Call<CheckInResponse> submitAddEditInfo(@Body AddEditInfoModel addEditInfoModel);

        //Get, Update The Complaint Form Data
        @GET
        Call<Complaints> getComplaints(@Url String url);
        @FormUrlEncoded
        @POST("complaint/updateComplaint")
        Call<CheckInResponse> updateComplaints(@Field("ComplaintId") String ComplaintId, @Field("Remarks") String Remarks, @Field("UpdatedBy") String UpdatedBy, @Field("Token") String Token);


        //Get, Update The Todo Form Data
        @GET
        Call<Todos> getTodos(@Url String url);

        @FormUrlEncoded
        @POST("todo/updateTodo")
        Call<CheckInResponse> updateTodos(@Field("TodoId") String TodoId, @Field("Remarks") String Remarks, @Field("UpdatedBy") String UpdatedBy, @Field("Token") String Token);

        /**
         * Three getters return Retailers from a caller-built URL and differ only in name.
         */
        @GET
        Call<Retailers> getRetailers(@Url String url);
        @GET
        Call<Retailers> getRetailersN(@Url String url);

        @GET
        Call<Retailers> getNewRetailersForMapping(@Url String url);

        @GET
        Call<Zones> getZones(@Url String url);

        @GET
        Call<DealerBirthdaysModel> getDealersBirthdays(@Url String url);

        /**
         * verifyPin and sendSMS are GET requests whose parameters must already be encoded into the
         * URL string.
         */
        @GET
        Call<CheckInResponse> verifyPin(@Url String url);

        @GET
        Call<Notifications> getNotifications(@Url String url);

        @GET
        Call<CheckInResponse> sendSMS(@Url String url);

        /**
         * Returns the Areas type from the model package, not the addshop one, and filters by
         * cityId as a query parameter.
         */
        @GET("common/GetAreasList")
        Call<Areas> getAreasn(@Query("cityId") String cityId);

        /**
         * Parses the response as a LoginModel even though the call fetches jobs for the map view.
         */
        @GET
        Call<LoginModel> mapViewJobs(@Url String url);

}
