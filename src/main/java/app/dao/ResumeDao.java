package app.dao;

import api.model.ProgressInfo;
import androidx.lifecycle.LiveData;

public interface ResumeDao {
    void insert(ProgressInfo progressInfo);

    void deleteAll();

    /**
     * Both arguments must match for a row to be found.
     */
    LiveData findByTmdbAndProfile(int tmdb, int userprofile_resume);

    LiveData findById(int id);

    /** An episode's resume point by its id (= findById), as the series screen's continue-watching block reads it. */
    default LiveData getById(int id) {
        return findById(id);
    }

    /** A resume point by its title's id under the profile (= findByTmdbAndProfile), as the series screen's continue-watching block reads it. */
    default LiveData getByIdForProfile(int id, int profile) {
        return findByTmdbAndProfile(id, profile);
    }

    /** An episode's resume point by its id (= findById), as the player's episode list reads it. */
    default LiveData getEpisodeById(int id) {
        return findById(id);
    }
}
