/*
 * Shows an Account's avatar, person name and device name, lets the user replace or delete the
 * avatar through a bottom-sheet picker, and swaps detail panes into the frameAccountDetails
 * container. The presenter pushes data in through showAccount, and it can navigate only through
 * accountRouter, which is attached in onStart and detached in onStop. A tap on the avatar opens
 * showPickDialog, each option lands in onClick, and onClick requests runtime permissions before
 * forwarding to the host activity's PickPhotoCallBack. onCreate casts the activity to that
 * callback, so any host must implement it. Each set…Fragment method reads the current child of the
 * container and returns early when it already shows the same kind of pane for the same owner.
 */
package center.call.app.vp.person_info.account_info

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import call.center.shared.ext.gone
import call.center.shared.databinding.PickerDialogLayoutBinding
import call.center.shared.mvp.account.AbstractAccountRouter
import call.center.shared.mvp.account.AccountPresenter
import call.center.shared.mvp.account.AccountView
import call.center.shared.mvp.account.PickPhotoCallBack
import call.center.shared.mvp.authorization.keep_data.KeepDataActivity
import call.center.shared.mvp.authorization.new_keep_data.NewKeepDataActivity
import call.center.shared.mvp.notes.OwnerType
import call.center.shared.ui.ScreenState
import call.center.shared.ui.setUserAvatar
import call.center.shared.utils.ActivityUtils
import call.center.shared.utils.NavigationUtils
import center.call.app.injection.PhoneInjector
import center.call.app.phone.R
import center.call.app.vp.main.MainActivity
import center.call.app.vp.notes.NoteListFragment
import center.call.app.vp.person_info.BasePersonInfoContainerFragment
import center.call.app.vp.recents.RecentsListFragment
import center.call.app.vp.setting.AccountSettingsFragment
import center.call.corev2.data.CallCenterPreferences
import center.call.domain.model.Account
import center.call.domain.model.FilterData
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.PresenterType
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class AccountInfoContainerFragment : BasePersonInfoContainerFragment(), AccountView, View.OnClickListener {

    /**
     * Assigned by the companion PresentersBinder class, which creates an AccountPresenter if none
     * exists yet for the GLOBAL type.
     */
    @InjectPresenter(type = PresenterType.GLOBAL)
    lateinit var accountPresenter: AccountPresenter

    /**
     * Set once in onCreate; onClick uses safe calls on it, so a null callback drops the chosen
     * action without an error.
     */
    private var pickPhotoCallBack: PickPhotoCallBack? = null

    /**
     * Filled by PhoneInjector in onCreate, so it must not be read before then.
     */
    @Inject
    lateinit var preferences: CallCenterPreferences

    /**
     * Built on the first picker show and then reused, so each showPickDialog replaces the content
     * view of the same dialog rather than creating a new one.
     */
    private val dialog: BottomSheetDialog by lazy {
        BottomSheetDialog(context!!)
    }

    /**
     * The presenter calls these methods only while this object is set as its router, between
     * onStart and onStop.
     */
    private val accountRouter = object : AbstractAccountRouter() {

        override fun navigateToNewSipAccountSettings() {
            startActivity(
                Intent(context, NewKeepDataActivity::class.java)
            )
        }

        override fun navigateToOldSipAccountSettings() {
            startActivity(
                Intent(context, KeepDataActivity::class.java)
            )
        }

        override fun navigateToEditAccount() {
            NavigationUtils.browse("https://phoneapp.example/welcome")
        }

        override fun navigateToSettingsMenu() {
            (activity as MainActivity).pushState(ScreenState.SettingsMenu)
        }
    }

    /**
     * Created on the first permission request, after the fragment is attached, because it needs
     * the activity.
     */
    private val rxPermissions by lazy {
        RxPermissions(activity!!)
    }

    /**
     * Holds the permission subscriptions. Clearing it in onStop disposes them, so a permission
     * result that arrives after the fragment stops is ignored.
     */
    private val disposables = CompositeDisposable()

    private fun setName(account: Account) {
        v.tvPersonName.text = account.personName
        v.tvCompanyName.text = account.deviceName
        // Visibility is only ever switched on here, so an empty or null device name leaves the
        // view in whatever state it already had.
        if (!account.deviceName.isNullOrEmpty()) {
            v.tvCompanyName.visibility = View.VISIBLE
        }
    }

    private fun setUserAvatar(account: Account) {
        v.ivAvatar.setUserAvatar(account.image)
        // The delete option is offered only when the account currently has an image.
        v.ivAvatar.setOnClickListener { showPickDialog(account.image != null) }
    }

    private fun setupPickPhotoCallback(callBack: PickPhotoCallBack) {
        this.pickPhotoCallBack = callBack
    }

    private fun showPickDialog(isDeletePresent: Boolean) {
        // Guarded because the lazy dialog is built from context!!. Each call inflates a fresh
        // binding and routes all four options to onClick.
        if (context != null) {
            val binding = PickerDialogLayoutBinding.inflate(layoutInflater, null, false)

            // Without a photo there is nothing to delete
            if (!isDeletePresent) {
                binding.optionDelete.gone()
                binding.deleteSeparator.gone()
            }

            binding.apply {
                optionDelete.setOnClickListener(this@AccountInfoContainerFragment)
                optionCancel.setOnClickListener(this@AccountInfoContainerFragment)
                optionTakePhoto.setOnClickListener(this@AccountInfoContainerFragment)
                optionPhotoLibrary.setOnClickListener(this@AccountInfoContainerFragment)
            }
            dialog.setContentView(binding.root)

            dialog.show()
        }
    }

    override fun onClick(v: View?) {
        // The taking-photo path asks for the camera permission plus both storage permissions,
        // while the library path asks only for storage. RxPermissions emits true only when every
        // requested permission is granted, so one denial cancels the action.
        when (v?.id) {
            R.id.option_take_photo -> {
                disposables.add(rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe {
                        if (it) {
                            pickPhotoCallBack?.takePhotoFromCamera()
                        }
                    }
                )
            }
            R.id.option_photo_library -> {
                disposables.add(rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe {
                        if (it) {
                            pickPhotoCallBack?.pickPhotoFromGalery()
                        }
                    }
                )
            }
            R.id.option_delete -> {
                // Deleting needs no permission, so the callback runs at once.
                pickPhotoCallBack?.deletePhoto()
            }
        }
        // Runs for every id, including cancel, and it runs right away without waiting for the
        // permission answer.
        dialog.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PhoneInjector.component.inject(this)
        // Must run after super.onCreate so the activity is available. If the host activity does
        // not implement PickPhotoCallBack, the cast throws.
        setupPickPhotoCallback(activity as PickPhotoCallBack)
    }

    override fun showEmptyAccount() {
    }

    override fun showAccount(account: Account) {
        setUserAvatar(account)
        setName(account)
    }

    override fun setupFilterData(filterData: FilterData) {
    }

    override fun onStart() {
        super.onStart()
        // Pairing this with the reset in onStop keeps the presenter from navigating through a
        // fragment that is no longer started.
        accountPresenter.router = accountRouter
    }

    override fun onStop() {
        super.onStop()
        accountPresenter.router = null
        disposables.clear()
    }

    fun setAccountInfoFragment(accountId: Int) {
        val fragment = childFragmentManager.findFragmentById(R.id.frameAccountDetails)
        // For example, a second call with accountId 5 while widgets for 5 are shown returns here
        // and adds no new replace transaction.
        if (fragment is AccountInfoWidgetsFragment && fragment.getContactId() == accountId) {
            return
        }

        ActivityUtils.replaceFragment(
            childFragmentManager,
            AccountInfoWidgetsFragment.getInstance(accountId),
            R.id.frameAccountDetails,
            true
        )
    }

    /**
     * The pane is reused only when its type, owner type and owner id all match. A difference in
     * any one of them replaces it.
     */
    fun setAccountSettingsFragment(ownerId: Int, ownerType: OwnerType) {
        val fragment = childFragmentManager.findFragmentById(R.id.frameAccountDetails)
        if ((fragment is AccountSettingsFragment) &&
            (fragment.extractOwnerType() == ownerType) &&
            (fragment.extractOwnerId() == ownerId)
        ) {
            return
        }

        ActivityUtils.replaceFragment(
            childFragmentManager,
            AccountSettingsFragment.newInstance(ownerId, ownerType),
            R.id.frameAccountDetails,
            true
        )
    }

    fun setNoteListFragment(ownerId: Int, ownerType: OwnerType) {
        val fragment = childFragmentManager.findFragmentById(R.id.frameAccountDetails)
        if ((fragment is NoteListFragment) &&
            (fragment.extractOwnerType() == ownerType) &&
            (fragment.extractOwnerId() == ownerId)
        ) {
            return
        }

        ActivityUtils.replaceFragment(
            childFragmentManager,
            NoteListFragment.newInstance(ownerId, ownerType),
            R.id.frameAccountDetails,
            true
        )
    }

    /**
     * missedFilter is not part of the match, so changing only the filter for the same owner keeps
     * the existing list.
     */
    fun setRecentsListFragment(ownerId: Int, ownerType: OwnerType, missedFilter: Boolean) {
        val fragment = childFragmentManager.findFragmentById(R.id.frameAccountDetails)
        if ((fragment is RecentsListFragment) &&
            (fragment.extractOwnerType() == ownerType) &&
            (fragment.extractOwnerId() == ownerId)
        ) {
            return
        }

        ActivityUtils.replaceFragment(
            childFragmentManager,
            RecentsListFragment.newInstance(ownerId, ownerType, missedFilter),
            R.id.frameAccountDetails,
            true
        )
    }

    companion object {

        private const val ARG_ACCOUNT_ID = "ARG_ACCOUNT_ID"

        @JvmStatic
        fun newInstance(accountId: Int): AccountInfoContainerFragment {
            val fragment = AccountInfoContainerFragment()
            val bundle = Bundle()
            bundle.putInt(ARG_ACCOUNT_ID, accountId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
