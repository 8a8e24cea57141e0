/*
 * Aggregates feature settings for a model object from providers contributed through an extension
 * point, loaded once on first use and cached. The three list methods concatenate each provider's
 * results in registration order. The lookup and membership methods scan those rebuilt lists, so
 * every query asks all providers again.
 */
package com.e1c.langtool.internal.emf.settings;

import com.e1c.langtool.emf.settings.EFeatureSettings;
import com.e1c.langtool.emf.settings.IFeatureSettingsProvider;
import com.e1c.langtool.emf.settings.IFeatureSettingsService;
import com.e1c.langtool.internal.emf.CorePlugin;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public class FeatureSettingsService implements IFeatureSettingsService {

	private static final String ATT_CLASS = "class"; //$NON-NLS-1$
	/**
	 * Unmodifiable once set; volatile for the double-checked load in getProviders.
	 */
	private volatile List<IFeatureSettingsProvider> providers;

	@Override
	public List<EFeatureSettings> allSettingsByObject(EObject object) {
		List<EFeatureSettings> settings = new ArrayList<>();
		for (IFeatureSettingsProvider provider : getProviders()) {
			// No de-duplication: a feature described by two providers appears twice, in provider
			// order.
			settings.addAll(provider.allSettingsByObject(object));
		}
		return settings;
	}

	@Override
	public List<EFeatureSettings> getModelSettings(EObject object) {
		List<EFeatureSettings> settings = new ArrayList<>();
		for (IFeatureSettingsProvider provider : getProviders()) {
			settings.addAll(provider.getModelSettings(object));
		}
		return settings;
	}

	@Override
	public List<EFeatureSettings> getInterfaceSettings(EObject object) {
		List<EFeatureSettings> settings = new ArrayList<>();
		for (IFeatureSettingsProvider provider : getProviders()) {
			settings.addAll(provider.getInterfaceSettings(object));
		}
		return settings;
	}

	@Override
	public List<IFeatureSettingsProvider> getProviders() {
		if (providers != null) {
			return providers;
		}
		// The class lock plus the second check ensures one load; providers whose class fails to
		// instantiate are logged and omitted, and the cached list, even if empty, is not rebuilt.
		synchronized (FeatureSettingsService.class) {
			if (providers != null) {
				return providers;
			}
	        final List<IFeatureSettingsProvider> allProviders = new LinkedList<>();
	        IConfigurationElement[] configElements = Platform.getExtensionRegistry().getConfigurationElementsFor("com.e1c.langtool.emf.featureSettingsProviders"); //$NON-NLS-1$
	        for (IConfigurationElement configElement : configElements) {
	            try {
					allProviders.add((IFeatureSettingsProvider) configElement.createExecutableExtension(ATT_CLASS));
				} catch (CoreException e) {
					CorePlugin.logError(e);
				}
	        }
	        providers = List.copyOf(allProviders);
	        return providers;
		}
	}

	@Override
	public EFeatureSettings getSettings(EStructuralFeature eFeature, EObject object) {
		// Returns the first match in provider order, so when two providers describe the same
		// feature the earlier-registered one wins; null means no provider covers it.
		for (EFeatureSettings settings : allSettingsByObject(object)) {
			if (settings.getEFeature().equals(eFeature)) {
				return settings;
			}
		}
		return null;
	}

	@Override
	public boolean isInterfaceFeature(EStructuralFeature eFeature, EObject object) {
		// Both membership checks compare features with equals and build the full settings list
		// before scanning it.
		for (EFeatureSettings settings : getInterfaceSettings(object)) {
			if (settings.getEFeature().equals(eFeature)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean isModelFeature(EStructuralFeature eFeature, EObject object) {
		for (EFeatureSettings settings : getModelSettings(object)) {
			if (settings.getEFeature().equals(eFeature)) {
				return true;
			}
		}
		return false;
	}

}
