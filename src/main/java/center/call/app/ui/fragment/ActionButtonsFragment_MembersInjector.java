/*
 * Supplies an ActionButtonsFragment with its two injected dependencies through Dagger's
 * MembersInjector contract. Both providers are held from construction. Each injectMembers call
 * asks them for values and writes those values straight into the fragment's fields through the
 * static helpers, which can also be called on their own.
 */
package center.call.app.ui.fragment;

import call.center.shared.dragndrop.DragConditions;
import call.center.shared.ui.SipLineColorUIFacade;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActionButtonsFragment_MembersInjector implements MembersInjector<ActionButtonsFragment> {
  private final Provider<DragConditions> dragConditionsProvider;

  private final Provider<SipLineColorUIFacade> sipLineColorFacadeProvider;

  public ActionButtonsFragment_MembersInjector(Provider<DragConditions> dragConditionsProvider,
      Provider<SipLineColorUIFacade> sipLineColorFacadeProvider) {
    this.dragConditionsProvider = dragConditionsProvider;
    this.sipLineColorFacadeProvider = sipLineColorFacadeProvider;
  }

  public static MembersInjector<ActionButtonsFragment> create(
      Provider<DragConditions> dragConditionsProvider,
      Provider<SipLineColorUIFacade> sipLineColorFacadeProvider) {
    return new ActionButtonsFragment_MembersInjector(dragConditionsProvider, sipLineColorFacadeProvider);
  }

  @Override
  public void injectMembers(ActionButtonsFragment instance) {
    // Each call takes a fresh get() from the provider, so whether the same instance is reused
    // depends only on how the provider was bound. Drag conditions are assigned before the color
    // facade.
    injectDragConditions(instance, dragConditionsProvider.get());
    injectSipLineColorFacade(instance, sipLineColorFacadeProvider.get());
  }

  @InjectedFieldSignature("center.call.app.ui.fragment.ActionButtonsFragment.dragConditions")
  public static void injectDragConditions(ActionButtonsFragment instance,
      DragConditions dragConditions) {
    instance.dragConditions = dragConditions;
  }

  @InjectedFieldSignature("center.call.app.ui.fragment.ActionButtonsFragment.sipLineColorFacade")
  public static void injectSipLineColorFacade(ActionButtonsFragment instance,
      SipLineColorUIFacade sipLineColorFacade) {
    instance.sipLineColorFacade = sipLineColorFacade;
  }
}
