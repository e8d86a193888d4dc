package com.siemens.fsp.f20.fu20.bdvgenerator.processors;

import com.siemens.fsp.f20.fu20.bdvgenerator.plugin.BDVGeneratorPlugin;
import com.siemens.fsp.f20.fu20.bdvgenerator.processors.interfaces.Processor;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdAssignDialogMainSelector;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdAssignDialogMainSelectorList;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdAssignDialogPredefinedSelector;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdAssignDialogPredefinedSelectorList;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdCreateAndAssignDialogMainSelector;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdCreateAndAssignDialogMainSelectorList;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdElementType;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdElementTypeList;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdList;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdProperty;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdPropertyList;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdReport;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdReportList;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdRoot;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdTaskcard;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdTaskcardList;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdTmdModificationRules;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdTmdReplaceList;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.ListType;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypeMainSelector;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypePredefinedGroup;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypePredefinedSelectorList;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdCreateAndAssignDialogTypeMainGroupSelector;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdCreateAndAssignDialogTypeMainSelectorList;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElement;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElementType;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdProperty;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReport;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdRoot;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdTaskCard;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EContentsEList;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * This class contains logic for processing of all TMD Includes and Excludes. Processing order of specific includes and
 * excludes is not of main importance. Processing will handle elements of all lists from gmd relevant in processing of
 * TMD <br>
 * 1. Find all elements for processing defined in GMD <br>
 * 2. Process all elements defined in GMD <br>
 * 
 */
public class TMDProcessor implements Processor
{
    /** The Logger of this plugin */
    private static final Log LOGGER = LogFactory.getLog(BDVGeneratorPlugin.getDefault(), TMDProcessor.class);

    private static final String FEATURE_CREATE_AND_ASSIGN_SELECTORS = "tmdCreateAndAssignDialogTypeMainGroupSelector";
    private static final String FEATURE_ELEMENT_TYPES = "elementTypes";
    private static final String FEATURE_MAIN_SELECTORS = "mainSelectors";
    private static final String FEATURE_PREDEFINED_SELECTORS = "tmdAssignDialogTypePredefinedGroup";
    private static final String FEATURE_PROPERTIES = "properties";
    private static final String FEATURE_REPORTS = "reports";
    private static final String FEATURE_TASK_CARDS = "taskCards";

    private GmdRoot _gmdRoot = null;
    private TmdRoot _tmdRoot = null;

    public TMDProcessor(TmdRoot tmdRoot, GmdRoot gmdRoot)
    {
        // Both roots are mandatory: every processing step dereferences them without a null check,
        // so a null root fails here instead of deep inside process().
        Assert.isNotNull(tmdRoot);
        Assert.isNotNull(gmdRoot);
        this._tmdRoot = tmdRoot;
        this._gmdRoot = gmdRoot;
    }

    @Override
    public void process() throws ToolBaseException
    {
        boolean dirtyStatus = false;

        List<Integer> listOfReferencesToRemove = new ArrayList<Integer>();
        GmdTmdReplaceList tmdReplaceList;
        GmdElementTypeList elementTypeList;
        GmdTaskcardList taskcardList;
        GmdPropertyList propertyList;
        GmdReportList reportList;
        GmdAssignDialogMainSelectorList assignDialogMainSelectorList;
        GmdCreateAndAssignDialogMainSelectorList createAndAssignDialogMainSelectorList;

        // The subpart structure is used only when the metadata version is 3 or higher and the
        // modification rules node exists. Otherwise the flat lists on the root are read, even for
        // a version 3 model.
        if (isGmdWithSubpartStructure())
        {
            final GmdTmdModificationRules tmdModificationRules = this._gmdRoot.getGmdTmdModificationRules();
            tmdReplaceList = tmdModificationRules.getGmdTmdReplaceList();
            elementTypeList = tmdModificationRules.getGmdElementTypeList();
            taskcardList = tmdModificationRules.getGmdTaskcardList();
            propertyList = tmdModificationRules.getGmdPropertyList();
            reportList = tmdModificationRules.getGmdReportList();
            // Assumes the assign dialog modification rules node is present once the subpart
            // structure is used; a null node throws here.
            assignDialogMainSelectorList = tmdModificationRules.getGmdAssignDialogModificationRules()
                .getGmdAssignDialogMainSelectorList();
            createAndAssignDialogMainSelectorList = tmdModificationRules.getGmdCreateAndAssignDialogMainSelectorList();
            // Predefined selectors exist only in the subpart structure, so they are processed only
            // on this branch and before the other lists.
            dirtyStatus |= processTMDAssignDialogPredefinedSelector(tmdModificationRules
                .getGmdAssignDialogModificationRules().getGmdAssignDialogPredefinedSelectorList());
        }
        else
        {
            tmdReplaceList = this._gmdRoot.getGmdtmdreplacelist();
            elementTypeList = this._gmdRoot.getGmdelementtypelist();
            taskcardList = this._gmdRoot.getGmdtaskcardlist();
            propertyList = this._gmdRoot.getGmdpropertylist();
            reportList = this._gmdRoot.getGmdreportlist();
            assignDialogMainSelectorList = this._gmdRoot.getGmdassigndialogmainselectorlist();
            createAndAssignDialogMainSelectorList = this._gmdRoot.getGmdcreateandassigndialogmainselectorlist();

        }
        // Replacements run before the include/exclude filters, so a replaced element can still be
        // removed by a later filter in the same pass.
        dirtyStatus |= processTMDReplaceLists(tmdReplaceList);
        dirtyStatus |= processTMDElementType(elementTypeList);
        dirtyStatus |= processTMDTaskCard(taskcardList);
        // Removed property ids are collected into this list and resolved in one pass over the
        // whole tree afterwards.
        dirtyStatus |= processTMDProperty(propertyList, listOfReferencesToRemove);
        dirtyStatus |= processTMDReport(reportList);
        dirtyStatus |= processTMDAssignDialogMainSelector(assignDialogMainSelectorList);
        dirtyStatus |= processTMDCreateAndAssignDialogMainSelector(createAndAssignDialogMainSelectorList);

        // Reference cleanup runs after all lists are filtered and replaced, because only then are
        // the ids of every removed property known. Running it earlier would leave links to
        // properties that are no longer in the property list.
        dirtyStatus |= processCollectedReferencesToRemove(listOfReferencesToRemove);

        // The dirty flag is overwritten, not merged: if no step changed anything, a root that was
        // dirty before becomes clean.
        this._tmdRoot.setDirty(dirtyStatus);
    }

