package com.siemens.fsp.f20.fu20.core.ui.widgets;

import com.siemens.fsp.f20.fu20.core.ui.dialogs.BaseDialog;
import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIPlugin;
import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIResourceKeys;
import com.siemens.fsp.f20.fu20.global.resources.plugin.GlobalResourceKeys;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Shell;

/**
 * Calendar Dialog.
 */
public class CalendarDialog extends BaseDialog
{
  private static final int NO_MARGIN = 0;

  /**
   * The default dataformatter style to be used.
   */
  private static final int DEFAULT_DATEFORMAT_STYLE = DateFormat.FULL;

  private Calendar _date = null;
  private DateFormat _dateFormat = null;
  private DateTime _calendar = null;

  /**
   * Constructor for the {@link CalendarDialog}, which assumes that the input date is formatted with the system-default
   * locale.
   * 
   * @param aParent The parent shell.
   * @param inputDate The input date. Must not be <code>null</code>.
   */
  public CalendarDialog(Shell aParent, String inputDate)
  {
    this(aParent, inputDate, Locale.getDefault(), DateFormat.getDateInstance(DEFAULT_DATEFORMAT_STYLE, Locale
        .getDefault()));
  }

  /**
   * Constructor for the {@link CalendarDialog}, where the locale information and date format is explicitly defined.
   * 
   * @param aParent The parent shell.
   * @param inputDate The input date. Must not be <code>null</code>.
   * @param locale The locale
   * @param dateFormat The input date format.
   */
  public CalendarDialog(Shell aParent, String inputDate, Locale locale, DateFormat dateFormat)
  {
    super(aParent);
    _dateFormat = dateFormat;

    // When parsing fails the calendar keeps its initial value, the current time, so the dialog
    // opens on today.
    _date = new GregorianCalendar(locale);
    try
    {
      _date.setTime(dateFormat.parse(inputDate));
    }
    catch (ParseException e)
    {
      // invalid date, nothing to do, today will be default
    }
    this.setShellStyle(SWT.CLOSE | SWT.TITLE | SWT.BORDER | SWT.APPLICATION_MODAL);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void configureShell(Shell shell)
  {
    super.configureShell(shell);
    shell.setText(CoreUIPlugin.getDefault().getResourceString(CoreUIResourceKeys.KEY_CALENDAR_DIALOG_TITLE));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected Control createDialogArea(Composite parent)
  {

    Composite dialogMainArea = new Group(parent, SWT.SHADOW_NONE);
    GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true).applyTo(dialogMainArea);

    GridLayoutFactory.swtDefaults().margins(NO_MARGIN, NO_MARGIN).extendedMargins(NO_MARGIN, NO_MARGIN, NO_MARGIN, 4)
        .applyTo(dialogMainArea);

    // SWT.CALENDAR: Creates the DateTime widget in calendar mode.
    _calendar = new DateTime(dialogMainArea, SWT.CALENDAR);
    GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true).applyTo(_calendar);
    // Calendar.MONTH is zero based, for example 0 for January, and so is the month of DateTime, so
    // the value is passed on unchanged.
    setDate(_date.get(Calendar.DAY_OF_MONTH), _date.get(Calendar.MONTH), _date.get(Calendar.YEAR));

    this.createTodayButton(dialogMainArea);
    return dialogMainArea;
  }

  /**
   * Creates the Today-Button.
   * 
   * @param parent parent to control the layout
   */
  protected void createTodayButton(Composite parent)
  {
    Button today = new Button(parent, SWT.PUSH);
    today.setText(CoreUIPlugin.getDefault().getResourceString(GlobalResourceKeys.BUTTON_TODAY_RESOURCE_KEY));
    GridDataFactory.swtDefaults().align(SWT.CENTER, SWT.BEGINNING).applyTo(today);
    today.addSelectionListener(new SelectionAdapter()
    {

      @Override
      public void widgetSelected(SelectionEvent e)
      {
        Calendar currentDate = Calendar.getInstance();
        setDate(currentDate.get(Calendar.DAY_OF_MONTH), currentDate.get(Calendar.MONTH), currentDate.get(Calendar.YEAR));
      }
    });
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void createButtonsForButtonBar(Composite parent)
  {
    // create OK and Cancel buttons by default
    createButton(parent, IDialogConstants.OK_ID,
        CoreUIPlugin.getDefault().getResourceString(GlobalResourceKeys.BUTTON_OK_RESOURCE_KEY), true);
    createButton(parent, IDialogConstants.CANCEL_ID, CoreUIPlugin.getDefault().getResourceString(
        GlobalResourceKeys.BUTTON_CANCEL_RESOURCE_KEY), false);
    changeSize();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void okPressed()
  {
    // Only the date fields are overwritten; the time of day from the parsed input or from
    // construction is kept.
    _date.set(Calendar.MONTH, _calendar.getMonth());
    _date.set(Calendar.DAY_OF_MONTH, _calendar.getDay());
    // The DateTime widget only ever shows valid dates, so setting the month before the day does
    // not carry over into the next month here.
    _date.set(Calendar.YEAR, _calendar.getYear());
    super.okPressed();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void cancelPressed()
  {
    // A null date marks a cancelled dialog, so toString returns an empty string in that case.
    _date = null;
    super.cancelPressed();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String toString()
  {
    String toString = ""; //$NON-NLS-1$
    if (_date != null)
    {
      // The result uses the same format as the input, so the text can be parsed again when the
      // dialog is reopened.
      toString = _dateFormat.format(_date.getTime());
    }

    return toString;
  }

  /**
   * Month is zero based as in Calendar, and the widget is only set after createDialogArea has
   * created it.
   */
  protected void setDate(int day, int month, int year)
  {
    _calendar.setDay(1);
    _calendar.setYear(year);
    _calendar.setMonth(month);
    _calendar.setDay(day);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected String getExtendedCycleViewHandlerId()
  {
    return null;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected String getDialogSettingsSectionId()
  {
    return null;
  }

}
