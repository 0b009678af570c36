/*
 * Process-wide map from key to last hash: put purges expired entries, then rejects a repeated
 * hash. A new or changed hash overwrites the entry and restarts its clock. For example, a hash
 * stored at 0s is rejected at 30s and accepted again at 60s.
 */
package center.call.api3.authorization.cahing

import java.util.Date
import java.util.TreeMap
import java.util.concurrent.TimeUnit

object HashManager {
	private val requests = TreeMap<String, RequestHash>()
	private var lifetime: Long = 60 // Seconds

	private fun checkLifetime() {
		val currTime = Date().time
		val iterator = requests.entries.iterator()
		while (iterator.hasNext()) {
			if (TimeUnit.MILLISECONDS.toSeconds(currTime - iterator.next().value.time) >= lifetime) {
				iterator.remove()
			}
		}
	}

	private fun exist(key: String, hash: Int): Boolean {
		val requestHash = requests[key] ?: return false
		return hash == requestHash.hash
	}

	/**
	 * Afterwards every entry is purged on each put, so nothing is rejected.
	 */
	fun lifetimeToZero() { lifetime = 0L }

	@Synchronized
	fun put(key: String, hash: Int): Boolean {
		checkLifetime()
		val notExistFlag = !exist(key, hash)
		if (notExistFlag) {
			requests[key] = RequestHash(hash, Date().time)
		}
		return notExistFlag
	}
}
