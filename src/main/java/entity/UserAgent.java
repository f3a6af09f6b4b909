package entity;

// A row of the "UserAgent" table: a user agent the download browser may send.
public class UserAgent {

    public long id;

    public String userAgent;

    public boolean readOnly;

    public UserAgent(String userAgent) {
        this.userAgent = userAgent;
    }
}
