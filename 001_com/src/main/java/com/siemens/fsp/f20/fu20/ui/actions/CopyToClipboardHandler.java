/*
 * Collects ConfigElements from the selection, expanding each selected TypeGroupElement into its
 * direct ConfigElement children. It then performs a copy-to-clipboard executor on that list while
 * the workbench display shows a busy indicator.
 */
package com.siemens.fsp.f20.fu20.ui.actions;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.common.ui.utils.UIUtils;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.executor.executors.factory.AbstractCommandsExecutorFactory;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.services.presentation.adapters.PresentationModelTraversar;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.model.TypeGroupElement;
import com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.ui.PlatformUI;

public class CopyToClipboardHandler extends BaseAbstractHandler
{
	protected void doExecute(final ExecutionEvent executionEvent) throws ToolBaseException
	{
		List<?> selectedElements = UIUtils.getSelectedElements(true);

		if(!selectedElements.isEmpty())
		{
			// The list is sized to the selection only as a starting capacity and grows when groups
			// add children; an element selected both directly and through its group is added
			// twice, since duplicates are not removed.
			List<ConfigElement> elementsToCopy = new ArrayList<>(selectedElements.size());
			for (Object element : selectedElements)
			{
				if (element instanceof ConfigElement)
				{
					elementsToCopy.add((ConfigElement) element);
				}
				else if (element instanceof TypeGroupElement)
				{
					// Only one level is expanded: children that are not ConfigElements are
					// dropped, so nested groups are not expanded further.
					final List<?> children = PresentationModelTraversar.getInstance().getChildren(element);
					for (Object object : children)
					{
						if (object instanceof ConfigElement)
						{
							elementsToCopy.add((ConfigElement) object);
						}
					}
				}
			}

			// The copy still runs when no ConfigElement was found, with an empty list.
			BusyIndicator.showWhile(
				PlatformUI.getWorkbench().getDisplay(),
				new BusyCopyToClipboard(elementsToCopy));
		}
	}

	private static final class BusyCopyToClipboard implements Runnable
	{
		private final List<ConfigElement> _list;

		private BusyCopyToClipboard(List<ConfigElement> list)
		{
			_list = list;
		}

		@Override
		public void run()
		{
			try
			{
				// perform() runs the executor directly inside the busy-indicator callback rather
				// than through UIUtils.asyncPerformMonitoredExecutor, and a failure surfaces as an
				// unchecked exception wrapping the ExecutorException.
				AbstractCommandsExecutorFactory.getFactory()
					.getCopyToClipboard(ModelHolder.getInstance().getBaseItem(), _list)
					.perform();
			}
			catch (ExecutorException executorException)
			{
				throw new RuntimeException(executorException);
			}
		}
	}
}
