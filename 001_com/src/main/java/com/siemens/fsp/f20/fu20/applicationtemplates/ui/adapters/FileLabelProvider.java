/*
 * Labels File elements with their name cut at the last dot; any other element gets the default
 * LabelProvider text.
 */
package com.siemens.fsp.f20.fu20.applicationtemplates.ui.adapters;

import java.io.File;

import org.eclipse.jface.viewers.LabelProvider;

/**
 * Shows a file by its name without the extension.
 */
public class FileLabelProvider extends LabelProvider
{
    @Override
    public String getText(final Object element)
    {
        if (element instanceof File)
        {
            final String name = ((File) element).getName();
            final int dot = name.lastIndexOf('.');
            // dot > 0 keeps names like ".project" whole, while "a.b.txt" shows "a.b".
            return dot > 0 ? name.substring(0, dot) : name;
        }
        return super.getText(element);
    }
}
