package streaming;

import android.widget.Toast;

import java.util.ArrayList;

import app.dralavan.listeners.StreamController;
import app.util2.AppUtils;
import app.util4.QualityOption;
import model2.Episode;
import resolver.LinkResolver;

/**
 * The link resolver's answer for one row of the episode streams list (StreamController.StreamOptions):
 * the first quality plays the episode in the built-in player, as DialogChoiceListener's mode 1 does.
 */
public class StreamOptionsListener implements LinkResolver.QualityCallback {
    public final StreamController.StreamOptions options;
    public final Episode episode;

    public StreamOptionsListener(StreamController.StreamOptions options, Episode episode) {
        this.options = options;
        this.episode = episode;
    }

    @Override
    public void onFailure() {
        Toast.makeText(options.controller.context, "Error", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onQualities(ArrayList<QualityOption> qualities, boolean chooseQuality) {
        if (qualities == null || qualities.isEmpty()) {
            onFailure();
            return;
        }
        AppUtils.startEpisodeStream(options.controller.context, qualities.get(0).url, episode, options.controller.settings);
    }
}
