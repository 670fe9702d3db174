/*
 * Turns each service-method call into a fresh OkHttpCall and hands it to a call adapter.
 * CallAdapted returns the adapter's result as is. The two suspend variants take the Kotlin
 * continuation from the last argument: one resumes it with the whole Response, the other awaits
 * only the body. Failures raised while starting a suspend path go to suspendAndThrow with that
 * same continuation.
 */
package retrofit2

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.ResponseBody

/**
 * Every invoke builds a new OkHttpCall and lets the subclass adapt it. The result of adapt is
 * cast to ReturnT unchecked.
 */
internal abstract class HttpServiceMethod<ResponseT, ReturnT>(
    val requestFactory: RequestFactory,
    val callFactory: okhttp3.Call.Factory,
    val responseConverter: Converter<ResponseBody, ResponseT>
) : ServiceMethod<ReturnT>() {

    override fun invoke(instance: Any?, args: Array<Any?>): ReturnT? {
        val call = OkHttpCall(requestFactory, instance, args, callFactory, responseConverter)
        // SuspendForResponse and SuspendForBody declare ReturnT as Any?, so for them this cast
        // never fails.
        return adapt(call, args) as ReturnT
    }

    abstract fun adapt(call: OkHttpCall<ResponseT>, args: Array<Any?>): Any?

    class CallAdapted<ResponseT, ReturnT>(
        requestFactory: RequestFactory,
        callFactory: okhttp3.Call.Factory,
        responseConverter: Converter<ResponseBody, ResponseT>,
        val callAdapter: CallAdapter<ResponseT, ReturnT>
    ) : HttpServiceMethod<ResponseT, ReturnT>(requestFactory, callFactory, responseConverter) {

        override fun adapt(call: OkHttpCall<ResponseT>, args: Array<Any?>): ReturnT {
            return callAdapter.adapt(call)
        }
    }

    class SuspendForResponse<ResponseT>(
        requestFactory: RequestFactory,
        callFactory: okhttp3.Call.Factory,
        responseConverter: Converter<ResponseBody, ResponseT>,
        val callAdapter: CallAdapter<ResponseT, Call<ResponseT>>
    ) : HttpServiceMethod<ResponseT, Any?>(requestFactory, callFactory, responseConverter) {

        override fun adapt(call: OkHttpCall<ResponseT>, args: Array<Any?>): Any? {
            val adapted = callAdapter.adapt(call)
            // A Kotlin suspend function receives its continuation as its last argument, so the
            // final element of args is where the result must be delivered.
            val listener = args[args.size - 1] as Continuation<Response<ResponseT>>
            return try {
                // 挂起直到请求结束，恢复时返回完整的Response；协程取消时取消请求
                val awaitResponse: suspend Call<ResponseT>.() -> Response<ResponseT> = {
                    suspendCancellableCoroutine { continuation ->
                        continuation.invokeOnCancellation { cancel() }
                        enqueue(object : Callback<ResponseT> {
                            override fun onResponse(call: Call<ResponseT>, response: Response<ResponseT>) {
                                continuation.resume(response)
                            }

                            override fun onFailure(call: Call<ResponseT>, t: Throwable) {
                                continuation.resumeWithException(t)
                            }
                        })
                    }
                }
                // Runs the lambda on adapted with listener as its completion, returning
                // COROUTINE_SUSPENDED while the request is in flight. When a callback later
                // resumes the inner continuation, the Response or the failure reaches listener.
                awaitResponse.startCoroutineUninterceptedOrReturn(adapted, listener)
            } catch (e: Exception) {
                // Only Exception is caught here, so an Error thrown while starting propagates
                // directly.
                suspendAndThrow(e, listener)
            }
        }
    }

    class SuspendForBody<ResponseT>(
        requestFactory: RequestFactory,
        callFactory: okhttp3.Call.Factory,
        responseConverter: Converter<ResponseBody, ResponseT>,
        val callAdapter: CallAdapter<ResponseT, Call<ResponseT>>,
        /** 返回类型是否为Unit */
        val isUnit: Boolean
    ) : HttpServiceMethod<ResponseT, Any?>(requestFactory, callFactory, responseConverter) {

        val isNullable: Boolean = false

        override fun adapt(call: OkHttpCall<ResponseT>, args: Array<Any?>): Any? {
            val adapted = callAdapter.adapt(call)
            // Unlike SuspendForResponse, this continuation expects the converted body value
            // itself, not a Response.
            val listener = args[args.size - 1] as Continuation<Any?>
            return try {
                when {
                    // A Unit return type is awaited with awaitNullable, like nullable results,
                    // while other types go through await.
                    isUnit -> adapted.awaitNullable(listener)
                    isNullable -> adapted.awaitNullable(listener)
                    else -> adapted.await<ResponseT>(listener)
                }
            // 致命错误直接抛出
            } catch (e: VirtualMachineError) {
                throw e
            } catch (e: ThreadDeath) {
                throw e
            } catch (e: LinkageError) {
                throw e
            } catch (e: Throwable) {
                suspendAndThrow(e, listener)
            }
        }
    }

}
