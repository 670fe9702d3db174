/*
 * Lets Java callers use Retrofit's suspend await by starting each await directly on the caller's
 * thread with the continuation they pass in.
 */
package retrofit2

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers

// The calls HttpServiceMethod makes in their Java form: Retrofit's suspend extensions run with the
// caller's Continuation, returning COROUTINE_SUSPENDED while the request runs.

@Suppress("UNCHECKED_CAST")
internal fun <T> Call<T>.awaitNullable(listener: Continuation<Any?>): Any? =
    suspend { (this as Call<Any?>).await() }.startCoroutineUninterceptedOrReturn(listener)

/**
 * The cast to Call<Any> selects Retrofit's non-null await, which fails the call when the body is
 * null; awaitNullable's cast to Call<Any?> selects the overload that returns null instead.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> Call<T>.await(listener: Continuation<Any?>): Any? =
    suspend { (this as Call<Any>).await() }.startCoroutineUninterceptedOrReturn(listener)

// Throws only after a real suspension (on another thread), so the proxy does not wrap a checked exception.
internal fun suspendAndThrow(e: Throwable, listener: Continuation<*>): Any? {
    // intercepted() sends the resume through the caller's own dispatcher, and returning
    // COROUTINE_SUSPENDED tells the caller the outcome comes later.
    Dispatchers.Default.dispatch(listener.context, Runnable { listener.intercepted().resumeWithException(e) })
    return COROUTINE_SUSPENDED
}
