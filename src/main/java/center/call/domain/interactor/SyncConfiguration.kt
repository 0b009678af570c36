/*
 * Fetches the remote configuration, saves it, and works out which SIP accounts to unregister and
 * register by comparing it with the stored local configuration. The outer zip combines the inner
 * zip's save-or-skip decision with the first local configuration, and its BiFunction saves
 * synchronously before emitting Result.Synced. With no remote configuration nothing is saved and
 * Result.Matched is emitted.
 */
package center.call.domain.interactor

import center.call.domain.entity.Configuration
import center.call.domain.entity.DeviceSipAccount
import center.call.domain.interactor.base.SingleUseCase
import center.call.domain.repository.ConfigurationRepository
import center.call.domain.repository.Preferences

import com.syranix.logger.LogLevel
import com.syranix.logger.LogWrapper
import com.fenbeza.retrooptional.Optional
import com.microsoft.appcenter.AppCenter

import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.functions.BiFunction

import javax.inject.Inject

class SyncConfiguration @Inject constructor(
  private val configurationRepository: ConfigurationRepository,
  private val preferences: Preferences,
  workerScheduler: Scheduler,
  resultScheduler: Scheduler
) : SingleUseCase<SyncConfiguration.Result, Unit>(workerScheduler, resultScheduler) {

  /**
   * Decision passed from the inner zip to the outer one: whether a received remote configuration
   * must be saved.
   */
  private sealed class Option {
    class SaveConfiguration(val configuration: Configuration) : Option()
    object DoNothing : Option()
  }

  public override fun asObservable(params: Unit?): Single<Result> {
    return Single.zip(
      Single.zip(
        configurationRepository.getRemoteConfiguration(),
        preferences.getTimestamp().take(1).single(0L),
        BiFunction<Optional<Configuration>, Long, Option> { configurationOptional, _ ->
          if (configurationOptional.isPresent()) {
            LogWrapper.other(LogLevel.INFO, "Configuration received")
            val configuration = configurationOptional.get()
            AppCenter.setUserId(configuration.deviceOwner.id.toString())
            Option.SaveConfiguration(configuration)
          } else {
            AppCenter.setUserId("")
            Option.DoNothing
          }
        }),
      configurationRepository.getLocalConfiguration().take(1).single(Optional.empty()),
      BiFunction<Option, Optional<Configuration>, Result> { option, localConfigurationOptional ->
        when (option) {
          is Option.SaveConfiguration -> {
            // Example: local accounts 1 and 2, remote accounts 2 and 3, account 2 unchanged, gives
            // unregister [1] and register [3]; if account 2 needs reconnection it appears in both
            // lists.
            val accountsToUnregister = ArrayList<DeviceSipAccount>()
            val accountsToRegister = ArrayList<DeviceSipAccount>()
            // Without a local configuration every remote account is registered.
            if (localConfigurationOptional.isPresent()) {
              val localConfiguration = localConfigurationOptional.get()
              val localAccounts = localConfiguration.deviceSipAccounts
              val remoteAccounts = option.configuration.deviceSipAccounts
              for (localAccount in localAccounts) {
                // Accounts are matched by id only; firstOrNull takes the first remote account with
                // that id.
                val remoteAccount = remoteAccounts.firstOrNull { it.id == localAccount.id }
                if (remoteAccount == null) {
                  accountsToUnregister.add(localAccount)
                } else if (isNeedReconnection(localAccount, remoteAccount)) {
                  accountsToUnregister.add(localAccount)
                  accountsToRegister.add(remoteAccount)
                }
              }
              // Remote ids with no local match are new accounts and go only to the register list.
              for (remoteAccount in remoteAccounts) {
                if (localAccounts.firstOrNull { it.id == remoteAccount.id } == null) {
                  accountsToRegister.add(remoteAccount)
                }
              }
            } else {
              accountsToRegister.addAll(option.configuration.deviceSipAccounts)
            }
            // blockingAwait runs the save inside the zip function on its current thread, so Synced
            // is emitted only after the save completes; a save error is thrown here and fails the
            // Single.
            configurationRepository.saveConfiguration(option.configuration).blockingAwait()
            Result.Synced(accountsToUnregister, accountsToRegister)
          }
          Option.DoNothing -> Result.Matched
        }
      }
    )
  }

  /**
   * A null side or a changed keepData always counts; otherwise username, host and port are
   * compared, and password too unless the remote keepData is true.
   */
  private fun isNeedReconnection(local: DeviceSipAccount?, remote: DeviceSipAccount?): Boolean {
    return if (local != null && remote != null) {
      when {
        local.keepData != remote.keepData -> true
        // When the account keeps its data, a password change alone needs no reconnection
        remote.keepData == true ->
          local.username != remote.username ||
            local.host != remote.host ||
            local.port != remote.port
        else ->
          local.username != remote.username ||
            local.password != remote.password ||
            local.host != remote.host ||
            local.port != remote.port
      }
    } else {
      true
    }
  }

  /**
   * Synced carries the lists from the comparison, both empty when no account changed; Matched
   * means no remote configuration was received.
   */
  sealed class Result {
    class Synced(
      val accountsToUnregister: List<DeviceSipAccount> = listOf(),
      val accountsToRegister:
      List<DeviceSipAccount> = listOf()
    ) : Result()
    object Matched : Result()
  }
}
