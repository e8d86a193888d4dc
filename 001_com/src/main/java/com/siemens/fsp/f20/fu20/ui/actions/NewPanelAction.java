/*
 * Creates panels from a template through a create-station executor that runs asynchronously under
 * a progress monitor, and on success selects and expands the new objects. The template, amount,
 * creation mode and subnet are fixed in the constructor and passed unchanged to the executor
 * factory on each run. A model listener registered on the model holder clears the template and
 * subnet when the model clears its caches, so the action stops holding elements of a model that
 * was closed; dispose clears them too.
 */
package com.siemens.fsp.f20.fu20.ui.actions;

import com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces.CreateStationUseCaseFactory;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.common.ui.actions.effects.EffectContainer;
import com.siemens.fsp.f20.fu20.common.ui.actions.effects.SelectAndExpandEffect;
import com.siemens.fsp.f20.fu20.common.ui.adapters.AffectedObjectsAdapter;
import com.siemens.fsp.f20.fu20.common.ui.utils.UIUtils;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.core.presentation.utils.PostWorkRunnable;
import com.siemens.fsp.f20.fu20.core.ui.actions.BaseAction;
import com.siemens.fsp.f20.fu20.executor.executors.factory.AbstractCommandsExecutorFactory;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelListenerAdapter2;
import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;

import java.util.Collections;

import org.eclipse.core.runtime.IStatus;

/**
 *
 * Action that creates new panels from a template
 * 
 */
public class NewPanelAction extends BaseAction
{
	/**
	 * Number of panels to create; the constructor always overwrites this default of 1.
	 */
	private int _amount = 1;

	private CreateStationUseCaseFactory.CreationMode _creationMode;

	private ConfigElement _template = null;

	private ConfigElement _subNet = null;

	/**
	 * Constructor
	 * 
	 */
	public NewPanelAction(final ConfigElement template_, final int amount_,
			final CreateStationUseCaseFactory.CreationMode creationMode_, final ConfigElement subNet_)
	{
		super();
		_template = template_;
		_amount = amount_;
		_creationMode = creationMode_;
		_subNet = subNet_;
		final ModelHolder modelHolder = ModelHolder.getInstance();
		// The listener removes itself after its first call, so it clears this action at most once
		// and holds a reference to it only until then.
		modelHolder.addModelListener(new ModelListenerAdapter2()
		{
			@Override
			public void clearCaches()
			{
				NewPanelAction.this.clearCaches();
				modelHolder.removeModelListener(this);
			}
		});
	}

	/**
	 * Only the two model elements are dropped; the amount and creation mode stay, since they hold
	 * no model objects.
	 */
	protected void clearCaches()
	{
		_template = null;
		_subNet = null;
	}

	@Override
	public void dispose()
	{
		clearCaches();
		super.dispose();
	}

	/**
	 * Creates the panels and selects them afterwards
	 */
	@Override
	protected void doRun() throws ToolBaseException
	{
		try
		{
			BaseItem b = ModelHolder.getInstance().getBaseItem();
			// The new panels are created under the root element of the model holder's current base
			// item, not under a selected element.
			final Executor executor = AbstractCommandsExecutorFactory.getFactory().getCreateStation(b, b.getRootElement(), _template,
					_amount, _creationMode, _subNet);
			UIUtils.asyncPerformMonitoredExecutor(executor, new PostWorkRunnable()
			{
				// Nothing to do after the run itself; the selection is set up in runEffects
				// instead.
				@Override
				public void run(final IStatus status_)
				{
				}

				@Override
				public void runEffects(IStatus status_)
				{
					// Only a successful run stores an effect, so a failed creation leaves the
					// current selection as it is.
					if (status_.isOK())
					{
						final SelectAndExpandEffect sae = new SelectAndExpandEffect(new AffectedObjectsAdapter(executor));
						sae.isSkipGoto(true);
						// The effect is stored on the executor under the "UIEffects" key, for the
						// code that applies effects after the run.
						executor.setData("UIEffects", new EffectContainer(Collections.singletonList(sae), true));
					}
				}
			}, true, false);
		} catch (ExecutorException e)
		{
			// Reached when the factory cannot build the executor; the run is then never started.
			ExceptionHandlerService.getInstance().handleException(e);
		}
	}
}
