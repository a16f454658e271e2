package app.api

/**
 * A service that ServiceRegistry hands out.
 */
interface IService
