/*
 * Provides a date editor widget: a text field, a calendar button and a today button in one row of
 * a three-column grid. Values set in code flow through doSetValue, which formats Date, Long or
 * numeric strings with the DateValidator's format and passes the result through the label
 * provider. Typed edits flow the other way: the modify listener calls editOccured, which
 * translates the text back through a LabelTranslator, validates it and reports the change. The
 * _isChangingValue flag is set around the editor's own setText so that its writes are not reported
 * as user edits. Mixed and ignored states restyle the text field, and doSetDefaultLook restores
 * the font and background captured in createControl.
 */
package com.siemens.fsp.f20.fu20.core.ui.widgets;

import com.siemens.fsp.f20.fu20.core.presentation.adapters.LabelTranslator;
import com.siemens.fsp.f20.fu20.core.presentation.validators.DateValidator;
import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIPlugin;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.core.ui.widgets.effects.SetFocusAndSelectContentEffect;
import com.siemens.fsp.f20.fu20.global.resources.plugin.GlobalResourceKeys;
import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Calendar;
import java.util.Date;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.SWTException;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;

/**
 * Editor class for editing date/time data.
 */
public class DateEditor extends AbstractEditor
{
   /** log object */
   private static final Log LOGGER = LogFactory.getLog(CoreUIPlugin.getDefault(), DateEditor.class);

   /** margin */
   private static final int NO_MARGIN = 0;

   /** no spacing */
   private static final int NO_SPACING = 0;

   /** default spacing */
   private static final int DEFAULT_SPACING = 5;

   /** the modify listener */
   private ModifyListener _modifyListener;

   /** whether the value is changing in the widget anyhow */
   private boolean _isChangingValue = false;

   /** SelectionListener for the calendar Button */
   private SelectionListener _selectionListener = null;

   /** SelectionListener for the today Button */
   private SelectionListener _selectionTodayListener = null;

   /** the input text area */
   private Text _inputArea;

   /** the calendar button */
   private Button _calendarButton;

   /** the today button */
   private Button _todayButton;

   /** default background */
   private Color _defaultBackground;

   /** default font */
   private Font _defaultFont;

