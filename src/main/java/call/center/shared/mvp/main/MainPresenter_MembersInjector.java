/*
 * Sets eighteen injectable fields on an existing MainPresenter, pulling one value per field from a
 * stored Provider. Construction only captures the providers. Each injectMembers call then calls
 * get() on every provider in declaration order and hands the result to a static helper that
 * assigns one field. The helpers touch nothing but the one field named in their annotation, so
 * other code can also call them one at a time. Nothing is shared between calls except the stored
 * providers, and the presenter's fields are only written, never read.
 */
package call.center.shared.mvp.main;

import android.content.Context;

import call.center.shared.CallCenterApiManager;
import call.center.shared.mvp.contact_settings.ContactsAccountsFactory;
import call.center.shared.telecom.CallCenterTelecomApi;
import call.center.shared.utils.FileUtils;
import call.center.shared.utils.PhotoUtil;

import center.call.contacts.accounts.SystemContactsAccount;
import center.call.corev2.data.account.AccountManager;
import center.call.corev2.data.sip_lines.SipLinesManager;
import center.call.corev2.media.CallCenterAudioManager;
import center.call.corev2.sip.CallManager;
import center.call.corev2.utils.NetworkUtil;
import center.call.domain.interactor.GetConfiguration;
import center.call.domain.repository.ContactMethodRepository;
import center.call.domain.repository.IContactsInteractor;
import center.call.domain.repository.Preferences;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

@DaggerGenerated
public final class MainPresenter_MembersInjector implements MembersInjector<MainPresenter> {
  /**
   * Each Provider field pairs with exactly one presenter field. A new injected field needs a
   * provider here, a constructor and create parameter, a line in injectMembers and a helper, all
   * in the same position.
   */
  private final Provider<CallCenterApiManager> apiManagerProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<MainContract.Interactor> interactorProvider;

  private final Provider<IContactsInteractor> contactsInteractorProvider;

  private final Provider<CallCenterAudioManager> callCenterAudioManagerProvider;

  private final Provider<SipLinesManager> sipLinesManagerProvider;

  private final Provider<NetworkUtil> networkUtilProvider;

  private final Provider<GetConfiguration> getConfigurationProvider;

  private final Provider<CallManager> callManagerProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<FileUtils> fileUtilsProvider;

  private final Provider<PhotoUtil> photoUtilProvider;

  private final Provider<CallCenterTelecomApi> telecomApiManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SystemContactsAccount> systemContactsAccountProvider;

  private final Provider<ContactsAccountsFactory> contactsAccountsFactoryProvider;

  private final Provider<ContactMethodRepository> contactMethodRepositoryProvider;

  /**
   * Only assigns the eighteen references; no provider is called, so nothing is resolved until
   * injectMembers runs.
   */
  public MainPresenter_MembersInjector(Provider<CallCenterApiManager> apiManagerProvider,
      Provider<Preferences> preferencesProvider, Provider<EventBus> eventBusProvider,
      Provider<MainContract.Interactor> interactorProvider,
      Provider<IContactsInteractor> contactsInteractorProvider,
      Provider<CallCenterAudioManager> callCenterAudioManagerProvider,
      Provider<SipLinesManager> sipLinesManagerProvider,
      Provider<NetworkUtil> networkUtilProvider,
      Provider<GetConfiguration> getConfigurationProvider,
      Provider<CallManager> callManagerProvider,
      Provider<AccountManager> accountManagerProvider, Provider<FileUtils> fileUtilsProvider,
      Provider<PhotoUtil> photoUtilProvider,
      Provider<CallCenterTelecomApi> telecomApiManagerProvider, Provider<Context> contextProvider,
      Provider<SystemContactsAccount> systemContactsAccountProvider,
      Provider<ContactsAccountsFactory> contactsAccountsFactoryProvider,
      Provider<ContactMethodRepository> contactMethodRepositoryProvider) {
    this.apiManagerProvider = apiManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.eventBusProvider = eventBusProvider;
    this.interactorProvider = interactorProvider;
    this.contactsInteractorProvider = contactsInteractorProvider;
    this.callCenterAudioManagerProvider = callCenterAudioManagerProvider;
    this.sipLinesManagerProvider = sipLinesManagerProvider;
    this.networkUtilProvider = networkUtilProvider;
    this.getConfigurationProvider = getConfigurationProvider;
    this.callManagerProvider = callManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.fileUtilsProvider = fileUtilsProvider;
    this.photoUtilProvider = photoUtilProvider;
    this.telecomApiManagerProvider = telecomApiManagerProvider;
    this.contextProvider = contextProvider;
    this.systemContactsAccountProvider = systemContactsAccountProvider;
    this.contactsAccountsFactoryProvider = contactsAccountsFactoryProvider;
    this.contactMethodRepositoryProvider = contactMethodRepositoryProvider;
  }

