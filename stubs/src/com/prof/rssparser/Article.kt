/*
 * Stand-in for com.prof.rssparser.Article of RSS Parser (com.prof18.rssparser), which is not on
 * this build's class path.
 */
package com.prof.rssparser

data class Article(
    val guid: String?,
    val title: String?,
    val author: String?,
    val link: String?,
    val pubDate: String?,
    val description: String?,
    val content: String?,
    val image: String?,
    val audio: String?,
    val video: String?,
    val sourceName: String?,
    val sourceUrl: String?,
    val categories: List<String>,
    val commentsUrl: String?,
)
