/*
 * Adds key-based lookups of SWT images, JFace image descriptors and image URLs to the locale
 * query.
 */
package com.siemens.fsp.f20.fu20.resources.properties;

import java.net.URL;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;

public interface ImageProperty
        extends BaseProperty
{
    public Image getImage( String key );
    /**
     * Each lookup has two overloads, one of which also takes a fallback value of the returned
     * type.
     */
    public Image getImage( String key, Image aDefaultValue );
    
    public ImageDescriptor getImageDescriptor( String key );
    public ImageDescriptor getImageDescriptor( String key, ImageDescriptor aDefaultValue );

    public URL getImageURL( final String key );
    public URL getImageURL( final String key, final URL aDefaultValue );
}
