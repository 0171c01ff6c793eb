package adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a folder's media names; the filter keeps the names that contain the search text.
 */
public final class FolderContentAdapter extends BaseAdapter implements Filterable {
    public final List<String> items;
    public List<String> shown;

    public FolderContentAdapter(List<String> items) {
        this.items = items;
        this.shown = items;
    }

    @Override
    public final int getCount() {
        return this.shown.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.shown.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        TextView view = convertView != null ? (TextView) convertView : new TextView(parent.getContext());
        view.setPadding(24, 24, 24, 24);
        view.setText(this.shown.get(position));
        return view;
    }

    @Override
    public final Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence text) {
                String query = text.toString().toLowerCase();
                ArrayList<String> kept = new ArrayList<>();
                for (String item : FolderContentAdapter.this.items) {
                    if (item.toLowerCase().contains(query)) {
                        kept.add(item);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = kept;
                results.count = kept.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence text, FilterResults results) {
                FolderContentAdapter.this.shown = (List<String>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
