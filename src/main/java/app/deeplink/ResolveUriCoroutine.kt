/*
 * Suspends while the handler's delegate resolves the given URI, which may be null.
 */
package app.deeplink

import android.net.Uri

suspend fun ResolveUriCoroutine(handler: DeepLinkHandler, uri: Uri?): Unit = handler.delegate.resolveUri(uri)
