/*
 * Supplies a DBNotesManager directly from Corev2Module.provideDBNotesManager, with no provider
 * inputs. get() goes through the static helper, which throws NullPointerException if the module
 * returns null. No result is stored, so each get() reaches the module again.
 */
package center.call.corev2.injection;

import center.call.dbv2.manager.notes.DBNotesManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava",
  "cast"

})
public final class Corev2Module_ProvideDBNotesManagerFactory implements Factory<DBNotesManager> {
  private final Corev2Module module;

  public Corev2Module_ProvideDBNotesManagerFactory(Corev2Module module) {
    this.module = module;
  }

  @Override
  public DBNotesManager get() {
    return provideDBNotesManager(module);
  }

  public static Corev2Module_ProvideDBNotesManagerFactory create(Corev2Module module) {
    return new Corev2Module_ProvideDBNotesManagerFactory(module);
  }

  public static DBNotesManager provideDBNotesManager(Corev2Module instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDBNotesManager());
  }
}
