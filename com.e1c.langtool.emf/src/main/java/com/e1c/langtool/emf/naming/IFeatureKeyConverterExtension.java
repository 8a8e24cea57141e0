package com.e1c.langtool.emf.naming;

import com.e1c.langtool.collector.FeatureKey;
import com.e1c.langtool.platform.ITranslateProject;

import org.eclipse.emf.ecore.EObject;

/**
 * A feature key computer that also gives the key of an EMF object for a translation.
 */
public interface IFeatureKeyConverterExtension {

	FeatureKey getConvertedFeatureKey(EObject object, String translation, ITranslateProject project);

}
