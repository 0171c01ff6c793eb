import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.widget.*;

import com.bumptech.glide.c_2;
import com.velbevel.devplayer.activities.Check123Activity;
import com.velbevel.devplayer.viewmodels.LogViewModel;
import com.velbevel.funtime.R;
import com.velbevel.ndplayer.activities.*;
import com.velbevel.ndplayer.models.FolderModel;

import databinding.*;

import java.io.File;
import java.util.List;

import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @Before
    public void setUp() {
        state.AppState.selectedTab = 0;
        SignInStub.requests = 0;
    }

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

    MainActivity main(boolean signedIn) {
        c_2.f.putBoolean("signedIn", signedIn).commit();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void startHandsOverToSignInUntilSignedIn() throws Exception {
        MainActivity main = main(false);
        assertTrue(main.isFinishing() && Start.follow(main) instanceof Check123Activity && !main(true).isFinishing());
    }

    @Test
    public void permissionGate() {
        MainActivity main = main(true);
        ActivityMainBinding binding = (ActivityMainBinding) main.getBinding();
        main.onRequestPermissionsResult(1, null, new int[] {-1});
        assertTrue(binding.permissionText.isShown() && !binding.tabBar.llTabs.isShown());
        Start.allow(main);
        assertTrue(binding.tabBar.llTabs.isShown() && !binding.permissionLayout.isShown());
        binding.settingsButton.performClick();
        assertEquals("package:com.velbevel.funtime", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void tabsListFoldersThatOpenAndComeBack() throws Exception {
        media("Movies/a.mp4", "Mixed/b.mp3", "Mixed/c.mkv", "Mixed/d.txt");
        MainActivity main = main(true);
        Start.allow(main);
        Start.await(() -> List.of("Mixed", "Movies").equals(Start.folders(main)));
        ((ListView) main.getFragmentManager().findFragmentById(R.id.container).getView()).performItemClick(null, 1, 1);
        assertEquals("Movies", shadowOf(main).getNextStartedActivity().<FolderModel>getParcelableExtra("model").getFolderName());
        TabBarBinding tabs = ((ActivityMainBinding) main.getBinding()).tabBar;
        tabs.audioTab.performClick();
        assertEquals(main.getColor(R.color.colorAccent), tabs.tvVideo.getCurrentTextColor());
        MainActivity again = main(true);
        Start.await(() -> List.of("Mixed").equals(Start.folders(again)));
        media();
        MainActivity empty = main(true);
        Start.await(() -> List.of().equals(Start.folders(empty)));
    }

    @Test
    public void rateUsFromThe82ndStart() {
        c_2.f.putInt("RateUsCount", 80).commit();
        Start.allow(main(true));
        assertNull(ShadowDialog.getLatestDialog());
        MainActivity main = main(true);
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonPositive).performClick();
        assertEquals("market://details?id=com.velbevel.funtime", shadowOf(main).getNextStartedActivity().getDataString());
        main(true);
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonNegative).performClick();
        assertEquals(List.of(false, 83), List.of(ShadowDialog.getLatestDialog().isShowing(), c_2.e.getInt("RateUsCount", 0)));
    }

    @Test
    public void landscapeIsFullScreen() {
        MainActivity main = main(true);
        Configuration config = new Configuration();
        for (int orientation = 2; orientation > 0; orientation--) {
            config.orientation = orientation;
            main.onConfigurationChanged(config);
            assertEquals(orientation == 2, (main.getWindow().getAttributes().flags & 1024) != 0);
        }
    }

    ActivityDetailBinding detail(FolderModel folder) throws Exception {
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, new Intent().putExtra("model", folder)).setup().get();
        Start.await(() -> detail.adapter != null);
        return (ActivityDetailBinding) detail.getBinding();
    }

    @Test
    public void detailListsTheFolderOrShowsEmptyAndGoesBack() throws Exception {
        ActivityDetailBinding binding = detail(media("Movies/b.mp4", "Movies/a.mkv", "Movies/c.mp3", "Other/d.mp4"));
        assertEquals(List.of("Movies", "a.mkv", "b.mp4"), List.of(binding.header.tvTitle.getText().toString(), binding.list.getItemAtPosition(0), binding.list.getItemAtPosition(1)));
        assertTrue(binding.list.getCount() == 2 && binding.rlContent.isShown() && !binding.noData.llNoData.isShown());
        binding.header.ivBack.performClick();
        assertTrue(((DetailActivity) binding.root.getContext()).isFinishing());
        binding = detail(null);
        assertTrue(binding.noData.llNoData.isShown() && !binding.rlContent.isShown() && binding.noData.ivNoData.getDrawable() != null);
    }

    @Test
    public void headerSearchesSortsAndSwitchesTheView() throws Exception {
        ActivityDetailBinding binding = detail(media("Movies/b.mp4", "Movies/a.mkv", "Movies/c.avi"));
        HeaderBinding header = binding.header;
        header.ivSearch.performClick();
        header.etSearch.setText("B.");
        Start.await(() -> binding.list.getCount() == 1 && !header.titleLayout.isShown());
        header.ivSearchCancel.performClick();
        Start.await(() -> binding.list.getCount() == 3 && header.titleLayout.isShown());
        header.ivSort.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 2, 2);
        Start.await(() -> "c.avi".equals(binding.list.getItemAtPosition(0)));
        header.ivGridView.performClick();
        Start.await(() -> binding.list.getNumColumns() == 3 && header.ivListView.isShown() && !header.ivGridView.isShown());
    }

    Check123Activity signIn(String user, String password) throws Exception {
        SignInStub.start("ann", "secret");
        Check123Activity check = (Check123Activity) Start.follow(main(false));
        ActivityCheckBinding binding = (ActivityCheckBinding) check.getBinding();
        binding.etUsername.setText(user);
        binding.etPassword.setText(password);
        binding.btnSignIn.performClick();
        Start.await(() -> true);
        return check;
    }

    static void assertAllUrlsTried(Check123Activity check) throws Exception {
        LogViewModel vm = (LogViewModel) check.viewModel$delegate.getValue();
        Start.await(() -> check.getString(R.string.validation_un_pw_error).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(List.of(vm.urls.size(), vm.urls.size(), false), List.of(vm.currentIndex, SignInStub.requests, c_2.q()));
    }

    @Test
    public void signInOpensMain() throws Exception {
        Check123Activity check = signIn("ann", "secret");
        assertTrue(check.findViewById(R.id.llLoading).isShown());
        Start.await(check::isFinishing);
        assertTrue(c_2.q() && Start.follow(check) instanceof MainActivity);
    }

    @Test
    public void wrongPasswordTriesEveryUrlThenToasts() throws Exception {
        assertAllUrlsTried(signIn("ann", "wrong"));
    }

    @Test
    public void blankFieldsOrNoNetworkSendNothing() throws Exception {
        assertNotNull(((EditText) signIn("  ", "secret").findViewById(R.id.etUsername)).getError());
        assertNotNull(((EditText) signIn("ann", " ").findViewById(R.id.etPassword)).getError());
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);
        Check123Activity check = signIn("ann", "secret");
        Thread.sleep(200);
        assertFalse(check.findViewById(R.id.llLoading).isShown() || SignInStub.requests > 0);
    }

    @Test
    public void currentUrlPathMovesThroughTheList() throws Exception {
        Check123Activity check = signIn("ann", "");
        ((LogViewModel) check.viewModel$delegate.getValue()).loadUrlsAndValidate("", false, true);
        assertAllUrlsTried(check);
    }
}
