package com.e1c.langtool.collector;

import java.util.ArrayList;
import java.util.List;

/**
 * A key of a translated feature: its segments, from the outermost object to the feature.
 */
public class FeatureKey {

	private final List<String> segments;

	protected FeatureKey(List<String> segments) {
		this.segments = List.copyOf(segments);
	}

	public FeatureKey append(String segment) {
		List<String> appended = new ArrayList<>(segments);
		appended.add(segment);
		return new FeatureKey(appended);
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof FeatureKey && segments.equals(((FeatureKey) obj).segments);
	}

	@Override
	public int hashCode() {
		return segments.hashCode();
	}

	@Override
	public String toString() {
		return String.join(".", segments); //$NON-NLS-1$
	}

}
