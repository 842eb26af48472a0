/*
 * Binds a list of T-shirt products to RecyclerView rows. Each bind looks up the row's views by id
 * and fills in the title, price, rating, a struck-through higher price, an out-of-stock overlay
 * and a Glide-loaded thumbnail. It then attaches a CoverItemClickListener carrying the product,
 * this adapter and the position. The adapter keeps the caller's list by reference, so the count
 * and contents follow that list.
 */
package app.tshirt;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dprint.customize.mobile.cover.photo.R;
import com.myapplication.pojos.TshirtMasterDataRes;

import java.util.List;

import net.idik.lib.cipher.so.CipherClient;

import app.colorpicker2.LayoutInflaterUtils;
import app.cover.CoverItemClickListener;
import kotlin.text.StringsKt;

public final class TshirtListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  public OnItemClickListener itemClickListener;

  private final Context context;

  private final List<TshirtMasterDataRes> masterDataList;

  public interface OnItemClickListener {

    void onItemClick(int i);
  }

  public TshirtListAdapter(List<TshirtMasterDataRes> masterDataList, Context context) {
    this.masterDataList = masterDataList;
    this.context = context;
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
    holder = (TshirtViewHolder) holder;
    TshirtMasterDataRes tshirtMasterDataRes = masterDataList.get(i);
    TextView tvTitle = holder.itemView.findViewById(R.id.tvTitle);
    tvTitle.setText(tshirtMasterDataRes.getName());
    TextView tvOriginalPrice = holder.itemView.findViewById(R.id.tvOriginalPrice);
    tvOriginalPrice.setText(tshirtMasterDataRes.getPrice());
    TextView tvRating = holder.itemView.findViewById(R.id.tvRating);
    tvRating.setText(String.valueOf(tshirtMasterDataRes.getRating()));
    TextView tvTotalRating = holder.itemView.findViewById(R.id.tvTotalRating);
    StringBuilder sb = new StringBuilder();
    sb.append("(");
    // The rating count is wrapped in parentheses, so 42 becomes "(42)".
    sb.append(tshirtMasterDataRes.getRatingCount());
    sb.append(")");
    tvTotalRating.setText(sb.toString());
    TextView tvOfferPrice = holder.itemView.findViewById(R.id.tvOfferPrice);
    // The price is struck through.
    tvOfferPrice.setPaintFlags(tvOfferPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    // The struck-through price is the price plus 200 after the currency symbol, so a price of
    // "499" displays 699. A price that is not a plain integer string makes parseInt throw.
    tvOfferPrice.setText(
        "\u20b9" + (tshirtMasterDataRes.getPrice() == null ? null
            : Integer.parseInt(tshirtMasterDataRes.getPrice()) + 200));
    // Both branches set the visibility because rows are recycled and may still carry the overlay
    // state of an earlier item.
    if (tshirtMasterDataRes.getInStock()) {
      FrameLayout frameLayout = holder.itemView.findViewById(R.id.frameOutofStock);
      frameLayout.setVisibility(View.GONE);
    } else {
      FrameLayout frameLayout2 = holder.itemView.findViewById(R.id.frameOutofStock);
      frameLayout2.setVisibility(View.VISIBLE);
    }
    holder.itemView.setOnClickListener(new CoverItemClickListener(tshirtMasterDataRes,this, i));

    // Only the first comma-separated preview image is shown, so "a.jpg,b.jpg" loads the file a.jpg
    // under DataUploadAdmin/Tshirt/.
    String imageUrlPreview = CipherClient.getDomainCommon() + "DataUploadAdmin/Tshirt/" + (
        tshirtMasterDataRes.getPreviewImg() == null ? null
            : StringsKt.split(tshirtMasterDataRes.getPreviewImg(), new String[]{ "," }, false, 0).get(0));
    // The thumb drawable shows while the image loads, and centerCrop fills the image view without
    // distorting the picture.
    Glide.with(context)
        .load(imageUrlPreview)
        .apply(new com.bumptech.glide.request.RequestOptions().centerCrop())
        .placeholder(R.drawable.thumb)
        .into((ImageView) holder.itemView.findViewById(R.id.ivThumb));
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    // The row layout is inflated without being attached to the parent, because RecyclerView adds
    // it itself.
    View itemView = LayoutInflaterUtils.inflate2(context, R.layout.item_view_tshirt_list_child, viewGroup, false,
        "from(context).inflate(\n" + " \u2026" + "      false\n" + "            )");
    return new TshirtViewHolder(itemView);
  }

  /**
   * The holder keeps no view references, so onBindViewHolder calls findViewById on every bind.
   */
  public static final class TshirtViewHolder extends RecyclerView.ViewHolder {
    public TshirtViewHolder(View view) {
      super(view);
    }
  }

  @Override public int getItemCount() {
    return masterDataList.size();
  }
}
