package com.siemens.fsp.f20.fu20.assign.ui.utils;

import com.siemens.fsp.f20.fu20.assign.filters.Filter;
import com.siemens.fsp.f20.fu20.assign.ui.plugin.AssignUIPlugin;
import com.siemens.fsp.f20.fu20.assign.ui.plugin.AssignUIResourceKeys;
import com.siemens.fsp.f20.fu20.common.conversion.TypeConverterService;
import com.siemens.fsp.f20.fu20.common.exceptions.ConvertException;
import com.siemens.fsp.f20.fu20.constraints.Constraints;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;
import com.siemens.fsp.f20.fu20.resources.bdv.managers.BDVResourceManager;
import com.siemens.fsp.f20.fu20.services.presentation.model.GroupElement;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.core.runtime.Assert;

/**
 * The Class FilterUtility used to provide utility methods regarding filters
 *  
 */
public abstract class FilterUtility {

    /** The Constant EMPTY_STRING. */
    public static final String EMPTY_STRING = ""; //$NON-NLS-1$

    /** The NULL string. */
    public static final String NULL = "##IS_NULL##"; //$NON-NLS-1$
    
    /** The separator string for keys. */
    public static final String KEY_SEPARATOR = "/"; //$NON-NLS-1$

    /**
     * The Class FilterComparator.
     */
    public static final class FilterComparator implements Comparator<Filter>, Serializable {

        /**  serial version UID. */
        private static final long serialVersionUID = -1568718569740169488L;

        /**
         * {@inheritDoc}
         */
        public int compare(Filter filter1, Filter filter2) {

            int result = 0;
            int prio1 = filter1.getPriority();
            int prio2 = filter2.getPriority();

            if (prio1 != prio2) {
                // Priority 0 means unprioritised and always sorts after any non-zero priority,
                // e.g. priorities {0, 3, 1} order as 1, 3, 0; two zeros compare equal.
                if (prio1 == 0) {
                    result = +1;
                } else if (prio2 == 0) {
                    result = -1;
                } else {
                    // Non-zero priorities ascend, so the lower number sorts first; the subtraction
                    // assumes priorities far enough from the int limits not to overflow.
                    result = prio1 - prio2;
                }
            }
            return result;
        }
    }
    
    /**
     * Gets the dialog title string from all filters of a specific entry.
     * @param filters all filters of a specific entry
     * @return dialog title
     */
    
    public static String getDialogTitle(List<Filter> filters){
	Assert.isNotNull(filters);
	String dialogTitle = AssignUIPlugin.getDefault().getResourceString(AssignUIResourceKeys.WIDGETS_FILTERUTILITY_ASSIGNDIALOGDEFAULT_TITLE);
	Set<String> titles = new HashSet<String>();
	BDVResourceManager bdvResourceManager = ModelHolder.getInstance().getCurrentBDV().getResourceManager();
	for(Filter filter : filters){
	    // Titles are resolved through the current BDV's tool metadata, so filters whose keys
	    // resolve to the same text yield one title.
	    String title =  bdvResourceManager.getToolmetadataText(filter.getDialogTitle());
	    titles.add(title);
	}
	// An empty filter list keeps the default title from the plugin resources; otherwise the
	// default is discarded.
	if(!titles.isEmpty()){
	    dialogTitle = ""; //$NON-NLS-1$
            // The titles come from a HashSet, so the order of the joined parts is not fixed, e.g.
            // "A, B" or "B, A".
            for (Iterator<String> titleIterator = titles.iterator(); titleIterator.hasNext();) {
                // A separator is added only once text exists; a title resolving to an empty string
                // can therefore drop or shift a separator.
                if (!dialogTitle.equals("")) { //$NON-NLS-1$
                    dialogTitle += ", "; //$NON-NLS-1$
                }
                dialogTitle = dialogTitle.concat(titleIterator.next());
            }
            return dialogTitle;
	}else{
	    return dialogTitle;
	}
    }
    
    /**
     * Gets the constraints of the current base item.
     * @return the constraints of the current base item or null if there is no base item
     */
    
    public static Constraints getConstraints(){
	BaseItem baseItem = ModelHolder.getInstance().getBaseItem();
	return (null == baseItem)? null : baseItem.getConstraints();
    }
    
    /**
     * Gets the site element from the current base item.
     * @return the root element of the current base item or null if there is no base item
     */
    
    public static ConfigElement getSiteElement(){
	BaseItem baseItem = ModelHolder.getInstance().getBaseItem();
	return (null == baseItem)? null : baseItem.getRootElement();
    }
    
    /**
     * Checks whether the selected element has any child-groups which are not properly filled.
     * @param srcElem the selected element
     * @param evaluateChildren whether the filling of the child groups is checked
     * @return false if any child group defined within the selected element is not properly filled 
     * (actual linked child elements of each child group count less than the specified upper bound), 
     * else true
     * @git.verify
     */
    
