/*
 * Hosts a video/audio tab bar and swaps a FolderListFragment into R.id.container. onStart sends
 * users who are not signed in to Check123Activity and finishes. For signed-in users it calls
 * checkRateUs, which shows the tabs only when permissions are held, may show a rate-us dialog,
 * bumps a launch counter, and then restoreTabState loads the fragment for AppState.selectedTab.
 * Orientation is reapplied through AppSettings both on resume and on configuration change. Clicks
 * are handled by MainClickListener instances.
 */
package com.velbevel.ndplayer.activities;

import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import base.BaseActivity;
import base.DialogClickListener;
import base.PermissionLauncher;

import callbacks.PermissionResultCallback;

import com.velbevel.devplayer.activities.Check123Activity;
import com.velbevel.funtime.R;

import contracts.PermissionsContract;

import databinding.ActivityMainBinding;
import databinding.TabBarBinding;

import dialogs.ButtonFocusListener;
import dialogs.DialogActionListener;

import fragments.FolderListFragment;

import helpers.AppSettings;
import helpers.UiHelper;

import state.AppState;

import ui.MainBindingInflater;
import ui.MainClickListener;

public final class MainActivity extends BaseActivity {
    public final PermissionLauncher permissionLauncher;

    public static final int DEFAULT_TAB = 0;

    public MainActivity() {
        super(MainBindingInflater.INSTANCE, 17);
        PermissionsContract contract = new PermissionsContract();
        // The launcher is created in the constructor and later passed to UiHelper.dispatchPermissionResult from
        // onRequestPermissionsResult.
        PermissionLauncher launcher = registerPermissionLauncher(new PermissionResultCallback(25, this), contract);
        this.permissionLauncher = launcher;
    }

    @Override
    public final void setupListeners() {
        ActivityMainBinding binding = (ActivityMainBinding)getBinding();

        // Each view gets its own MainClickListener, told apart only by the integers 0 to 3.
        binding.tabBar.videoTab.setOnClickListener(new MainClickListener(this, 0));
        binding.tabBar.audioTab.setOnClickListener(new MainClickListener(this, 1));
        MainClickListener listener = new MainClickListener(this, 2);
        binding.permissionButton.setOnClickListener(listener);
        listener = new MainClickListener(this, 3);
        binding.settingsButton.setOnClickListener(listener);
    }

    @Override
    public final void initViews() {
    }

    @Override
    public final void setupObservers() {
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        AppSettings.applyOrientation(newConfig.orientation, this);
    }

    public final void showFragment(Fragment fragment) {
        FragmentManager fragmentManager = this.getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Sets enter and exit animations for this replace; the pop animations are 0, so none run
        // on back-stack pops.
        transaction.setCustomAnimations(R.anim.slide_to_right, R.anim.slide_from_right, 0, 0);
        transaction.replace(R.id.container, fragment);
        // Unlike commit(), this does not throw if the activity's state has already been saved.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        UiHelper.dispatchPermissionResult(requestCode, permissions, grantResults, this, this.permissionLauncher);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Also picks up orientation changes made while the activity was not in the foreground.
        AppSettings.applyOrientation(this.getResources().getConfiguration().orientation, this);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // When AppSettings.isSignedIn() is false the activity finishes after starting Check123Activity, so neither
        // checkRateUs nor the tab restore runs.
        if (AppSettings.isSignedIn()) {
            this.checkRateUs();
        } else {
            Intent intent = new Intent(this, Check123Activity.class);
            this.startActivity(intent);
            this.finish();
        }

    }

    /**
     * The selected tab gets the selected icon, white text and the solid background, and the other
     * gets accent text and the plain shape. For (true, false) video uses shape_drawer_left_sold
     * while audio uses shape_drawer_right.
     */
    public final void updateTabSelection(boolean isVideoSelected, boolean isAudioSelected) {
        ActivityMainBinding binding = (ActivityMainBinding)getBinding();
        int colorWhite = this.getColor(R.color.colorWhite);
        int colorAccent = this.getColor(R.color.colorAccent);
        TabBarBinding tabBar = binding.tabBar;
        tabBar.ivVideo.setImageDrawable(this.getDrawable(isVideoSelected ? R.drawable.ic_video_selected : R.drawable.ic_video_unselected));
        Drawable drawable = this.getDrawable(isAudioSelected ? R.drawable.ic_audio_selected : R.drawable.ic_audio_unselected);
        tabBar.ivAudio.setImageDrawable(drawable);
        int textColor = isAudioSelected ? colorWhite : colorAccent;
        tabBar.tvAudio.setTextColor(textColor);
        textColor = isVideoSelected ? colorWhite : colorAccent;

        tabBar.tvVideo.setTextColor(textColor);
        drawable = this.getDrawable(isVideoSelected ? R.drawable.shape_drawer_left_sold : R.drawable.shape_drawer_left);
        tabBar.videoTab.setBackground(drawable);
        if (isAudioSelected) {
            drawable = this.getDrawable(R.drawable.shape_drawer_right_sold);
        } else {
            drawable = this.getDrawable(R.drawable.shape_drawer_right);
        }

        tabBar.audioTab.setBackground(drawable);
    }

