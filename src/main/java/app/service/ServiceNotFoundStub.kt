/*
 * getService never returns: it always throws ServiceNotRegisterException naming the requested name
 * and type.
 */
package app.service

import com.tencent.tmm.knoi.exception.ServiceNotRegisterException

object ServiceNotFoundStub {
    inline fun <reified T : Any> getService(name: String = ""): T {
        throw ServiceNotRegisterException("not find service $name ${T::class.simpleName}")
    }
}
