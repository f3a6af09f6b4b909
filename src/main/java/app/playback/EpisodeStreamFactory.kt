/*
 * Turns an episode id into a playback object when called as a (String) -> Any function. The id and
 * the activity's settings manager feed EpisodeDataSourceFactory, which passes through z4.l_2 and
 * z4.t0_2 along with the value from ac.c_2.a(q.c_2.d). z4.v_2 then combines that with
 * highBufferConfig and both ac.c_2.a values, and the result is returned untyped.
 */
package app.playback

import app.paging.EpisodeDataSourceFactory
import com.elsator.ui.player.activities.EasyPlexMainPlayer

class EpisodeStreamFactory(val activity: EasyPlexMainPlayer) : (String) -> Any {

    override fun invoke(p1: String): Any {
        val episodeId = p1
        val repository = activity.mediaRepository
        val dataSourceFactory = EpisodeDataSourceFactory(episodeId, repository.settingsManager)
        val config = activity.highBufferConfig
        
        val fetchDispatcher = ac.c_2.a(q.c_2.d)
        val fetchProducer = z4.l_2(fetchDispatcher, dataSourceFactory)
        val fetchWrapper = z4.t0_2(fetchDispatcher, fetchProducer)
        
        val mainDispatcher = ac.c_2.a(q.c_2.c)
        
        return z4.v_2(config, fetchWrapper, mainDispatcher, fetchDispatcher)
    }
}
