package com.siemens.fsp.f20.fu20.traceability.ui.dialogs;

import com.siemens.fsp.f20.fu20.core.ui.dialogs.BaseDialog;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.traceability.ui.plugin.TraceabilityUIPlugin;
import com.siemens.fsp.f20.fu20.traceability.ui.plugin.TraceabilityUIResourceKeys;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * Dialog which reminds the user to upload the trace-files to server. <BR>
 * Its button shows a countdown and is enabled once the wait time has passed.
 */
public class RemindUploadTraceReportsDialog extends BaseDialog
{
	private static final String EMPTY_STRING = "";
	/**
	 * Countdown step in milliseconds, so the counter drops by one per second.
	 */
	private static final int REPEAT_TIME = 1000;
	private static final int DEFAULT_COLOR = SWT.COLOR_RED;
	private String _buttonText;
	private Color _buttonTextColor = null;
	private int _currentWaitTime;
	private Color defaultButtonTextColor = null;

	/**
	 * Constructor.
	 *
	 * @param parent
	 *            the parent
	 * @param waitTime
	 *            the wait time
	 */
	public RemindUploadTraceReportsDialog(Shell parent, int waitTime)
	{
		this(parent, waitTime, DEFAULT_COLOR);
	}

	/**
	 * Constructor.
	 *
	 * @param parent
	 *            the parent
	 * @param waitTime
	 *            the wait time in seconds.
	 * @param buttonLabelColorID
	 *            is a SWT quantifier e.g. SWT.COLOR_DARK_GRAY.
	 */
	public RemindUploadTraceReportsDialog(Shell parent, int waitTime, int buttonLabelColorID)
	{
		super(parent);
		setShellStyle(SWT.APPLICATION_MODAL | SWT.TITLE);
		_currentWaitTime = waitTime;
		// -1 is taken as "no colour given" and mapped to the default red.
		if (buttonLabelColorID == -1) // no color given, use default instead
		{
			buttonLabelColorID = DEFAULT_COLOR;
		}
		// System colours belong to the display and are not disposed by this dialog.
		_buttonTextColor = parent.getDisplay().getSystemColor(buttonLabelColorID);
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent)
	{
		// The label is empty because the paint listener draws the text itself, which keeps it in
		// the chosen colour even while the button is disabled.
		createButton(parent, Dialog.OK, EMPTY_STRING, true);
		// Saved so the normal text colour can be restored once the countdown ends.
		defaultButtonTextColor = getButton(OK).getForeground();
		getButton(OK).setForeground(_buttonTextColor);
		// Disabled before the first tick so the button cannot be pressed until the countdown reaches
		// zero; with a wait time of zero that first tick enables it at once.
		getButton(OK).setEnabled(false);
		// syncExec runs the first tick at once, before the paint listener is attached; later ticks
		// reschedule this same runnable every second via timerExec.
		getShell().getDisplay().syncExec(new Runnable() {
			public void run()
			{
				// Stops the timer chain if the dialog was closed before the countdown finished.
				if (CoreUIUtils.isWidgetAvailable(getButton(OK)))
				{
					// With waitTime 3 the button shows 3, 2, 1, 0 and is enabled on the tick that
					// shows 0, about three seconds after opening.
					_buttonText = "" + _currentWaitTime;
					getButton(OK).redraw();
					// The shell is repacked because the text width changes between numbers and the
					// final label.
					getShell().pack();
					if (_currentWaitTime > 0)
					{
						_currentWaitTime--;
						getShell().getDisplay().timerExec(REPEAT_TIME, this);
					}
					else
					{
						getButton(OK).setEnabled(true);
						_buttonText = TraceabilityUIPlugin.getDefault().getResourceString(TraceabilityUIResourceKeys.KEY_REMINDUPLOADDIALOG_BUTTON);
						_buttonTextColor = defaultButtonTextColor;
						getButton(OK).redraw();
						getShell().pack();
						getButton(OK).setFocus();
					}
				}
			}
		});
		getButton(OK).addPaintListener(new PaintListener() {
			public void paintControl(PaintEvent e)
			{
				GC gc = e.gc;
				Point size = getButton(OK).getSize();
				// The text is centred: with a 80 px wide button and a 20 px wide text it starts at
				// x = 30.
				Point extent = gc.textExtent(_buttonText);
				gc.setBackground(getButton(OK).getBackground());
				gc.setForeground(_buttonTextColor);
				gc.drawText(_buttonText, size.x / 2 - extent.x / 2, size.y / 2 - extent.y / 2);
			}
		});
	}

	@Override
	protected String getExtendedCycleViewHandlerId()
	{
		return null;
	}

	@Override
	protected String getDialogSettingsSectionId()
	{
		return null;
	}

	@Override
	protected Control createDialogArea(Composite parent)
	{
		Composite dialogAreaComposite = new Composite(parent, SWT.NONE);
		GridDataFactory.swtDefaults().align(SWT.BEGINNING, SWT.BEGINNING).grab(false, false).applyTo(dialogAreaComposite);
		GridLayoutFactory.swtDefaults().numColumns(2).equalWidth(false).applyTo(dialogAreaComposite);

		// image
		final Label infoImageLabel = new Label(dialogAreaComposite, SWT.NONE);
		infoImageLabel.setImage(getShell().getDisplay().getSystemImage(SWT.ICON_WARNING));
		GridDataFactory.swtDefaults().align(SWT.BEGINNING, SWT.CENTER).grab(false, false).applyTo(infoImageLabel);

		// message
		final Label messageLabel = new Label(dialogAreaComposite, SWT.NONE);
		messageLabel.setText(TraceabilityUIPlugin.getDefault().getResourceString(TraceabilityUIResourceKeys.KEY_UPLOADDIALOG_MESSAGE));
		GridDataFactory.swtDefaults().align(SWT.BEGINNING, SWT.CENTER).grab(false, false).applyTo(messageLabel);

		return dialogAreaComposite;
	}

	@Override
	protected void configureShell(Shell shell)
	{
		super.configureShell(shell);
		shell.setText(TraceabilityUIPlugin.getDefault().getResourceString(TraceabilityUIResourceKeys.KEY_UPLOADDIALOG_TITLE));
	}
}
