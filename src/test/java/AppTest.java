import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.*;

import com.bumptech.glide.c_2;
import com.velbevel.devplayer.activities.Check123Activity;
import com.velbevel.devplayer.viewmodels.LogViewModel;
import com.velbevel.funtime.R;
import com.velbevel.ndplayer.activities.*;
import com.velbevel.ndplayer.models.FolderModel;

import contracts.PermissionsContract;

import databinding.*;

import java.io.File;
import java.util.*;

import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    Application app = RuntimeEnvironment.getApplication();
    String[] permissions = new PermissionsContract().permissions();

    @Before
    public void setUp() {
        state.AppState.selectedTab = 0;
        SignInStub.requests = 0;
    }

    void media(String... files) throws Exception {
        for (int i = 0; i < files.length; i++) {
            File file = new File(this.dir.getRoot(), files[i]);
            file.getParentFile().mkdirs();
            file.createNewFile();
            file.setLastModified(1_000_000L * (i + 1));
        }
        System.setProperty("media.dir", this.dir.getRoot().getPath());
        Robolectric.setupContentProvider(MediaStoreStub.class, "media");
    }

    MainActivity main(boolean signedIn, boolean granted) {
        c_2.f.putBoolean("signedIn", signedIn).commit();
        if (granted) {
            shadowOf(this.app).grantPermissions(this.permissions);
        }
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    List<Object> items(ListAdapter adapter) {
        List<Object> items = new ArrayList<>();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            items.add(adapter.getItem(i));
        }
        return items;
    }

    @Test
    public void startHandsOverToSignInUntilSignedIn() {
        MainActivity main = main(false, false);
        assertTrue(main.isFinishing());
        assertEquals(Check123Activity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main = main(true, false);
        assertFalse(main.isFinishing());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void permissionGateAsksGrantsAndOpensSettings() throws Exception {
        media("Movies/a.mp4");
        MainActivity main = main(true, false);
        ActivityMainBinding binding = (ActivityMainBinding) main.getBinding();
        assertTrue(binding.permissionLayout.isShown() && binding.permissionText.isShown());
        assertFalse(binding.tabBar.llTabs.isShown());
        binding.permissionButton.performClick();
        assertArrayEquals(this.permissions, shadowOf(main).getLastRequestedPermission().requestedPermissions);
        main.onRequestPermissionsResult(1, this.permissions, new int[] {-1, -1});
        assertTrue(binding.permissionLayout.isShown());
        shadowOf(this.app).grantPermissions(this.permissions);
        main.onRequestPermissionsResult(1, this.permissions, new int[] {0, 0});
        assertFalse(binding.permissionLayout.isShown() || binding.permissionText.isShown());
        Start.await(() -> items(Start.folders(main)).equals(List.of("Movies")));
        binding.settingsButton.performClick();
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals("package:com.velbevel.funtime", settings.getDataString());
    }

    @Test
    public void tabsListTheirFoldersAndTheLastOneComesBack() throws Exception {
        media("Movies/a.mp4", "Mixed/b.mp3", "Mixed/c.mkv", "Mixed/notes.txt");
        MainActivity main = main(true, true);
        TabBarBinding tabs = ((ActivityMainBinding) main.getBinding()).tabBar;
        Start.await(() -> items(Start.folders(main)).equals(List.of("Mixed", "Movies")));
        tabs.audioTab.performClick();
        Start.await(() -> items(Start.folders(main)).equals(List.of("Mixed")));
        assertEquals(main.getColor(R.color.colorWhite), tabs.tvAudio.getCurrentTextColor());
        assertEquals(main.getColor(R.color.colorAccent), tabs.tvVideo.getCurrentTextColor());
        MainActivity again = main(true, true);
        Start.await(() -> items(Start.folders(again)).equals(List.of("Mixed")));
    }

    @Test
    public void folderOpensDetail() throws Exception {
        media("Movies/a.mp4");
        MainActivity main = main(true, true);
        Start.await(() -> Start.folders(main) != null && Start.folders(main).getCount() == 1);
        ListView list = (ListView) main.getFragmentManager().findFragmentById(R.id.container).getView();
        list.performItemClick(null, 0, 0);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Movies", detail.<FolderModel>getParcelableExtra("model").getFolderName());
    }

    @Test
    public void emptyMediaStoreListsNothing() throws Exception {
        media();
        MainActivity main = main(true, true);
        Start.await(() -> Start.folders(main) != null);
        assertEquals(0, Start.folders(main).getCount());
    }

    @Test
    public void rateUsShowsFromThe82ndStart() throws Exception {
        media();
        c_2.f.putInt("RateUsCount", 80).commit();
        main(true, true);
        assertNull(ShadowDialog.getLatestDialog());
        MainActivity main = main(true, true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(82, c_2.e.getInt("RateUsCount", 0));
        dialog.findViewById(R.id.buttonPositive).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("market://details?id=com.velbevel.funtime", shadowOf(main).getNextStartedActivity().getDataString());
        main(true, true);
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.buttonNegative).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void landscapeIsFullScreen() {
        MainActivity main = main(true, false);
        Configuration config = new Configuration();
        config.orientation = Configuration.ORIENTATION_LANDSCAPE;
        main.onConfigurationChanged(config);
        assertTrue((main.getWindow().getAttributes().flags & 1024) != 0);
        config.orientation = Configuration.ORIENTATION_PORTRAIT;
        main.onConfigurationChanged(config);
        assertEquals(0, main.getWindow().getAttributes().flags & 1024);
    }

    DetailActivity detail(FolderModel folder) throws Exception {
        Intent intent = new Intent(this.app, DetailActivity.class).putExtra("model", folder);
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, folder == null ? null : intent).setup().get();
        Start.await(() -> detail.adapter != null);
        return detail;
    }

    FolderModel movies() throws Exception {
        media("Movies/b.mp4", "Movies/a.mkv", "Movies/c.avi", "Movies/d.mp3", "Other/e.mp4");
        return new FolderModel("type_video", "Movies", String.valueOf(new File(this.dir.getRoot(), "Movies").getAbsolutePath().hashCode()));
    }

    @Test
    public void detailListsTheFolderOrEmptyState() throws Exception {
        DetailActivity detail = detail(movies());
        ActivityDetailBinding binding = (ActivityDetailBinding) detail.getBinding();
        assertEquals("Movies", binding.header.tvTitle.getText().toString());
        assertEquals(List.of("a.mkv", "b.mp4", "c.avi"), detail.items);
        assertTrue(binding.rlContent.isShown());
        assertFalse(binding.noData.llNoData.isShown() || binding.loadingLayout.llLoading.isShown());
        binding = (ActivityDetailBinding) detail(null).getBinding();
        assertTrue(binding.noData.llNoData.isShown());
        assertFalse(binding.rlContent.isShown());
        assertNotNull(binding.noData.ivNoData.getDrawable());
    }

    @Test
    public void searchNarrowsAndCancelRestores() throws Exception {
        DetailActivity detail = detail(movies());
        HeaderBinding header = ((ActivityDetailBinding) detail.getBinding()).header;
        header.ivSearch.performClick();
        assertTrue(header.rlSearch.isShown() && !header.titleLayout.isShown());
        header.etSearch.setText("B.");
        Start.await(() -> items(detail.adapter).equals(List.of("b.mp4")));
        header.ivSearchCancel.performClick();
        Start.await(() -> detail.adapter.getCount() == 3);
        assertTrue(header.titleLayout.isShown() && !header.rlSearch.isShown());
    }

    @Test
    public void sortChoiceIsStoredAndReorders() throws Exception {
        DetailActivity detail = detail(movies());
        ((ActivityDetailBinding) detail.getBinding()).header.ivSort.performClick();
        ListView choices = ShadowAlertDialog.getLatestAlertDialog().getListView();
        assertEquals(0, choices.getCheckedItemPosition());
        choices.performItemClick(null, 2, 2);
        assertEquals(2, c_2.e.getInt("videodetailsort", 0));
        Start.await(() -> items(detail.adapter).equals(List.of("c.avi", "a.mkv", "b.mp4")));
    }

    @Test
    public void gridAndListSwitch() throws Exception {
        DetailActivity detail = detail(movies());
        ActivityDetailBinding binding = (ActivityDetailBinding) detail.getBinding();
        assertTrue(binding.header.ivGridView.isShown() && !binding.header.ivListView.isShown());
        binding.header.ivGridView.performClick();
        Start.await(() -> binding.list.getNumColumns() == 3);
        assertTrue(c_2.e.getBoolean("videodetailviewtype", false));
        assertTrue(binding.header.ivListView.isShown() && !binding.header.ivGridView.isShown());
        binding.header.ivListView.performClick();
        Start.await(() -> binding.list.getNumColumns() == 1);
    }

    @Test
    public void backCloses() throws Exception {
        DetailActivity detail = detail(movies());
        ((ActivityDetailBinding) detail.getBinding()).header.ivBack.performClick();
        assertTrue(detail.isFinishing());
    }

    Check123Activity signIn(String user, String password) throws Exception {
        SignInStub.start("ann", "secret");
        Check123Activity check = (Check123Activity) Start.follow(main(false, false));
        ((EditText) check.findViewById(R.id.etUsername)).setText(user);
        ((EditText) check.findViewById(R.id.etPassword)).setText(password);
        check.findViewById(R.id.btnSignIn).performClick();
        return check;
    }

    @Test
    public void signInOpensMain() throws Exception {
        Check123Activity check = signIn("ann", "secret");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(check.findViewById(R.id.llLoading).isShown());
        Start.await(check::isFinishing);
        assertTrue(c_2.q());
        assertEquals(MainActivity.class.getName(), shadowOf(check).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongPasswordTriesEveryUrlThenToasts() throws Exception {
        Check123Activity check = signIn("ann", "wrong");
        Start.await(() -> ShadowToast.getTextOfLatestToast() != null);
        LogViewModel vm = (LogViewModel) check.viewModel$delegate.getValue();
        assertEquals(check.getString(R.string.validation_un_pw_error), ShadowToast.getTextOfLatestToast());
        assertEquals(vm.urls.size(), vm.currentIndex);
        assertEquals(vm.urls.size(), SignInStub.requests);
        assertFalse(c_2.q() || check.findViewById(R.id.llLoading).isShown());
    }

    @Test
    public void blankFieldsShowErrorsAndSendNothing() throws Exception {
        Check123Activity check = signIn("  ", "secret");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNotNull(((EditText) check.findViewById(R.id.etUsername)).getError());
        check = signIn("ann", " ");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNotNull(((EditText) check.findViewById(R.id.etPassword)).getError());
        assertEquals(0, SignInStub.requests);
    }

    @Test
    public void noNetworkSendsNothing() throws Exception {
        shadowOf(this.app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        Check123Activity check = signIn("ann", "secret");
        Thread.sleep(200);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(0, SignInStub.requests);
        assertFalse(check.findViewById(R.id.llLoading).isShown() || check.isFinishing());
    }

    @Test
    public void currentUrlPathMovesThroughTheList() throws Exception {
        SignInStub.start();
        Check123Activity check = (Check123Activity) Start.follow(main(false, false));
        LogViewModel vm = (LogViewModel) check.viewModel$delegate.getValue();
        vm.loadUrlsAndValidate("", false, true);
        Start.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(vm.urls.size(), vm.currentIndex);
        assertEquals(vm.urls.size(), SignInStub.requests);
    }
}
