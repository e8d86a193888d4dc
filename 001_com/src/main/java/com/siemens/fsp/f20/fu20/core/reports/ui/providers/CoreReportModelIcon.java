package com.siemens.fsp.f20.fu20.core.reports.ui.providers;

import com.siemens.fsp.f20.fu20.core.reports.plugin.CoreReportsPlugin;
import com.siemens.fsp.f20.fu20.core.reports.plugin.CoreReportsResourceKeys;
import com.siemens.fsp.f20.fu20.core.reports.providers.CoreReportLabelProvider;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.services.presentation.adapters.ModelIcon;
import com.siemens.fsp.turia.common.problem.Severity;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.resource.CompositeImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;

/**
 * Provides the combined-icon for the model elements. If icon image key will have another then standart form, user can
 * made his own CoreReportModelIcon implementation and pass it to CoreReportLabelProvider instance as parameter.
 *
 */
public class CoreReportModelIcon extends CompositeImageDescriptor
{

    /**
     * Identifies image as model image.
     */
    public static final String REPORT = "report"; //$NON-NLS-1$

    /**
     * Parameter for usage in resource bundle.
     */
    private static final String KEY = "KEY"; //$NON-NLS-1$

    /**
     * Default height of icon.
     */
    private static final int DEFAULT_ICON_HEIGHT = 16;

    /**
     * Default width of icon.
     */
    private static final int DEFAULT_ICON_WIDTH = 48;

    /**
     * Position of the first (leading) icon part.
     */
    private static final int FIRST_POSITION_IN_MODEL_IMAGE = 0;

    /**
     * Position of the second (secondary) icon part.
     */
    private static final int SECOND_POSITION_IN_MODEL_IMAGE = 16;

    /**
     * Position of the problem icon.
     */
    private static final int THIRD_POSITION_IN_MODEL_IMAGE = 32;

    /**
     * Position of the problem mark in a full model image key.
     */
    private static final int FOURTH_POSITION_IN_KEY = 3;

    /**
     * Number of key parts if the icon has no secondary part.
     */
    private static final int ICON_WITHOUT_SECONDARY_PART = 3;

    /**
     * Number of key parts if all parts of the icon are given.
     */
    private static final int FULL_ICON = 4;

    /**
     * String identifies the primary part of the image. E.g. equipment type.
     */
    private String _firstName;

    /**
     * String identifies the second part of the image. Should be some annotation of a domain specific icon, such as ECU,
     * Transmitter, DME or the like. <strong>NULL</strong> indicates that no domain specific icon alteration is needed
     * (but a structural element change or problem marker remains possible.
     */
    private String _secondName;

    /**
     * If the element has problems value will depend on severity of a problem, if it has not value will remain zero.
     */
    private int _problemMark;

    /**
     * Provide access to images.
     */
    private CoreReportLabelProvider _labelProvider = null;

    /**
     * Default constructor.
     *
     * @param labelProvider CoreReportLabelProvider instance that provide access to icon images.
     */
    public CoreReportModelIcon(final CoreReportLabelProvider labelProvider)
    {
        _labelProvider = labelProvider;
    }

    /**
     * Constructor that call constructor with only labelProvider parameter and extract data from image key.
     *
     * @param labelProvider CoreReportsLabelProvider instance that provide access to icon images.
     * @param object image key as String or a ConfigElement whose type name is used as image key.
     */
    public CoreReportModelIcon(final CoreReportLabelProvider labelProvider, final Object object)
    {
        this(labelProvider);

        // For any other object type, or null, the fields stay unset, and the icon draws nothing
        // except an empty composite.
        String elemName = null;
        if (object instanceof String)
        {
            elemName = (String) object;
        }
        else if (object instanceof ConfigElement)
        {
            // A ConfigElement contributes its type name as the image key. That name must then meet
            // the same format rules that init applies.
            elemName = ((ConfigElement) object).getElementType().getTypeName();
        }
        else
        {
            return;
        }

        init(elemName);
    }

    /**
     * Constructor that call constructor with only labelProvider parameter and extract data from image key.
     *
     * @param labelProvider CoreReportLabelProvider instance that provide access to icon images.
     * @param imageKey specially formatted image key.
     */
    public CoreReportModelIcon(final CoreReportLabelProvider labelProvider, final String imageKey)
    {
        this(labelProvider);
        init(imageKey);
    }

