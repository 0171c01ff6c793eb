import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.graphics.*;
import android.os.Looper;
import android.view.*;
import android.widget.*;

import com.velbevel.funtime.R;
import com.velbevel.ndplayer.activities.MainActivity;

import contracts.PermissionsContract;

import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: runs the app on Robolectric's device with the stand-ins of stubs/ (the media store over
 * -Dmedia.dir, the sign-in service knowing demo/demo). Launches MainActivity as the launcher does,
 * follows it to the sign-in screen, signs in, allows media access, writes target/start.png and
 * prints the texts on screen: mvn -q test -Dtest=Start -Dmedia.dir=FOLDER
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        SignInStub.start("demo", "demo");
        Robolectric.setupContentProvider(MediaStoreStub.class, "media");
        Application app = RuntimeEnvironment.getApplication();
        Activity check = follow(Robolectric.buildActivity(MainActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get());
        ((EditText) check.findViewById(R.id.etUsername)).setText("demo");
        ((EditText) check.findViewById(R.id.etPassword)).setText("demo");
        check.findViewById(R.id.btnSignIn).performClick();
        await(check::isFinishing);
        Activity main = follow(check);
        main.findViewById(R.id.permissionButton).performClick();
        String[] permissions = new PermissionsContract().permissions();
        shadowOf(app).grantPermissions(permissions);
        main.onRequestPermissionsResult(1, permissions, new int[permissions.length]);
        await(() -> folders(main) != null);
        View screen = main.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/start.png"));
        print(screen);
    }

    /** Starts the activity that the given one asked for, as Android would. */
    public static Activity follow(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
    }

    /** Lets the main thread and the task runners work until the condition holds. */
    public static void await(BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    /** MainActivity's folder list once it is loaded, else null. */
    public static ListAdapter folders(Activity main) {
        Fragment fragment = main.getFragmentManager().findFragmentById(R.id.container);
        return fragment != null && fragment.getView() != null ? ((ListView) fragment.getView()).getAdapter() : null;
    }

    static void print(View view) {
        if (view instanceof TextView text && view.isShown()) {
            System.out.println(text.getText());
        }
        for (int i = 0; view instanceof ViewGroup group && i < group.getChildCount(); i++) {
            print(group.getChildAt(i));
        }
    }
}
