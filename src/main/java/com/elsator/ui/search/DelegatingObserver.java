/*
 * Passes each LiveData paged-list update to one of two list consumers, picked by the int given at
 * construction.
 */
package com.elsator.ui.search;

import androidx.lifecycle.Observer;

import app.browse.ModelObserver;
import app.home.ItemsPresenter;
import androidx.paging.PagedList;

public final class DelegatingObserver implements Observer {
  public final int type;
  public final Object target;

  public DelegatingObserver(Object obj, int i) {
    this.type = i;
    this.target = obj;
  }

  @Override
  public final void onChanged(Object obj) {
    // Type 0 expects an ItemsPresenter target, and any other value expects a ModelObserver whose
    // host adapter receives the list. A mismatched target fails at the cast.
    switch (this.type) {
      case 0:
        ((ItemsPresenter) this.target).submitList((PagedList) obj);
        return;
      default:
        ModelObserver modelObserver = (ModelObserver) this.target;
        PagedList contentItem = (PagedList) obj;
        modelObserver.host.adapter.submitList(contentItem);
        return;
    }
  }
}