    private boolean isGmdWithSubpartStructure()
    {
        if (this._gmdRoot.getMdVersion() >= MD_VERSION_WITH_SUBPARTS_STRUCTURE && this._gmdRoot.getGmdTmdModificationRules() != null)
        {
            return true;
        }
        return false;
    }

    private EObject getRelinkedCopyOnSubTree(EObject sourceElem)
    {
        // EcoreUtil.copy keeps cross references to objects outside the copied subtree pointing at
        // the originals, which here are elements of the gmd model.
        EObject relinkedSourceElem = EcoreUtil.copy(sourceElem);

        // the copy still references the original elements, so relink its references to the titles (for selectors)
        // and properties of the TMD
        if (sourceElem instanceof TmdAssignDialogTypeMainSelector
            || sourceElem instanceof TmdCreateAndAssignDialogTypeMainGroupSelector)
        {
            // Selectors also reference titles, so they are relinked against the TMD title list
            // first, then against the properties like every other element.
            relinkCrossReferences(relinkedSourceElem, this._tmdRoot.getAssignDialogDefs().getTitleList().getTitles());
        }
        relinkCrossReferences(relinkedSourceElem, this._tmdRoot.getPropertyList().getProperties());

        return relinkedSourceElem;
    }

    private boolean isSearchedElement(EObject sourceElem, EObject destinationElem)
    {
        boolean result = false;
        if (sourceElem instanceof TmdElement && destinationElem instanceof TmdElement)
        {
            // Elements are matched by id only; elements that are not TmdElement never match, so
            // they are never replaced.
            result = ((TmdElement)sourceElem).getId() == ((TmdElement)destinationElem).getId();
        }
        return result;
    }

    private boolean processCollectedReferencesToRemove(List<Integer> listOfReferencesToRemove)
    {
        boolean dirtyStatus = false;
        if (listOfReferencesToRemove != null && !listOfReferencesToRemove.isEmpty())
        {
            // Walks the whole TMD tree from the root, because any element may hold a reference to
            // a removed property.
            dirtyStatus = traverseAndRemoveReference(this._tmdRoot, listOfReferencesToRemove);
        }
        return dirtyStatus;
    }

