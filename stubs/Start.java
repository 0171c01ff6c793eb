import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.velbevel.devplayer.activities.Check123Activity;
import com.velbevel.funtime.R;
import com.velbevel.ndplayer.activities.MainActivity;

import contracts.PermissionsContract;

import databinding.ActivityCheckBinding;
import databinding.ActivityMainBinding;

import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: runs the app on Robolectric's device with the stand-ins of stubs/ (media store over
 * -Dmedia.dir, sign-in service knowing demo/demo). Launches MainActivity as the launcher does,
 * follows it to the sign-in screen, signs in, allows media access, then writes target/start.png
 * and prints the texts on screen. mvn -q test -Dtest=Start -Dmedia.dir=FOLDER
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        SignInStub.start("demo", "demo");
        Robolectric.setupContentProvider(MediaStoreStub.class, "media");
        Application app = RuntimeEnvironment.getApplication();
        Activity main = Robolectric.buildActivity(MainActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        Check123Activity check = (Check123Activity) follow(main);
        ActivityCheckBinding form = (ActivityCheckBinding) check.getBinding();
        form.etUsername.setText("demo");
        form.etPassword.setText("demo");
        form.btnSignIn.performClick();
        await(() -> check.isFinishing());
        MainActivity signedIn = (MainActivity) follow(check);
        ((ActivityMainBinding) signedIn.getBinding()).permissionButton.performClick();
        String[] permissions = new PermissionsContract().permissions();
        shadowOf(app).grantPermissions(permissions);
        signedIn.onRequestPermissionsResult(1, permissions, new int[permissions.length]);
        await(() -> folders(signedIn) != null);
        View screen = signedIn.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/start.png"));
        print(screen);
    }

    /** Starts the activity that the given one asked for, as Android would. */
    public static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        } catch (ClassNotFoundException exception) {
            throw new IllegalStateException(exception);
        }
    }

    /** Lets the main thread and the task runners work until the condition holds (at most 10 s). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    /** The folder list that MainActivity shows once it is loaded, else null. */
    public static ListAdapter folders(Activity main) {
        Fragment fragment = main.getFragmentManager().findFragmentById(R.id.container);
        return fragment != null && fragment.getView() != null ? ((ListView) fragment.getView()).getAdapter() : null;
    }

    static void print(View view) {
        if (view instanceof TextView && view.isShown()) {
            System.out.println(((TextView) view).getText());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
