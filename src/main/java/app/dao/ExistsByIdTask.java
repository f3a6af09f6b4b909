package app.dao;

import kotlin.jvm.functions.Function1;

/**
 * The notifications DAO's exists query under the name NotificationDao uses: true when a row with
 * the given imdb id is stored (runs NotificationExistsQuery).
 */
public final class ExistsByIdTask implements Function1 {
    public final NotificationExistsQuery query;

    public ExistsByIdTask(int imdbId) {
        this.query = new NotificationExistsQuery(imdbId);
    }

    @Override
    public Object invoke(Object connection) {
        return this.query.invoke(connection);
    }
}
