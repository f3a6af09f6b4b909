package app.dao;

import model.ProgressInfo;
import n5.e0_2;

public interface ResumeDao {
    void insert(ProgressInfo progressInfo);

    void deleteAll();

    /**
     * Both arguments must match for a row to be found.
     */
    e0_2 findByTmdbAndProfile(int tmdb, int userprofile_resume);

    e0_2 findById(int id);
}
