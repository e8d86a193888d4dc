package com.siemens.fsp.f20.fu20.services.presentation.adapters;

import com.siemens.fsp.f20.fu20.services.presentation.plugin.PresentationResourceKeys;
import com.siemens.fsp.f20.fu20.services.presentation.plugin.ServicesPresentationPlugin;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationFilteringUtils;

import java.util.Collections;

import org.eclipse.jface.viewers.BaseLabelProvider;
import org.eclipse.jface.viewers.ILabelDecorator;
import org.eclipse.swt.graphics.Image;

/**
 * Marks the labels of elements that are not loaded for writing with the "not loaded elements" decoration of the
 * presentation resources (parameter TEXT: the label). Other labels and all images stay as they are (null).
 */
public class NonWritableElementDecorator extends BaseLabelProvider implements ILabelDecorator
{
    private static final String PARAMETER_TEXT = "TEXT"; //$NON-NLS-1$

    @Override
    public Image decorateImage(final Image image, final Object element)
    {
        // Images are never decorated; returning null leaves the original image in place.
        return null;
    }

    @Override
    public String decorateText(final String text, final Object element)
    {
        // A null text tells the viewer to keep the label undecorated, so writable elements and
        // objects that are not elements show their plain label.
        if (!PresentationFilteringUtils.isNotWritableConfigElement(element))
        {
            return null;
        }
        // The label is passed under the TEXT parameter so the resource string decides where it
        // appears in the decoration.
        return ServicesPresentationPlugin.getDefault().getResourceString(
            PresentationResourceKeys.KEY_NOTLOADEDELEMENTS_DECORATOR, Collections.singletonMap(PARAMETER_TEXT, text));
    }
}
