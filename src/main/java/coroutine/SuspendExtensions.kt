package coroutine

import kb.d0_2
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException

// Suspends and resumes the caller with the exception from a dispatched task, so it is thrown asynchronously.
suspend fun suspendAndThrow(exception: Exception): Nothing = suspendCoroutineUninterceptedOrReturn { continuation ->
    d0_2.b.Z(continuation.context, Runnable { continuation.intercepted().resumeWithException(exception) })
    // Returning COROUTINE_SUSPENDED keeps the caller suspended until the posted task resumes it.
    COROUTINE_SUSPENDED
}
