/*
 * Central key lookup over the contributed extensions: as the tests check, the first computer
 * supporting an object sets its key, and the settings name is appended to that key or stands alone
 * without one. Old keys from the extensions are merged into one set.
 */
package com.e1c.langtool.emf.naming;

import com.e1c.langtool.ContextTranslationKey;
import com.e1c.langtool.collector.FeatureKey;
import com.e1c.langtool.platform.ITranslateProject;
import com.e1c.langtool.settings.FeatureSettings;

import java.util.Collection;

import org.eclipse.emf.ecore.EObject;

public interface ITranslationFeatureKeyProvider {

	FeatureKey getKey(EObject object);

	FeatureKey getFeatureKey(EObject object, FeatureSettings featureSettings);

	FeatureKey getConvertedFeatureKey(EObject object, FeatureSettings featureSettings, String translation,
			ITranslateProject project);

	Collection<FeatureKey> getOldFeatureKeys(EObject object);

	Collection<FeatureKey> getOldFeatureKeys(ContextTranslationKey contextTranslationKey);

}
