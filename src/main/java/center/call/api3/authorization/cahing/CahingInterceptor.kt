/*
 * OkHttp interceptor that suppresses repeats of the same request within the HashManager time
 * window. It hashes URL plus body. For paths ending in "device", or whose second-to-last segment
 * is "device_sip_accounts", it records that hash under a key taken from the path. A repeat with an
 * unchanged hash gets a locally built 304 response instead of reaching the network. Every other
 * request passes through.
 */
package center.call.api3.authorization.cahing

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

import okio.Buffer

class CahingInterceptor : Interceptor {
	/**
	 * The chain is never proceeded here, so nothing is sent and the caller gets code 304 with an
	 * empty body.
	 */
	private fun generateError(chain: Interceptor.Chain) = Response
			.Builder()
			.code(304)
			.protocol(Protocol.HTTP_2)
			.message("To much requests")
			.body("".toResponseBody("text/json; charset=utf-8".toMediaTypeOrNull()))
			.request(chain.request())
			.build()

	private fun isPatchDevice(chain: Interceptor.Chain): Boolean {
		val list = chain.request().url.encodedPathSegments
		return list.lastOrNull() == "device"
	}

	private fun isPatchSipAccount(chain: Interceptor.Chain): Boolean {
		val list = chain.request().url.encodedPathSegments
		// For /device_sip_accounts/42, index size-2 is "device_sip_accounts"; a one-segment path
		// asks for index -1, which getOrNull turns into null.
		return list.getOrNull(list.size - 2) == "device_sip_accounts"
	}

	private fun requestToHash(request: Request): Int {
		try {
			val buffer = Buffer()
			// With no body nothing is written, so the hash covers only the URL.
			request.body?.writeTo(buffer)
			val s = request.url.toString() + buffer.readUtf8()
			var hash = 0
			// Polynomial hash (31 * hash + code) over every character of url + body
			s.forEach {
				// Int overflow wraps silently. For "ab": 31*97 + 98 = 3105, while "ba" gives
				// 31*98 + 97 = 3135.
				hash = hash.shl(5) - hash + it.code
			}
			return hash
		} catch (e: IOException) {
			e.printStackTrace()
			// 0 doubles as the signal that intercept uses to skip tracking.
			return 0
		}
	}

	override fun intercept(chain: Interceptor.Chain): Response {
		val newRequest = chain.request().newBuilder()
		val hash = requestToHash(chain.request())
		// A failed hash, and equally a genuine hash of 0, bypasses deduplication entirely.
		if (hash == 0) {
			return chain.proceed(newRequest.build())
		}
		if (isPatchSipAccount(chain)) {
			val userId = chain.request().url.encodedPathSegments.lastOrNull()
			// The key is the trailing id, e.g. "42"; put returns false only while that key already
			// holds this same hash.
			if (userId != null && !HashManager.put(userId, hash)) {
				return generateError(chain)
			}
		}
		if (isPatchDevice(chain)) {
			// The last segment is always "device" here, so all matching requests share one key and
			// only the latest body hash is kept.
			val deviceId = chain.request().url.encodedPathSegments.lastOrNull()
			if (deviceId != null && !HashManager.put(deviceId, hash)) {
				return generateError(chain)
			}
		}
		return chain.proceed(newRequest.build())
	}
}