    /**
     * The control logic for exchanging specific types of elements from a list(EList)
     * 
     * <code>
     * <pre>
     * <b>algorithm</b>.
     *  get destination list feature
     *  <b>foreach</b> element of source list 
     *      <b>foreach</b> element of destination list - for that feature 
     *          <b>if</b> element to replace has same ID as element in destination list
     *              get relinked copy of replace element 
     *              replace element in the list
     *          <b>end</b>
     *      <b>end</b>
     *  <b>end</b>      
     *  return isDirty
     * </pre>
     * <code>
     */
    private boolean processReplaceForLists(TmdElement sourceList, TmdElement destinationList)
    {
        boolean dirtyStatus = false;
        // The feature is taken from the first child; a destination without children has nothing
        // to replace. All children are assumed to sit in that same feature.
        if (destinationList.eContents().isEmpty())
        {
            return dirtyStatus;
        }
        EStructuralFeature feature = destinationList.eContents().get(0).eContainingFeature();

        // process only for Many type of features. Single reference features should not be processed here
        if (!feature.isMany())
        {
            return dirtyStatus;
        }

        // This is the live list of the destination, so the replacements below change the TMD
        // directly and not a copy.
        List<EObject> newContent = (List<EObject>)destinationList.eGet(feature);
        for (EObject sourceElem : sourceList.eContents())
        {
            EObject destinationElem = null;
            boolean isMatchingElementFound = false;
            int index = 0;
            while (index < newContent.size())
            {
                destinationElem = newContent.get(index);
                if (sourceElem != null && destinationElem != null && isSearchedElement(sourceElem, destinationElem))
                {
                    // Remove then add at the same index keeps the position of the replaced element
                    // in the list.
                    newContent.remove(index);
                    newContent.add(index, getRelinkedCopyOnSubTree(sourceElem));
                    dirtyStatus = true;
                    isMatchingElementFound = true;
                    // Only the first element with a matching id is replaced; later duplicates of
                    // that id stay unchanged.
                    break;
                }
                index++;
            }
            // A source element without a match is logged and skipped, and processing goes on with
            // the next one.
            if (!isMatchingElementFound)
            {

                LOGGER.error(new StringBuilder(".processReplaceForLists: No matching element found for <")
                    .append(sourceElem).append("> in the <").append(destinationList).append(">").toString());
            }
        }

        return dirtyStatus;
    }

    /**
     * 
     * 
     * <code>
     * <pre>
     * <b>algorithm</b>.
     * check if gmd AssignDialog main selector list is not empty and if isn't than:
     *     list = get list of tmd assign dialog type main selectors
     *     is include type = get list type of gmd AssignDialog main selector list 
     *     <b>foreach</b> AssignDialogMainSelector element in list
     *         is Searched Element = false
     *         <b>foreach</b> group name element in AssignDialog gmd list 
     *         <b> if</b> AssignDialogMainSelector name has same name in gmd list
     *                 isSearchedElement = true
     *                 break
     *        <b>end</b>
     *        <b>if</b> (isSearchedElement && !isIncludeListType) || (!isSearchedElement && isIncludeListType))
     *             remove AssignDialogMainSelector from tmd assign dialog type main selector list
     *             is Dirty = true
     *        <b>end</b>        
     *    <b>end</b>
     *    <b>if</b> isDirty
     *        set New Assign Dialog Type Main Selector List known to be parent of list
     *    <b>end</b>
     * <b>end</b>
     * return isDirty
     * </pre>
     * <code>
     * 
     */
    private boolean processTMDAssignDialogMainSelector(GmdAssignDialogMainSelectorList assignDialogMainSelectorList)
    {
        boolean result = false;
        if (assignDialogMainSelectorList != null)
        {
            List<GmdAssignDialogMainSelector> gmdAssignDialogMainSelectors = assignDialogMainSelectorList
                .getGmdassigndialogmainselector();
            if (gmdAssignDialogMainSelectors != null && !gmdAssignDialogMainSelectors.isEmpty())
            {
                // Filtering works on a copy, and the copy is written back only if something was
                // removed, so the TMD list is set once and only when it changes.
                List<TmdAssignDialogTypeMainSelector> newAssignDialogTypeMainSelectorEList = new BasicEList<TmdAssignDialogTypeMainSelector>(
                    this._tmdRoot.getAssignDialogDefs().getMainSelectorList().getMainSelectors());
                boolean isIncludeListType = isIncludeListType(assignDialogMainSelectorList);
                // iterate through the tmd list
                for (Iterator<TmdAssignDialogTypeMainSelector> iterator = newAssignDialogTypeMainSelectorEList
                    .iterator(); iterator.hasNext();)
                {
                    boolean isSearchedElement = false;
                    TmdAssignDialogTypeMainSelector assignDialogMainSelector = iterator.next();
                    // Selectors without a name are never removed, neither by an include list nor
                    // by an exclude list.
                    if (assignDialogMainSelector != null && assignDialogMainSelector.getName() != null)
                    {
                        for (GmdAssignDialogMainSelector gmdIterator : gmdAssignDialogMainSelectors)
                        {
                            // Name comparison is exact and case sensitive.
                            isSearchedElement = assignDialogMainSelector.getName().equals(gmdIterator.getName());
                            if (isSearchedElement)
                            {
                                break;
                            }
                        }
                        // if searched element is found in Exclude list
                        // or searched element is not found in Include list -> remove it
                        if ((isSearchedElement && !isIncludeListType) || (!isSearchedElement && isIncludeListType))
                        {
                            iterator.remove(); // remove from the list
                            result = true;
                        }
                    }

                }
                if (result)
                {
                    // The feature is looked up by name, so the constant must match the feature
                    // name of the metamodel; otherwise eSet gets a null feature.
                    EStructuralFeature feature = this._tmdRoot.getAssignDialogDefs().getMainSelectorList().eClass()
                        .getEStructuralFeature(FEATURE_MAIN_SELECTORS);
                    this._tmdRoot.getAssignDialogDefs().getMainSelectorList()
                        .eSet(feature, newAssignDialogTypeMainSelectorEList);
                }
            }
        }
        return result;
    }

