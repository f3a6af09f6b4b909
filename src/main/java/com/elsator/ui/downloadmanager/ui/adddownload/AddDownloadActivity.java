package com.elsator.ui.downloadmanager.ui.adddownload;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import adddownload.DownloadInitParams;
import app.downloads.AddDownloadDialog;
import downloadparams.AddDownloadParams;

/**
 * The add-download screen the download manager's browser opens for a link a page offers
 * ("init_params": AddDownloadParams), or a title's screen for its link (DownloadInitParams): it
 * shows the add-download form (AddDownloadDialog) for that link and closes with the form.
 */
public class AddDownloadActivity extends AppCompatActivity {

    static final String TAG_ADD_DOWNLOAD = "add_download_dialog";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            android.os.Parcelable extra = getIntent().getParcelableExtra("init_params");
            DownloadInitParams params = extra instanceof AddDownloadParams ? ((AddDownloadParams) extra).toInitParams()
                    : extra instanceof DownloadInitParams ? (DownloadInitParams) extra : new DownloadInitParams();
            AddDownloadDialog dialog = AddDownloadDialog.newInstance(params);
            dialog.show(getSupportFragmentManager(), TAG_ADD_DOWNLOAD);
        }
        // The form closes the screen with it, also the form that a recreated screen (a rotation) gets back.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentDestroyed(androidx.fragment.app.FragmentManager fm, androidx.fragment.app.Fragment f) {
                if (TAG_ADD_DOWNLOAD.equals(f.getTag()) && !isChangingConfigurations()) {
                    finish();
                }
            }
        }, false);
    }
}
