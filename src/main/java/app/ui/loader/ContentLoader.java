package app.ui.loader;

import javax.inject.Inject;

import app.catalog.ItemManager;

/**
 * The content repository as the home screen has it injected (HomeFragment.contentLoader).
 */
public final class ContentLoader {
    public final ItemManager repository;

    @Inject
    public ContentLoader(ItemManager repository) {
        this.repository = repository;
    }
}
