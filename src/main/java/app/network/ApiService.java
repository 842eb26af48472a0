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

import fc.a_2;
import fc.d_2;
import fc.e_2;
import fc.f_2;
import fc.k_2;
import fc.l_2;
import fc.o_2;
import fc.q_2;
import fc.y_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import coroutine.b_2;

import pb.b0_2;
import pb.h0_2;
import pb.j0_2;

/**
 * The client's base URL is a placeholder, so the first String of every method is used as the full
 * request URL. This holds even where the parameter is named catId, keyword or themeUrl. Callers
 * must build complete URLs themselves.
 */
public interface ApiService {
    @f_2
    b_2<j0_2> fetchOrderDetails(@y_2 String str);

    @f_2
    b_2<j0_2> fetchOrderStatus(@y_2 String str);

    @f_2
    b_2<ArrayList<AccessoriesPojo>> getAccessories(@y_2 String str);

    @f_2
    b_2<List<CartPojo>> getCart(@y_2 String str);

    @f_2
    b_2<List<CheckSoftCoverStockRes>> getSoftCoverStock(@y_2 String str);

    @f_2
    b_2<ComonConfigRes> getConfig(@y_2 String apiDet);

    @f_2
    b_2<List<ReadymadeCoverPojo>> getReadymadeCovers(@y_2 String catId);

    @f_2
    b_2<List<StickerPojoMain>> getStickers(@y_2 String keyword);

    @f_2
    b_2<List<ThemeMainPojo>> getThemes(@y_2 String themeUrl);

    @f_2
    b_2<List<TshirtMasterDataRes>> getTshirtMasterData(@y_2 String apiDet);

    @f_2
    b_2<List<WallpaperCategoryRes>> getWallpaperCategories(@y_2 String baseUrl);

    @f_2
    b_2<j0_2> getVersion(@y_2 String apiDet);

    @f_2
    b_2<List<PostalCodeRes>> getPostalCodes(@y_2 String apiDet);

    /**
     * This method sets the JSON content type explicitly for the serialized request object.
     */
    @k_2("Content-Type: application/json")
    @o_2
    b_2<OrderIdFromRazorPayRes> createRazorpayOrder(@y_2 String url, @a_2 OrderIdFromRazorPayReq request);

    @e_2
    @o_2
    b_2<PaytmChecksumRes> requestPaytmChecksum(@y_2 String url, @d_2 Map<String, String> map);

    /**
     * The quoted part names are sent as field names and must match what the server expects,
     * including case ("OrderID", "imgname", "TsData").
     */
    @l_2
    @o_2
    b_2<j0_2> submitSupportRequest(@y_2 String baseUrl, @q_2("Query") h0_2 query, @q_2("OrderID") h0_2 orderId, @q_2("Message") h0_2 message, @q_2("Phone") h0_2 phone);

    /**
     * The image part carries no name in its annotation, unlike every text part.
     */
    @l_2
    @o_2
    b_2<j0_2> submitSupportRequestWithImage(@y_2 String baseUrl, @q_2 b0_2.c_2 image, @q_2("Query") h0_2 query, @q_2("OrderID") h0_2 orderId, @q_2("Message") h0_2 message, @q_2("Phone") h0_2 phone);

    /**
     * Argument order matters: the captured image comes before the original, and both are unnamed.
     */
    @l_2
    @o_2
    b_2<j0_2> uploadCoverOrder(@y_2 String url, @q_2 b0_2.c_2 capturedImage, @q_2 b0_2.c_2 originalImage, @q_2("Number") h0_2 number, @q_2("Name") h0_2 name, @q_2("Item") h0_2 item, @q_2("Model") h0_2 model, @q_2("Quantity") h0_2 quantity);

    /**
     * The field set differs from the other upload methods, so callers cannot reuse one argument
     * list for all of them.
     */
    @l_2
    @o_2
    b_2<j0_2> uploadCustomCover(@y_2 String url, @q_2("Number") h0_2 number, @q_2("Name") h0_2 name, @q_2("Item") h0_2 item, @q_2("Model") h0_2 model, @q_2("imgname") h0_2 imageName, @q_2("marketPlaceData") h0_2 marketPlaceData, @q_2("Quantity") h0_2 quantity);

    @l_2
    @o_2
    b_2<j0_2> uploadTshirtOrder(@y_2 String url, @q_2("Number") h0_2 number, @q_2("Name") h0_2 name, @q_2("Item") h0_2 item, @q_2("Model") h0_2 model, @q_2("TsData") h0_2 data, @q_2("Quantity") h0_2 quantity);

    @l_2
    @o_2
    b_2<j0_2> uploadTsCoverOrder(@y_2 String url, @q_2 b0_2.c_2 capturedImage, @q_2 b0_2.c_2 originalImage, @q_2("Number") h0_2 number, @q_2("Name") h0_2 name, @q_2("Item") h0_2 item, @q_2("Model") h0_2 model, @q_2("TsData") h0_2 tsData, @q_2("Quantity") h0_2 quantity);

    @f_2
    b_2<j0_2> getResponse(@y_2 String apiDet);

    @f_2
    b_2<j0_2> getOrderTracking(@y_2 String apiDet);
}
