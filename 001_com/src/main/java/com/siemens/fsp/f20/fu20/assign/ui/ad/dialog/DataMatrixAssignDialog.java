/*
 * Dialog that lists rows of messages held in a DataMatrixModel and drawn by a DataMatrixUI. A
 * controller feeds rows through setInput and drives the dialog through the ActionSelector. Button
 * presses and the shell close event become integer action ids that fireAction passes to the
 * registered ActionListeners, so the dialog does not close itself on them. After open, the shell
 * carries a selection provider that turns the selected rows into tab-separated text. The viewer
 * exists only after createDialogArea has run, so setInput and the selection provider rely on the
 * dialog having been created first.
 */
package com.siemens.fsp.f20.fu20.assign.ui.ad.dialog;

import com.siemens.fsp.f20.fu20.assign.ad.models.DataMatrixModel;
import com.siemens.fsp.f20.fu20.assign.ui.plugin.AssignUIPlugin;
import com.siemens.fsp.f20.fu20.assign.ui.plugin.AssignUIResourceKeys;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.BaseDialog;
import com.siemens.fsp.f20.fu20.core.ui.interfaces.ActionListener;
import com.siemens.fsp.f20.fu20.core.ui.interfaces.ActionSelector;
import com.siemens.fsp.f20.fu20.core.ui.interfaces.Presentable;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

/**
 * Additional dialog for the automatic assignment mode to display the list of messages read from a data matrix code scanner.
 */
public class DataMatrixAssignDialog extends BaseDialog implements Presentable
{

	private static final Log LOGGER = LogFactory.getLog(AssignUIPlugin.getDefault(), DataMatrixAssignDialog.class);

	/**
	 * Applied as the shell's minimum size in createDialogArea, 500 by 300 pixels.
	 */
	private static final Point DEFAULT_AUTOMATIC_MODE_SHELL_SIZE = new Point(500, 300);
	private static final String EXTENDED_CYCLE_PART_DMAD_SHELL_KEY = "ExtendedCyclePartDataMatrixAssignDialogShellKey";
	
	/**
	 * The delimiter goes after every column of a copied row, and the newline goes only between
	 * rows.
	 */
	protected static final String COPY_DELIMETER = "\t"; //$NON-NLS-1$
	protected static final String COPY_NEWLINE = "\n"; //$NON-NLS-1$

	/**
	 * Cleared when the dialog area is built and whenever setInput receives null or an empty list.
	 */
	private final DataMatrixModel _dataMatrixModel = new DataMatrixModel(false);

	/** Main dialog area. */
	private Composite _dlgArea = null;

	private final DataMatrixUI _dataMatrixUI;
	private ActionSelector _actionSelector;
	/**
	 * Copy-on-write lets listeners be added or removed while fireAction is iterating without a
	 * concurrent modification error.
	 */
	private List<ActionListener> _actionSelectionListeners = new CopyOnWriteArrayList<ActionListener>();

