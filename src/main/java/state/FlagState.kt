package state

/** The yes/no outcome a flow emits (for example "the request went through"). */
data class FlagState(val value: Boolean)
