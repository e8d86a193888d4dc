/*
 * Moves the address of the first selected ConfigElement by a signed delta, using a move-address
 * executor. A handler built with delta 0 asks for the delta on each run in a dialog built with the
 * element's type name, while one built with a fixed delta applies it directly. The executor is
 * made only when the presentation model allows an address change for the element. It runs
 * asynchronously and, on success, stores a goto effect built from itself under its UIEffects key.
 */
package com.siemens.fsp.f20.fu20.ui.actions;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.common.ui.actions.effects.EffectContainer;
import com.siemens.fsp.f20.fu20.common.ui.actions.effects.GotoElementEffect;
import com.siemens.fsp.f20.fu20.common.ui.adapters.AffectedObjectsAdapter;
import com.siemens.fsp.f20.fu20.common.ui.utils.UIUtils;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.core.presentation.utils.PostWorkRunnable;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.executor.executors.factory.AbstractCommandsExecutorFactory;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.ui.dialogs.ChangeAddressDialog;
import com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler;

import java.util.Collections;
import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.runtime.IStatus;

public class ChangeAddressHandler extends BaseAbstractHandler
{

	/**
	 * Zero selects the dialog mode; any other value is a fixed step used on every execution.
	 */
	private int _delta = 0;

    public ChangeAddressHandler()
    {
    	this(0);
    }

	public ChangeAddressHandler(int delta)
	{
		super();
		_delta = delta;
	}

    @Override
	protected void doExecute(ExecutionEvent event) throws ToolBaseException
	{
		List<?> selectedElements = UIUtils.getSelectedElements(true);
		if (!((selectedElements == null) || selectedElements.isEmpty()))
		{
			Object element = selectedElements.get(0);
			// Only the first selected element is used, whatever else is selected.
			if (_delta == 0)
			{
				String type = null;
		        if (element instanceof ConfigElement)
		        {
		        	type = ((ConfigElement)element).getElementType().getTypeName();
		        }

		        // A selection that is not a ConfigElement, or a blank type name, leaves _delta at
		        // 0, so no dialog opens and nothing changes.
		        if ((type != null) && (type.trim().length() > 0))
				{
					ChangeAddressDialog dialog = new ChangeAddressDialog(CoreUIUtils.getWorkbenchWindowShell(), type);
					_delta = dialog.open();
				}

				// a delta of 0 means the dialog was canceled or there is nothing to move
				if (_delta != 0)
				{
					changeAddress((ConfigElement)element, _delta);
				}
				// The reset makes the next execution ask again instead of reusing the entered
				// value.
				_delta = 0;
			}
			else
			{
				// address calculation without dialog
				changeAddress((ConfigElement)element, _delta);
			}
		}
    }

	/**
	 * Do the actual address calculation.
	 * @param startElement
	 * @param delta
	 */
	private void changeAddress(ConfigElement startElement, int delta)
	{
		if (startElement != null)
		{
			try
			{
				Executor executor = getMoveAddressExecutor(startElement, delta);
	        	// Nothing is done when address change is not allowed for the element, because
	        	// getMoveAddressExecutor returns null in that case.
	        	if (executor == null)
	        	{
	        		return;
	        	}
	            UIUtils.asyncPerformMonitoredExecutor(executor, new PostWorkRunnable()
											{
												@Override
												public void run(IStatus status)
												{
												}

												public void runEffects(IStatus status)
												{
													// The effect is attached only when the run
													// succeeded; on failure this handler sets no
													// UIEffects entry.
													if(status.isOK()) {
														GotoElementEffect effect = new GotoElementEffect(new AffectedObjectsAdapter(executor));
												        executor.setData("UIEffects", new EffectContainer( //$NON-NLS-1$
												        		Collections.singletonList(effect), false));
													}
												}
											}, true, false);
			}
			catch (ExecutorException e)
			{
				throw new RuntimeException(e);
			}
		}
	}

	/**
	 * Get the move address executor if an address change is allowed for the element.
	 * @param element
	 * @param delta
	 * @return move address executor or null
	 */
    private Executor getMoveAddressExecutor(ConfigElement element, int delta)
    {
        Executor result = null;
        ModelHolder modelHolder = ModelHolder.getInstance();

        // The permission check comes first, so an element that may not be moved never gets an
        // executor.
        if (modelHolder.getPresentationModelUtils().isAddressChangeAllowed(element))
        {
        	result = AbstractCommandsExecutorFactory.getFactory().getMoveAddress(modelHolder.getBaseItem(), element, delta);
        }

        return result;
    }
}
