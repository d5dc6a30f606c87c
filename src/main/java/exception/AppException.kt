/*
 * Throwable that carries only a message string and no cause.
 */
package exception

class AppException(message: String) : Throwable(message)
