/*
 * Dagger factory for CallRecordManager: each get pulls file utilities, a DBCallManager, an
 * AccountManager, an ICallManager, a RecordingBus and a SipLinesManager from their providers and
 * passes them, in that order, to Corev2Module.provideCallRecordManager. The result must be
 * non-null. The call manager factory in this package takes a CallRecordManager as one of its
 * inputs.
 */
package center.call.corev2.injection;

import center.call.corev2.data.account.AccountManager;
import center.call.corev2.data.sip_lines.SipLinesManager;
import center.call.corev2.events.recording.RecordingBus;
import center.call.corev2.media.CallRecordManager;
import center.call.data.repository.file_utils.IFileUtils;
import center.call.dbv2.manager.call.DBCallManager;

import com.syranix.sip.behavior.ICallManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class Corev2Module_ProvideCallRecordManagerFactory implements Factory<CallRecordManager> {
  private final Corev2Module module;

  /**
   * File access is typed as the IFileUtils interface, so any implementation bound to it can be
   * supplied without changing this factory.
   */
  private final Provider<IFileUtils> fileUtilsProvider;

  private final Provider<DBCallManager> dbCallManagerProvider;

  private final Provider<AccountManager> accountManagerProvider;

  /**
   * ICallManager is also an input of the call manager factory; here it is passed as the fourth
   * argument.
   */
  private final Provider<ICallManager> callManagerProvider;

  /**
   * RecordingBus is the only event bus here; CallBus is not an input of this factory.
   */
  private final Provider<RecordingBus> recordingBusProvider;

  private final Provider<SipLinesManager> sipLinesManagerProvider;

  public Corev2Module_ProvideCallRecordManagerFactory(Corev2Module module,
      Provider<IFileUtils> fileUtilsProvider, Provider<DBCallManager> dbCallManagerProvider,
      Provider<AccountManager> accountManagerProvider, Provider<ICallManager> callManagerProvider,
      Provider<RecordingBus> recordingBusProvider,
      Provider<SipLinesManager> sipLinesManagerProvider) {
    this.module = module;
    this.fileUtilsProvider = fileUtilsProvider;
    this.dbCallManagerProvider = dbCallManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.callManagerProvider = callManagerProvider;
    this.recordingBusProvider = recordingBusProvider;
    this.sipLinesManagerProvider = sipLinesManagerProvider;
  }

  @Override
  public CallRecordManager get() {
    // Six providers are read per call with no caching; each dependency type is distinct, so any
    // misordering would fail to compile.
    return provideCallRecordManager(module, fileUtilsProvider.get(), dbCallManagerProvider.get(), accountManagerProvider.get(), callManagerProvider.get(), recordingBusProvider.get(), sipLinesManagerProvider.get());
  }

  public static Corev2Module_ProvideCallRecordManagerFactory create(Corev2Module module,
      Provider<IFileUtils> fileUtilsProvider, Provider<DBCallManager> dbCallManagerProvider,
      Provider<AccountManager> accountManagerProvider, Provider<ICallManager> callManagerProvider,
      Provider<RecordingBus> recordingBusProvider,
      Provider<SipLinesManager> sipLinesManagerProvider) {
    return new Corev2Module_ProvideCallRecordManagerFactory(module, fileUtilsProvider, dbCallManagerProvider, accountManagerProvider, callManagerProvider, recordingBusProvider, sipLinesManagerProvider);
  }

  public static CallRecordManager provideCallRecordManager(Corev2Module instance,
      IFileUtils fileUtils, DBCallManager dbCallManager, AccountManager accountManager,
      ICallManager callManager, RecordingBus recordingBus,
      SipLinesManager sipLinesManager) {
    // Throws a NullPointerException if the module's provideCallRecordManager returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideCallRecordManager(fileUtils, dbCallManager, accountManager, callManager, recordingBus, sipLinesManager));
  }
}
