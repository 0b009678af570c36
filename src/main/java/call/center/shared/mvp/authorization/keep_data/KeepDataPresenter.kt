/*
 * Drives the keep-data screen. On first view attach it shows the default SIP line, if there is
 * one, and remembers it. On save it checks the required fields and reads the current account once.
 * If the account keeps data, it copies the form into the remembered line or a new one and saves
 * it. After 400 ms it refreshes registrations and closes the view on the main thread.
 */
package call.center.shared.mvp.authorization.keep_data

import call.center.shared.di.Injector

import center.call.corev2.data.account.AccountManager
import center.call.corev2.data.sip_lines.SipLinesManager
import center.call.domain.model.NetworkProtocol
import center.call.domain.model.SipLine

import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

@InjectViewState
class KeepDataPresenter : MvpPresenter<KeepDataView>() {

    /**
     * Set only in onFirstViewAttach; clickSave edits this line when present, so saving updates the
     * existing default line instead of building a fresh one.
     */
    private var loadedSipLine: SipLine? = null
    private var tempData: KeepDataVO? = null

    @Inject
    lateinit var accountManager: AccountManager

    @Inject
    lateinit var sipLinesManager: SipLinesManager

    init {
        Injector.component.inject(this)
    }

    private fun isDataValid(
        username: String,
        password: String,
        server: String
    ): Boolean {
        // Only username, password and server are required; for example username "a", password ""
        // and server "s" gives false and shows the empty-fields message.
        return !(username.isEmpty() || password.isEmpty() || server.isEmpty())
    }

    fun clickSave(
        username: String,
        password: String,
        server: String,
        port: String,
        proxyServer: String,
        authorizationUsername: String,
        displayName: String,
        protocol: NetworkProtocol
    ) {
        if (!isDataValid(username, password, server)) {
            viewState.showFieldsMustNotBeEmptyMessage()
        } else {
            // firstOrError takes just the first emitted account, so later account changes do not
            // trigger further saves.
            accountManager
                .currentAccount
                .firstOrError()
                .subscribe({ optionalAccount ->
                    val account = optionalAccount.orElse(null)
                    // With no account, or keepData false, nothing is saved and the screen simply
                    // closes.
                    if (account == null || !account.keepData) {
                        viewState.close()
                    } else {
                        // With no loaded default line, a new line with id 1 and priority 0 is
                        // built.
                        val sipLine: SipLine = loadedSipLine ?: SipLine().apply {
                            id = 1
                            priority = 0
                    }

                    // name, username and displayName all get the username; the displayName
                    // argument goes to fromDisplayName instead.
                    sipLine.default = true
                    sipLine.name = username
                    sipLine.username = username
                    sipLine.displayName = username
                    sipLine.password = password
                    sipLine.host = server
                    // An empty port is stored as null, and mapSipLineToVO turns null back into "",
                    // so an empty port shows as empty again.
                    val sipPort = if (!port.isEmpty()) port else null
                    sipLine.port = sipPort
                    sipLine.sipProxyAddress = proxyServer
                    sipLine.fromUserName = authorizationUsername
                    sipLine.fromDisplayName = displayName
                    sipLine.protocol = protocol
                        // The save is issued before the delayed block below, so
                        // updateRegistrations runs only after the write call.
                        sipLinesManager.saveSipLine(sipLine)
                        // Re-register after a short delay, then close on the main thread
                        Observable.just(Unit)
                            .delay(400, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                sipLinesManager.updateRegistrations()
                            viewState.close()
                        }
                            ) { it.printStackTrace() }
                    }
                })
        }
    }

    /**
     * Without a default line nothing is displayed and loadedSipLine stays null, so a later save
     * builds the id 1 line.
     */
    override fun onFirstViewAttach() {
        sipLinesManager.defaultSipLine
            ?.let {
            loadedSipLine = it
                viewState.displaySipLine(tempData ?: mapSipLineToVO(it))
            }
    }

    private fun mapSipLineToVO(sipLine: SipLine): KeepDataVO {
        // A null port maps to "" because the port field in KeepDataVO is non-null.
        return KeepDataVO(
            sipLine.username,
            sipLine.password,

            sipLine.host,
            sipLine.port ?: "",
            sipLine.sipProxyAddress,
            sipLine.fromUserName,
            sipLine.fromDisplayName,
            sipLine.protocol
        )
    }

    /**
     * domain carries the line's host, filled from sipLine.host.
     */
    data class KeepDataVO(
        val username: String,
        val password: String,
        val domain: String,
        val port: String,
        val proxyServer: String,
        val authorizationUsername: String,
        val displayName: String,
        val protocol: NetworkProtocol
    )
}
