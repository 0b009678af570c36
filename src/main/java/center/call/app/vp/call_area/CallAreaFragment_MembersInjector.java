/*
 * Sets the dragConditions and getEnvironmentInfo fields of a CallAreaFragment through the Dagger
 * MembersInjector interface. Both providers are captured once at construction. Each injectMembers
 * call asks each provider for a value and writes it straight into the instance, drag conditions
 * first. The static inject methods each perform a single write and can be called on their own.
 */
package center.call.app.vp.call_area;

import call.center.shared.dragndrop.DragConditions;

import center.call.domain.interactor.GetEnvironmentInfo;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CallAreaFragment_MembersInjector implements MembersInjector<CallAreaFragment> {
  private final Provider<DragConditions> dragConditionsProvider;

  private final Provider<GetEnvironmentInfo> getEnvironmentInfoProvider;

  public CallAreaFragment_MembersInjector(Provider<DragConditions> dragConditionsProvider,
      Provider<GetEnvironmentInfo> getEnvironmentInfoProvider) {
    this.dragConditionsProvider = dragConditionsProvider;
    this.getEnvironmentInfoProvider = getEnvironmentInfoProvider;
  }

  // This does nothing beyond calling the constructor with the same two providers.
  public static MembersInjector<CallAreaFragment> create(
      Provider<DragConditions> dragConditionsProvider,
      Provider<GetEnvironmentInfo> getEnvironmentInfoProvider) {
    return new CallAreaFragment_MembersInjector(dragConditionsProvider, getEnvironmentInfoProvider);
  }

  @Override
  public void injectMembers(CallAreaFragment instance) {
    // Both writes happen in this fixed order, so if the first provider throws, the second field
    // stays unset.
    injectDragConditions(instance, dragConditionsProvider.get());
    injectGetEnvironmentInfo(instance, getEnvironmentInfoProvider.get());
  }

  @InjectedFieldSignature("center.call.app.vp.call_area.CallAreaFragment.dragConditions")
  public static void injectDragConditions(CallAreaFragment instance,
      DragConditions dragConditions) {
    // This is a plain assignment, which needs the field to be visible to this class within the
    // same package.
    instance.dragConditions = dragConditions;
  }

  @InjectedFieldSignature("center.call.app.vp.call_area.CallAreaFragment.getEnvironmentInfo")
  public static void injectGetEnvironmentInfo(CallAreaFragment instance,
      GetEnvironmentInfo getEnvironmentInfo) {
    instance.getEnvironmentInfo = getEnvironmentInfo;
  }
}
