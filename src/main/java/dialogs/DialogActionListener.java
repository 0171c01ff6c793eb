/*
 * With code 1, opens the store page for this package through a market URI and then closes the
 * dialog; other codes do nothing.
 */
package dialogs;

import android.app.*;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public record DialogActionListener(Activity activity, Dialog dialog, int code) implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        switch (this.code) {
            case 1:
                this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + this.activity.getPackageName())));
                this.dialog.dismiss();
        }
    }
}
