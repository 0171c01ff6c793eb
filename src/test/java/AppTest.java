import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.widget.ListView;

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
        binding.permissionButton.performClick();
        main.onRequestPermissionsResult(1, null, new int[] {-1});
        assertTrue(binding.permissionLayout.isShown() && binding.permissionText.isShown() && !binding.tabBar.llTabs.isShown());
        Start.allow(main);
        assertTrue(binding.tabBar.llTabs.isShown() && !binding.permissionLayout.isShown() && !binding.permissionText.isShown());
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
        assertEquals(List.of(-1, main.getColor(R.color.colorAccent)), List.of(tabs.tvAudio.getCurrentTextColor(), tabs.tvVideo.getCurrentTextColor()));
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
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        main(true);
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonNegative).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(83, c_2.e.getInt("RateUsCount", 0));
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

    ActivityDetailBinding movies() throws Exception {
        return detail(media("Movies/b.mp4", "Movies/a.mkv", "Movies/c.avi", "Movies/d.mp3", "Other/e.mp4"));
    }

    @Test
    public void detailListsTheFolderOrShowsEmptyAndGoesBack() throws Exception {
        ActivityDetailBinding binding = movies();
        assertEquals("Movies", binding.header.tvTitle.getText().toString());
        assertEquals(List.of("a.mkv", "b.mp4", "c.avi"), Start.items(binding.list.getAdapter()));
        assertTrue(binding.rlContent.isShown() && !binding.noData.llNoData.isShown() && !binding.loadingLayout.llLoading.isShown());
        binding.header.ivBack.performClick();
        assertTrue(((DetailActivity) binding.root.getContext()).isFinishing());
        binding = detail(null);
        assertTrue(binding.noData.llNoData.isShown() && !binding.rlContent.isShown() && binding.noData.ivNoData.getDrawable() != null);
    }

    @Test
    public void searchNarrowsAndCancelRestores() throws Exception {
        ActivityDetailBinding binding = movies();
        binding.header.ivSearch.performClick();
        assertTrue(binding.header.rlSearch.isShown() && !binding.header.titleLayout.isShown());
        binding.header.etSearch.setText("B.");
        Start.await(() -> List.of("b.mp4").equals(Start.items(binding.list.getAdapter())));
        binding.header.ivSearchCancel.performClick();
        Start.await(() -> binding.list.getCount() == 3 && binding.header.titleLayout.isShown() && binding.header.etSearch.length() == 0);
    }

    @Test
    public void sortChoiceIsStoredAndReorders() throws Exception {
        ActivityDetailBinding binding = movies();
        binding.header.ivSort.performClick();
        ListView choices = ShadowAlertDialog.getLatestAlertDialog().getListView();
        assertEquals(0, choices.getCheckedItemPosition());
        choices.performItemClick(null, 2, 2);
        assertEquals(2, c_2.e.getInt("videodetailsort", 0));
        Start.await(() -> List.of("c.avi", "a.mkv", "b.mp4").equals(Start.items(binding.list.getAdapter())));
    }

    @Test
    public void gridAndListSwitch() throws Exception {
        ActivityDetailBinding binding = movies();
        binding.header.ivGridView.performClick();
        Start.await(() -> binding.list.getNumColumns() == 3 && binding.header.ivListView.isShown() && !binding.header.ivGridView.isShown());
        binding.header.ivListView.performClick();
        Start.await(() -> binding.list.getNumColumns() == 1 && binding.header.ivGridView.isShown());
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

    static ActivityCheckBinding form(Check123Activity check) {
        return (ActivityCheckBinding) check.getBinding();
    }

    static void assertAllUrlsTried(Check123Activity check) throws Exception {
        LogViewModel vm = (LogViewModel) check.viewModel$delegate.getValue();
        Start.await(() -> check.getString(R.string.validation_un_pw_error).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(List.of(vm.urls.size(), vm.urls.size(), false), List.of(vm.currentIndex, SignInStub.requests, c_2.q()));
    }

    @Test
    public void signInOpensMain() throws Exception {
        Check123Activity check = signIn("ann", "secret");
        assertTrue(form(check).loadingLayout.llLoading.isShown());
        Start.await(check::isFinishing);
        assertTrue(c_2.q() && Start.follow(check) instanceof MainActivity);
    }

    @Test
    public void wrongPasswordTriesEveryUrlThenToasts() throws Exception {
        Check123Activity check = signIn("ann", "wrong");
        assertAllUrlsTried(check);
        assertFalse(form(check).loadingLayout.llLoading.isShown());
    }

    @Test
    public void blankFieldsShowErrorsAndSendNothing() throws Exception {
        assertNotNull(form(signIn("  ", "secret")).etUsername.getError());
        assertNotNull(form(signIn("ann", " ")).etPassword.getError());
        assertEquals(0, SignInStub.requests);
    }

    @Test
    public void noNetworkSendsNothing() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);
        Check123Activity check = signIn("ann", "secret");
        Thread.sleep(200);
        assertFalse(form(check).loadingLayout.llLoading.isShown() || SignInStub.requests > 0);
    }

    @Test
    public void currentUrlPathMovesThroughTheList() throws Exception {
        Check123Activity check = signIn("ann", "");
        ((LogViewModel) check.viewModel$delegate.getValue()).loadUrlsAndValidate("", false, true);
        assertAllUrlsTried(check);
    }
}
