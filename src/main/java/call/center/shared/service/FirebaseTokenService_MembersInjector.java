/*
 * Sets the API manager and the EventBus on a FirebaseTokenService. It uses two providers kept
 * since construction, reads each once per injectMembers call and writes the result straight into
 * the service's fields.
 */
package call.center.shared.service;

import call.center.shared.CallCenterApiManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FirebaseTokenService_MembersInjector implements MembersInjector<FirebaseTokenService> {
  // The field is named apiManager while its type is CallCenterApiManager; the service field and
  // the setter use the apiManager name.
  private final Provider<CallCenterApiManager> apiManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  public FirebaseTokenService_MembersInjector(Provider<CallCenterApiManager> apiManagerProvider,
      Provider<EventBus> eventBusProvider) {
    this.apiManagerProvider = apiManagerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<FirebaseTokenService> create(
      Provider<CallCenterApiManager> apiManagerProvider, Provider<EventBus> eventBusProvider) {
    return new FirebaseTokenService_MembersInjector(apiManagerProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(FirebaseTokenService instance) {
    // The API manager is read and set before the event bus, and neither setter checks for null.
    injectApiManager(instance, apiManagerProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  @InjectedFieldSignature("call.center.shared.service.FirebaseTokenService.apiManager")
  public static void injectApiManager(FirebaseTokenService instance,
      CallCenterApiManager apiManager) {
    instance.apiManager = apiManager;
  }

  @InjectedFieldSignature("call.center.shared.service.FirebaseTokenService.eventBus")
  public static void injectEventBus(FirebaseTokenService instance, EventBus eventBus) {
    // This is the same greenrobot EventBus type that ContactsImportService receives; whether both
    // services get one instance depends on that binding's scope.
    instance.eventBus = eventBus;
  }
}