    /**
     * Extract information from image keys. The key parts are separated by ModelIcon.MODEL_IMAGE_KEY_SPLIT_REGEX and
     * must start with REPORT. Accepted forms:<br/>
     * REPORT, first part, second part, problem mark (a second part of "null" means none)<br/>
     * REPORT, first part, problem mark<br/>
     * Other keys cause an IllegalArgumentException. A null or blank key is ignored.
     *
     * @param imageKey specially formatted image key.
     */
    private void init(final String imageKey)
    {
        // The raw key is put in the parameters before any checks run, so every error message can
        // show the rejected key.
        final Map<String, String> parameters = new HashMap<String, String>();
        parameters.put(KEY, imageKey);

        // A null key or a key of only whitespace is quietly accepted and leaves an empty icon. It
        // does not throw.
        if (imageKey == null || imageKey.trim().length() <= 0)
        {
            return;
        }

        // The key's part count decides its form. Four parts give REPORT, first, second and mark.
        // Three parts give REPORT, first and mark. Any other count is rejected.
        final String[] imageKeyParts = imageKey.split(ModelIcon.MODEL_IMAGE_KEY_SPLIT_REGEX);
        try
        {

            if (imageKeyParts.length == FULL_ICON)
            {
                if (!REPORT.equals(imageKeyParts[0]))
                {
                    throw new IllegalArgumentException(CoreReportsPlugin.getDefault().getResourceString(
                            CoreReportsResourceKeys.EXCEPTION_WRONG_IMAGE_KEY, parameters));
                }
                _firstName = imageKeyParts[1];
                _secondName = imageKeyParts[2];
                // The literal text "null" in the second slot means there is no secondary part.
                // This lets the four-part form still leave it out.
                if ("null".equals(_secondName)) //$NON-NLS-1$
                {
                    _secondName = null;
                }
                // A mark that is not a number becomes an IllegalArgumentException in the catch
                // below, so callers see only one exception type.
                _problemMark = Integer.parseInt(imageKeyParts[FOURTH_POSITION_IN_KEY]);
            }
            else if (imageKeyParts.length == ICON_WITHOUT_SECONDARY_PART)
            {
                if (!REPORT.equals(imageKeyParts[0]))
                {
                    throw new IllegalArgumentException(CoreReportsPlugin.getDefault().getResourceString(
                            CoreReportsResourceKeys.EXCEPTION_WRONG_IMAGE_KEY, parameters));
                }
                _firstName = imageKeyParts[1];
                _secondName = null;
                _problemMark = Integer.parseInt(imageKeyParts[2]);
            }
            else
            {
                throw new IllegalArgumentException(CoreReportsPlugin.getDefault().getResourceString(
                        CoreReportsResourceKeys.EXCEPTION_WRONG_IMAGE_KEY, parameters));
            }
        }
        catch (final NumberFormatException e)
        {
            throw new IllegalArgumentException(CoreReportsPlugin.getDefault().getResourceString(
                    CoreReportsResourceKeys.EXCEPTION_WRONG_IMAGE_KEY, parameters));
        }
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.resource.CompositeImageDescriptor
     * #drawCompositeImage(int, int)
     */
    @Override
    protected void drawCompositeImage(final int imgWidth, final int imgHeight)
    {
        // Add the following parts if available:
        // 1. Main Element
        if (_labelProvider != null)
        {
            // The parts are drawn at x = 0, 16 and 32 in a canvas 48 pixels wide. So the problem
            // mark at 32 falls inside the 48×16 size that getSize reports.
            if (_firstName != null)
            {
                drawPart(_firstName, FIRST_POSITION_IN_MODEL_IMAGE);
            }

            // 2. Secondary
            if (_secondName != null)
            {
                drawPart(_secondName, SECOND_POSITION_IN_MODEL_IMAGE);
            }

            // 3. Problem Mark
            if (_problemMark != 0)
            {
                drawProblemPart(THIRD_POSITION_IN_MODEL_IMAGE);
            }
        }
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.resource.CompositeImageDescriptor#getSize()
     */
    @Override
    protected Point getSize()
    {
        return new Point(DEFAULT_ICON_WIDTH, DEFAULT_ICON_HEIGHT);
    }

    /**
     * Draw the problem marker.
     *
     * @param xPosition
     *            at the image
     */
    private void drawProblemPart(final int xPosition)
    {
        Image img = null;
        // Severity values are compared using their getValue() numbers, so the mark parsed from the
        // key has to use the same numbering.
        if (_problemMark == Severity.ERROR.getValue())
        {
            img = _labelProvider.getGlobalResourceImage("global.resources.common.error"); //$NON-NLS-1$
        }
        else if (_problemMark == Severity.WARNING.getValue())
        {
            img = _labelProvider.getGlobalResourceImage("global.resources.common.warning"); //$NON-NLS-1$
        }
        else if (_problemMark == Severity.INFO.getValue())
        {
            img = _labelProvider.getGlobalResourceImage("global.resources.common.info"); //$NON-NLS-1$
        }
        drawImage(img, xPosition);
    }

    /**
     * Draw model icon.
     *
     * @param partName name of corresponding image key in resource bundle.
     * @param xPosition position in composite image.
     */
    private void drawPart(final String partName, final int xPosition)
    {
        Image img;
        // These two structural names map to shared global images. Every other name is looked up as
        // a model image.
        if ("ReferenceElem".equals(partName)) //$NON-NLS-1$
        {
            img = _labelProvider.getModelResourceImage("global.resources.common.reference"); //$NON-NLS-1$
        }
        else if ("AppendElem".equals(partName)) //$NON-NLS-1$
        {
            img = _labelProvider.getModelResourceImage("global.resources.common.append"); //$NON-NLS-1$
        }
        else
        {
            img = _labelProvider.getBdvModelImage(partName);
        }

        drawImage(img, xPosition);
    }

    /**
     * Draw image.
     *
     * @param img
     * @param xPosition
     */
    private void drawImage(final Image img, final int xPosition)
    {
        // A missing image is skipped instead of failing. That keeps unknown names and severities
        // from breaking the composite icon.
        if (img != null)
        {
            drawImage(img.getImageData(), xPosition, 0);
        }
    }
}
