package entity;

// A row of the "BrowserBookmark" table: a page bookmarked in the download browser.
public class Bookmark {

    public String url;

    public String name;

    public long dateAdded;

    public Bookmark(String url, String name, long dateAdded) {
        this.url = url;
        this.name = name;
        this.dateAdded = dateAdded;
    }
}
