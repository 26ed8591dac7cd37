/*
 * Suspends until the handler's delegate resolves a link, then returns its result.
 */
package app.deeplink

suspend fun ResolveLinkCoroutine(handler: DeepLinkHandler): Any? = handler.delegate.resolveLink()
