/*
 * Exposes a feature key, which migration extensions test and extend.
 */
package com.e1c.langtool;

import com.e1c.langtool.collector.FeatureKey;

public interface ContextTranslationKey {

	FeatureKey getFeatureKey();

}
