package com.siemens.fsp.turia.i18n.resourcemanagement.media.registry;

import com.siemens.fsp.turia.i18n.resourcemanagement.media.registry.internal.Entry;
import com.siemens.fsp.turia.i18n.resourcemanagement.media.registry.internal.OriginalImageDescriptor;

import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.resource.DeviceResourceException;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.resource.ResourceManager;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Device;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

/**
 * Registry of images keyed by string, backed by a ResourceManager.
 */
public class ImageRegistry {
    private static final int DEFAULT_TABLE_SIZE = 10;
    private static final String CANNOT_CREATE_RESOURCE = "Resource problem. Cannot create resource.";
    private Display _display;

    /**
     * The runnable used to dispose the receiver on shutdown.
     * 
     */
    private final Runnable _disposeRunnable = new Runnable() {
        @Override
        public void run() {
            dispose();
        }
    };
    private final ResourceManager _manager;
    private Map<String, Entry> _table;

    /**
     * Create ImageRegistry with default display.
     */
    public ImageRegistry() {
	// Uses the display of the calling thread.
	this(Display.getCurrent());
    }

    /**
     * Create ImageRegistry with specified display.
     * 
     * @param display Display to specify display.
     */
    public ImageRegistry(Display display) {
	// Uses the shared JFace resource manager of the given display.
	this(JFaceResources.getResources(display));
    }

    /**
     * ImageRegistry with a specified ResourceManager.
     * 
     * @param manager ResourceManager to get the ResourceManager.
     */
    public ImageRegistry(ResourceManager manager) {
	/*
	 * Assert.isNotNull <AssertionFailedException, The object is null.>
	 * Ensures that an object reference passed as a parameter to the calling
	 * method is not null.
	 */
	Assert.isNotNull(manager);
	Device dev = manager.getDevice();
	// Only a Display-backed manager enables the system icon lookup in get(); other devices leave
	// _display null.
	if (dev instanceof Display) {
	    _display = (Display) dev;
	}
	_manager = manager;

	// Registers dispose() to run when the manager is disposed; dispose() cancels this registration
	// first, so the manager does not call it again afterwards.
	_manager.disposeExec(_disposeRunnable);
    }

    /**
     * Clear the ImageRegistry.
     * 
     * @see ImageRegistry#dispose()
     */
    public void clearImageRegistry() {
	disposeImages();
    }

    /**
     * Checks if there is an entry for a specified key. Returns true if there is
     * an entry, otherwise return false.
     * 
     * @param key Object key to check if there is an entry.
     * @return boolean Boolean to get the result.
     */
    public boolean containsKey(Object key) {
	return getTable().containsKey(key);
    }

    /**
     * Disposes all the images which are managed by this registry.
     * 
     * <p>
     * Refer to the comments in the <code>ResourceManager</code> class for more
     * information about resource management.
     * </p>
     * 
     * @see ResourceManager#dispose()
     */
    public void dispose() {
	_manager.cancelDisposeExec(_disposeRunnable);
	disposeImages();
	// With no display, get() skips the system icon checks and only consults the table.
	_display = null;
    }

    /**
     * Return the Image associated with the specified key.
     * 
     * @param key String key to identify an Image.
     * @return Image Return image according to the key.
     */
    public Image get(String key) {
	/*
	 * Get SWT system registered icons first.
	 */
	if (key == null) {
	    return null;
	}
	if (_display != null) {
	    // A key names a system icon when it equals that icon's toString(); if several match, the
	    // last one wins. The icons are read in one syncExec on the display's UI thread.
	    final Display display = _display;
	    final Image[] image = new Image[1];
	    display.syncExec(new Runnable() {
		@Override
		public void run() {
		    for (int id : new int[] {SWT.ICON_INFORMATION, SWT.ICON_QUESTION, SWT.ICON_WARNING, SWT.ICON_ERROR}) {
			Image systemImage = display.getSystemImage(id);
			if (key.equals(systemImage.toString())) {
			    image[0] = systemImage;
			}
		    }
		}
	    });
	    if (image[0] != null) {
		return image[0];
	    }
	}
	Entry entry = getEntry(key);
	if (entry == null) {
	    return null;
	}
	// Images for descriptor-only entries are created on the first get(); createImageWithDefault
	// yields a default image instead of failing.
	if (entry.getImage() == null) {
	    entry.setImage(_manager.createImageWithDefault(entry.getDescriptor()));
	}

	return entry.getImage();
    }

