/*
 * View contract for the avatar editor. The interface-level AddToEndStrategy applies to all four
 * methods, so every call is kept and replayed when a view attaches.
 */
package call.center.shared.mvp.avatar_editor

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

import java.io.File

@StateStrategyType(AddToEndStrategy::class)
interface AvatarEditorFragmentView : MvpView {
  fun showImage(path: String)
  fun imageSaved(file: File)
  fun showError(error: String)

  fun close()
}
