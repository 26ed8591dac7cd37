/*
 * Stand-ins for CameraX camera-core's option bundles (served, but no camera device is here: see the README):
 * Config with its typed Option keys, the read-only OptionsBundle, the MutableOptionsBundle that
 * builders fill, and ReadableConfig (an object exposing its Config).
 */
package androidx.camera.core.impl

/** A set of typed options. */
interface Config {
    /** A typed key: id, value class and an optional token (CameraX keeps the CaptureRequest.Key there). */
    class Option<T>(val id: String, val valueClass: Class<*>, val token: Any?) {
        override fun equals(other: Any?): Boolean = other is Option<*> && other.id == id
        override fun hashCode(): Int = id.hashCode()
        override fun toString(): String = "Option{id=$id}"

        companion object {
            @JvmStatic
            fun <T> create(id: String, valueClass: Class<*>, token: Any?): Option<T> = Option(id, valueClass, token)
        }
    }

    fun containsOption(id: Option<*>): Boolean
    fun <T> retrieveOption(id: Option<T>): T?
    fun listOptions(): Set<Option<*>>
}

/** Something that carries a Config. */
interface ReadableConfig {
    fun getConfig(): Config
}

/** A read-only snapshot of options, in insertion order. */
open class OptionsBundle protected constructor(@JvmField protected val options: LinkedHashMap<Config.Option<*>, Any?>) : Config {
    override fun containsOption(id: Config.Option<*>): Boolean = options.containsKey(id)

    @Suppress("UNCHECKED_CAST")
    override fun <T> retrieveOption(id: Config.Option<T>): T? =
        if (options.containsKey(id)) options[id] as T? else throw IllegalArgumentException("Option does not exist: $id")

    override fun listOptions(): Set<Config.Option<*>> = options.keys.toSet()

    companion object {
        @JvmStatic
        fun from(config: Config): OptionsBundle {
            val copy = LinkedHashMap<Config.Option<*>, Any?>()
            for (option in config.listOptions()) {
                @Suppress("UNCHECKED_CAST")
                copy[option] = config.retrieveOption(option as Config.Option<Any?>)
            }
            return OptionsBundle(copy)
        }

        @JvmStatic
        fun emptyBundle(): OptionsBundle = OptionsBundle(LinkedHashMap())
    }
}

/** The options a builder fills; insertOption replaces an earlier value of the same key. */
class MutableOptionsBundle private constructor() : OptionsBundle(LinkedHashMap()) {
    fun <T> insertOption(option: Config.Option<T>, value: T) {
        options[option] = value
    }

    fun <T> removeOption(option: Config.Option<T>): T? {
        @Suppress("UNCHECKED_CAST")
        return options.remove(option) as T?
    }

    companion object {
        @JvmStatic
        fun create(): MutableOptionsBundle = MutableOptionsBundle()
    }
}
