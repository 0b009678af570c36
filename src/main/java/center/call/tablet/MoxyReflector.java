/*
 * Static registry from view classes to presenter binders, filled once in the static initializer
 * when the class is first loaded. The getters hand out the shared maps themselves, not copies, so
 * a caller changing one changes it for every later caller. The view state provider and strategy
 * maps stay empty, so lookups in them find nothing.
 */
package center.call.tablet;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoxyReflector {
  private static Map<Class<?>, Object> sViewStateProviders;
  /**
   * Each value is a one-element list from Arrays.asList, which cannot grow or shrink.
   */
  private static Map<Class<?>, List<Object>> sPresenterBinders;
  private static Map<Class<?>, Object> sStrategies;

  public static Map<Class<?>, List<Object>> getPresenterBinders() {
    return sPresenterBinders;
  }

  public static Map<Class<?>, Object> getStrategies() {
    return sStrategies;
  }

  public static Map<Class<?>, Object> getViewStateProviders() {
    return sViewStateProviders;
  }

  static {
    // No entries are added, so get() on this map returns null for every class.
    sViewStateProviders = new HashMap<>();

    sPresenterBinders = new HashMap<>();
    // Each binder is created here once, and that same instance is returned on every lookup of its
    // class.
    sPresenterBinders.put(center.call.app.ui.activity.MainActivity.class, Arrays.asList(
      new center.call.app.ui.activity.MainActivity$$PresentersBinder()
    ));
    sPresenterBinders.put(center.call.app.ui.fragment.ActionButtonsFragment.class, Arrays.asList(
      new center.call.app.ui.fragment.ActionButtonsFragment$$PresentersBinder()
    ));
    sPresenterBinders.put(center.call.app.ui.fragment.accountinfo.AccountDetailsFragment.class, Arrays.asList(
      new center.call.app.ui.fragment.accountinfo.AccountDetailsFragment$$PresentersBinder()
    ));
    sPresenterBinders.put(center.call.app.ui.fragment.actionarea.AccountFragment.class, Arrays.asList(
      new center.call.app.ui.fragment.actionarea.AccountFragment$$PresentersBinder()
    ));
    sPresenterBinders.put(center.call.app.ui.fragment.actionarea.InCallFragment.class, Arrays.asList(
      new center.call.app.ui.fragment.actionarea.InCallFragment$$PresentersBinder()
    ));
    sPresenterBinders.put(center.call.app.ui.fragment.avatar_editor.AvatarEditorFragment.class, Arrays.asList(
      new center.call.app.ui.fragment.avatar_editor.AvatarEditorFragment$$PresentersBinder()
    ));
    sPresenterBinders.put(center.call.app.ui.fragment.contacts.ContactsFragment.class, Arrays.asList(
      new center.call.app.ui.fragment.contacts.ContactsFragment$$PresentersBinder()
    ));
    sPresenterBinders.put(center.call.app.ui.fragment.recent_context_dialog.RecentContextPopupDialog.class, Arrays.asList(
      new center.call.app.ui.fragment.recent_context_dialog.RecentContextPopupDialog$$PresentersBinder()
    ));

    sStrategies = new HashMap<>();
  }
}
