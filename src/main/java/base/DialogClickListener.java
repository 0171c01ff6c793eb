/*
 * Click listener that dismisses its dialog when built with code 20 and does nothing for any other
 * code.
 */
package base;

import android.app.Dialog;
import android.view.View;

public record DialogClickListener(Dialog dialog, int code) implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        switch (this.code) {
            case 20:
                this.dialog.dismiss();
        }
    }
}
