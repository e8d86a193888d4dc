/*
 * Wraps an existing Image as an ImageDescriptor, so a ResourceManager on the image's own device
 * gets that same image back and counts its users, disposing it when the count returns to zero;
 * other devices get a new image built by the superclass.
 */
package com.siemens.fsp.turia.i18n.resourcemanagement.media.registry.internal;

import org.eclipse.jface.resource.DeviceResourceException;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Device;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;

public  class OriginalImageDescriptor extends ImageDescriptor {
    private Image _original;
    private final Device _originalDisplay;

    /**
     * Two creates then two destroys take it 1, 2, 1, 0, and only the last destroy disposes the
     * image.
     */
    private int _refCount = 0;

    public OriginalImageDescriptor(Image original, Device originalDisplay) {
        _original = original;
        _originalDisplay = originalDisplay;
    }

    @Override
    public Object createResource(Device device) throws DeviceResourceException {
        if (device == _originalDisplay) {
            _refCount++;
            return _original;
        }

        return super.createResource(device);
    }

    @Override
    public void destroyResource(Object toDispose) {
        if (_original == toDispose) {
            _refCount--;
            if (_refCount == 0) {
                _original.dispose();
                _original = null;
            }
        } else {
            super.destroyResource(toDispose);
        }
    }

    @Override
    public ImageData getImageData() {
        // Once the count has reached zero _original is null, so this call then fails.
        return _original.getImageData();
    }
}
