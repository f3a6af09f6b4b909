package app.downloads;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.URLUtil;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.elsator.R;
import com.elsator.ui.downloadmanager.service.DownloadService;

import adddownload.DownloadInitParams;
import app.database.DownloadDatabase;
import entity.DownloadInfo;
import repository.RepositoryHelper;

/**
 * The add-download dialog: shows the link and the file name it will be saved under (from the
 * DownloadInitParams under "init_params"); OK checks the link and adds the download to the
 * download manager as pending, in the save folder of the download settings, and stores it in the
 * download database.
 */
public class AddDownloadDialog extends DialogFragment {
    static final String KEY_INIT_PARAMS = "init_params";
    static final int STATUS_PENDING = 190;

    public EditText urlField;
    public EditText nameField;

    public static AddDownloadDialog newInstance(DownloadInitParams params) {
        AddDownloadDialog dialog = new AddDownloadDialog();
        Bundle args = new Bundle();
        args.putParcelable(KEY_INIT_PARAMS, params);
        dialog.setArguments(args);
        return dialog;
    }

    DownloadInitParams params() {
        DownloadInitParams params = getArguments() == null ? null : getArguments().getParcelable(KEY_INIT_PARAMS);
        return params != null ? params : new DownloadInitParams();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = requireContext();
        DownloadInitParams params = params();
        urlField = new EditText(context);
        urlField.setSingleLine(true);
        urlField.setText(params.url);
        nameField = new EditText(context);
        nameField.setSingleLine(true);
        nameField.setText(params.fileName != null ? params.fileName
                : params.url == null ? null : URLUtil.guessFileName(params.url, null, null));
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(urlField);
        layout.addView(nameField);
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(layout)
                .setPositiveButton(R.string.ok, null)
                .setNegativeButton(R.string.cancel, (d, which) -> dismissDialog())
                .create();
        // The positive button is wired after show, so that a bad link keeps the dialog open.
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            if (checkInput()) {
                addDownload();
                dismissDialog();
            }
        }));
        return dialog;
    }

    /** The link must be an http(s) URL; otherwise the field shows the error. */
    public boolean checkInput() {
        String url = urlField == null ? null : urlField.getText().toString().trim();
        if (TextUtils.isEmpty(url) || !URLUtil.isNetworkUrl(url)) {
            if (urlField != null) {
                urlField.setError(getString(R.string.add_download_error_invalid_url));
            }
            return false;
        }
        return true;
    }

    /** Adds the download (pending) to the downloads the download service manages. */
    public DownloadInfo addDownload() {
        Context context = requireContext();
        DownloadInitParams params = params();
        String url = urlField.getText().toString().trim();
        String name = nameField.getText().toString().trim();
        if (name.isEmpty()) {
            name = URLUtil.guessFileName(url, null, null);
        }
        Uri dir = params.dirPath != null ? params.dirPath
                : Uri.parse(RepositoryHelper.getSettings(context).getSaveDirUri());
        DownloadInfo info = new DownloadInfo(dir, url, name, params.title != null ? params.title : name,
                params.type, params.mediaId, params.backdropPath, params.referer);
        info.userAgent = params.userAgent;
        info.retry = !Boolean.FALSE.equals(params.retry);
        info.unmeteredConnectionsOnly = Boolean.TRUE.equals(params.unmeteredOnly);
        info.numPieces = params.numPieces != null ? params.numPieces : 1;
        info.totalBytes = -1L;
        info.status = STATUS_PENDING;
        info.dateAdded = System.currentTimeMillis();
        info.lastModify = info.dateAdded;
        DownloadService.downloads.put(info.id, info);
        DownloadDatabase database = DownloadDatabase.getInstance(context);
        io.reactivex.Completable.fromAction(() -> database.downloadDao().insertInfo(info))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(() -> { }, error -> timber.log.Timber.e(error, "Cannot store download %s", info.id));
        return info;
    }

    public void dismissDialog() {
        dismissAllowingStateLoss();
    }
}
