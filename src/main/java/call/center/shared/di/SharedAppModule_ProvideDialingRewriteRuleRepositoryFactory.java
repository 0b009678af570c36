/*
 * Supplies a DialingRewriteRuleRepository by passing one DialingRewriteRuleLocal to
 * SharedAppModule.provideDialingRewriteRuleRepository. The input is the type
 * SharedAppModule_ProvideDialingRewriteRuleLocalFactory produces. The provider is kept from
 * construction and read only inside get(), which calls the module again each time and throws if it
 * returns null.
 */
package call.center.shared.di;

import center.call.data.repository.dialing_rewrite_rule.DialingRewriteRuleLocal;
import center.call.domain.repository.DialingRewriteRuleRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class SharedAppModule_ProvideDialingRewriteRuleRepositoryFactory implements Factory<DialingRewriteRuleRepository> {
  private final SharedAppModule module;

  private final Provider<DialingRewriteRuleLocal> dialingRewriteRuleLocalProvider;

  public SharedAppModule_ProvideDialingRewriteRuleRepositoryFactory(SharedAppModule module,
      Provider<DialingRewriteRuleLocal> dialingRewriteRuleLocalProvider) {
    this.module = module;
    this.dialingRewriteRuleLocalProvider = dialingRewriteRuleLocalProvider;
  }

  @Override
  public DialingRewriteRuleRepository get() {
    // The local provider is asked anew on each call. Whether repositories share one
    // DialingRewriteRuleLocal therefore depends on that provider, not on this class.
    return provideDialingRewriteRuleRepository(module, dialingRewriteRuleLocalProvider.get());
  }

  public static SharedAppModule_ProvideDialingRewriteRuleRepositoryFactory create(
      SharedAppModule module,
      Provider<DialingRewriteRuleLocal> dialingRewriteRuleLocalProvider) {
    return new SharedAppModule_ProvideDialingRewriteRuleRepositoryFactory(module, dialingRewriteRuleLocalProvider);
  }

  public static DialingRewriteRuleRepository provideDialingRewriteRuleRepository(
      SharedAppModule instance, DialingRewriteRuleLocal dialingRewriteRuleLocal) {
    return Preconditions.checkNotNullFromProvides(instance.provideDialingRewriteRuleRepository(dialingRewriteRuleLocal));
  }
}