    /**
     * Returns the image descriptor for the specified key.
     * Returns <code>null</code> if there is no image keyed by the given
     * string.
     * 
     * @param key String Returns the image descriptor for the specified key.
     * @return ImageDescriptor Get ImageDescriptor according to key.
     */
    public ImageDescriptor getDescriptor(String key) {
	Entry entry = getEntry(key);
	if (entry == null) {
	    return null;
	}

	return entry.getDescriptor();
    }

    /**
     * Get the URL corresponding to the particular key. Returns null if there is
     * no such data.
     * 
     * @param key String Get key value according to key.
     * @return URL Returns null if there is no URL keyed by the given string.
     */
    public URL getURL(String key) {
	Entry entry = getEntry(key);
	if (entry == null) {
	    return null;
	}
	
	return entry.getImageURL();
    }

    /**
     * Connects a name string with a Image Object.
     * 
     * @param key String String to identify the image.
     * @param image Image to get the image.
     * @param imageURL URL to get the image URL.
     */
    public void put(String key, Image image, URL imageURL) {
	Entry entry = getEntry(key);
	if (entry == null) {
	    entry = new Entry();
	    putEntry(key, entry);
	}
	
	// An image can be bound to a key only once; an existing image or descriptor, including one set
	// by the descriptor overload, makes this throw.
	if (entry.getImage() == null && entry.getDescriptor() == null) {
	    entry.setImage(image);
	    entry.setDescriptor(new OriginalImageDescriptor(image, _manager.getDevice()));
	    entry.setImageURL(imageURL);
	    try {
		// The descriptor's device is the manager's own, so create() hands back the given image and
		// counts one reference to it, released later through destroy() or destroyImage().
		_manager.create(entry.getDescriptor());
	    } catch (DeviceResourceException e) {
		throw new RuntimeException(CANNOT_CREATE_RESOURCE, e);
	    }
	} else {
	    throw new IllegalArgumentException("ImageRegistry key already in use: " + key);
	}
    }

    /**
     * Connects a string to an image descriptor. Fails if an image has already
     * been created for the key.
     * 
     * @param key String to identify the image.
     * @param descriptor ImageDescriptor to get the image.
     * @param imageURL URL to get the URL of the image.
     */
    public void put(String key, ImageDescriptor descriptor, URL imageURL) {
	Entry entry = getEntry(key);
	if (entry == null) {
	    entry = new Entry();
	    putEntry(key, entry);
	}
	// A descriptor may be replaced until an image has been created for the key; after that the key
	// is fixed.
	if (entry.getImage() != null) {
	    throw new IllegalArgumentException("ImageRegistry key already in use: " + key);
	}
	
	entry.setDescriptor(descriptor);
	entry.setImageURL(imageURL);
    }

    /**
     * Remove an image from the registry.
     * 
     * @param key String to identify the image.
     */
    public void remove(String key) {
	// Only entries with a descriptor are destroyed and removed; an entry without one stays in the
	// table.
	ImageDescriptor descriptor = getDescriptor(key);
	if (descriptor != null) {
	    _manager.destroy(descriptor);
	    getTable().remove(key);
	}
    }

    private void disposeImages() {
	if (_table != null) {
	    Iterator<Entry> i = _table.values().iterator();
	    while (i.hasNext()) {
		Entry entry = i.next();
		// Only entries whose image was created hold a manager reference to release;
		// descriptor-only entries need nothing.
		if (entry.getImage() != null) {
		    _manager.destroyImage(entry.getDescriptor());
		}
	    }
	    // With the table dropped, getTable() starts an empty one, so the registry stays usable
	    // after clearing or disposal.
	    _table = null;
	}
    }

    private Entry getEntry(String key) {
	return getTable().get(key);
    }

    private Map<String, Entry> getTable() {
	if (_table == null) {
	    _table = new HashMap<String, Entry>(DEFAULT_TABLE_SIZE);
	}
	return _table;
    }
    
    private void putEntry(String key, Entry entry) {
	getTable().put(key, entry);
    }

    
}
