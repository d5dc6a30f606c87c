package reflect.cache

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

// Resolved JVM class names, so each KClass is only looked up once
private val classNames = ConcurrentHashMap<KClass<*>, String>()

/**
 * Check-then-put is not atomic, so two threads may both resolve the name; both store the same
 * value, so the race is harmless.
 */
fun KClass<*>.getJavaClassName(): String {
    return classNames[this] ?: java.name.also {
        classNames[this] = it
    }
}
