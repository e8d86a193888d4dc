package com.siemens.fsp.f20.fu20.itemcomparator.comparators;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.itemcomparator.comparators.interfaces.DifferenceProcessor;
import com.siemens.fsp.f20.fu20.itemcomparator.difference.BaseDifference;
import com.siemens.fsp.f20.fu20.itemcomparator.difference.DifferenceType;
import com.siemens.fsp.f20.fu20.itemcomparator.difference.interfaces.Difference;
import com.siemens.fsp.f20.fu20.itemcomparator.exceptions.ComparatorCancelException;
import com.siemens.fsp.f20.fu20.itemcomparator.exceptions.ComparatorException;
import com.siemens.fsp.f20.fu20.resources.bdv.managers.BDVResourceManager;
import com.siemens.fsp.f20.fu20.services.tmd.presentation.i18n.TmdPresentationI18nService;
import com.siemens.fsp.f20.fu20.services.tmd.presentation.itemcomparator.ItemComparatorTmdElement;
import com.siemens.fsp.f20.fu20.services.tmd.presentation.itemcomparator.TmdDifference;
import com.siemens.fsp.f20.fu20.services.tmd.presentation.itemcomparator.TmdDifferenceType;
import com.siemens.fsp.turia.jobsfw.JobService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.ecore.EObject;

/**
 * This class is used to compare two {@link BaseItem}s of type {@link BDV}. Compare mechanism works on
 * {@link ItemComparatorTmdElement}.
 * This means the two Item {@link BaseItem}s are preprocessed into a complete sub-tree of type
 * {@link ItemComparatorTmdElement} which is then compared.
 */

public class ToolmetadataComparator extends AbstractConfigurationTreeComparator
{

	private DifferenceProcessor _differenceProcessor = null;
	private boolean _provideComparisonResult = true;
	private BDVResourceManager _resourceManager = null;
	private TmdPresentationI18nService _i18nService;
	private Map<TmdDifference, BaseDifference> _tmdDiffToDiffMap;

	/**
	 * Creates a new ToolMetaDataComparator.
	 * 
	 * @param sourceItem must be an instance of {@link BDV}
	 * 
	 * @param provideComparisonResult
	 *            if <code>true</code> the comparison results are provided by the
	 *            {@link ToolmetadataComparator#compareConfiguration(BaseItem, BaseItem, Object, Object)} method.
	 */
	public ToolmetadataComparator(BaseItem baseItem, BaseItem sourceItem, DifferenceProcessor differenceProcessor, final TmdPresentationI18nService i18nService, boolean provideComparisonResult)
	{
		super(baseItem, sourceItem);
		// The resource manager is taken from the source item, so it must be a BDV; any other type
		// fails here before the cast.
		Assert.isTrue(sourceItem instanceof BDV);
		_resourceManager = ((BDV)sourceItem).getResourceManager();
		_differenceProcessor = differenceProcessor;
		_provideComparisonResult = provideComparisonResult;
		_i18nService = i18nService;
	}

