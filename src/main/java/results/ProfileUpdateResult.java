package results;

import remote.Resource;

/**
 * The outcome of a profile update as the profile screens' observers read it: a {@link Resource}
 * (status SUCCESS or ERROR, and the response body).
 */
public class ProfileUpdateResult<T> extends Resource<T> {

    public ProfileUpdateResult(Status status, T data) {
        super(status, data);
    }

    public static <T> ProfileUpdateResult<T> success(T data) {
        return new ProfileUpdateResult<>(Status.SUCCESS, data);
    }

    public static <T> ProfileUpdateResult<T> error(T data) {
        return new ProfileUpdateResult<>(Status.ERROR, data);
    }
}