    public static boolean  hasFullReferences(final ConfigElement srcElem, boolean evaluateChildren) {
	boolean isSrcElemFull = false;
	// A null or proxy element is never full.
	if ((srcElem != null) && (!srcElem.isProxy())) {
	    isSrcElemFull = true;
	    // Includes inherited child groups, since all child groups of the element type are taken.
	    List<ChildGroup> childGroups = srcElem.getElementType()
		    .getAllChildGroups();
	    // Without child evaluation only a type with no child groups can count as full, and then
	    // only if no primary reference is free.
	    if (!evaluateChildren) {
		/*without evaluating the children, an element with 
		 * child-groups is never regarded as full*/
		if(childGroups.isEmpty()) {
		    isSrcElemFull = !hasFreePrimaryReference(srcElem, true);
		}else {
		    isSrcElemFull = false;
		}
		return isSrcElemFull;
	    }
	    for (ChildGroup childGroup : childGroups) {
		// A negative upper bound means unbounded, so such a group can never be full; otherwise the
		// group is full when its children reach the bound, e.g. 2 children with bound 3 is not
		// full.
		if (childGroup.getUpperBound() < 0
			|| srcElem.getChildren(childGroup.getName()).size() < childGroup
				.getUpperBound()) {
		    isSrcElemFull = false;
		    break;
		}
	    }
	    // All child groups are full here, so the primary references decide the result.
	    if (isSrcElemFull) {
		isSrcElemFull = !hasFreePrimaryReference(srcElem, true);
	    }
	}
	return isSrcElemFull;
    }

    /**
     * Checks for free primary references of a configuration element.
     * @param element the element to check for free primary reference
     * @param checkFree whether the filling of the primary references is checked; 
     * if false, the method stops at the first primary reference
     * @return true if there are free primary references, 
     *         false if the primary references are fully filled or there are no primary references
     * @git.verify
     */
    
    public static boolean hasFreePrimaryReference(ConfigElement element, boolean checkFree) {
	for (Reference reference : element.getElementType().getAllReferences())  {
	    if (reference.isPrimary()) {
		// With checkFree false this only answers whether a primary reference exists at all.
		if (!checkFree) {
		    return true;
		}
		//Check if there's even one reference free. 
		int upperBound = reference.getUpperBound();
		// An upper bound of -1 means unlimited, so the reference is free and the search stops with
		// true.
		if (upperBound == -1){
		    return true;
		}
		int usedPrimReferences = 0;
		// Counts how many linked elements use exactly this reference, e.g. two links via a
		// reference with bound 2 mean it is used up.
		for (Reference elReference : element.getLinkedElementsMap().values()){
		    if (reference.equals(elReference)){
			usedPrimReferences++;
		    }
		}
		// A free primary reference ends the search with true; a filled one gives false unless a
		// later primary reference is still free.
		if (usedPrimReferences < upperBound) {
		    return true;
		}
	    }
	}
	// No primary reference is free, or there is none.
	return false;
    }
    

    /**
     * Gets the ConfigElement from selected TreeNode.
     *
     * @param selection the selected TreeNode of EOI's ConfigElement
     * @return the selected element
     */
    public static ConfigElement getSelectedElement(Object selection){
	ConfigElement element = null;
	// A group node stands for the element owning the group, so its parent is returned; any other
	// selection type gives null.
	if(selection instanceof GroupElement){
	    GroupElement groupElement= (GroupElement) selection;
	    element = groupElement.getParent();
	}else if(selection instanceof ConfigElement){
	    element = (ConfigElement) selection;
	}
	return element;
    }

    /**
     * Gets the all filters which belong to the entry name.
     *
     * @param filters the all filters
     * @param entry the entry which want to associate with filter
     * @return the selected filters
     */
    public static List<Filter> getSelectedFilters(List<Filter> filters, String entry){
	List<Filter> selectedFilters = new ArrayList<Filter>();
	for(Filter filter : filters){
	    // Entry names must match exactly and must not be null, since equals is called on each
	    // filter's entry name.
	    if(filter.getEntryName().equals(entry)){
		selectedFilters.add(filter);
	    }
	}
	return selectedFilters;
    }

    /**
     * Gets the name of the selected group.
     *
     * @param selection the selected TreeNode
     * @return the name of selected group or null, if the selection is no group element.
     */
    public static String getSelectedChildGroupName(Object selection){
	String childGroup = null;
	if(selection instanceof GroupElement){
	    GroupElement element = (GroupElement) selection;
	    childGroup = element.getName();
	}
	return childGroup;
    }
    
    /**
     * Gets the selected group element
     * @param selection the selected TreeNode
     * @return the selected group element or null, if the selection is no group element.
     */
    
    public static GroupElement getSelectedChildGroup(Object selection){
	return (selection instanceof GroupElement)?(GroupElement)selection:null;
    }

