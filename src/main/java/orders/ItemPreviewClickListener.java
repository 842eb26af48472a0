/*
 * Handles a tap on an order row's preview image by building one image URL from the order's item
 * kind and opening a full-screen viewer dialog with it. OrderListAdapter creates one listener per
 * bound row and passes the order, itself, the row position and the holder. At tap time the
 * listener reads the adapter's orders list and context. Most URLs are a domain prefix from
 * DomainUrlBuilder or UrlBuilder, then a folder path, then the order's preview image name.
 * Ready-made T-shirts instead take their URL from the JSON in TsData, and Dalnetor uses a fixed
 * path. The row's imgItem view is passed to the viewer as its transition view.
 */
package orders;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dprint.customize.mobile.cover.photo.R;
import com.google.gson.Gson;
import com.myapplication.pojos.MyOrderPojo;
import com.myapplication.pojos.TshirtPojo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;

import net.idik.lib.cipher.so.CipherClient;

import app.cart.DomainUrlBuilder;
import app.cover.ui.UrlBuilder;
import app.dispatch.TaskDispatcher;
import checks.ParamChecks;
import viewerdata.ViewerData;
import viewerdialog.ViewerDialog;

public final class ItemPreviewClickListener implements View.OnClickListener {

   public ItemPreviewClickListener(MyOrderPojo order, OrderListAdapter adapter, int position, OrderListAdapter.OrderViewHolder holder) {
      this.order = order;
      this.adapter = adapter;
      this.position = position;
      this.holder = holder;
   }

   // Opens the full-screen viewer for the order's preview image; NordeVio items have none.
   @Override
   public final void onClick(View view) {
      MyOrderPojo pojo = this.order;
      OrderListAdapter orderAdapter = this.adapter;
      int index = this.position;
      RecyclerView.ViewHolder itemHolder = this.holder;
      ParamChecks.requireNotNullParam(pojo, "$pojo");
      ParamChecks.requireNotNullParam(orderAdapter, "this$0");
      ParamChecks.requireNotNullParam(itemHolder, "$holder");
      // NordeVio rows ignore the tap entirely.
      if(!ParamChecks.isEqual(pojo.getItem(), "NordeVio")) {
         String url;
         if(ParamChecks.isEqual(pojo.getItem(), "TS_REDY")) {
            Type type = (new TshirtDetailsTypeToken()).getType();
            // For ready-made T-shirts, TsData is parsed as a TshirtPojo and its url field is used
            // directly, with no domain prefix added.
            url = ((TshirtPojo)(new Gson()).fromJson(pojo.getTsData(), type)).getUrl();
         } else if(ParamChecks.isEqual(pojo.getItem(), "TS_CUST")) {
            StringBuilder builder = new StringBuilder();
            DomainUrlBuilder.appendDomain(builder, "WebServices/MobileApp/PreviewImagesTS/");
            // The preview name is read from orderAdapter.orders at the stored index, not from
            // pojo, so the two refer to the same order only while the list is unchanged since
            // binding.
            url = builder.append(orderAdapter.orders.get(index).getPreviewImage()).toString();
         } else if(ParamChecks.isEqual(pojo.getItem(), "MP")) {
            StringBuilder builder = new StringBuilder();
            // Marketplace kinds take their domain from UrlBuilder, while the T-shirt and cover
            // kinds use DomainUrlBuilder.
            UrlBuilder.appendDomain(builder, "Marketplace/images/");
            url = builder.append(orderAdapter.orders.get(index).getPreviewImage()).toString();
         } else if(ParamChecks.isEqual(pojo.getItem(), "MP_COVER")) {
            StringBuilder builder = new StringBuilder();
            UrlBuilder.appendDomain(builder, "DataUploadAdmin/SiliconCover/");
            url = builder.append(orderAdapter.orders.get(index).getPreviewImage()).toString();
         } else if(ParamChecks.isEqual(pojo.getItem(), "Dalnetor")) {
            // Dalnetor always shows one fixed image, whatever the order.
            url = ParamChecks.concat(CipherClient.getDomainCommon(), "Marketplace/images/dalnetor_cart_img.webp");
         } else if(ParamChecks.isEqual(pojo.getItem(), "MobileCover")) {
            StringBuilder builder = new StringBuilder();
            DomainUrlBuilder.appendDomain(builder, "WebServices/MobileApp/PreviewImages/");
            url = builder.append(orderAdapter.orders.get(index).getPreviewImage()).toString();
         } else {
            StringBuilder builder = new StringBuilder();
            // Any unrecognised item kind falls back to the same T-shirt preview folder as TS_CUST.
            DomainUrlBuilder.appendDomain(builder, "WebServices/MobileApp/PreviewImagesTS/");
            url = builder.append(orderAdapter.orders.get(index).getPreviewImage()).toString();
         }

         // The viewer takes a list of images, so the single URL is wrapped in a one-element array
         // and then an ArrayList.
         String[] urls = new String[]{url};
         Context context = orderAdapter.context;
         TaskDispatcher loader = new TaskDispatcher(orderAdapter);
         ArrayList imageUrls = new ArrayList<>(Arrays.asList(urls));
         // loader.loadImage is passed to ViewerData as the callback for loading images, and the
         // dispatcher is built on the adapter.
         ViewerData viewerData = new ViewerData<>(imageUrls, loader::loadImage);
         // The viewer needs the holder's itemView to find imgItem, which is why the holder is
         // captured along with the position.
         viewerData.transitionView = (ImageView)itemHolder.itemView.findViewById(R.id.imgItem);
         ViewerDialog viewerDialog = new ViewerDialog<>(context, viewerData);
         if(!viewerData.images.isEmpty()) {
            viewerDialog.shown = true;
            viewerDialog.dialog.show();
         } else {
            Log.w(context.getString(R.string.library_name), "Images list cannot be empty! Viewer ignored.");
         }
      }

   }
   /**
    * The four fields are captured at bind time. position is used again to index adapter.orders
    * when the tap happens.
    */
   public final MyOrderPojo order;
   public final OrderListAdapter adapter;
   public final int position;
   public final OrderListAdapter.OrderViewHolder holder;
}
