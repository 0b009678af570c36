/*
 * Gives an ActionButtonsFragment its SIP line colour facade and drag conditions once the fragment
 * exists. The constructor captures one Provider per dependency. injectMembers resolves each once
 * and hands it to a public static setter that assigns the field.
 */
package center.call.app.vp.main.action_buttons;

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
  // Named sipLineColorFacade, unlike ContactsFragment's sipLineColorUIFacade. The setter and its
  // @InjectedFieldSignature follow this fragment's field name.
  private final Provider<SipLineColorUIFacade> sipLineColorFacadeProvider;

  private final Provider<DragConditions> dragConditionsProvider;

  public ActionButtonsFragment_MembersInjector(
      Provider<SipLineColorUIFacade> sipLineColorFacadeProvider,
      Provider<DragConditions> dragConditionsProvider) {
    this.sipLineColorFacadeProvider = sipLineColorFacadeProvider;
    this.dragConditionsProvider = dragConditionsProvider;
  }

  public static MembersInjector<ActionButtonsFragment> create(
      Provider<SipLineColorUIFacade> sipLineColorFacadeProvider,
      Provider<DragConditions> dragConditionsProvider) {
    return new ActionButtonsFragment_MembersInjector(sipLineColorFacadeProvider, dragConditionsProvider);
  }

  @Override
  public void injectMembers(ActionButtonsFragment instance) {
    // The facade is injected first. If its provider throws, dragConditions is not written during
    // that call.
    injectSipLineColorFacade(instance, sipLineColorFacadeProvider.get());
    injectDragConditions(instance, dragConditionsProvider.get());
  }

  @InjectedFieldSignature("center.call.app.vp.main.action_buttons.ActionButtonsFragment.sipLineColorFacade")
  public static void injectSipLineColorFacade(ActionButtonsFragment instance,
      SipLineColorUIFacade sipLineColorFacade) {
    // The assignment needs the field to be non-private and in this package, and it does not check
    // for null.
    instance.sipLineColorFacade = sipLineColorFacade;
  }

  @InjectedFieldSignature("center.call.app.vp.main.action_buttons.ActionButtonsFragment.dragConditions")
  public static void injectDragConditions(ActionButtonsFragment instance,
      DragConditions dragConditions) {
    instance.dragConditions = dragConditions;
  }
}
