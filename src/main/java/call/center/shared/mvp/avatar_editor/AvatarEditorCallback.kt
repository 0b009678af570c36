/*
 * Receives the file produced once an edited avatar image has been processed.
 */
package call.center.shared.mvp.avatar_editor

import java.io.File

interface AvatarEditorCallback {
  fun onAvatarProcessed(file: File)
}
