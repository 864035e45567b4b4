/*
 * Root Singleton Dagger component that combines the activity, fragment and service injector
 * modules and injects the application object.
 */
package com.cylano.official.dagger

import com.cylano.official.global.ArsenalApplication

import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule

import javax.inject.Singleton

@Singleton
@Component(
    modules = [
        (AndroidSupportInjectionModule::class),
        (ActivityModule::class),
        (AppModule::class),
        (FragmentModule::class),
        (ServiceModule::class)]
)
interface AppComponent : AndroidInjector<ArsenalApplication> {

    /**
     * create(app) seeds the application instance into the graph before building the component.
     */
    @Component.Builder
    abstract class Builder : AndroidInjector.Builder<ArsenalApplication>()
}
