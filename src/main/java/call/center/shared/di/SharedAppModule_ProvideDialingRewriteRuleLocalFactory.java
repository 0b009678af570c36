/*
 * Supplies a DialingRewriteRuleLocal from SharedAppModule.provideDialingRewriteRuleLocal, which
 * takes no inputs. Its output is the type that
 * SharedAppModule_ProvideDialingRewriteRuleRepositoryFactory asks for. The module method runs on
 * every get() with no caching in this class, and a null return raises a NullPointerException.
 */
package call.center.shared.di;

import center.call.data.repository.dialing_rewrite_rule.DialingRewriteRuleLocal;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class SharedAppModule_ProvideDialingRewriteRuleLocalFactory implements Factory<DialingRewriteRuleLocal> {
  private final SharedAppModule module;

  public SharedAppModule_ProvideDialingRewriteRuleLocalFactory(SharedAppModule module) {
    this.module = module;
  }

  @Override
  public DialingRewriteRuleLocal get() {
    return provideDialingRewriteRuleLocal(module);
  }

  public static SharedAppModule_ProvideDialingRewriteRuleLocalFactory create(
      SharedAppModule module) {
    return new SharedAppModule_ProvideDialingRewriteRuleLocalFactory(module);
  }

  public static DialingRewriteRuleLocal provideDialingRewriteRuleLocal(SharedAppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDialingRewriteRuleLocal());
  }
}
