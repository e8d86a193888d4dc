/*
 * Converts the first selected ConfigElement to the SafeDLink kind by building a
 * convert-host-element executor on the model's base item and running it as a monitored executor.
 * When the run ends with an OK status, the post-work callback stores a SelectAffectedElementEffect
 * under the executor's "UIEffects" data key. That effect is built from the element ID captured
 * before the run and from the executor's affected objects.
 */
package com.siemens.fsp.f20.fu20.ui.actions;

import com.siemens.fsp.f20.fu20.commands.core.ConvertHostElementCommand;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.common.ui.actions.effects.EffectContainer;
import com.siemens.fsp.f20.fu20.common.ui.actions.effects.SelectAffectedElementEffect;
import com.siemens.fsp.f20.fu20.common.ui.adapters.AffectedObjectsAdapter;
import com.siemens.fsp.f20.fu20.common.ui.utils.UIUtils;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.core.presentation.utils.PostWorkRunnable;
import com.siemens.fsp.f20.fu20.executor.executors.factory.AbstractCommandsExecutorFactory;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElementID;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.ui.common.ConfigElementIdAdapter;
import com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler;

import java.util.Collections;
import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.runtime.IStatus;

public class ConvertToSafeDLinkHandler extends BaseAbstractHandler
{
	protected void doExecute(ExecutionEvent executionEvent) throws ToolBaseException
	{
		List<?> selectedElements = UIUtils.getSelectedElements(true);

		// An empty selection, or one whose first item is not a ConfigElement, does nothing;
		// otherwise extra selected items are ignored, and no "HostElem" check is made.
		if (!selectedElements.isEmpty() && selectedElements.get(0) instanceof ConfigElement)
		{
			final ConfigElement selectedElement = (ConfigElement) selectedElements.get(0);
			
			try
			{
				/**
				 * Keep track of element IDs for possible "SelectAffectedElementEffect" effect
				 */
				final ConfigElementID selectedElementID = selectedElement.getID();

				final Executor executor =
					AbstractCommandsExecutorFactory.getFactory().getConvertHostElement(
						ModelHolder.getInstance().getBaseItem(),
						selectedElement, ConvertHostElementCommand.HostConvertType.CONVERT_TO_SAFE_DLINK);

				// Execute changes
				UIUtils.asyncPerformMonitoredExecutor(
					executor,
					new PostWorkRunnable()
					{
						@Override
						public void run(IStatus status)  {};

						public void runEffects(IStatus status)
						{
							// A non-OK status leaves the executor without a selection effect.
							if (status.isOK())
							{
								SelectAffectedElementEffect cee =
									new SelectAffectedElementEffect(new ConfigElementIdAdapter(
										selectedElementID),
										new AffectedObjectsAdapter(executor));
								executor.setData("UIEffects", new EffectContainer(
									Collections.singletonList(cee),
									true));
							}
						}
					},
					true, false);
			}
			catch (ExecutorException executorException)
			{
				// ExecutorException is checked and not declared by doExecute, so it is rethrown
				// unchecked with the original as its cause.
				throw new RuntimeException(executorException);
			}
		}
	}
}
