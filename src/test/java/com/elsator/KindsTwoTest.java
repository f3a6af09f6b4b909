package com.elsator;

import static com.elsator.StartTest.await;
import static com.elsator.StartTest.mainScreen;
import static com.elsator.StartTest.nextStarted;
import static com.elsator.StartTest.open;
import static com.elsator.StartTest.searchAndOpen;
import static com.elsator.StartTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.elsator.ui.animes.AnimeDetailsActivity;
import com.elsator.ui.login.LoginActivity;
import com.elsator.ui.streaming.StreamingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;


/** Jobs of merged listener/runnable kinds that nothing built before: the Live tab's end of loading, the anime screen's login snackbar. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {ShadowCastContext.class, ShadowCastContext.ShadowSessionManager.class})
public class KindsTwoTest extends BackendTest {
    @Test
    public void theLiveTabShowsItsListInPlaceOfTheProgressOnceTheGenresArrive() throws Exception {
        StreamingFragment live = tab(mainScreen(), R.id.navigation_live, StreamingFragment.class);
        assertTrue("the list stays hidden under the progress", await(() -> live.binding.scrollView.getVisibility() == View.VISIBLE
                && live.binding.recyclerView.getAdapter() != null && live.binding.recyclerView.getAdapter().getItemCount() > 0));
        assertEquals(View.GONE, live.binding.progressBar.getVisibility());
    }

    @Test
    public void aSignedOutAnimeCommentTapOffersTheLoginWhichClosesTheScreen() throws Exception {
        AnimeDetailsActivity anime = open(searchAndOpen(mainScreen(), "Sky Foxes"), AnimeDetailsActivity.class);
        assertTrue(await(() -> "Sky Foxes".equals(anime.binding.dislikeText.getText().toString())));
        anime.binding.fabPlay.performClick();
        assertTrue("no login snackbar", await(() -> anime.findViewById(R.id.tv_undo) != null));
        anime.findViewById(R.id.tv_undo).performClick();
        open(nextStarted(anime), LoginActivity.class);
        assertTrue(anime.isFinishing());
    }
}