    /**
     * Like,
     * {@link TMDProcessor#processTMDAssignDialogMainSelector(GmdAssignDialogMainSelectorList assignDialogMainSelectorList)}
     * but for the case of predefined selector.
     * 
     * The tmd predefined selector contains more than one group, so only this node will be removed.
     * 
     */
    private boolean processTMDAssignDialogPredefinedSelector(
        GmdAssignDialogPredefinedSelectorList gmdAssignDialogPredefinedSelectorList)
    {
        boolean result = false;
        if (gmdAssignDialogPredefinedSelectorList != null)
        {
            List<GmdAssignDialogPredefinedSelector> gmdAssignDialogPredefinedSelectors = gmdAssignDialogPredefinedSelectorList
                .getGmdAssignDialogPredefinedSelector();
            if (gmdAssignDialogPredefinedSelectors != null && !gmdAssignDialogPredefinedSelectors.isEmpty())
            {
                TmdAssignDialogTypePredefinedSelectorList tmdSelectorsNode = this._tmdRoot.getAssignDialogDefs()
                    .getTmdAssignDialogTypePredefinedSelectorList();
                // A TMD without a predefined selector node is left untouched and reported as not
                // dirty.
                if (tmdSelectorsNode != null)
                {
                    // Whole groups are removed, never single selectors inside a group.
                    List<TmdAssignDialogTypePredefinedGroup> newAssignDialogTypePredefinedGroupEList = new BasicEList<TmdAssignDialogTypePredefinedGroup>(
                        tmdSelectorsNode.getTmdAssignDialogTypePredefinedGroup());
                    boolean isIncludeListType = isIncludeListType(gmdAssignDialogPredefinedSelectorList);
                    // iterate through the tmd list
                    for (Iterator<TmdAssignDialogTypePredefinedGroup> iterator = newAssignDialogTypePredefinedGroupEList
                        .iterator(); iterator.hasNext();)
                    {
                        boolean isSearchedElement = false;
                        TmdAssignDialogTypePredefinedGroup assignDialogPredefinedGroup = iterator.next();
                        if (assignDialogPredefinedGroup != null && assignDialogPredefinedGroup.getName() != null)
                        {
                            for (GmdAssignDialogPredefinedSelector gmdIterator : gmdAssignDialogPredefinedSelectors)
                            {
                                isSearchedElement = assignDialogPredefinedGroup.getName()
                                    .equals(gmdIterator.getName());
                                if (isSearchedElement)
                                {
                                    break;
                                }
                            }
                            // if searched element is found in Exclude list
                            // or searched element is not found in Include list -> remove it
                            if ((isSearchedElement && !isIncludeListType) || (!isSearchedElement && isIncludeListType))
                            {
                                iterator.remove(); // remove from the list
                                result = true;
                            }
                        }

                    }
                    if (result)
                    {
                        EStructuralFeature feature = tmdSelectorsNode.eClass()
                            .getEStructuralFeature(FEATURE_PREDEFINED_SELECTORS);
                        tmdSelectorsNode.eSet(feature, newAssignDialogTypePredefinedGroupEList);
                    }
                }
            }
        }
        return result;
    }

    private boolean processTMDCreateAndAssignDialogMainSelector(
        GmdCreateAndAssignDialogMainSelectorList createAndAssignDialogMainSelectorList)
    {
        boolean result = false;
        if (createAndAssignDialogMainSelectorList != null)
        {
            List<GmdCreateAndAssignDialogMainSelector> gmdSelectors = createAndAssignDialogMainSelectorList
                .getGmdcreateandassigndialogmainselector();
            if (gmdSelectors != null && !gmdSelectors.isEmpty())
            {
                TmdCreateAndAssignDialogTypeMainSelectorList tmdSelectorsNode = this._tmdRoot.getAssignDialogDefs()
                    .getTmdCreateAndAssignDialogTypeMainSelectorList();
                // A TMD without a create and assign selector node is left untouched and reported
                // as not dirty.
                if (tmdSelectorsNode != null)
                {
                    List<TmdCreateAndAssignDialogTypeMainGroupSelector> newSelectorEList = new BasicEList<TmdCreateAndAssignDialogTypeMainGroupSelector>(
                        tmdSelectorsNode.getTmdCreateAndAssignDialogTypeMainGroupSelector());
                    boolean isIncludeListType = isIncludeListType(createAndAssignDialogMainSelectorList);
                    // iterate through the tmd list
                    for (Iterator<TmdCreateAndAssignDialogTypeMainGroupSelector> iterator = newSelectorEList
                        .iterator(); iterator.hasNext();)
                    {
                        boolean isSearchedElement = false;
                        TmdCreateAndAssignDialogTypeMainGroupSelector createAndAssignDialogMainSelector = iterator
                            .next();
                        if (createAndAssignDialogMainSelector != null
                            && createAndAssignDialogMainSelector.getName() != null)
                        {
                            for (GmdCreateAndAssignDialogMainSelector gmdIterator : gmdSelectors)
                            {
                                isSearchedElement = createAndAssignDialogMainSelector.getName()
                                    .equals(gmdIterator.getName());
                                if (isSearchedElement)
                                {
                                    break;
                                }
                            }
                            // if searched element is found in Exclude list
                            // or searched element is not found in Include list -> remove it
                            if ((isSearchedElement && !isIncludeListType) || (!isSearchedElement && isIncludeListType))
                            {
                                iterator.remove(); // remove from the list
                                result = true;
                            }
                        }

                    }
                    if (result)
                    {
                        EStructuralFeature feature = tmdSelectorsNode.eClass()
                            .getEStructuralFeature(FEATURE_CREATE_AND_ASSIGN_SELECTORS);
                        tmdSelectorsNode.eSet(feature, newSelectorEList);
                    }
                }
            }
        }
        return result;
    }

