/*
 * Checks that rows written through the app's data layer can be read back and then removed, on the
 * databases the application itself builds. Before each test, setUp takes the ItemManager from the
 * application's component. Each test then writes through one of its DAOs and reads back through a
 * Flow (first), a LiveData (value) or an RxJava blocking call. The download database's tests run
 * their whole body on a worker thread through offMain.
 */
package com.elsator.data.local;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import api.model.ProgressInfo;
import app.catalog.ItemManager;
import app.database.AppDatabase;
import app.database.AppDatabase2;
import app.database.DownloadDatabase;
import com.elsator.EasyPlexApp;
import entity.Bookmark;
import entity.DownloadInfo;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import media.*;

/** Each table a job uses, written and read back through the app's own DAOs, on the databases as the app builds them. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    /**
     * Reassigned by setUp before every test, so no test depends on another test's instance.
     */
    private ItemManager repo;

    @Before
    public void setUp() {
        // The screens' data layer: AppComponent's ItemManager, over easyplex.db as DatabaseProvider builds it.
        repo = ((EasyPlexApp) RuntimeEnvironment.getApplication()).component.itemManagerProvider.get();
    }

    /**
     * The flow is raw, so the cast of its first emission to List<T> is unchecked; an emission that
     * is not a list fails only where the caller uses it.
     */
    @SuppressWarnings("unchecked")
    static <T> List<T> first(Flow flow) throws InterruptedException {
        // runBlocking holds the test thread until FlowKt.first returns the flow's first emission;
        // a flow that completes without emitting makes first throw.
        return (List<T>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> FlowKt.first(flow, c));
    }

    /**
     * isInitialized turns true once any value is set, null included, which lets a read of a
     * deleted row return null instead of failing. The loop polls up to 300 times at 10 ms, about
     * three seconds.
     */
    static <T> T value(LiveData<T> data) throws InterruptedException {
        // An empty observer whose only job is to make the LiveData active, so it starts loading.
        Observer<T> observer = v -> { };
        data.observeForever(observer);
        for (int i = 0; i < 300 && !data.isInitialized(); i++) {
            Thread.sleep(10);
            // Idling the main looper runs values posted from other threads, which would otherwise
            // never be delivered under Robolectric.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Removed before the assertion, so a failed wait does not leave the observer attached.
        data.removeObserver(observer);
        assertTrue("no value", data.isInitialized());
        return data.getValue();
    }

    // My list: movies, series, animes, streams.

    @Test
    public void moviesOfMyList() throws Exception {
        MediaTitle movie = new MediaTitle();
        movie.setId("5001");
        movie.setTitle("Iron Harbor");
        repo.store(movie);
        // The id is set as the string "5001" but looked up as the int 5001, so both must name the
        // same row.
        assertTrue(repo.database.hasMovie(5001));
        assertEquals("Iron Harbor", ((MediaTitle) first(repo.database.getMovies()).get(0)).getTitle());
        repo.deleteItem(movie);
        assertFalse(repo.database.hasMovie(5001));
    }

    @Test
    public void seriesOfMyList() throws Exception {
        // The first argument, "7", is the key isFavorite(7) checks; "6001" is only read back
        // through getTmdbId.
        MediaStub serie = new MediaStub("7", "6001", "/p.png", "Cold Ridge");
        repo.mapper.addSeries(serie);
        assertTrue(repo.isFavorite(7));
        MediaStub read = (MediaStub) first(repo.mapper.getSeries()).get(0);
        // Joining three fields checks them all in one assertion.
        assertEquals("6001 /p.png Cold Ridge", read.getTmdbId() + " " + read.getPosterPath() + " " + read.getName());
        repo.deleteGroup(serie);
        assertFalse(repo.isFavorite(7));
    }

    @Test
    public void animesOfMyList() throws Exception {
        AnimeItem anime = new AnimeItem("9", "7001", "/a.png", "Moon Fox");
        repo.pageSource.addAnime(anime);
        // The row added through pageSource must be visible to favoritesDao under the same id, 9.
        assertTrue(repo.favoritesDao.isFavorite(9));
        assertEquals("Moon Fox", ((AnimeItem) first(repo.pageSource.getAnimes()).get(0)).getName());
        repo.pageSource.removeAnime(anime);
        assertFalse(repo.pageSource.isInWatchlist(9));
    }

    @Test
    public void streamsOfMyList() throws Exception {
        MediaPreview stream = new MediaPreview("3", "8001", "/s.png", "News 24", "/b.png", "http://x/live.m3u8");
        repo.query.insertStream(stream);
        assertTrue(repo.query.hasStream(3));
        MediaPreview read = (MediaPreview) first(repo.query.observeStreams()).get(0);
        assertEquals("News 24 http://x/live.m3u8", read.getTitle() + " " + read.getLink());
        repo.query.updateStream(stream); // the remove-favourite action's DELETE
        assertFalse(repo.query.hasStream(3));
    }

    // Watching: history, resume points, downloads.

    @Test
    public void watchHistoryOfTheAccount() throws Exception {
        // hasHistoryForUser(11, 4) needs both the id "11" and the user id 4 set on the next line.
        SerieItem entry = new SerieItem("11", "11", "/p.png", "S01E2 : Pilot", "/b.png", "");
        entry.setUserId(4);
        entry.setPosition("2");
        repo.dao.saveResume(entry);
        assertTrue(repo.historyDao.hasHistoryForUser(11, 4));
        SerieItem read = (SerieItem) first(repo.dao.getHistory(4)).get(0);
        assertEquals("S01E2 : Pilot 2", read.getTitle() + " " + read.getPosition());
        repo.removeEntry(entry);
        // The first emission after removal must be an empty list for user 4.
        assertTrue(first(repo.dao.getHistory(4)).isEmpty());
    }

    @Test
    public void resumePointOfThePlayer() throws Exception {
        ProgressInfo progress = new ProgressInfo("42");
        progress.setResumePosition(61000);
        progress.setMovieDuration(90000);
        repo.store.insert(progress);
        ProgressInfo read = (ProgressInfo) value(repo.store.findById(42));
        // Boxed so the comparison uses the object overload, matching the Integer getters.
        assertEquals(Integer.valueOf(61000), read.getResumePosition());
        assertEquals(Integer.valueOf(90000), read.getMovieDuration());
        repo.store.deleteAll();
        // Passes only because value accepts a delivered null as initialized.
        assertNull(value(repo.store.findById(42)));
    }

    @Test
    public void downloadRecordOfATitle() throws Exception {
        DownloadEntity download = new DownloadEntity("5002", "5002", "/b.png", "Quiet Orbit", "");
        download.setType("0");
        repo.database.addDownload(download);
        DownloadEntity read = value(repo.downloadScheduler.load(5002));
        assertEquals("Quiet Orbit 0", read.getTitle() + " " + read.getType());
    }

    @Test
    public void notificationsShownOnHome() {
        // Written directly through the search DAO, then read through sourcesService, so both must
        // use the same table.
        RecordItem record = new RecordItem();
        record.rank = 77;
        record.label = "New episode";
        record.source = "tt0077";
        ((EasyPlexApp) RuntimeEnvironment.getApplication()).component.databaseProvider.get().getSearchDao().insert(record);
        RecordItem read = repo.sourcesService.getSources().blockingFirst().get(0);
        assertEquals("New episode tt0077", read.label + " " + read.source);
        // Deletes by the source string, "tt0077", not by rank.
        repo.sourcesService.dao.deleteByKey("tt0077");
        assertTrue(repo.sourcesService.getSources().blockingFirst().isEmpty());
    }

    // The download manager's own database (downloads.db, DownloadDatabase.getInstance as the app opens it).

    /** Runs the download database's work off the main thread, as the app's io scheduler does (Room refuses the main thread there). */
    static void offMain(java.util.concurrent.Callable<Void> work) throws Exception {
        // task.get rethrows any failure from the worker inside an ExecutionException, so a failed
        // assertion there still fails the test.
        java.util.concurrent.FutureTask<Void> task = new java.util.concurrent.FutureTask<>(work);
        new Thread(task).start();
        task.get();
    }

    @Test
    public void downloadManagerRows() throws Exception {
        offMain(() -> {
            AppDatabase2 dao = DownloadDatabase.getInstance(RuntimeEnvironment.getApplication()).downloadDao();
            DownloadInfo info = new DownloadInfo(Uri.parse("file:///sdcard/Download"), "http://x/a.mp4", "a.mp4",
                    "Night Signal", "movie", "4", "/b.png", null);
            dao.insertInfo(info); // AddDownloadDialog
            DownloadInfo read = dao.getInfoById(info.id);
            assertEquals("a.mp4 Night Signal http://x/a.mp4", read.fileName + " " + read.mediaName + " " + read.url);
            // Matching by id rather than counting rows keeps the check correct when other
            // downloads already exist.
            assertTrue(dao.getAllInfo().stream().anyMatch(i -> i.id.equals(info.id))); // the Downloads tab
            dao.deleteInfo(info);
            assertNull(dao.getInfoById(info.id));
            // Callable<Void> must return something; null is the only Void value.
            return null;
        });
    }

    @Test
    public void browserBookmarks() throws Exception {
        offMain(() -> {
            AppDatabase dao = DownloadDatabase.getInstance(RuntimeEnvironment.getApplication()).bookmarkDao();
            Bookmark bookmark = new Bookmark("http://x/page", "A page", 5);
            // blockingGet waits for the insert to finish before the lookup on the next line.
            dao.insert(bookmark).blockingGet(); // TaskCallback (the browser's add-bookmark)
            assertEquals("A page", ((Bookmark) dao.findBookmarkByUrl("http://x/page").blockingGet()).name);
            // The returned count is 1 only when exactly the one bookmark was removed.
            assertEquals(1, dao.delete(Collections.singletonList(bookmark)).blockingGet()); // HomeClickListener
            return null;
        });
    }
}
