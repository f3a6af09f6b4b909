package agent;

/** One user agent of the add-download form's agent list (the text the requests send). */
public final class UserAgent {
    public final String value;

    public UserAgent(String value) {
        this.value = value;
    }
}
