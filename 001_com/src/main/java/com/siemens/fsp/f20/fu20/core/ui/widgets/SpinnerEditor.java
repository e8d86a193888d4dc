/*
 * Numeric spinner editor whose step is always the configured resolution and whose inner value is
 * converted to a Long before it is passed on. To step, it first asks a ProposalValidator for the
 * next value: either the editor's validator itself, or the first ProposalValidator inside a
 * ContainerValidator. An IntervalProposalValidator is first given the current value as a long. If
 * no validator yields a result, the inherited AbstractSpinnerEditor step logic is used.
 */
package com.siemens.fsp.f20.fu20.core.ui.widgets;

import com.siemens.fsp.f20.fu20.common.conversion.TypeConverterService;
import com.siemens.fsp.f20.fu20.common.exceptions.ConvertException;
import com.siemens.fsp.f20.fu20.core.presentation.validators.AbstractEditorValidator;
import com.siemens.fsp.f20.fu20.core.presentation.validators.ContainerValidator;
import com.siemens.fsp.f20.fu20.core.presentation.validators.IntervalProposalValidator;
import com.siemens.fsp.f20.fu20.core.presentation.validators.ProposalValidator;
import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;

import java.util.Iterator;

import org.eclipse.swt.widgets.Composite;

/**
 * Spinner editor.
 * 
 */
public class SpinnerEditor extends AbstractSpinnerEditor {

    /**
     * Default value set by setDefaultValue, given as text.
     */
    private static final String DEFAULT_VALUE = "0";

    /**
     * Constructor.
     * 
     * @param parent
     *            Parent composite for editor
     * @param resolution
     *            Resolution to use for values
     * @param style
     *            Swt style for text
     */
    public SpinnerEditor(final Composite parent, final int resolution,
            final int style) {
        super(parent, resolution, style);
    }

    /**
     * Constructor.
     * 
     * @param parent
     *            Parent composite for editor
     * @param resolution
     *            Resolution to use for values
     * @param minValue
     *            min value
     * @param maxValue
     *            max value
     * @param style
     *            Swt style for text
     */
    public SpinnerEditor(final Composite parent, final int resolution,
            final long minValue, final long maxValue, final int style) {
        super(parent, resolution, minValue, maxValue, style);
    }

    @Override
    protected long doComputeDiff(final int position) {
        // The caret position is ignored: every step uses the resolution as its difference,
        // whatever part of the number the caret is in.
        return getResolution();
    }

    @Override
    public void setDefaultValue() {
        setValue(DEFAULT_VALUE);
    }

    @Override
    protected void setInnerValue(final Object innerValue) {
        Object valueObj = null;
        try {
            // The 0L argument gives the conversion its Long target type.
            valueObj = TypeConverterService.getInstance().convertToType(
                    innerValue, 0L);
        } catch (ConvertException convertException) {
            // On a failed conversion the exception goes to the shared handler, and null rather
            // than the raw value is passed on to the superclass.
            ExceptionHandlerService.getInstance().handleException(
                    convertException);
        }
        super.setInnerValue(valueObj);
    }

    @Override
    protected String changeValue(final int position,
            final boolean decrementValue) {
        String result = null;
        if (getValidator() instanceof ProposalValidator) {
            // Long.parseLong on the value's text throws NumberFormatException if the current value
            // is not an integer string; a null value skips this step.
            if (getValidator() instanceof IntervalProposalValidator
                    && getValue() != null) {
                ((IntervalProposalValidator) getValidator())
                        .setValueToChange(Long.parseLong(String
                                .valueOf(getValue())));
            }
            // The validator receives the caret position, the direction and the resolution; a null
            // result falls through to the default step below.
            result = ((ProposalValidator) getValidator()).changeValue(position,
                    decrementValue, getResolution());
        } else if (getValidator() instanceof ContainerValidator) {
            final ContainerValidator containerValidator = (ContainerValidator) getValidator();
            final Iterator<AbstractEditorValidator> iterator = containerValidator
                    .listIterator();
            while (iterator.hasNext()) {
                final AbstractEditorValidator abstractEditorValidator = iterator
                        .next();
                // Only the first ProposalValidator in the container is consulted. The break stops
                // the search after it even if it returned null.
                if (abstractEditorValidator instanceof ProposalValidator) {
                    if (abstractEditorValidator instanceof IntervalProposalValidator
                            && getValue() != null) {
                        ((IntervalProposalValidator) abstractEditorValidator)
                                .setValueToChange(Long.parseLong(String
                                        .valueOf(getValue())));
                    }
                    result = ((ProposalValidator) abstractEditorValidator)
                            .changeValue(position, decrementValue,
                                    getResolution());
                    break;
                }
            }
        }
        // Without a usable proposal, the superclass computes the stepped value.
        if (result == null) {
            result = super.changeValue(position, decrementValue);
        }
        return result;
    }
}
