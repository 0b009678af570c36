/*
 * Callbacks to take a photo with the camera, pick one, or delete it.
 */
package call.center.shared.mvp.account

interface PickPhotoCallBack {
    fun takePhotoFromCamera()
    fun pickPhotoFromGalery()
    fun deletePhoto()
}
