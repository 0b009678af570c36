/*
 * Fills the fileUtils field of an AvatarEditorPresenter that already exists. The injector keeps a
 * provider, and each injectMembers call asks it for an IFileUtils and writes the result straight
 * into the presenter's field.
 */
package call.center.shared.mvp.avatar_editor;

import center.call.data.repository.file_utils.IFileUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AvatarEditorPresenter_MembersInjector implements MembersInjector<AvatarEditorPresenter> {
  private final Provider<IFileUtils> fileUtilsProvider;

  public AvatarEditorPresenter_MembersInjector(Provider<IFileUtils> fileUtilsProvider) {
    this.fileUtilsProvider = fileUtilsProvider;
  }

  public static MembersInjector<AvatarEditorPresenter> create(
      Provider<IFileUtils> fileUtilsProvider) {
    return new AvatarEditorPresenter_MembersInjector(fileUtilsProvider);
  }

  @Override
  public void injectMembers(AvatarEditorPresenter instance) {
    // The provider is asked on every call, not at construction, so whether repeated injections
    // share one IFileUtils depends on how that provider is bound.
    injectFileUtils(instance, fileUtilsProvider.get());
  }

  @InjectedFieldSignature("call.center.shared.mvp.avatar_editor.AvatarEditorPresenter.fileUtils")
  public static void injectFileUtils(AvatarEditorPresenter instance, IFileUtils fileUtils) {
    instance.fileUtils = fileUtils;
  }
}