    public final void checkRateUs() {
        // Only when UiHelper.hasPermissions(this) holds are the permission views hidden and the tabs shown.
        // Otherwise no fragment is loaded and the counter stays the same.
        if (UiHelper.hasPermissions(this)) {
            ActivityMainBinding binding = (ActivityMainBinding)getBinding();
            binding.permissionLayout.setVisibility(View.GONE);
            binding.permissionText.setVisibility(View.GONE);
            binding.tabBar.llTabs.setVisibility(View.VISIBLE);
            SharedPreferences preferences = AppSettings.preferences;
            // If preferences is null the count reads 0, and editor is then likely null too, so the
            // counter may never grow.
            int count = preferences != null ? preferences.getInt("RateUsCount", 0): 0;
            // The counter starts at 0 and this method adds one per pass, so the value read first
            // exceeds 80 on the 82nd pass.
            if (count > 80) {
                Dialog dialog = new Dialog(this);
                Window window = dialog.getWindow();
                WindowManager.LayoutParams attributes = null;
                if (window != null) {
                    attributes = window.getAttributes();
                }

                if (attributes != null) {
                    attributes.windowAnimations = R.style.DialogAnimationBottomToTop;
                }

                // The title feature is requested before setContentView.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.app_rateus_alert);
                dialog.setCanceledOnTouchOutside(false);
                if (dialog.getWindow() != null) {
                    Button ok = dialog.findViewById(R.id.buttonPositive);
                    if (ok != null) {
                        ok.setText(this.getString(R.string.ok));
                    }

                    ok.setOnClickListener(new DialogActionListener(this, dialog, 1));
                    Button cancel = dialog.findViewById(R.id.buttonNegative);
                    cancel.setOnClickListener(new DialogClickListener(dialog, 20));
                    ok.setOnFocusChangeListener(new ButtonFocusListener(ok, this, false));
                    cancel.setOnFocusChangeListener(new ButtonFocusListener(cancel, this, false));
                    Window rateUsWindow = dialog.getWindow();
                    if (rateUsWindow != null) {
                        // A transparent window background lets the layout's own shape show at its
                        // edges.
                        rateUsWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                    }

                    dialog.show();
                }
            }

            // The count is saved whether or not the dialog was shown.
            int mIntRateUsCount = count + 1;
            SharedPreferences.Editor editor = AppSettings.editor;
            if (editor != null) {
                editor.putInt("RateUsCount", mIntRateUsCount);
            }

            editor = AppSettings.editor;
            if (editor != null) {
                editor.apply();
            }

            // Runs only after the permission check has passed, so without permissions no fragment
            // is loaded.
            this.restoreTabState();
        }
    }

    public final void restoreTabState() {
        // Only 0 (video) and 1 (audio) are handled; any other value loads no fragment and leaves
        // the tab icons unchanged.
        switch(AppState.selectedTab) {
            case 0:
                ActivityMainBinding videoBinding = (ActivityMainBinding)getBinding();
                AppState.selectedTab = 0;
                videoBinding.tabBar.ivAudio.setImageResource(R.drawable.ic_audio_unselected);
                videoBinding.tabBar.ivVideo.setImageResource(R.drawable.ic_video_selected);
                FolderListFragment videoFragment = new FolderListFragment();
                Bundle videoArgs = new Bundle();
                // The fragment reads its media kind from the "type" argument, and these strings
                // match DetailActivity's type default.
                videoArgs.putString("type", "type_video");
                videoFragment.setArguments(videoArgs);
                this.showFragment(videoFragment);
                this.updateTabSelection(true, false);
                break;
            case 1:
                ActivityMainBinding audioBinding = (ActivityMainBinding)getBinding();
                AppState.selectedTab = 1;
                audioBinding.tabBar.ivAudio.setImageResource(R.drawable.ic_audio_selected);
                audioBinding.tabBar.ivVideo.setImageResource(R.drawable.ic_video_unselected);
                FolderListFragment audioFragment = new FolderListFragment();
                Bundle audioArgs = new Bundle();
                audioArgs.putString("type", "type_audio");
                audioFragment.setArguments(audioArgs);
                this.showFragment(audioFragment);
                this.updateTabSelection(false, true);
        }
    }
}
