package dialogs;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.Button;

import com.velbevel.funtime.R;

/**
 * A focused dialog button shows the accent colour, an unfocused one its own text colour.
 */
public final class ButtonFocusListener implements View.OnFocusChangeListener {
    public final Button button;
    public final Context context;
    public final ColorStateList normal;

    public ButtonFocusListener(Button button, Context context, boolean b) {
        this.button = button;
        this.context = context;
        this.normal = button.getTextColors();
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            this.button.setTextColor(this.context.getColor(R.color.colorAccent));
        } else {
            this.button.setTextColor(this.normal);
        }
    }
}