    /**
     * The implementation is based, on the first instance, on the idea that the elements from gmd can be detected by
     * name. <br>
     * 
     * Process all ElementTypes defined in gmd, if no elements in gmd defined, this list is not used. <br>
     */
    private boolean processTMDElementType(GmdElementTypeList elementTypeList)
    {
        boolean result = false;
        if (elementTypeList != null)
        {
            List<GmdElementType> gmdElementTypes = elementTypeList.getGmdelementtype();
            // An empty or missing gmd list disables filtering, even for an include list, so it
            // never removes every element.
            if (gmdElementTypes != null && !gmdElementTypes.isEmpty())
            {
                List<TmdElementType> newElementTypeEList = new BasicEList<TmdElementType>(this._tmdRoot
                    .getElementTypeList().getElementTypes());
                boolean isIncludeListType = isIncludeListType(elementTypeList);
                // iterate through the tmd list
                for (Iterator<TmdElementType> iterator = newElementTypeEList.iterator(); iterator.hasNext();)
                {
                    boolean isSearchedElement = false;
                    TmdElementType elementType = iterator.next();
                    // Element types without a name are kept whatever the list type is.
                    if (elementType != null && elementType.getName() != null)
                    {
                        for (GmdElementType gmdIterator : gmdElementTypes)
                        {
                            isSearchedElement = elementType.getName().equals(gmdIterator.getName());

                            if (isSearchedElement)
                            {
                                break;
                            }
                        }
                        // if searched element is found in Exclude list
                        // or searched element is not found in Include list -> remove it
                        if ((isSearchedElement && !isIncludeListType) || (!isSearchedElement && isIncludeListType))
                        {
                            iterator.remove(); // remove from the list
                            result = true;
                        }
                    }
                }
                if (result)
                {
                    EStructuralFeature feature = this._tmdRoot.getElementTypeList().eClass()
                        .getEStructuralFeature(FEATURE_ELEMENT_TYPES);
                    this._tmdRoot.getElementTypeList().eSet(feature, newElementTypeEList);
                }
            }
        }
        return result;
    }

    /**
     * The implementation is based, on the first instance, on the idea that the elements from TMD can be detected by
     * name. <br>
     * 
     * Process all Properties defined in gmd, if no elements in gmd defined, this list is not used. <br>
     * 
     * During processing the ids of removed properties are transferred to the caller. References to them cannot be
     * cleaned at current level, because references can be in any element of whole TMD
     */
    private boolean processTMDProperty(GmdPropertyList propertyList, List<Integer> listOfReferencesToRemove)
    {
        boolean result = false;
        // With a null id collector nothing is processed, so references could never be cleaned for
        // the properties removed here.
        if (propertyList != null && listOfReferencesToRemove != null)
        {
            List<GmdProperty> gmdProperties = propertyList.getGmdproperty();
            if (gmdProperties != null && !gmdProperties.isEmpty())
            {
                List<TmdProperty> newPropertyEList = new BasicEList<TmdProperty>(this._tmdRoot.getPropertyList()
                    .getProperties());
                boolean isIncludeListType = isIncludeListType(propertyList);
                // iterate through the tmd list
                for (Iterator<TmdProperty> iterator = newPropertyEList.iterator(); iterator.hasNext();)
                {
                    TmdProperty property = iterator.next();
                    boolean isSearchedElement = false;
                    // Properties without a name or an element type are kept whatever the list type
                    // is.
                    if (property != null && property.getName() != null && property.getElementType() != null)
                    {
                        isSearchedElement = checkProperty(gmdProperties, property);

                        // if searched element is found in Exclude list
                        // or searched element is not found in Include list -> remove it
                        if ((isSearchedElement && !isIncludeListType) || (!isSearchedElement && isIncludeListType))
                        {
                            iterator.remove(); // remove from the list
                            // The id is taken before the list is written back; afterwards the
                            // property is no longer in the property list.
                            listOfReferencesToRemove.add(property.getId());
                            result = true;
                        }
                    }
                }
                if (result)
                {
                    EStructuralFeature feature = this._tmdRoot.getPropertyList().eClass()
                        .getEStructuralFeature(FEATURE_PROPERTIES);
                    this._tmdRoot.getPropertyList().eSet(feature, newPropertyEList);
                }
            }
        }
        return result;
    }

