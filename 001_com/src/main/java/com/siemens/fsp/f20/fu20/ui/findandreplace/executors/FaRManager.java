/*
 * Runs find and replace operations for a FaRParameters object by building executors from
 * AbstractFaRExecutorFactory and running each one synchronously under a monitor. Find returns the
 * executor's result list; replace first finds the targets, removes those whose searched feature is
 * absent or not editable, then runs a replace executor and reads its Boolean outcome. The boolean
 * passed to getFindExecutorResult picks a find-next executor (true) or a find-all executor
 * (false). Executor failures go to ExceptionHandlerService instead of being thrown, and the result
 * is read from the executor either way.
 */
package com.siemens.fsp.f20.fu20.ui.findandreplace.executors;

import com.siemens.fsp.f20.fu20.common.toolmodel.ModelProvider;
import com.siemens.fsp.f20.fu20.common.ui.adapters.ModelListenerActionSelector;
import com.siemens.fsp.f20.fu20.common.ui.perspectives.AbstractPerspective;
import com.siemens.fsp.f20.fu20.common.ui.utils.UIUtils;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.core.ui.interfaces.ActionSelector;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.modelmanager.utils.LinkedConfigElementList;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.model.SoftModelProvider;
import com.siemens.fsp.f20.fu20.services.presentation.registry.PresentationStrategyRegistry;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationFilteringUtils;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.interfaces.SIFeature;
import com.siemens.fsp.f20.fu20.services.tmd.bl.properties.TmdBlPropertiesService;
import com.siemens.fsp.f20.fu20.ui.findandreplace.executors.factory.AbstractFaRExecutorFactory;
import com.siemens.fsp.f20.fu20.ui.findandreplace.model.FaRModelUtils;
import com.siemens.fsp.f20.fu20.ui.findandreplace.model.FaRParameters;
import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;
import com.siemens.fsp.turia.core.ui.utils.TuriaCoreUIUtils;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class FaRManager {
	
	/**
	 * Created once per manager and handed out as is by getActionSelector.
	 */
	private ActionSelector _modelActionSelector = new ModelListenerActionSelector(1224);
	
	public ActionSelector getActionSelector() {
		return _modelActionSelector;
	}
	
	public Collection<?> findAllElements(FaRParameters parameters) {
		final Collection <?> finderResult = getFindExecutorResult(parameters, false);
		return finderResult;
	}
	
	/**
	 * Uses a find-next executor and returns only its first entry, or null when nothing was found.
	 */
	public Object findNextElement(FaRParameters parameters) {
		final List<?> finderResult = getFindExecutorResult(parameters, true);
		return finderResult.isEmpty() ? null : finderResult.get(0);
	}
	
	/**
	 * Returns true only when the find matched at least one element and the replace step reported
	 * true; an empty find result skips the replace step entirely.
	 */
	public boolean replaceAllElements(FaRParameters parameters) {
		boolean isReplaceOK = false;
        final LinkedConfigElementList findResult =  getFindExecutorResult(parameters, false);
		
		if (!findResult.isEmpty() && getReplaceExecutorResult(parameters, findResult)) {
			isReplaceOK = true;
		}
		return isReplaceOK;
	}
	
	/**
	 * Same flow as replaceAllElements, but the targets come from a find-next run, so only that
	 * result is replaced rather than every match.
	 */
	public boolean replaceElement(FaRParameters parameters) {
		boolean isReplaceOK = false;
        final LinkedConfigElementList findResult =  getFindExecutorResult(parameters, true);
		
		if (!findResult.isEmpty() && getReplaceExecutorResult(parameters, findResult)) {
			isReplaceOK = true;
		}
		return isReplaceOK;
	}
	
	/**
	 * A new provider is built on each call from the category of the active perspective and the
	 * registry's element comparator.
	 */
	private ModelProvider getModelProvider() {
		return new SoftModelProvider(AbstractPerspective.toCategory(TuriaCoreUIUtils.getActivePerspectiveId()),
				PresentationStrategyRegistry.getInstance().getElementComparator());
	}

	/**
	 * The final cast relies on the factory's find executors returning a LinkedConfigElementList
	 * from getResult.
	 */
	protected LinkedConfigElementList getFindExecutorResult(FaRParameters parameters, boolean isFindNext) {
		final Executor executor = isFindNext ? 
				AbstractFaRExecutorFactory.getFactory().getFindNext(parameters, getModelProvider()) : 
				AbstractFaRExecutorFactory.getFactory().getFindAll(parameters, getModelProvider());
		try {
			// Blocks until the executor finishes; an ExecutorException is reported through
			// ExceptionHandlerService and not rethrown.
			CoreUIUtils.syncPerformMonitoredExecutor(executor);
		} catch (ExecutorException e) {
			ExceptionHandlerService.getInstance().handleException(e);
		}
		return (LinkedConfigElementList) executor.getResult();
	}
	
	/**
	 * Returns false without creating a replace executor when filtering leaves no element.
	 */
	private boolean getReplaceExecutorResult(FaRParameters parameters, LinkedConfigElementList findResult) {
		boolean isReplaceOK = false;
		final LinkedConfigElementList elementsForReplace = filterResults(parameters, findResult);
		if (!elementsForReplace.isEmpty()) {
			final Executor replaceExecutor = AbstractFaRExecutorFactory.getFactory().getReplace(parameters, elementsForReplace);
			try {
				UIUtils.syncPerformMonitoredExecutor(replaceExecutor);
			} catch (ExecutorException e) {
				ExceptionHandlerService.getInstance().handleException(e);
			}
			// The first entry of the replace executor's result collection is unboxed as the
			// overall success flag.
			isReplaceOK = (Boolean)replaceExecutor.getResult().iterator().next();
		}
		return isReplaceOK;
	}

	// Removes elements whose searched feature is missing or not editable
	protected LinkedConfigElementList filterResults(FaRParameters parameters, LinkedConfigElementList findResult) {
		// The list is changed in place through its iterator and the same list is returned; when no
		// properties service is found for the current BDV, every element is kept.
		final TmdBlPropertiesService propertiesService = FaRModelUtils.getPropertiesService(getCurrentBDV());
		if (propertiesService != null) {
			final Iterator<ConfigElement> iterator = findResult.iterator();
			while (iterator.hasNext()) {
				final ConfigElement element = iterator.next();
				// The feature is looked up on each element's own type by the criterion's feature
				// model name, so elements whose type lacks that feature are removed.
				final Feature feature = element.getElementType().getFeature(parameters.getFaRCriterion().getFeatureModelName());
				if (feature != null) {
					// Editability comes from the properties service entry for that type name and
					// feature name; elements judged not editable are removed.
					final SIFeature siFeature = propertiesService.getSIFeature(element.getElementType().getTypeName(), feature.getName());
					if (!PresentationFilteringUtils.isEditable(siFeature)) {
						iterator.remove();
					}
				} else {
					iterator.remove();
				}
			}
		}
		return findResult;
	}
   
	/**
	 * Reads the current BDV from the ModelHolder singleton; filterResults uses it to get the
	 * properties service.
	 */
	protected BDV getCurrentBDV() {
		return ModelHolder.getInstance().getCurrentBDV();
	}
}
