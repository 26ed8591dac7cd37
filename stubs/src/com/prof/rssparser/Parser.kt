/*
 * Stand-in for com.prof.rssparser.Parser of RSS Parser (com.prof18.rssparser), which is not
 * on this build's class path. It fetches the feed with
 * OkHttp and parses RSS 2.0 (channel, item, enclosure, media and iTunes image tags) for real
 * with XmlPullParser; a non-2xx answer throws HTTPException.
 */
package com.prof.rssparser

import android.content.Context
import android.util.Xml
import java.io.StringReader
import java.nio.charset.Charset
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.xmlpull.v1.XmlPullParser

class Parser private constructor(
    private val okHttpClient: OkHttpClient,
    private val charset: Charset?,
    private val context: Context?,
) {

    class Builder(
        private var context: Context? = null,
        private var cacheExpirationMillis: Long? = null,
    ) {
        private var okHttpClient: OkHttpClient? = null
        private var charset: Charset? = null

        fun okHttpClient(okHttpClient: OkHttpClient) = apply { this.okHttpClient = okHttpClient }
        fun charset(charset: Charset) = apply { this.charset = charset }
        fun context(context: Context) = apply { this.context = context }
        fun cacheExpirationMillis(cacheExpirationMillis: Long) = apply { this.cacheExpirationMillis = cacheExpirationMillis }
        fun build() = Parser(okHttpClient ?: OkHttpClient(), charset, context)
    }

    suspend fun getChannel(url: String): Channel = withContext(Dispatchers.IO) {
        val request = Request.Builder().url(url).build()
        okHttpClient.newCall(request).execute().use { response ->
            if (!response.isSuccessful) {
                throw HTTPException(response.code, response.message)
            }
            val body = response.body ?: throw HTTPException(response.code, "empty body")
            val text = if (charset != null) String(body.bytes(), charset) else body.string()
            parseFeed(text)
        }
    }

    suspend fun parse(rawRssFeed: String): Channel = withContext(Dispatchers.Default) { parseFeed(rawRssFeed) }

    companion object {
        fun parseFeed(xml: String): Channel {
            val parser = Xml.newPullParser()
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
            parser.setInput(StringReader(xml))

            val articles = ArrayList<Article>()
            var channelTitle: String? = null
            var channelLink: String? = null
            var channelDescription: String? = null
            var lastBuildDate: String? = null
            var updatePeriod: String? = null
            var image: Image? = null

            var inItem = false
            var inImage = false
            var fields = HashMap<String, String?>()
            var categories = ArrayList<String>()
            var imageFields = HashMap<String, String?>()

            var event = parser.eventType
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG) {
                    val name = parser.name
                    when {
                        name.equals("item", true) -> {
                            inItem = true
                            fields = HashMap()
                            categories = ArrayList()
                        }
                        name.equals("image", true) && !inItem -> {
                            inImage = true
                            imageFields = HashMap()
                        }
                        inItem && name.equals("enclosure", true) -> {
                            val type = parser.getAttributeValue(null, "type") ?: ""
                            val url = parser.getAttributeValue(null, "url")
                            when {
                                type.startsWith("image") -> fields.putIfAbsent("image", url)
                                type.startsWith("audio") -> fields.putIfAbsent("audio", url)
                                type.startsWith("video") -> fields.putIfAbsent("video", url)
                            }
                        }
                        inItem && (name.equals("media:thumbnail", true) || name.equals("media:content", true) ||
                            name.equals("itunes:image", true)) -> {
                            val url = parser.getAttributeValue(null, "url") ?: parser.getAttributeValue(null, "href")
                            fields.putIfAbsent("image", url)
                        }
                        inItem && name.equals("source", true) -> {
                            fields["sourceUrl"] = parser.getAttributeValue(null, "url")
                            fields["sourceName"] = readText(parser)
                        }
                        inItem && name.equals("category", true) -> categories.add(readText(parser))
                        inItem -> {
                            val key = when (name.lowercase()) {
                                "title" -> "title"
                                "link" -> "link"
                                "guid" -> "guid"
                                "author", "dc:creator" -> "author"
                                "pubdate", "dc:date" -> "pubDate"
                                "description" -> "description"
                                "content:encoded" -> "content"
                                "comments" -> "comments"
                                else -> null
                            }
                            if (key != null) fields[key] = readText(parser)
                        }
                        inImage -> imageFields[name.lowercase()] = readText(parser)
                        name.equals("title", true) -> channelTitle = readText(parser)
                        name.equals("link", true) -> channelLink = readText(parser)
                        name.equals("description", true) -> channelDescription = readText(parser)
                        name.equals("lastBuildDate", true) -> lastBuildDate = readText(parser)
                        name.equals("sy:updatePeriod", true) -> updatePeriod = readText(parser)
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    val name = parser.name
                    if (name.equals("item", true) && inItem) {
                        inItem = false
                        articles.add(
                            Article(
                                guid = fields["guid"],
                                title = fields["title"],
                                author = fields["author"],
                                link = fields["link"],
                                pubDate = fields["pubDate"],
                                description = fields["description"],
                                content = fields["content"],
                                image = fields["image"],
                                audio = fields["audio"],
                                video = fields["video"],
                                sourceName = fields["sourceName"],
                                sourceUrl = fields["sourceUrl"],
                                categories = categories,
                                commentsUrl = fields["comments"],
                            )
                        )
                    } else if (name.equals("image", true) && inImage) {
                        inImage = false
                        image = Image(imageFields["title"], imageFields["url"], imageFields["link"], imageFields["description"])
                    }
                }
                event = parser.next()
            }
            return Channel(channelTitle, channelLink, channelDescription, image, lastBuildDate, updatePeriod, articles)
        }

        private fun readText(parser: XmlPullParser): String {
            val result = StringBuilder()
            var depth = 1
            while (depth > 0) {
                when (parser.next()) {
                    XmlPullParser.TEXT, XmlPullParser.CDSECT -> result.append(parser.text)
                    XmlPullParser.START_TAG -> depth++
                    XmlPullParser.END_TAG -> depth--
                    XmlPullParser.END_DOCUMENT -> depth = 0
                }
            }
            return result.toString().trim()
        }
    }
}
