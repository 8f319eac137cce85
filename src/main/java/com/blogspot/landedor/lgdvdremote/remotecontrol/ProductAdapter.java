package com.blogspot.landedor.lgdvdremote.remotecontrol;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.blogspot.landedor.sonydvdremotecontrol.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Shows each brand's name in txt_pdt_name of the given row layout. The filter narrows the shown
 * rows to the names that contain the typed text, ignoring case, in the list's own order, so the
 * click handlers can walk forward from a row's position to its index. The given list is never
 * changed.
 */
public class ProductAdapter extends BaseAdapter implements Filterable {

    private final Context context;
    private final ArrayList<ProductItem> products;
    private final int rowLayout;
    private List<ProductItem> shown;
    /** One filter for all typing, so its requests run in order and the last one wins. */
    private final Filter filter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // constraint must not be null. Locale.ROOT keeps case folding the same on every device
            // locale. Empty text matches every name, so clearing shows all rows.
            String typed = constraint.toString().toLowerCase(Locale.ROOT);
            ArrayList<ProductItem> matches = new ArrayList<ProductItem>();
            // Runs off the UI thread and only reads products; its order is kept.
            for (ProductItem product : products) {
                if (product.getName().toLowerCase(Locale.ROOT).contains(typed)) {
                    matches.add(product);
                }
            }
            FilterResults results = new FilterResults();
            results.values = matches;
            results.count = matches.size();
            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread; swaps in the new list, leaving products untouched.
            shown = (List<ProductItem>) results.values;
            notifyDataSetChanged();
        }
    };

    public ProductAdapter(Context context, ArrayList<ProductItem> products, int rowLayout) {
        this.context = context;
        this.products = products;
        this.rowLayout = rowLayout;
        // Before any typing every row is shown.
        this.shown = products;
    }

    @Override
    public int getCount() {
        return shown.size();
    }

    @Override
    public ProductItem getItem(int position) {
        return shown.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position in the shown rows, not in products.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            // false because the ListView attaches the row itself; rowLayout must hold
            // txt_pdt_name.
            row = LayoutInflater.from(context).inflate(rowLayout, parent, false);
        }
        ((TextView) row.findViewById(R.id.txt_pdt_name)).setText(getItem(position).getName());
        return row;
    }

    @Override
    public Filter getFilter() {
        return filter;
    }
}
