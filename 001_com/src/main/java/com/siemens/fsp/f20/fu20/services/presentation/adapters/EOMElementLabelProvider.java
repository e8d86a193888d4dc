package com.siemens.fsp.f20.fu20.services.presentation.adapters;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.plugin.ServicesPresentationPlugin;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationFilteringUtils;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationModelUtils;

import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.IFontProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;

/**
 * Labels of the elements of the presentation model (configuration elements and virtual tree elements): the short
 * text of the element, its model icon with the secondary image and problem mark, and an italic font for references
 * not resolved in the loaded model. The icons are kept in the image registry of the presentation plugin.
 */
public class EOMElementLabelProvider extends LabelProvider implements IFontProvider
{
    private static final EOMElementLabelProvider INSTANCE = new EOMElementLabelProvider();

    /**
     * Creates a provider; use {@link #getInstance()} unless a subclass is made.
     */
    protected EOMElementLabelProvider()
    {
        super();
    }

    /**
     * @return the shared instance
     */
    public static EOMElementLabelProvider getInstance()
    {
        return INSTANCE;
    }

    @Override
    public String getText(final Object element)
    {
        return getBaseText(element);
    }

    /**
     * @param element an element of the presentation model
     * @return its short text (label), without decoration; empty for null
     */
    public String getBaseText(final Object element)
    {
        if (element == null)
        {
            return ""; //$NON-NLS-1$
        }
        final PresentationModelUtils utils = ModelHolder.getInstance().getPresentationModelUtils();
        // Without presentation model utils, or without a text from them, the element's toString is
        // shown.
        final String text = utils == null ? null : utils.getElementBaseText(element);
        return text == null ? element.toString() : text;
    }

    @Override
    public Image getImage(final Object element)
    {
        if (element == null)
        {
            return null;
        }
        // The key holds the type image, secondary image and problem mark, so each combination is
        // built once and then taken from the registry.
        final String key = PresentationFilteringUtils.getElementImageKey(element, true, true);
        final ImageRegistry registry = ServicesPresentationPlugin.getDefault().getImageRegistry();
        Image image = registry.get(key);
        if (image == null)
        {
            // ModelIcon throws IllegalArgumentException on a malformed key, and that is not caught
            // here; the new image is owned by the registry, not by this provider.
            image = new ModelIcon(key).createImage();
            registry.put(key, image);
        }
        return image;
    }

    @Override
    public Font getFont(final Object element)
    {
        // Italic only for configuration elements that are proxies; null keeps the viewer's default
        // font.
        return element instanceof ConfigElement && ((ConfigElement) element).isProxy()
            ? JFaceResources.getFontRegistry().getItalic(JFaceResources.DEFAULT_FONT) : null;
    }
}
