package api;

import app.network.Repository;

/**
 * The backend service under the name the account screens' injectors (UserProfiles, PhoneAuth)
 * take it: the Repository endpoints, created by Retrofit in AppComponent.
 */
public interface ApiClient extends Repository {
}
