/*
 * Retrofit asks the factory about each ApiService method. The factory accepts only return types of
 * the form Call<Result<Body>>, tells Retrofit to decode Body, and wraps the real call in
 * ResultCall. ResultCall turns every outcome into a successful Response that holds a Result. An
 * error body that carries a backend code becomes an ApiException; any other error becomes an
 * HttpException or the raw throwable. All other Call members pass through to the wrapped call.
 */
package app.api

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import network.Result
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Lets ApiService's suspend functions return network.Result: a 2xx answer is a success holding the
 * decoded body; anything else (non-2xx, failed connection, undecodable body) is a failure, so callers
 * never need a try/catch. logout() returns Unit and is left to Retrofit.
 */
class ResultCallAdapterFactory(private val json: Json) : CallAdapter.Factory() {
    /**
     * Returning null lets Retrofit try its other adapters.
     */
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // A suspend function's answer reaches the factory as Call<its return type>.
        if (getRawType(returnType) != Call::class.java) return null
        // For Call<Result<Item>>, resultType is Result<Item> and bodyType is Item.
        val resultType = getParameterUpperBound(0, returnType as ParameterizedType)
        if (getRawType(resultType) != Result::class.java) return null
        val bodyType = getParameterUpperBound(0, resultType as ParameterizedType)
        return object : CallAdapter<Any?, Call<Result<Any?>>> {
            // Retrofit's converter decodes the body as bodyType, not as Result.
            override fun responseType(): Type = bodyType
            // Wraps every call of the method in a new ResultCall.
            override fun adapt(call: Call<Any?>): Call<Result<Any?>> = ResultCall(call, json)
        }
    }
}

/**
 * The caller's callback only ever receives onResponse, so a failure never reaches its onFailure.
 */
private class ResultCall<T>(private val delegate: Call<T>, private val json: Json) : Call<Result<T>> {
    override fun enqueue(callback: Callback<Result<T>>) = delegate.enqueue(object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) =
            callback.onResponse(this@ResultCall, Response.success(toResult(response)))

        // A connection or decoding error becomes a failed Result instead of an exception.
        override fun onFailure(call: Call<T>, t: Throwable) =
            callback.onResponse(this@ResultCall, Response.success(Result.failure(t)))
    })

    /**
     * Anything that execute() throws is also turned into a failed Result.
     */
    override fun execute(): Response<Result<T>> =
        Response.success(runCatching { delegate.execute() }.fold({ toResult(it) }, { Result.failure(it) }))

    @Suppress("UNCHECKED_CAST")
    private fun toResult(response: Response<T>): Result<T> {
        // A 2xx answer with no body casts null to T.
        if (response.isSuccessful) return Result.success(response.body() as T)
        // If there is no error body, or no code can be read from it, the failure is a plain
        // HttpException.
        val code = response.errorBody()?.string()?.let { errorCode(it) }
            ?: return Result.failure(HttpException(response))
        // For {"errors":[{"code":"UNAUTHORIZED"}]}, the code is "UNAUTHORIZED" and the
        // HttpException becomes the cause.
        return Result.failure(ApiException(code, null, HttpException(response)))
    }

    // An error answer names its code as {"errors":[{"code":"..."}]}.
    private fun errorCode(body: String): String? = runCatching {
        // A missing key, an empty array or malformed JSON throws inside runCatching, which turns
        // it into null.
        json.parseToJsonElement(body).jsonObject["errors"]!!.jsonArray[0].jsonObject["code"]!!.jsonPrimitive.content
    }.getOrNull()

    /**
     * Wraps a clone of the underlying call, so the copy can be run again through the same
     * conversion.
     */
    override fun clone(): Call<Result<T>> = ResultCall(delegate.clone(), json)
    /**
     * This and the following members pass straight through to the wrapped call.
     */
    override fun isExecuted() = delegate.isExecuted
    override fun cancel() = delegate.cancel()
    override fun isCanceled() = delegate.isCanceled
    override fun request(): Request = delegate.request()
    override fun timeout(): Timeout = delegate.timeout()
}
