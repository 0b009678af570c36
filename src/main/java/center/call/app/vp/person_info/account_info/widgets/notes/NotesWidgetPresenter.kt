/*
 * Loads the notes of one owner and turns them into a summary for the view. Dependencies are
 * injected in init. The subscription starts on the first view attach and ends in onDestroy.
 */
package center.call.app.vp.person_info.account_info.widgets.notes

import call.center.shared.mvp.notes.OwnerType

import center.call.app.injection.PhoneInjector
import center.call.corev2.data.notes.NotesManager
import center.call.domain.model.Note

import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter
import com.syranix.logger.rx.RxErrorHandler

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

@InjectViewState
class NotesWidgetPresenter(
    private val ownerId: Int,
    private val ownerType: OwnerType
) :
    MvpPresenter<NotesWidgetView>() {

    init {
        PhoneInjector.component.inject(this)
    }

    @Inject
    lateinit var notesManager: NotesManager

    private val disposable = CompositeDisposable()

    /**
     * Contact owners are looked up by ownerId. Any other type loads the account notes, and ownerId
     * is not used.
     */
    private fun getNotesObservable() =
        if (ownerType == OwnerType.Contact) {
            notesManager.getNotesForContact(ownerId)
        } else {
            notesManager.getNotesForAccount()
        }

    private fun pushNotesToView(notes: List<Note>) {
        // For example, three notes with one completed give showNotes(last note, 2, 3). An empty
        // list gives the empty state.
        if (notes.isNotEmpty()) {
            val activeNotes = notes.count {
                !it.isCompleted
            }
            viewState.showNotes(notes.last(), activeNotes, notes.size)
        } else {
            viewState.showEmptyState()
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Updates are delivered on the main thread because they touch views. Errors are passed to
        // RxErrorHandler and end the subscription.
        disposable.add(
            getNotesObservable().observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    pushNotesToView(it)
                }, {
                    RxErrorHandler.handleOnError(it)
                })
        )
    }

    override fun onDestroy() {
        // Disposing stops further notes from reaching a presenter that has been destroyed.
        disposable.dispose()
        super.onDestroy()
    }

}