    /**
     * Checks whether the given TMD property matches a gmd property by name and type name.
     */
    protected boolean checkProperty(List<GmdProperty> gmdProperties, TmdProperty property)
    {
        boolean isSearchedElement = false;
        for (GmdProperty gmdProperty : gmdProperties)
        {
            // A match needs both the same name and the same type name; a gmd entry with a missing
            // or default type name never matches.
            isSearchedElement = property.getName().equals(gmdProperty.getName());
            isSearchedElement = isSearchedElement && isValidValue(gmdProperty)
                && property.getElementType().equals(gmdProperty.getTypeName());
            if (isSearchedElement)
            {
                break;
            }
        }
        return isSearchedElement;
    }

    private boolean isValidValue(GmdProperty gmdProperty)
    {
        String value = gmdProperty.getTypeName();
        boolean isValidValue = false;
        if (value != null)
        {
            // The metamodel default of typeName counts as not set, so such a gmd property matches
            // no TMD property.
            Object featureDefaultValue = gmdProperty.eClass().getEStructuralFeature("typeName").getDefaultValue();
            isValidValue = !value.equals(featureDefaultValue);
        }
        return isValidValue;
    }

    /**
     * Process all TMD Replaces in gmd, if no elements in gmd defined, this list is not used.
     */
    private boolean processTMDReplaceLists(GmdTmdReplaceList replaceList)
    {
        boolean dirtyStatus = false;
        if (replaceList != null)
        {
            // Only direct children of the replace list are sources; each of them describes one
            // list in the TMD.
            for (EObject sourceObject : replaceList.eContents()) // iterate through replace elements
            {
                if (sourceObject instanceof TmdElement)
                {
                    TmdElement sourceList = (TmdElement)sourceObject;
                    TmdElement destinationList = null;
                    boolean isDestinationFound = false;

                    // iterate through TMD tree
                    // the first TMD element of the same EClass is used as destination
                    for (TreeIterator<EObject> iterator = this._tmdRoot.eAllContents(); iterator.hasNext();)
                    {
                        // The cast assumes every node in the TMD tree is a TmdElement; any other
                        // node throws ClassCastException.
                        destinationList = (TmdElement)iterator.next();
                        if (destinationList != null && sourceList.eClass().equals(destinationList.eClass()))
                        {
                            isDestinationFound = true;
                            break;
                        }
                    }

                    // check if TMD elements in sub-tree have same ids as elements in gmd sub-tree
                    // and exchange elements
                    if (isDestinationFound)
                    {
                        dirtyStatus |= processReplaceForLists(sourceList, destinationList);
                    }
                }
            }
        }
        return dirtyStatus;
    }

    /**
     * The implementation is based, on the first instance, on the idea that the elements from gmd can be detected by
     * report type. <br>
     * 
     * Process all Reports defined in gmd, if no elements in gmd defined, this list is not used. <br>
     * 
     */
    private boolean processTMDReport(GmdReportList reportList)
    {
        boolean result = false;
        if (reportList != null)
        {
            List<GmdReport> gmdReports = reportList.getGmdreport();
            if (gmdReports != null && !gmdReports.isEmpty())
            {
                List<TmdReport> newReportEList = new BasicEList<TmdReport>(this._tmdRoot.getReportList().getReports());
                boolean isIncludeListType = isIncludeListType(reportList);
                // iterate through the tmd list
                for (Iterator<TmdReport> iterator = newReportEList.iterator(); iterator.hasNext();)
                {
                    boolean isSearchedElement = false;
                    TmdReport report = iterator.next();
                    // Reports are matched by report type; reports without a report type are always
                    // kept.
                    if (report != null && report.getReportType() != null)
                    {
                        for (GmdReport gmdIterator : gmdReports)
                        {
                            isSearchedElement = report.getReportType().equals(gmdIterator.getReportType());
                            if (isSearchedElement)
                            {
                                break;
                            }
                        }
                        // if searched element is found in Exclude list
                        // or searched element is not found in Include list -> remove it
                        if ((isSearchedElement && !isIncludeListType) || (!isSearchedElement && isIncludeListType))
                        {
                            iterator.remove(); // remove from the list
                            result = true;
                        }
                    }
                }
                if (result)
                {
                    EStructuralFeature feature = this._tmdRoot.getReportList().eClass()
                        .getEStructuralFeature(FEATURE_REPORTS);
                    this._tmdRoot.getReportList().eSet(feature, newReportEList);
                }
            }
        }
        return result;
    }

