package com.e1c.langtool.collector;

import java.util.List;

/**
 * A feature key of one segment.
 */
public class SegmentFeatureKey extends FeatureKey {

	private SegmentFeatureKey(String segment) {
		super(List.of(segment));
	}

	public static FeatureKey create(String segment) {
		return new SegmentFeatureKey(segment);
	}

}
