/*
 * Static registry that gives the Moxy MVP library the helper objects it needs for each class.
 * Three maps are filled once by static initializers when the class is first loaded. The first maps
 * a presenter class to its view-state provider, the second maps a view class (an activity or
 * fragment) to a list of its presenter binders, and the third maps a strategy class to one shared
 * strategy instance. The three getters return these same map objects, so every caller sees and
 * shares one set of entries for the life of the process. A class with no line in the matching
 * block is not found by a lookup in these maps.
 */
package center.call.shared;

import call.center.shared.mvp.about.app_info.AppInfoFragment;
import call.center.shared.mvp.about.app_info.AppInfoFragment$$PresentersBinder;
import call.center.shared.mvp.about.app_info.AppInfoPresenter;
import call.center.shared.mvp.about.app_info.AppInfoPresenter$$ViewStateProvider;
import call.center.shared.mvp.account.AccountPresenter;
import call.center.shared.mvp.account.AccountPresenter$$ViewStateProvider;
import call.center.shared.mvp.action_buttons.ActionButtonsPresenter;
import call.center.shared.mvp.action_buttons.ActionButtonsPresenter$$ViewStateProvider;
import call.center.shared.mvp.active_calls.ActiveCallsPresenter;
import call.center.shared.mvp.active_calls.ActiveCallsPresenter$$ViewStateProvider;
import call.center.shared.mvp.authorization.AuthorizationActivity;
import call.center.shared.mvp.authorization.AuthorizationActivity$$PresentersBinder;
import call.center.shared.mvp.authorization.AuthorizationPresenter;
import call.center.shared.mvp.authorization.AuthorizationPresenter$$ViewStateProvider;
import call.center.shared.mvp.authorization.keep_data.KeepDataActivity;
import call.center.shared.mvp.authorization.keep_data.KeepDataActivity$$PresentersBinder;
import call.center.shared.mvp.authorization.keep_data.KeepDataAdvancedFragment;
import call.center.shared.mvp.authorization.keep_data.KeepDataAdvancedFragment$$PresentersBinder;
import call.center.shared.mvp.authorization.keep_data.KeepDataBasicFragment;
import call.center.shared.mvp.authorization.keep_data.KeepDataBasicFragment$$PresentersBinder;
import call.center.shared.mvp.authorization.keep_data.KeepDataPresenter;
import call.center.shared.mvp.authorization.keep_data.KeepDataPresenter$$ViewStateProvider;
import call.center.shared.mvp.authorization.new_keep_data.NewKeepDataActivity;
import call.center.shared.mvp.authorization.new_keep_data.NewKeepDataActivity$$PresentersBinder;
import call.center.shared.mvp.authorization.new_keep_data.NewKeepDataPresenter;
import call.center.shared.mvp.authorization.new_keep_data.NewKeepDataPresenter$$ViewStateProvider;
import call.center.shared.mvp.authorization.success.SuccessActivity;
import call.center.shared.mvp.authorization.success.SuccessActivity$$PresentersBinder;
import call.center.shared.mvp.authorization.success.SuccessPresenter;
import call.center.shared.mvp.authorization.success.SuccessPresenter$$ViewStateProvider;
import call.center.shared.mvp.avatar_editor.AvatarEditorPresenter;
import call.center.shared.mvp.avatar_editor.AvatarEditorPresenter$$ViewStateProvider;
import call.center.shared.mvp.backlog_calls.ActiveBacklogCallsPresenter;
import call.center.shared.mvp.backlog_calls.ActiveBacklogCallsPresenter$$ViewStateProvider;
import call.center.shared.mvp.backlog_calls.BacklogCallsPresenter;
import call.center.shared.mvp.backlog_calls.BacklogCallsPresenter$$ViewStateProvider;
import call.center.shared.mvp.contact_info.ContactInfoPresenter;
import call.center.shared.mvp.contact_info.ContactInfoPresenter$$ViewStateProvider;
import call.center.shared.mvp.contact_settings.crm.contact_cud.CEContactPresenter;
import call.center.shared.mvp.contact_settings.crm.contact_cud.CEContactPresenter$$ViewStateProvider;
import call.center.shared.mvp.contact_settings.crm.contact_cud.CreateContactFragment;
import call.center.shared.mvp.contact_settings.crm.contact_cud.CreateContactFragment$$PresentersBinder;
import call.center.shared.mvp.contacts.ContactsPresenter;
import call.center.shared.mvp.contacts.ContactsPresenter$$ViewStateProvider;
import call.center.shared.mvp.in_call.InCallPresenter;
import call.center.shared.mvp.in_call.InCallPresenter$$ViewStateProvider;
import call.center.shared.mvp.incoming_call.IncomingCallActivity;
import call.center.shared.mvp.incoming_call.IncomingCallActivity$$PresentersBinder;
import call.center.shared.mvp.incoming_call.IncomingCallPresenter;
import call.center.shared.mvp.incoming_call.IncomingCallPresenter$$ViewStateProvider;
import call.center.shared.mvp.main.MainPresenter;
import call.center.shared.mvp.main.MainPresenter$$ViewStateProvider;
import call.center.shared.mvp.notes.NotesPresenter;
import call.center.shared.mvp.notes.NotesPresenter$$ViewStateProvider;
import call.center.shared.mvp.notes.add_note.EditNotePresenter;
import call.center.shared.mvp.notes.add_note.EditNotePresenter$$ViewStateProvider;
import call.center.shared.mvp.recent_calls.RecentCallsPresenter;
import call.center.shared.mvp.recent_calls.RecentCallsPresenter$$ViewStateProvider;
import call.center.shared.mvp.recent_context_dialog.RecentContextDialogPresenter;
import call.center.shared.mvp.recent_context_dialog.RecentContextDialogPresenter$$ViewStateProvider;
import call.center.shared.mvp.sip_lines.SipLinesPresenter;
import call.center.shared.mvp.sip_lines.SipLinesPresenter$$ViewStateProvider;
import call.center.shared.mvp.status_bar.StatusBarFragment;
import call.center.shared.mvp.status_bar.StatusBarFragment$$PresentersBinder;
import call.center.shared.mvp.status_bar.StatusBarPresenter;
import call.center.shared.mvp.status_bar.StatusBarPresenter$$ViewStateProvider;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoxyReflector {

    /**
     * Keyed by presenter class, each value is one provider instance that is created when the class
     * loads and reused for every lookup; the value type is Object, so callers cast it to the type
     * they expect.
     */
    private static Map<Class<?>, Object> sViewStateProviders = new HashMap<>();

    static {
        // The field initializer above must stay before this block, because static initializers run
        // in textual order and the map has to exist before put is called on it.
        sViewStateProviders.put(AppInfoPresenter.class, new AppInfoPresenter$$ViewStateProvider());
        sViewStateProviders.put(AccountPresenter.class, new AccountPresenter$$ViewStateProvider());
        sViewStateProviders.put(ActionButtonsPresenter.class, new ActionButtonsPresenter$$ViewStateProvider());
        sViewStateProviders.put(ActiveCallsPresenter.class, new ActiveCallsPresenter$$ViewStateProvider());
        sViewStateProviders.put(AuthorizationPresenter.class, new AuthorizationPresenter$$ViewStateProvider());
        // Each key is paired with the provider named after it, for example KeepDataPresenter.class
        // with a KeepDataPresenter$$ViewStateProvider; a mismatched pair would hand one presenter
        // another presenter's provider.
        sViewStateProviders.put(KeepDataPresenter.class, new KeepDataPresenter$$ViewStateProvider());
        sViewStateProviders.put(NewKeepDataPresenter.class, new NewKeepDataPresenter$$ViewStateProvider());
        sViewStateProviders.put(SuccessPresenter.class, new SuccessPresenter$$ViewStateProvider());
        sViewStateProviders.put(AvatarEditorPresenter.class, new AvatarEditorPresenter$$ViewStateProvider());
        sViewStateProviders.put(ActiveBacklogCallsPresenter.class, new ActiveBacklogCallsPresenter$$ViewStateProvider());
        sViewStateProviders.put(BacklogCallsPresenter.class, new BacklogCallsPresenter$$ViewStateProvider());
        sViewStateProviders.put(ContactInfoPresenter.class, new ContactInfoPresenter$$ViewStateProvider());
        sViewStateProviders.put(CEContactPresenter.class, new CEContactPresenter$$ViewStateProvider());
        sViewStateProviders.put(ContactsPresenter.class, new ContactsPresenter$$ViewStateProvider());
        sViewStateProviders.put(InCallPresenter.class, new InCallPresenter$$ViewStateProvider());
        sViewStateProviders.put(IncomingCallPresenter.class, new IncomingCallPresenter$$ViewStateProvider());
        sViewStateProviders.put(MainPresenter.class, new MainPresenter$$ViewStateProvider());
        sViewStateProviders.put(NotesPresenter.class, new NotesPresenter$$ViewStateProvider());
        sViewStateProviders.put(EditNotePresenter.class, new EditNotePresenter$$ViewStateProvider());
        sViewStateProviders.put(RecentCallsPresenter.class, new RecentCallsPresenter$$ViewStateProvider());
        sViewStateProviders.put(RecentContextDialogPresenter.class, new RecentContextDialogPresenter$$ViewStateProvider());
        sViewStateProviders.put(SipLinesPresenter.class, new SipLinesPresenter$$ViewStateProvider());
        // HashMap keeps one value per key, so a second put for the same presenter class would
        // silently replace the earlier provider; each presenter therefore appears only once.
        sViewStateProviders.put(StatusBarPresenter.class, new StatusBarPresenter$$ViewStateProvider());
    }

    /**
     * Keyed by the view class, not the presenter class; each value is a list of binder objects for
     * that view, and every entry in this block holds exactly one binder.
     */
    private static Map<Class<?>, List<Object>> sPresenterBinders = new HashMap<>();

    static {
        // Arrays.asList returns a fixed-size list, so all binders for a view must be listed in
        // this call; adding to the list later throws UnsupportedOperationException.
        sPresenterBinders.put(AppInfoFragment.class, Arrays.<Object>asList(new AppInfoFragment$$PresentersBinder()));
        sPresenterBinders.put(AuthorizationActivity.class, Arrays.<Object>asList(new AuthorizationActivity$$PresentersBinder()));
        sPresenterBinders.put(KeepDataActivity.class, Arrays.<Object>asList(new KeepDataActivity$$PresentersBinder()));
        sPresenterBinders.put(KeepDataAdvancedFragment.class, Arrays.<Object>asList(new KeepDataAdvancedFragment$$PresentersBinder()));
        sPresenterBinders.put(KeepDataBasicFragment.class, Arrays.<Object>asList(new KeepDataBasicFragment$$PresentersBinder()));
        sPresenterBinders.put(NewKeepDataActivity.class, Arrays.<Object>asList(new NewKeepDataActivity$$PresentersBinder()));
        sPresenterBinders.put(SuccessActivity.class, Arrays.<Object>asList(new SuccessActivity$$PresentersBinder()));
        // Only the views named in this block have binders here; for example, CreateContactFragment
        // maps to one CreateContactFragment$$PresentersBinder, and a get for a view missing from
        // the block returns null.
        sPresenterBinders.put(CreateContactFragment.class, Arrays.<Object>asList(new CreateContactFragment$$PresentersBinder()));
        sPresenterBinders.put(IncomingCallActivity.class, Arrays.<Object>asList(new IncomingCallActivity$$PresentersBinder()));
        sPresenterBinders.put(StatusBarFragment.class, Arrays.<Object>asList(new StatusBarFragment$$PresentersBinder()));
    }

    /**
     * Maps each strategy class to a single instance, so every lookup of a given strategy class
     * yields the same shared object rather than a new one.
     */
    private static Map<Class<?>, Object> sStrategies = new HashMap<>();

    static {
        // All four strategies are built with their no-argument constructors while the class loads;
        // a get for any strategy class not listed here returns null.
        sStrategies.put(AddToEndSingleStrategy.class, new AddToEndSingleStrategy());
        sStrategies.put(AddToEndStrategy.class, new AddToEndStrategy());
        sStrategies.put(OneExecutionStateStrategy.class, new OneExecutionStateStrategy());
        sStrategies.put(SkipStrategy.class, new SkipStrategy());
    }

    /**
     * Returns the live map, not a copy, so any change a caller makes through it affects every
     * later caller.
     */
    public static Map<Class<?>, List<Object>> getPresenterBinders() {
        return sPresenterBinders;
    }

    /**
     * Like the other getters, this hands back the map built in its static block exactly as it is.
     */
    public static Map<Class<?>, Object> getStrategies() {
        return sStrategies;
    }

    /**
     * Gives the presenter-to-provider map; a get with a presenter class that is not registered in
     * the first static block returns null.
     */
    public static Map<Class<?>, Object> getViewStateProviders() {
        return sViewStateProviders;
    }
}
