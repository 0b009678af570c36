/*
 * Records avatar editor view calls and forwards them to views. Each method wraps its arguments in
 * a command, hands it to mViewCommands, then calls the same method on every attached view. When a
 * view attaches, the stored commands replay through apply in recorded order. For example, a view
 * recreated after showImage and imageSaved receives both calls again.
 */
package call.center.shared.mvp.avatar_editor

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy

import java.io.File

open class `AvatarEditorFragmentView$$State` : MvpViewState<AvatarEditorFragmentView>(),
  AvatarEditorFragmentView {

  /**
   * Holds the path so that a replayed showImage loads the same image as the original call.
   */
  inner class ShowImageCommand(@JvmField val path: String) :
    ViewCommand<AvatarEditorFragmentView>("showImage", AddToEndStrategy::class.java) {
    override fun apply(view: AvatarEditorFragmentView) {
      view.showImage(path)
    }
  }

  override fun showImage(path: String) {
    val showImageCommand = ShowImageCommand(path)
    // The command is stored before the views are checked, so calling showImage with no view
    // attached still queues it for the next attach.
    mViewCommands.beforeApply(showImageCommand)

    if (mViews == null || mViews.isEmpty()) {
      return
    }

    for (view in mViews) {
      view.showImage(path)
    }

    mViewCommands.afterApply(showImageCommand)
  }

  inner class ImageSavedCommand(@JvmField val file: File) :
    ViewCommand<AvatarEditorFragmentView>("imageSaved", AddToEndStrategy::class.java) {
    override fun apply(view: AvatarEditorFragmentView) {
      view.imageSaved(file)
    }
  }

  override fun imageSaved(file: File) {
    val imageSavedCommand = ImageSavedCommand(file)
    // Uses the same order as showImage: the command is stored first and then sent, so the saved
    // file is still reported to a view that attaches later.
    mViewCommands.beforeApply(imageSavedCommand)

    if (mViews == null || mViews.isEmpty()) {
      return
    }

    for (view in mViews) {
      view.imageSaved(file)
    }

    mViewCommands.afterApply(imageSavedCommand)
  }

  inner class ShowErrorCommand(@JvmField val error: String) :
    ViewCommand<AvatarEditorFragmentView>("showError", AddToEndStrategy::class.java) {
    override fun apply(view: AvatarEditorFragmentView) {
      view.showError(error)
    }
  }

  override fun showError(error: String) {
    val showErrorCommand = ShowErrorCommand(error)
    // Errors are appended to the history as well, so an error that was shown once is shown again
    // each time a new view attaches.
    mViewCommands.beforeApply(showErrorCommand)

    if (mViews == null || mViews.isEmpty()) {
      return
    }

    for (view in mViews) {
      view.showError(error)
    }

    mViewCommands.afterApply(showErrorCommand)
  }

  inner class CloseCommand : ViewCommand<AvatarEditorFragmentView>(
    "close",
    AddToEndStrategy::class.java
  ) {
    override fun apply(view: AvatarEditorFragmentView) {
      view.close()
    }
  }

  override fun close() {
    val closeCommand = CloseCommand()
    // Close is recorded too. A view attaching after this call replays every earlier command and
    // then close.
    mViewCommands.beforeApply(closeCommand)

    if (mViews == null || mViews.isEmpty()) {
      return
    }

    for (view in mViews) {
      view.close()
    }

    mViewCommands.afterApply(closeCommand)
  }
}
