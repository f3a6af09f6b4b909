package app.dao;

import adapter.StatementAdapter;
import media.MediaTitle;
import sqlite.Statement;

/**
 * Deletes one `movies` row by id. A null id binds NULL, which matches no row.
 */
public final class MovieDeleteAdapter extends StatementAdapter {
    public MovieDeleteAdapter() {
        super(0);
    }

    @Override
    public final void bind(Statement statement, Object entity) {
        MediaTitle mediaTitle = (MediaTitle) entity;
        if (mediaTitle.getId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindText(1, mediaTitle.getId());
        }
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `movies` WHERE `id` = ?";
    }
}
