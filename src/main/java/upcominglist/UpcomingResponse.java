package upcominglist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.model2.Movie;

/** The upcoming titles answer (upcoming/latest/{code}: {"upcoming": [...]}), as UpcomingViewModel holds it. */
public class UpcomingResponse {
    @Expose
    @SerializedName("upcoming")
    private List<Movie> upcoming;

    public List<Movie> getUpcoming() {
        return upcoming;
    }
}
