/*
 * Retrofit interface describing the HTTP calls the app makes; each method takes the full request
 * address through @Url, so the Retrofit base URL is replaced per call. RetrofitClient builds the
 * proxy with a Gson converter, so typed return values are parsed from JSON, while ResponseBody
 * methods hand back the raw body for the caller to read and close. Methods only return Call
 * objects; nothing is sent until the caller executes or enqueues one.
 */
package app.network;

import com.myapplication.pojos.AccessoriesPojo;
import com.myapplication.pojos.CartPojo;
import com.myapplication.pojos.CheckSoftCoverStockRes;
import com.myapplication.pojos.ComonConfigRes;
import com.myapplication.pojos.OrderIdFromRazorPayReq;
import com.myapplication.pojos.OrderIdFromRazorPayRes;
import com.myapplication.pojos.PaytmChecksumRes;
import com.myapplication.pojos.PostalCodeRes;
import com.myapplication.pojos.ReadymadeCoverPojo;
import com.myapplication.pojos.StickerPojoMain;
import com.myapplication.pojos.ThemeMainPojo;
import com.myapplication.pojos.TshirtMasterDataRes;
import com.myapplication.pojos.WallpaperCategoryRes;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public interface ApiService {
    @GET
    Call<ResponseBody> fetchOrderDetails(@Url String str);

    @GET
    Call<ResponseBody> fetchOrderStatus(@Url String str);

    /**
     * Gson expects a JSON array for list return types like this one; a JSON object body fails
     * conversion and reaches the caller as a failure.
     */
    @GET
    Call<ArrayList<AccessoriesPojo>> getAccessories(@Url String str);

    @GET
    Call<List<CartPojo>> getCart(@Url String str);

    @GET
    Call<List<CheckSoftCoverStockRes>> getSoftCoverStock(@Url String str);

    @GET
    Call<ComonConfigRes> getConfig(@Url String apiDet);

    @GET
    Call<List<ReadymadeCoverPojo>> getReadymadeCovers(@Url String catId);

    @GET
    Call<List<StickerPojoMain>> getStickers(@Url String keyword);

    @GET
    Call<List<ThemeMainPojo>> getThemes(@Url String themeUrl);

    @GET
    Call<List<TshirtMasterDataRes>> getTshirtMasterData(@Url String apiDet);

    @GET
    Call<List<WallpaperCategoryRes>> getWallpaperCategories(@Url String baseUrl);

    @GET
    Call<ResponseBody> getVersion(@Url String apiDet);

    @GET
    Call<List<PostalCodeRes>> getPostalCodes(@Url String apiDet);

    /**
     * The request object is serialized to JSON by the Gson converter before sending.
     */
    @Headers("Content-Type: application/json")
    @POST
    Call<OrderIdFromRazorPayRes> createRazorpayOrder(@Url String url, @Body OrderIdFromRazorPayReq request);

    /**
     * Each map entry is sent as a URL-encoded name=value form field; a null map, key or value
     * makes Retrofit throw while building the request.
     */
    @FormUrlEncoded
    @POST
    Call<PaytmChecksumRes> requestPaytmChecksum(@Url String url, @FieldMap Map<String, String> map);

    @Multipart
    @POST
    Call<ResponseBody> submitSupportRequest(@Url String baseUrl, @Part("Query") RequestBody query, @Part("OrderID") RequestBody orderId, @Part("Message") RequestBody message, @Part("Phone") RequestBody phone);

    /**
     * An unnamed MultipartBody.Part must carry its own form name and filename, which the caller
     * sets when creating it.
     */
    @Multipart
    @POST
    Call<ResponseBody> submitSupportRequestWithImage(@Url String baseUrl, @Part MultipartBody.Part image, @Part("Query") RequestBody query, @Part("OrderID") RequestBody orderId, @Part("Message") RequestBody message, @Part("Phone") RequestBody phone);

    /**
     * Two file parts are sent, captured then original, each built by the caller with its own name.
     */
    @Multipart
    @POST
    Call<ResponseBody> uploadCoverOrder(@Url String url, @Part MultipartBody.Part capturedImage, @Part MultipartBody.Part originalImage, @Part("Number") RequestBody number, @Part("Name") RequestBody name, @Part("Item") RequestBody item, @Part("Model") RequestBody model, @Part("Quantity") RequestBody quantity);

    /**
     * Sends only text parts, including imgname and marketPlaceData, and no file part.
     */
    @Multipart
    @POST
    Call<ResponseBody> uploadCustomCover(@Url String url, @Part("Number") RequestBody number, @Part("Name") RequestBody name, @Part("Item") RequestBody item, @Part("Model") RequestBody model, @Part("imgname") RequestBody imageName, @Part("marketPlaceData") RequestBody marketPlaceData, @Part("Quantity") RequestBody quantity);

    @Multipart
    @POST
    Call<ResponseBody> uploadTshirtOrder(@Url String url, @Part("Number") RequestBody number, @Part("Name") RequestBody name, @Part("Item") RequestBody item, @Part("Model") RequestBody model, @Part("TsData") RequestBody data, @Part("Quantity") RequestBody quantity);

    /**
     * Combines the two file parts of uploadCoverOrder with the TsData text part of
     * uploadTshirtOrder.
     */
    @Multipart
    @POST
    Call<ResponseBody> uploadTsCoverOrder(@Url String url, @Part MultipartBody.Part capturedImage, @Part MultipartBody.Part originalImage, @Part("Number") RequestBody number, @Part("Name") RequestBody name, @Part("Item") RequestBody item, @Part("Model") RequestBody model, @Part("TsData") RequestBody tsData, @Part("Quantity") RequestBody quantity);

    @GET
    Call<ResponseBody> getResponse(@Url String apiDet);

    @GET
    Call<ResponseBody> getOrderTracking(@Url String apiDet);
}
