/*
 * Contract for looking up SWT images and JFace image descriptors by hierarchy ID, with overloads
 * that take a fallback, plus hasModelImage to test whether an image exists first.
 */
package com.siemens.fsp.f20.fu20.resources.bdv.properties;

import com.siemens.fsp.f20.fu20.resources.properties.BaseProperty;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;

public interface ModelImageProperty extends BaseProperty {

	Image getModelImage(String hierarchyID);

	Image getModelImage(String hierarchyID, Image defaultImage);

	ImageDescriptor getModelImageDescriptor(String hierarchyID);

	ImageDescriptor getModelImageDescriptor(String hierarchyID, ImageDescriptor defaultImage);

	boolean hasModelImage(String hierarchyID);

}
