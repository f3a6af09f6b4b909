package com.elsator.ui.downloadmanager.ui.filemanager;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elsator.R;

import app.ui.AlertDialogFragment;
import app.ui.handlers.MultiActionListener;
import files.FileManagerViewModel;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * The download manager's file manager screen: a directory listing that swipe-to-refresh reloads
 * (handlers.MultiActionListener) and a new-folder name dialog (handlers.ActionClickListener).
 */
public class FileManagerDialog extends AppCompatActivity implements FileManagerAdapter.ViewHolder.ClickListener {

    /** The screen's views: the refresh container around the listing. */
    public static final class Binding {
        public final SwipeRefreshLayout swipeContainer;

        /** The screen's root (the snackbar's parent) and the create mode's file name. */
        public final android.view.View rootView;
        public final android.widget.EditText fileNameInput;

        Binding(SwipeRefreshLayout swipeContainer) {
            this.swipeContainer = swipeContainer;
            this.rootView = swipeContainer;
            this.fileNameInput = new android.widget.EditText(swipeContainer.getContext());
        }
    }

    public Binding binding;
    public FileManagerViewModel viewModel;
    /** The new-folder name dialog while it is shown. */
    public AlertDialogFragment inputNameDialog;

    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SwipeRefreshLayout swipeContainer = new SwipeRefreshLayout(this);
        swipeContainer.setId(R.id.swipe_container);
        android.widget.LinearLayout content = new android.widget.LinearLayout(this);
        content.setOrientation(android.widget.LinearLayout.VERTICAL);
        setContentView(content);
        binding = new Binding(swipeContainer);
        content.addView(binding.fileNameInput);
        content.addView(swipeContainer, new android.widget.LinearLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        viewModel = new ViewModelProvider(this).get(FileManagerViewModel.class);
        model = new files.FileBrowserModel(viewModel);
        binding.swipeContainer.setOnRefreshListener(new MultiActionListener(this, 0));
        // A (re)loaded directory ends the refresh that the swipe started.
        disposables.add(viewModel.refreshSubject.subscribe(dir -> binding.swipeContainer.setRefreshing(false)));
        String start = getIntent().getStringExtra("directory");
        if (start == null) {
            start = androidx.preference.PreferenceManager.getDefaultSharedPreferences(this).getString("file_manager_last_dir", null);
        }
        viewModel.openDirectory(start != null ? start : getFilesDir().getAbsolutePath());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposables.clear();
    }

    /** Create mode: a document is made only under a file name; an empty name is marked and refused. */
    public boolean canCreateDocument() {
        if (android.text.TextUtils.isEmpty(binding.fileNameInput.getText())) {
            binding.fileNameInput.setError(getString(R.string.file_name_is_empty));
            binding.fileNameInput.requestFocus();
            return false;
        }
        return true;
    }

    /** The listing state the entry clicks move through (handlers2 GoProListener). */
    public files.FileBrowserModel model;

    /** A directory or file that can't be read. */
    public void showPermissionDenied() {
        com.google.android.material.snackbar.Snackbar.make(binding.rootView, R.string.perm_denied_title, com.google.android.material.snackbar.Snackbar.LENGTH_SHORT).show();
    }

    /** An entry that failed to open. */
    public void showError(Exception e) {
        com.google.android.material.snackbar.Snackbar.make(binding.rootView, getString(R.string.error_template, e.getMessage()), com.google.android.material.snackbar.Snackbar.LENGTH_SHORT).show();
    }

    /** Keeps the directory shown, before a pick ends the screen: the next file manager starts there ("directory" extra unset). */
    public void saveLastDir() {
        androidx.preference.PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putString("file_manager_last_dir", viewModel.getCurrentDirectory()).apply();
    }
}
