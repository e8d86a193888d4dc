package com.siemens.fsp.f20.fu20.modelmanager.service.impl;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;

/**
 * This callback interface is meant to inform the receiving object about changes in the configuration hierarchy.
 */
public interface ModelChangeListener {

	/**
	 * Method reports the collection of elements being removed from the underlying model;
	 * 
	 * @param elements The elements being removed.
	 * @param notification The notification containing the context operation on the target element.
	 */
	void onElementsRemoved(Collection<ConfigElement> elements, Notification notification);

	/**
	 *  Method reports the collection of elements being added to the underlying model.
	 * @param elements The elements being added
	 * @param notification The notification containing the context operation on the target element.
	 */
	void onElementsAdded(Collection<ConfigElement> elements, Notification notification);
}
