package com.elsator;

import static com.elsator.StartTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.elsator.ui.seriedetails.SerieDetailsActivity;

import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import api.model.ProgressInfo;
import app.ui.handlers2.PlaybackController;
import app.util2.AppUtils;
import model2.Episode;

/** Jobs of the merged listener classes that nothing attached, each reached from the launcher. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {ShadowCastContext.class, ShadowCastContext.ShadowSessionManager.class})
public class KindsOneTest extends BackendTest {
    @Test
    public void anEpisodesResumePointOnThisDeviceShowsOnItsRow() throws Exception {
        SerieDetailsActivity serie = SeriesTest.harborLights();
        PlaybackController.PlayerHolder row = SeriesTest.episodeRow(serie, 0);
        Episode episode = serie.playbackController.episodes.get(0);
        // A playback of the episode left at a quarter on this device, as the player keeps it.
        ProgressInfo point = new ProgressInfo(String.valueOf(episode.getId()));
        point.setResumePosition(1500);
        point.setMovieDuration(6000);
        point.setDeviceId(AppUtils.getDeviceId(serie));
        Executors.newSingleThreadExecutor().submit(() -> serie.playbackController.itemManager.store.insert(point)).get();
        assertTrue("no resume point on the row", await(() -> row.binding.progressBar.getVisibility() == View.VISIBLE));
        assertEquals(25, row.binding.progressBar.getProgress());
    }
}
