/*
 * Launches MainActivity from the launch intent, builds the activity it starts next, renders that
 * window to a PNG, and prints each visible text, or its hint when empty.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.*;
import android.view.*;
import android.widget.TextView;

import com.velbevel.ndplayer.activities.MainActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;

/** The start: with the stand-ins, launches the app, follows it to its first screen, saves target/start.png, prints its texts. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        SignInStub.start("demo", "demo");
        Robolectric.setupContentProvider(MediaStoreStub.class, "media");
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Intent next = shadowOf(Robolectric.buildActivity(MainActivity.class, launch).setup().get()).getNextStartedActivity();
        View screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(android.app.Activity.class), next)
                .setup().get().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/start.png"));
        print(screen);
    }

    static void print(View view) {
        if (view instanceof TextView text && view.isShown()) {
            System.out.println(text.length() > 0 ? text.getText() : text.getHint());
        }
        for (int i = 0; view instanceof ViewGroup group && i < group.getChildCount(); i++) {
            print(group.getChildAt(i));
        }
    }
}
