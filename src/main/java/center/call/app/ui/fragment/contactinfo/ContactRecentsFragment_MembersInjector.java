/*
 * Fills the three injectable fields of a ContactRecentsFragment from Dagger providers. A component
 * builds the injector through create or the constructor, passing one Provider per field.
 * injectMembers then calls get() on each provider and passes the value to a static setter that
 * assigns the fragment field directly. The fragment fields must therefore stay visible to this
 * class in the same package. Each InjectedFieldSignature names the exact field its setter writes.
 */
package center.call.app.ui.fragment.contactinfo;

import call.center.shared.ui.SipLineColorUIFacade;

import center.call.corev2.data.call.CallHistoryManager;
import center.call.corev2.data.sip_lines.SipLinesManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class ContactRecentsFragment_MembersInjector implements MembersInjector<ContactRecentsFragment> {
  /**
   * Providers are only stored here. None is called until injectMembers runs, so building the
   * injector creates no dependencies.
   */
  private final Provider<SipLineColorUIFacade> sipLineColorUIFacadeProvider;

  private final Provider<SipLinesManager> sipLinesManagerProvider;

  private final Provider<CallHistoryManager> callHistoryManagerProvider;

  public ContactRecentsFragment_MembersInjector(
      Provider<SipLineColorUIFacade> sipLineColorUIFacadeProvider,
      Provider<SipLinesManager> sipLinesManagerProvider,
      Provider<CallHistoryManager> callHistoryManagerProvider) {
    this.sipLineColorUIFacadeProvider = sipLineColorUIFacadeProvider;
    this.sipLinesManagerProvider = sipLinesManagerProvider;
    this.callHistoryManagerProvider = callHistoryManagerProvider;
  }

  public static MembersInjector<ContactRecentsFragment> create(
      Provider<SipLineColorUIFacade> sipLineColorUIFacadeProvider,
      Provider<SipLinesManager> sipLinesManagerProvider,
      Provider<CallHistoryManager> callHistoryManagerProvider) {
    // Each call returns a new injector around the given providers; nothing is cached between
    // calls.
    return new ContactRecentsFragment_MembersInjector(sipLineColorUIFacadeProvider, sipLinesManagerProvider, callHistoryManagerProvider);
  }

  @Override
  public void injectMembers(ContactRecentsFragment instance) {
    // Every injectMembers call asks each provider again, in the order facade, lines manager,
    // history manager. Whether the same object comes back each time depends on the provider, not
    // on this class.
    injectSipLineColorUIFacade(instance, sipLineColorUIFacadeProvider.get());
    injectSipLinesManager(instance, sipLinesManagerProvider.get());
    injectCallHistoryManager(instance, callHistoryManagerProvider.get());
  }

  @InjectedFieldSignature("center.call.app.ui.fragment.contactinfo.ContactRecentsFragment.sipLineColorUIFacade")
  public static void injectSipLineColorUIFacade(ContactRecentsFragment instance,
      SipLineColorUIFacade sipLineColorUIFacade) {
    instance.sipLineColorUIFacade = sipLineColorUIFacade;
  }

  @InjectedFieldSignature("center.call.app.ui.fragment.contactinfo.ContactRecentsFragment.sipLinesManager")
  public static void injectSipLinesManager(ContactRecentsFragment instance,
      SipLinesManager sipLinesManager) {
    instance.sipLinesManager = sipLinesManager;
  }

  @InjectedFieldSignature("center.call.app.ui.fragment.contactinfo.ContactRecentsFragment.callHistoryManager")
  public static void injectCallHistoryManager(ContactRecentsFragment instance,
      CallHistoryManager callHistoryManager) {
    instance.callHistoryManager = callHistoryManager;
  }
}
