/*
 * Lists the phone brands as rows of item_view_category. Each row shows one brand name, and a tap
 * goes to ActionClickListener with the adapter and the row's position, which is bound to the row
 * at bind time.
 */
package company;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dprint.customize.mobile.cover.photo.R;

import java.util.ArrayList;
import java.util.List;

import app.cover.ui.ActionClickListener;

/**
 * The phone brands of the cover line in a grid; a tap stores the brand and opens its models
 * (ActionClickListener case 5).
 */
public final class CompanyAdapter extends RecyclerView.Adapter<CompanyAdapter.CompanyHolder> {

    public final Context context;
    public final List<String> companies;

    public CompanyAdapter(ArrayList<String> companies, Context context) {
        // The list is kept as given, not copied, so the caller's later changes show here once the
        // adapter is notified.
        this.companies = companies;
        this.context = context;
    }

    public static final class CompanyHolder extends RecyclerView.ViewHolder {
        public CompanyHolder(View view) {
            super(view);
        }
    }

    @Override
    public int getItemCount() {
        return companies.size();
    }

    @Override
    public void onBindViewHolder(CompanyHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(R.id.txtName)).setText(companies.get(position));
        // The listener gets this adapter and the position, from which it reads the brand out of
        // companies.
        holder.itemView.setOnClickListener(new ActionClickListener(this, position));
    }

    @Override
    public CompanyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CompanyHolder(LayoutInflater.from(context).inflate(R.layout.item_view_category, parent, false));
    }
}
