package com.siemens.fsp.f20.fu20.services.presentation.adapters;

import com.siemens.fsp.f20.fu20.common.ui.plugin.CommonUIPlugin;
import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIPlugin;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.turia.common.problem.Severity;

import org.eclipse.jface.resource.CompositeImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;

/**
 * The combined icon of a model element, made from its image key: the image of the element type, the secondary image
 * (e.g. an unresolved reference; "null" for none) and the problem mark (the severity value, 0 for none), separated
 * by dots. Keys of the forms "first.second.mark", "first.mark" and "first" are accepted.
 */
public class ModelIcon extends CompositeImageDescriptor
{
    /**
     * Splits an image key into its parts.
     */
    public static final String MODEL_IMAGE_KEY_SPLIT_REGEX = "\\."; //$NON-NLS-1$

    /**
     * Each part is drawn in its own 16-pixel square, side by side from the left.
     */
    private static final int ICON_SIZE = 16;

    private static final int PARTS = 3;

    /**
     * Marks the middle part of a three-part key as having no secondary image.
     */
    private static final String NO_IMAGE = "null"; //$NON-NLS-1$

    private String _firstName;

    private String _secondName;

    private int _problemMark;

    /**
     * @param imageKey the image key; null or blank gives an empty icon
     * @throws IllegalArgumentException if the problem mark is not a number or the key has too many parts
     */
    public ModelIcon(final String imageKey)
    {
        // A blank key leaves all parts unset, which gives an empty 16x16 icon.
        if (imageKey == null || imageKey.trim().length() == 0)
        {
            return;
        }
        // Examples: "Dev.ReferenceElem.2" gives type, secondary image and mark 2; "Dev.3" gives
        // type and mark 3; "Dev" gives type only with mark 0; "Dev.null.0" gives type only.
        final String[] parts = imageKey.split(MODEL_IMAGE_KEY_SPLIT_REGEX);
        if (parts.length > PARTS)
        {
            throw new IllegalArgumentException(imageKey);
        }
        _firstName = parts[0];
        // The middle part is an image only when there are three parts; with two parts the second
        // part is the mark.
        if (parts.length == PARTS && !NO_IMAGE.equals(parts[1]))
        {
            _secondName = parts[1];
        }
        try
        {
            // The mark is always the last part; if it is not a number, the whole key is rejected.
            _problemMark = parts.length > 1 ? Integer.parseInt(parts[parts.length - 1]) : 0;
        }
        catch (final NumberFormatException e)
        {
            throw new IllegalArgumentException(imageKey, e);
        }
    }

    @Override
    protected void drawCompositeImage(final int width, final int height)
    {
        int x = 0;
        if (_firstName != null)
        {
            drawImage(getPartImage(_firstName), x);
            // The position advances even when the image is missing, so each part keeps the slot
            // that getSize counted for it.
            x += ICON_SIZE;
        }
        if (_secondName != null)
        {
            drawImage(getPartImage(_secondName), x);
            x += ICON_SIZE;
        }
        if (_problemMark != 0)
        {
            drawImage(getProblemImage(), x);
        }
    }

    @Override
    protected Point getSize()
    {
        int parts = _firstName == null ? 0 : 1;
        parts += _secondName == null ? 0 : 1;
        parts += _problemMark == 0 ? 0 : 1;
        // The width is 16 for each part present and at least 16: a type plus a mark gives 32x16.
        return new Point(Math.max(parts, 1) * ICON_SIZE, ICON_SIZE);
    }

    private Image getProblemImage()
    {
        String key = null;
        if (_problemMark == Severity.ERROR.getValue())
        {
            key = "global.resources.common.error"; //$NON-NLS-1$
        }
        else if (_problemMark == Severity.WARNING.getValue())
        {
            key = "global.resources.common.warning"; //$NON-NLS-1$
        }
        else if (_problemMark == Severity.INFO.getValue())
        {
            key = "global.resources.common.info"; //$NON-NLS-1$
        }
        // A mark that matches none of these severities gives no image, and its slot stays blank.
        return key == null ? null : CoreUIPlugin.getDefault().getResourceImage(key);
    }

    private static Image getPartImage(final String partName)
    {
        if ("ReferenceElem".equals(partName)) //$NON-NLS-1$
        {
            return CommonUIPlugin.getDefault().getResourceImage("global.resources.common.reference"); //$NON-NLS-1$
        }
        if ("AppendElem".equals(partName)) //$NON-NLS-1$
        {
            return CommonUIPlugin.getDefault().getResourceImage("global.resources.common.append"); //$NON-NLS-1$
        }
        // All other parts are model images of the current BDV; without a BDV or its resource
        // manager there is no image.
        final BDV bdv = ModelHolder.getInstance().getCurrentBDV();
        return bdv == null || bdv.getResourceManager() == null ? null
            : bdv.getResourceManager().getModelImage(partName, null);
    }

    private void drawImage(final Image image, final int x)
    {
        if (image != null)
        {
            drawImage(image.getImageData(), x, 0);
        }
    }
}
