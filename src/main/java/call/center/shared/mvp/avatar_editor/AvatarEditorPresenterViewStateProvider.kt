/*
 * Gives the avatar editor presenter a new AvatarEditorFragmentView$$State as its view state.
 */
package call.center.shared.mvp.avatar_editor

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `AvatarEditorPresenter$$ViewStateProvider` : ViewStateProvider() {
  override fun getViewState(): MvpViewState<out MvpView> {
    return `AvatarEditorFragmentView$$State`()
  }
}
