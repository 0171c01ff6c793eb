package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.velbevel.funtime.R;

/**
 * The sign-in screen's views.
 */
public final class ActivityCheckBinding implements ViewBinding {
    public final View root;
    public final EditText etUsername;
    public final EditText etPassword;
    public final Button btnSignIn;
    public final LoadingBinding loadingLayout;

    public ActivityCheckBinding(View root) {
        this.root = root;
        this.etUsername = root.findViewById(R.id.etUsername);
        this.etPassword = root.findViewById(R.id.etPassword);
        this.btnSignIn = root.findViewById(R.id.btnSignIn);
        this.loadingLayout = new LoadingBinding(root);
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
