package app.api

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

    @JvmStatic
    @JvmOverloads
    fun create(
        baseUrl: String = checkNotNull(System.getProperty(BASE_URL)) { "set $BASE_URL" },
        client: OkHttpClient = OkHttpClient(),
    ): ApiService =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addCallAdapterFactory(ResultCallAdapterFactory(json))
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
            .build()
            .create(ApiService::class.java)
}
