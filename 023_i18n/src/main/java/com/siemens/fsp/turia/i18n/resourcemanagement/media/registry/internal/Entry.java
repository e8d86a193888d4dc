/*
 * Mutable record for one ImageRegistry key: the descriptor images are made from, the image once
 * made, and the URL given when the key was registered.
 */
package com.siemens.fsp.turia.i18n.resourcemanagement.media.registry.internal;

import java.net.URL;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;

/**
 * Registry entry holding an image, its descriptor and its URL.
 */
public class Entry {

    private ImageDescriptor _descriptor;
    /**
     * Null until ImageRegistry.get creates it from the descriptor or put(String, Image, URL)
     * stores one; put with a descriptor refuses a key whose image is already set.
     */
    private Image _image;
    private URL _imageURL;

    public Entry() {
	_descriptor = null;
	_imageURL = null;
	_image = null;
    }

    public ImageDescriptor getDescriptor() {
        return _descriptor;
    }
    public void setDescriptor(ImageDescriptor descriptor) {
        _descriptor = descriptor;
    }
    public Image getImage() {
        return _image;
    }
    public void setImage(Image image) {
        _image = image;
    }

    public URL getImageURL() {
        return _imageURL;
    }

    public void setImageURL(URL imageURL) {
        _imageURL = imageURL;
    }

}
