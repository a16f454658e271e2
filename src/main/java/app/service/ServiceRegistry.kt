/*
 * Wraps one process-wide ServiceManager. The register functions add ServiceInfo entries built from
 * a name, flag and factory. getService looks a service up by name or, when the name is empty, by
 * the requested type's KClass, and throws ServiceNotRegisterException rather than returning null.
 */
package app.service

import app.api.IService
import app.log.Logger
import app.registry.ServiceInfo
import app.registry.ServiceManager
import com.tencent.tmm.knoi.exception.ServiceNotRegisterException
import kotlin.reflect.KClass

object ServiceRegistry {
    private val registry = ServiceManager()

    inline fun <reified T : Any> getService(name: String = ""): T {
        val service = if (name.isEmpty()) {
            val registry = getRegistry()
            // A type lookup holds the registry's monitor while it reads serviceMap and resolves
            // the name; a lookup by name does not take it.
            synchronized(registry) {
                registry.serviceMap[T::class].let {
                    if (it == null) null else registry.findService(it.name)
                }
            }
        } else getRegistry().findService(name)
        if (service != null) {
            Logger.debug("getService ${T::class.simpleName} $name in ServiceProvider KMM.")
            return service as T
        }
        Logger.debug("getService ${T::class.simpleName} $name in serviceProxy ArkTS.")
        throw ServiceNotRegisterException("not find service $name ${T::class.simpleName}")
    }

    /**
     * This is public because the public inline getService is expanded into callers and cannot
     * reach the private field.
     */
    fun getRegistry(): ServiceManager = registry

    fun registerService(
        name: String,
        api: KClass<out Any>,
        flag: Boolean,
        factory: () -> IService,
    ) {
        registry.register(
            ServiceInfo(name, api, flag, factory)
        )
    }

    fun registerServiceWithoutApi(
        name: String,
        flag: Boolean,
        factory: () -> IService
    ) {
        registry.register(
            ServiceInfo(name, flag, factory)
        )
    }
}
