/*
 * Runs one retryer attempt or builds a fallback value, taking the delay from retryDelay when flag
 * is false and from the retryer's awaited delayer otherwise.
 */
package app.device2

class RetryCoroutine(private val retryer: Flags, private val retryDelay: Int) {

  suspend fun retryStatus(flag: Boolean): Pair<DataStoreState, Boolean> {
    val attempt = try {
      this.retryer.attempt(flag)
    }
    catch (throwable: Throwable) {
      // Without the flag the fixed delay is used, otherwise the retryer supplies it
      val delay = if (!flag) this.retryDelay else this.retryer.delayer().await()
      DataStoreFailure(delay, throwable)
    }
    return Pair(attempt, flag)
  }

  suspend fun retryValue(flag: Boolean): DataStoreValue {
    val fallback = this.retryer.fallback()
    val delay = if (!flag) this.retryDelay else this.retryer.delayer().await()
    // A null fallback gets hash 0, so the hash alone cannot tell a null fallback from a value
    // whose hashCode is 0.
    return DataStoreValue(fallback, fallback?.hashCode() ?: 0, delay)
  }
}
