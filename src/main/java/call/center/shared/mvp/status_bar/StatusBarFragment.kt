/*
 * Renders a status bar that a Moxy presenter drives through the StatusBarContract.View callbacks.
 * It toggles indicator views, shows the date, and draws a pie with one piece per SIP line,
 * coloured per account and marked by connection state. It also opens authorization, account
 * settings and line status screens. Dependencies are injected and the offline colour is resolved
 * in onCreate, before any view callback uses them. Every view access goes through a binding that
 * exists only between onCreateView and onDestroyView.
 */
package call.center.shared.mvp.status_bar

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation

import androidx.core.content.ContextCompat

import call.center.shared.R
import call.center.shared.databinding.FragmentStatusBarBinding
import call.center.shared.di.Injector
import call.center.shared.ext.gone
import call.center.shared.ext.visible
import call.center.shared.mvp.authorization.AuthorizationActivity
import call.center.shared.mvp.authorization.keep_data.KeepDataActivity
import call.center.shared.mvp.authorization.new_keep_data.NewKeepDataActivity
import call.center.shared.mvp.base.BaseFragment
import call.center.shared.ui.SipLineColorUIFacade
import call.center.shared.ui.account_status.AccountStatusPieView.SipPiePiece
import call.center.shared.ui.dialog.SipLineStatusDialog
import call.center.shared.utils.NavigationUtils
import call.center.shared.utils.TimeUtil

import center.call.corev2.data.sip_lines.SipLinesManager
import center.call.corev2.utils.NetworkUtil
import center.call.domain.entity.SipAccountStatus
import center.call.domain.model.SipLine

import com.arellomobile.mvp.presenter.InjectPresenter

import javax.inject.Inject

class StatusBarFragment : BaseFragment(), StatusBarContract.View {

    companion object {
        fun newInstance(): StatusBarFragment {
            return StatusBarFragment()
        }
    }

    @InjectPresenter
    lateinit var presenter: StatusBarPresenter

    @Inject
    lateinit var sipLineColorFacade: SipLineColorUIFacade

    @Inject
    lateinit var sipLinesManager: SipLinesManager

    @Inject
    lateinit var networkUtils: NetworkUtil

    /**
     * Holds the binding only while the view exists. Reading sv outside that window throws because
     * of the non-null assertion.
     */
    private var svBinding: FragmentStatusBarBinding? = null
    private val sv get() = svBinding!!

    /**
     * Resolved once in onCreate from R.color.offline. It is the pie colour used when there is no
     * account.
     */
    @JvmField
    var colorOffline = 0

    private fun clickAccountStatus(v: View?) {
        presenter.clickAccountStatus()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Injector.component.inject(this)
        colorOffline = ContextCompat.getColor(requireContext(), R.color.offline)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        svBinding = FragmentStatusBarBinding.inflate(layoutInflater, container, false)
        return sv.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here releases the destroyed view hierarchy. A later view callback
        // would then throw instead of touching stale views.
        svBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        sv.btnAccountStatus.setOnClickListener { clickAccountStatus(it) }
    }

    override fun navigateToCallCenterWebSite() {
        NavigationUtils.browse("https://company-site.example/welcome")
    }

    override fun recordingStateChanged(isOnAir: Boolean) {
        // Fades from 1 to 0 over 1000 ms, then reverses, forever, so one full blink takes 2
        // seconds. The null check stops a repeated true call from restarting the blink mid-cycle.
        if (isOnAir) {
            val alphaAnimation = AlphaAnimation(1.0f, 0.0f)
            alphaAnimation.duration = 1000
            alphaAnimation.repeatCount = Animation.INFINITE
            alphaAnimation.repeatMode = Animation.REVERSE
            if (sv.ivRecord.animation == null) {
                sv.ivRecord.startAnimation(alphaAnimation)
            }
        } else {
            sv.ivRecord.clearAnimation()
        }
    }

    override fun showAuthorizationScreen() {
        startActivity(Intent(context, AuthorizationActivity::class.java))
    }

    override fun showCallForwardingIsActive(autoForwardingEnabled: Boolean) {
        if (autoForwardingEnabled) {
            sv.viewCallForwarding.visible()
        } else {
            sv.viewCallForwarding.gone()
        }
    }

