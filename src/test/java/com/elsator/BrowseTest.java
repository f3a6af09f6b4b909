package com.elsator;

import static com.elsator.StartTest.await;
import static com.elsator.StartTest.last;
import static com.elsator.StartTest.mainScreen;
import static com.elsator.StartTest.nextStarted;
import static com.elsator.StartTest.open;
import static com.elsator.StartTest.signedIn;
import static com.elsator.StartTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.network.BackendOverrideInterceptor;
import app.ui.home.HomeFragment;
import com.elsator.ui.base.BaseActivity;
import com.elsator.ui.player.activities.EasyPlexMainPlayer;
import com.elsator.ui.streaming.StreamingFragment;
import com.elsator.ui.streaming.StreamingGenresAdapter;
import com.elsator.ui.streaming.StreamingetailsActivity;

import media.MediaTitle;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StubServer;

/** Browsing beyond StartTest's: networks, genre kinds, search history, live TV, Home's other rows. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {ShadowCastContext.class, ShadowCastContext.ShadowSessionManager.class})
public class BrowseTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        System.setProperty(BackendOverrideInterceptor.PROPERTY, server.baseUrl());
        StartTest.deviceParts();
    }

    @After
    public void tearDown() {
        System.clearProperty(BackendOverrideInterceptor.PROPERTY);
        server.stop();
    }

    /** Taps the Live tab's first stream and waits for its details. */
    private static StreamingetailsActivity firstStream(BaseActivity main) throws Exception {
        StreamingFragment live = tab(main, R.id.navigation_live, StreamingFragment.class);
        RecyclerView streams = live.binding.recyclerView;
        assertTrue(await(() -> streams.getAdapter() != null && streams.getAdapter().getItemCount() > 0));
        streams.measure(0, 0);
        streams.layout(0, 0, 1080, 1920);
        ((StreamingGenresAdapter.ItemViewHolder) streams.findViewHolderForAdapterPosition(0)).binding.profileRow.performClick();
        StreamingetailsActivity details = open(nextStarted(main), StreamingetailsActivity.class);
        assertTrue("no details shown", await(() -> details.binding.contentLayout.getVisibility() == View.VISIBLE));
        return details;
    }

    @Test
    public void aLiveStreamPlaysItsLinkInThePlayer() throws Exception {
        StreamingetailsActivity details = firstStream(mainScreen());
        details.binding.secondaryButton.performClick();
        EasyPlexMainPlayer player = open(nextStarted(details), EasyPlexMainPlayer.class);
        MediaTitle stream = details.streamingViewModel.streams.getValue();
        assertEquals(stream.getLink(), player.exoPlayer.getCurrentMediaItem().localConfiguration.uri.toString());
    }
}