	/**
	 * Compares the given elements and returns the compare results.
	 * 
	 * @param baseRootElement (must be an instance of {@link ItemComparatorTmdElement})
	 * @param sourceRootElement (must be an instance of {@link ItemComparatorTmdElement})
	 * @return the differences found, or an empty list if comparison results are not provided
	 */
	@Override
	public List<Difference> compareConfiguration(BaseItem baseItem, BaseItem sourceItem, Object baseRootElement, Object sourceRootElement) throws ComparatorException
	{
		Assert.isLegal(baseRootElement instanceof ItemComparatorTmdElement);
		Assert.isLegal(sourceRootElement instanceof ItemComparatorTmdElement);
		if (JobService.isCancelled())
		{
			throw new ComparatorCancelException();
		}
		ItemComparatorTmdElement baseRoot = (ItemComparatorTmdElement)baseRootElement;
		ItemComparatorTmdElement root = (ItemComparatorTmdElement)sourceRootElement;
		List<Difference> differences = new ArrayList<Difference>();
		// The conversion cache lives for one comparison only, so a TmdDifference seen twice, or
		// reached again through a linked difference, maps to the same BaseDifference object.
		_tmdDiffToDiffMap = new HashMap<TmdDifference, BaseDifference>();
		differences.addAll(exploreSubtree(baseRoot, root));
		if (getDifferenceProcessor() != null)
		{
			try
			{
				getDifferenceProcessor().process(baseRootElement, differences);
			}
			catch (ToolBaseException exception)
			{
				throw new ComparatorException(exception);
			}
		}
		// Cleared after processing; converting outside compareConfiguration would then fail on the
		// null map.
		_tmdDiffToDiffMap = null;
		// Differences are still computed and passed to the processor even when the caller asked
		// for no result; only the returned list is emptied.
		return isProvideComparisonResult() ? differences : Collections.<Difference>emptyList();
	}

	public String getElementText(Object object)
	{
		// Non-EMF objects have no container, so the i18n service gets a null parent for them.
		final Object parent = object instanceof EObject ? ((EObject)object).eContainer() : null;
		return _i18nService.getElementText(object, parent, _resourceManager, true);
	}

	/**
	 * @param baseParent
	 * @param parent
	 * @return the differences found below the given parents
	 * @throws ComparatorCancelException
	 */
	private List<Difference> exploreSubtree(ItemComparatorTmdElement baseParent, ItemComparatorTmdElement parent) throws ComparatorCancelException
	{
		List<Difference> differences = new ArrayList<Difference>(); // List to store differences.
		// Cancellation is checked between every phase so a long, deep tree comparison stops
		// promptly; the cancel exception propagates up through every recursion level.
		if (JobService.isCancelled()) 
		{
			throw new ComparatorCancelException();
		}

		List<ItemComparatorTmdElement> baseParentChildrenList = baseParent.getChildren();
		List<ItemComparatorTmdElement> parentChildrenList = parent.getChildren();

		if (JobService.isCancelled()) 
		{
			throw new ComparatorCancelException();
		}
		
		/*========================The following loop compares the children of both tree items
		 *=========================to detect the new (+) and modified (!) differences only (Without checking the removed ones). */
		for (ItemComparatorTmdElement baseElement : baseParentChildrenList)
		{ 
			findNewAndModifiedDiff(differences, parentChildrenList, baseElement);
		}

		if (JobService.isCancelled()) 
		{
			throw new ComparatorCancelException();
		}

		/* =========The following loop only checks whether each child in shared tree exists in the base tree or not (Removed) detection===========*/
		for (ItemComparatorTmdElement elementObj : parentChildrenList)
		{ 
			findDeletedDiff(baseParent, differences, baseParentChildrenList, elementObj);
		}

		if (JobService.isCancelled()) 
		{
			throw new ComparatorCancelException();
		}
		return differences;
	}

	private void findDeletedDiff(ItemComparatorTmdElement baseParent, List<Difference> differences, List<ItemComparatorTmdElement> baseParentChildrenList,
			ItemComparatorTmdElement elementObj)
	{
		boolean isDeleted = true;
		// Matching uses isTmdElementEqual, not equals; one equal base child is enough to keep the
		// shared child.
		for (ItemComparatorTmdElement baseElementObj : baseParentChildrenList)
		{
			if (baseElementObj.isTmdElementEqual(elementObj))
			{
				isDeleted = false;
				break;
			}
		}
		if (isDeleted)
		{
			// The base parent is passed as the anchor for the deleted subtree, since the element
			// itself has no counterpart in the base tree.
			List<TmdDifference> tmdDifferences = elementObj.getCompleteSubtreeAsDifferences(baseParent, true);
			convertTmdDiffsToDifference(differences, tmdDifferences);
		}

	}

