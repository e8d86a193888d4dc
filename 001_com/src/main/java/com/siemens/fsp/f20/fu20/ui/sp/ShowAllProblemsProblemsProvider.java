package com.siemens.fsp.f20.fu20.ui.sp;

import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElementID;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;
import com.siemens.fsp.f20.fu20.services.presentation.adapters.PresentationModelTraversar;
import com.siemens.fsp.f20.fu20.services.presentation.adapters.PresentationProblemManager;
import com.siemens.fsp.f20.fu20.services.presentation.descriptors.DetailsDescriptor;
import com.siemens.fsp.f20.fu20.services.presentation.model.AppendElement;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.model.UIElement;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationFilteringUtils;
import com.siemens.fsp.turia.common.problem.Severity;
import com.siemens.fsp.turia.jobsfw.JobService;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Implements the business logic used to provide the {@link ModelProblem}s to
 * the site ShowAllProblemsDialog.
 */
public class ShowAllProblemsProblemsProvider {

	/**
	 * Set only by the constructor; when true, the walk descends into every child without the
	 * visibility check.
	 */
	private boolean _allVisible = false;
	private static final int DEFAULT_AMOUNT_OF_TICKS = 10;

	/**
	 * Creates a provider for problems of types that should be displayed.
	 *
	 * @param allVisible
	 *            true, if the instance of the provider should returns all
	 *            problems without filtering.
	 */
	public ShowAllProblemsProblemsProvider(final boolean allVisible) {
		this._allVisible = allVisible;
	}

	/**
	 * Goes recursively through the all body elements of the given root
	 * element and returns all problems assigned to the hierarchy elements
	 * (including the root element).
	 *
	 * @param root
	 *            The {@link ConfigElement} to start the search from.
	 * @return assigned problems and problems of its children
	 */
	public Set<ModelProblem> getAllProblems(final ConfigElement root) {
		final Set<ModelProblem> mergedResult = new HashSet<ModelProblem>();
		if (root != null) {
			getElementsAndAddProblems(root, mergedResult, true);
		}

		return mergedResult;
	}

	/**
	 * Delegates to the shared problem manager; the provider's visibility setting plays no part
	 * here.
	 */
	public Severity getMaxSeverity(final ConfigElement panel) {

		return PresentationProblemManager.getInstance().getMaxSeverity(panel);

	}

	/**
	 * Returns the {@link ModelProblem}s assigned to the instances. They only
	 * include problems assigned to the given instance(s). No problems belonging
	 * to child instances/objects are returned.
	 *
	 * @param object
	 *            the element to get the problems for - can be:
	 *            <li>{@link ConfigElement} or
	 *            <li>Collection<{@link ConfigElement}>
	 * @return the problems of the instances
	 */
	public Set<ModelProblem> getProblemsForPanel(final Object object) {
		final Set<ModelProblem> result = new HashSet<ModelProblem>();

		ConfigElement root = null;

		if (object instanceof ConfigElement) {
			root = (ConfigElement) object;
		} else if (object instanceof Collection<?> && !((Collection<?>) object).isEmpty()) {

			final Object elementOfTheList = ((Collection<?>) object).iterator().next();
			if (elementOfTheList instanceof ConfigElement) {
				root = (ConfigElement) elementOfTheList;
			}
		}

		if (root != null) {
			// A "SiteElem" root is read non-recursively, so only its own problems are collected;
			// every other type walks its whole visible subtree.
			final boolean recursive = !(root.getElementType().getTypeName().equals("SiteElem"));
			getElementsAndAddProblems(root, result, recursive);
		}

		return result;
	}

