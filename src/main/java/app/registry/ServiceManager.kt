package app.registry

import kotlin.reflect.KClass

/**
 * The services by name and by type; a singleton service is made once, the others on each look-up.
 */
class ServiceManager {
    val serviceMap = mutableMapOf<KClass<*>, ServiceInfo>()
    private val byName = mutableMapOf<String, ServiceInfo>()
    private val instances = mutableMapOf<String, Any>()

    @Synchronized
    fun register(info: ServiceInfo) {
        byName[info.name] = info
        info.api?.let { serviceMap[it] = info }
    }

    @Synchronized
    fun findService(name: String): Any? {
        val info = byName[name] ?: return null
        return if (info.singleton) instances.getOrPut(name) { info.factory() } else info.factory()
    }
}
