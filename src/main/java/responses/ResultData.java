package responses;

/**
 * Body of the backend calls whose result the screens only check for success (wrapped in a remote.Resource);
 * no caller reads a member of it.
 */
public class ResultData {
}
