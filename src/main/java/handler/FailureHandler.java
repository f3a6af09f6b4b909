package handler;

/**
 * Told when an action could not be carried out.
 */
public interface FailureHandler {
    void showFailure();
}
