package status;

import remote.Resource;

/**
 * The answer of a password request as the password screens read it: a Resource whose state is
 * also held as {@link #state} (SUCCESS, ERROR), the name the password-updated observer reads.
 */
public final class Status extends Resource<Object> {

    /** The same states as Resource.Status. */
    public static final class State {
        public static final Resource.Status SUCCESS = Resource.Status.SUCCESS;
        public static final Resource.Status ERROR = Resource.Status.ERROR;

        private State() {
        }
    }

    public final Resource.Status state;

    public Status(Resource.Status status, Object data) {
        super(status, data);
        this.state = status;
    }
}
