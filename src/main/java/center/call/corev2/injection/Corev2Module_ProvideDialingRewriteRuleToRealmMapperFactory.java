/*
 * Supplies a DialingRewriteRuleToRealmMapper from
 * Corev2Module.provideDialingRewriteRuleToRealmMapper, with no provider inputs. get() routes
 * through the static helper, so one non-null rule covers both paths, and no mapper is cached
 * between calls.
 */
package center.call.corev2.injection;

import center.call.dbv2.mapper.to_realm.DialingRewriteRuleToRealmMapper;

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
public final class Corev2Module_ProvideDialingRewriteRuleToRealmMapperFactory implements Factory<DialingRewriteRuleToRealmMapper> {
  private final Corev2Module module;

  public Corev2Module_ProvideDialingRewriteRuleToRealmMapperFactory(Corev2Module module) {
    this.module = module;
  }

  @Override
  public DialingRewriteRuleToRealmMapper get() {
    return provideDialingRewriteRuleToRealmMapper(module);
  }

  public static Corev2Module_ProvideDialingRewriteRuleToRealmMapperFactory create(
      Corev2Module module) {
    return new Corev2Module_ProvideDialingRewriteRuleToRealmMapperFactory(module);
  }

  // Throws NullPointerException if the module method returns null; otherwise returns its value
  // unchanged.
  public static DialingRewriteRuleToRealmMapper provideDialingRewriteRuleToRealmMapper(
      Corev2Module instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDialingRewriteRuleToRealmMapper());
  }
}
