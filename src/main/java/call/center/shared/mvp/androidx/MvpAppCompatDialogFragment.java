package call.center.shared.mvp.androidx;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatDialogFragment;

import com.arellomobile.mvp.MvpDelegate;

/**
 * An AppCompat dialog fragment whose Moxy presenters follow its lifecycle like those of
 * {@link MvpAppCompatFragment}.
 */
public class MvpAppCompatDialogFragment extends AppCompatDialogFragment {
    private boolean mIsStateSaved;
    private MvpDelegate<? extends MvpAppCompatDialogFragment> mMvpDelegate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getMvpDelegate().onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();

        mIsStateSaved = false;
        getMvpDelegate().onAttach();
    }

    @Override
    public void onResume() {
        super.onResume();

        mIsStateSaved = false;
        getMvpDelegate().onAttach();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // No command may reach the fragment once its state is saved.
        mIsStateSaved = true;
        getMvpDelegate().onSaveInstanceState(outState);
        getMvpDelegate().onDetach();
    }

    @Override
    public void onStop() {
        super.onStop();

        getMvpDelegate().onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        getMvpDelegate().onDetach();
        getMvpDelegate().onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (isDestroyedForGood()) {
            getMvpDelegate().onDestroy();
        }
    }

    /**
     * Gone for good when its activity finishes or when it is removed; kept when it is destroyed to
     * be re-created from saved state.
     */
    private boolean isDestroyedForGood() {
        if (getActivity() != null && getActivity().isFinishing()) {
            return true;
        }
        if (getActivity() != null && getActivity().isChangingConfigurations()) {
            return false;
        }
        // Saved state means the fragment may be restored; otherwise it was removed (by itself or with
        // a parent) and won't come back.
        return !mIsStateSaved;
    }

    public MvpDelegate<? extends MvpAppCompatDialogFragment> getMvpDelegate() {
        if (mMvpDelegate == null) {
            mMvpDelegate = new MvpDelegate<>(this);
        }
        return mMvpDelegate;
    }
}
