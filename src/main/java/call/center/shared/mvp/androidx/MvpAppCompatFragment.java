package call.center.shared.mvp.androidx;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.arellomobile.mvp.MvpDelegate;

/**
 * An androidx fragment whose Moxy presenters follow its lifecycle: bound in onCreate, attached
 * while started, replayed to each new view, kept across re-creation, destroyed with the fragment
 * for good.
 */
public class MvpAppCompatFragment extends Fragment {
    private boolean mIsStateSaved;
    private MvpDelegate<? extends MvpAppCompatFragment> mMvpDelegate;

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

    public MvpDelegate<? extends MvpAppCompatFragment> getMvpDelegate() {
        if (mMvpDelegate == null) {
            mMvpDelegate = new MvpDelegate<>(this);
        }
        return mMvpDelegate;
    }
}
