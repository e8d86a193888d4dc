package com.siemens.fsp.f20.fu20.ui.plugin;

import com.siemens.fsp.f20.fu20.common.ui.adapters.StatusLineProblemsLabelProvider;
import com.siemens.fsp.f20.fu20.core.ui.plugin.StatusLineContributor;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigurationChangedNotification;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelEvent;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelListener;
import com.siemens.fsp.f20.fu20.ui.adapters.SelectionServiceAdapter;
import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Collections;
import java.util.List;

import org.eclipse.core.commands.Command;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.NotEnabledException;
import org.eclipse.core.commands.NotHandledException;
import org.eclipse.core.commands.common.NotDefinedException;
import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.action.ContributionItem;
import org.eclipse.jface.action.IStatusLineManager;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowData;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Link;
import org.eclipse.ui.ISelectionListener;
import org.eclipse.ui.ISelectionService;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.commands.ICommandService;

/**
 * A contribution item which displays one problem message. The
 * message provider considers the structured selection of the focused part in
 * the active workbench window.
 * 
 */
@SuppressWarnings("PMD.AccessorClassGeneration")
public class ProblemMessageStatusLineContributor extends
		ContributionItem implements StatusLineContributor, ModelListener,
		ISelectionListener {

	/** Logging */
	private static final Log LOGGER = LogFactory.getLog(ProblemMessageStatusLineContributor.class);
	/** Id of the command which shows the problems. */
	private static final String SHOW_PROBLEMS_COMMAND_ID = "showproblemsaction.id"; 
	/**
	 * The Link widget only reports widgetSelected for text inside these tags, so the message
	 * becomes clickable only when wrapped.
	 */
	private static final String LINK_END = "</a>"; 
	private static final String LINK_START = "<a>"; 
	private static final String MESSAGE_MAX_LENGTH_POSTFIX = "...";
	/**
	 * Share of the main window width used as maximum width of the message
	 * in the status line.
	 */
	private static final float MESSAGE_AREA_TO_MAIN_WINDOW_RATIO = 0.7f;
	
	/**
	 * Null until fill() runs; every display path checks the label before touching it.
	 */
	private Composite _parent = null;
	private Link _problemLabel;
	private final ILabelProvider _problemLabelProvider = new StatusLineProblemsLabelProvider();

	/**
	 * Create a new instance.
	 */
	public ProblemMessageStatusLineContributor() {
		this(null);
	}

	/**
	 * Create a new instance. 
	 * @param id the id
	 */
	public ProblemMessageStatusLineContributor(final String id) {
		super(id);
		// Both listeners are registered here, before fill(); events that arrive earlier are
		// dropped by the widget check in display(List).
		ModelHolder.getInstance().addModelListener(this);
		ISelectionService selectionService = new SelectionServiceAdapter();
		selectionService.addSelectionListener(this);
	}

	@Override
	public void fill(final Composite parent) {
		_parent = parent;
		// Selecting the link runs the show-problems command.
		_problemLabel = new Link(_parent, SWT.NONE);
		_problemLabel.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				executeLinkAction();
			}
		});
		// Shows the current selection right away instead of waiting for the first selection or
		// model event.
		display();
	}
	
	@Override
	public void modelChanged(final ModelEvent evt) {
		// Only an unloaded model clears the message; other model changes are left to the detail
		// and selection events.
		if (evt.getCurrentModel() == null) {
			display(StructuredSelection.EMPTY);
		}
	}


	@Override
	public void modelDetailChanged(ConfigurationChangedNotification[] msgs) {	
		display();
	
	}

	@Override
	public void selectionChanged(final IWorkbenchPart part,
			final ISelection selection) {
		display(selection);
	}

	private void display() {
		ISelection selection = null;
		final IWorkbench workbench = PlatformUI.getWorkbench();
		if (workbench != null) {
			final IWorkbenchWindow wWindow = workbench
					.getActiveWorkbenchWindow();
			// The selection service is read only while the window shell is usable.
			if (wWindow != null && CoreUIUtils.isWidgetAvailable(wWindow.getShell()) ) {
				selection = wWindow.getSelectionService().getSelection();
				if (selection == null) {
					// With no selection, falls back to the details view of the active perspective,
					// whose id is the perspective id followed by "DetailsViewID".
					String viewId = CoreUIUtils.getActivePerspectiveId() + "DetailsViewID";
					selection = wWindow.getSelectionService().getSelection(viewId);
				}
			}
		}
		// Null is normalised to the empty selection, so the label provider always gets a list.
		if (selection == null) {
			selection = StructuredSelection.EMPTY;
		}

		display(selection);
	}

	/**
	 * Refresh the message label. If the selection is not a StructuredSelection,
	 * the empty message is set.
	 * 
	 * @param selection the selection
	 */
	private void display(final ISelection selection) {
		List<?> selectedElements = Collections.emptyList();
		// Any selection that is not structured counts as no elements.
		if (selection instanceof IStructuredSelection) {
			selectedElements = ((IStructuredSelection) selection).toList();
		}
		this.display(selectedElements);
	}

	private void display(final List<?> elements) {
		// Events can arrive before fill() or after the label is disposed; then nothing is drawn.
		if (!CoreUIUtils.isWidgetAvailable(_problemLabel)) {
			return;
		}

		String text = this._problemLabelProvider.getText(elements);
		// The clear marker of the label provider means an empty message
		if ("#CLEAR_MESSAGE#".equals(text)) {
			text = new String();
		}
		
		// The full text is set first, so the label holds the current message before it is
		// shortened.
		_problemLabel.setText(createLink(text));
		// Set text
		final IWorkbenchWindow activeWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		int width = (activeWindow != null ? activeWindow.getShell() : _problemLabel.getShell()).getClientArea().width;
		// Example: a 1000 pixel client area gives a limit of 700 pixels.
		width = Math.round(width * MESSAGE_AREA_TO_MAIN_WINDOW_RATIO);
		_problemLabel.setText(createLink(shortenText(text, width)));
		// The tooltip keeps the unshortened message.
		_problemLabel.setToolTipText(text);
		// Layout data is recomputed because the text length changed.
		setLayoutData();
	}

	/**
	 * Creates a copy of the given text that fits in the given width, measured
	 * with a GC on the problem label, by appending an ellipsis (...) if
	 * necessary.
	 * 
	 * @param text the text
	 * @param preferredWidth the width in pixel
	 * @return the ellipsed text
	 */
	private String shortenText(final String text, final int preferredWidth) {
		String shortenedText = text;
		StringBuilder baseText = new StringBuilder(text);
		// The GC measures with the label's font, and the finally block always disposes it.
		GC gc = new GC(this._problemLabel);
		try {
			int newLength = text.length();
			// Drops one character per pass and measures the text with "..." appended. It stops
			// when the text fits or the base text is empty. For an empty message the loop never
			// runs, and the worst case returns only "...".
			while (newLength > 0
					&& gc.textExtent(shortenedText).x > preferredWidth) {
				baseText.setLength(--newLength); // shorten by one character per
				// iteration:
				baseText.append(MESSAGE_MAX_LENGTH_POSTFIX);
				shortenedText = baseText.toString();
			}
		} finally {
			gc.dispose();
		}
		return shortenedText;
	}

	/**
	 * Wraps the text in link tags unless it is empty.
	 * @param text the text
	 * @return the link text
	 */
	private String createLink(final String text) {
		StringBuilder linkValue = new StringBuilder();
		// An empty message yields an empty string with no tags, so no empty link is shown.
		if (!text.isEmpty()) {
			linkValue.append(LINK_START).append(text).append(LINK_END);
		}
		return linkValue.toString();
	}

	private void setLayoutData() {
		if (!CoreUIUtils.isWidgetAvailable(_problemLabel)) {
			return;
		}
		// Each parent layout needs its own layout data type holding the label's preferred size. A
		// FillLayout needs none and gets no warning.
		if (_problemLabel.getParent().getLayout() instanceof GridLayout) {
			final GridData gridData = new GridData();
			Point size = _problemLabel.computeSize(SWT.DEFAULT, SWT.DEFAULT);
			gridData.verticalAlignment = SWT.CENTER;
			gridData.widthHint = size.x;
			gridData.heightHint = size.y;
			_problemLabel.setLayoutData(gridData);
		} else if (	_problemLabel.getParent().getLayout() instanceof RowLayout) {
			Point size = _problemLabel.computeSize(SWT.DEFAULT, SWT.DEFAULT);
			RowData rowData = new RowData(size);
			_problemLabel.setLayoutData(rowData);
		} else if ( ! (_problemLabel.getParent().getLayout() instanceof FillLayout) ) {
			LOGGER.warn(".setLayoutData: Unknown layout of parent: " + _problemLabel.getParent().getLayout()); 
		}
		// Lays out the grandparent, the status line itself, so the other items move to fit the new
		// width.
		_problemLabel.getParent().getParent().layout(true, true);
	}

	/**
	 * Execute the action associated with this link.
	 */
	protected void executeLinkAction() {
		final ICommandService commandService = PlatformUI
				.getWorkbench().getService(ICommandService.class);
		final Command showProblemsCommand = commandService
				.getCommand(SHOW_PROBLEMS_COMMAND_ID);
		// Fails fast if no command is registered under this id.
		Assert.isNotNull(showProblemsCommand);
		// A disabled command is skipped without telling the user, while failures from
		// executeWithChecks go to the central exception handler.
		if (showProblemsCommand.isEnabled()) {
			try {
				showProblemsCommand.executeWithChecks(new ExecutionEvent());
			} catch (ExecutionException | NotDefinedException
					| NotEnabledException | NotHandledException e) {
				ExceptionHandlerService.getInstance().handleException(e);
			}
		}
		
	}

	@Override
	public void setStatusLineManager(IStatusLineManager statusLineManager) {
		// nothing to do  
	
	}

}
