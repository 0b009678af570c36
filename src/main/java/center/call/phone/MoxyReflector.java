/*
 * Holds three static lookup tables for the Moxy MVP library, keyed by class and filled once when
 * this class is initialised. The first maps presenter classes to their generated view-state
 * providers. The second maps view classes, meaning fragments, an activity and a bottom dialog, to
 * the list of generated presenter binders that apply to each. The third maps each strategy class
 * to one shared instance of it. Nothing is built on demand, and the getters hand out the same maps
 * the static block filled, so every caller works with one set of objects. A presenter or view that
 * needs these objects must be registered here, or a lookup for its class finds no entry.
 */
package center.call.phone;

import center.call.app.vp.avatar_editor.AvatarEditorFragment;
import center.call.app.vp.avatar_editor.AvatarEditorFragment$$PresentersBinder;
import center.call.app.vp.call_area.CallAreaFragment;
import center.call.app.vp.call_area.CallAreaFragment$$PresentersBinder;
import center.call.app.vp.call_area.CallAreaPresenter;
import center.call.app.vp.call_area.CallAreaPresenter$$ViewStateProvider;
import center.call.app.vp.call_area.account.AccountFragment;
import center.call.app.vp.call_area.account.AccountFragment$$PresentersBinder;
import center.call.app.vp.call_area.in_call.InCallFragment;
import center.call.app.vp.call_area.in_call.InCallFragment$$PresentersBinder;
import center.call.app.vp.contact_settings.account_settings.ContactsAccountSettingsFragment;
import center.call.app.vp.contact_settings.account_settings.ContactsAccountSettingsFragment$$PresentersBinder;
import center.call.app.vp.contact_settings.account_settings.ContactsAccountSettingsPresenter;
import center.call.app.vp.contact_settings.account_settings.ContactsAccountSettingsPresenter$$ViewStateProvider;
import center.call.app.vp.contact_settings.create_account.CreateContactsAccountFragment;
import center.call.app.vp.contact_settings.create_account.CreateContactsAccountFragment$$PresentersBinder;
import center.call.app.vp.contact_settings.create_account.CreateContactsAccountPresenter;
import center.call.app.vp.contact_settings.create_account.CreateContactsAccountPresenter$$ViewStateProvider;
import center.call.app.vp.contacts.ContactsFragment;
import center.call.app.vp.contacts.ContactsFragment$$PresentersBinder;
import center.call.app.vp.main.MainActivity;
import center.call.app.vp.main.MainActivity$$PresentersBinder;
import center.call.app.vp.main.action_buttons.ActionButtonsFragment;
import center.call.app.vp.main.action_buttons.ActionButtonsFragment$$PresentersBinder;
import center.call.app.vp.main.dialpad.DialpadFragment;
import center.call.app.vp.main.dialpad.DialpadFragment$$PresentersBinder;
import center.call.app.vp.main.dialpad.DialpadPresenter;
import center.call.app.vp.main.dialpad.DialpadPresenter$$ViewStateProvider;
import center.call.app.vp.notes.AddNoteFragment;
import center.call.app.vp.notes.AddNoteFragment$$PresentersBinder;
import center.call.app.vp.notes.NoteListFragment;
import center.call.app.vp.notes.NoteListFragment$$PresentersBinder;
import center.call.app.vp.person_info.BasePersonInfoContainerFragment;
import center.call.app.vp.person_info.BasePersonInfoContainerFragment$$PresentersBinder;
import center.call.app.vp.person_info.account_info.AccountInfoContainerFragment;
import center.call.app.vp.person_info.account_info.AccountInfoContainerFragment$$PresentersBinder;
import center.call.app.vp.person_info.account_info.widgets.notes.NotesWidgetFragment;
import center.call.app.vp.person_info.account_info.widgets.notes.NotesWidgetFragment$$PresentersBinder;
import center.call.app.vp.person_info.account_info.widgets.notes.NotesWidgetPresenter;
import center.call.app.vp.person_info.account_info.widgets.notes.NotesWidgetPresenter$$ViewStateProvider;
import center.call.app.vp.person_info.account_info.widgets.recents.RecentsDetailWidgetFragment;
import center.call.app.vp.person_info.account_info.widgets.recents.RecentsDetailWidgetFragment$$PresentersBinder;
import center.call.app.vp.person_info.account_info.widgets.recents.RecentsWidgetPresenter;
import center.call.app.vp.person_info.account_info.widgets.recents.RecentsWidgetPresenter$$ViewStateProvider;
import center.call.app.vp.person_info.account_info.widgets.settings_details.SettingsAndDetailsWidgetFragment;
import center.call.app.vp.person_info.account_info.widgets.settings_details.SettingsAndDetailsWidgetFragment$$PresentersBinder;
import center.call.app.vp.person_info.account_info.widgets.settings_details.SettingsDetailsWidgetPresenter;
import center.call.app.vp.person_info.account_info.widgets.settings_details.SettingsDetailsWidgetPresenter$$ViewStateProvider;
import center.call.app.vp.person_info.contact_info.ContactInfoContainerFragment;
import center.call.app.vp.person_info.contact_info.ContactInfoContainerFragment$$PresentersBinder;
import center.call.app.vp.person_info.contact_info.widgets.details_widget.ContactDetailsPresenter;
import center.call.app.vp.person_info.contact_info.widgets.details_widget.ContactDetailsPresenter$$ViewStateProvider;
import center.call.app.vp.person_info.contact_info.widgets.details_widget.ContactsDetailWidgetFragment;
import center.call.app.vp.person_info.contact_info.widgets.details_widget.ContactsDetailWidgetFragment$$PresentersBinder;
import center.call.app.vp.recent_context_dialog.RecentContextBottomDialog;
import center.call.app.vp.recent_context_dialog.RecentContextBottomDialog$$PresentersBinder;
import center.call.app.vp.recents.RecentsListFragment;
import center.call.app.vp.recents.RecentsListFragment$$PresentersBinder;
import center.call.app.vp.setting.AccountSettingsFragment;
import center.call.app.vp.setting.AccountSettingsFragment$$PresentersBinder;
import center.call.app.vp.setting.ContactDetailsFragment;
import center.call.app.vp.setting.ContactDetailsFragment$$PresentersBinder;

