/*
 * Splits clipboard text into values and writes them down the cursor column of the active
 * perspective's main table, one value per row, starting at the cursor row. getTableViewer finds
 * the table; getValues reads the clipboard text and splits it with the delimiter regex taken from
 * the preferences. doExecute fills an element-to-value map, sending virtual columns on to the
 * elements their path expression targets. It then applies the whole map in a single ModelModifier
 * call while progress reporting is paused.
 */
package com.siemens.fsp.f20.fu20.ui.actions;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.common.ui.adapters.ModelModifier;
import com.siemens.fsp.f20.fu20.configurix.preferences.plugin.ConfigurixPreferencesPlugin;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.services.presentation.adapters.PathExpressionTargetWrapper;
import com.siemens.fsp.f20.fu20.services.presentation.descriptors.ColumnDescriptor;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationUtils;
import com.siemens.fsp.f20.fu20.ui.adapters.SiteCellModifier;
import com.siemens.fsp.f20.fu20.ui.perspectives.ExtendedTableViewer;
import com.siemens.fsp.f20.fu20.ui.perspectives.MainTableView;
import com.siemens.fsp.f20.fu20.ui.plugin.UIPlugin;
import com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler;
import com.siemens.fsp.turia.jobsfw.JobService;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.swt.custom.TableCursor;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * Paste clipboard values to current cell
 * 
 */
public class PasteValuesHandler extends BaseAbstractHandler
{
	/** The logger of this class. */
	private static final Log LOGGER = LogFactory.getLog(UIPlugin.getDefault(), PasteValuesHandler.class);

	/**
	 * Used when the "clipboardDelimiterExpression" preference is unset; it is passed to
	 * String.split as a regex, e.g. "\r\n" turns "a\r\nb" into "a" and "b".
	 */
	private static final String CLIPBOARD_DELIMITER_DEFAULT_VALUE = System.getProperty("line.separator");

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void doExecute(ExecutionEvent executionEvent) throws ToolBaseException
	{
		ExtendedTableViewer tableViewer = getTableViewer();
		if (tableViewer != null)
		{
			// Empty when the clipboard holds no text or only blank text.
			Collection<String> values = getValues();
			if (values.isEmpty())
			{
				return;
			}
			TableCursor cursor = tableViewer.getCursor();
			TableItem row = cursor.getRow();
			int column = cursor.getColumn();
			// The column property of the cursor column gives the attribute name that is checked
			// and set.
			String attName = tableViewer.getColumnProperties()[column].toString();
			// Overwritten for each modified row, so the value left by the last modified row is the
			// feature used for every entry in the map.
			String featureName = attName;
			// Without a cursor row the paste starts at the first row.
			int index = row != null ? tableViewer.getTable().indexOf(row) : 0;
			TableItem[] items = tableViewer.getTable().getItems();
			Map<ConfigElement, Object> elementValueMap = new HashMap<ConfigElement, Object>(values.size());
			for (String valueToBeSet : values)
			{
				// Values beyond the last row are dropped: 5 values pasted at row 8 of a 10-row
				// table set only rows 8 and 9.
				if (index == items.length)
				{
					break;
				}
				// The index advances for every value, so a row that is skipped below still uses up
				// its value.
				Object element = items[index++].getData();
				// Rows whose data is not a ConfigElement, or whose cell the cell modifier refuses,
				// are skipped.
				if (element instanceof ConfigElement && tableViewer.getCellModifier().canModify(element, attName))
				{
					ColumnDescriptor columnDescriptor = SiteCellModifier.getColumnDescriptor(tableViewer, attName);
					// For a virtual column the value goes to every element its path expression
					// reaches, under the feature name of the target.
					if (SiteCellModifier.isVirtualProperty((ConfigElement) element, columnDescriptor))
					{
						PathExpressionTargetWrapper targetWrapper = PresentationUtils.getPathExpressionTargetWrapper(
								(ConfigElement) element, columnDescriptor.getFeatureName());
						for (ConfigElement target : targetWrapper.getAllElements())
						{
							// When two rows reach the same target, the HashMap keeps the value of
							// the later row.
							elementValueMap.put(target, valueToBeSet);
						}
						featureName = targetWrapper.getFeatureName();
					}
					else
					{
						elementValueMap.put((ConfigElement) element, valueToBeSet);
						featureName = attName;
					}
				}
			}
			// If no row could be modified, the model is left untouched.
			if (!elementValueMap.isEmpty())
			{
				// The finally block resumes progress reporting even when the model change throws.
				JobService.pauseProgressReporting();
				try
				{
					// The element type comes from whichever key the HashMap iterates first and is
					// applied to the whole map.
					ElementType elementType = elementValueMap.keySet().iterator().next().getElementType();
					ModelModifier.changeValueInModel(elementValueMap, featureName, elementType);
				}
				finally
				{
					JobService.resumeProgressReporting();
				}
			}
		}
		else
		{
			LOGGER.error(".doExecute: No table viewer can be found in perspective: <" + CoreUIUtils.getActivePerspectiveId() + ">");
		}
	}

	/**
	 * Get expected table viewer
	 * 
	 * @return ExtendedTableViewer
	 */
	protected ExtendedTableViewer getTableViewer()
	{
		// The view ID is the active perspective's ID followed by "TableViewID"; null is returned
		// when there is no active window or page, or when the view is not open.
		String tableViewID = CoreUIUtils.getActivePerspectiveId();
		tableViewID = tableViewID.concat("TableViewID");
		ExtendedTableViewer tableViewer = null;
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		if (window != null && window.getActivePage() != null)
		{
			MainTableView tableView = (MainTableView) window.getActivePage().findView(tableViewID);
			if (tableView != null)
			{
				tableViewer = (ExtendedTableViewer) tableView.getViewer();
			}
		}
		return tableViewer;
	}

	/**
	 * Get collection of values
	 * 
	 * @return Collection of String
	 */
	private Collection<String> getValues()
	{
		Collection<String> values = Collections.emptyList();
		// A new Clipboard is created on each call and disposed after reading, because it holds
		// native resources.
		Clipboard clipboard = new Clipboard(PlatformUI.getWorkbench().getDisplay());
		Object data = clipboard.getContents(TextTransfer.getInstance());
		// Non-text or blank contents leave the empty list, which makes doExecute return early.
		if (data instanceof String && !((String) data).trim().isEmpty())
		{
			// String.split drops trailing empty strings, so a final line break adds no value,
			// while blank lines in the middle become empty values.
			values = Arrays.asList(((String) data).split(getDelimiterExpression()));
		}
		clipboard.dispose();
		return values;
	}

	/**
	 * Get delimiter expression
	 * 
	 * @return String - Delimiter expression in regex format
	 */
	private String getDelimiterExpression()
	{
		return ConfigurixPreferencesPlugin.getDefault().getString("clipboardDelimiterExpression", CLIPBOARD_DELIMITER_DEFAULT_VALUE);
	}
}
