/*
 * Lets the MVP library fill AvatarEditorFragment's presenter field. It declares one local field
 * named "presenter" of type AvatarEditorPresenter. The presenter is created by the fragment's
 * providePresenter and then assigned back through bind.
 */
package center.call.app.ui.fragment.avatar_editor

import call.center.shared.mvp.avatar_editor.AvatarEditorPresenter
import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `AvatarEditorFragment$$PresentersBinder` : PresenterBinder<AvatarEditorFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<AvatarEditorFragment>> {
        return with(ArrayList<PresenterField<AvatarEditorFragment>>(1)) {
            add(presenterBinder())
            this
        }
    }

    inner class presenterBinder : PresenterField<AvatarEditorFragment>(
        "presenter", PresenterType.LOCAL, null, AvatarEditorPresenter::class.java
    ) {

        override fun bind(fragment: AvatarEditorFragment, presenter: MvpPresenter<*>?) {
            // The cast assumes the library passes the presenter made by this field's
            // providePresenter.
            fragment.presenter = presenter as AvatarEditorPresenter
        }

        override fun providePresenter(delegateTarget: AvatarEditorFragment): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }
    }
}
