/*
 * Robolectric tests that drive the app through startup and the hand-off to sign-in, the permission
 * gate, folder tabs, the rate dialog, fullscreen landscape, the detail list with search, sort and
 * view switching, and sign-in over every URL. Media files come from a temporary folder served
 * through MediaStoreStub, sign-in requests go to SignInStub, and await polls the main looper while
 * background executors finish.
 */
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.*;

import com.velbevel.devplayer.activities.Check123Activity;
import com.velbevel.devplayer.viewmodels.LogViewModel;
import com.velbevel.funtime.R;
import com.velbevel.ndplayer.activities.*;
import com.velbevel.ndplayer.models.FolderModel;

import databinding.*;

import helpers.AppSettings;

import java.io.File;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Expected permission list for the SDK level the tests run on, taken from the same contract
     * the app uses.
     */
    static final String[] MEDIA = new contracts.PermissionsContract().permissions();
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @Before
    public void setUp() {
        // Statics survive between tests, so the tab and the request counter are reset before each
        // one.
        state.AppState.selectedTab = 0;
        SignInStub.requests = 0;
    }

    /**
     * Creates the given files under a fresh folder and gives file i a modified time of i times
     * 1,000,000 ms, so later files are newer. It then registers MediaStoreStub for the media
     * authority and returns a video model for the Movies folder.
     */
    FolderModel media(String... files) throws Exception {
        File root = this.dir.newFolder();
        for (int i = 0; i < files.length; i++) {
            File file = new File(root, files[i]);
            file.getParentFile().mkdirs();
            file.createNewFile();
            file.setLastModified(1_000_000L * i);
        }
        System.setProperty("media.dir", root.getPath());
        Robolectric.setupContentProvider(MediaStoreStub.class, "media");
        return new FolderModel("type_video", "Movies", "" + new File(root, "Movies").getAbsolutePath().hashCode());
    }

    /**
     * Polls up to 500 times, idling the main looper and sleeping 20 ms between checks, so it waits
     * about ten seconds before failing.
     */
    static void await(BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail();
    }

    /**
     * Sets the signed-in flag and grants the listed permissions before creating and resuming a
     * MainActivity.
     */
    MainActivity main(boolean signedIn, String... granted) {
        AppSettings.editor.putBoolean("signedIn", signedIn).commit();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(granted);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * The fragment in the container returns its ListView as its view, so this is the folder list.
     */
    static ListView folders(MainActivity main) {
        return (ListView) main.getFragmentManager().findFragmentById(R.id.container).getView();
    }

    static String next(android.app.Activity activity) {
        return shadowOf(activity).getNextStartedActivity().toUri(0);
    }

    /**
     * Without the flag, MainActivity finishes and starts Check123Activity; with the flag, it stays
     * open.
     */
    @Test
    public void startHandsOverToSignInUntilSignedIn() {
        MainActivity main = main(false);
        assertTrue(main.isFinishing() && next(main).contains("Check123Activity") && !main(true).isFinishing());
    }

    /**
     * The button requests MEDIA. A denial (-1) keeps the tabs hidden, while a grant (0), once the
     * permissions are really held, shows them, and the settings button opens this package's
     * details URI.
     */
    @Test
    public void permissionGate() {
        MainActivity main = main(true);
        main.findViewById(R.id.permissionButton).performClick();
        assertArrayEquals(MEDIA, shadowOf(main).getLastRequestedPermission().requestedPermissions);
        main.onRequestPermissionsResult(1, MEDIA, new int[] {-1, -1});
        assertFalse(main.findViewById(R.id.llTabs).isShown());
        shadowOf(main.getApplication()).grantPermissions(MEDIA);
        main.onRequestPermissionsResult(1, MEDIA, new int[] {0, 0});
        main.findViewById(R.id.settingsButton).performClick();
        assertTrue(main.findViewById(R.id.llTabs).isShown() && next(main).startsWith("package:com.velbevel.funtime"));
    }

    /**
     * Both Movies and Mixed hold video; sorted by name, Mixed is row 0 and Movies is row 1, whose
     * click carries the Movies model. After the audio tab click, a new MainActivity opens on that
     * tab, because the tab is static, and lists only Mixed; with no files, the adapter is set but
     * empty.
     */
    @Test
    public void tabsListFoldersThatOpenAndComeBack() throws Exception {
        media("Movies/a.mp4", "Mixed/b.mp3", "Mixed/c.mkv");
        MainActivity main = main(true, MEDIA);
        await(() -> folders(main).getCount() == 2);
        folders(main).performItemClick(null, 1, 1);
        assertEquals("Movies", shadowOf(main).getNextStartedActivity().<FolderModel>getParcelableExtra("model").getFolderName());
        main.findViewById(R.id.audioTab).performClick();
        MainActivity again = main(true, MEDIA);
        await(() -> folders(again).getCount() == 1);
        media();
        MainActivity empty = main(true, MEDIA);
        await(() -> folders(empty).getAdapter() != null && folders(empty).getCount() == 0);
    }

    /**
     * From a count of 81, the first start shows the rate dialog, whose positive button closes it
     * and opens the market page for this package. The next start shows it again, the negative
     * button closes it, and the count is expected at 83.
     */
    @Test
    public void rateUsFromThe82ndStart() {
        AppSettings.editor.putInt("RateUsCount", 81).commit();
        MainActivity main = main(true, MEDIA);
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonPositive).performClick();
        assertTrue(!ShadowDialog.getLatestDialog().isShowing() && next(main).startsWith("market://details?id=com.velbevel.funtime"));
        main(true);
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonNegative).performClick();
        assertEquals(List.of(false, 83), List.of(ShadowDialog.getLatestDialog().isShowing(), AppSettings.preferences.getInt("RateUsCount", 0)));
    }

    /**
     * Portrait leaves bit 1024, the fullscreen window flag, clear; after the switch to landscape,
     * it is set.
     */
    @Test
    public void landscapeIsFullScreen() {
        MainActivity main = main(true);
        assertEquals(0, main.getWindow().getAttributes().flags & 1024);
        RuntimeEnvironment.setQualifiers("+land");
        main.onConfigurationChanged(main.getResources().getConfiguration());
        assertEquals(1024, main.getWindow().getAttributes().flags & 1024);
    }

    /**
     * Opens DetailActivity with the folder as its "model" extra and waits until the first media
     * list has built the adapter.
     */
    ActivityDetailBinding detail(FolderModel folder) throws Exception {
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, new Intent().putExtra("model", folder)).setup().get();
        await(() -> detail.adapter != null);
        return (ActivityDetailBinding) detail.getBinding();
    }

    /**
     * Of the four files, only b.mp4 and a.mkv are videos in Movies, and sort index 0 orders them
     * by name, so a.mkv comes first. Back finishes the activity, and a null folder shows the empty
     * state with an icon in place of the content.
     */
    @Test
    public void detailListsTheFolderOrShowsEmptyAndGoesBack() throws Exception {
        ActivityDetailBinding binding = detail(media("Movies/b.mp4", "Movies/a.mkv", "Movies/c.mp3", "Other/d.mp4"));
        assertEquals(List.of("Movies", 2, "a.mkv"), List.of(binding.header.tvTitle.getText().toString(), binding.list.getCount(), binding.list.getItemAtPosition(0)));
        binding.header.ivBack.performClick();
        assertTrue(((DetailActivity) binding.root.getContext()).isFinishing());
        binding = detail(null);
        assertTrue(binding.noData.llNoData.isShown() && binding.noData.ivNoData.getDrawable() != null && !binding.rlContent.isShown());
    }

    /**
     * The search "b." leaves one file and cancelling restores all three. Sort option 2, newest
     * first, puts c.avi, which was created last, on top, and the grid icon gives three columns and
     * shows the list-view icon.
     */
    @Test
    public void headerSearchesSortsAndSwitchesTheView() throws Exception {
        ActivityDetailBinding binding = detail(media("Movies/b.mp4", "Movies/a.mkv", "Movies/c.avi"));
        HeaderBinding header = binding.header;
        header.etSearch.setText("b.");
        await(() -> binding.list.getCount() == 1);
        header.ivSearchCancel.performClick();
        await(() -> binding.list.getCount() == 3);
        header.ivSort.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 2, 2);
        await(() -> "c.avi".equals(binding.list.getItemAtPosition(0)));
        header.ivGridView.performClick();
        await(() -> binding.list.getNumColumns() == 3 && header.ivListView.isShown());
    }

    /**
     * Starts SignInStub with the pair that the other tests expect to succeed, then opens
     * Check123Activity from the intent that a signed-out MainActivity starts, fills both fields
     * and clicks sign in.
     */
    Check123Activity signIn(String user, String password) throws Exception {
        SignInStub.start("ann", "secret");
        Check123Activity check = Robolectric.buildActivity(Check123Activity.class, shadowOf(main(false)).getNextStartedActivity()).setup().get();
        ((EditText) check.findViewById(R.id.etUsername)).setText(user);
        ((EditText) check.findViewById(R.id.etPassword)).setText(password);
        check.findViewById(R.id.btnSignIn).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return check;
    }

    /**
     * After the error toast, every URL must have been tried once: currentIndex and the request
     * count both equal the URL count, and the flag stays false.
     */
    static void assertAllUrlsTried(Check123Activity check) throws Exception {
        LogViewModel vm = (LogViewModel) check.viewModelLazy.getValue();
        await(() -> ShadowToast.showedToast(check.getString(R.string.validation_un_pw_error)));
        assertEquals(List.of(vm.urls.size(), vm.urls.size(), false), List.of(vm.currentIndex, SignInStub.requests, AppSettings.isSignedIn()));
    }

    @Test
    public void signInOpensMain() throws Exception {
        Check123Activity check = signIn("ann", "secret");
        await(check::isFinishing);
        assertTrue(AppSettings.isSignedIn() && next(check).contains("MainActivity"));
    }

    /**
     * Input made only of blanks sets an error on that field; with no active network, the click
     * shows no loading view and sends no request, which is checked after a 200 ms pause.
     */
    @Test
    public void blankFieldsOrNoNetworkSendNothing() throws Exception {
        assertNotNull(((EditText) signIn("  ", "secret").findViewById(R.id.etUsername)).getError());
        assertNotNull(((EditText) signIn("ann", " ").findViewById(R.id.etPassword)).getError());
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);
        Check123Activity check = signIn("ann", "secret");
        Thread.sleep(200);
        assertFalse(check.findViewById(R.id.llLoading).isShown() || SignInStub.requests > 0);
    }

    /**
     * A wrong password, and a direct call to loadUrlsAndValidate with its last flag set, each end
     * with every URL tried and the error toast shown.
     */
    @Test
    public void wrongPasswordOrTheCurrentUrlPathTryEveryUrlThenToast() throws Exception {
        assertAllUrlsTried(signIn("ann", "wrong"));
        SignInStub.requests = 0;
        ShadowToast.reset();
        Check123Activity check = signIn("ann", "");
        ((LogViewModel) check.viewModelLazy.getValue()).loadUrlsAndValidate("", false, true);
        assertAllUrlsTried(check);
    }
}
