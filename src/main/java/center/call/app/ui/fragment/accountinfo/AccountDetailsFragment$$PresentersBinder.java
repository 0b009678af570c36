/*
 * Supplies the presenter binding for AccountDetailsFragment: getPresenterFields returns one field
 * description that declares a GLOBAL AccountPresenter under the tag "presenter", builds it through
 * providePresenter and writes it into the fragment's presenter field through bind.
 */
package center.call.app.ui.fragment.accountinfo;

import call.center.shared.mvp.account.AccountPresenter;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class AccountDetailsFragment$$PresentersBinder extends PresenterBinder<AccountDetailsFragment> {
    public class presenterBinder extends PresenterField<AccountDetailsFragment> {
        public presenterBinder() {
            super("presenter", PresenterType.GLOBAL, null, AccountPresenter.class);
        }

        @Override
        public void bind(AccountDetailsFragment target, MvpPresenter presenter) {
            // The cast holds because providePresenter only ever builds an AccountPresenter, the
            // class declared in the constructor.
            target.presenter = (AccountPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(AccountDetailsFragment target) {
            return new AccountPresenter();
        }
    }

    @Override
    public List<PresenterField<AccountDetailsFragment>> getPresenterFields() {
        ArrayList<PresenterField<AccountDetailsFragment>> presenters = new ArrayList<>();
        // A new field object is built on each call, and the list has exactly one entry because the
        // fragment has one injected presenter.
        presenters.add(new presenterBinder());
        return presenters;
    }
}
