/*
 * Lists a title's media sources as tappable rows and turns a chosen source into a download.
 * onBindViewHolder shows each source's name and attaches an ActionClickListener; the quality
 * callbacks in this package later call startDownload with a resolved URL. startDownload fills the
 * add-download dialog's parameters from the activity's intent, the source, the movie, download
 * settings and preferences, then builds a DownloadEntity and runs a save action on a background
 * scheduler. The public fields are read without checks, so activity and movie must be set before a
 * download starts, and items before rows are bound.
 */
package app.download;

import android.app.Dialog;
import genres.Genre;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.catalog.ItemManager;

import settings.AppSettings2;

import storage.DownloadSettings;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import com.elsator.R;
import com.elsator.ui.moviedetails.MovieDetailsActivity;

import app.databinding.MovieTitleBindingBase;

import media.DownloadEntity;
import media.MediaTitle;

import app.stream2.MediaSource;



import dialogs.DialogFactory;

import windows.WindowUtils;

import androidx.databinding.DataBindingUtil;

import app.downloads.AddDownloadDialog;
import adddownload.DownloadInitParams;

import repository.RepositoryHelper;

import io.reactivex.rxjava3.schedulers.Schedulers;

import resolver.LinkResolver;

import app.model.credits.CastMember;

import java.util.Iterator;
import java.util.List;

public final class DownloadsAdapter extends RecyclerView.Adapter {
   /**
    * Replaced with a fresh entity on every startDownload call, including when the dialog was
    * already open.
    */
   public DownloadEntity downloadRequest;
   public MovieDetailsActivity activity;
   public ItemManager config;
   /**
    * Collects the background save subscriptions that startDownload starts.
    */
   public final CompositeDisposable disposables = new CompositeDisposable();
   public List<MediaSource> items;
   public LinkResolver linkFetcher;
   public MediaTitle movie;
   /**
    * Set by startDownload to the name of the movie's last genre and copied into the entity as its
    * cookie.
    */
   public String sessionToken;
   public AppSettings2 prefs;

   @Override
   public final int getItemCount() {
      List<MediaSource> items = this.items;
      // A null list counts as empty, so no rows are bound until items is set.
      return items != null ? items.size() : 0;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      DownloadViewHolder downloadHolder = (DownloadViewHolder)holder;
      // The holder's adapter() is this adapter, so position indexes the same list getItemCount
      // measured.
      MediaSource item = downloadHolder.adapter().items.get(position);
      MovieTitleBindingBase binding = downloadHolder.binding;
      binding.movieTitle.setText(item.getName());
      // The listener gets kind 0 with this holder and source; the whole container is the tap
      // target.
      binding.container.setOnClickListener(new ActionClickListener(0, downloadHolder, item));
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      // attachToParent is false because RecyclerView attaches row views itself.
      MovieTitleBindingBase binding = (MovieTitleBindingBase)DataBindingUtil.inflate(inflater, R.layout.item_download, parent, false, null);
      return new DownloadViewHolder(binding);
   }

   /**
    * An inner class, so every holder reaches the adapter's shared fields through adapter().
    */
   public final class DownloadViewHolder extends RecyclerView.ViewHolder {
      public final MovieTitleBindingBase binding;

      public DownloadViewHolder(MovieTitleBindingBase binding) {
         super(binding.root);
         this.binding = binding;
      }

      /**
       * Builds a dialog of download targets for url. Each of the three target rows gets a listener
       * carrying the holder, url and dialog, and the external-app row also gets the source. The
       * close button dismisses the dialog.
       */
      public static void showDownloadOptions(DownloadViewHolder holder, MediaSource item, String url) {
         Dialog download_dialog = new Dialog(holder.adapter().activity);
         WindowManager.LayoutParams params = new android.view.WindowManager.LayoutParams();
                 // The transparent ColorDrawable (color 0) leaves only the layout's own background
                 // visible.
                 DialogFactory.setUp(download_dialog, 1, R.layout.dialog_download_options, false).setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
         WindowUtils.prepare(download_dialog, params);
         // Bottom-anchored, full-size dialog
         params.gravity = 80;
         params.width = -1;
         params.height = -1;
         final LinearLayout btn_use_adm = (LinearLayout)download_dialog.findViewById(R.id.withAdm);
         final LinearLayout btn_external_app_download = (LinearLayout)download_dialog.findViewById(R.id.withApp);
         final LinearLayout btn_use_1dm = (LinearLayout)download_dialog.findViewById(R.id.with1DM);
         btn_use_adm.setOnClickListener(new ConfirmClickListener(holder, url, download_dialog, 0));
         btn_use_1dm.setOnClickListener(new HolderClickListener(holder, url, download_dialog, 0));
         btn_external_app_download.setOnClickListener(new ActionDialogListener(holder, item, url, download_dialog, 0));
         download_dialog.show();
         download_dialog.getWindow().setAttributes(params);
         download_dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(download_dialog, 0));
         download_dialog.show();
         download_dialog.getWindow().setAttributes(params);
      }

