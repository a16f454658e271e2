package app.util3

import java.util.concurrent.atomic.AtomicLongFieldUpdater
import kotlin.reflect.KProperty1

public object SystemProps {
    /**
     * Builds an updater for Owner's field named like p; AtomicLongFieldUpdater requires a volatile
     * Long field of exactly that name.
     */
    @JvmStatic
    inline fun <reified Owner : Any> longFieldUpdater(p: KProperty1<Owner, Long>): AtomicLongFieldUpdater<Owner> =
        AtomicLongFieldUpdater.newUpdater(Owner::class.java, p.name)

    /**
     * Reads the integer system property "io.ktor.utils.io.<name>", falling back to [defaultValue]
     * when it is absent, unreadable or not a number.
     */
    @JvmStatic
    fun getIntProperty(name: String, defaultValue: Int): Int {
        return try {
            System.getProperty("io.ktor.utils.io.$name")
        } catch (securityException: SecurityException) {
            null
        }?.toIntOrNull()
            ?: defaultValue
    }
}
