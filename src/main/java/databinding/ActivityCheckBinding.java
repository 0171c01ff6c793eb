package databinding;

import android.view.View;
import android.widget.*;

/** The sign-in screen's views. */
public final class ActivityCheckBinding extends ViewBinding {
    public EditText etUsername;
    public EditText etPassword;
    public Button btnSignIn;
    public LoadingBinding loadingLayout;

    public ActivityCheckBinding(View root) {
        super(root);
    }
}
