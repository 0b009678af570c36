/*
 * Holds small UI helpers: dimming and enabling views, reading screen width and orientation,
 * classifying the screen shape, and loading a round user avatar with Glide. The extension at the
 * end forwards to the top-level `setUserAvatar`, so callers get the same behaviour either way.
 */
package call.center.shared.ui

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.ImageView

import call.center.shared.R

import com.bumptech.glide.DrawableRequestBuilder
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.StringSignature

import jp.wasabeef.glide.transformations.CropCircleTransformation

class ViewUtils {
    companion object {
        @JvmStatic
        fun disableView(v: View) {
            v.isEnabled = false
            // The view is both disabled and drawn at quarter opacity, and `enableView` undoes
            // both.
            v.alpha = 0.25f
        }

        @JvmStatic
        fun enableView(v: View) {
            v.isEnabled = true
            v.alpha = 1.0f
        }

        @JvmStatic
        fun getScreenWidth(activity: Activity): Int {
            val metrics = DisplayMetrics()
            // `getMetrics` fills `metrics` for the default display, so the width follows the
            // current rotation.
            activity.windowManager.defaultDisplay.getMetrics(metrics)
            return metrics.widthPixels
        }

        @JvmStatic
        val isDeviceInLandscape: Boolean
            get() = Resources.getSystem().configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

        @JvmStatic
        fun isDeviceScreen3x4(context: Context): Boolean {
            val metrics = DisplayMetrics()
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            wm.defaultDisplay.getMetrics(metrics)
            // Taking the max and min makes the ratio independent of rotation and at most 1. For
            // example, 1536x2048 gives 0.75 (true), and 1080x1920 gives 0.5625, which is nearer
            // 0.6 (false).
            val screenHeight = Math.max(metrics.widthPixels, metrics.heightPixels)
            val screenWidth = Math.min(metrics.widthPixels, metrics.heightPixels)
            val ratio = screenWidth.toFloat() / screenHeight.toFloat()
            // True when the aspect ratio is closer to 3:4 than to 3:5
            return Math.abs(0.75f - ratio) < Math.abs(0.6f - ratio)
        }
    }
}

fun setUserAvatar(imageView: ImageView, imageUrl: String?) {
    // Null or empty URLs skip Glide and show the placeholder drawable directly.
    if (imageUrl.isNullOrEmpty()) {
        imageView.setImageResource(R.drawable.account_no_avatar_image)
    } else {
        val context = imageView.context
        // The URL is used as the cache signature, the same drawable serves as placeholder and
        // error image, and the result is cropped to a circle.
        Glide.with(context).load(imageUrl).error(R.drawable.account_no_avatar_image).placeholder(R.drawable.account_no_avatar_image).signature(StringSignature(imageUrl)).bitmapTransform(CropCircleTransformation(context)).into(imageView)
    }
}

/**
 * The same avatar, called on the image view.
 */
@JvmName("setUserAvatarOnView")
fun ImageView.setUserAvatar(imageUrl: String?) = setUserAvatar(this, imageUrl)
