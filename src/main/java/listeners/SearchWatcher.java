/*
 * With code 2, filters the detail list by the search box text after each edit.
 */
package listeners;

import android.text.*;

import com.velbevel.ndplayer.activities.DetailActivity;

public record SearchWatcher(int code, DetailActivity activity) implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        switch (this.code) {
            case 2:
                // Until the first media list arrives, the adapter is null and edits are ignored;
                // the filter then runs off the main thread and publishes its results on it.
                if (this.activity.adapter != null) {
                    this.activity.adapter.getFilter().filter(s);
                }
        }
    }
}
