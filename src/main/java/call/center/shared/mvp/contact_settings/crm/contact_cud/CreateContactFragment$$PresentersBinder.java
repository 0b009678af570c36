/*
 * Tells Moxy how to create and fill the presenter of CreateContactFragment: one PresenterField
 * describes the field named presenter, providePresenter makes an instance, and bind() writes the
 * instance Moxy supplies into the fragment.
 */
package call.center.shared.mvp.contact_settings.crm.contact_cud;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers the single LOCAL CEContactPresenter field of CreateContactFragment.
 */
public class CreateContactFragment$$PresentersBinder extends PresenterBinder<CreateContactFragment> {
    public class presenterBinder extends PresenterField<CreateContactFragment> {
        public presenterBinder() {
            // LOCAL with a null tag: the presenter is kept for this fragment's own delegate rather
            // than looked up under a shared tag.
            super("presenter", PresenterType.LOCAL, null, CEContactPresenter.class);
        }

        @Override
        public void bind(CreateContactFragment target, MvpPresenter presenter) {
            // The cast holds because this field is declared with CEContactPresenter.class.
            target.presenter = (CEContactPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(CreateContactFragment target) {
            // Each call builds a new presenter; its init block performs the injection.
            return new CEContactPresenter();
        }
    }

    @Override
    public List<PresenterField<CreateContactFragment>> getPresenterFields() {
        // A new list on each call, with exactly one entry.
        ArrayList<PresenterField<CreateContactFragment>> presenters = new ArrayList<>();
        presenters.add(new presenterBinder());
        return presenters;
    }
}
