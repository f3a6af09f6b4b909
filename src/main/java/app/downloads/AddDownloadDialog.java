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
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputLayout;

import com.elsator.R;
import com.elsator.ui.downloadmanager.service.DownloadService;

import adddownload.DownloadInitParams;
import adddownload.DownloadInputDialog;
import app.storage.FileNameNormalizer;
import app.ui.handlers.ActionClickListener;
import com.elsator.ui.downloadmanager.core.exception.FreeSpaceException;
import com.elsator.ui.downloadmanager.core.exception.NormalizeUrlException;
import app.database.DownloadDatabase;
import entity.DownloadInfo;

import java.io.File;
import java.io.IOException;
import repository.RepositoryHelper;

/**
 * The add-download dialog: shows the link and the file name it will be saved under (from the
 * DownloadInitParams under "init_params"); OK checks the link and adds the download to the
 * download manager as pending, in the save folder of the download settings, stores it in the
 * download database and has the download service fetch it.
 */
public class AddDownloadDialog extends DownloadInputDialog {
    static final String KEY_INIT_PARAMS = "init_params";
    static final int STATUS_PENDING = 190;

    public EditText urlField;
    public EditText nameField;
    {
        // The form as the OK handler (ActionClickListener kind 4) reads it: link, name and the checks.
        viewModel = new Form();
    }
    public Binding binding;
    public FragmentActivity activity;
    public AlertDialog alertDialog;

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
        TextInputLayout nameLayout = new TextInputLayout(context);
        nameLayout.addView(nameField);
        binding = new Binding(nameLayout);
        viewModel.params.url = urlField.getText().toString().trim();
        viewModel.params.fileName = nameField.getText().toString();
        urlField.addTextChangedListener(new FieldWatcher(false));
        nameField.addTextChangedListener(new FieldWatcher(true));
        // The link's clipboard button offers the clipboard's texts for the link (NavigationClickListener2 kind 1).
        android.widget.Button paste = new android.widget.Button(context, null, android.R.attr.borderlessButtonStyle);
        paste.setId(R.id.url_clipboard_button);
        paste.setText(R.string.add_download_paste_link);
        paste.setOnClickListener(new app.ui.handlers.NavigationClickListener2(this, 1));
        LinearLayout link = new LinearLayout(context);
        link.addView(urlField, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        link.addView(paste);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(link);
        layout.addView(nameLayout);
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(layout)
                .setPositiveButton(R.string.ok, null)
                .setNegativeButton(R.string.cancel, (d, which) -> dismissDialog())
                .create();
        // The positive button is wired after show, so that a bad link or name keeps the dialog open.
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new ActionClickListener(this, 4)));
        alertDialog = dialog;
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
        // The download manager's service fetches it.
        context.startService(new android.content.Intent(context, DownloadService.class)
                .setAction(DownloadService.ACTION_RUN_DOWNLOAD)
                .putExtra(DownloadService.EXTRA_DOWNLOAD_ID, info.id));
        return info;
    }

    public void dismissDialog() {
        dismissAllowingStateLoss();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (FragmentActivity) context;
    }

    /** Offers the clipboard's texts; the picked one goes into the link field ("url_clipboard_dialog"). */
    @Override
    public void showClipboardDialog(String tag) {
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
        android.content.ClipData clip = clipboard == null ? null : clipboard.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0 || !"url_clipboard_dialog".equals(tag)) {
            return;
        }
        CharSequence[] texts = new CharSequence[clip.getItemCount()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = clip.getItemAt(i).coerceToText(requireContext());
        }
        new AlertDialog.Builder(requireContext())
                .setItems(texts, (d, which) -> urlField.setText(texts[which]))
                .show();
    }

    /** The form's views the OK handler marks: the name field's layout shows the name errors. */
    public static final class Binding {
        public final TextInputLayout nameLayout;

        Binding(TextInputLayout nameLayout) {
            this.nameLayout = nameLayout;
        }
    }

    /** What the form holds: the link and name as typed, the size of the download and the free space. */
    public static final class Params {
        public String url;
        public String fileName;
        /** Bytes of the download; -1 while unknown (the link is not fetched). */
        public long size = -1;
        /** Usable bytes of the save folder, measured when the download is added. */
        public long freeSpace = -1;
    }

    /** The form's state and checks; addDownload() adds the download when they pass. */
    public final class Form {
        public final Params params = new Params();
        public final FileNameNormalizer normalizer = new FileNameNormalizer();
        /** A running fetch of the link's details (fetch), cancelled when the dialog closes. */
        public java.util.concurrent.Future<?> fetchTask;

        /**
         * Asks the link's server for its size and file name (a HEAD request, in the background);
         * an empty name field takes the file name.
         */
        public void fetch(String url) {
            if (TextUtils.isEmpty(url) || !URLUtil.isNetworkUrl(url)) {
                if (urlField != null) {
                    urlField.setError(getString(R.string.add_download_error_invalid_url));
                }
                return;
            }
            if (fetchTask != null) {
                fetchTask.cancel(true);
            }
            android.os.Handler main = new android.os.Handler(android.os.Looper.getMainLooper());
            java.util.concurrent.ExecutorService executor = java.util.concurrent.Executors.newSingleThreadExecutor();
            fetchTask = executor.submit(() -> {
                okhttp3.Request request = new okhttp3.Request.Builder().url(url).head().build();
                try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
                    String length = response.header("Content-Length");
                    String name = URLUtil.guessFileName(url, response.header("Content-Disposition"), response.header("Content-Type"));
                    long size = length != null ? Long.parseLong(length) : -1;
                    main.post(() -> {
                        params.size = size;
                        if (nameField != null && TextUtils.isEmpty(nameField.getText())) {
                            nameField.setText(name);
                        }
                    });
                } catch (IOException | NumberFormatException e) {
                    timber.log.Timber.w(e, "Cannot fetch %s", url);
                }
            });
            executor.shutdown();
        }

        public void addDownload() throws IOException, FreeSpaceException, NormalizeUrlException {
            if (TextUtils.isEmpty(params.url) || !URLUtil.isNetworkUrl(params.url) || okhttp3.HttpUrl.parse(params.url) == null) {
                throw new NormalizeUrlException("Not a network url: " + params.url);
            }
            DownloadInitParams init = params();
            String dirUri = init.dirPath != null ? init.dirPath.toString()
                    : RepositoryHelper.getSettings(requireContext()).getSaveDirUri();
            if (android.provider.DocumentsContract.isTreeUri(Uri.parse(dirUri))) {
                // A folder picked in the download settings: the download service writes the download's document there.
                AddDownloadDialog.this.addDownload();
                return;
            }
            String path = Uri.parse(dirUri).getPath();
            File dir = new File(path != null ? path : dirUri);
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("Cannot create " + dir);
            }
            params.freeSpace = dir.getUsableSpace();
            if (params.size > 0 && params.size > params.freeSpace) {
                throw new FreeSpaceException();
            }
            AddDownloadDialog.this.addDownload();
        }
    }

    /** Keeps the form's link and name in step with the fields. */
    final class FieldWatcher implements android.text.TextWatcher {
        private final boolean name;

        FieldWatcher(boolean name) {
            this.name = name;
        }

        @Override
        public void beforeTextChanged(CharSequence text, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence text, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(android.text.Editable text) {
            if (name) {
                viewModel.params.fileName = text.toString();
            } else {
                viewModel.params.url = text.toString().trim();
            }
        }
    }
}
