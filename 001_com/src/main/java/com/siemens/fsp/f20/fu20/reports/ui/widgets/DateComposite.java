package com.siemens.fsp.f20.fu20.reports.ui.widgets;

import com.siemens.fsp.f20.fu20.core.presentation.validators.DateValidator;
import com.siemens.fsp.f20.fu20.core.presentation.validators.TimeValidator;
import com.siemens.fsp.f20.fu20.core.ui.widgets.AbstractEditor;
import com.siemens.fsp.f20.fu20.core.ui.widgets.AbstractEditorListener;
import com.siemens.fsp.f20.fu20.core.ui.widgets.DateEditor;
import com.siemens.fsp.f20.fu20.core.ui.widgets.TimeEditor;
import com.siemens.fsp.f20.fu20.services.presentation.adapters.DateTimeLabelProvider;
import com.siemens.fsp.turia.common.problem.Severity;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * Wizard item containing label (occurrence date), date editor and time editor.
 */
public class DateComposite extends Composite {

    /** Default margin of layout in widget. */
    private static final int DEFAULT_MARGIN = 5;

    /** Default vertical spacing of layout in widget. */
    private static final int DATE_COMPOSITE_VERTICAL_SPACING = 2;

    /** Default spacing of layout in widget. */
    private static final int DEFAULT_SPACING = 5;

    /** Default number of columns in widget. */
    private static final int DATE_COMPOSITE_COL_NUM = 2;

    /** Horizontal span of label in widget. */
    private static final int LABEL_HORRIZONTAL_SPAN = 2;

    /** Default span of label in widget. */
    private static final int DEFAULT_SPAN = 1;

	/** Logger for the class. */
	private static final Log LOGGER = LogFactory.getLog(DateComposite.class);

	/** The maximum value of the time editor. */
	private static final int MAX_TIME_EDITOR_VALUE = 86400;

	/** Margin of layout in the composite. */
	private static final int LAYOUT_MARGIN = 4;

	/** Empty string. */
	private static final String EMPTY_STRING = ""; //$NON-NLS-1$

	/** Time separator. */
	private static final String TIME_SEPARATOR = ":"; //$NON-NLS-1$

	// components
	/** The label which shows the occurrence date. */
	private CLabel _label = null;

	/** The date editor. */
	private AbstractEditor _dateEditor = null;

	/** The time editor. */
	private AbstractEditor _timeEditor = null;

	// useful information
	/** True, if the time editor will be shown too. */
	private boolean _useTimeEditor;

	/**
	 * Report date editor.
	 */
	private static class ReportDateEditor extends DateEditor {

		/**
		 * Creates a new ReportDateEditor.
		 * {@inheritDoc}
		 */
		protected ReportDateEditor(Composite parent, int style) {
			super(parent, style);
		}

	}

	/**
	 * Creates a new DateComposite.
	 *
	 * @param parent parent composite
	 * @param style style of the composite
	 * @param labelText1 text of the label
	 * @param useTimeEditor determines if the time editor will be used
	 */
	public DateComposite(Composite parent, int style, String labelText1, boolean useTimeEditor) {
		super(parent, style);

		_useTimeEditor = useTimeEditor;

		init(labelText1);
	}

	/**
	 * Creates and initializes the components of this composite.
	 *
	 * @param labelText text of the label.
	 */
	private void init(String labelText) {
		// The composite fills its row horizontally but keeps its natural height.
		GridDataFactory.swtDefaults().align(SWT.FILL, SWT.CENTER).grab(true, false).applyTo(this);

		// Two equal-width columns hold the date and time editors side by side; the label spans
		// both columns above them.
		GridLayoutFactory.swtDefaults().numColumns(DATE_COMPOSITE_COL_NUM).equalWidth(true)
				.spacing(DEFAULT_SPACING, DATE_COMPOSITE_VERTICAL_SPACING).margins(DEFAULT_MARGIN, LAYOUT_MARGIN)
				.applyTo(this);

		_label = new CLabel(this, SWT.NONE);
		_label.setText(labelText);

		_dateEditor = new ReportDateEditor(this, SWT.READ_ONLY);
		GridDataFactory.swtDefaults().align(SWT.FILL, SWT.CENTER).grab(true, false)
				.applyTo(_dateEditor.getControl());
		_dateEditor.setLabel(_label);
		_dateEditor.setContinuous(false);
		_dateEditor.setLabelProvider(new DateTimeLabelProvider(DateTimeLabelProvider.DateTimeLabelType.DATE));
		// The editor is put in error state before the label hint is taken from the label size, and
		// the error state is cleared afterwards.
		setError(true);
		GridDataFactory.swtDefaults().align(SWT.BEGINNING, SWT.CENTER)
				.span(LABEL_HORRIZONTAL_SPAN, DEFAULT_SPAN).hint(SWT.DEFAULT, _label.getSize().y)
				.applyTo(_label);
		_label.computeSize(SWT.DEFAULT, _label.getSize().y);
		setError(false);

		if (_useTimeEditor) {
			// The range runs from 0 to 86400 seconds, one whole day, in steps of 1.
			_timeEditor = new TimeEditor(this, 1, 0, MAX_TIME_EDITOR_VALUE, SWT.READ_ONLY);
			GridDataFactory.swtDefaults().align(SWT.FILL, SWT.CENTER).grab(true, false)
					.applyTo(_timeEditor.getControl());
			_timeEditor.setLabel(_label);
			_timeEditor.setContinuous(false);
			_timeEditor.setLabelProvider(new DateTimeLabelProvider(DateTimeLabelProvider.DateTimeLabelType.TIME));
			// The time editor starts empty, so getDate adds no time until the user picks one.
			_timeEditor.setValue(EMPTY_STRING);

			// The tab order covers only the two editors, leaving out the label.
			setTabList(new Control[] { _dateEditor.getControl(), _timeEditor.getControl() });
		}

	}

