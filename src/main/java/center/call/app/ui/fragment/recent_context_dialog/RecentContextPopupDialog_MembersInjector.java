/*
 * Fills the callMediator field of a RecentContextPopupDialog from a Provider of CallMediator.
 * injectMembers asks the provider for an instance on each call and passes it to
 * injectCallMediator, which only writes the field.
 */
package center.call.app.ui.fragment.recent_context_dialog;

import call.center.shared.CallMediator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class RecentContextPopupDialog_MembersInjector implements MembersInjector<RecentContextPopupDialog> {
  private final Provider<CallMediator> callMediatorProvider;

  public RecentContextPopupDialog_MembersInjector(Provider<CallMediator> callMediatorProvider) {
    this.callMediatorProvider = callMediatorProvider;
  }

  public static MembersInjector<RecentContextPopupDialog> create(
      Provider<CallMediator> callMediatorProvider) {
    return new RecentContextPopupDialog_MembersInjector(callMediatorProvider);
  }

  @Override
  public void injectMembers(RecentContextPopupDialog instance) {
    // A fresh get() on each injection, so one injector can serve many dialog instances.
    injectCallMediator(instance, callMediatorProvider.get());
  }

  /**
   * The static form lets a caller set the field with a CallMediator it already holds, without
   * going through the provider.
   */
  @InjectedFieldSignature("center.call.app.ui.fragment.recent_context_dialog.RecentContextPopupDialog.callMediator")
  public static void injectCallMediator(RecentContextPopupDialog instance,
      CallMediator callMediator) {
    instance.callMediator = callMediator;
  }
}