	/**
	 * Sole constructor.
	 * 
	 * @param parentShell
	 *            the parent shell.
	 */
	public DataMatrixAssignDialog(Shell parentShell)
	{
		super(parentShell);
		_dataMatrixUI = new DataMatrixUI();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.window.Window#open()
	 */
	@Override
	public int open()
	{
		// The superclass open runs first so the shell exists before data is attached to it.
		int result = super.open();
		
		// provides the selected result rows as tab separated text
		getShell().setData("SelectionProvider", new ISelectionProvider()
		{
			@Override
			public void setSelection(ISelection selection)
			{}
			
			@Override
			public void removeSelectionChangedListener(ISelectionChangedListener listener)
			{}
			
			@Override
			public ISelection getSelection()
			{
				// The viewer's selection is read on every call, so the text always reflects the
				// rows selected at that moment.
				IStructuredSelection selection = (IStructuredSelection) _dataMatrixUI.getAutomaticModeResultViewer().getSelection();
				
				String text = ""; //$NON-NLS-1$
				
				StringBuilder buffer = new StringBuilder();
				
				Object[] rows = selection.toArray();
				for (int i = 0; i < rows.length; i++)
				{
					Object row = rows[i];
					// Rows that are not String arrays add nothing to the text.
					if (row instanceof String[])
					{
						List<String> columns = Arrays.asList((String[]) row);
						for (String col : columns)
						{
							// Example: selected rows {"A","B"} and {"C"} produce "A\tB\t\nC\t",
							// with a delimiter after each column.
							buffer.append(col + COPY_DELIMETER); 
						}
						if (i != rows.length - 1)
							buffer.append(COPY_NEWLINE);
					}
				}
				
				text = buffer.toString();
				
				IStructuredSelection textSelection = null;
				// When no text was built, the method returns null rather than an empty selection.
				if (text.length() > 0)
					textSelection = new StructuredSelection(text);
				return textSelection;
			}
			
			@Override
			public void addSelectionChangedListener(ISelectionChangedListener listener)
			{}
		});

StringBuilder  loggerMessage = new StringBuilder( ".BarCodeReader.init: Problem to open port! (Communication speed:"); //$NON-NLS-1$
LOGGER.debug(loggerMessage.toString());
		return result;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void handleShellCloseEvent()
	{
		// The superclass handler is not called, so closing the window only reports action id 12 to
		// the listeners.
		fireAction(12);

	}

	/**
	 * {@inheritDoc}
	 * 
	 */
	@Override
	public boolean close()
	{
		return super.close();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected Control createButtonBar(final Composite parent)
	{
		final Composite buttonArea = new Composite(parent, SWT.NONE);

		GridLayout gridLayout = new GridLayout();
		buttonArea.setLayout(gridLayout);

		final GridData data = new GridData();
		data.horizontalAlignment = GridData.END;
		data.verticalAlignment = SWT.CENTER;
		buttonArea.setLayoutData(data);

		// The buttons come from DataMatrixUI, and its callback forwards the action id to
		// fireAction instead of closing the dialog.
		_dataMatrixUI.createDataMatrixAssignDialogButtonBar(buttonArea, new CloseListener()
		{
			@Override
			public void closeDialog(final int action)
			{
				fireAction(action);
			}
		});
		return buttonArea;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected Control createDialogArea(final Composite parent)
	{
		_dlgArea = new Composite(parent, SWT.NONE);
		_dlgArea.setLayout(new GridLayout());
		_dlgArea.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		// The model is reset each time the area is built, so a reopened dialog starts with no
		// rows.
		_dataMatrixModel.reset();
		_dataMatrixUI.createDataMatrixDialogArea(_dlgArea);

		if (CoreUIUtils.isWidgetAvailable(getShell()))
		{
			getShell().setText(AssignUIPlugin.getDefault().getResourceString(AssignUIResourceKeys.DIALOGS_ASSIGNDIALOG_AUTOMATIC_MODE_TITLE));
		}

		// The minimum size is set even when the title was skipped because the shell was not
		// available.
		getShell().setMinimumSize(DEFAULT_AUTOMATIC_MODE_SHELL_SIZE);

		return _dlgArea;
	}

	@Override
	protected void dispose()
	{
		super.dispose();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected String getDialogSettingsSectionId()
	{
		return null;
	}

	@Override
	protected String getExtendedCycleViewHandlerId()
	{
		return EXTENDED_CYCLE_PART_DMAD_SHELL_KEY;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.siemens.fsp.f20.fu20.core.ui.interfaces.Presentable#refresh()
	 */
	@Override
	public void refresh()
	{}

	/**
	 * Sets the messages shown in the automatic mode result viewer.
	 * 
	 * {@inheritDoc}
	 */
	@Override
	public void setInput(final Object input)
	{
		// Null input or an empty list clears all rows.
		if (input == null || (input instanceof List<?> && ((List<?>) input).isEmpty()))
		{
			_dataMatrixModel.reset();
		}
		else
		{
			// A single String array is appended to the rows already there. A list replaces them
			// all and skips elements that are not String arrays. Other input types leave the model
			// unchanged.
			if (input instanceof String[])
				_dataMatrixModel.addMessage((String[]) input);
			else if (input instanceof List<?>)
			{
				_dataMatrixModel.reset();
				for (Object inputLine : (List<?>) input)
					if (inputLine instanceof String[])
						_dataMatrixModel.addMessage((String[]) inputLine);
			}
		}

		// The viewer gets the message list again after every call, including when the input type
		// was not recognised.
		_dataMatrixUI.getAutomaticModeResultViewer().setInput(_dataMatrixModel.getAutomaticModeMessageList());
	}

	public ActionSelector getActionSelector()
	{
		// Created lazily on first request, then the same instance is reused.
		if (_actionSelector == null)
			_actionSelector = new ActionSelector()
			{
				public void selectAction(int actionId)
				{
					// Only ids 12 and 1051 fire, and only while their button exists and is
					// enabled.
					if ((12 == actionId || 1051 == actionId) && CoreUIUtils.isWidgetAvailable(getButton(actionId)) && getButton(actionId).isEnabled())
						fireAction(actionId);
				}

				public void setActionEnabled(int actionId, boolean enabled)
				{
					// Id 1055 toggles the warning message rather than a button; other ids are
					// ignored.
					if ((12 == actionId || 1051 == actionId) && CoreUIUtils.isWidgetAvailable(getButton(actionId)))
						getButton(actionId).setEnabled(enabled);
					else if (1055 == actionId)
						_dataMatrixUI.setWarningMessageVisibility(enabled);
				}

				public void removeActionSelectionListener(ActionListener selectionListener)
				{
					_actionSelectionListeners.remove(selectionListener);
				}

				public void addActionSelectionListener(ActionListener selectionListener)
				{
					_actionSelectionListeners.add(selectionListener);
				}

				public boolean getActionSelected(int actionId)
				{
					boolean result = false;
					// For ids other than 12 and 1051, or a missing button, the result stays false.
					if ((12 == actionId || 1051 == actionId) && CoreUIUtils.isWidgetAvailable(getButton(actionId)))
						result = getButton(actionId).getEnabled();
					return result;
				}
			};
		return _actionSelector;
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.siemens.fsp.f20.fu20.core.ui.interfaces.Presentable#setTitle(java.lang.String)
	 */
	public void setTitle(String text)
	{
		// Calls made after disposal are ignored.
		if (!isDisposed() && CoreUIUtils.isWidgetAvailable(getShell()))
			getShell().setText(text);
	}

	protected void fireAction(final int action)
	{
		// Listeners run on the calling thread in the order they were added.
		for (ActionListener selectionListener : _actionSelectionListeners)
			selectionListener.actionSelected(action);
	}

	/**
	 * Callback through which DataMatrixUI buttons report their action id to this dialog.
	 */
	public interface CloseListener
	{
		public void closeDialog(int property);
	}

}
