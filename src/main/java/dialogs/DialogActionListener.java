package dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the app's store page and closes the rate-us dialog (1).
 */
public final class DialogActionListener implements View.OnClickListener {
    public final Activity activity;
    public final Dialog dialog;
    public final int code;

    public DialogActionListener(Activity activity, Dialog dialog, int code) {
        this.activity = activity;
        this.dialog = dialog;
        this.code = code;
    }

    @Override
    public final void onClick(View v) {
        switch (this.code) {
            case 1:
                this.activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + this.activity.getPackageName())));
                this.dialog.dismiss();
        }
    }
}
