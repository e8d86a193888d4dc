package com.siemens.fsp.f20.fu20.executor.executors;

import com.siemens.fsp.f20.fu20.commands.core.ReplaceElementCommand;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.AbstractCoreUseCaseFactory;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.utils.CommonUseCaseFactoryUtils;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.utils.ReplaceElementUseCaseUtils;
import com.siemens.fsp.f20.fu20.core.commands.exceptions.CommandException;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.core.executor.helpers.CoreExecutorUtils;
import com.siemens.fsp.f20.fu20.executor.executors.base.CommandExecutor;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.modelmanager.utils.LinkedConfigElementList;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.command.Command;

/**
 * {@link ReplaceElement} offers the functionality to replace an element by another template element. 
 * 
 */
public class ReplaceElement extends CommandExecutor {
	
	/**
	 * Extension id constant
	 */
	private static final String REPLACE_ELEMENT_GUARD_ID = "ReplaceElement";
	
	/**
	 * The original elements
	 */
	private Collection<ConfigElement> _elementsToReplace;
	
	/**
	 * The new element
	 */
	private ConfigElement _template;

	/**
	 * Returns all configuration template elements that are compatible to be replaced with the given element.
	 * @param element The configuration element to be replaced. (must not be null)
	 * @param item The corresponding configuration item. (must not be null)
	 * @return All configuration template elements that are compatible to be replaced with the given element or an empty collection
	 * if there are no such elements.
	 */
	public static final List<ConfigElement> getCompatibleElementTemplates(ConfigElement element, BaseItem item) {
		Assert.isNotNull(element);
		Assert.isNotNull(item);
		// Root elements, and elements the constraints forbid replacing, get no candidates at all.
		if ((element.getParent() == null) ||
				(!item.getConstraints().getCoreConstraints().isReplaceElementAllowed(element))) {
			return Collections.emptyList();
		} 
		// The templates are copied into a new list because the loops below remove entries from it.
		List<ConfigElement> elementTemplates = new ArrayList<ConfigElement>(item.getConfigTemplates().getElementTemplates(element.getParent(), element.getContainingChildGroup()));
		if (elementTemplates.isEmpty()) {
			return elementTemplates;
		}
		// This is computed once and reused for every template check in the loop below.
		Set<ConfigElement> elementsWithMandatoryProperties = ReplaceElementCommand.filterElements(element, ReplaceElementCommand.getElementsWithMandatoryProperties(element));
		for (Iterator<ConfigElement> templatesIterator = elementTemplates.iterator(); templatesIterator.hasNext();) {
			ConfigElement template = templatesIterator.next();
			// Fresh, empty maps are passed on each call, so no state is shared between template
			// checks.
			if (!ReplaceElementCommand.isTemplateCompatible(template, element, elementsWithMandatoryProperties, new HashMap<>(), new HashMap<>())) {
				templatesIterator.remove();
			}
		}
		int templateIdPresent = element.getTemplateId();
		for (Iterator<ConfigElement> templatesIterator = elementTemplates.iterator(); templatesIterator.hasNext();) {
			ConfigElement template = templatesIterator.next();
			// A template with the same id and type as the element would replace it with itself, so
			// it is dropped.
			if ((template.getTemplateId() == templateIdPresent) &&
					(template.getElementType().equals(element.getElementType()))) {
				templatesIterator.remove();
			}
		}
		
		return elementTemplates;
	}
	
	/**
	 * Constructor
	 * @param elementsToReplace The original elements
	 * @param template The new element
	 */
	public ReplaceElement(final BaseItem item, final Collection<ConfigElement> elementsToReplace, final ConfigElement template) {
		super(item);
		ReplaceElementUseCaseUtils.checkParameters(elementsToReplace, template);
		// The elements are validated first, then held in a linked list backed by the model
		// manager.
		_elementsToReplace = new LinkedConfigElementList(getCommandContext().getModelManager(), elementsToReplace);
		_template = template;
	}

	/**
	 * Constructor
	 * @param elementToReplace The original element
	 * @param template The new element
	 */
	public ReplaceElement(final BaseItem item, final ConfigElement elementToReplace, final ConfigElement template) {
		this(item, CommonUseCaseFactoryUtils.getElementsCollection(elementToReplace), template);
	}

	@Override
	public void transactionPerform() throws ExecutorException {
		try {
			boolean executed = performInternal();
			if (executed) {
				// The clipboard is compacted only when the replacement actually executed.
				getCommandContext().getBusinessClipboard().compact();
			}
		} catch (RuntimeException runtimeException) {
			// The command context is released in finally, even after the runtime exception is
			// processed.
			CoreExecutorUtils.processRuntimeException(runtimeException);
		} finally {
			releaseCommandContext();
		}
	}

	@Override
	protected Command getBaseCommand() throws CommandException {
		return AbstractCoreUseCaseFactory.getFactory().getReplaceElementUseCaseFactory().createBaseCommand(_elementsToReplace, _template, getCommandContext());
	}

	/**
	 * @see AbstractExecutor#getDefaultIdentification()
	 */
	protected String getDefaultIdentification() {
		return REPLACE_ELEMENT_GUARD_ID;
	}

}
