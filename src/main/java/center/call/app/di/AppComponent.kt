/*
 * Dagger singleton component built from the shared app and Corev2 modules. It combines the phone
 * and tablet injection interfaces and adds injection into the application and splash activity.
 */
package center.call.app.di

import call.center.shared.di.SharedAppModule

import center.call.app.CallCenterApp
import center.call.app.SplashActivity
import center.call.app.injection.PhoneComponent
import center.call.app.injection.TabletComponent
import center.call.corev2.injection.Corev2Module

import dagger.Component

import javax.inject.Singleton

@Singleton
@Component(modules = [SharedAppModule::class, Corev2Module::class])
interface AppComponent : PhoneComponent, TabletComponent {
    fun inject(allCenterApp: CallCenterApp)
    fun inject(splashActivity: SplashActivity)
}
