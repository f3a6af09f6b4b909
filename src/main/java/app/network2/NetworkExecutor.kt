/*
 * Builds an OkHttp request from a RequestSpec, runs it through a RealCall on one shared
 * OkHttpClient, and reports the transfer to SpeedTracker. execute calls addHeaders, picks GET or
 * POST from request.method and stores the call on the spec. It then times call.b() between two
 * clock readings and two TrafficStats readings. After a sample is recorded it posts a
 * NetworkUpdateTask to the background executor, and an IOException anywhere in the body is
 * rethrown as ANError.
 */
package app.network2

import android.net.TrafficStats
import app.executor.ExecutorSingleton
import com.androidnetworking.error.ANError
import speed.RequestSpec
import speed.SpeedTracker
import tasks.NetworkUpdateTask
import java.io.IOException
import java.util.Collections
import java.util.TreeSet
import java.util.concurrent.TimeUnit
import okhttp3.FormBody
import okhttp3.Headers
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.connection.RealCall

object NetworkExecutor {
    var sharedClient: OkHttpClient? = null

    /**
     * The init block runs once, on first access to the object, so every later execute reuses the
     * same client built with the 60-second values.
     */
    init {
        if (sharedClient == null) {
            val builder = OkHttpClient().b()
            builder.a(60, TimeUnit.SECONDS)
            builder.b(60, TimeUnit.SECONDS)
            builder.c(60, TimeUnit.SECONDS)
            sharedClient = OkHttpClient(builder)
        }
    }

    /**
     * The user agent is passed to the builder before, and possibly after, the map's headers;
     * entries whose value list is null are skipped, and an exception while reading the map is
     * printed and swallowed, keeping the headers added so far.
     */
    fun addHeaders(builder: Request.Builder, request: RequestSpec) {
        if (request.userAgent != null) {
            builder.a("User-Agent", request.userAgent!!)
        }

        // Build headers from request.headers
        val headersBuilder = Headers.Builder()
        try {
            val headersMap = request.headers
            if (headersMap != null) {
                for ((key, value) in headersMap) {
                    if (value != null) {
                        for (v in value) {
                            headersBuilder.a(key, v)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val headers = headersBuilder.e()
        builder.c(headers)

        // Ensure User-Agent present (case-insensitive check)
        if (request.userAgent != null) {
            // Names are compared case-insensitively, so a map entry under "user-agent" counts as
            // present and the second User-Agent call is skipped.
            val names = TreeSet<String>(String.CASE_INSENSITIVE_ORDER)
            val size = headers.size()
            for (i in 0 until size) {
                names.add(headers.b(i))
            }
            if (!Collections.unmodifiableSet(names).contains("User-Agent")) {
                builder.a("User-Agent", request.userAgent!!)
            }
        }
    }

    @Throws(ANError::class)
    fun execute(request: RequestSpec): Response {
        try {
            val builder = Request.Builder()
            builder.e(request.url())
            addHeaders(builder, request)

            var requestBody: FormBody? = null
            // Only 0 and 1 are handled; any other method value leaves the builder without a method
            // set here.
            when (request.method) {
                0 -> builder.d("GET", null)
                1 -> {
                    requestBody = request.body()
                    builder.d("POST", requestBody)
                }
            }

            val okHttpRequest = Request(builder)
            val okHttpClient = sharedClient
            val call = RealCall(okHttpClient!!, okHttpRequest)
            // The call is stored on the spec before it runs, so the spec holds it while the
            // request is in progress.
            request.call = call

            // measure speed: capture start time and received bytes
            val startTime = System.currentTimeMillis()
            // getTotalRxBytes counts bytes received by the whole device since boot, so the delta
            // covers all traffic during the call; for example, 1,000,000 before and 1,250,000
            // after, with 500 ms elapsed, records recordSample(250000, 500).
            val startBytes = TrafficStats.getTotalRxBytes()

            val response = call.b()

            val endTime = System.currentTimeMillis()
            val elapsedMillis = endTime - startTime

            val responseBody = response.y
            // such responses are returned without recording speed
            if (response.B != null) {
                return response
            }

            val endBytesVal = TrafficStats.getTotalRxBytes()
            val deltaBytes = if (startBytes != TrafficStats.UNSUPPORTED.toLong() && endBytesVal != TrafficStats.UNSUPPORTED.toLong()) {
                endBytesVal - startBytes
            } else {
                // fall back to the response body length
                responseBody!!.a()
            }

            // Record speed to singleton tracker
            if (SpeedTracker.instance == null) {
                // The lock on SpeedTracker's class is taken only while instance is still null, and
                // the second check inside it stops two threads from each creating a tracker.
                synchronized(SpeedTracker::class.java) {
                    if (SpeedTracker.instance == null) {
                        SpeedTracker.instance = SpeedTracker()
                    }
                }
            }
            SpeedTracker.instance!!.recordSample(deltaBytes, elapsedMillis)

            if (requestBody != null && requestBody.f(null, true) != 0L) {
                requestBody.f(null, true)
            }
            responseBody!!.a()

            ExecutorSingleton.getInstance().executors.backgroundExecutor.execute(NetworkUpdateTask())

            return response
        } catch (e: IOException) {
            // Only IOException is wrapped; other exceptions, including a null sharedClient failing
            // the !! check, propagate unchanged.
            throw ANError(e)
        }
    }
}