	/**
	 * @param differences list the found differences are added to
	 * @param parentChildrenList
	 * @param baseElement
	 * @throws ComparatorCancelException
	 */
	private void findNewAndModifiedDiff(List<Difference> differences, List<ItemComparatorTmdElement> parentChildrenList, ItemComparatorTmdElement baseElement) throws ComparatorCancelException
	{
		// This method compares each "Base" element with all children of the shared parent

		if (JobService.isCancelled()) 
		{
			throw new ComparatorCancelException();
		}

		boolean isNew = true;
		// Only the first equal child is used; duplicates that compare equal to the same base
		// element are not matched again here.
		for (ItemComparatorTmdElement element : parentChildrenList)
		{
			if (!baseElement.isTmdElementEqual(element)) // If match is not found, go to the next element in children of shared Tree. 
			{
				continue; // Continue the search for the corresponding item for the same parent.
			}
			// if both element are equal, do comparisons
			List<TmdDifference> attributeDifferences = baseElement.getAttributeDifference(element);
			convertTmdDiffsToDifference(differences, attributeDifferences);
			List<TmdDifference> referenceDifferences = baseElement.getReferenceDifferences(element);
			convertTmdDiffsToDifference(differences, referenceDifferences);
			// Recursion happens only for matched pairs, so unmatched subtrees are reported whole
			// rather than walked child by child.
			differences.addAll(exploreSubtree(baseElement, element));
			isNew = false;
			break; // Match found, stop searching.
		}

		if (isNew)
		{
			// With no match, the base element's whole subtree is reported as new, anchored on the
			// element itself.
			List<TmdDifference> tmdDifferences = baseElement.getCompleteSubtreeAsDifferences(baseElement, false);
			convertTmdDiffsToDifference(differences, tmdDifferences);
		}
	}

	private void convertTmdDiffsToDifference(List<Difference> differences, List<TmdDifference> tmdDifferences)
	{
		for (TmdDifference tmdDifference : tmdDifferences)
		{
			BaseDifference difference = convertTmdDiffToDifference(tmdDifference);
			differences.add(difference);
		}
	}

	private BaseDifference convertTmdDiffToDifference(TmdDifference tmdDifference)
	{
		// Returning the cached object keeps identity stable, so the same TmdDifference never
		// yields two BaseDifferences in the list built by one comparison.
		BaseDifference difference = _tmdDiffToDiffMap.get(tmdDifference);
		if (difference != null)
		{
			return difference;
		}
		switch (tmdDifference.getDifferenceType())
		{
		case DELETED:
			difference = new BaseDifference(DifferenceType.DELETED);
			break;
		case MODIFIED:
			difference = new BaseDifference(DifferenceType.MODIFIED);
			break;
		case NEW:
			difference = new BaseDifference(DifferenceType.NEW);
			break;
		// Any other type, including one added later, becomes NONE instead of failing.
		default:
			difference = new BaseDifference(DifferenceType.NONE);
			break;
		}
		Object linkedObject = tmdDifference.getLinkedObject();
		if (linkedObject instanceof TmdDifference)
		{
			linkedObject = convertTmdDiffToDifference((TmdDifference)linkedObject);
		}
		difference.setLinkedObject(linkedObject);
		difference.setElementID(tmdDifference.getElementId());
		difference.setElementName(tmdDifference.getElementName());
		difference.setFeatureName(tmdDifference.getFeatureName());
		difference.setOldFeatureValue(tmdDifference.getOldFeatureValue());
		difference.setNewFeatureValue(tmdDifference.getNewFeatureValue());
		// The result is cached only after the linked object is converted; two differences that
		// link to each other would recurse without end before reaching this point.
		_tmdDiffToDiffMap.put(tmdDifference, difference);
		return difference;
	}

	/**
	 * @return {@link #_differenceProcessor}
	 */
	private DifferenceProcessor getDifferenceProcessor()
	{ 
		return _differenceProcessor;
	}

	private boolean isProvideComparisonResult()
	{
		return _provideComparisonResult;
	}

}
