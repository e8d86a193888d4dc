/*
 * Drives a non-blocking XPath validation dialog: it opens the dialog with a proposed XPath, reacts
 * to its OK, cancel and validate actions, resolves the selected XPath against the context element
 * and shows the outcome in the result area. On OK the XPath is resolved again and a
 * create-reference executor runs asynchronously with the item, source element, resolved
 * destination and reference given to the constructor. The view field is set only in
 * createXPathValidationDialog, so the action handlers depend on that method having run first.
 */
package com.siemens.fsp.f20.fu20.ui.xpath;

import com.siemens.fsp.f20.fu20.common.ui.utils.UIUtils;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.core.ui.interfaces.ActionListener;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.executor.executors.factory.AbstractCommandsExecutorFactory;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;
import com.siemens.fsp.f20.fu20.services.utils.xpath.XPathService;
import com.siemens.fsp.f20.fu20.ui.plugin.UIPlugin;
import com.siemens.fsp.f20.fu20.ui.plugin.UIResourceKeys;
import com.siemens.fsp.f20.fu20.ui.xpath.dialogs.XPathValidationDialog;
import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;

import java.util.HashMap;
import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * Controller class for the XPath Dialog
 */
public class XPathValidationController {

	/**
	 * Routes dialog button actions; IDs other than OK, cancel and validate are ignored.
	 */
	private final ActionListener _actionSelectionListener = new ActionListener() {

		@Override
		public void actionSelected(int actionId) {
			switch (actionId) {
			case IDialogConstants.OK_ID:
				createReference();
				break;
			case IDialogConstants.CANCEL_ID:
				close();
				break;
			case XPathValidationConstants.VALIDATE_BUTTON_ID:
				validateXPath();
				break;
			default:
				break;
			}
		}
	};
	private static final String SPACE = " ";
	private static final String XPATH_UNABLE_TO_RESOLVE_TEXT = "Unable to resolve the XPath";

	/**
	 * To control the XPath dialog
	 * 
	 * @param item
	 *            item
	 * @param reference
	 *            refernce
	 * @param sourceElement
	 *            source element
	 * @param context
	 *            context
	 */
	public XPathValidationController(BaseItem item, Reference reference, ConfigElement sourceElement, ConfigElement context) {
		_context = context;
		_item = item;
		_reference = reference;
		_sourceElement = sourceElement;
	}

	/**
	 * Stays null until createXPathValidationDialog runs.
	 */
	private XPathValidationView _xPathValidationView = null;
	private ConfigElement _context = null;
	private BaseItem _item = null;
	private Reference _reference = null;
	private ConfigElement _sourceElement = null;

	/**
	 * to show the next potential XPath in a dialog
	 * 
	 * @param xPath
	 *            XPath
	 */
	public void showXPathInDialog(String xPath) {
		createXPathValidationDialog(xPath);
	}

	/**
	 * Creates the XPath validation dialog
	 * 
	 * @param xPath
	 *            XPath
	 */
	protected void createXPathValidationDialog(String xPath) {
		XPathValidationDialog xPathDialog = new XPathValidationDialog(CoreUIUtils.getWorkbenchWindowShell());
		// Because the dialog does not block, open() returns at once and results arrive only
		// through the action listener.
		xPathDialog.setBlockOnOpen(false);
		_xPathValidationView = xPathDialog;

		// create() builds the dialog before its selectors are used for the listener and the input;
		// open() comes last.
		xPathDialog.create();
		getXPathValidationView().getActionSelector().addActionSelectionListener(_actionSelectionListener);
		initiateXPathDialog(xPath);
		xPathDialog.open();
	}

	/**
	 * Initiate the XPath dialog with the first potential XPath
	 * 
	 * @param xPath
	 *            XPath
	 */
	private void initiateXPathDialog(String xPath) {
		getXPathValidationView().getXPathSelector().setInput(xPath);
	}

	/**
	 * @return the XPath validation view
	 */
	protected XPathValidationView getXPathValidationView() {
		return _xPathValidationView;
	}

	/**
	 * To close the XPath dailog
	 */
	private void close() {
		getXPathValidationView().close();
	}

