package com.siemens.fsp.epos.ws.mw;

import com.ibm.ive.bmg.BmgImage;

import java.io.InputStream;

/**
 * Provides informations about `installed' images.
 */
public interface IImageCache {

	/**
	 * Registers an image as class resource.
	 * 
	 * @param theClassRef
	 *            the class, which contains the resource
	 * @param theResourceName
	 *            the resource name, this is used so save installed images
	 * @return true if the image was successfully registered
	 */
	public boolean registerImage(Class theClassRef, String theResourceName);

	/**
	 * Registers an image as class resource.
	 * 
	 * @param theFontAlias
	 *            name for registered image
	 * @param theClassRef
	 *            the class, which contains the resource
	 * @param theResourceName
	 *            the resource name, this is used so save installed images
	 * @return true if the image was successfully registered
	 */
	public boolean registerImage(String theFontAlias, Class theClassRef,
			String theResourceName);

	/**
	 * Registers an image via inputstream
	 * 
	 * @param imageName
	 *            identifier of the image
	 * @param is
	 *            the inputstream from which the image is taken
	 * @return true if the image was successfully loaded
	 */
	public boolean registerImage(String imageName, InputStream is);

	/**
	 * Returns an array with the names of all images installed in the image
	 * cache.
	 * 
	 * @return containing the names of the images
	 */
	public String[] getImageNames();

	/**
	 * Returns true if the image is available.
	 * 
	 * @param imageName
	 *            identifier of the image
	 * @return true if available, false if not
	 */
	public boolean isImageAvailable(String imageName);

	/**
	 * Remove the image with the name imageName from the imageCache
	 * 
	 * @param imageName
	 */
	public void unregisterImage(String imageName);

	/**
	 * Returns the image with the name imageName
	 * 
	 * @param imageName
	 * @return BmgImage
	 */
	public BmgImage getImageNamed(String imageName);
}