  /**
   * Builds the same object as the constructor with the parameters in the same order. Since every
   * provider has a different type argument, passing them in the wrong order fails at compile time.
   */
  public static MembersInjector<MainPresenter> create(
      Provider<CallCenterApiManager> apiManagerProvider,
      Provider<Preferences> preferencesProvider, Provider<EventBus> eventBusProvider,
      Provider<MainContract.Interactor> interactorProvider,
      Provider<IContactsInteractor> contactsInteractorProvider,
      Provider<CallCenterAudioManager> callCenterAudioManagerProvider,
      Provider<SipLinesManager> sipLinesManagerProvider,
      Provider<NetworkUtil> networkUtilProvider,
      Provider<GetConfiguration> getConfigurationProvider,
      Provider<CallManager> callManagerProvider,
      Provider<AccountManager> accountManagerProvider, Provider<FileUtils> fileUtilsProvider,
      Provider<PhotoUtil> photoUtilProvider,
      Provider<CallCenterTelecomApi> telecomApiManagerProvider, Provider<Context> contextProvider,
      Provider<SystemContactsAccount> systemContactsAccountProvider,
      Provider<ContactsAccountsFactory> contactsAccountsFactoryProvider,
      Provider<ContactMethodRepository> contactMethodRepositoryProvider) {
    return new MainPresenter_MembersInjector(apiManagerProvider, preferencesProvider, eventBusProvider, interactorProvider, contactsInteractorProvider, callCenterAudioManagerProvider, sipLinesManagerProvider, networkUtilProvider, getConfigurationProvider, callManagerProvider, accountManagerProvider, fileUtilsProvider, photoUtilProvider, telecomApiManagerProvider, contextProvider, systemContactsAccountProvider, contactsAccountsFactoryProvider, contactMethodRepositoryProvider);
  }

