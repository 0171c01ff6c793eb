import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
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

    /** Serves the files, each newer than the one before, from the media-store stand-in; returns the Movies folder. */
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
        assertTrue(main.isFinishing() && Start.follow(main) instanceof Check123Activity);
        assertFalse(main(true).isFinishing());
    }

    @Test
    public void permissionGateAsksGrantsAndOpensSettings() throws Exception {
        media("Movies/a.mp4");
        MainActivity main = main(true);
        ActivityMainBinding binding = (ActivityMainBinding) main.getBinding();
        assertTrue(binding.permissionLayout.isShown() && binding.permissionText.isShown() && !binding.tabBar.llTabs.isShown());
        binding.permissionButton.performClick();
        main.onRequestPermissionsResult(1, shadowOf(main).getLastRequestedPermission().requestedPermissions, new int[] {-1, -1});
        assertTrue(binding.permissionLayout.isShown());
        Start.allow(main);
        assertTrue(binding.tabBar.llTabs.isShown() && !binding.permissionLayout.isShown() && !binding.permissionText.isShown());
        Start.await(() -> List.of("Movies").equals(Start.folders(main)));
        binding.settingsButton.performClick();
        assertEquals("package:com.velbevel.funtime", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void tabsListTheirFoldersAndTheLastOneComesBack() throws Exception {
        media("Movies/a.mp4", "Mixed/b.mp3", "Mixed/c.mkv", "Mixed/d.txt");
        MainActivity main = main(true);
        Start.allow(main);
        Start.await(() -> List.of("Mixed", "Movies").equals(Start.folders(main)));
        TabBarBinding tabs = ((ActivityMainBinding) main.getBinding()).tabBar;
        tabs.audioTab.performClick();
        Start.await(() -> List.of("Mixed").equals(Start.folders(main)));
        assertEquals(main.getColor(R.color.colorWhite), tabs.tvAudio.getCurrentTextColor());
        assertEquals(main.getColor(R.color.colorAccent), tabs.tvVideo.getCurrentTextColor());
        MainActivity again = main(true);
        Start.await(() -> List.of("Mixed").equals(Start.folders(again)));
    }

    @Test
    public void folderOpensDetailAndAnEmptyStoreListsNone() throws Exception {
        media("Movies/a.mp4");
        MainActivity main = main(true);
        Start.allow(main);
        Start.await(() -> Start.folders(main) != null);
        ((ListView) main.getFragmentManager().findFragmentById(R.id.container).getView()).performItemClick(null, 0, 0);
        assertEquals("Movies", shadowOf(main).getNextStartedActivity().<FolderModel>getParcelableExtra("model").getFolderName());
        media();
        MainActivity empty = main(true);
        Start.await(() -> List.of().equals(Start.folders(empty)));
    }

    @Test
    public void rateUsShowsFromThe82ndStart() throws Exception {
        c_2.f.putInt("RateUsCount", 80).commit();
        Start.allow(main(true));
        assertNull(ShadowDialog.getLatestDialog());
        MainActivity main = main(true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(82, c_2.e.getInt("RateUsCount", 0));
        dialog.findViewById(R.id.buttonPositive).performClick();
        assertEquals("market://details?id=com.velbevel.funtime", shadowOf(main).getNextStartedActivity().getDataString());
        assertFalse(dialog.isShowing());
        main(true);
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonNegative).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void landscapeIsFullScreen() {
        MainActivity main = main(true);
        Configuration config = new Configuration();
        config.orientation = Configuration.ORIENTATION_LANDSCAPE;
        main.onConfigurationChanged(config);
        assertEquals(1024, main.getWindow().getAttributes().flags & 1024);
        config.orientation = Configuration.ORIENTATION_PORTRAIT;
        main.onConfigurationChanged(config);
        assertEquals(0, main.getWindow().getAttributes().flags & 1024);
    }

    ActivityDetailBinding detail(FolderModel folder) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class).putExtra("model", folder);
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        Start.await(() -> detail.adapter != null);
        return (ActivityDetailBinding) detail.getBinding();
    }

    ActivityDetailBinding movies() throws Exception {
        return detail(media("Movies/b.mp4", "Movies/a.mkv", "Movies/c.avi", "Movies/d.mp3", "Other/e.mp4"));
    }

    @Test
    public void detailListsTheFolderOrShowsEmpty() throws Exception {
        ActivityDetailBinding binding = movies();
        assertEquals("Movies", binding.header.tvTitle.getText().toString());
        assertEquals(List.of("a.mkv", "b.mp4", "c.avi"), Start.items(binding.list.getAdapter()));
        assertTrue(binding.rlContent.isShown() && !binding.noData.llNoData.isShown() && !binding.loadingLayout.llLoading.isShown());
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
        Start.await(() -> binding.list.getAdapter().getCount() == 3 && binding.header.titleLayout.isShown());
        assertEquals("", binding.header.etSearch.getText().toString());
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
        HeaderBinding header = binding.header;
        header.ivGridView.performClick();
        Start.await(() -> binding.list.getNumColumns() == 3 && header.ivListView.isShown() && !header.ivGridView.isShown());
        header.ivListView.performClick();
        Start.await(() -> header.ivGridView.isShown() && !header.ivListView.isShown());
    }

    @Test
    public void backCloses() throws Exception {
        ActivityDetailBinding binding = movies();
        binding.header.ivBack.performClick();
        assertTrue(((DetailActivity) binding.root.getContext()).isFinishing());
    }

    ActivityCheckBinding signIn(String user, String password) throws Exception {
        SignInStub.start("ann", "secret");
        ActivityCheckBinding binding = (ActivityCheckBinding) ((Check123Activity) Start.follow(main(false))).getBinding();
        binding.etUsername.setText(user);
        binding.etPassword.setText(password);
        binding.btnSignIn.performClick();
        Start.await(() -> true);
        return binding;
    }

    @Test
    public void signInOpensMain() throws Exception {
        ActivityCheckBinding binding = signIn("ann", "secret");
        assertTrue(binding.loadingLayout.llLoading.isShown());
        Check123Activity check = (Check123Activity) binding.root.getContext();
        Start.await(check::isFinishing);
        assertTrue(c_2.q() && Start.follow(check) instanceof MainActivity);
    }

    @Test
    public void wrongPasswordTriesEveryUrlThenToasts() throws Exception {
        ActivityCheckBinding binding = signIn("ann", "wrong");
        Start.await(() -> ShadowToast.showedToast(binding.root.getContext().getString(R.string.validation_un_pw_error)));
        LogViewModel vm = (LogViewModel) ((Check123Activity) binding.root.getContext()).viewModel$delegate.getValue();
        assertEquals(vm.urls.size(), vm.currentIndex);
        assertEquals(vm.urls.size(), SignInStub.requests);
        assertFalse(c_2.q() || binding.loadingLayout.llLoading.isShown());
    }

    @Test
    public void blankFieldsShowErrorsAndSendNothing() throws Exception {
        assertNotNull(signIn("  ", "secret").etUsername.getError());
        assertNotNull(signIn("ann", " ").etPassword.getError());
        assertEquals(0, SignInStub.requests);
    }

    @Test
    public void noNetworkSendsNothing() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        ActivityCheckBinding binding = signIn("ann", "secret");
        Thread.sleep(200);
        assertFalse(binding.loadingLayout.llLoading.isShown());
        assertEquals(0, SignInStub.requests);
    }

    @Test
    public void currentUrlPathMovesThroughTheList() throws Exception {
        SignInStub.start();
        LogViewModel vm = (LogViewModel) ((Check123Activity) Start.follow(main(false))).viewModel$delegate.getValue();
        vm.loadUrlsAndValidate("", false, true);
        Start.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(vm.urls.size(), vm.currentIndex);
        assertEquals(vm.urls.size(), SignInStub.requests);
    }
}