	/**
	 * Gets recursively all problems of elements in the following manner: The
	 * problems of the leaf elements of the container hierarchy are retrieved.
	 * When the elements are visible in the tree, their problems are retrieved
	 * and added to the given problem collection.
	 *
	 * @param elementToExamine
	 * @param problems
	 */
	@SuppressWarnings("unchecked")
	private void getElementsAndAddProblems(final Object elementToExamine, final Set<ModelProblem> problems,
			final boolean recursive) {

		final List<ModelProblem> elemProblems = PresentationFilteringUtils.getProblems(elementToExamine,
				Severity.INFO);
		if (elemProblems != null && !elemProblems.isEmpty()) {
			problems.addAll(elemProblems);
		}

		// A non-recursive call reserves ticks but never reports or finishes them.
		if (!recursive) {
			JobService.wantTicks(DEFAULT_AMOUNT_OF_TICKS);
		}

		if (recursive) {
			final List<Object> children = PresentationModelTraversar.getInstance().getChildren(
					elementToExamine);
			// With 3 children this reserves 1 + 10 * 3 = 31 ticks: one for this element, then ten
			// per child sub-work.
			JobService.wantTicks(1 + DEFAULT_AMOUNT_OF_TICKS * children.size());
			JobService.worked(1);
			if (!children.isEmpty()) {
				for (final Object child : children) {
					// The sub-work is started and finished even for hidden children, so progress
					// still reaches the full total.
					JobService.startSubWork(DEFAULT_AMOUNT_OF_TICKS);
					if ((this._allVisible) || isVisible(child, null)) {
						getElementsAndAddProblems(child, problems, recursive);
					}
					JobService.finishSubWork();
				}
			}
			JobService.finishWantTicks();
		}

	}

	/**
	 * UIElements other than AppendElements always count as visible. For model elements, a visible
	 * type name or feature decides first; otherwise an element counts as visible when its display
	 * is not suppressed and it has at least one category.
	 */
	protected boolean isVisible(final Object element, final String featureNameConfigElement) {

		if ((element instanceof UIElement) && (!(element instanceof AppendElement))) {
			return true;
		}

		boolean result = false;

		ConfigElement configElement = null;

		final ModelHolder modelHolder = ModelHolder.getInstance();

		if (element instanceof ConfigElement) {
			result = isVisibleInSitePropetriesDialog(((ConfigElement) element).getElementType().getTypeName(),
					featureNameConfigElement);
			configElement = (ConfigElement) element;
		} else if (element instanceof ConfigElementID) {
			result = isVisibleInSitePropetriesDialog(((ConfigElementID) element).getElementType().getTypeName(), featureNameConfigElement);
			configElement = modelHolder.getModelManager().getElementForElementId(
					((ConfigElementID) element).getElementId());
		} else if (element instanceof ElementId) {
			configElement = modelHolder.getModelManager().getElementForElementId((ElementId) element);
			if (configElement != null) {
				result = isVisibleInSitePropetriesDialog(configElement.getElementType().getTypeName(),
						featureNameConfigElement);
			}

		} else if (element instanceof ModelProblem) {
			final ModelProblem modelProblem = (ModelProblem) element;
			result = (!modelHolder.getPresentationModelUtils().isDisplayingSuppressed(modelProblem.getElement())
					&& hasSomeCategories(modelProblem.getElement()));
			// A problem hidden by the suppression and category check can still be shown if the
			// problem manager marks it visible.
			result = result || PresentationProblemManager.getInstance().isVisible((ModelProblem) element);
		}

		if (!result && (configElement != null)) {
			result = (!modelHolder.getPresentationModelUtils().isDisplayingSuppressed(configElement) && hasSomeCategories(configElement));
		}

		return result;
	}

	/**
	 * Checks whether the element has any categories.
	 */
	private boolean hasSomeCategories(final Object element) {
		final List<String> categories = ModelHolder.getInstance().getPresentationModelUtils().getCategories(element);
		if (categories != null && !categories.isEmpty()) {
			return true;
		}

		return false;
	}

	/**
	 * Only "SiteInfoElem" qualifies. With a feature name given, it must be "comment" or a feature
	 * listed by the type's details descriptor.
	 */
	public static boolean isVisibleInSitePropetriesDialog(final String elementTypeName,
			final String featureNameConfigElement) {
		boolean result = "SiteInfoElem".equals(elementTypeName);

		if (result && featureNameConfigElement != null) {
			result = "comment".equals(featureNameConfigElement) ||
					isFeatureVisible(elementTypeName, featureNameConfigElement);

		}

		return result;
	}

	/**
	 * False when no details descriptor exists for the type.
	 */
	private static boolean isFeatureVisible(String elementTypeName, String featureNameConfigElement) {
		boolean result = false;

		DetailsDescriptor detailsDescriptor = ModelHolder.getInstance().getDescriptorFactory().getDetailsDescriptor(Collections.singletonList(elementTypeName));

		if (detailsDescriptor != null && detailsDescriptor.getAllFeaturesNames().contains(featureNameConfigElement)) {
			result = true;
		}
		return result;
	}

}
