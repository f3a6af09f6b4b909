package com.elsator;

import static com.elsator.StartTest.await;
import static com.elsator.StartTest.open;
import static com.elsator.StartTest.searchAndOpen;
import static com.elsator.StartTest.signedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.elsator.ui.seriedetails.SerieDetailsActivity;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import model2.Episode;

/** The series and anime screens beyond StartTest's, each reached from the launcher as a user reaches it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {ShadowCastContext.class, ShadowCastContext.ShadowSessionManager.class})
public class SeriesTest extends BackendTest {
    /** Harbor Lights as the search opens it, once its first season's episodes are listed. */
    static SerieDetailsActivity harborLights() throws Exception {
        SerieDetailsActivity serie = open(searchAndOpen(signedIn(), "Harbor Lights"), SerieDetailsActivity.class);
        RecyclerView episodes = serie.binding.episodesRecycler;
        assertTrue("no episodes shown", await(() -> episodes.getAdapter() != null && episodes.getAdapter().getItemCount() > 0));
        return serie;
    }

    @Test
    public void theSeasonPickedInTheSpinnerListsThatSeasonsEpisodes() throws Exception {
        SerieDetailsActivity serie = harborLights();
        serie.binding.seasonSpinner.setSelection(1);
        assertTrue("the second season is not listed", await(() -> serie.binding.episodesRecycler.getAdapter().getItemCount() == 2));
        List<String> names = serie.playbackController.episodes.stream().map(Episode::getName).collect(Collectors.toList());
        assertEquals(List.of("Return", "Regatta"), names);
    }
}
