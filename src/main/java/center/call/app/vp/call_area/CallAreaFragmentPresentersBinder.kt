/*
 * Tells the presenter framework that CallAreaFragment has one presenter field, callAreaPresenter.
 * It is LOCAL, has no tag and is of type CallAreaPresenter. The framework uses this entry to
 * create a presenter and then write it back into the fragment.
 */
package center.call.app.vp.call_area

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import java.util.ArrayList

// Moxy presenters binder for CallAreaFragment
class `CallAreaFragment$$PresentersBinder` : PresenterBinder<CallAreaFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<CallAreaFragment>> {
        val result = ArrayList<PresenterField<CallAreaFragment>>()
        result.add(callAreaPresenterBinder())
        return result
    }

    /**
     * bind assigns the presenter the framework hands over to the fragment's field.
     * providePresenter builds a new instance with no arguments.
     */
    inner class callAreaPresenterBinder :
        PresenterField<CallAreaFragment>("callAreaPresenter", PresenterType.LOCAL, null, CallAreaPresenter::class.java) {
        override fun bind(target: CallAreaFragment, presenter: MvpPresenter<*>?) {
            target.callAreaPresenter = presenter as CallAreaPresenter
        }

        override fun providePresenter(delegateProvider: CallAreaFragment): MvpPresenter<*> {
            return CallAreaPresenter()
        }
    }

}