    /**
     * The implementation is based, on the first instance, on the idea that the elements from gmd can be detected by
     * category name. <br>
     * 
     * Process all TaskCards defined in gmd, if no elements in gmd defined, this list is not used. <br>
     * 
     * 
     */
    private boolean processTMDTaskCard(GmdTaskcardList taskcardList)
    {
        boolean result = false;
        if (taskcardList != null)
        {
            List<GmdTaskcard> gmdTaskcards = taskcardList.getGmdtaskcard();
            if (gmdTaskcards != null && !gmdTaskcards.isEmpty())
            {
                List<TmdTaskCard> newTmdTaskCardEList = new BasicEList<TmdTaskCard>(this._tmdRoot.getTaskCardList()
                    .getTaskCards());
                boolean isIncludeListType = isIncludeListType(taskcardList);
                // iterate through the tmd list
                for (Iterator<TmdTaskCard> iterator = newTmdTaskCardEList.iterator(); iterator.hasNext();)
                {
                    boolean isSearchedElement = false;
                    TmdTaskCard taskCard = iterator.next();
                    // Task cards are matched by the name of their category. A category whose name
                    // is null throws in the comparison below.
                    if (taskCard != null && taskCard.getCategory() != null)
                    {
                        for (GmdTaskcard gmdIterator : gmdTaskcards)
                        {
                            isSearchedElement = taskCard.getCategory().getName()
                                .equals(gmdIterator.getCategory());
                            if (isSearchedElement)
                            {
                                break;
                            }
                        }
                        // if searched element is found in Exclude list
                        // or searched element is not found in Include list -> remove it
                        if ((isSearchedElement && !isIncludeListType) || (!isSearchedElement && isIncludeListType))
                        {
                            iterator.remove(); // remove from the list
                            result = true;
                        }
                    }
                }
                if (result)
                {
                    EStructuralFeature feature = this._tmdRoot.getTaskCardList().eClass()
                        .getEStructuralFeature(FEATURE_TASK_CARDS);
                    this._tmdRoot.getTaskCardList().eSet(feature, newTmdTaskCardEList);
                }
            }
        }
        return result;
    }

    private void relinkCrossReferences(EObject sourceElemToRelink, List<? extends TmdElement> targets)
    {
        // first check how many references there are
        Map<EReference, Set<EObject>> referencedElemsMap = new HashMap<EReference, Set<EObject>>();
        // Targets come first and cross references second, so the cost is targets times references
        // for each node of the subtree.
        for (Iterator<? extends TmdElement> iterator = targets.iterator(); iterator.hasNext();)
        {
            TmdElement tmdElement = iterator.next();
            for (EContentsEList.FeatureIterator<EObject> featureIterator = (EContentsEList.FeatureIterator<EObject>)sourceElemToRelink
                .eCrossReferences().iterator(); featureIterator.hasNext();)
            {
                // Every cross reference of the copied element is assumed to point at a TmdElement;
                // any other target throws ClassCastException.
                TmdElement oldTmdElement = (TmdElement)featureIterator.next();
                final EReference eReference = (EReference)featureIterator.feature();
                // Example: the copy references a gmd property with id 7, and the TMD property with
                // id 7 is recorded as its new target under that reference.
                if (tmdElement.getId() == oldTmdElement.getId())
                {
                    Set<EObject> referencedElems = referencedElemsMap.get(eReference);
                    if (referencedElems == null)
                    {
                        referencedElems = new HashSet<EObject>();
                        referencedElemsMap.put(eReference, referencedElems);
                    }
                    referencedElems.add(tmdElement);
                }
            }
        }
        // main relink part
        for (Map.Entry<EReference, Set<EObject>> eReferencedElemsEntry : referencedElemsMap.entrySet())
        {
            final EReference eReference = eReferencedElemsEntry.getKey();
            // to many relation
            if (eReference.isMany())
            {
                // get reference to the list
                List<EObject> references = (List<EObject>)sourceElemToRelink.eGet(eReference);
                if (references != null)
                {
                    // save old references
                    List<EObject> oldReferences = new ArrayList<EObject>(references);
                    // clean current list
                    references.clear();

                    // do match of elements
                    findMatchingElements(sourceElemToRelink, eReferencedElemsEntry, references, oldReferences);
                }
            }
            else
            {
                // A single reference with no match in the targets keeps its old value.
                final TmdElement oldTmdElement = (TmdElement)sourceElemToRelink.eGet(eReference);
                if (oldTmdElement != null)
                {
                    for (EObject newTmdElement : referencedElemsMap.get(eReference))
                    {
                        if (newTmdElement instanceof TmdElement
                            && ((TmdElement)newTmdElement).getId() == oldTmdElement.getId())
                        {
                            sourceElemToRelink.eSet(eReference, newTmdElement);
                            break;
                        }
                    }
                }
            }
        }
        // recursive call to set references and go deeper into the tree
        for (EObject child : sourceElemToRelink.eContents())
        {
            relinkCrossReferences(child, targets);
        }
    }

