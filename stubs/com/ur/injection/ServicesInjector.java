// Stand-in for the host program's type.
package com.ur.injection;

import com.google.inject.AbstractModule;
import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.Module;
import com.google.inject.multibindings.Multibinder;

import java.util.ArrayList;
import java.util.List;

/**
 * The host's injector, handing on to Guice: a class binding, an extension point (a set of all that is
 * bound to it) and a static binding each become their Guice counterpart; load is called once the
 * injector is made.
 */
public final class ServicesInjector {
    private ServicesInjector() {
    }

    public static Injector create(ServicesBinder services, Module... hostModules) {
        List<Module> modules = new ArrayList<>(List.of(hostModules));
        modules.add(new AbstractModule() {
            @Override
            protected void configure() {
                services.bind(new Binder() {
                    @Override
                    public <T> void bindClass(Class<T> type, Class<? extends T> implementation) {
                        bind(type).to(implementation);
                    }

                    @Override
                    public <T> void bindToExtensionPoint(Class<T> extensionPoint, Class<? extends T> implementation) {
                        Multibinder.newSetBinder(binder(), extensionPoint).addBinding().to(implementation);
                    }

                    @Override
                    public void requestStaticBinding(Class<?> type) {
                        requestStaticInjection(type);
                    }
                });
            }
        });
        Injector injector = Guice.createInjector(modules);
        services.load(new Builder() {
        });
        return injector;
    }
}