    /**
     * Checks if the selected element belongs to the specified category.
     * @param category the category
     * @param element the selected element
     * @return true, if category and element are given and the categories of the element contain the category.
     */
    public static boolean isInCategory(String category, Object element){
	if(category == null || element == null){
	    return false;
	}else {
	    // Uses the element's own categories, whereas wouldBeInCategory looks at the categories of
	    // its element type.
	    List<String> categories = ModelHolder.getInstance().getPresentationModelUtils().getCategories(element);
	    return categories.contains(category);
	}
    }
    
    /**
     * Checks if the selected element (for add) would belong to the specified category
     * (necessary for first-child-nodes-selection)
     * @param category the category
     * @param element the selected element
     * @return true, if category and element are given, the element is a configuration element 
     * and the categories of its element type contain the category.
     */
    public static boolean wouldBeInCategory(String category, Object element){
	// Works on the type, so an element not yet placed in a tree can be tested before it is added.
	if(category != null && element != null){
	    if(element instanceof ConfigElement){
		ConfigElement elm = (ConfigElement)element;
		List<String> categories = ModelHolder.getInstance().getPresentationModelUtils().getCategoriesForType(elm.getElementType());
		if(categories.contains(category)){
		    return true;
		}
	    }
	}
	return false;
    }

    /**
     * Gets all possible tree names for a element.
     * @param eoiTypeName the id of EOI's ElementType
     * @return the possible tree name set
     */
    public static final Set<String> getTreeNames(String eoiTypeName){
	// A new set is built so the caller gets a modifiable copy; a null name yields the immutable
	// empty set.
	return eoiTypeName == null
		? Collections.<String>emptySet()
			:new HashSet<String>(ModelHolder.getInstance().getPresentationModelUtils().getCategoriesForDerivedElementTypes(eoiTypeName));
    }
    
    /**
     * Checks if an element type is an element of another given element type.
     * 
     * @param elementType
     *            the element type to be checked
     * @param refElementTypeName
     *            the possible element type name
     * @return true, if the element type is class of the possible element type
     */
    public static boolean isElementType(ElementType elementType, String refElementTypeName) {
	if(elementType == null||refElementTypeName == null){
	    return false;
	}
	// Walks up the extends chain, so a type matches its own name and the name of every ancestor
	// type.
	for (ElementType typeToCheck = elementType; typeToCheck != null; typeToCheck = typeToCheck
		.getExtends()) {
	    if (typeToCheck.getTypeName().equals(refElementTypeName)) {
		return true;
	    }
	}
	return false;
    }


    /**
     * check whether list contains a specific filter type
     * @param filterList
     * @param typeOfFilter
     * @return true, if the specific filter type appears in filter list
     */
    public static boolean containsSpecificTypeOfFilter(List<Filter> filterList, int typeOfFilter){
	if(filterList== null){
	    return false;
	}else {
	    for(Filter filter:filterList){
		if(filter.getType()==typeOfFilter){
		    return true;
		}
	    }
	    return false;
	}
    }

    /**
     * Checks if the element includes the specified functionality.
     * @param element the element to check
     * @return true if the element provides the specified functionality or if no filter is set 
     */
    public static boolean supportsFunctionality(ConfigElement element, String attributeName, String attributValue) {

        Assert.isNotNull(element);

        // A missing attribute name or value means no filter applies, so every element qualifies.
        if (attributeName == null || attributValue == null) {
            return true;
        } else if ("command".equals(attributeName)) { //$NON-NLS-1$
	    Object eventCategoryName = null;

            try {
                // The attribute is converted to String by passing an empty string as the target
                // type sample.
                eventCategoryName = TypeConverterService.getInstance().convertToType(element.get("command"), ""); //$NON-NLS-1$ //$NON-NLS-2$
            } catch (ConvertException convertException) {
                // A failed conversion is reported and leaves the name null, so the element does
                // not match.
                ExceptionHandlerService.getInstance().handleException(convertException);
            }
            return attributValue.equals(eventCategoryName);
        } else if (attributeName.equals("eventCategory")) { //$NON-NLS-1$
	    Object eventCategoryName = null;
            try {
                eventCategoryName = TypeConverterService.getInstance().convertToType(element.get("eventCategory"), ""); //$NON-NLS-1$ //$NON-NLS-2$
            } catch (ConvertException convertException) {
                ExceptionHandlerService.getInstance().handleException(convertException);
            }
            return attributValue.equals(eventCategoryName);
        } else {
            // Attribute names other than "command" and "eventCategory" never match.
            return false;
        }
        
    }
    
    /**
     * Clear active state of filter.
     *
     * @param filter the filter to be reset
     */
    public static void clearActive(Filter filter){
        if(filter != null){
            // State 0 is the inactive state this utility resets to.
            filter.setActiveState(0);
        }
    }
    
    /**
     * Clear all active states of filters.
     *
     * @param filters the filters to be reset.
     */
    public static void clearActiveStates(List<Filter> filters){
        if(filters == null){
            return;
        }       
        // Null entries in the list are skipped by clearActive.
        for(Filter singleFilter : filters){
            clearActive(singleFilter);
        }
    }

}
