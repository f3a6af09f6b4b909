package app.playback

import app.paging.MovieDataSourceFactory
import com.elsator.ui.player.activities.EasyPlexMainPlayer

class MovieStreamFactory(val activity: EasyPlexMainPlayer) : (String) -> Any {

    override fun invoke(p1: String): Any {
        val movieId = p1
        val repository = activity.mediaRepository
        // The settings manager comes before the id here, and the kind is fixed to "movie".
        val dataSourceFactory = MovieDataSourceFactory(repository.settingsManager, movieId, "movie")
        val config = activity.highBufferConfig
        
        return androidx.paging.LivePagedListBuilder(dataSourceFactory, config).build()
    }
}
