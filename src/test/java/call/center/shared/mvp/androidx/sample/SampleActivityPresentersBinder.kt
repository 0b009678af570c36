/*
 * Binds SampleActivity's two @InjectPresenter fields for Moxy. getPresenterFields returns one
 * PresenterField for each field, and each one gives the field name, the LOCAL or GLOBAL type and
 * the presenter class. providePresenter builds a new presenter when one is needed, and bind
 * assigns it to the activity's field.
 */
package call.center.shared.mvp.androidx.sample

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import java.util.ArrayList

class `SampleActivity$$PresentersBinder` : PresenterBinder<SampleActivity>() {
    inner class presenterBinder :
        PresenterField<SampleActivity>("presenter", PresenterType.LOCAL, null, SamplePresenter::class.java) {

        public override fun bind(target: SampleActivity, presenter: MvpPresenter<*>) {
            // The cast expects the presenter that this field's providePresenter made; a presenter
            // of any other class throws ClassCastException here.
            target.presenter = presenter as SamplePresenter
        }

        public override fun providePresenter(delegated: SampleActivity): MvpPresenter<*> {
            return SamplePresenter()
        }
    }

    inner class sharedPresenterBinder :
        PresenterField<SampleActivity>("sharedPresenter", PresenterType.GLOBAL, null, SharedPresenter::class.java) {

        public override fun bind(target: SampleActivity, presenter: MvpPresenter<*>) {
            target.sharedPresenter = presenter as SharedPresenter
        }

        public override fun providePresenter(delegated: SampleActivity): MvpPresenter<*> {
            return SharedPresenter()
        }
    }

    /**
     * Each call builds new field objects; the list order follows the order in which the activity
     * declares the fields.
     */
    override fun getPresenterFields(): MutableList<PresenterField<SampleActivity>> {
        val list = ArrayList<PresenterField<SampleActivity>>()
        list.add(presenterBinder())
        list.add(sharedPresenterBinder())
        return list
    }
}
