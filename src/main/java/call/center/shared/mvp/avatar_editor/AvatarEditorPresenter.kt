/*
 * Presents the avatar editor for one image link. It shows that image on first attach, closes on
 * request, and saves a cropped bitmap through fileUtils, then reports the resulting file to the
 * view.
 */
package call.center.shared.mvp.avatar_editor

import android.graphics.Bitmap

import call.center.shared.di.Injector

import center.call.data.repository.file_utils.IFileUtils

import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter

import javax.inject.Inject

@InjectViewState
class AvatarEditorPresenter(private val imageLink: String) :
  MvpPresenter<AvatarEditorFragmentView>() {

  init {
    Injector.component.inject(this)
  }

  @Inject
  lateinit var fileUtils: IFileUtils

  fun closeClick() {
    viewState.close()
  }

  override fun onFirstViewAttach() {
    super.onFirstViewAttach()
    viewState.showImage(imageLink)
  }

  fun saveCroppedImage(bitmap: Bitmap) {
    // The file is reported only when saveBitmapToFile returns non-null; a null result sends
    // nothing to the view.
    fileUtils.saveBitmapToFile(bitmap, imageLink)?.let {
      viewState.imageSaved(it)
    }
  }
}