    override fun showDate(timeMillis: Long) {
        sv.tvDate.text = TimeUtil.convertMillisecondsToDate(requireContext(), timeMillis)
    }

    override fun showDndIsActive(dndEnabled: Boolean) {
        if (dndEnabled) {
            sv.viewDnd.visible()
        } else {
            sv.viewDnd.gone()
        }
    }

    override fun showNewSipAccountSettingsScreen() {
        startActivity(Intent(context, NewKeepDataActivity::class.java))
    }

    override fun showNoAccount() {
        sv.sipLinesStatusPie.setupPie(1, null, colorOffline)
        sv.tvSelectedSipLineName.setText(R.string.no_accounts)
    }

    override fun showOldSipAccountSettingsScreen() {
        startActivity(Intent(context, KeepDataActivity::class.java))
    }

    override fun showRecordingEnabled(recordEnabled: Boolean) {
        // Hiding the recording view also stops any blink left running by recordingStateChanged.
        sv.viewCallRecording.visibility = if (recordEnabled) {
            View.VISIBLE
        } else {
            sv.ivRecord.clearAnimation()
            View.GONE
        }
    }

    /**
     * Without a network, every piece becomes Disabled and the label reads not_connected. Otherwise
     * the checks run in order: InProgress or a line listed in reconnectLines gives Connecting; an
     * error, Unregistered or a disabled line gives Disabled. Any other line keeps the piece's
     * initial status.
     */
    override fun showSipLinesStatus(sipLineList: List<SipLine>) {
        val pieces = mutableListOf<SipPiePiece>()
        var defaultPiece: SipPiePiece? = null
        val networkEnabled = networkUtils.isNetworkConnected
        sipLineList.forEach { line ->
            val piece = SipPiePiece()
            val status = line.status
            if (!networkEnabled) {
                piece.status = SipPiePiece.Status.Disabled
            } else if (status === SipAccountStatus.InProgress
                || sipLinesManager.reconnectLines.contains(line.id)
            ) {
                piece.status = SipPiePiece.Status.Connecting
            } else if (status.isError()
                || status === SipAccountStatus.Unregistered
                || !line.enabled
            ) {
                piece.status = SipPiePiece.Status.Disabled
            }
            // The label takes the default line's name. If no line is default, the label keeps its
            // previous text unless one of the overrides below applies.
            if (line.default) {
                defaultPiece = piece
                piece.isDefault = true
                sv.tvSelectedSipLineName.text = line.name
            }
            piece.color = ContextCompat.getColor(
                requireContext(),
                sipLineColorFacade.getColorForSipAccount(line.sipAccountId)
            )
            pieces.add(piece)
        }
        // These overrides run after the loop, so they replace the default line's name. With
        // exactly one line, the label shows that line's status string instead.
        if (!networkEnabled) {
            sv.tvSelectedSipLineName.text = this.getString(R.string.not_connected)
        } else if (sipLineList.size == 1) {
            val line = sipLineList.first()
            val statusRes = sipLineColorFacade.getSipLineStatusStringResId(
                line,
                sipLinesManager.reconnectLines.contains(line.id),
                networkEnabled
            )
            sv.tvSelectedSipLineName.text = this.getString(statusRes)
        }
        // Example: the default line is Connected and a second line is InProgress. The pie is
        // centred on the default line's colour, and piece 1 is animated. If the default piece is
        // not Connected, or there is no default line, no centre colour is passed.
        if (defaultPiece?.status === SipPiePiece.Status.Connected) {
            sv.sipLinesStatusPie.setupPie(pieces, defaultPiece?.color)
        } else {
            sv.sipLinesStatusPie.setupPie(pieces, null)
        }
        pieces.forEachIndexed { index, piece ->
            if (piece.status === SipPiePiece.Status.Connecting) {
                sv.sipLinesStatusPie.animatePiece(index)
            }
        }
    }

    override fun showSipLinesStatusScreen() {
        // The non-null assertion throws if the fragment is not attached to a fragment manager.
        SipLineStatusDialog().show(fragmentManager!!, "SipLineStatusDialog")
    }

    override fun showSmartDndIsActive(enabled: Boolean) {
        if (enabled) {
            sv.viewSmartDnd.visible()
        } else {
            sv.viewSmartDnd.gone()
        }
    }
}
