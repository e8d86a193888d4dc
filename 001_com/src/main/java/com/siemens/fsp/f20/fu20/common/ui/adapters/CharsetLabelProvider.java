/*
 * Labels the charset choices: an entry without a charset gets the plug-in's localized
 * automatic-detection text, any other its charset's display name, and other elements the default
 * label.
 */
package com.siemens.fsp.f20.fu20.common.ui.adapters;

import com.siemens.fsp.f20.fu20.common.ui.plugin.CommonUIPlugin;
import com.siemens.fsp.f20.fu20.services.utils.utils.CharsetProvider;

import org.eclipse.jface.viewers.LabelProvider;

/**
 * Names the character sets of a {@link CharsetContentProvider}.
 */
public class CharsetLabelProvider extends LabelProvider
{
    @Override
    public String getText(final Object element)
    {
        if (element instanceof CharsetProvider)
        {
            // A null charset is the automatic-detection entry that the content provider lists
            // first.
            return ((CharsetProvider)element).getCharset() == null
                ? CommonUIPlugin.getDefault().getResourceString("adapters.charsetlabelprovider.autodetect") //$NON-NLS-1$
                : ((CharsetProvider)element).getCharset().displayName();
        }
        return super.getText(element);
    }
}
