package databinding;

import android.widget.*;

public final class ActivityCheckBinding extends ViewBinding {
    public EditText etUsername;
    public EditText etPassword;
    public Button btnSignIn;
    public LoadingBinding loadingLayout;
}
