package app.quantity

/**
 * What a host of CodeSearchFragment implements; the fragment hands the stock it found, or the code
 * it could not match, back to its host.
 */
interface ScanStateListener
