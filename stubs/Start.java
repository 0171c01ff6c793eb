import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.graphics.*;
import android.os.Looper;
import android.view.*;
import android.widget.*;

import com.velbevel.ndplayer.activities.MainActivity;

import databinding.*;

import java.io.FileOutputStream;
import java.util.*;
import java.util.function.BooleanSupplier;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: the app on Robolectric's device with the stand-ins of stubs/ (the media store over -Dmedia.dir, the
 * sign-in service knowing demo/demo). Launches MainActivity as the launcher does, follows it to the sign-in, signs
 * in, allows media access, writes target/start.png and prints the texts shown. mvn -q test -Dtest=Start -Dmedia.dir=DIR
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        SignInStub.start("demo", "demo");
        Robolectric.setupContentProvider(MediaStoreStub.class, "media");
        Application app = RuntimeEnvironment.getApplication();
        Activity check = follow(Robolectric.buildActivity(MainActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get());
        ActivityCheckBinding form = (ActivityCheckBinding) ((base.BaseActivity) check).getBinding();
        form.etUsername.setText("demo");
        form.etPassword.setText("demo");
        form.btnSignIn.performClick();
        await(check::isFinishing);
        MainActivity main = (MainActivity) follow(check);
        allow(main);
        await(() -> folders(main) != null);
        View screen = main.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/start.png"));
        print(screen);
    }

    /** Starts the activity that the given one asked for, as Android would. */
    public static Activity follow(Activity from) throws Exception {
        android.content.Intent next = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
    }

    /** Taps the permission button and allows what it asks, as the user would. */
    public static void allow(MainActivity main) {
        ((ActivityMainBinding) main.getBinding()).permissionButton.performClick();
        String[] asked = shadowOf(main).getLastRequestedPermission().requestedPermissions;
        shadowOf(main.getApplication()).grantPermissions(asked);
        main.onRequestPermissionsResult(1, asked, new int[asked.length]);
    }

    /** Lets the main thread and the task runners work until the condition holds. */
    public static void await(BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        Assert.fail();
    }

    /** The items of an adapter, or null when there is none. */
    public static List<Object> items(Adapter adapter) {
        List<Object> items = adapter != null ? new ArrayList<>() : null;
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            items.add(adapter.getItem(i));
        }
        return items;
    }

    /** The folders that MainActivity lists, or null before they are loaded. */
    public static List<Object> folders(Activity main) {
        Fragment fragment = main.getFragmentManager().findFragmentById(com.velbevel.funtime.R.id.container);
        return items(fragment != null && fragment.getView() != null ? ((ListView) fragment.getView()).getAdapter() : null);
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
