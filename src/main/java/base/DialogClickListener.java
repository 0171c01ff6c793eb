package base;

import android.app.Dialog;
import android.view.View;

/**
 * Closes a dialog (20).
 */
public final class DialogClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int code;

    public DialogClickListener(Dialog dialog, int code) {
        this.dialog = dialog;
        this.code = code;
    }

    @Override
    public final void onClick(View v) {
        switch (this.code) {
            case 20:
                this.dialog.dismiss();
        }
    }
}
