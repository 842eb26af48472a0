/*
 * RecyclerView adapter that renders a list of MyOrderPojo as order cards. Each card shows the item
 * name with quantity and keychains, the order id, the date and time, a product image, and a
 * printed, shipped and delivered progress row with optional tracking details. The item kind string
 * chooses both the name format and the image source. ItemPreviewClickListener repeats the same
 * image branches for the full-screen viewer, so a new kind belongs in both places. On every bind,
 * the label, the status ticks and the tracking views are first reset to defaults before
 * order-specific values are applied, because recycled holders keep the settings of the previous
 * row.
 */
package orders;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.dprint.customize.mobile.cover.photo.R;
import com.google.gson.Gson;
import com.myapplication.pojos.MyOrderPojo;
import com.myapplication.pojos.TshirtPojo;

import java.lang.reflect.Type;
import java.util.List;

import app.colorpicker2.LayoutInflaterUtils;
import app.cart.DomainUrlBuilder;
import app.cover.ui.ActionClickListener;
import app.cover.ui.UrlBuilder;
import checks.ParamChecks;
import androidx.core.content.ContextCompat;
import text.StringUtils;

public final class OrderListAdapter extends RecyclerView.Adapter {
   public final Context context;
   /**
    * Held by reference and read at tap time by ItemPreviewClickListener. The adapter neither
    * copies nor reorders it.
    */
   public final List<MyOrderPojo> orders;