	/**
	 * To create the reference for the XPath validated
	 */
	private void createReference() {
		ISelection selection = _xPathValidationView.getXPathSelector().getSelection();
		// With an empty or non-structured selection no reference is created, but the dialog still
		// closes.
		if (!selection.isEmpty() && (selection instanceof IStructuredSelection)) {
			String xpath = (String) ((IStructuredSelection) selection).getFirstElement();
			// check the last validate XPath String
			ConfigElement destinationElement = validateXPath();
			Executor executor = AbstractCommandsExecutorFactory.getFactory().getCreateReference(_item, _sourceElement, destinationElement, xpath, _reference);

			try {
				// An ExecutorException from this call is passed to the shared exception handler
				// rather than thrown on.
				UIUtils.asyncPerformMonitoredExecutor(executor, CoreUIUtils.EMPTY_POST_WORK_RUNNABLE, true, false);
			} catch (ExecutorException e) {
				ExceptionHandlerService.getInstance().handleException(e);
			}

		}
		// Closes the dialog on every path, after the executor has been handed off.
		getXPathValidationView().close();
	}

	/**
	 * To validate the XPath
	 * 
	 * @return destination element
	 */
	private ConfigElement validateXPath() {
		ConfigElement result = null;
		ISelection selection = _xPathValidationView.getXPathSelector().getSelection();
		if (!selection.isEmpty() && (selection instanceof IStructuredSelection)) {
			String xPath = (String) ((IStructuredSelection) selection).getFirstElement();
			// An empty target list shows the no-element message and yields null; any other list is
			// interpreted by processValidationXPath.
			List<Object> xPathTargets = XPathService.getPossibleReferenceTargets(xPath, _context);
			if (xPathTargets.isEmpty()) {
				_xPathValidationView.getResultElementSelector().setInput(UIPlugin.getDefault().getResourceString(UIResourceKeys.XPATH_VALIDATION_NO_ELEMENT_MESSAGE));
			} else {
				result = processValidationXPath(xPathTargets);
			}
		}

		return result;
	}

	/**
	 * To process the found target element
	 * 
	 * @param xPathTargets
	 *            targets for XPath
	 * @return destination element
	 */
	private ConfigElement processValidationXPath(List<Object> xPathTargets) {
		ConfigElement result = null;
		Object firstTarget = xPathTargets.get(0);

		// An Integer first entry is a status code: -2 shows the no-element message, -1 the
		// unable-to-resolve text, any other value leaves the result area as it was; all three
		// return null.
		if (firstTarget instanceof Integer) {
			if (-2 == ((Integer) firstTarget).intValue()) {
				_xPathValidationView.getResultElementSelector().setInput(
						UIPlugin.getDefault().getResourceString(UIResourceKeys.XPATH_VALIDATION_NO_ELEMENT_MESSAGE));
			}
			if (-1 == ((Integer) firstTarget).intValue()) {
				_xPathValidationView.getResultElementSelector().setInput(XPATH_UNABLE_TO_RESOLVE_TEXT);
			}
		} else if (firstTarget instanceof ConfigElement) {
			// Several matching elements show the multiple-elements message and yield null; exactly
			// one becomes the destination.
			if (xPathTargets.size() > 1) {
				_xPathValidationView.getResultElementSelector().setInput(
						UIPlugin.getDefault().getResourceString(UIResourceKeys.XPATH_VALIDATION_MULTIPLE_ELEMENTS_MESSAGE));
			} else if (xPathTargets.size() == 1) {
				result = (ConfigElement) firstTarget;
				StringBuilder resultElementBuilder = new StringBuilder();
				// The ELEMENT placeholder is filled with type name and elementId, so type T with
				// elementId 7 gives "T 7".
				resultElementBuilder.append(result.getElementType().getTypeName()).append(SPACE).append(result.get("elementId"));
				HashMap<String, String> replaceMap = new HashMap<String, String>();
				replaceMap.put("ELEMENT", resultElementBuilder.toString());
				_xPathValidationView.getResultElementSelector().setInput(
						UIPlugin.getDefault().getResourceString(UIResourceKeys.XPATH_VALIDATION_ELEMENT_FOUND_MESSAGE, replaceMap));
			}
		}
		// Non-null only when exactly one ConfigElement was found.
		return result;
	}

}
