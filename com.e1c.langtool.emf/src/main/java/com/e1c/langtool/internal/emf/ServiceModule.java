/*
 * Binds the four service interfaces of this plugin to their implementations, each as a singleton,
 * so every injection point shares one instance per injector. ComputedNameService receives its
 * registry field through the binding made here, and the lazy caches inside these services are
 * built once for that shared instance.
 */
package com.e1c.langtool.internal.emf;

import com.e1c.langtool.emf.collector.IComputedNameProviderRegistry;
import com.e1c.langtool.emf.collector.IComputedNameService;
import com.e1c.langtool.emf.naming.ITranslationFeatureKeyProvider;
import com.e1c.langtool.emf.settings.IFeatureSettingsService;
import com.e1c.langtool.internal.emf.collector.ComputedNameProviderRegistry;
import com.e1c.langtool.internal.emf.collector.ComputedNameService;
import com.e1c.langtool.internal.emf.naming.TranslationFeatureKeyProvider;
import com.e1c.langtool.internal.emf.settings.FeatureSettingsService;
import com.google.inject.AbstractModule;
import com.google.inject.Singleton;

public class ServiceModule extends AbstractModule {

	@Override
	protected void configure() {
		bind(IFeatureSettingsService.class).to(FeatureSettingsService.class).in(Singleton.class);
		bind(ITranslationFeatureKeyProvider.class).to(TranslationFeatureKeyProvider.class).in(Singleton.class);
		bind(IComputedNameService.class).to(ComputedNameService.class).in(Singleton.class);
		bind(IComputedNameProviderRegistry.class).to(ComputedNameProviderRegistry.class).in(Singleton.class);
	}

}
