/*
 * Suspends while the handler's delegate resolves a URI together with an optional input event.
 */
package app.deeplink

import android.net.Uri
import android.view.InputEvent

suspend fun ResolveUriEventCoroutine(handler: DeepLinkHandler, uri: Uri, inputEvent: InputEvent?): Unit =
    handler.delegate.resolveUriEvent(uri, inputEvent)
