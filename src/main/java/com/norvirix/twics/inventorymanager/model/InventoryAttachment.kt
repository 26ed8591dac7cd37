/*
 * Holds one attachment that is either synced, with a server id and a remote url, or unsynced, with
 * id "-1" and a url that is a local file path. getPdfFileFromUrl turns either case into a File,
 * downloading synced ones into the cache directory. getPdfImage renders the first page and keeps
 * it in pdfImageBitmap, while getPdfImages renders every page on each call. Both delete a
 * downloaded copy afterwards but leave a local file alone. toContentValues and mapAttachment
 * convert to and from a table row, storing is_deleted as 1 or 0.
 */
package com.norvirix.twics.inventorymanager.model

import android.content.ContentValues
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.os.Parcelable
import androidx.core.graphics.createBitmap
import com.google.gson.annotations.SerializedName
import com.norvirix.twics.inventorymanager.InventoryManagerApplication
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.Locale
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import okhttp3.OkHttpClient
import okhttp3.Request

@Parcelize
data class InventoryAttachment(
    @SerializedName("common_id") val commonId: String? = null,
    @SerializedName("id") val id: String,
    @SerializedName("url") val url: String,
    @SerializedName("original_filename") val originalFilename: String,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("is_deleted") var isDeleted: Boolean? = null,
) : Parcelable {
    /**
     * Because it is declared in the body, it is left out of equals, hashCode and copy. After a
     * parcel round trip the cache starts empty again.
     */
    @IgnoredOnParcel
    // Nor read from the server's JSON: Gson skips a transient field instead of reflecting into Bitmap.
    @Transient
    var pdfImageBitmap: Bitmap? = null

    /**
     * Returns the local file for unsynced attachments; otherwise downloads into a temp file named
     * from id and originalFilename. A null body gives an empty temp file, and any exception
     * deletes the partial file and returns null.
     */
    private fun getPdfFileFromUrl(): File? {
        if (isUnSynced()) {
            return File(url)
        }
        var pdfFile: File? = null
        try {
            val client = OkHttpClient()
            val response = client.newCall(Request.Builder().url(url).build()).execute()
            // The response is closed once read, whether the copy succeeds or fails.
            response.use {
                val body = response.body
                val input = body?.byteStream()

                pdfFile = File.createTempFile(
                    String.format("%s-%s", id, originalFilename),
                    null,
                    InventoryManagerApplication.instance.cacheDir
                )

                if (input == null) {
                    return pdfFile
                }

                // The whole body is buffered in memory in 8192-byte reads until read returns -1,
                // then written to the file in one call.
                val data = ByteArrayOutputStream(max(8192, input.available()))
                val buffer = ByteArray(8192)

                while (true) {
                    val count = input.read(buffer)

                    if (count < 0) {
                        break
                    }

                    data.write(buffer, 0, count)
                }

                val lastData = data.toByteArray()

                pdfFile.writeBytes(
                    lastData
                )
            }
        } catch (e: java.lang.Exception) {
            pdfFile?.delete()
            return null
        }
        return pdfFile
    }

    suspend fun getPdfImage(): Bitmap? {
        // A cached bitmap is returned without switching to the IO dispatcher. When the download
        // fails the result is null and nothing is cached, so a later call tries again.
        return pdfImageBitmap ?: withContext(Dispatchers.IO) {
            val file = getPdfFileFromUrl()

            if (file == null) {
                null
            } else {
                try {
                    val pdfRenderer =
                        PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY))
                    try {
                        // Only page 0 is rendered, at the page's own width and height in
                        // ARGB_8888.
                        val rendererPage = pdfRenderer.openPage(0)
                        try {
                            pdfImageBitmap = Bitmap.createBitmap(
                                rendererPage.width,
                                rendererPage.height,
                                Bitmap.Config.ARGB_8888
                            )
                            rendererPage.render(pdfImageBitmap!!, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                        } finally {
                            rendererPage.close()
                        }
                    } finally {
                        pdfRenderer.close()
                    }
                    pdfImageBitmap
                } finally {
                    // A downloaded copy is only needed for this render.
                    if (!isUnSynced()) file.delete()
                }
            }
        }
    }


    /**
     * Unlike getPdfImage, nothing is cached here. Every call fetches the file again and returns
     * one bitmap per page in page order, or an empty list if the file cannot be obtained.
     */
    suspend fun getPdfImages(): List<Bitmap> {
        return withContext(Dispatchers.IO) {
            val bitMaps = mutableListOf<Bitmap>()
            val pdfFile = getPdfFileFromUrl() ?: return@withContext listOf()

            try {
                val pdfRenderer =
                    PdfRenderer(ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY))
                try {
                    for (i in 0 until pdfRenderer.pageCount) {
                        val rendererPage = pdfRenderer.openPage(i)
                        try {
                            val bitmap = createBitmap(rendererPage.width, rendererPage.height)
                            rendererPage.render(
                                bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY
                            )
                            bitMaps.add(bitmap)
                        } finally {
                            rendererPage.close()
                        }
                    }
                } finally {
                    pdfRenderer.close()
                }
            } finally {
                // A downloaded copy is only needed for this render.
                if (!isUnSynced()) pdfFile.delete()
            }
            bitMaps
        }
    }

    /**
     * This is a case-insensitive substring test on either field, so "Report.PDF" matches and so
     * does a name like "a.pdf.zip".
     */
    fun isPdf(): Boolean {
        return url.lowercase(Locale.ROOT).contains(".pdf")
                || originalFilename.lowercase(Locale.ROOT).contains(".pdf")
    }

    /**
     * An attachment marked deleted also counts as unsynced. Its url is then treated as a local
     * path, and its file is not deleted after rendering.
     */
    fun isUnSynced(): Boolean {
        return id == UN_SYNCED_ID || isDeleted == true
    }

    companion object {
        private const val UN_SYNCED_ID = "-1"

        /**
         * createdAt is the current time in epoch milliseconds as text, and isDeleted starts as
         * false rather than null.
         */
        fun createUnSyncedInventoryAttachment(
            commonId: String,
            url: String,
            originalFilename: String
        ): InventoryAttachment {
            return InventoryAttachment(
                commonId = commonId,
                id = UN_SYNCED_ID,
                url = url,
                originalFilename = originalFilename,
                createdAt = System.currentTimeMillis().toString(),
                isDeleted = false
            )
        }

        /**
         * Arguments are positional in constructor order. is_deleted maps to true only for 1, so a
         * row never yields a null isDeleted.
         */
        fun mapAttachment(cursor: Cursor): InventoryAttachment {
            return InventoryAttachment(

                cursor.getString(cursor.getColumnIndexOrThrow("common_id")),
                cursor.getString(cursor.getColumnIndexOrThrow("id")),
                cursor.getString(cursor.getColumnIndexOrThrow("url")),
                cursor.getString(
                    cursor.getColumnIndexOrThrow(
                        "original_filename"
                    )
                ),
                cursor.getString(cursor.getColumnIndexOrThrow("created_at")),
                cursor.getInt(
                    cursor.getColumnIndexOrThrow(
                        "is_deleted"
                    )
                ) == 1
            )
        }
    }

    /**
     * The commonId argument, not the property, is written. A null isDeleted is stored as 0, which
     * mapAttachment reads back as false.
     */
    fun toContentValues(commonId: String): ContentValues {
        val values = ContentValues()
        values.put("common_id", commonId)
        values.put("id", id)
        values.put("url", url)
        values.put("original_filename", originalFilename)
        values.put("created_at", createdAt)
        values.put("is_deleted", if (isDeleted == true) 1 else 0)
        return values
    }
}
