/*
 * Turns a DBNotesManager from center.call.dbv2 into the NotesManager binding. get() resolves a
 * DBNotesManager from its provider and hands it to Corev2Module.provideNotesManager(). The module
 * decides how the two relate; this class only wires the dependency in and rejects a null result
 * with NullPointerException. No NotesManager is cached, so repeated get() calls each invoke the
 * module.
 */
package center.call.corev2.injection;

import center.call.corev2.data.notes.NotesManager;
import center.call.dbv2.manager.notes.DBNotesManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class Corev2Module_ProvideNotesManagerFactory implements Factory<NotesManager> {
  private final Corev2Module module;

  private final Provider<DBNotesManager> dbNotesManagerProvider;

  public Corev2Module_ProvideNotesManagerFactory(Corev2Module module,
      Provider<DBNotesManager> dbNotesManagerProvider) {
    this.module = module;
    this.dbNotesManagerProvider = dbNotesManagerProvider;
  }

  @Override
  public NotesManager get() {
    return provideNotesManager(module, dbNotesManagerProvider.get());
  }

  public static Corev2Module_ProvideNotesManagerFactory create(Corev2Module module,
      Provider<DBNotesManager> dbNotesManagerProvider) {
    return new Corev2Module_ProvideNotesManagerFactory(module, dbNotesManagerProvider);
  }

  // Static entry point that takes the DBNotesManager directly, skipping the provider lookup.
  public static NotesManager provideNotesManager(Corev2Module instance,
      DBNotesManager dbNotesManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideNotesManager(dbNotesManager));
  }
}
