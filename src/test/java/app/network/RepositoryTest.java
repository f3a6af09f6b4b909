package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import com.google.gson.GsonBuilder;
import com.google.gson.Strictness;

import account.AuthResponse;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import app.di.AppComponent;
import app.stream.LicenseInfo;
import com.elsator.EasyPlexApp;
import media.MediaTitle;
import okhttp3.OkHttpClient;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import stubserver.StubServer;

/** The app's services, built as ApiClient and AppComponent build them, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class RepositoryTest {
    private StubServer server;
    private Repository repository;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        System.setProperty(BackendOverrideInterceptor.PROPERTY, server.baseUrl());
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new BackendOverrideInterceptor()).build();
        repository = new Retrofit.Builder()
                .baseUrl("https://admin.media-center.example/api/") // AppConstants.panelApiUrl
                .client(client)
                .addCallAdapterFactory(retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory.create())
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(
                        new GsonBuilder().setStrictness(Strictness.LENIENT).create()))
                .build().create(Repository.class);
        // An installed app is signed (the panel client's HeaderInterceptor hashes the certificate) and online
        // (ApiClient's clients answer from the cache only when offline).
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo("com.elsator").signatures =
                new android.content.pm.Signature[] {new android.content.pm.Signature(new byte[] {1, 2, 3, 4})};
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
    }

    private static AppComponent app() {
        return ((EasyPlexApp) RuntimeEnvironment.getApplication()).component;
    }

    @After
    public void tearDown() {
        System.clearProperty(BackendOverrideInterceptor.PROPERTY);
        server.stop();
    }

    @Test
    public void loginRefusesAWrongPasswordAndAcceptsTheRightOne() {
        try {
            repository.login("alice@example.com", "wrong").blockingFirst();
            throw new AssertionError("a wrong password was accepted");
        } catch (HttpException e) {
            assertEquals(401, e.code());
        }
        AuthResponse auth = repository.login("alice@example.com", "alice-pass-1").blockingFirst();
        assertFalse(auth.getAccessToken().isEmpty());
    }

    @Test
    public void searchFindsATitleByPartOfItsName() {
        List<MediaTitle> found = repository.searchById("lantern", "code").blockingFirst().getResults();
        assertEquals(1, found.size());
        assertEquals("Paper Lanterns", found.get(0).getTitle());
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
        app().adManagerProvider.get().editor.putString("ACCESS_TOKEN", token).commit();
        assertEquals("alice@example.com", app().remoteRepositoryProvider.get().getUser().blockingFirst().getEmail());
    }
}
