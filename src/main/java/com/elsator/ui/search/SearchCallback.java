/*
 * Acts as a callback whose behaviour depends on the int type and target object passed at
 * construction. invoke forwards the MediaInfo target to a player listener. accept has three paths.
 * Type 1 hands a Resource to the target. Type 3 handles a confirm-dialog event for deleting
 * downloads in a SettingsFragment. Every other type treats the value as a changed preference key
 * and updates the download constraints. The target must be the class that the chosen branch casts
 * to.
 */
package com.elsator.ui.search;

import android.app.Dialog;
import android.content.Context;
import android.widget.CheckBox;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.k_2;
import androidx.lifecycle.w_2;

import com.elsator.R;
import com.elsator.ui.downloadmanager.service.RescheduleAllWorker;

import callbacks.ErrorCallback;
import collections.ItemList;
import core.Stream;
import data.Resource;
import dialogs.ConfirmDialog;
import disposables.DisposableSet;
import downloads.DeleteDownloadsConsumer;
import app.player.intents.SettingsFragment;
import events.RefreshListener;
import internal.Functions;
import listeners.SourceDialogHolder;
import observers.ConsumerObserver;
import operators.IterableSource;
import operators.MappedSource;
import player.MediaInfo;
import player.PlayerWrapper;
import preferences.DownloadPreferences;
import preferences.RandomHolder;
import selection.SelectionMode;
import work.SimpleWorkRequest;
import work.WorkRequest;
import workscheduler.WorkScheduler;

import java.util.Random;

public final class SearchCallback implements NestedScrollView.d_2, RefreshListener, SourceDialogHolder.Event, ErrorCallback {
  public final int type;
  public final Object target;

  public SearchCallback(Object obj, int i) {
    this.type = i;
    this.target = obj;
  }

  @Override
  public void invoke(Object obj) {
    // The target is cast whatever the type, so invoke only works on instances built with a
    // MediaInfo target.
    MediaInfo mediaInfo = (MediaInfo) this.target;
    ((PlayerWrapper.Listener) obj).onMediaInfoChanged(mediaInfo);
  }

  @Override
  public void accept(Object obj) {
    switch (this.type) {
      case 1:
        ((w_2) this.target).i((Resource) obj);
        return;
      case 3:
        {
          SettingsFragment settingsFragment = (SettingsFragment) this.target;
          ConfirmDialog.Event event = (ConfirmDialog.Event) obj;
          String tag = event.tag;
          // Events from other dialogs reach this callback too. Only the delete-downloads tag is
          // acted on, and a null tag is ignored.
          if (tag != null && tag.equals("delete_downloads_dialog")) {
            k_2 deleteDialog = settingsFragment.deleteDialog;
            if (deleteDialog != null) {
              ConfirmDialog.ClickType clickType = event.clickType;
              if (clickType == ConfirmDialog.ClickType.POSITIVE_BUTTON_CLICKED) {
                Dialog dialog = deleteDialog.E0;
                if (dialog != null) {
                  // The checkbox is read once here, so the consumer gets a fixed choice of whether
                  // files are removed along with the downloads.
                  boolean withFile = ((CheckBox) dialog.findViewById(R.id.delete_with_file))
                      .isChecked();
                  ItemList itemList = new ItemList<>();
                  // The current items are copied into a new list, streamed through the mapper into
                  // DeleteDownloadsConsumer, and errors go to Functions.ON_ERROR.
                  settingsFragment.itemSource.collectInto(itemList);
                  DisposableSet disposables = settingsFragment.disposables;
                  IterableSource source = new IterableSource<>(itemList);
                  com.google.android.gms.internal.measurement.a_2 mapper = new com.google.android.gms.internal.measurement.a_2();
                  Stream stream = new MappedSource<>(source, mapper).toStream();
                  DeleteDownloadsConsumer consumer = new DeleteDownloadsConsumer(settingsFragment, withFile);
                  ConsumerObserver observer = new ConsumerObserver<>(consumer, Functions.ON_ERROR);
                  stream.subscribe(observer);
                  // Adding the observer to the fragment's disposable set lets the deletion
                  // subscription be disposed together with the fragment's other work.
                  disposables.add(observer);
                }
                // Selection mode is ended even when the dialog is null. Both the positive and the
                // negative branch then call y0(false, false) on the confirm dialog.
                SelectionMode selectionMode = settingsFragment.selectionMode;
                if (selectionMode != null) {
                  selectionMode.finish();
                }
                settingsFragment.deleteDialog.y0(false, false);
              } else if (clickType == ConfirmDialog.ClickType.NEGATIVE_BUTTON_CLICKED) {
                deleteDialog.y0(false, false);
              }
            }
          }
          return;
        }
      default:
        DownloadPreferences downloadPreferences = (DownloadPreferences) this.target;
        String str = (String) obj;
        Context context = downloadPreferences.context;
        // Network and battery keys fall through to the reschedule below. The custom battery key
        // updates the constraints but returns without rescheduling, and any other key changes
        // nothing.
        if (str.equals(context.getString(R.string.pref_key_umnetered_connections_only)) ||
            str.equals(context.getString(R.string.pref_key_enable_roaming))) {
          downloadPreferences.updateNetworkConstraints();
        } else if (str.equals(context.getString(R.string.pref_key_download_only_when_charging)) ||
            str.equals(context.getString(R.string.pref_key_battery_control))) {
          downloadPreferences.updateBatteryConstraints();
        } else {
          if (str.equals(context.getString(R.string.pref_key_custom_battery_control))) {
            downloadPreferences.updateBatteryConstraints();
          }
          return;
        }
        Random random = RandomHolder.random;
        // A work request tagged "reschedule" runs RescheduleAllWorker. Only after it is enqueued
        // are listeners told that the settings changed.
        WorkRequest.Builder builder = new SimpleWorkRequest.Builder(RescheduleAllWorker.class);
        builder.tags.add("reschedule");
        SimpleWorkRequest request = builder.build();
        WorkScheduler.getInstance(context).enqueue(request);

        downloadPreferences.notifySettingsChanged();
    }
  }
}
