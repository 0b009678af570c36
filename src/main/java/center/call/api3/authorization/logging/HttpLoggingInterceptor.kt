package center.call.api3.authorization.logging

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Logs each request and response at [level] through [logger], every line marked with the app
 * version and flavor branch. The logging itself is OkHttp's.
 */
class HttpLoggingInterceptor(
    private val logger: (String) -> Unit,
    appVersion: String,
    flavorBranch: String?
) : Interceptor {

    enum class Level { NONE, BODY }

    private val mark = if (flavorBranch == null) "[$appVersion]" else "[$appVersion $flavorBranch]"

    private val delegate = okhttp3.logging.HttpLoggingInterceptor { logger("$mark $it") }

    var level: Level = Level.NONE
        set(value) {
            field = value
            delegate.level = okhttp3.logging.HttpLoggingInterceptor.Level.valueOf(value.name)
        }

    override fun intercept(chain: Interceptor.Chain): Response = delegate.intercept(chain)
}
