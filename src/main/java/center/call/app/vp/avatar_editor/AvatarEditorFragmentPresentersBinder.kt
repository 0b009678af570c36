/*
 * Tells the MVP library how to fill the fragment's presenter field: one field named presenter,
 * local in scope, with no tag, of type AvatarEditorPresenter. The library creates the instance
 * through providePresenter, which defers to the fragment's own factory so the image link from its
 * arguments is used, and bind assigns it to the field.
 */
package center.call.app.vp.avatar_editor

import call.center.shared.mvp.avatar_editor.AvatarEditorPresenter

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import java.util.ArrayList

class `AvatarEditorFragment$$PresentersBinder` : PresenterBinder<AvatarEditorFragment>() {
    override fun getPresenterFields(): List<PresenterField<AvatarEditorFragment>>{
        val presenters = ArrayList<PresenterField<AvatarEditorFragment>>()
        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder : PresenterField<AvatarEditorFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        AvatarEditorPresenter::class.java
    ) {
        override fun bind(target: AvatarEditorFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as AvatarEditorPresenter
        }

        override fun providePresenter(delegateTag: AvatarEditorFragment): MvpPresenter<*> {
            return delegateTag.providePresenter()
        }
    }
}
