package com.siemens.fsp.f20.fu20.modelmanager.core;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.EventCategory;

import java.util.Collection;

/**
 * Defines the operations to access event category configuration and
 * potential examination data.
 * 
 */
public interface EventCategoryService {

	/**
	 * The known name of this service. Used to identify this service.
	 */
	public static final String SERVICE_NAME = "EventCategoryService";

	//@formatter:off
	/**
	 * Collects all available event categories
	 * @param anElement the element to examine
	 * @return Collection with all available event categories
	 */
	//@formatter:on
	public Collection<EventCategory> getAvailableEventCategories(
			final ConfigElement anElement);

	//@formatter:off
	/**
	 * Signals that it is interested in the element and asks for observation on
	 * it.
	 * 
	 * @param anObserver
	 *            the observed element
	 * @param anEventCategoryId
	 *            - the category id which should be examined. -1 examines all
	 *            event categories.
	 */
	//@formatter:on
	@SuppressWarnings("rawtypes")
	@Deprecated
	void observeElement(final ConfigElement anObserver,
			final String anEventCategoryId);

	//@formatter:off
	/**
	 * Removes the examination for the given element and id.
	 * 
	 * @param anObserver
	 *            the observed element
	 * @param anEventCategoryId
	 *            - the category id which should be examined. -1 examines all
	 *            event categories.
	 */
	//@formatter:on
	@SuppressWarnings("rawtypes")
	@Deprecated
	void stopObservingElement(final ConfigElement anObserver,
			final String anEventCategoryId);
}
