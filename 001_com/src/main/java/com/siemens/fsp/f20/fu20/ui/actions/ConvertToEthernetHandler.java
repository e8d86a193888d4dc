/*
 * Converts the first selected ConfigElement to the Ethernet kind by building a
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

public class ConvertToEthernetHandler extends BaseAbstractHandler
{
	protected void doExecute(ExecutionEvent executionEvent) throws ToolBaseException
	{
		List<?> selectedElements = UIUtils.getSelectedElements(true);

		// Only the first selected element is used and any further ones are ignored; unlike the CAP
		// conversion, no "HostElem" type check is made, so any ConfigElement is passed to the
		// executor.
		if(!selectedElements.isEmpty())
		{
			if (UIUtils.getSelectedElements(true).get(0) instanceof ConfigElement)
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
							selectedElement, ConvertHostElementCommand.HostConvertType.CONVERT_TO_ETHERNET);

					// Execute changes
					UIUtils.asyncPerformMonitoredExecutor(
						executor,
						new PostWorkRunnable()
						{
							@Override
							public void run(IStatus status)  {};

							public void runEffects(IStatus status)
							{
								// A non-OK status registers no selection effect on the executor.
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
					// ExecutorException is checked and not declared by doExecute, so it is
					// rethrown unchecked with the original as its cause.
					throw new RuntimeException(executorException);
				}
			}
		}
	}
}