import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoxyReflector {

	/**
	 * Keyed by presenter class, and each value is the generated provider of that presenter's view
	 * state. Eight presenters are registered. Unlike the other two maps, this one is created at
	 * its declaration.
	 */
	private static Map<Class<?>, Object> sViewStateProviders = new HashMap<>();
	/**
	 * Keyed by view class. Each value lists every binder whose presenters should be bound to that
	 * view, in the order they are applied.
	 */
	private static Map<Class<?>, List<Object>> sPresenterBinders;
	/**
	 * Keyed by strategy class, each mapped to an instance of that same class, so all users of a
	 * strategy type share one object.
	 */
	private static Map<Class<?>, Object> sStrategies;

	static {
		// Filling the map here works because Java runs static field initialisers and static blocks
		// in textual order, so the HashMap from the declaration above already exists.
		sViewStateProviders.put(CallAreaPresenter.class, new CallAreaPresenter$$ViewStateProvider());
		sViewStateProviders.put(ContactsAccountSettingsPresenter.class, new ContactsAccountSettingsPresenter$$ViewStateProvider());
		sViewStateProviders.put(CreateContactsAccountPresenter.class, new CreateContactsAccountPresenter$$ViewStateProvider());
		sViewStateProviders.put(DialpadPresenter.class, new DialpadPresenter$$ViewStateProvider());
		sViewStateProviders.put(NotesWidgetPresenter.class, new NotesWidgetPresenter$$ViewStateProvider());
		sViewStateProviders.put(RecentsWidgetPresenter.class, new RecentsWidgetPresenter$$ViewStateProvider());
		sViewStateProviders.put(SettingsDetailsWidgetPresenter.class, new SettingsDetailsWidgetPresenter$$ViewStateProvider());
		sViewStateProviders.put(ContactDetailsPresenter.class, new ContactDetailsPresenter$$ViewStateProvider());

		// Created inside the block rather than at the declaration. The result is the same, because
		// both maps are assigned and filled before class initialisation completes.
		sPresenterBinders = new HashMap<>();
		// Arrays.asList gives a fixed-size list, so a view's binder list cannot gain or lose
		// binders after registration, though entries can still be replaced.
		sPresenterBinders.put(AvatarEditorFragment.class, Arrays.asList(new AvatarEditorFragment$$PresentersBinder()));
		sPresenterBinders.put(CallAreaFragment.class, Arrays.asList(new CallAreaFragment$$PresentersBinder()));
		sPresenterBinders.put(AccountFragment.class, Arrays.asList(new AccountFragment$$PresentersBinder()));
		sPresenterBinders.put(InCallFragment.class, Arrays.asList(new InCallFragment$$PresentersBinder()));
		sPresenterBinders.put(ContactsAccountSettingsFragment.class, Arrays.asList(new ContactsAccountSettingsFragment$$PresentersBinder()));
		sPresenterBinders.put(CreateContactsAccountFragment.class, Arrays.asList(new CreateContactsAccountFragment$$PresentersBinder()));
		sPresenterBinders.put(ContactsFragment.class, Arrays.asList(new ContactsFragment$$PresentersBinder()));
		sPresenterBinders.put(MainActivity.class, Arrays.asList(new MainActivity$$PresentersBinder()));
		sPresenterBinders.put(ActionButtonsFragment.class, Arrays.asList(new ActionButtonsFragment$$PresentersBinder()));
		sPresenterBinders.put(DialpadFragment.class, Arrays.asList(new DialpadFragment$$PresentersBinder()));
		sPresenterBinders.put(AddNoteFragment.class, Arrays.asList(new AddNoteFragment$$PresentersBinder()));
		sPresenterBinders.put(NoteListFragment.class, Arrays.asList(new NoteListFragment$$PresentersBinder()));
		// Registered under its own key as well, so a lookup for this class alone also finds its
		// binder.
		sPresenterBinders.put(BasePersonInfoContainerFragment.class, Arrays.asList(new BasePersonInfoContainerFragment$$PresentersBinder()));
		// Lists two binders, its own and the one for BasePersonInfoContainerFragment, so
		// presenters declared by both are bound to this view. Its own binder comes first. Each
		// list holds its own new binder instance rather than sharing the one registered above.
		sPresenterBinders.put(AccountInfoContainerFragment.class, Arrays.asList(new AccountInfoContainerFragment$$PresentersBinder(), new BasePersonInfoContainerFragment$$PresentersBinder()));
		sPresenterBinders.put(NotesWidgetFragment.class, Arrays.asList(new NotesWidgetFragment$$PresentersBinder()));
		sPresenterBinders.put(RecentsDetailWidgetFragment.class, Arrays.asList(new RecentsDetailWidgetFragment$$PresentersBinder()));
		sPresenterBinders.put(SettingsAndDetailsWidgetFragment.class, Arrays.asList(new SettingsAndDetailsWidgetFragment$$PresentersBinder()));
		// Follows the same two-binder pattern as the account info container: its own binder first,
		// then a separate BasePersonInfoContainerFragment binder.
		sPresenterBinders.put(ContactInfoContainerFragment.class, Arrays.asList(new ContactInfoContainerFragment$$PresentersBinder(), new BasePersonInfoContainerFragment$$PresentersBinder()));
		sPresenterBinders.put(ContactsDetailWidgetFragment.class, Arrays.asList(new ContactsDetailWidgetFragment$$PresentersBinder()));
		sPresenterBinders.put(RecentContextBottomDialog.class, Arrays.asList(new RecentContextBottomDialog$$PresentersBinder()));
		sPresenterBinders.put(RecentsListFragment.class, Arrays.asList(new RecentsListFragment$$PresentersBinder()));
		sPresenterBinders.put(AccountSettingsFragment.class, Arrays.asList(new AccountSettingsFragment$$PresentersBinder()));
		// The last binder entry. Any new view that has its own binder needs an entry of this form,
		// or no binder is found for it.
		sPresenterBinders.put(ContactDetailsFragment.class, Arrays.asList(new ContactDetailsFragment$$PresentersBinder()));

		// Strategy instances are created once here and reused, so a strategy that kept state would
		// share it across all of its users.
		sStrategies = new HashMap<>();
		sStrategies.put(AddToEndStrategy.class, new AddToEndStrategy());
		sStrategies.put(OneExecutionStateStrategy.class, new OneExecutionStateStrategy());
		sStrategies.put(SingleStateStrategy.class, new SingleStateStrategy());
		sStrategies.put(SkipStrategy.class, new SkipStrategy());
	}

	/**
	 * Returns the static map itself, not a copy, so a change made through it is seen by every
	 * later lookup.
	 */
	public static Map<Class<?>, List<Object>> getPresenterBinders() {
		return sPresenterBinders;
	}

	/**
	 * Returns the same shared map the static block filled. Strategy classes not listed there have
	 * no entry.
	 */
	public static Map<Class<?>, Object> getStrategies() {
		return sStrategies;
	}

	/**
	 * Returns the live map of view-state providers, keyed by presenter class, and it holds only
	 * the eight presenters registered above.
	 */
	public static Map<Class<?>, Object> getViewStateProviders() {
		return sViewStateProviders;
	}

}
