package com.siemens.fsp.f20.fu20.ui.adapters;

import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIPlugin;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;
import com.siemens.fsp.f20.fu20.services.presentation.adapters.PresentationProblemManager;
import com.siemens.fsp.f20.fu20.services.presentation.descriptors.DetailsDescriptor;
import com.siemens.fsp.f20.fu20.services.presentation.descriptors.TabDescriptor;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationFilteringUtils;
import com.siemens.fsp.turia.common.problem.Severity;

import java.util.Collections;
import java.util.List;

import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.TabItem;

/**
 * Shows an error or warning icon on a tab when an edited element has a problem on a feature that
 * one of its visible tabs presents.
 */
public class TabItemEditor implements ItemEditor
{
	private TabItem _item;
	private Severity _probemSeverity;

	/**
	 * Constructor.
	 * 
	 * @param item
	 *            encapsulation item
	 */
	public TabItemEditor(final TabItem item)
	{
		_item = item;
		_probemSeverity = Severity.NONE;
	}

	/**
	 * {@inheritDoc}
	 */
    @Override
	public TabItem getItem()
	{
		return _item;
	}
	
	/**
	 * {@inheritDoc}
	 */
    @Override
	public void refresh(final List<ConfigElement> editedElements)
	{
		// With an empty list the severity is NONE, which clears any icon.
		Severity highestSeverity = Severity.NONE;
		for (final ConfigElement element : editedElements)
		{
			final Severity severity = getHighestSeverity(element);
			// Relies on the Severity ordering so that compareTo picks the worse of two severities.
			if (severity.compareTo(highestSeverity) > 0)
			{
				highestSeverity = severity;
			}
			// ERROR is the highest level checked, so further elements can't raise the result and
			// the loop stops early.
			if (Severity.ERROR.equals(highestSeverity))
			{
				break;
			}
		}
		setProblemSeverity(highestSeverity);
	}

	/**
	 * Returns the highest presented problem severity for the given {@link ConfigElement}.
	 * 
	 * @param element
	 *            element under display, not null
	 * 
	 * @return severity of the problems
	 */
	protected Severity getHighestSeverity(final ConfigElement element)
	{
		Severity highestSeverity = Severity.NONE;
		// ERROR is checked before WARNING so an element with both reports ERROR.
		if (hasPresentedProblem(element, Severity.ERROR))
		{
			highestSeverity = Severity.ERROR;
		}
		else if (hasPresentedProblem(element, Severity.WARNING))
		{
			highestSeverity = Severity.WARNING;
		}
		return highestSeverity;
	}

	/**
	 * Returns {@code true} if the element has a problem with the given severity and the problem is shown in the tab,
	 * otherwise {@code false} will be returned.
	 * 
	 * @param element
	 *            element under display, not null
	 * @param severity
	 *            severity of the problems
	 * 
	 * @return {@code true} if the element has a problem with the given severity and the problem is shown in the tab,
	 *         otherwise {@code false} will be returned
	 */
	protected boolean hasPresentedProblem(final ConfigElement element, final Severity severity)
	{
		boolean hasProblem = false;
		if (PresentationProblemManager.getInstance().hasProblems(element, severity))
		{
			final List<? extends ModelProblem> problems = PresentationProblemManager.getInstance().getProblems(element, severity);
			DetailsDescriptor detailsDescriptor = ModelHolder.getInstance().getDescriptorFactory().getDetailsDescriptor(Collections.singletonList(element));
			List<TabDescriptor> visibleTabs = PresentationFilteringUtils.getVisibleTabs(detailsDescriptor);
			for (final ModelProblem problem : problems)
			{
				final String featureName = problem.getFeatureName();
				// Problems without a feature name can't be matched to a tab, so they never set the
				// icon.
				if (featureName != null && !featureName.isEmpty()
						&& checkTabDescriptorsForFeatureName(visibleTabs, featureName))
				{
					hasProblem = true;
					break;
				}
			}
		}
		return hasProblem;
	}
	
	private boolean checkTabDescriptorsForFeatureName(List<TabDescriptor> tabDescriptors, String featureName)
	{
	    for(TabDescriptor descriptor : tabDescriptors)
	    {
	       if (descriptor.getAllFeaturesNames().contains(featureName))
	       {
	    	   return true;
	       }
	    }
	    
	    return false;
	}

	/**
	 * Change the tab image based on the severity of the problem.
	 * 
	 * @param severity
	 *            severity of the problem
	 */
	private void setProblemSeverity(final Severity severity)
	{
		// Images are only touched when the severity actually changes, which avoids needless widget
		// updates on every refresh.
		if (!_probemSeverity.equals(severity))
		{
			_probemSeverity = severity;
			// The severity is stored even when the widget is unavailable, so a later refresh with
			// the same severity won't redraw it.
			if (CoreUIUtils.isWidgetAvailable(_item))
			{
				Image image = null;
				if (Severity.ERROR.equals(_probemSeverity))
				{
					image = CoreUIPlugin.getDefault().getResourceImage("global.resources.common.error");
				}
				else if (Severity.WARNING.equals(_probemSeverity))
				{
					image = CoreUIPlugin.getDefault().getResourceImage("global.resources.common.warning");
				}
				_item.setImage(image);
				// set the text again after changing the image
				_item.setText(_item.getText());
			}
		}
	}
}
