/*
 * Stand-in for com.prof.rssparser.Channel (and its Image) of RSS Parser
 * (com.prof18.rssparser), which is not on this build's class path;
 * written from its public API.
 */
package com.prof.rssparser

data class Channel(
    val title: String?,
    val link: String?,
    val description: String?,
    val image: Image?,
    val lastBuildDate: String?,
    val updatePeriod: String?,
    val articles: List<Article>,
)

data class Image(
    val title: String?,
    val url: String?,
    val link: String?,
    val description: String?,
)
