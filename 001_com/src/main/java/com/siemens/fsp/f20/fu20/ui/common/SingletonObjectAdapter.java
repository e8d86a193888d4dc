/*
 * Wraps one object as a CollectionProvider, giving an immutable single-element list, or an empty
 * list when the object is null.
 */
package com.siemens.fsp.f20.fu20.ui.common;

import com.siemens.fsp.f20.fu20.common.ui.adapters.CollectionProvider;

import java.util.Collection;
import java.util.Collections;

public final class SingletonObjectAdapter implements CollectionProvider {

	private final Object _element;

	public SingletonObjectAdapter(final Object element) {
		_element = element;
	}

	@Override
	public Collection<?> getCollection() {
		Collection<?> result = Collections.emptyList();

		if (null != _element) {
			result = Collections.singletonList(_element);
		}

		return result;
	}
}
