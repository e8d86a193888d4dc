/*
 * An action that creates a given number of elements from a template for a collection of target
 * elements, building the executor through UIUtils.getCreateElementExecutor and running it as a
 * monitored executor. Its label is derived from the template. It holds the elements and template
 * only until the model clears its caches or the action is disposed, and after that both getters
 * return null. On an OK run it attaches a SelectAndExpandEffect for the executor's affected
 * objects.
 */
package com.siemens.fsp.f20.fu20.ui.actions;

import com.siemens.fsp.f20.fu20.common.ui.actions.effects.EffectContainer;
import com.siemens.fsp.f20.fu20.common.ui.actions.effects.SelectAndExpandEffect;
import com.siemens.fsp.f20.fu20.common.ui.adapters.AffectedObjectsAdapter;
import com.siemens.fsp.f20.fu20.common.ui.utils.UIUtils;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.core.presentation.utils.PostWorkRunnable;
import com.siemens.fsp.f20.fu20.core.ui.actions.BaseAction;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelListenerAdapter2;

import java.util.Collection;
import java.util.Collections;

import org.eclipse.core.runtime.IStatus;

public class CreateElementAction extends BaseAction
{
	/**
	 * These are the targets and template passed to the create executor; both are set to null by
	 * clearCaches.
	 */
	private Collection<?> _elements;
	private ConfigElement _template;
	/**
	 * This is the number of elements to create; the constructor always overwrites the default of
	 * 1.
	 */
	private int _amount = 1;

	protected CreateElementAction(Collection<?> elements, ConfigElement template, int amount, String text)
	{
		_elements = elements;
		_template = template;
		_amount = amount;

		// The label is chosen in priority order: explicit text, then the template's "customerText"
		// value when its element type defines that property, then the type name. With a null
		// template no text is set at all.
		if (template != null)
		{
			if (text != null)
			{
				setText(text);
			}
			else if (template.getElementType().getProperty("customerText") != null)
			{
				setText((String) template.get("customerText"));
			}
			else
			{
				setText(template.getElementType().getTypeName());
			}
		}

		final ModelHolder modelHolder = ModelHolder.getInstance();

		// The listener removes itself on its first clearCaches call, so it reacts only once and
		// the ModelHolder holds no reference to it afterwards.
		modelHolder.addModelListener(new ModelListenerAdapter2()
		{
			public void clearCaches()
			{
				CreateElementAction.this.clearCaches();
				modelHolder.removeModelListener(this);
			}
		});
	}

	protected void clearCaches()
	{
		_elements = null;
		_template = null;
	}

	@Override
	public void dispose()
	{
		clearCaches();

		super.dispose();
	}

	/**
	 * A {@link CreateElementAction} is always enabled
	 */
	public boolean isInitiallyEnabled()
	{
		return true;
	}

	public void doRun()
	{
		// Elements are read through the protected getters, so a subclass overriding them changes
		// what is created; after clearCaches the getters yield null, and those nulls are passed on
		// to the executor factory.
		Executor executor = getExecutorForElements(getElements());

		// When no executor is returned, nothing runs and no effect is registered.
		if (executor != null)
		{
			try
			{
				UIUtils.asyncPerformMonitoredExecutor(
					executor,
					new PostWorkRunnable()
					{
						@Override
						public void run(IStatus status)  {};

						public void runEffects(IStatus status)
						{
							// A non-OK status registers no select-and-expand effect.
							if (status.isOK())
							{
								SelectAndExpandEffect sae =
									new SelectAndExpandEffect(new AffectedObjectsAdapter(executor));
								sae.isSkipGoto(true);
								executor.setData("UIEffects",
									new EffectContainer(Collections.singletonList(sae), true));
							}
						}
					},
					true, false);
			}
			catch (ExecutorException executorException)
			{
				// ExecutorException is rethrown unchecked with the original as its cause.
				throw new RuntimeException(executorException);
			}
		}
	}

	private Executor getExecutorForElements(Collection<?> selectedElements)
	{
		return UIUtils.getCreateElementExecutor(selectedElements, getTemplate(), null,
			getAmount());
	}

	protected Collection<?> getElements()
	{
		return _elements;
	}

	protected ConfigElement getTemplate()
	{
		return _template;
	}

	protected int getAmount()
	{
		return _amount;
	}

}
