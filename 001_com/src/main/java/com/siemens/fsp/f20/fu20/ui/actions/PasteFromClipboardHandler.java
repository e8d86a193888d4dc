/*
 * Pastes the clipboard contents under the first selected tree element, then expands that element
 * one level in the tree view. doExecute records a handle for the first selection and runs the
 * paste executor synchronously under a busy cursor. It then attaches a go-to-element effect to the
 * executor, turns the handle back into an element and expands it. getPasteExecutor picks the
 * parent element and, where there is one, the child group the paste goes into.
 * _pasteWithoutChildren is fixed at construction and passed unchanged to the executor factory.
 */
package com.siemens.fsp.f20.fu20.ui.actions;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.common.ui.actions.effects.EffectContainer;
import com.siemens.fsp.f20.fu20.common.ui.actions.effects.ExpandToLevelEffect;
import com.siemens.fsp.f20.fu20.common.ui.actions.effects.GotoElementEffect;
import com.siemens.fsp.f20.fu20.common.ui.adapters.AffectedObjectsAdapter;
import com.siemens.fsp.f20.fu20.common.ui.utils.UIUtils;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.executor.executors.factory.AbstractCommandsExecutorFactory;
import com.siemens.fsp.f20.fu20.item.ItemMode;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ConfigDataUtils;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.services.presentation.model.GroupElement;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.model.TypeGroupElement;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationUtils;
import com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler;

import java.util.Collections;
import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.PlatformUI;

public class PasteFromClipboardHandler extends BaseAbstractHandler
{
	/**
	 * Set to true by the no-argument constructor, so a recursive paste of children happens only
	 * when a subclass passes false.
	 */
	private boolean _pasteWithoutChildren;

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void doExecute(ExecutionEvent executionEvent) throws ToolBaseException
	{
		// Only the selection of the tree in the active perspective is used; getPasteExecutor looks
		// at its first entry alone.
		final List<?> selectedElements = UIUtils.getSelectedTreeElements(CoreUIUtils.getActivePerspectiveId());

		Object safeElement = null;

		if (!selectedElements.isEmpty())
		{
			// A ConfigElement is kept by its ID, which PresentationUtils.convertToConfigElement
			// turns back into an element after the paste; other nodes, such as group nodes, are
			// kept as the object itself.
			safeElement = selectedElements.get(0) instanceof ConfigElement ? ((ConfigElement) selectedElements.get(0)).getID()
					: selectedElements.get(0);
		}

		// With an empty selection nothing is pasted and no tree node is expanded.
		if (!selectedElements.isEmpty())
		{
			// BusyIndicator.showWhile runs the Runnable on the calling thread and shows a busy
			// cursor until it returns, so the paste is complete before the expansion below.
			BusyIndicator.showWhile(PlatformUI.getWorkbench().getDisplay(), new Runnable()
			{
				@Override
				public void run()
				{
					Executor executor = getPasteExecutor(selectedElements);
					try
					{
						// Runs synchronously, so the executor's affected objects exist when the
						// effect is built on the next lines.
						UIUtils.syncPerformMonitoredExecutor(executor);
					}
					catch (ExecutorException executorException)
					{
						// Runnable.run cannot throw a checked exception, so the failure is
						// rethrown unchecked; it leaves doExecute before the tree expansion.
						throw new RuntimeException(executorException);
					}

					GotoElementEffect gee = new GotoElementEffect(new AffectedObjectsAdapter(executor));
					// The effect targets the objects the paste affected and is stored on the
					// executor under the "UIEffects" key.
					executor.setData("UIEffects", new EffectContainer(Collections.singletonList(gee), true));
				}
			});

			// The tree view ID is the active perspective's ID followed by "TreeViewID".
			IViewPart treeView = CoreUIUtils.getActivePage().findView(PlatformUI.getWorkbench().getActiveWorkbenchWindow()
					.getActivePage().getPerspective().getId()
					+ "TreeViewID");

			Object restoredSafeElement = PresentationUtils.convertToConfigElement(safeElement);
			// Expands only one level below the restored element.
			ExpandToLevelEffect.expandToLevel(treeView, restoredSafeElement, 1);
		}
	}

	/**
	 * Instantiates a new paste from clipboard handler.
	 */
	public PasteFromClipboardHandler()
	{
		// The default is a paste without children.
		this(true);
	}

	/**
	 * Instantiates a new paste from clipboard handler.
	 * 
	 * @param pasteWithoutChildren
	 *            {@code true} if must paste without recursively copying children
	 */
	public PasteFromClipboardHandler(boolean pasteWithoutChildren)
	{
		this._pasteWithoutChildren = pasteWithoutChildren;
	}

	/**
	 * @param selection
	 *            the selection
	 * @return the paste executor
	 */
	private Executor getPasteExecutor(List<?> selection)
	{
		// Both stay null when the first entry matches no branch below; a null childGroup selects
		// the factory method that takes no child group.
		ConfigElement selectedElement = null;
		ChildGroup childGroup = null;
		ModelHolder modelHolder = ModelHolder.getInstance();
		if (!selection.isEmpty())
		{
			// A SiteElem outside template edit mode pastes into its "panels" child group; this
			// test comes before the plain ConfigElement branch, which a SiteElem would otherwise
			// match, as the cast below shows.
			if (!ItemMode.ELEMENT_TEMPLATE_EDIT_MODE.equals(modelHolder.getItemMode())
					&& ConfigDataUtils.isInstanceOf(selection.get(0), "SiteElem"))
			{
				selectedElement = (ConfigElement) selection.get(0);
				childGroup = selectedElement.getElementType().getChildGroup("panels");
			}
			else if (selection.get(0) instanceof GroupElement)
			{
				// A group node pastes into its parent element, in the child group that has the
				// node's name.
				GroupElement groupElement = (GroupElement) selection.get(0);
				selectedElement = groupElement.getParent();
				childGroup = selectedElement.getElementType().getChildGroup(groupElement.getName());
			}
			else if (selection.get(0) instanceof ConfigElement)
			{
				// A plain element gets no child group.
				selectedElement = (ConfigElement) selection.get(0);
			}
			else if (selection.get(0) instanceof TypeGroupElement)
			{
				// A type group node is resolved through its parent group node; if that parent is
				// not a GroupElement, both targets stay null.
				Object parent = ((TypeGroupElement) selection.get(0)).getParent();
				if (parent instanceof GroupElement)
				{
					GroupElement groupElement = (GroupElement) parent;
					selectedElement = groupElement.getParent();
					childGroup = selectedElement.getElementType().getChildGroup(groupElement.getName());
				}
			}
		}
		Executor executor;
		// The factory method is chosen by whether a child group was found.
		if (childGroup == null)
		{
			executor = AbstractCommandsExecutorFactory.getFactory().getPasteElementsFromClipboard(modelHolder.getBaseItem(),
					Collections.singletonList(selectedElement), _pasteWithoutChildren);
		}
		else
		{
			executor = AbstractCommandsExecutorFactory.getFactory().getPasteElementsFromClipboard(modelHolder.getBaseItem(),
					Collections.singletonList(selectedElement), childGroup, _pasteWithoutChildren);
		}

		return executor;
	}
}
