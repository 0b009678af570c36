/*
 * Presenter that reads SIP lines from SipLinesManager and applies new passwords. On first attach
 * it sends the view the lines that have keepData set and are not contact methods. On save it takes
 * a priority-indexed array, and for each non-contact-method line with a non-null slot it stores
 * and re-registers that line. It then closes the view.
 */
package call.center.shared.mvp.authorization.new_keep_data

import call.center.shared.di.Injector

import center.call.corev2.data.sip_lines.SipLinesManager
import center.call.domain.model.SipLine

import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter

import javax.inject.Inject

@InjectViewState
class NewKeepDataPresenter : MvpPresenter<NewKeepDataView>() {

    @Inject
    lateinit var sipLinesManager: SipLinesManager

    init {
        Injector.component.inject(this)

    }

    private fun processSipLinePassword(sipLine: SipLine, sipLinePassword: String?) {
        // A null slot means the field was hidden, so that line is left unchanged.
        if (sipLinePassword != null) {
            with(sipLine) {
                password = sipLinePassword
                // The line is saved first, then unregistered and registered again, so registration
                // runs with the updated password.
                sipLinesManager.saveSipLine(this)
                sipLinesManager.unregisterSipLine(this)
                sipLinesManager.registerSipLine(this)
            }
        }
    }

    fun clickClose() {
        viewState.close()
    }

    fun clickMoreSettings() {
        viewState.showMoreSettings()
    }

    fun clickSave(sipLinePasswords: Array<String?>) {
        sipLinesManager.sipLines
            .filter { !it.isContactMethod }
            .forEach { processSipLinePassword(it, sipLinePasswords[it.priority]) }

        viewState.close()
    }

    override fun onFirstViewAttach() {
        viewState.showSipLines(
            sipLinesManager.sipLines.filter {
                it.keepData && !it.isContactMethod
            }
        )
    }
}