      /**
       * Opens the add-download dialog unless one is already shown, then in every case records a
       * new download entity and saves it in the background.
       */
      public final void startDownload(MediaSource item, String url) {
         DownloadsAdapter adapter = DownloadsAdapter.this;
         // The last entry's cookie wins
         Iterator<Genre> iterator = adapter.movie.getGenres().iterator();
         // With no genres the loop leaves sessionToken as an earlier call left it, which may be
         // null.
         while (iterator.hasNext()) {
            adapter.sessionToken = iterator.next().getName();
         }

         FragmentManager fm = adapter.activity.getSupportFragmentManager();
         // The fragment tag keeps a second tap from stacking a second dialog.
         if ((AddDownloadDialog)fm.findFragmentByTag("add_download_dialog") == null) {
            Intent intent = adapter.activity.getIntent();
            DownloadInitParams originalParams;
            if (intent != null) {
               // Values passed to the activity under init_params win: each field below is filled
               // only while it is still null.
               originalParams = (DownloadInitParams)intent.getParcelableExtra("init_params");
            } else {
               originalParams = null;
            }

            if (originalParams == null) {
               originalParams = new DownloadInitParams();
            }

            DownloadSettings downloadSettings = RepositoryHelper.getSettings(adapter.activity);
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(adapter.activity);
            if (originalParams.url == null) {
               originalParams.url = url;
            }

            // Null or empty user agent and referer on the source count as absent.
            if (item.getUserAgent() != null && !item.getUserAgent().isEmpty() && originalParams.userAgent == null) {
               originalParams.userAgent = item.getUserAgent();
            }

            if (item.getReferer() != null && !item.getReferer().isEmpty() && originalParams.referer == null) {
               originalParams.referer = item.getReferer();
            }

            if (originalParams.type == null) {
               originalParams.type = "0";
            }

            if (originalParams.mediaId == null) {
               originalParams.mediaId = adapter.movie.getId();
            }

            if (originalParams.fileName == null) {
               // Keeps only ASCII letters, digits, underscore and hyphen; e.g. the title 'Up: Part
               // 2' gives the file name 'UpPart2'.
               originalParams.fileName = adapter.movie.getTitle().replaceAll("[^a-zA-Z0-9_-]", "");
            }

            if (originalParams.title == null) {
               originalParams.title = adapter.movie.getTitle();
            }

            if (originalParams.backdropPath == null) {
               originalParams.backdropPath = adapter.movie.getBackdropPath();
            }

            if (originalParams.dirPath == null) {
               originalParams.dirPath = Uri.parse(downloadSettings.getSaveDirUri());
            }

            if (originalParams.retry == null) {
               // Defaults when a preference is unset: retry on, replace off, unmetered-only off,
               // one piece.
               originalParams.retry = pref.getBoolean(adapter.activity.getString(R.string.add_download_retry_flag), true);
            }

            if (originalParams.replaceFile == null) {
               originalParams.replaceFile = pref.getBoolean(adapter.activity.getString(R.string.add_download_replace_file_flag), false);
            }

            if (originalParams.unmeteredOnly == null) {
               originalParams.unmeteredOnly = pref.getBoolean(adapter.activity.getString(R.string.add_download_unmetered_only_flag), false);
            }

            if (originalParams.numPieces == null) {
               originalParams.numPieces = pref.getInt(adapter.activity.getString(R.string.add_download_num_pieces), 1);
            }

            AddDownloadDialog.newInstance(originalParams).show(fm, "add_download_dialog");
         }

         adapter.downloadRequest = new DownloadEntity(adapter.movie.getId(), adapter.movie.getId(), adapter.movie.getBackdropPath(), adapter.movie.getTitle(), "");
         adapter.downloadRequest.setType("0");
         adapter.downloadRequest.setVoteAverage(adapter.movie.getVoteAverage());
         adapter.downloadRequest.setHasRecap(adapter.movie.getHasRecap());
         adapter.downloadRequest.setSkipRecapStartIn(adapter.movie.getSkipRecapStartIn());
         adapter.downloadRequest.setImdbExternalId(adapter.movie.getImdbExternalId());
         // The entity stores the source's own link, not the resolved url passed in.
         adapter.downloadRequest.setLink(item.getLink());
         adapter.downloadRequest.setCookie(adapter.sessionToken);
         adapter.downloadRequest.setOverview(adapter.movie.getOverview());
         CompositeDisposable disposables = adapter.disposables;
         // Runs the holder's action in the background, tracked by the adapter's disposables
         SaveDownloadAction action = new SaveDownloadAction(this);
         disposables.add(io.reactivex.rxjava3.core.Completable.fromAction(action).subscribeOn(Schedulers.computation()).subscribe());
      }

      /**
       * Package-private accessor the quality callbacks use to reach the enclosing adapter and its
       * activity.
       */
      DownloadsAdapter adapter() {
         return DownloadsAdapter.this;
      }
   }
}
