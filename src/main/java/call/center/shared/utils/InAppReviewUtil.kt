/*
 * Asks for a Play in-app review when the app has reached its tenth counted clean start. A start
 * counts only when an account is present, at least one SIP line exists, and the activity has no
 * saved state. The count is kept in Preferences and goes up by one on each counted start.
 */
package call.center.shared.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.util.Log

import center.call.corev2.data.account.AccountManager
import center.call.corev2.data.sip_lines.SipLinesManager
import center.call.domain.repository.Preferences

import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.tasks.Task

class InAppReviewUtil {
    companion object {
        @SuppressLint("CheckResult")
        fun tryShowDialog(activity: Activity,
                          prefs: Preferences,
                          accountManager: AccountManager,
                          sipLinesManager: SipLinesManager,
                          isSavedStateNull: Boolean) {
            // The three filters and isEmpty reduce the account stream to one boolean. It is false
            // when some value passed every filter, so the lambda parameter is false exactly when
            // the start should be counted. The SIP line check is a blocking call on whichever
            // thread emits.
            accountManager.currentAccount
                .filter { it.isPresent }
                .filter { sipLinesManager.getSipLinesAsBlocking().isNotEmpty() }
                .filter { isSavedStateNull }
                .isEmpty
                .subscribe { sipLinesIsEmpty ->
                    if(!sipLinesIsEmpty) {
                        val cleanStartsAmount = prefs.getCleanStarts() + 1
                        prefs.setCleanStarts(cleanStartsAmount)

                        // Compared with ==, so the review flow is requested only once, on the
                        // start where the count goes from 9 to 10. Later starts keep raising the
                        // count but never match again.
                        if (cleanStartsAmount == 10) {
                            val manager: ReviewManager = ReviewManagerFactory.create(activity.applicationContext)
                            val request: Task<ReviewInfo> = manager.requestReviewFlow()
                            // Both a failed request and a failed launch are only logged, and
                            // nothing is retried.
                            request.addOnFailureListener { e ->
                                Log.d("In-app review req error", e.stackTraceToString())
                            }.addOnSuccessListener { reviewInfo ->
                                val flow: Task<Void> = manager.launchReviewFlow(activity, reviewInfo)
                                flow.addOnSuccessListener {
                                    Log.d("In-app review shown", "TRUE")
                                }.addOnFailureListener {
                                    Log.d("In-app review shown", "FALSE: ${it.stackTraceToString()}")
                                }
                            }

                        }
                    }
                }
        }
    }

}
