/*
 * Declares one contract that turns an image URL into a JFace ImageDescriptor; implementations do
 * the loading.
 */
package com.siemens.fsp.turia.i18n.core.media.eclipse;

import java.net.URL;

import org.eclipse.jface.resource.ImageDescriptor;

/**
 * Creates image descriptors from URLs.
 * 
 */
public interface SWTImageLoader
{
    public ImageDescriptor createImageDescriptorFrom(URL url);
    
    

}
