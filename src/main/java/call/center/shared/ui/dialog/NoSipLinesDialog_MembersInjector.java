/*
 * Sets the eventBus field of a NoSipLinesDialog for Dagger. The constructor or create stores a
 * Provider. Each injectMembers call then takes one EventBus from that provider and hands it to
 * injectEventBus, which writes the field directly.
 */
package call.center.shared.ui.dialog;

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
public final class NoSipLinesDialog_MembersInjector implements MembersInjector<NoSipLinesDialog> {
  private final Provider<EventBus> eventBusProvider;

  public NoSipLinesDialog_MembersInjector(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<NoSipLinesDialog> create(Provider<EventBus> eventBusProvider) {
    return new NoSipLinesDialog_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(NoSipLinesDialog instance) {
    // get() runs once per injected dialog, so whether dialogs share one bus depends on how the
    // provider is bound.
    injectEventBus(instance, eventBusProvider.get());
  }

  @InjectedFieldSignature("call.center.shared.ui.dialog.NoSipLinesDialog.eventBus")
  public static void injectEventBus(NoSipLinesDialog instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
