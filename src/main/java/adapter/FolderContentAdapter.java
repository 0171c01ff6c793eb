/*
 * Shows a list of strings and narrows it to the entries that contain the typed text, always
 * searching the original list rather than the rows currently shown.
 */
package adapter;

import android.content.Context;
import android.widget.*;

import java.util.*;

public final class FolderContentAdapter extends ArrayAdapter<String> {
    public final List<String> items;
    public final Filter filter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence text) {
            FilterResults results = new FilterResults();
            // Case-sensitive substring test, so "b." keeps "b.mp4" and drops "a.mkv"; an empty
            // query keeps every item.
            results.values = FolderContentAdapter.this.items.stream().filter(item -> item.contains(text)).toList();
            return results;
        }

        @Override
        protected void publishResults(CharSequence text, FilterResults results) {
            clear();
            addAll((List<String>) results.values);
        }
    };

    public FolderContentAdapter(Context context, List<String> items) {
        // The displayed rows are a copy, so the clear and addAll in publishResults never alter
        // items.
        super(context, android.R.layout.simple_list_item_1, new ArrayList<>(items));
        this.items = items;
    }

    @Override
    public Filter getFilter() {
        return this.filter;
    }
}
