/*
 * Injects four collaborators into a CallAreaPresenter: the EventBus, the call mediator, the call
 * manager and the call history manager. Each one has its own Provider held in a final field.
 * injectMembers pulls one value from every provider and passes it to the matching static setter,
 * which assigns the presenter's field directly. Nothing is cached here, so repeated injection
 * yields whatever the providers return each time.
 */
package center.call.app.vp.call_area;

import call.center.shared.CallMediator;

import center.call.corev2.data.call.CallHistoryManager;
import center.call.corev2.sip.CallManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CallAreaPresenter_MembersInjector implements MembersInjector<CallAreaPresenter> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<CallMediator> callMediatorProvider;

  private final Provider<CallManager> callManagerProvider;

  private final Provider<CallHistoryManager> callHistoryManagerProvider;

  public CallAreaPresenter_MembersInjector(Provider<EventBus> eventBusProvider,
      Provider<CallMediator> callMediatorProvider, Provider<CallManager> callManagerProvider,
      Provider<CallHistoryManager> callHistoryManagerProvider) {
    this.eventBusProvider = eventBusProvider;
    this.callMediatorProvider = callMediatorProvider;
    this.callManagerProvider = callManagerProvider;
    this.callHistoryManagerProvider = callHistoryManagerProvider;
  }

  // The arguments are in the same order as the constructor's. Because all four provider types
  // differ, passing them in the wrong order would not compile.
  public static MembersInjector<CallAreaPresenter> create(Provider<EventBus> eventBusProvider,
      Provider<CallMediator> callMediatorProvider, Provider<CallManager> callManagerProvider,
      Provider<CallHistoryManager> callHistoryManagerProvider) {
    return new CallAreaPresenter_MembersInjector(eventBusProvider, callMediatorProvider, callManagerProvider, callHistoryManagerProvider);
  }

  @Override
  public void injectMembers(CallAreaPresenter instance) {
    // Fields are set in declaration order, so an exception from any provider leaves the later
    // fields as they were.
    injectEventBus(instance, eventBusProvider.get());
    injectCallMediator(instance, callMediatorProvider.get());
    injectCallManager(instance, callManagerProvider.get());
    injectCallHistoryManager(instance, callHistoryManagerProvider.get());
  }

  // The annotation text is the fully qualified name of the field written below.
  @InjectedFieldSignature("center.call.app.vp.call_area.CallAreaPresenter.eventBus")
  public static void injectEventBus(CallAreaPresenter instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  @InjectedFieldSignature("center.call.app.vp.call_area.CallAreaPresenter.callMediator")
  public static void injectCallMediator(CallAreaPresenter instance, CallMediator callMediator) {
    instance.callMediator = callMediator;
  }

  @InjectedFieldSignature("center.call.app.vp.call_area.CallAreaPresenter.callManager")
  public static void injectCallManager(CallAreaPresenter instance, CallManager callManager) {
    // Like the other setters, this overwrites any value already in the field without checking it.
    instance.callManager = callManager;
  }

  @InjectedFieldSignature("center.call.app.vp.call_area.CallAreaPresenter.callHistoryManager")
  public static void injectCallHistoryManager(CallAreaPresenter instance,
      CallHistoryManager callHistoryManager) {
    instance.callHistoryManager = callHistoryManager;
  }
}
