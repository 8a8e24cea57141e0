// Stand-in for the maker's wiring library: a Guice module whose bindings are those of doConfigure().
package com._1c.g5.wiring;

import com.google.inject.AbstractModule;

import org.eclipse.core.runtime.Plugin;

public abstract class AbstractServiceAwareModule extends AbstractModule {

	protected AbstractServiceAwareModule(Plugin plugin) {
	}

	@Override
	protected final void configure() {
		doConfigure();
	}

	protected abstract void doConfigure();

}