  @Override
  public void injectMembers(MainPresenter instance) {
    // The get() calls run top to bottom, each just before its assignment. If, say, the eighth
    // provider (networkUtil) throws, apiManager through sipLinesManager stay set on the presenter
    // and the remaining ten fields keep their earlier values.
    injectApiManager(instance, apiManagerProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    // The provider is typed as the MainContract.Interactor interface, so which implementation
    // lands in the field is decided by the binding, not here.
    injectInteractor(instance, interactorProvider.get());
    injectContactsInteractor(instance, contactsInteractorProvider.get());
    injectCallCenterAudioManager(instance, callCenterAudioManagerProvider.get());
    injectSipLinesManager(instance, sipLinesManagerProvider.get());
    injectNetworkUtil(instance, networkUtilProvider.get());
    injectGetConfiguration(instance, getConfigurationProvider.get());
    injectCallManager(instance, callManagerProvider.get());
    injectAccountManager(instance, accountManagerProvider.get());
    injectFileUtils(instance, fileUtilsProvider.get());
    injectPhotoUtil(instance, photoUtilProvider.get());
    injectTelecomApiManager(instance, telecomApiManagerProvider.get());
    // Context is read from its provider on every injection, in the same way as the other seventeen
    // values.
    injectContext(instance, contextProvider.get());
    injectSystemContactsAccount(instance, systemContactsAccountProvider.get());
    injectContactsAccountsFactory(instance, contactsAccountsFactoryProvider.get());
    // This is the last assignment; once it returns, all eighteen fields have been written by this
    // call.
    injectContactMethodRepository(instance, contactMethodRepositoryProvider.get());
  }

  @InjectedFieldSignature("call.center.shared.mvp.main.MainPresenter.apiManager")
  public static void injectApiManager(MainPresenter instance, CallCenterApiManager apiManager) {
    // Each helper is one direct field write, so the presenter fields must be visible from this
    // package. A null instance throws NullPointerException, and a null value is stored unchanged.
    instance.apiManager = apiManager;
  }

  /**
   * The annotation gives the fully qualified name of the field the helper writes.
   */
  @InjectedFieldSignature("call.center.shared.mvp.main.MainPresenter.preferences")
  public static void injectPreferences(MainPresenter instance, Preferences preferences) {
    // Here preferences has the domain Preferences type, while MainInteractor's field of the same
    // name has CallCenterPreferences. The two classes get different objects under one field name.
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("call.center.shared.mvp.main.MainPresenter.eventBus")
  public static void injectEventBus(MainPresenter instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  @InjectedFieldSignature("call.center.shared.mvp.main.MainPresenter.interactor")
  public static void injectInteractor(MainPresenter instance, MainContract.Interactor interactor) {
    // Because it is public and static, this helper can set the interactor on its own, for example
    // to give a presenter a different implementation without running the other seventeen
    // assignments.
    instance.interactor = interactor;
  }

  @InjectedFieldSignature("call.center.shared.mvp.main.MainPresenter.contactsInteractor")
  public static void injectContactsInteractor(MainPresenter instance,
      IContactsInteractor contactsInteractor) {
    instance.contactsInteractor = contactsInteractor;
  }

  @InjectedFieldSignature("call.center.shared.mvp.main.MainPresenter.callCenterAudioManager")
  public static void injectCallCenterAudioManager(MainPresenter instance,
      CallCenterAudioManager callCenterAudioManager) {
    instance.callCenterAudioManager = callCenterAudioManager;
  }

  @InjectedFieldSignature("call.center.shared.mvp.main.MainPresenter.sipLinesManager")
  public static void injectSipLinesManager(MainPresenter instance,
      SipLinesManager sipLinesManager) {
    instance.sipLinesManager = sipLinesManager;
  }

  @InjectedFieldSignature("call.center.shared.mvp.main.MainPresenter.networkUtil")
  public static void injectNetworkUtil(MainPresenter instance, NetworkUtil networkUtil) {
    instance.networkUtil = networkUtil;
  }

  @InjectedFieldSignature("call.center.shared.mvp.main.MainPresenter.getConfiguration")
  public static void injectGetConfiguration(MainPresenter instance,
      GetConfiguration getConfiguration) {
    // The field takes a GetConfiguration object under the name getConfiguration. The helper only
    // stores it and calls nothing on it.
    instance.getConfiguration = getConfiguration;
  }

  @InjectedFieldSignature("call.center.shared.mvp.main.MainPresenter.callManager")
  public static void injectCallManager(MainPresenter instance, CallManager callManager) {
    instance.callManager = callManager;
  }

  @InjectedFieldSignature("call.center.shared.mvp.main.MainPresenter.accountManager")
  public static void injectAccountManager(MainPresenter instance, AccountManager accountManager) {
    // Like sipLinesManager and the others, the stored object comes from whatever the provider
    // returns for that call.
    instance.accountManager = accountManager;
  }

  @InjectedFieldSignature("call.center.shared.mvp.main.MainPresenter.fileUtils")
  public static void injectFileUtils(MainPresenter instance, FileUtils fileUtils) {
    instance.fileUtils = fileUtils;
  }

  @InjectedFieldSignature("call.center.shared.mvp.main.MainPresenter.photoUtil")
  public static void injectPhotoUtil(MainPresenter instance, PhotoUtil photoUtil) {
    instance.photoUtil = photoUtil;
  }

  @InjectedFieldSignature("call.center.shared.mvp.main.MainPresenter.telecomApiManager")
  public static void injectTelecomApiManager(MainPresenter instance,
      CallCenterTelecomApi telecomApiManager) {
    // telecomApiManager is filled with a CallCenterTelecomApi. The field name and the type differ,
    // and the helper assigns the value as given.
    instance.telecomApiManager = telecomApiManager;
  }

  @InjectedFieldSignature("call.center.shared.mvp.main.MainPresenter.context")
  public static void injectContext(MainPresenter instance, Context context) {
    instance.context = context;
  }

  @InjectedFieldSignature("call.center.shared.mvp.main.MainPresenter.systemContactsAccount")
  public static void injectSystemContactsAccount(MainPresenter instance,
      SystemContactsAccount systemContactsAccount) {
    // The systemContactsAccount value comes from its own provider. It is set separately from
    // contactsAccountsFactory, which is injected next.
    instance.systemContactsAccount = systemContactsAccount;
  }

  @InjectedFieldSignature("call.center.shared.mvp.main.MainPresenter.contactsAccountsFactory")
  public static void injectContactsAccountsFactory(MainPresenter instance,
      ContactsAccountsFactory contactsAccountsFactory) {
    instance.contactsAccountsFactory = contactsAccountsFactory;
  }

  @InjectedFieldSignature("call.center.shared.mvp.main.MainPresenter.contactMethodRepository")
  public static void injectContactMethodRepository(MainPresenter instance,
      ContactMethodRepository contactMethodRepository) {
    // The repository is stored as given. A repeated injectMembers call overwrites it along with
    // every other field.
    instance.contactMethodRepository = contactMethodRepository;
  }
}
