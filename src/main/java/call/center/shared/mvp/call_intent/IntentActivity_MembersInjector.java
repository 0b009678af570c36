/*
 * Wires seven collaborators into an IntentActivity instance that has already been created: a call
 * mediator, the main interactor, SIP lines manager, network utility, URI parser, call history
 * manager and preferences. The constructor and the static create factory only store the seven
 * providers. injectMembers then asks every provider for one object and passes it to a per-field
 * static setter, each of which does a plain field assignment. The setters are public and static,
 * so a test or another injector can set a single field without any provider.
 */
package call.center.shared.mvp.call_intent;

import call.center.shared.CallMediator;
import call.center.shared.mvp.main.MainContract;
import call.center.shared.uri.ParseUri;

import center.call.corev2.data.call.CallHistoryManager;
import center.call.corev2.data.sip_lines.SipLinesManager;
import center.call.corev2.utils.NetworkUtil;
import center.call.domain.repository.Preferences;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IntentActivity_MembersInjector implements MembersInjector<IntentActivity> {
  // Providers are only stored here; none of them is asked for a value until injectMembers runs.
  private final Provider<CallMediator> callMediatorProvider;

  private final Provider<MainContract.Interactor> mainInteractorProvider;

  private final Provider<SipLinesManager> sipLinesManagerProvider;

  private final Provider<NetworkUtil> networkUtilProvider;

  private final Provider<ParseUri> parseUriProvider;

  private final Provider<CallHistoryManager> callHistoryManagerProvider;

  private final Provider<Preferences> preferencesProvider;

  public IntentActivity_MembersInjector(Provider<CallMediator> callMediatorProvider,
      Provider<MainContract.Interactor> mainInteractorProvider,
      Provider<SipLinesManager> sipLinesManagerProvider,
      Provider<NetworkUtil> networkUtilProvider, Provider<ParseUri> parseUriProvider,
      Provider<CallHistoryManager> callHistoryManagerProvider,
      Provider<Preferences> preferencesProvider) {
    this.callMediatorProvider = callMediatorProvider;
    this.mainInteractorProvider = mainInteractorProvider;
    this.sipLinesManagerProvider = sipLinesManagerProvider;
    this.networkUtilProvider = networkUtilProvider;
    this.parseUriProvider = parseUriProvider;
    this.callHistoryManagerProvider = callHistoryManagerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<IntentActivity> create(
      Provider<CallMediator> callMediatorProvider, Provider<MainContract.Interactor> mainInteractorProvider,
      Provider<SipLinesManager> sipLinesManagerProvider,
      Provider<NetworkUtil> networkUtilProvider, Provider<ParseUri> parseUriProvider,
      Provider<CallHistoryManager> callHistoryManagerProvider,
      Provider<Preferences> preferencesProvider) {
    // Every parameter has a distinct element type, so passing two providers in swapped positions
    // fails to compile rather than wiring a wrong field.
    return new IntentActivity_MembersInjector(callMediatorProvider, mainInteractorProvider, sipLinesManagerProvider, networkUtilProvider, parseUriProvider, callHistoryManagerProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(IntentActivity instance) {
    // Injection follows the constructor's parameter order, not the alphabetical order of the
    // setters below. The mediator is set first and preferences last, and a failing get stops the
    // sequence with the remaining fields unassigned.
    injectCallMediator(instance, callMediatorProvider.get());
    injectMainInteractor(instance, mainInteractorProvider.get());
    injectSipLinesManager(instance, sipLinesManagerProvider.get());
    injectNetworkUtil(instance, networkUtilProvider.get());
    injectParseUri(instance, parseUriProvider.get());
    injectCallHistoryManager(instance, callHistoryManagerProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  // Writes the argument without checks, so a null from the provider leaves callHistoryManager
  // null; the field has to be reachable from this package for the assignment to compile.
  @InjectedFieldSignature("call.center.shared.mvp.call_intent.IntentActivity.callHistoryManager")
  public static void injectCallHistoryManager(IntentActivity instance,
      CallHistoryManager callHistoryManager) {
    instance.callHistoryManager = callHistoryManager;
  }

  @InjectedFieldSignature("call.center.shared.mvp.call_intent.IntentActivity.callMediator")
  public static void injectCallMediator(IntentActivity instance, CallMediator callMediator) {
    instance.callMediator = callMediator;
  }

  // MainContract.Interactor is a nested type, and the annotation string still names the field on
  // IntentActivity, not the interactor type.
  @InjectedFieldSignature("call.center.shared.mvp.call_intent.IntentActivity.mainInteractor")
  public static void injectMainInteractor(IntentActivity instance,
      MainContract.Interactor mainInteractor) {
    instance.mainInteractor = mainInteractor;
  }

  @InjectedFieldSignature("call.center.shared.mvp.call_intent.IntentActivity.networkUtil")
  public static void injectNetworkUtil(IntentActivity instance, NetworkUtil networkUtil) {
    instance.networkUtil = networkUtil;
  }

  @InjectedFieldSignature("call.center.shared.mvp.call_intent.IntentActivity.parseUri")
  public static void injectParseUri(IntentActivity instance, ParseUri parseUri) {
    instance.parseUri = parseUri;
  }

  @InjectedFieldSignature("call.center.shared.mvp.call_intent.IntentActivity.preferences")
  public static void injectPreferences(IntentActivity instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  // Last setter listed, but sipLinesManager is the third field filled by injectMembers.
  @InjectedFieldSignature("call.center.shared.mvp.call_intent.IntentActivity.sipLinesManager")
  public static void injectSipLinesManager(IntentActivity instance,
      SipLinesManager sipLinesManager) {
    instance.sipLinesManager = sipLinesManager;
  }
}
