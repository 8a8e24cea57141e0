package com.e1c.langtool.emf.naming;

import com.e1c.langtool.ContextTranslationKey;
import com.e1c.langtool.collector.FeatureKey;

import java.util.Collection;

/**
 * A feature key computer that also knows the former keys of a translation key.
 */
public interface FeatureKeyMigrationnExtension {

	boolean isSupport(ContextTranslationKey contextTranslationKey);

	Collection<FeatureKey> getOldFeatureKeys(FeatureKey featureKey);

}
