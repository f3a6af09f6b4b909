/*
 * Turns a movie id into a playback object when called as a (String) -> Any function. The id and
 * the settings manager build a MovieDataSourceFactory, which passes through z4.l_2 and z4.t0_2
 * along with the value from ac.c_2.a(q.c_2.d). z4.v_2 then merges that with highBufferConfig and
 * both ac.c_2.a values.
 */
package app.playback

import app.paging.MovieDataSourceFactory
import com.elsator.ui.player.activities.EasyPlexMainPlayer

class MovieStreamFactory(val activity: EasyPlexMainPlayer) : (String) -> Any {

    override fun invoke(p1: String): Any {
        val movieId = p1
        val repository = activity.mediaRepository
        // Unlike the episode and season factories, this one also passes the fixed type string
        // "movie".
        val dataSourceFactory = MovieDataSourceFactory(repository.settingsManager, movieId, "movie")
        val config = activity.highBufferConfig
        
        val fetchDispatcher = ac.c_2.a(q.c_2.d)
        val fetchProducer = z4.l_2(fetchDispatcher, dataSourceFactory)
        val fetchWrapper = z4.t0_2(fetchDispatcher, fetchProducer)
        
        val mainDispatcher = ac.c_2.a(q.c_2.c)
        
        return z4.v_2(config, fetchWrapper, mainDispatcher, fetchDispatcher)
    }
}
