/*
 * Supplies a CEContactPresenter with four collaborators: a DBContactManager, the
 * ContactsAccountsFactory, a DBCallManager and a PhotoUtil. The constructor or create keeps one
 * Provider for each. injectMembers pulls from them in declaration order and hands each value to a
 * static setter that writes the presenter's field.
 */
package call.center.shared.mvp.contact_settings.crm.contact_cud;

import call.center.shared.mvp.contact_settings.ContactsAccountsFactory;
import call.center.shared.utils.PhotoUtil;

import center.call.dbv2.manager.call.DBCallManager;
import center.call.dbv2.manager.contact.DBContactManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class CEContactPresenter_MembersInjector implements MembersInjector<CEContactPresenter> {
  private final Provider<DBContactManager> contactManagerProvider;

  /**
   * This injector does not fill the factory's own fields; whatever object the provider returns is
   * stored as is.
   */
  private final Provider<ContactsAccountsFactory> contactsAccountsFactoryProvider;

  private final Provider<DBCallManager> dbCallManagerProvider;

  private final Provider<PhotoUtil> photoUtilProvider;

  /**
   * Keeps the four providers without calling them; since every type argument differs, a misordered
   * argument list does not compile.
   */
  public CEContactPresenter_MembersInjector(Provider<DBContactManager> contactManagerProvider,
      Provider<ContactsAccountsFactory> contactsAccountsFactoryProvider,
      Provider<DBCallManager> dbCallManagerProvider, Provider<PhotoUtil> photoUtilProvider) {
    this.contactManagerProvider = contactManagerProvider;
    this.contactsAccountsFactoryProvider = contactsAccountsFactoryProvider;
    this.dbCallManagerProvider = dbCallManagerProvider;
    this.photoUtilProvider = photoUtilProvider;
  }

  public static MembersInjector<CEContactPresenter> create(
      Provider<DBContactManager> contactManagerProvider,
      Provider<ContactsAccountsFactory> contactsAccountsFactoryProvider,
      Provider<DBCallManager> dbCallManagerProvider, Provider<PhotoUtil> photoUtilProvider) {
    return new CEContactPresenter_MembersInjector(contactManagerProvider, contactsAccountsFactoryProvider, dbCallManagerProvider, photoUtilProvider);
  }

  /**
   * The order is contact manager, accounts factory, call manager, then photo util. A throwing
   * provider stops the sequence and leaves the later fields untouched, while the earlier ones stay
   * assigned.
   */
  @Override
  public void injectMembers(CEContactPresenter instance) {
    injectContactManager(instance, contactManagerProvider.get());
    injectContactsAccountsFactory(instance, contactsAccountsFactoryProvider.get());
    injectDbCallManager(instance, dbCallManagerProvider.get());
    injectPhotoUtil(instance, photoUtilProvider.get());
  }

  /**
   * Static setters can be invoked alone to set one field on a presenter. They need the target
   * field to be accessible from this package and perform no null check.
   */
  @InjectedFieldSignature("call.center.shared.mvp.contact_settings.crm.contact_cud.CEContactPresenter.contactManager")
  public static void injectContactManager(CEContactPresenter instance,
      DBContactManager contactManager) {
    instance.contactManager = contactManager;
  }

  @InjectedFieldSignature("call.center.shared.mvp.contact_settings.crm.contact_cud.CEContactPresenter.contactsAccountsFactory")
  public static void injectContactsAccountsFactory(CEContactPresenter instance,
      ContactsAccountsFactory contactsAccountsFactory) {
    instance.contactsAccountsFactory = contactsAccountsFactory;
  }

  @InjectedFieldSignature("call.center.shared.mvp.contact_settings.crm.contact_cud.CEContactPresenter.dbCallManager")
  public static void injectDbCallManager(CEContactPresenter instance, DBCallManager dbCallManager) {
    instance.dbCallManager = dbCallManager;
  }

  @InjectedFieldSignature("call.center.shared.mvp.contact_settings.crm.contact_cud.CEContactPresenter.photoUtil")
  public static void injectPhotoUtil(CEContactPresenter instance, PhotoUtil photoUtil) {
    instance.photoUtil = photoUtil;
  }
}
