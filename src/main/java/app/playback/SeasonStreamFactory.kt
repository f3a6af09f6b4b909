package app.playback

import app.paging.MessagePageDataSourceFactory
import com.elsator.ui.player.activities.EasyPlexMainPlayer

/**
 * Each call builds a new pipeline for one season id. The producer, its wrapper and the final call
 * share one fetch dispatcher, separate from the main one.
 */
class SeasonStreamFactory(val activity: EasyPlexMainPlayer) : (String) -> Any {

    override fun invoke(p1: String): Any {
        val seasonId = p1
        val repository = activity.mediaRepository
        val dataSourceFactory = MessagePageDataSourceFactory(seasonId, repository.settingsManager)
        val config = activity.highBufferConfig
        
        return androidx.paging.LivePagedListBuilder(dataSourceFactory, config).build()
    }
}
