package com.e1c.langtool.emf.settings;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * Gives the feature settings of EMF objects; contributed to the featureSettingsProviders extension
 * point.
 */
public interface IFeatureSettingsProvider {

	List<EFeatureSettings> allSettingsByObject(EObject object);

	List<EFeatureSettings> getModelSettings(EObject object);

	List<EFeatureSettings> getInterfaceSettings(EObject object);

}
