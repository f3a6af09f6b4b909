/*
 * Picks one of four operations by kind. The operations are: reading every download piece of one
 * download id from a connection; building paged LiveData for an anime list query from a view
 * model; building paged LiveData for a search query from a home fragment; or setting a disk
 * cache's journal error flag through reflection. Each branch casts target, and where it uses
 * input, casts that to a connection or a query string. A wrong type throws ClassCastException.
 */
package app.database

import androidx.paging.toLiveData
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import anime.AnimeListRequest
import com.elsator.ui.viewmodels.AnimeViewModel
import typeconverter.Converters
import data.AnimeRepository
import data.AppRepository
import entity.DownloadPiece
import app.ui.home.HomeFragment
import java.util.ArrayList
import java.util.UUID
import okhttp3.internal.cache.DiskLruCache
import search.AnimeSearchRequest

// `kind` selects which of the bundled operations this function performs.
class FilterFunction(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                val infoId: UUID = target as UUID
                // The finally block below closes this statement whether the mapping returns or
                // throws.
                val _stmt: SQLiteStatement = (input as SQLiteConnection).prepare(
                    "SELECT * FROM DownloadPiece WHERE infoId = ? ORDER BY statusCode ASC"
                )
                try {
                    // The id is bound in its text form, which is what the infoId column is
                    // compared against.
                    val _tmpUUID: String? = infoId.toString()
                    if (_tmpUUID == null) {
                        _stmt.bindNull(1)
                    } else {
                        _stmt.bindText(1, _tmpUUID)
                    }
                    // Column positions are resolved by name once before the loop. A missing column
                    // throws instead of reading the wrong field.
                    val _columnIndexOfPieceIndex: Int = getColumnIndexOrThrow(_stmt, "pieceIndex")
                    val _columnIndexOfInfoId: Int = getColumnIndexOrThrow(_stmt, "infoId")
                    val _columnIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "size")
                    val _columnIndexOfCurBytes: Int = getColumnIndexOrThrow(_stmt, "curBytes")
                    val _columnIndexOfStatusCode: Int = getColumnIndexOrThrow(_stmt, "statusCode")
                    val _columnIndexOfStatusMsg: Int = getColumnIndexOrThrow(_stmt, "statusMsg")
                    val _columnIndexOfSpeed: Int = getColumnIndexOrThrow(_stmt, "speed")
                    val _result: ArrayList<DownloadPiece> = ArrayList<DownloadPiece>()
                    // Rows keep the query's ascending statusCode order in the list, and no
                    // matching row gives an empty list.
                    while (_stmt.step()) {
                        val _tmpPieceIndex: Int = _stmt.getLong(_columnIndexOfPieceIndex).toInt()
                        // A SQL NULL in infoId is passed to the converter as a Kotlin null.
                        val _tmpInfoId: UUID = Converters.uuidFromString(
                            if (_stmt.isNull(
                                    _columnIndexOfInfoId
                                )
                            ) null else _stmt.getText(_columnIndexOfInfoId)
                        )
                        val _tmpSize: Long = _stmt.getLong(_columnIndexOfSize)
                        val _tmpCurBytes: Long = _stmt.getLong(_columnIndexOfCurBytes)
                        val _item: DownloadPiece =
                            DownloadPiece(
                                _tmpInfoId,
                                _tmpPieceIndex,
                                _tmpSize,
                                _tmpCurBytes
                            )
                        // statusCode, statusMsg and speed are not constructor arguments, so they
                        // are assigned after construction. statusCode is narrowed from Long to
                        // Int.
                        _item.statusCode = _stmt.getLong(_columnIndexOfStatusCode).toInt()
                        if (_stmt.isNull(_columnIndexOfStatusMsg)) {
                            _item.statusMsg = null
                        } else {
                            _item.statusMsg = _stmt.getText(_columnIndexOfStatusMsg)
                        }
                        _item.speed = _stmt.getLong(_columnIndexOfSpeed)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            1 -> {
                val viewModel: AnimeViewModel = target as AnimeViewModel
                val query: String = input as String
                val repository: AnimeRepository = viewModel.repository
                // The request combines the query with the repository's session. It becomes
                // LiveData using the view model's own paging config.
                val request = AnimeListRequest(query, repository.session)
                return request.toLiveData(viewModel.config)
            }

            2 -> {
                val fragment: HomeFragment = target as HomeFragment
                val query: String = input as String
                val repository: AppRepository = fragment.repository
                val request = AnimeSearchRequest(query, repository.session)
                // The paging config here is read from HomeFragment's companion value, not from the
                // fragment instance.
                return request.toLiveData(HomeFragment.adRequestConfig)
            }

            else -> {
                // Journal write failed: remember it so the journal gets rebuilt.
                val cache: DiskLruCache = target as DiskLruCache
                // The private field is reached by reflection. If the library renames or removes
                // it, getDeclaredField throws NoSuchFieldException.
                DiskLruCache::class.java.getDeclaredField("hasJournalErrors").apply { isAccessible = true }.setBoolean(cache, true)
                return Unit
            }
        }
    }
}
