package com.siemens.fsp.f20.fu20.core.ui.widgets;

import com.siemens.fsp.f20.fu20.common.conversion.TypeConverterService;
import com.siemens.fsp.f20.fu20.common.exceptions.ConvertException;
import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIPlugin;
import com.siemens.fsp.f20.fu20.models.common.datatypes.Duration;
import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import org.eclipse.swt.widgets.Composite;

/**
 * Editor for time handling.
 * 
 */
public class TimeEditor extends AbstractSpinnerEditor {

    private final static Log LOGGER = LogFactory.getLog(
                                               CoreUIPlugin.getDefault(),
                                               TimeEditor.class);

    private static final int BASE = 60;

    /**
     * Constructor.
     * 
     * @param parent
     *            parent composite
     * @param resolution
     *            value resolution
     * @param style
     *            SWT style bits
     */
    public TimeEditor(final Composite parent, final int resolution,
            final int style) {
        super(parent, resolution, style);
    }

    /**
     * Constructor, using a "range" (i.e. min and max value).
     * 
     * @param parent
     *            parent composite
     * @param resolution
     *            value resolution
     * @param minValue
     *            the min interval value
     * @param maxValue
     *            the max interval value
     * @param style
     *            SWT style bits
     */
    public TimeEditor(final Composite parent, final int resolution,
            final long minValue, final long maxValue, final int style) {
        super(parent, resolution, minValue, maxValue, style);
    }

    /**
     * {@inheritDoc}
     * <p>
     * E.g.: Let us say we have:
     * 
     * <pre>
     * 00:00:00
     * </pre>
     * 
     * We have 3 different segments which form this time: Hours Minute Seconds.
     * Now lets say we are placed at a position 4 (||) which is in the second
     * segment
     * 
     * <pre>
     * 00:0||0:00
     * </pre>
     * 
     * It means we are in the minutes focused area. Now we have several cases:
     * 
     * <pre>
     * - Dec Second
     * - Inc Second
     * - Dec Minute
     * - Inc Minute
     * - Dec Hour
     * - Inc Hour
     * </pre>
     * 
     * The difference is computed from the index of the segment containing the
     * focus position. In our case this is <code>1</code>.
     * Therefore the difference would be
     * <code>pow(base, 2-1) = 60</code>. The same applies for the other cases.
     * The result is never smaller than the resolution.
     * </p>
     */
    @Override
    protected long doComputeDiff(final int position) {
        // Segment end offsets are built from the ":"-split text; for "00:00:00" they are 2, 5 and
        // 8.
        final String[] tokenizedValue = getInputArea().getText().split(":");
        final int[] segmentBorder = new int[tokenizedValue.length];
        for (int index = 0; index < tokenizedValue.length; index++) {
            final int prevBorder = index == 0 ? 0 : segmentBorder[index - 1] + 1;
            segmentBorder[index] = prevBorder + tokenizedValue[index].length();
        }

        long diffInSeconds = 0;

        for (int index = 0; index < segmentBorder.length; index++) {
            // The first segment whose end is at or after the caret is the one being edited; a
            // caret at a colon belongs to the segment before it.
            if (position > segmentBorder[index]) {
                continue;
            }
            // Segment 0 steps by 60^2 = 3600 seconds, segment 1 by 60, segment 2 by 1; a caret
            // past all segments leaves the step at 0.
            final int power = 2 - index;
            try {
                diffInSeconds = Math.round(Math.pow(BASE, power));
            } catch (final NumberFormatException e) {
                LOGGER.error(new StringBuilder("Bad time format: <")
                        .append(getInputArea().getText()).append(">").toString());
                diffInSeconds = 0;
            }
            break;
        }

        // The step is never below the resolution, so with resolution 5 the seconds segment steps
        // by 5.
        diffInSeconds = Math.max(diffInSeconds, getResolution());
        
        return diffInSeconds;
    }

    @Override
    public void setDefaultValue() {
        setValue("00:00:00"); //$NON-NLS-1$
    }
    
    @Override
    protected void setInnerValue(final Object innerValue) {
        Object valueObj = null;
        try {
            // The value is converted to a Duration; on a conversion error the failure is reported
            // and null is passed on.
            valueObj = TypeConverterService.getInstance().convertToType(
                    innerValue, new Duration());
        } catch (ConvertException convertException) {
            ExceptionHandlerService.getInstance().handleException(
                    convertException);
        }
        super.setInnerValue(valueObj);
    }
}
