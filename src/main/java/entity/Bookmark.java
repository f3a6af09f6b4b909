package entity;

// A row of the "BrowserBookmark" table: a page bookmarked in the download browser.
public class Bookmark implements android.os.Parcelable {

    public String url;

    public String name;

    public long dateAdded;

    public Bookmark(String url, String name, long dateAdded) {
        this.url = url;
        this.name = name;
        this.dateAdded = dateAdded;
    }

    /** A bookmark handed on in an intent (the browser's delete-result broadcasts carry it under "bookmark"). */
    protected Bookmark(android.os.Parcel in) {
        this.url = in.readString();
        this.name = in.readString();
        this.dateAdded = in.readLong();
    }

    public static final Creator<Bookmark> CREATOR = new Creator<Bookmark>() {
        @Override
        public Bookmark createFromParcel(android.os.Parcel in) {
            return new Bookmark(in);
        }

        @Override
        public Bookmark[] newArray(int size) {
            return new Bookmark[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(name);
        dest.writeLong(dateAdded);
    }
}
