/*
 * Combines the registered settings providers and is itself a provider. It adds lookups of one
 * feature's settings and tells whether that feature is a model or an interface feature.
 */
package com.e1c.langtool.emf.settings;

import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public interface IFeatureSettingsService extends IFeatureSettingsProvider {

	List<IFeatureSettingsProvider> getProviders();

	EFeatureSettings getSettings(EStructuralFeature eFeature, EObject object);

	boolean isInterfaceFeature(EStructuralFeature eFeature, EObject object);

	boolean isModelFeature(EStructuralFeature eFeature, EObject object);

}
