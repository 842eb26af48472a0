/*
 * Binds a list of saved addresses to RecyclerView rows. Each row shows the name with its number,
 * the full address, and a checkbox that is checked only on the selected position. The selected
 * position is read once, when the adapter is built, from the "casecover" shared preferences. It is
 * saved there as a string, and if it points past the end of the list it is pulled back to the last
 * index and saved again. Taps on a row go to ActionClickListener with the row index, and taps on
 * delete and edit go to AddressClickListener with actions 0 and 1.
 */
package app.checkout;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dprint.customize.mobile.cover.photo.R;
import com.myapplication.MyApplication;
import com.myapplication.pojos.MyProfileRes;

import java.util.List;
import java.util.Objects;

import app.cover.ui.ActionClickListener;

import app.colorpicker2.LayoutInflaterUtils;

public final class AddressAdapter extends RecyclerView.Adapter {
    public final List<MyProfileRes> addresses;
    public final Context context;
    /**
     * Compared against each bound index, so at most one checkbox is checked. It is only lowered,
     * never raised, so a negative stored value stays as it is and no row is checked.
     */
    public int selectedPosition;

    public static final class AddressViewHolder extends RecyclerView.ViewHolder {
        public AddressViewHolder(View view) {
            super(view);
        }
    }

    public AddressAdapter(List<MyProfileRes> list, Context context) {
        super();
        this.addresses = list;
        this.context = context;
        SharedPreferences sharedPreferences = MyApplication.instance().getSharedPreferences("casecover", Context.MODE_PRIVATE);
        // The position is saved as a string, so it goes through Integer.parseInt, and a missing
        // key falls back to "0".
        String string = sharedPreferences.getString("KEY_LAST_SELCTED_ADDRESS_POSITION", "0");
        Objects.requireNonNull(string);
        this.selectedPosition = Integer.parseInt(string);
        // Clamp the stored position to the current list and store it again.
        if (this.selectedPosition > list.size() - 1) {
            // Example: a stored "5" with three addresses gives 5 > 2, so the position becomes 2
            // and "2" is written back. An empty list gives -1 here, and "-1" is stored.
            this.selectedPosition = list.size() - 1;
            String value = String.valueOf(this.selectedPosition);
            SharedPreferences.Editor edit = MyApplication.instance().getSharedPreferences("casecover", Context.MODE_PRIVATE).edit();
            edit.putString("KEY_LAST_SELCTED_ADDRESS_POSITION", value);
            edit.apply();
        }
    }

    @Override
    public final int getItemCount() {
        return this.addresses.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        MyProfileRes myProfileRes = (MyProfileRes) this.addresses.get(i);
        ((TextView) holder.itemView.findViewById(R.id.tvNameNumber)).setText(myProfileRes.getAddressName() + " (" + myProfileRes.getAddressNumber() + ")");
        ((CheckBox) holder.itemView.findViewById(R.id.cbSelectAddress)).setChecked(this.selectedPosition == i);
        ((TextView) holder.itemView.findViewById(R.id.tvAddress)).setText(myProfileRes.getFullAddress());
        // The listener gets this adapter and the index this holder is bound to at this moment.
        holder.itemView.setOnClickListener(new ActionClickListener(this, i));
        ((TextView) holder.itemView.findViewById(R.id.tvDelete)).setOnClickListener(new AddressClickListener(this, myProfileRes, 0));
        ((TextView) holder.itemView.findViewById(R.id.tvEdit)).setOnClickListener(new AddressClickListener(this, myProfileRes, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view is inflated against the parent with attachToRoot set to false, because
        // RecyclerView attaches the view itself.
        View view = LayoutInflaterUtils.inflate2(this.context, R.layout.fragment_address_child_item, viewGroup, false, "from(context).inflate(\n \u2026      false\n            )");
        return new AddressViewHolder(view);
    }
}
