/*
 * When called, parses the id text and fetches that movie through the home fragment's mapper; a
 * non-numeric id throws NumberFormatException from call().
 */
package app.ui.home;

import java.util.concurrent.Callable;

public final class MovieIdLoader implements Callable {
    public final LocalNotificationReceiver owner;
    public final String idText;

    public MovieIdLoader(LocalNotificationReceiver owner, String idText) {
        this.owner = owner;
        this.idText = idText;
    }

    @Override
    public final Object call() {
        return owner.homeFragment.apiService.mapper.getMovie(Integer.parseInt(idText));
    }
}