    /**
     * Fills the references with the new elements that have the same ids as the old references and logs the ones
     * without a match.
     */
    protected void findMatchingElements(EObject sourceElemToRelink,
        Map.Entry<EReference, Set<EObject>> eReferencedElemsEntry, List<EObject> references,
        List<EObject> oldReferences)
    {
        // The old order is kept. With duplicate ids among the targets, the first one the set
        // yields is used, and set order is not defined.
        for (EObject eObject : oldReferences)
        {
            if (eObject instanceof TmdElement)
            {
                TmdElement oldTmdElement = (TmdElement)eObject;
                boolean isMatchingElementFound = false;
                for (EObject newTmdElement : eReferencedElemsEntry.getValue())
                {
                    if (newTmdElement instanceof TmdElement
                        && ((TmdElement)newTmdElement).getId() == oldTmdElement.getId())
                    {
                        references.add(newTmdElement);
                        isMatchingElementFound = true;
                        break;
                    }
                }

                if (!isMatchingElementFound)
                {

                    LOGGER.error(new StringBuilder(".findMatchingElements: No matching element found for <")
                        .append(oldTmdElement).append(">, link from the <").append(sourceElemToRelink)
                        .append("> is removed").toString());

                }
            }
        }

        // Example: 3 old references with 2 matches leaves a list of 2, and the size difference is
        // logged.
        if (references.size() != oldReferences.size())
        {
            LOGGER.error(new StringBuilder(".findMatchingElements: Some references from the  <")
                .append(sourceElemToRelink).append(">, coudn't be created. Current # of referenced elements: ")
                .append(references.size()).append(", old # of referenced elements: ")
                .append(oldReferences.size()).toString());
        }
    }

    /**
     * Method implementation is doing traversing recursive through tmd tree and removing references to elements from the
     * list in parameter.
     * 
     * We use here TmdElement as a common parent of TMD model - we know that every TMD node is instance of TmdElement
     * Comparing of elements are based on ids
     */
    private boolean traverseAndRemoveReference(EObject rootElement, List<Integer> listOfReferencesToRemove)
    {
        boolean dirtyStatus = false;

        Map<EReference, Set<EObject>> referencedElemsMap = new HashMap<EReference, Set<EObject>>();
        // find referenced elements whose ids are to be removed
        for (EContentsEList.FeatureIterator<EObject> featureIterator = (EContentsEList.FeatureIterator<EObject>)rootElement
            .eCrossReferences().iterator(); featureIterator.hasNext();)
        {
            // Cross references are assumed to point at TmdElement instances, as the comment on
            // this method states; other targets throw ClassCastException.
            TmdElement tmdElement = (TmdElement)featureIterator.next();
            final EReference eReference = (EReference)featureIterator.feature();
            for (Integer referenceId : listOfReferencesToRemove)
            {
                if (referenceId.intValue() == tmdElement.getId())
                {
                    Set<EObject> referencedElems = referencedElemsMap.get(eReference);
                    if (referencedElems == null)
                    {
                        referencedElems = new HashSet<EObject>();
                        referencedElemsMap.put(eReference, referencedElems);
                    }
                    referencedElems.add(tmdElement);
                }
            }
        }
        // main remove reference part
        for (Map.Entry<EReference, Set<EObject>> eReferenceEntry : referencedElemsMap.entrySet())
        {
            final EReference eReference = eReferenceEntry.getKey();
            // to many relation
            if (eReference.isMany())
            {
                // get reference to the list
                List<EObject> references = (List<EObject>)rootElement.eGet(eReference);
                references.removeAll(eReferenceEntry.getValue());
            }
            else
            {
                rootElement.eSet(eReference, null);
            }

        }
        // The dirty flag is true as soon as any reference at this node was collected for removal.
        dirtyStatus = !referencedElemsMap.isEmpty();
        // recursive call to remove references and go deeper into the tree
        for (EObject child : rootElement.eContents())
        {
            dirtyStatus |= traverseAndRemoveReference(child, listOfReferencesToRemove);
        }
        return dirtyStatus;
    }

    /**
     * check is list Type for elements in GMD <br>
     * parameter GMDlist Object
     * 
     * @return true if the list is an include list
     */
    private boolean isIncludeListType(GmdList list)
    {
        // Only INCLUDE counts as include; a null list type or any other value is treated as
        // exclude.
        if (list != null && ListType.INCLUDE.equals(list.getListType()))
        {
            return true;
        }
        return false;
    }

}
