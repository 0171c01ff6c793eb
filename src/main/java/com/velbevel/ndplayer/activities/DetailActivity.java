/*
 * Shows the contents of one folder, picked from the FolderModel passed as the "model" intent
 * extra. initViews takes type, folderId and the title from that model. setupViewMode then shows
 * the grid or list toggle that matches the "videodetailviewtype" preference. Content is loaded by
 * queueing LoadFolderContentTask on AppViewModel's executor on each resume and after each
 * view-mode toggle. Results arrive through the mediaList observer registered in setupObservers.
 * Header clicks all go through onClick.
 */
package com.velbevel.ndplayer.activities;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;

import adapter.FolderContentAdapter;

import base.ActivityProducer;
import base.BaseActivity;
import base.ExtrasProducer;
import base.FunctionObserver;

import com.velbevel.funtime.R;
import com.velbevel.ndplayer.models.FolderModel;
import com.velbevel.ndplayer.viewmodels.AppViewModel;

import databinding.ActivityDetailBinding;
import databinding.HeaderBinding;
import databinding.NoDataBinding;

import helpers.AppSettings;
import helpers.UiHelper;

import java.util.ArrayList;

import lifecycle.ViewModelLazy;

import listeners.MediaListCallback;
import listeners.SearchWatcher;
import listeners.SortCallback;

import mediatasks.LoadFolderContentTask;

import org.jetbrains.annotations.NotNull;

import ui.DetailBindingInflater;

public final class DetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * May be null; the search-cancel branch checks it before clearing the filter.
     */
    public FolderContentAdapter adapter;
    public int sortMode;

    /**
     * These defaults are what loadFolderContent sends when the intent has no "model" extra.
     */
    public String folderId;

    public String type;

    public ArrayList items;

    public final ViewModelLazy viewModelLazy;

    public DetailActivity() {
        super(DetailBindingInflater.INSTANCE, 16);
        this.folderId = "";
        this.type = "type_video";
        ActivityProducer viewModelProducer = new ActivityProducer(this, 8);
        this.viewModelLazy = new ViewModelLazy(AppViewModel.class, new ActivityProducer(this, 9), viewModelProducer, new ExtrasProducer(this, 19));
    }

    @Override
    public final void setupListeners() {
        HeaderBinding header = ((ActivityDetailBinding) getBinding()).header;
        header.ivGridView.setOnClickListener(this);
        header.ivListView.setOnClickListener(this);
        header.ivBack.setOnClickListener(this);
        header.ivSearchCancel.setOnClickListener(this);
        header.ivSearch.setOnClickListener(this);
        header.ivSort.setOnClickListener(this);
    }

    @Override
    public final void setupObservers() {
        ((AppViewModel)viewModelLazy.getValue())
            .mediaList.observe(this, new FunctionObserver(new MediaListCallback(
                        10, this), 26
                    ));

    }



    @Override
    public final void initViews() {
        // Without the extra, type and folderId keep their defaults and the title is left as it is.
        FolderModel folderModel = (FolderModel)getIntent().getParcelableExtra("model");
        if (folderModel != null) {
                this.type = folderModel.getType();
                ((ActivityDetailBinding)getBinding()).header.tvTitle.setText(folderModel.getFolderName());
                this.folderId = folderModel.getFolderId();

            }

        setupViewMode();
        setupBottomView(((ActivityDetailBinding)getBinding()).bottomContainer, null);
    }

    @Override
    public void onClick(@NotNull View v) {
        ActivityDetailBinding binding = (ActivityDetailBinding)getBinding();
        int id = v.getId();
        HeaderBinding header = binding.header;

        switch(id) {
            case R.id.ivBack:
                this.onBackPressed();
                return;
            case R.id.ivGridView:
                // When AppSettings.editor is null the choice is not saved, and setupViewMode, which reads
                // "videodetailviewtype" from AppSettings.preferences, keeps the previous mode.
                if (AppSettings.editor != null) {
                    AppSettings.editor.putBoolean("videodetailviewtype", true);
                }
                if (AppSettings.editor != null) {
                    AppSettings.editor.apply();
                }
                setupViewMode();
                // The new mode is saved before reloading, so setupViewMode and the reload both see
                // it.
                loadFolderContent();
                return;
            case R.id.ivListView:
                if (AppSettings.editor != null) {
                    AppSettings.editor.putBoolean("videodetailviewtype", false);
                }

                if (AppSettings.editor != null) {
                    AppSettings.editor.apply();
                }

                setupViewMode();
                loadFolderContent();
                return;
            case R.id.ivSearch:
                // Only swaps header visibility; the typed text is handled by the SearchWatcher
                // that setupViewMode adds to etSearch.
                UiHelper.hide(header.titleLayout, true);
                UiHelper.show(header.rlSearch, true);
                return;
            case R.id.ivSearchCancel:
                UiHelper.show(header.titleLayout, true);
                UiHelper.hide(header.rlSearch, true);
                FolderContentAdapter folderAdapter = this.adapter;
                if (folderAdapter != null) {
                    // An empty filter string is passed to the adapter's filter when the search is
                    // closed.
                    folderAdapter.getFilter().filter("");
                }

                header.etSearch.setText("");
                return;
            case R.id.ivSort:
                SharedPreferences preferences = AppSettings.preferences;
                // The stored "videodetailsort" value, or 0 when AppSettings.preferences is null, is passed along as
                // the current sort choice.
                UiHelper.showSortDialog(this, preferences != null ? preferences.getInt("videodetailsort", 0): 0, new SortCallback(1, this));

        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        // Also runs on first display, after initViews has set type and folderId.
        this.loadFolderContent();
    }

    public final void showEmptyState(boolean isEmpty) {
        ActivityDetailBinding binding = (ActivityDetailBinding)getBinding();
        UiHelper.hide(binding.rlContent, isEmpty);
        NoDataBinding noData = binding.noData;
        UiHelper.show(noData.llNoData, isEmpty);
        // The no-data image is set only when isEmpty is true.
        if (isEmpty) {
            noData.ivNoData.setImageResource(R.drawable.sorrygif);
        }

    }

    /**
     * The toggle that stays visible is the other mode: when the grid preference is true the list
     * icon shows and the grid icon hides. A null preferences object counts as list mode.
     */
    public final void setupViewMode() {
        HeaderBinding header = ((ActivityDetailBinding)getBinding()).header;
        UiHelper.show(header.llOptions, true);
        SharedPreferences preferences = AppSettings.preferences;
        boolean isGrid = preferences != null ? preferences.getBoolean("videodetailviewtype", false): false;
        ImageView ivList = header.ivListView;
        ImageView ivGrid = header.ivGridView;
        if (isGrid) {
            UiHelper.show(ivList, true);
            UiHelper.hide(ivGrid, true);
        } else {
            UiHelper.hide(ivList, true);
            UiHelper.show(ivGrid, true);
        }

        header.etSearch.addTextChangedListener(new SearchWatcher(2, this));
    }

    public final void loadFolderContent() {
        // Shows the loading layout and hides the no-data layout before the task is queued, so an
        // earlier empty state is cleared.
        UiHelper.show(((ActivityDetailBinding)this.getBinding()).loadingLayout.llLoading, true);
        UiHelper.hide(((ActivityDetailBinding)this.getBinding()).noData.llNoData, true);
        AppViewModel vm = (AppViewModel)viewModelLazy.getValue();
        String contentType = this.type;
        String folderId = this.folderId;
        vm.executor.execute(new LoadFolderContentTask(vm, contentType, folderId));
    }


}
