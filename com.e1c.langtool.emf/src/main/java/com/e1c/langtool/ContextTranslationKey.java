package com.e1c.langtool;

import com.e1c.langtool.collector.FeatureKey;

/**
 * A translation key in its context.
 */
public interface ContextTranslationKey {

	FeatureKey getFeatureKey();

}
