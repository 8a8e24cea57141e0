/*
 * Decides through isSupport which context keys it handles, and derives old feature keys from a
 * given feature key.
 */
package com.e1c.langtool.emf.naming;

import com.e1c.langtool.ContextTranslationKey;
import com.e1c.langtool.collector.FeatureKey;

import java.util.Collection;

public interface FeatureKeyMigrationnExtension {

	boolean isSupport(ContextTranslationKey contextTranslationKey);

	Collection<FeatureKey> getOldFeatureKeys(FeatureKey featureKey);

}
