package com.siemens.fsp.f20.fu20.core.ui.widgets;

import org.eclipse.swt.widgets.Composite;

/**
 * Spinner based list editor.
 * 
 */
public class SpinnerListEditor extends AbstractMultiEditor {

    /**
     * Defaults leave the range unbounded and step by 1 unless a constructor overrides them.
     */
    private long _maxValue = Long.MAX_VALUE;
    private long _minValue = Long.MIN_VALUE;
    private int  _resolution = 1;

    /**
     * Constructor.
     * 
     * @param parent
     *            parent composite
     * @param numOfValues
     *            expected number of values
     * @param style
     *            SWT style bits
     */
    public SpinnerListEditor(final Composite parent, final int numOfValues,
            final int style) {
        // Inner editors are created here, after the fields are set, because
        // doCreateSingleInnerEditor reads resolution and range; creating them in the super
        // constructor would see only the defaults.
        super(parent, style);
        setInnerEditors(createInnerEditors(numOfValues));
    }

    /**
     * Constructor.
     * 
     * @param parent
     *            parent composite
     * @param numOfValues
     *            expected number of values
     * @param resolution
     *            spinner resolution
     * @param style
     *            SWT style bits
     */
    public SpinnerListEditor(final Composite parent, final int numOfValues,
            final int resolution, final int style) {
        super(parent, style);
        _resolution = resolution;
        setInnerEditors(createInnerEditors(numOfValues));
    }

    /**
     * Constructor, taking a "range" (i.e. min and max value).
     * 
     * @param parent
     *            parent composite
     * @param numOfValues
     *            expected number of values
     * @param resolution
     *            spinner resolution
     * @param minValue
     *            min value
     * @param maxValue
     *            max value
     * @param style
     *            SWT style bits
     */
    public SpinnerListEditor(final Composite parent, final int numOfValues,
            final int resolution, final long minValue, final long maxValue,
            final int style) {
        super(parent, style);
        _resolution = resolution;
        _minValue = minValue;
        _maxValue = maxValue;
        setInnerEditors(createInnerEditors(numOfValues));
    }

    @Override
    protected AbstractEditor doCreateSingleInnerEditor(
            final Composite parentElement) {
        // Every inner spinner shares the same resolution and range.
        return new SpinnerEditor(parentElement, _resolution, _minValue,
                _maxValue, getStyle());
    }
}
