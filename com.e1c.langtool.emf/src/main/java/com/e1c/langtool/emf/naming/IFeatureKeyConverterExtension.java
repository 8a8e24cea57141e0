/*
 * Builds an object's feature key for a given translation string; the callers shown here pass a
 * null project.
 */
package com.e1c.langtool.emf.naming;

import com.e1c.langtool.collector.FeatureKey;
import com.e1c.langtool.platform.ITranslateProject;

import org.eclipse.emf.ecore.EObject;

public interface IFeatureKeyConverterExtension {

	FeatureKey getConvertedFeatureKey(EObject object, String translation, ITranslateProject project);

}
