/*
 * Sets the two use-case fields of an AppInfoPresenter, one for the latest-version changelog and
 * one for environment info, from Dagger providers. The providers stay unresolved until
 * injectMembers runs. It fetches each one with get() and hands it to a public static setter that
 * assigns the presenter's field directly.
 */
package call.center.shared.mvp.about.app_info;

import center.call.domain.interactor.GetEnvironmentInfo;
import center.call.domain.interactor.GetLatestVersionChangelog;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppInfoPresenter_MembersInjector implements MembersInjector<AppInfoPresenter> {
  private final Provider<GetLatestVersionChangelog> getLatestChangelogProvider;

  private final Provider<GetEnvironmentInfo> getEnvironmentInfoProvider;

  public AppInfoPresenter_MembersInjector(
      Provider<GetLatestVersionChangelog> getLatestChangelogProvider,
      Provider<GetEnvironmentInfo> getEnvironmentInfoProvider) {
    this.getLatestChangelogProvider = getLatestChangelogProvider;
    this.getEnvironmentInfoProvider = getEnvironmentInfoProvider;
  }

  public static MembersInjector<AppInfoPresenter> create(
      Provider<GetLatestVersionChangelog> getLatestChangelogProvider,
      Provider<GetEnvironmentInfo> getEnvironmentInfoProvider) {
    return new AppInfoPresenter_MembersInjector(getLatestChangelogProvider, getEnvironmentInfoProvider);
  }

  // The changelog is resolved and assigned before environment info. If the first get() fails,
  // neither field is touched, because nothing is written until the matching setter runs.
  @Override
  public void injectMembers(AppInfoPresenter instance) {
    injectGetLatestChangelog(instance, getLatestChangelogProvider.get());
    injectGetEnvironmentInfo(instance, getEnvironmentInfoProvider.get());
  }

  @InjectedFieldSignature("call.center.shared.mvp.about.app_info.AppInfoPresenter.getLatestChangelog")
  public static void injectGetLatestChangelog(AppInfoPresenter instance,
      GetLatestVersionChangelog getLatestChangelog) {
    instance.getLatestChangelog = getLatestChangelog;
  }

  // Like the changelog setter, this is a plain assignment that needs no provider. It can be called
  // on its own to put a specific GetEnvironmentInfo on a presenter.
  @InjectedFieldSignature("call.center.shared.mvp.about.app_info.AppInfoPresenter.getEnvironmentInfo")
  public static void injectGetEnvironmentInfo(AppInfoPresenter instance,
      GetEnvironmentInfo getEnvironmentInfo) {
    instance.getEnvironmentInfo = getEnvironmentInfo;
  }
}
