package app.sync

import java.io.Serializable

/**
 * Outcome of the user-info step before a foreground sync: the error that ended it, or whether the
 * user has to log in again or see the welcome message.
 */
class UpdateUserInfoResult(
    @JvmField val exception: Exception?,
    @JvmField val needsLogin: Boolean,
    @JvmField val showWelcome: Boolean
) : Serializable
