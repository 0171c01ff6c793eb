import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.graphics.*;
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
 * The start, with the stand-ins (media from -Dmedia.dir, user demo/demo): launches the app, signs in, allows media
 * access, writes target/start.png and prints the texts shown. Its helpers serve the tests too.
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

    public static Activity follow(Activity from) throws Exception {
        android.content.Intent next = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
    }

    public static void allow(MainActivity main) {
        ((ActivityMainBinding) main.getBinding()).permissionButton.performClick();
        String[] asked = shadowOf(main).getLastRequestedPermission().requestedPermissions;
        shadowOf(main.getApplication()).grantPermissions(asked);
        main.onRequestPermissionsResult(1, asked, new int[asked.length]);
    }

    public static void await(BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        Assert.fail();
    }

    public static List<Object> items(Adapter adapter) {
        List<Object> items = adapter != null ? new ArrayList<>() : null;
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            items.add(adapter.getItem(i));
        }
        return items;
    }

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
