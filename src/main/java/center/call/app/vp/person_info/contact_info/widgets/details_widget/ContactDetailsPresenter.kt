/*
 * Loads one contact by id and watches the SIP line list, passing both to the details view through
 * Moxy's view state. The fragment constructs it with the contact id. Dependencies are injected in
 * the initializer, so they are ready before onFirstViewAttach opens the two Rx subscriptions. Both
 * subscriptions are observed on the Android main thread and share one CompositeDisposable, which
 * onDestroy clears.
 */
package center.call.app.vp.person_info.contact_info.widgets.details_widget

import center.call.app.injection.PhoneInjector
import center.call.corev2.data.contacts.ContactsManager
import center.call.corev2.data.sip_lines.SipLinesManager

import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter
import com.syranix.logger.rx.RxErrorHandler

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

@InjectViewState
class ContactDetailsPresenter(private val contactId: Int) : MvpPresenter<ContactDetailsView>() {
    @Inject
    lateinit var contactsManager: ContactsManager

    @Inject
    lateinit var sipLinesManager: SipLinesManager

    /**
     * Holds both subscriptions, so clearing it in onDestroy cancels them together.
     */
    private val compositeDisposable = CompositeDisposable()

    init {
        PhoneInjector.component.inject(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.clear()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // onFirstViewAttach runs once per presenter, so the contact is fetched once and replayed
        // from view state to views that attach later.
        compositeDisposable.add(contactsManager.getContactByIdAsync(contactId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ contact ->
                    viewState.showContact(contact)
                }) { throwable ->
                    RxErrorHandler.handleOnError(throwable)
                })

        compositeDisposable.add(sipLinesManager.sipLinesObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Each line-list emission only asks the view to redraw its line indicator. The
                    // emitted value is ignored, and the view reads the lines itself.
                    viewState.loadSipLineSetting()
                }) { throwable ->
                    RxErrorHandler.handleOnError(throwable)
                })
    }
}
