package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.google.gson.GsonBuilder;
import com.google.gson.Strictness;

import account.AuthResponse;
import media.MediaTitle;
import okhttp3.OkHttpClient;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import stubserver.StubServer;

/** The app's Repository, built as ApiClient builds its panel service, against the backend replacement. */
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
}