	/**
	 * Adds a data editor event listener.
	 *
	 * @param listener the listener
	 */
	public void addListener(AbstractEditorListener listener) {
		_dateEditor.addListener(listener);
		if (_useTimeEditor) {
			_timeEditor.addListener(listener);
		}
	}

	/**
	 * Retrieves the date from the editor.
	 *
	 * @return the chosen date.
	 */
	public Date getDate() {
		Calendar calendar = null;
		String textValue;

		// The time is only read when the date value is a String; otherwise null is returned.
		if (_dateEditor.getValue() instanceof String) {
			textValue = (String) _dateEditor.getValue();
			calendar = Calendar.getInstance();
			try {
				calendar
						.setTime(((DateValidator) _dateEditor.getValidator()).getFormat().parse(textValue));
			} catch (ParseException e) {
				LOGGER.error(".getDate: Wrong String date format."); // $NON-NLS_LOG_PAR$ //$NON-NLS-1$
			}

			if (_useTimeEditor && _timeEditor.getValue() instanceof String
					&& !EMPTY_STRING.equals(_timeEditor.getValue())) {
				// The time text is expected as "HH:mm:ss"; fewer than three parts or non-numeric
				// parts throw.
				String[] timeArray = ((String) _timeEditor.getValue()).split(TIME_SEPARATOR);

				// The time is added on top of the parsed date, which assumes the date format
				// leaves the time at midnight.
				calendar.add(Calendar.HOUR_OF_DAY, Integer.parseInt(timeArray[0]));
				calendar.add(Calendar.MINUTE, Integer.parseInt(timeArray[1]));
				calendar.add(Calendar.SECOND, Integer.parseInt(timeArray[2]));
			}

		}

		return calendar != null ? calendar.getTime() : null;
	}

	/**
	 * Changes the date of the composite to the specified date.
	 *
	 * @param date the new date.
	 */
	public void setDate(Date date) {
		// A null date puts both editors back to their default values.
		if (date != null) {
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(date);

			_dateEditor.setValue(
					((DateValidator) _dateEditor.getValidator()).getFormat().format(date));

			if (_useTimeEditor) {
				StringBuilder timeValue = new StringBuilder();
				// Each part is padded to two digits, so 9:05:07 becomes "09:05:07", the shape
				// getDate splits again.
				timeValue.append(formatDatePart(Integer.toString(calendar.get(Calendar.HOUR_OF_DAY))));
				timeValue.append(TIME_SEPARATOR);
				timeValue.append(formatDatePart(Integer.toString(calendar.get(Calendar.MINUTE))));
				timeValue.append(TIME_SEPARATOR);
				timeValue.append(formatDatePart(Integer.toString(calendar.get(Calendar.SECOND))));

				_timeEditor.setValue(timeValue.toString());
			}
		} else {
			_dateEditor.setDefaultValue();
			if (_useTimeEditor) {
				_timeEditor.setDefaultValue();
			}
		}
	}

	/**
	 * Adds a leading zero to numbers lower than 10; no modification otherwise.
	 *
	 * @param datePart date integer value
	 * @return date part with leading zero
	 */
	private String formatDatePart(String datePart) {
		StringBuilder formatedDatePart = new StringBuilder(datePart);

		// Pads to a minimum length of 2; e.g. "7" becomes "07", while "12" and longer strings stay
		// as they are.
		while (formatedDatePart.length() < 2) {
			formatedDatePart.insert(0, "0"); //$NON-NLS-1$
		}
		return formatedDatePart.toString();
	}

	/**
	 * Sets the composite in error state.
	 *
	 * @param hasError status of the error.
	 */
	public void setError(boolean hasError) {
		if (hasError) {
			// The error state is kept on the date editor only; hasError reads it back from there.
			_dateEditor.setStatus(Collections.singletonList(Severity.ERROR));
		} else {
			_dateEditor.setStatus(Collections.<Severity> emptyList());
		}
	}

	/**
	 * Determines whether the composite has error or not.
	 *
	 * @return true if it has.
	 */
	public boolean hasError() {
		return _dateEditor.hasError();
	}

	/**
	 * Determines whether the date is valid or not.
	 *
	 * @return true if it is.
	 */
	public boolean isDateValid() {
		boolean isValid = _dateEditor.isValueValid();
		if (_useTimeEditor) {
			// With a time editor, both values must be valid for the date to count as valid.
			isValid &= _timeEditor.isValueValid();
		}
		return isValid;
	}

	/**
	 * Sets the specified validator to the date editor.
	 *
	 * @param validator date validator.
	 */
	public void setDateValidator(DateValidator validator) {
		_dateEditor.setValidator(validator);
	}

	/**
	 * Sets the specified validator to the time editor.
	 *
	 * @param validator time validator.
	 */
	public void setTimeValidator(TimeValidator validator) {
		// Only allowed when the composite was built with a time editor; otherwise _timeEditor is
		// null.
		Assert.isTrue(_useTimeEditor);
		_timeEditor.setValidator(validator);
	}

}
