/*
 * Supplies NotificationChannelsManager objects from a single Context provider: get() reads the
 * provider and passes the Context to newInstance, which constructs a new manager on every call.
 */
package call.center.shared.service.notifications;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class NotificationChannelsManager_Factory implements Factory<NotificationChannelsManager> {
  private final Provider<Context> contextProvider;

  public NotificationChannelsManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationChannelsManager get() {
    // The Context is fetched again on each get() rather than cached when the factory is built.
    return newInstance(contextProvider.get());
  }

  public static NotificationChannelsManager_Factory create(Provider<Context> contextProvider) {
    return new NotificationChannelsManager_Factory(contextProvider);
  }

  public static NotificationChannelsManager newInstance(Context context) {
    return new NotificationChannelsManager(context);
  }
}
