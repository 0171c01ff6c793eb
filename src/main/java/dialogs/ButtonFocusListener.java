/*
 * Gives the button the accent tint while it holds focus and clears the tint, back to the default,
 * when focus leaves.
 */
package dialogs;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.Button;

public record ButtonFocusListener(Button button, Context context, boolean b) implements View.OnFocusChangeListener {
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.button.setBackgroundTintList(hasFocus ? this.context.getColorStateList(com.velbevel.funtime.R.color.colorAccent) : null);
    }
}