   public OrderListAdapter(Context context, List<MyOrderPojo> orders) {
      this.context = context;
      this.orders = orders;
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      ParamChecks.requireNotNullParam(parent, "parent");
      // attachToRoot is false so the inflated view is not added to parent, since RecyclerView
      // attaches item views itself. The final string is a message argument passed to
      // LayoutInflaterUtils.inflate2.
      View itemView = LayoutInflaterUtils.inflate2(this.context, R.layout.activity_my_order_list_child_item_new, parent, false, "from(context).inflate(\n \u2026      false\n            )");
      return new OrderListAdapter.OrderViewHolder(itemView);
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      OrderListAdapter.OrderViewHolder viewHolder = (OrderListAdapter.OrderViewHolder)holder;
      ParamChecks.requireNotNullParam(viewHolder, "holder");
      MyOrderPojo pojo = this.orders.get(position);
      String qt;
      if (ParamChecks.isEqual(pojo.getItem(), "TS_REDY")) {
         Type type = new TshirtTextTypeToken().getType();
         // TsData of a ready-made T-shirt is the product (TshirtMasterDataRes) with its chosen size.
         com.myapplication.pojos.TshirtMasterDataRes tshirt = new Gson().fromJson(pojo.getTsData(), com.myapplication.pojos.TshirtMasterDataRes.class);
         // For example, quantity 2, color "Black" and selected size "M" give "T-Shirt (2 pcs)
         // (Black, Size : M)".
         qt = "T-Shirt (" + this.orders.get(position).getQuantity() + " pcs) (" + tshirt.getColor() + ", Size : " + tshirt.getSelectedSize() + ')';
      } else {
         // For every other kind the model name leads, for example model "M1" with quantity 3 gives
         // "M1 (3 pcs)".
         qt = this.orders.get(position).getModel() + " (" + this.orders.get(position).getQuantity() + " pcs)";
      }
      // A keychain count of 2 appends " + 2 Keychain", giving "M1 (3 pcs) + 2 Keychain". A count
      // of zero or below appends nothing.
      String cg3 = pojo.getKeychain() > 0 ? " + " + pojo.getKeychain() + " Keychain" : "";
      ((TextView)viewHolder.itemView.findViewById(R.id.txtItemName)).setText(ParamChecks.concat(qt, cg3));
      ((TextView)viewHolder.itemView.findViewById(R.id.txtOrderId)).setText(this.context.getResources().getString(R.string.orderId) + " : # DP_" + this.orders.get(position).getOrderID());
      // The stored date is split on spaces, and the first part becomes the date and the second
      // part the time. For example, "D T" shows "D" and "T". A null date shows the text "null" in
      // both fields, and a non-null date needs at least one space so that a second part exists.
      String orderDate = this.orders.get(position).getOrderDate();
      List orderTime = orderDate == null ? null : StringUtils.split(orderDate, new String[]{" "}, false, 0, 6);
      ((TextView)viewHolder.itemView.findViewById(R.id.tvDate)).setText(this.context.getResources().getString(R.string.date) + " : " + (orderTime == null ? null : (String)orderTime.get(0)));
      ((TextView)viewHolder.itemView.findViewById(R.id.tvTime)).setText(this.context.getResources().getString(R.string.time) + " : " + (orderTime == null ? null : (String)orderTime.get(1)));
      ((TextView)viewHolder.itemView.findViewById(R.id.textView8)).setText(this.context.getResources().getString(R.string.printed));
      if (ParamChecks.isEqual(pojo.getItem(), "NordeVio")) {
         // NordeVio uses a bundled drawable; its tap does nothing.
         Glide.with(this.context).load(R.drawable.pop_socket_combo).centerCrop().into((ImageView)viewHolder.itemView.findViewById(R.id.imgItem));
      } else if (ParamChecks.isEqual(pojo.getItem(), "TS_REDY")) {
         Type type = new TshirtImageTypeToken().getType();
         TshirtPojo tshirt = (TshirtPojo)new Gson().fromJson(pojo.getTsData(), type);
         // Only the NordeVio and TS_REDY images are center-cropped. The other kinds load with the
         // view's own scaling.
         Glide.with(this.context).load(tshirt.getUrl()).centerCrop().into((ImageView)viewHolder.itemView.findViewById(R.id.imgItem));
      } else if (ParamChecks.isEqual(pojo.getItem(), "TS_CUST")) {
         RequestManager requestManager = Glide.with(this.context);
         StringBuilder urlBuilder = new StringBuilder();
         DomainUrlBuilder.appendDomain(urlBuilder, "WebServices/MobileApp/PreviewImagesTS/");
         requestManager.load(urlBuilder.append(this.orders.get(position).getPreviewImage()).toString()).into((ImageView)viewHolder.itemView.findViewById(R.id.imgItem));
      } else if (ParamChecks.isEqual(pojo.getItem(), "MP")) {
         // Marketplace rows take their domain from UrlBuilder and also replace the "printed" label
         // set above with the ready-to-ship text.
         RequestManager requestManager = Glide.with(this.context);
         StringBuilder urlBuilder = new StringBuilder();
         UrlBuilder.appendDomain(urlBuilder, "Marketplace/images/");
         requestManager.load(urlBuilder.append(this.orders.get(position).getPreviewImage()).toString()).into((ImageView)viewHolder.itemView.findViewById(R.id.imgItem));
         ((TextView)viewHolder.itemView.findViewById(R.id.textView8)).setText(this.context.getResources().getString(R.string.readytoship));
      } else if (ParamChecks.isEqual(pojo.getItem(), "Dalnetor")) {
         // Dalnetor uses a bundled drawable here, while the viewer loads a remote image.
         Glide.with(this.context).load(R.drawable.dalnetor_cart).into((ImageView)viewHolder.itemView.findViewById(R.id.imgItem));
      } else if (ParamChecks.isEqual(pojo.getItem(), "MP_COVER")) {
         RequestManager requestManager = Glide.with(this.context);
         StringBuilder urlBuilder = new StringBuilder();
         UrlBuilder.appendDomain(urlBuilder, "DataUploadAdmin/SiliconCover/");
         requestManager.load(urlBuilder.append(this.orders.get(position).getPreviewImage()).toString()).into((ImageView)viewHolder.itemView.findViewById(R.id.imgItem));
      } else if (ParamChecks.isEqual(pojo.getItem(), "MobileCover")) {
         RequestManager requestManager = Glide.with(this.context);
         StringBuilder urlBuilder = new StringBuilder();
         DomainUrlBuilder.appendDomain(urlBuilder, "WebServices/MobileApp/PreviewImages/");
         requestManager.load(urlBuilder.append(this.orders.get(position).getPreviewImage()).toString()).into((ImageView)viewHolder.itemView.findViewById(R.id.imgItem));
      } else {
         // Unrecognised kinds fall back to the TS_CUST preview folder, which matches the viewer's
         // fallback.
         RequestManager requestManager = Glide.with(this.context);
         StringBuilder urlBuilder = new StringBuilder();
         DomainUrlBuilder.appendDomain(urlBuilder, "WebServices/MobileApp/PreviewImagesTS/");
         requestManager.load(urlBuilder.append(this.orders.get(position).getPreviewImage()).toString()).into((ImageView)viewHolder.itemView.findViewById(R.id.imgItem));
      }

      ((ImageView)viewHolder.itemView.findViewById(R.id.imgItem)).setOnClickListener((new ItemPreviewClickListener(pojo, this, position, viewHolder)));
      ((CardView)viewHolder.itemView.findViewById(R.id.tvTrack)).setOnClickListener((new ActionClickListener(this, position)));
      ((ImageView)viewHolder.itemView.findViewById(R.id.ivPrinted)).setImageResource(R.drawable.ic_blank_circle);
      // All three steps are reset to a blank circle with a grey bar, and tracking is hidden, so
      // that ticks and tracking from a recycled row do not carry over.
      viewHolder.itemView.findViewById(R.id.vPrinted).setBackgroundColor(ContextCompat.getColor(this.context, R.color.lightGrey));
      ((ImageView)viewHolder.itemView.findViewById(R.id.ivShipped)).setImageResource(R.drawable.ic_blank_circle);
      viewHolder.itemView.findViewById(R.id.vShipped).setBackgroundColor(ContextCompat.getColor(this.context, R.color.lightGrey));
      ((ImageView)viewHolder.itemView.findViewById(R.id.ivDelivered)).setImageResource(R.drawable.ic_blank_circle);
      viewHolder.itemView.findViewById(R.id.vDelivered).setBackgroundColor(ContextCompat.getColor(this.context, R.color.lightGrey));
      ((TextView)viewHolder.itemView.findViewById(R.id.tvTrackingId)).setVisibility(View.GONE);
      ((CardView)viewHolder.itemView.findViewById(R.id.tvTrack)).setVisibility(View.GONE);
      // Status "2" ticks printed only. Status "1" ticks printed and shipped and may show tracking.
      // Any other status leaves all steps blank, and no branch here ticks delivered.
      if (ParamChecks.isEqual(this.orders.get(position).getStatus(), "2")) {
         ((ImageView)viewHolder.itemView.findViewById(R.id.ivPrinted)).setImageResource(R.drawable.ic_orange_tick);
         viewHolder.itemView.findViewById(R.id.vPrinted).setBackgroundColor(ContextCompat.getColor(this.context, R.color.colorPrimary));
      } else if (ParamChecks.isEqual(this.orders.get(position).getStatus(), "1")) {
         ((ImageView)viewHolder.itemView.findViewById(R.id.ivPrinted)).setImageResource(R.drawable.ic_orange_tick);
         viewHolder.itemView.findViewById(R.id.vPrinted).setBackgroundColor(ContextCompat.getColor(this.context, R.color.colorPrimary));
         ((ImageView)viewHolder.itemView.findViewById(R.id.ivShipped)).setImageResource(R.drawable.ic_orange_tick);
         viewHolder.itemView.findViewById(R.id.vShipped).setBackgroundColor(ContextCompat.getColor(this.context, R.color.colorPrimary));
         // The trimmed id is used only to test for blankness. The displayed text uses the
         // untrimmed id, so " AB12 " is shown with its spaces.
         String trackingId = this.orders.get(position).getTrackingID();
         String trimmedId;
         if (trackingId == null) {
            trimmedId = null;
         } else {
            trimmedId = StringUtils.trim(trackingId).toString();
         }

         // Tracking details are shown only for a non-blank tracking id.
         if (trimmedId != null && trimmedId.length() != 0) {
            ((TextView)viewHolder.itemView.findViewById(R.id.tvTrackingId)).setVisibility(View.VISIBLE);
            ((CardView)viewHolder.itemView.findViewById(R.id.tvTrack)).setVisibility(View.VISIBLE);
            TextView trackingView = (TextView)viewHolder.itemView.findViewById(R.id.tvTrackingId);
            ParamChecks.checkNotNullExpressionValue(trackingView, "holder.itemView.tvTrackingId");
            // For id "AB12" the HTML is "<b>Tracking ID : </b>AB12", which renders the label in
            // bold followed by the id.
            String trackingHtml = ParamChecks.concat("<b>Tracking ID : </b>", this.orders.get(position).getTrackingID());
            ParamChecks.requireNotNullParam(trackingView, "tv");
            ParamChecks.requireNotNullParam(trackingHtml, "str");
            if (Build.VERSION.SDK_INT >= 24) {
               // This two-argument form exists only from API 24.
               trackingView.setText(Html.fromHtml(trackingHtml, Html.FROM_HTML_MODE_COMPACT));
            } else {
               // Older API levels only have the one-argument form of Html.fromHtml.
               trackingView.setText(Html.fromHtml(trackingHtml));
            }
         } else {
            ((TextView)viewHolder.itemView.findViewById(R.id.tvTrackingId)).setVisibility(View.GONE);
            ((CardView)viewHolder.itemView.findViewById(R.id.tvTrack)).setVisibility(View.GONE);
         }
      }

   }

   @Override
   public int getItemCount() {
      // The count follows the live list size, so changes to orders reach the screen only after the
      // adapter is notified.
      return this.orders.size();
   }

   /**
    * Caches no child views, so onBindViewHolder looks up each view with findViewById on every
    * bind.
    */
   public static final class OrderViewHolder extends RecyclerView.ViewHolder {
      public OrderViewHolder(View itemView) {
         super(itemView);
      }
   }
}
