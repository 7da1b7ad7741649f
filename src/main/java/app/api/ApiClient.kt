package app.api

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/** Builds the app's one ApiService (the DI's apiServiceProvider calls [create]). */
object ApiClient {
    /** The setting (system property) holding the backend's base URL, so runs and tests choose the host. */
    const val BASE_URL = "app.api.baseUrl"

    // The backend adds fields over time; old clients must still decode its answers.
    private val json = Json { ignoreUnknownKeys = true }

    private val unboxResult = Result::class.java.getMethod("unbox-impl")

    @JvmStatic
    @JvmOverloads
    fun create(
        baseUrl: String = checkNotNull(System.getProperty(BASE_URL)) { "set $BASE_URL" },
        client: OkHttpClient = OkHttpClient(),
    ): ApiService {
        val service = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addCallAdapterFactory(ResultCallAdapterFactory(json))
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
            .build()
            .create(ApiService::class.java)
        // A call that is answered before its caller suspends comes back as a direct return, where
        // Kotlin expects a Result unboxed (it only unboxes a Result that resumes the caller): unbox it
        // here, or the caller would see Result(Result(...)).
        return Proxy.newProxyInstance(ApiService::class.java.classLoader, arrayOf(ApiService::class.java)) { _, method, args ->
            val answer = try {
                method.invoke(service, *args.orEmpty())
            } catch (e: InvocationTargetException) {
                throw e.targetException
            }
            if (answer !== COROUTINE_SUSPENDED && answer is Result<*>) unboxResult.invoke(answer) else answer
        } as ApiService
    }
}
