package com.elsator.ui.trailer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.model.credits.CastMember
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import media.MediaTitle

/**
 * Load state of a movie or serie title as the trailer screen observes it: SUCCESS carries the
 * title, a missing title is an ERROR.
 */
abstract class State2<out T> {
    class SUCCESS<out T>(val data: T) : State2<T>()
    object LOADING : State2<Nothing>()
    object ERROR : State2<Nothing>()
}

/** Load state of the anime search: SUCCESS carries the titles found. */
abstract class State<out T> {
    class SUCCESS<out T>(val data: T) : State<T>()
    object LOADING : State<Nothing>()
    object ERROR : State<Nothing>()
}

/**
 * The trailer fields of a title: the names it goes by, its genres, poster and trailer links.
 * trailerLink is resolved first (a YouTube key or page); youtubeTrailer is played as it is when
 * the resolver finds nothing.
 */
class Movie(val source: MediaTitle) {
    val title: String get() = source.title ?: source.name ?: ""
    val movieTitle: String get() = title
    val tvSerieTitle: String get() = source.name ?: source.title ?: ""
    val poster: String get() = source.posterPath ?: ""
    val trailerLink: String? get() = source.trailerUrl ?: source.trailerId
    val youtubeTrailer: String get() = source.trailerUrl ?: source.trailerId ?: ""
    val media: String? get() = trailerLink

    /** Genre names separated by ",", from the genre field or else the genre list. */
    val genres: String
        get() = source.genre ?: source.genres.orEmpty().mapNotNull { it?.name }.joinToString(",")

    /** The genre list as named entries, the form the screen's genre label takes. */
    val genre: List<CastMember>
        get() = source.genres.orEmpty().mapNotNull { it?.name }.map { genreName ->
            CastMember().apply { name = genreName }
        }
}

/**
 * Finds the trailer video in a title's media value: a JSON object or array (TMDB's videos
 * answer: {"results":[{"key":..,"type":"Trailer"}]}) gives the first trailer's key, url or link;
 * any other non-blank value is the video itself.
 */
class VideoExtractor {
    fun getTrailerVideoFromJson(json: String?): String? {
        val value = json?.trim()
        if (value.isNullOrEmpty()) return null
        if (!value.startsWith("{") && !value.startsWith("[")) return value
        return try {
            val root = JsonParser.parseString(value)
            val videos = when {
                root.isJsonArray -> root.asJsonArray.toList()
                root.asJsonObject.has("results") -> root.asJsonObject.getAsJsonArray("results").toList()
                else -> listOf(root)
            }.filter { it.isJsonObject }.map { it.asJsonObject }
            val trailer = videos.firstOrNull { it.text("type").equals("Trailer", true) } ?: videos.firstOrNull()
            trailer?.let { it.text("key") ?: it.text("url") ?: it.text("link") }
        } catch (e: RuntimeException) {
            null
        }
    }

    private fun com.google.gson.JsonObject.text(key: String): String? {
        val element: JsonElement? = get(key)
        return if (element == null || element.isJsonNull) null else element.asString.takeIf { it.isNotBlank() }
    }
}

/** A detail view model's title LiveData as load states of its trailer fields. */
fun trailerState(title: LiveData<MediaTitle>): LiveData<State2<Movie>?> {
    val states = MediatorLiveData<State2<Movie>?>()
    states.addSource(title) { value ->
        states.value = if (value == null) State2.ERROR else State2.SUCCESS(Movie(value))
    }
    return states
}

/** The anime search's result as the list the trailer screen reads its first title from. */
fun animeState(result: LiveData<MediaTitle>): LiveData<State<List<Movie>>?> {
    val states = MediatorLiveData<State<List<Movie>>?>()
    states.addSource(result) { value ->
        states.value = if (value == null) State.ERROR else State.SUCCESS(listOf(Movie(value)))
    }
    return states
}
