/*
 * Tells the MVP library which presenter fields MainActivity has and how to fill them.
 * getPresenterFields returns one descriptor for mainPresenter. Its providePresenter asks the
 * activity to build the instance, and its bind stores that instance in the activity's field.
 */
package center.call.app.ui.activity;

import call.center.shared.mvp.main.MainPresenter;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class MainActivity$$PresentersBinder extends PresenterBinder<MainActivity> {

    @Override
    public List<PresenterField<MainActivity>> getPresenterFields() {
        List<PresenterField<MainActivity>> presenters = new ArrayList<>();

        PresenterField<MainActivity> mainPresenterBinder = new mainPresenterBinder();

        presenters.add(mainPresenterBinder);

        return presenters;
    }

    public class mainPresenterBinder extends PresenterField<MainActivity> {

        public mainPresenterBinder() {
            super("mainPresenter",
                    PresenterType.LOCAL,
                    null,
                    MainPresenter.class);
        }


        @Override
        public void bind(MainActivity target,
                         MvpPresenter presenter) {
            // The cast holds because providePresenter, through provideMainPresenter, always builds
            // a MainPresenter.
            target.mainPresenter = (MainPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(MainActivity target) {
            return target.provideMainPresenter();
        }
    }

}
