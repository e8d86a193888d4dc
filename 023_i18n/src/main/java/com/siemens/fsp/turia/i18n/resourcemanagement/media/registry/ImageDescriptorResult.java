package com.siemens.fsp.turia.i18n.resourcemanagement.media.registry;

import org.eclipse.jface.resource.ImageDescriptor;

/**
 * Holds an ImageDescriptor, for example the one produced by a
 * LoadResourceThread.
 */
public class ImageDescriptorResult {
	/**
	 * Null until a value is set, and set to null again when a LoadResourceThread cannot open its
	 * URL.
	 */
	private ImageDescriptor _imageDescriptor;

	/**
	 * sets the ImageDescriptor.
	 * 
	 * @param imageDescriptor the ImageDescriptor to store, may be null
	 */
	public void setImageDescriptor(ImageDescriptor imageDescriptor) {
		_imageDescriptor = imageDescriptor;
	}

	/**
	 * get the ImageDescriptor.
	 * 
	 * @return ImageDescriptor the stored ImageDescriptor, or null
	 */
	public ImageDescriptor getImageDescriptor() {
		return _imageDescriptor;
	}
}