   /**
    * Constructor.
    * @param parent the parent composite
    * @param style the style to set
    */
   public DateEditor(final Composite parent, final int style)
   {
      super(parent, style);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   protected Control createControl(final Composite parentWidget)
   {
      // Three columns hold the text field, the calendar button and the today button, with 5 pixels
      // between columns and no vertical spacing or margins.
      final Composite mainComposite = new Composite(parentWidget, SWT.NONE);
      GridLayoutFactory.swtDefaults()
         .numColumns(3)
         .spacing(DEFAULT_SPACING, NO_SPACING)
         .margins(NO_MARGIN, NO_MARGIN)
         .applyTo(mainComposite);

      // create input
      _inputArea = new Text(mainComposite, SWT.SINGLE | SWT.BORDER);
      // Only the text field grabs extra horizontal space, so the two buttons keep their natural
      // width.
      GridDataFactory.swtDefaults().align(SWT.FILL, SWT.BEGINNING).grab(true, false).applyTo(_inputArea);
      // The listener is attached once here; writes made in code are filtered out inside it through
      // the _isChangingValue flag rather than by detaching it.
      _inputArea.addModifyListener(getModifyListener());
      _inputArea.setFont(parentWidget.getFont());

      // create calendar Button
      _calendarButton = new Button(mainComposite, SWT.PUSH);

      _calendarButton.setImage(CoreUIPlugin.getDefault().getResourceImage(
         "global.resources.calendar"));
      _calendarButton.setFont(parentWidget.getFont());
      // The height hint is the text field's preferred height, so the button lines up with the
      // field beside it.
      GridDataFactory.swtDefaults()
         .align(SWT.BEGINNING, SWT.BEGINNING)
         .hint(SWT.DEFAULT, _inputArea.computeSize(SWT.DEFAULT, SWT.DEFAULT).y).applyTo(_calendarButton);
      _calendarButton.addSelectionListener(getSelectionListener());

      // create today Button
      _todayButton = new Button(mainComposite, SWT.PUSH);
      _todayButton.setFont(parentWidget.getFont());
      _todayButton.setText(CoreUIPlugin.getDefault().getResourceString(
         GlobalResourceKeys.BUTTON_TODAY_RESOURCE_KEY));
      // Uses the same height hint as the calendar button, so all three controls share one row
      // height.
      GridDataFactory.swtDefaults()
         .align(SWT.BEGINNING, SWT.BEGINNING)
         .hint(SWT.DEFAULT, _inputArea.computeSize(SWT.DEFAULT, SWT.DEFAULT).y).applyTo(_todayButton);
      _todayButton.addSelectionListener(getSelectionTodayListener());

      // Captured after the parent's font has been applied to the field, so doSetDefaultLook later
      // restores that font and the field's normal background, not the gray mixed or ignored look.
      _defaultBackground = _inputArea.getBackground();
      _defaultFont = _inputArea.getFont();
      // Only the text field is in the tab list, so keyboard traversal skips both buttons.
      mainComposite.setTabList(new Control[]
      {
         _inputArea
      });
      return mainComposite;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public Control getPasteArea()
   {
      return _inputArea;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   protected void doCleanIgnoredValue()
   {
      // Reset look
      doSetDefaultLook();

      // The empty string is not a number, so doSetValue keeps it as is and clears the field
      // without calling the label provider.
      doSetValue("");
   }

   /**
    * {@inheritDoc}
    */
   @Override
   protected void doCleanMixedValue()
   {
      if (LOGGER.isTraceEnabled())
      {
         LOGGER.trace(".doCleanMultiValue");
      }
      // Reset look
      doSetDefaultLook();

      // Unlike doCleanIgnoredValue, this also recomputes validity for the now empty value, since
      // the field no longer shows the mixed fill text.
      doSetValue("");

      final boolean newValidState = isCorrect("");
      setValueValid(newValidState);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   protected boolean isCorrect(final Object value)
   {
      Object valueToCheck = value;
      // With a LabelTranslator, the value is turned into its display text first, so the superclass
      // check sees the same form that the text field shows.
      if (getLabelProvider() instanceof LabelTranslator)
      {
         valueToCheck = getLabelProvider().getText(value);
      }
      return super.isCorrect(valueToCheck);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   protected Object doGetValue()
   {
      // Stays null when the field is disposed or the validator is not a DateValidator; otherwise
      // the field text is returned, turned back into the stored form by a LabelTranslator.
      String textValue = null;
      if (CoreUIUtils.isWidgetAvailable(_inputArea) && (getValidator() instanceof DateValidator))
      {
         textValue = _inputArea.getText();
         if (getLabelProvider() instanceof LabelTranslator)
         {
            textValue = ((LabelTranslator) getLabelProvider()).getValue(textValue);
         }
      }
      return textValue;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   protected void doMouseUpOccured()
   {
      // nothing to do here
   }

   /**
    * {@inheritDoc}
    */
   @Override
   protected void doReleaseFocus()
   {
      if (CoreUIUtils.isWidgetAvailable(_inputArea))
      {
         // Removes any highlighted text when focus leaves, so the selection does not linger in an
         // inactive field.
         _inputArea.clearSelection();
      }
   }

   /**
    * {@inheritDoc}
    */
   @Override
   protected void doSetDefaultLook()
   {
      if (CoreUIUtils.isWidgetAvailable(_inputArea))
      {
         _inputArea.setFont(_defaultFont);
         _inputArea.setBackground(_defaultBackground);
      }
   }

   /**
    * {@inheritDoc}
    */
   @Override
   protected void doSetFocus()
   {
      if (LOGGER.isTraceEnabled())
      {
         LOGGER.trace(new StringBuilder(".doSetFocus att: <").append(getAttName()).append(">").toString());
      }

      if (CoreUIUtils.isWidgetAvailable(_inputArea))
      {
         // Deferred with asyncExec so that focusing and selecting the content run after pending UI
         // events; the focus-triggered flag is reset only after the effect has run.
         getControl().getDisplay().asyncExec(new Runnable()
        {
           /**
            * {@inheritDoc}
            */
           @Override
           public void run()
           {
              new SetFocusAndSelectContentEffect(_inputArea).run();
              setSetFocusTriggered(false);
           }
        });
      }
   }

   /**
    * {@inheritDoc}
    */
   @Override
   protected void doSetIgnoredValue()
   {
      if (CoreUIUtils.isWidgetAvailable(_inputArea))
      {
         // The ignored font is built from the height of the field's current font, taken from its
         // first FontData entry.
         final Font oldFont = _inputArea.getFont();
         try
         {
            final FontData[] oldFonts = oldFont.getFontData();
            final int height = oldFonts[0].getHeight();
            setIgnoredFont(_inputArea, height);
         }
         catch (final IllegalArgumentException | SWTException exception)
         {
            // A failure reading the font data is handed to the exception handler; the gray
            // background and the ignored fill text are still applied below.
            ExceptionHandlerService.getInstance().handleException(exception);
         }
         _inputArea.setBackground(_inputArea.getDisplay().getSystemColor(SWT.COLOR_GRAY));

         doSetValue(getIgnoredValueFill());
      }
   }

   /**
    * {@inheritDoc}
    */
   @Override
   protected void doSetMixedValue()
   {
      if (CoreUIUtils.isWidgetAvailable(_inputArea))
      {
         // The mixed-state font is looked up in the JFace font registry under the key "Arial".
         _inputArea.setFont(JFaceResources.getFontRegistry().get("Arial"));
         _inputArea.setBackground(_inputArea.getDisplay().getSystemColor(SWT.COLOR_GRAY));

         doSetValue(getMixedValueFill());
      }
   }

   /**
    * {@inheritDoc}
    */
   @Override
   protected void doSetValue(final Object value)
   {
      if (LOGGER.isTraceEnabled())
      {
         LOGGER.trace(new StringBuilder(".doSetValue: <").append(value).append(">").toString());
      }
      if (CoreUIUtils.isWidgetAvailable(_inputArea))
      {
         String valueToSet;

         // A string that parses as a long is taken as epoch milliseconds and formatted: "0"
         // becomes Date(0) in the validator's format. Non-numeric text, such as "" or an already
         // formatted date, throws NumberFormatException and is kept as is.
         if (value instanceof String)
         {
            try
            {
               final long longValue = Long.parseLong((String) value);
               valueToSet = getDateValidator().getFormat().format(new Date(longValue));
            }
            catch (final NumberFormatException e)
            {
               valueToSet = (String) value;
            }
         }
         else if (value instanceof Date)
         {
            // Date and Long values both need the validator to be a DateValidator, which
            // getDateValidator asserts.
            valueToSet = getDateValidator().getFormat().format((Date) value);
         }
         else if (value instanceof Long)
         {
            valueToSet = getDateValidator().getFormat().format(new Date(((Long) value).longValue()));
         }
         else
         {
            // Null and any other type give an empty field.
            valueToSet = "";
         }

         Assert.isNotNull(valueToSet);
         // If not empty and label provider is set, then format it to the right representation
         if (!"".equals(valueToSet))
         {
            // The mixed, ignored and null fill texts are shown literally and never passed through
            // the label provider.
            if ((getLabelProvider() != null)
               && !valueToSet.equals(getMixedValueFill())
               && !valueToSet.equals(getIgnoredValueFill())
               && !valueToSet.equals(getNullValueFill()))
            {
               valueToSet = getLabelProvider().getText(valueToSet);
            }
         }

         // The caret position is saved before the text is replaced and restored afterwards.
         final int position = _inputArea.getCaretPosition();
         // While the flag is true the modify listener skips editOccured, so a value set in code is
         // not reported as a user edit.
         setIsChangingValue(true);
         _inputArea.setText(valueToSet);
         setIsChangingValue(false);

         _inputArea.setSelection(position);

         setWidth(SWT.DEFAULT);
      }
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void setDefaultValue()
   {
      // Goes through the inherited setValue instead of doSetValue, with an empty value.
      setValue("");
   }

   /**
    * Getter for the Listener to react on the selection for the calendar dialog which is starts via the
    * calendar button.
    *
    * @return the calendar dialog SelectionListener
    */
   private SelectionListener getSelectionListener()
   {
      // Created on first use and cached, so every call returns the same listener instance.
      if (_selectionListener == null)
      {
         _selectionListener = new SelectionAdapter()
         {

            /**
             * {@inheritDoc}
             */
            @Override
            public void widgetSelected(final SelectionEvent event)
            {
               showCalendar();
            }
         };
      }
      return _selectionListener;
   }

   /**
    * Getter for the Listener to react on the selection for the today button.
    *
    * @return the today button SelectionListener
    */
   private SelectionListener getSelectionTodayListener()
   {
      // Created lazily and cached, like the calendar listener.
      if (_selectionTodayListener == null)
      {
         _selectionTodayListener = new SelectionAdapter()
         {

            /**
             * {@inheritDoc}
             */
            @Override
            public void widgetSelected(@SuppressWarnings("unused") final SelectionEvent event)
            {
               // This direct cast throws ClassCastException if the validator is not a
               // DateValidator; unlike showCalendar, there is no fallback.
               final DateValidator dateValidator = (DateValidator) getValidator();
               String currentDate = dateValidator.getFormat().format(Calendar.getInstance().getTime());

               final ILabelProvider labelProvider = getLabelProvider();
               if (labelProvider instanceof LabelTranslator)
               {
                  currentDate = labelProvider.getText(currentDate);
               }
               // The text is set without the _isChangingValue flag, so the modify listener fires
               // and editOccured validates and reports the new date as a user edit.
               _inputArea.setText(currentDate);
               _todayButton.setSelection(false);
               _inputArea.setFocus();
            }
         };
      }
      return _selectionTodayListener;
   }

   /**
    * Opens a Calendar dialog for area input values. The available data will be inserted in the Calendar dialog
    * as initial values if possible.
    */
   private void showCalendar()
   {
      CalendarDialog calendar = null;

      // The current field text seeds the dialog as its initial value.
      final String oldValue = _inputArea.getText();

      // create a calendar instance based on the available information
      if (getValidator() instanceof DateValidator)
      {
         // With a DateValidator, the dialog uses the validator's locale and format, so its result
         // matches what the validator accepts.
         final DateValidator dateValidator = (DateValidator) getValidator();
         calendar =
            new CalendarDialog(_inputArea.getShell(), oldValue, dateValidator.getLocale(),
               dateValidator.getFormat());
      }
      else
      {
         calendar = new CalendarDialog(_inputArea.getShell(), oldValue);
         if (LOGGER.isTraceEnabled())
         {
            LOGGER.trace(".showCalendar: Usage of default calendar instance is discouraged");
         }
      }

      // Only an OK result changes the value; on cancel the button is still deselected and focus
      // still returns to the field.
      if (calendar.open() == Window.OK)
      {
         // The dialog's string result is turned into the stored form by a LabelTranslator before
         // it is set.
         String newValue = calendar.toString();
         final ILabelProvider labelProvider = getLabelProvider();
         if (labelProvider instanceof LabelTranslator)
         {
            newValue = ((LabelTranslator) labelProvider).getValue(newValue);
         }

         setValue(newValue, true);
      }

      // deselect the calendar button
      _calendarButton.setSelection(false);

      // set focus to the editor text field
      _inputArea.setFocus();
   }

   /**
    * {@inheritDoc}
    */
   @Override
   protected void initializeEditor()
   {
      // Adds the key, traverse and focus listeners from the inherited getters; unInitializeEditor
      // removes the same ones, and both do nothing once the field is disposed.
      if (CoreUIUtils.isWidgetAvailable(_inputArea))
      {
         _inputArea.addKeyListener(getKeyListener());
         _inputArea.addTraverseListener(getTraverseListener());
         _inputArea.addFocusListener(getFocusListener());
      }
   }

   /**
    * {@inheritDoc}
    */
   @Override
   protected void unInitializeEditor()
   {
      if (CoreUIUtils.isWidgetAvailable(_inputArea))
      {
         _inputArea.removeKeyListener(getKeyListener());
         _inputArea.removeTraverseListener(getTraverseListener());
         _inputArea.removeFocusListener(getFocusListener());
      }
   }

   /**
    * Returns the modify listener of the input area, creating it on first use.
    * @return the modify listener
    */
   private ModifyListener getModifyListener()
   {
      // Created on first use and cached, so the same instance is attached in createControl.
      if (_modifyListener ==null)
      {
         _modifyListener = new ModifyListener()
        {

            @Override
            public void modifyText(final ModifyEvent event)
            {
               if (LOGGER.isTraceEnabled())
               {
                  LOGGER.trace(new StringBuilder(".modifyText: ")
                     .append("Widget: <").append(event.widget).append(">, ")
                     .append("att: <").append(getAttName()).append(">").toString());
               }
               // Programmatic writes from doSetValue are skipped here; only other text changes
               // reach editOccured.
               if (!isChangingValue())
               {
                  editOccured(event);
               }
            }


        };
      }
      return _modifyListener;
   }

   /**
    * Logic that is to be invoked after an edit operation: the entered text is translated if needed, checked
    * for validity and the change is reported.
    * @param event the event to process
    */
   protected  void editOccured(final ModifyEvent event)
   {
      if (CoreUIUtils.isWidgetAvailable(_inputArea))
      {
         // A null text is treated as an empty string before translation and validation.
         String value = _inputArea.getText();
         if (value == null)
         {
            value = "";
         }

         if (getLabelProvider() instanceof LabelTranslator)
         {
            // The typed display text is turned into the stored form before validation.
            value = ((LabelTranslator) getLabelProvider()).getValue(value);
         }

         // The previous validity is read before isCorrect computes the new one, and
         // editorValueChanged receives both.
         final boolean oldValidState = isValueValid();
         final boolean newValidState = isCorrect(value);

         editorValueChanged(oldValidState, newValidState);
      }
      else if (LOGGER.isTraceEnabled())
      {
         LOGGER.trace(new StringBuilder(".editOccured: ")
            .append("Editor widgets are already disposed, event with timestamp: ")
            .append("<").append(event.time).append("> cannot be processed.").toString());
      }
   }

   /**
    * Convenience method to get the validator helper.
    * @return the validator helper
    */
   private DateValidator getDateValidator()
   {
      // Fails fast when the validator is not a DateValidator; doSetValue relies on this for Date,
      // Long and numeric string values.
      Assert.isTrue(getValidator() instanceof DateValidator);

      return (DateValidator) getValidator();
   }

   /**
    * Getter
    * @return whether the value is changing in the Widget by itself currently
    */
   protected boolean isChangingValue()
   {
      return _isChangingValue;
   }

   /**
    * Setter
    * @param isChangingValue whether the value is changing in the Widget by itself currently
    */
   protected void setIsChangingValue(final boolean isChangingValue)
   {
      // Set to true only around the setText in doSetValue and reset right after it.
      _isChangingValue = isChangingValue;
   }
}
