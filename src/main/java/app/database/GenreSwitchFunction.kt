/*
 * Picks one of three operations by kind: loading a single DownloadInfo by id from a connection,
 * building paged LiveData of genre results for a query, or asking a ValueProvider for a value by
 * integer. The database branch binds the id as text and resolves every column index by name. It
 * then steps at most once and copies the row field by field into a DownloadInfo, closing the
 * statement on every path. Each branch casts target and input to the types it expects, and a
 * mismatch throws ClassCastException.
 */
package app.database

import android.net.Uri
import androidx.paging.toLiveData
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.elsator.ui.viewmodels.StreamingGenresViewModel
import typeconverter.Converters
import app.catalog.ItemManager
import entity.DownloadInfo
import app.paging2.GenresRequest
import provider.ValueProvider
import java.util.UUID

// `kind` selects which of the bundled operations this function performs.
class GenreSwitchFunction(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                val id: UUID = target as UUID
                // The input must be an open SQLiteConnection. The id is matched against the string
                // form of the UUID.
                val _stmt: SQLiteStatement =
                    (input as SQLiteConnection).prepare("SELECT * FROM DownloadInfo WHERE id = ?")
                try {
                    // If the converter returns null, NULL is bound. Since id = NULL is never true
                    // in SQL, no row matches and the result is null.
                    val _tmpUUID: String? = Converters.uuidToString(id)
                    if (_tmpUUID == null) {
                        _stmt.bindNull(1)
                    } else {
                        _stmt.bindText(1, _tmpUUID)
                    }
                    // Every index is resolved before stepping. getColumnIndexOrThrow throws if the
                    // table lacks any named column, so a schema mismatch surfaces here rather than
                    // as misread data.
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfDirPath: Int = getColumnIndexOrThrow(_stmt, "dirPath")
                    // Column names and local names differ in places: url feeds the source url,
                    // mediaId the media identifier, mediatype the media type and refer the
                    // referer.
                    val _columnIndexOfSourceUrl: Int = getColumnIndexOrThrow(_stmt, "url")
                    val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "fileName")
                    val _columnIndexOfMediaName: Int = getColumnIndexOrThrow(_stmt, "mediaName")
                    val _columnIndexOfMediaBackdrop: Int = getColumnIndexOrThrow(_stmt, "mediaBackdrop")
                    val _columnIndexOfMediaIdentifier: Int = getColumnIndexOrThrow(_stmt, "mediaId")
                    val _columnIndexOfMediaType: Int = getColumnIndexOrThrow(_stmt, "mediatype")
                    val _columnIndexOfReferer: Int = getColumnIndexOrThrow(_stmt, "refer")
                    val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
                    val _columnIndexOfMimeType: Int = getColumnIndexOrThrow(_stmt, "mimeType")
                    val _columnIndexOfTotalBytes: Int = getColumnIndexOrThrow(_stmt, "totalBytes")
                    val _columnIndexOfNumPieces: Int = getColumnIndexOrThrow(_stmt, "numPieces")
                    val _columnIndexOfStatusCode: Int = getColumnIndexOrThrow(_stmt, "statusCode")
                    val _columnIndexOfUnmeteredConnectionsOnly: Int =
                        getColumnIndexOrThrow(_stmt, "unmeteredConnectionsOnly")
                    val _columnIndexOfRetry: Int = getColumnIndexOrThrow(_stmt, "retry")
                    val _columnIndexOfPartialSupport: Int = getColumnIndexOrThrow(_stmt, "partialSupport")
                    val _columnIndexOfStatusMsg: Int = getColumnIndexOrThrow(_stmt, "statusMsg")
                    val _columnIndexOfDateAdded: Int = getColumnIndexOrThrow(_stmt, "dateAdded")
                    val _columnIndexOfVisibility: Int = getColumnIndexOrThrow(_stmt, "visibility")
                    val _columnIndexOfHasMetadata: Int = getColumnIndexOrThrow(_stmt, "hasMetadata")
                    val _columnIndexOfUserAgent: Int = getColumnIndexOrThrow(_stmt, "userAgent")
                    val _columnIndexOfNumFailed: Int = getColumnIndexOrThrow(_stmt, "numFailed")
                    val _columnIndexOfRetryAfter: Int = getColumnIndexOrThrow(_stmt, "retryAfter")
                    val _columnIndexOfLastModify: Int = getColumnIndexOrThrow(_stmt, "lastModify")
                    val _columnIndexOfChecksum: Int = getColumnIndexOrThrow(_stmt, "checksum")
                    // Only the first returned row is read. Any further rows are ignored, and no
                    // row leaves this null.
                    val _result: DownloadInfo?
                    if (_stmt.step()) {
                        // dirPath text is turned into a Uri with Uri.parse before the constructor
                        // call.
                        val _tmpDirPath: Uri = Uri.parse(
                            if (_stmt.isNull(_columnIndexOfDirPath)) null else _stmt.getText(_columnIndexOfDirPath)
                        )
                        // Each nullable text column below follows one pattern: a SQL NULL becomes
                        // a Kotlin null, and anything else is read as text.
                        val _tmpSourceUrl: String?
                        if (_stmt.isNull(_columnIndexOfSourceUrl)) {
                            _tmpSourceUrl = null
                        } else {
                            _tmpSourceUrl = _stmt.getText(_columnIndexOfSourceUrl)
                        }
                        val _tmpFileName: String?
                        if (_stmt.isNull(_columnIndexOfFileName)) {
                            _tmpFileName = null
                        } else {
                            _tmpFileName = _stmt.getText(_columnIndexOfFileName)
                        }
                        val _tmpMediaName: String?
                        if (_stmt.isNull(_columnIndexOfMediaName)) {
                            _tmpMediaName = null
                        } else {
                            _tmpMediaName = _stmt.getText(_columnIndexOfMediaName)
                        }
                        val _tmpMediaBackdrop: String?
                        if (_stmt.isNull(_columnIndexOfMediaBackdrop)) {
                            _tmpMediaBackdrop = null
                        } else {
                            _tmpMediaBackdrop = _stmt.getText(_columnIndexOfMediaBackdrop)
                        }
                        val _tmpMediaIdentifier: String?
                        if (_stmt.isNull(_columnIndexOfMediaIdentifier)) {
                            _tmpMediaIdentifier = null
                        } else {
                            _tmpMediaIdentifier = _stmt.getText(_columnIndexOfMediaIdentifier)
                        }
                        val _tmpMediaType: String?
                        if (_stmt.isNull(_columnIndexOfMediaType)) {
                            _tmpMediaType = null
                        } else {
                            _tmpMediaType = _stmt.getText(_columnIndexOfMediaType)
                        }
                        val _tmpReferer: String?
                        if (_stmt.isNull(_columnIndexOfReferer)) {
                            _tmpReferer = null
                        } else {
                            _tmpReferer = _stmt.getText(_columnIndexOfReferer)
                        }
                        // Only these eight values go through the constructor. Its order puts media
                        // type before media identifier and backdrop, which differs from the order
                        // the columns were read in.
                        _result = DownloadInfo(
                            _tmpDirPath,
                            _tmpSourceUrl,
                            _tmpFileName,
                            _tmpMediaName,
                            _tmpMediaType,
                            _tmpMediaIdentifier,
                            _tmpMediaBackdrop,
                            _tmpReferer
                        )
                        // The id is not a constructor argument, so it is set afterwards. It is
                        // converted back from the row's own id text.
                        _result.id = Converters.uuidFromString(
                            if (_stmt.isNull(
                                    _columnIndexOfId
                                )
                            ) null else _stmt.getText(_columnIndexOfId)
                        )
                        // description, mimeType, statusMsg, userAgent and checksum are likewise
                        // optional and set after construction.
                        if (_stmt.isNull(_columnIndexOfDescription)) {
                            _result.description = null
                        } else {
                            _result.description = _stmt.getText(_columnIndexOfDescription)
                        }
                        if (_stmt.isNull(_columnIndexOfMimeType)) {
                            _result.mimeType = null
                        } else {
                            _result.mimeType = _stmt.getText(_columnIndexOfMimeType)
                        }
                        // Integer columns are always read as Long. Where the field is an Int they
                        // are narrowed with toInt, so a value outside the Int range wraps, for
                        // example 2147483648 becomes -2147483648.
                        _result.totalBytes = _stmt.getLong(_columnIndexOfTotalBytes)
                        _result.numPieces = _stmt.getLong(_columnIndexOfNumPieces).toInt()
                        _result.statusCode = _stmt.getLong(_columnIndexOfStatusCode).toInt()
                        // Booleans are stored as integers. 0 maps to false, and any other value,
                        // such as 1 or 2, maps to true.
                        val _tmp: Int = _stmt.getLong(_columnIndexOfUnmeteredConnectionsOnly).toInt()
                        _result.unmeteredConnectionsOnly = _tmp != 0
                        val _tmp_1: Int = _stmt.getLong(_columnIndexOfRetry).toInt()
                        // retry, partialSupport and hasMetadata use the same nonzero-is-true rule.
                        _result.retry = _tmp_1 != 0
                        val _tmp_2: Int = _stmt.getLong(_columnIndexOfPartialSupport).toInt()
                        _result.partialSupport = _tmp_2 != 0
                        if (_stmt.isNull(_columnIndexOfStatusMsg)) {
                            _result.statusMsg = null
                        } else {
                            _result.statusMsg = _stmt.getText(_columnIndexOfStatusMsg)
                        }
                        // dateAdded and lastModify keep the full Long without narrowing.
                        _result.dateAdded = _stmt.getLong(_columnIndexOfDateAdded)
                        _result.visibility = _stmt.getLong(_columnIndexOfVisibility).toInt()
                        val _tmp_3: Int = _stmt.getLong(_columnIndexOfHasMetadata).toInt()
                        _result.hasMetadata = _tmp_3 != 0
                        if (_stmt.isNull(_columnIndexOfUserAgent)) {
                            _result.userAgent = null
                        } else {
                            _result.userAgent = _stmt.getText(_columnIndexOfUserAgent)
                        }
                        // numFailed and retryAfter are narrowed to Int like the other counters.
                        _result.numFailed = _stmt.getLong(_columnIndexOfNumFailed).toInt()
                        _result.retryAfter = _stmt.getLong(_columnIndexOfRetryAfter).toInt()
                        _result.lastModify = _stmt.getLong(_columnIndexOfLastModify)
                        if (_stmt.isNull(_columnIndexOfChecksum)) {
                            _result.checksum = null
                        } else {
                            _result.checksum = _stmt.getText(_columnIndexOfChecksum)
                        }
                    } else {
                        // A missing row gives null rather than an exception, so callers must
                        // handle the null case.
                        _result = null
                    }
                    return _result
                } finally {
                    // Closing in finally releases the statement both after the return and when any
                    // read throws.
                    _stmt.close()
                }
            }

            1 -> {
                val viewModel: StreamingGenresViewModel = target as StreamingGenresViewModel
                val query: String = input as String
                val repository: ItemManager = viewModel.repository
                val request = GenresRequest(query, repository.session)
                // The genre request combines the query with the repository's session, and its
                // LiveData uses the view model's pagingConfig.
                return request.toLiveData(viewModel.pagingConfig)
            }

            else -> {
                // The input must be an Int. Whatever the provider returns is passed back
                // unchanged.
                return (target as ValueProvider).provide(input as Int)
            }
        }
    }
}
