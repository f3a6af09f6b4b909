/*
 * Runs the app's network services against a local StubServer under Robolectric. Each test gets its
 * services from the application's AppComponent, so it exercises the same Retrofit setup the app
 * uses. setUp starts the server and points the backend override at it before any service is
 * fetched, and tearDown undoes both. Some tests first sign in and store the token under
 * ACCESS_TOKEN so that the signed client sends it.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import account.AuthResponse;
import app.di.AppComponent;
import app.stream.LicenseInfo;
import com.elsator.EasyPlexApp;
import media.MediaTitle;
import retrofit2.HttpException;
import stubserver.StubServer;

/** The app's services, built as ApiClient and AppComponent build them, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class RepositoryTest {
    private StubServer server;
    private Repository repository;

    @Before
    public void setUp() throws Exception {
        // A new stub server is started for each test, so no state carries over between tests.
        server = StubServer.start(0);
        // The property must be set before repositoryProvider.get() below. The services are built
        // after this, so their requests go to the stub server.
        System.setProperty(BackendOverrideInterceptor.PROPERTY, server.baseUrl());
        com.elsator.StartTest.deviceParts();
        // The panel service as AppComponent creates it on ApiClient.retrofit.
        repository = app().repositoryProvider.get();
    }

    private static AppComponent app() {
        return ((EasyPlexApp) RuntimeEnvironment.getApplication()).component;
    }

    @After
    public void tearDown() {
        // The property is cleared before the server stops, so later tests in the same JVM do not
        // pick up this server's address.
        System.clearProperty(BackendOverrideInterceptor.PROPERTY);
        server.stop();
    }

    @Test
    public void loginRefusesAWrongPasswordAndAcceptsTheRightOne() {
        try {
            // blockingFirst rethrows the HttpException of a refused call, so a wrong password ends
            // in the catch and never reaches the AssertionError.
            repository.login("alice@example.com", "wrong").blockingFirst();
            throw new AssertionError("a wrong password was accepted");
        } catch (HttpException e) {
            // The stub answers a wrong password with 401.
            assertEquals(401, e.code());
        }
        AuthResponse auth = repository.login("alice@example.com", "alice-pass-1").blockingFirst();
        assertFalse(auth.getAccessToken().isEmpty());
    }

    @Test
    public void searchFindsATitleByPartOfItsName() {
        // "lantern" is only part of the lower-cased title, yet it finds exactly the one matching
        // entry.
        List<MediaTitle> found = repository.searchById("lantern", "code").blockingFirst().getResults();
        assertEquals(1, found.size());
        assertEquals("Paper Lanterns", found.get(0).getTitle());
        // A query that matches nothing gives an empty list, not an error.
        assertTrue(repository.searchById("no such title", "code").blockingFirst().getResults().isEmpty());
    }

    @Test
    public void homeServiceAnswersTheLatestMoviesFirst() {
        // HomeFragment's home request, on the panel service that AppComponent creates on ApiClient.retrofit.
        List<?> movies = app().itemManagerProvider.get().repository.getMobileMedia("code").blockingFirst().getMovies();
        assertEquals("Night Signal", ((MediaTitle) movies.get(0)).getTitle());
    }

    @Test
    public void purchaseCodeStatusServiceRefuses() {
        // HomeFragment's check, on ItemManager.statusService as AppComponent creates it.
        LicenseInfo status = app().itemManagerProvider.get().statusService.check("any-code").blockingFirst();
        // For any code the status check answers with an item id of 0 and an empty license.
        assertEquals(0, status.getItem().getId());
        assertEquals("", status.getLicense());
    }

    @Test
    public void tmdbServiceGivesAnAnimesCast() {
        // The anime screen's credits (app/dralavan DetailsObserver), on SearchRepository.tmdbApi (ApiClient.retrofitTmdb).
        List<?> cast = app().searchRepositoryProvider.get().tmdbApi.getTvCredits(9003, "key").blockingFirst().getCast();
        assertEquals(2, cast.size());
        assertEquals("Chiara Lenti", ((app.model.credits.CastMember) cast.get(1)).getName());
    }

    @Test
    public void signedServiceReadsTheSignedInUser() {
        // The login's token kept as LoginTokenCallback keeps it; ApiClient.createService's client sends it.
        String token = app().itemManagerProvider.get().repository.login("alice@example.com", "alice-pass-1").blockingFirst().getAccessToken();
        // The token is committed before remoteRepositoryProvider.get(), so the signed client built
        // next reads it and the user call is answered for that account.
        app().adManagerProvider.get().editor.putString("ACCESS_TOKEN", token).commit();
        assertEquals("alice@example.com", app().remoteRepositoryProvider.get().getUser().blockingFirst().getEmail());
    }

    @Test
    public void aProfilesResumePointIsReadBackForThatProfile() {
        String token = repository.login("alice@example.com", "alice-pass-1").blockingFirst().getAccessToken();
        app().adManagerProvider.get().editor.putString("ACCESS_TOKEN", token).commit();
        Repository signed = app().remoteRepositoryProvider.get();
        // The arguments record a position of 42000 out of 90000 for media 5001 and profile 2. The
        // read below asks for the same media and profile, and so gets 42000 back.
        signed.sendMovieResume("code", 0, "5001", 0, 42000, 90000, "device", 2).blockingFirst();
        assertEquals(42000, signed.getUserProfileResume("5001", 2, "code").blockingFirst().getPosition().intValue());
    }
}
