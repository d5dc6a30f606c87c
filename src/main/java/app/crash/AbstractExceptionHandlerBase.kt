/*
 * Combines the coroutine main-dispatcher and Delay contracts into one abstract base class.
 */
package app.crash

import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher

@OptIn(InternalCoroutinesApi::class)
abstract class AbstractExceptionHandlerBase : MainCoroutineDispatcher(), Delay
