package com.elsator.ui.search;

import androidx.lifecycle.x_2;

import app.browse.ModelObserver;
import app.home.ItemsPresenter;
import paging.ContentItem;

/**
 * Forwards observed content to one of two list holders chosen by type.
 */
public final class DelegatingObserver implements x_2 {
  public final int type;
  public final Object target;

  public DelegatingObserver(Object obj, int i) {
    this.type = i;
    this.target = obj;
  }

  @Override
  public final void d(Object obj) {
    switch (this.type) {
      case 0:
        ((ItemsPresenter) this.target).submitList((ContentItem) obj);
        return;
      // Any type other than 0 expects a ModelObserver target.
      default:
        ModelObserver modelObserver = (ModelObserver) this.target;
        ContentItem contentItem = (ContentItem) obj;
        modelObserver.host.adapter.submitList(contentItem);
        return;
    }
  }
}
