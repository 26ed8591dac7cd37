/*
 * Exception that carries an HTTP status code and an optional message.
 */
package com.prof.rssparser

data class HTTPException(val code: Int, override val message: String?) : Exception()
