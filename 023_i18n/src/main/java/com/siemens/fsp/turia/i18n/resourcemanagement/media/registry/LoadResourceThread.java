package com.siemens.fsp.turia.i18n.resourcemanagement.media.registry;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

import org.eclipse.jface.resource.ImageDescriptor;

/**
 * Checks that a URL can be opened and stores an ImageDescriptor for it, or
 * null if it cannot.
 */
public class LoadResourceThread implements Runnable {
    private URL _url;
    private ImageDescriptorResult _imageDescriptorResult;

    /**
     * Create LoadResourceThread with URL and ImageDescriptorResult object.
     * 
     * @param url URL to get the thread image URL address.
     * @param imageDescriptorResult ImageDescriptorResult to an image.
     */
    public LoadResourceThread(URL url, ImageDescriptorResult imageDescriptorResult) {
	super();
	_url = url;
	_imageDescriptorResult = imageDescriptorResult;
    }

    @Override
    public void run() {
        try {
            URLConnection connection = this._url.openConnection();
            connection.setUseCaches(false);
            // Opening and closing the stream only checks that the URL can be read; the image
            // itself is loaded later through the descriptor.
            connection.getInputStream().close();

            ImageDescriptor imageDescriptor = ImageDescriptor.createFromURL(_url);
            _imageDescriptorResult.setImageDescriptor(imageDescriptor);
        } catch (IOException e) {
        	// An I/O failure is reported as a null descriptor rather than thrown, because run()
        	// cannot throw checked exceptions.
        	_imageDescriptorResult.setImageDescriptor(null);
        }
    }
}
