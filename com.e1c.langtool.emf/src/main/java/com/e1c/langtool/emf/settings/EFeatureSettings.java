/*
 * Feature settings bound to one EMF structural feature: the inherited name labels the settings,
 * while the feature is what lookups by feature match on.
 */
package com.e1c.langtool.emf.settings;

import com.e1c.langtool.settings.FeatureSettings;

import org.eclipse.emf.ecore.EStructuralFeature;

public class EFeatureSettings extends FeatureSettings {

	private final EStructuralFeature eFeature;

	public EFeatureSettings(String name, EStructuralFeature eFeature) {
		super(name);
		this.eFeature = eFeature;
	}

	public EStructuralFeature getEFeature() {
		return eFeature;
	}

}
