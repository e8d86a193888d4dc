package com.siemens.fsp.epos.ws_impl.mw_impl;

import com.ibm.ive.bmg.BmgImage;
import com.siemens.fsp.epos.ws.mw.IImageCache;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

class ImageCache implements IImageCache {
	/**
	 * hashtable of <String id, BmgImage img>
	 * Here working copies of Bmg images are stored, so they need not be
	 * reloaded when referenced again. At the end of a screen life cycle
	 * freeImages() must be called.
	 */
	protected HashMap fImageData;
public ImageCache() {
	super();
	// Images are keyed by id; registering an existing id replaces the entry without disposing the
	// old image.
	fImageData = new HashMap(15);
}

/**Register a new image representation with the cache, using the image path as name.
See #IImageCache#.
*/
public boolean registerImage(Class theClass, String imagePath) {
	// Path doubles as the id, so the same path from another class overwrites the entry.
	return registerImage(imagePath, theClass, imagePath);
}

/**Register a new image representation with the cache. All images may be 
queried by using their names (ids). Name is unique in a single cache, else
overwritten.
See #IImageCache#.
*/
public boolean registerImage(String imageID, Class theClass, String imagePath) {
	BmgImage img = BmgImage.loadImage(theClass, imagePath);
	if(img==null)
		return false;
	fImageData.put(imageID,img);
	return true;
}
/**Returns all the names of registered images.*/
public String[] getImageNames() {
	Set keys = fImageData.keySet();
	String[] res = new String[keys.size()];
	keys.toArray(res);
	return res;
}
public boolean isImageAvailable(String id) {
	if(fImageData.get(id)!=null)
		return true;
	else return false;
}
/**Returns the image representation of a given name (id).*/
public BmgImage getImageNamed(String id) {
	return (BmgImage)fImageData.get(id);
}
/**
 * Disposes every image but keeps the entries, so getImageNamed can still return disposed images
 * afterwards.
 */
public void freeImages() {
	//Resources for all used images must be freed (disposed)
	Iterator values = fImageData.values().iterator();
	while(values.hasNext()) {
			BmgImage element = (BmgImage) values.next();
		element.dispose();
	}
}
public void unregisterImage(String id) {
	// Removes and disposes; unknown ids are ignored.
	BmgImage img = (BmgImage)fImageData.remove(id);
	if(img==null)
		return;
	img.dispose();
}

/**
 * Loads image and associates with supplied imageID.
 *
 * @param Id the name to register the image under
 * @param page the stream to load the image from
 *
 * @return true if the image could be loaded
 */
public boolean registerImage(String Id, InputStream page)
{
    // Stream variant; the id is also handed to the loader along with the stream.
    BmgImage img = BmgImage.loadImage(page, Id);
    if (img == null)
        return false;
    fImageData.put(Id, img);
    return  true;
}
}
