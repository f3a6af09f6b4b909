/*
 * Opens a full-screen bottom dialog listing the movies for the clicked cast member. The click sets
 * the adapter's genreQuery to the member's id. That query is switchMapped through
 * GenreMoviesFunction into paged data, and each page goes into the shared moviesAdapter through a
 * DelegatingObserver of type 0. The observer is tied to the activity's lifecycle and is removed
 * when this dialog is dismissed.
 */
package com.elsator.ui.search;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import android.content.DialogInterface;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elsator.R;
import com.elsator.ui.base.BaseActivity;

import app.util2.DialogUtils;
import app.model.credits.CastMember;
import app.util2.AppUtils;
import app.util2.GridSpacingItemDecoration;
import windows.WindowUtils;

public final class GenreClickListener implements View.OnClickListener {
  public final DiscoverStyleAdapter.MainViewHolder holder;
  public final CastMember castMember;

  public GenreClickListener(DiscoverStyleAdapter.MainViewHolder mainViewHolder, CastMember castMember) {
    this.holder = mainViewHolder;
    this.castMember = castMember;
  }

  @Override
  public final void onClick(View view) {
    int flag = DiscoverStyleAdapter.MainViewHolder.flag;
    DiscoverStyleAdapter discoverStyleAdapter = this.holder.adapter;
    Dialog dialog = new Dialog(discoverStyleAdapter.context);
    WindowManager.LayoutParams params = new android.view.WindowManager.LayoutParams(); DialogUtils.prepare(dialog, 1, R.layout.dialog_movies_by_genres, false).setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
    WindowUtils.copyAttributes(dialog, params);
    // 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the dialog fills the window and is anchored
    // at the bottom.
    params.gravity = 80;
    params.width = -1;
    params.height = -1;
    RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.rv_movies_genres);
    TextView titleView = (TextView) dialog.findViewById(R.id.movietitle);
    CastMember castMember = this.castMember;
    titleView.setText(castMember.getName());

    // The query is set before observing, so the switchMap emits for this id as soon as the
    // observer attaches.
    discoverStyleAdapter.genreQuery.setValue(String.valueOf(castMember.getId()));
    final LiveData moviesData = Transformations.switchMap(discoverStyleAdapter.genreQuery, new GenreMoviesFunction(this.holder));
    final DelegatingObserver moviesObserver = new DelegatingObserver(discoverStyleAdapter.moviesAdapter, 0);
    moviesData.observe((BaseActivity) discoverStyleAdapter.context, moviesObserver);
    // The observer is bound to the activity, not the dialog. Without this removal, each click
    // would leave one more observer feeding moviesAdapter until the activity is destroyed.
    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
      @Override
      public void onDismiss(DialogInterface d) {
        moviesData.removeObserver(moviesObserver);
      }
    });
    // Four columns. The spacing decoration is given the same column count so its gaps match the
    // grid.
    recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 4));
    recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, AppUtils.getSpacing(discoverStyleAdapter.context, 0)));
    recyclerView.setAdapter(discoverStyleAdapter.moviesAdapter);
    dialog.show();
    dialog.getWindow().setAttributes(params);

    dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener(dialog));
    dialog.show();
    dialog.getWindow().setAttributes(params);
  }
}
