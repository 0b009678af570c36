/*
 * Declares the singleton-scoped Dagger component for the tablet app, built from SharedAppModule
 * and Corev2Module and extending SharedComponent. Each inject method does members injection. The
 * caller passes an object it has already created, and Dagger sets that object's @Inject fields and
 * calls its @Inject methods, using bindings from the two modules. Singleton-scoped bindings are
 * created once per component instance, so every object injected through the same instance shares
 * them.
 */
package center.call.app.injection;

import androidx.annotation.NonNull;

import call.center.shared.di.SharedAppModule;
import call.center.shared.di.SharedComponent;
import call.center.shared.utils.NetworkChangeReceiver;

import center.call.app.receiver.GrandStreamHookEventReceiver;
import center.call.app.ui.activity.MainActivity;
import center.call.app.ui.adapter.PickOutputAudioSourceMenuAdapter;
import center.call.app.ui.fragment.ActionButtonsFragment;
import center.call.app.ui.fragment.DialpadFragment;
import center.call.app.ui.fragment.accountinfo.AccountDetailsFragment;
import center.call.app.ui.fragment.accountinfo.AccountInfoFragment;
import center.call.app.ui.fragment.accountinfo.AccountRecentsFragment;
import center.call.app.ui.fragment.actionarea.AccountFragment;
import center.call.app.ui.fragment.actionarea.CallAreaFragment;
import center.call.app.ui.fragment.actionarea.InCallFragment;
import center.call.app.ui.fragment.contactinfo.ContactDetailsFragment;
import center.call.app.ui.fragment.contactinfo.ContactInfoFragment;
import center.call.app.ui.fragment.contactinfo.ContactRecentsFragment;
import center.call.app.ui.fragment.contacts.ContactsFragment;
import center.call.app.ui.fragment.note.CreateNoteDialog;
import center.call.app.ui.fragment.note.EditNoteDialog;
import center.call.app.ui.fragment.note.NotesListFragment;
import center.call.app.ui.fragment.recent_context_dialog.RecentContextPopupDialog;
import center.call.app.ui.fragment.settings.CrmSectionTabletFragment;
import center.call.corev2.injection.Corev2Module;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(
        modules = {
                SharedAppModule.class,
                Corev2Module.class,
        }
)
public interface TabletComponent extends SharedComponent {
    // Redeclares the injection method inherited from SharedComponent with a @NonNull parameter;
    // one implementation serves both declarations.
    @Override
    void inject(@NonNull NetworkChangeReceiver receiver);
    // Dagger picks the members to set from the declared parameter type. A subclass passed here
    // gets only the injected members visible on that type and its supertypes.
    void inject(GrandStreamHookEventReceiver receiver);
    void inject(MainActivity mainActivity);
    void inject(PickOutputAudioSourceMenuAdapter pickOutputAudioSourceMenuAdapter);
    void inject(ActionButtonsFragment fragment);
    void inject(DialpadFragment dialpadFragment);
    void inject(AccountDetailsFragment accountDetailsFragment);
    void inject(AccountInfoFragment accountInfoFragment);
    void inject(AccountRecentsFragment accountRecentsFragment);
    void inject(AccountFragment accountFragment);
    void inject(CallAreaFragment callAreaFragment);
    void inject(InCallFragment inCallFragment);
    void inject(ContactDetailsFragment contactDetailsFragment);
    void inject(ContactInfoFragment contactInfoFragment);
    void inject(ContactRecentsFragment contactRecentsFragment);
    void inject(ContactsFragment contactsFragment);
    void inject(CreateNoteDialog createNoteDialog);
    void inject(EditNoteDialog editNoteDialog);
    void inject(NotesListFragment notesListFragment);
    void inject(RecentContextPopupDialog recentContextPopupDialog);
    void inject(CrmSectionTabletFragment crmSectionTabletFragment);
}
