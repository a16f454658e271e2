package app.registry

import app.api.IService
import kotlin.reflect.KClass

/**
 * One registered service: its name, the type it is looked up by (none when registered without
 * one), whether one instance is kept, and how to make it.
 */
class ServiceInfo(
    val name: String,
    val api: KClass<out Any>?,
    val singleton: Boolean,
    val factory: () -> IService,
) {
    constructor(name: String, singleton: Boolean, factory: () -> IService) : this(name, null, singleton, factory)
}
