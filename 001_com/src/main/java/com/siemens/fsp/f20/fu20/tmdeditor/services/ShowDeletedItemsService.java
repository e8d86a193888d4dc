/*
 * Scans the tool metadata model from TMDModelHolder for element types and property names that the
 * configuration metadata no longer knows, and returns one ExtendedBaseNode per problem found.
 * getItemsToShow is the only public entry point: it resets the problem collection and loads the
 * metadata and model from the holder into fields. It then runs the assign-dialog, element-type and
 * property checks in that order, each adding nodes to the shared collection. The protected
 * predicates look names up in ConfigMetadata and treat a null lookup result as a deleted item.
 */
package com.siemens.fsp.f20.fu20.tmdeditor.services;

import com.siemens.fsp.f20.fu20.common.toolmodel.ExtendedBaseNode;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypeFilter;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypeGroupEntrySelector;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypeMainEntrySelector;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypeMainGroupSelector;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypeMainSelector;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdCreateAndAssignDialogTypeMainGroupSelector;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdCreateAndAssignMapping;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElementType;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdProperty;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdRoot;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdVirtualProperty;
import com.siemens.fsp.f20.fu20.tmdeditor.model.ItemProblem;
import com.siemens.fsp.f20.fu20.tmdeditor.model.TMDModelHolder;
import com.siemens.fsp.f20.fu20.tmdeditor.plugin.TMDEditorUtils;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * 
 * Class is used to find problems in TMD model and returns the list of problems.
 * 
 * 
 */
public class ShowDeletedItemsService {

	 /**
     * magic value for 'this' feature.
     */
    private static final String THIS_FEATURE = "this";

    /**
     * common label feature id.
     */
    private static final String COMMON_LABEL_FEATURE = "commonLabelFeature";

    /**
     * formula feature.
     */
    private static final String FORMULA_FEATURE = "formula";

    
    /**
     * Shared accumulator that every check method adds to; it is replaced at the start of each
     * getItemsToShow call, so results from an earlier scan are never mixed in.
     */
    private Collection<ExtendedBaseNode> _problems;
    
    /**
     * 
     * Configuration Meta data
     * 
     */
    private ConfigMetadata _cmd;
    
    /**
     * Model being scanned; the check methods read it through getRootElement, so it must be set
     * before any of them runs.
     */
    private TmdRoot _rootElement;
    
    public ShowDeletedItemsService() {
        super();
    }
    
    protected ConfigMetadata getCmd() {
        return _cmd;
    }

    protected void setCmd(ConfigMetadata cmd) {
        this._cmd = cmd;
    }

    protected TmdRoot getRootElement() {
        return _rootElement;
    }

    protected void setRootElement(TmdRoot rootElement) {
        this._rootElement = rootElement;
    }
    
    /**
     * Returns list of problems
     * 
     *  @return Collection &lt;ExtendedBaseNode&gt; collection of problem items
     */

	public Collection<ExtendedBaseNode> getItemsToShow() {
		// A fresh collection per call; the two setters must run before the checks, because every
		// check reads getCmd and getRootElement and would otherwise use a stale or null value.
		_problems = new LinkedList<ExtendedBaseNode>();
		setCmd(TMDModelHolder.getInstance().getConfigMetadata());
		setRootElement(TMDModelHolder.getInstance().getModel());

		checkAssignDialogEntries();
		checkElementTypes();
		checkProperties();

		// Returns a separate copy, so changes made by the caller do not reach the internal
		// collection.
		return new LinkedList<ExtendedBaseNode>(_problems);

	}

	/**
	 * Reports at most one problem per property, and an unknown element type takes precedence over
	 * the name check.
	 */
	private void checkProperties() {
		List<TmdProperty> properties = getRootElement().getPropertyList().getProperties();
		for (TmdProperty property : properties) {
			
			// Example: a property whose element type is "X", with no "X" in the metadata, gives
			// one TYPE_NAME node; continue skips the name check, which would otherwise also fail
			// on the same missing type and add a second node.
			if (!isElementTypeValid(getCmd(), property)) {
				ExtendedBaseNode node = TMDEditorUtils.createNode(property, property.getId(),
						property.getName(), property.getElementType(), ItemProblem.ProblemType.TYPE_NAME);
				_problems.add(node);
				continue;
			}
			// Reached only when the element type is null or known, so a failure here means the
			// name itself is missing.
			if (!isPropertyNameValid(getCmd(), property)) {				
				ExtendedBaseNode node = TMDEditorUtils.createNode(property, property.getId(),
						property.getName(), property.getElementType(), ItemProblem.ProblemType.PROPERTY_NAME);
				_problems.add(node);
			}
		}

	}

	/**
	 * Each element type definition whose non-null name is unknown to the metadata gives one node,
	 * with an empty name, the type's name in the element-type position and problem type
	 * PROPERTY_NAME.
	 */
	private void checkElementTypes() {
		
		List<TmdElementType> elementTypes = getRootElement().getElementTypeList().getElementTypes();
		for (TmdElementType type : elementTypes) {
			
			if (!isElementTypeValid(getCmd(), type)) {
				ExtendedBaseNode node = TMDEditorUtils.createNode(type, type.getId(),
						"", type.getName(), ItemProblem.ProblemType.PROPERTY_NAME);
				_problems.add(node);
			}

		}

	}

	private void checkAssignDialogEntries() {
		checkMainSelectorList();
		checkCreateAndAssignMainSelectorList();        
	}

	/**
	 * A missing selector type does not stop the mapping checks, so one selector can add several
	 * nodes: one ENTRY node for itself, one ENTRY_SOURCE_CHILD node per unknown source type and
	 * one ENTRY_EXCLUDE node per unknown excluded type.
	 */
	private void checkCreateAndAssignMainSelectorList() {
		List<TmdCreateAndAssignDialogTypeMainGroupSelector> list =  getRootElement().getAssignDialogDefs()
				.getTmdCreateAndAssignDialogTypeMainSelectorList().getTmdCreateAndAssignDialogTypeMainGroupSelector();
		ElementType eType =null;

		for (TmdCreateAndAssignDialogTypeMainGroupSelector selector : list) {			
			eType = getCmd().getElementType(selector.getElementType());
			if (eType == null ) {
				
				ExtendedBaseNode node = TMDEditorUtils.createNode(selector,
						selector.getId(), selector.getName(), selector.getElementType(), ItemProblem.ProblemType.ENTRY);
				_problems.add(node);		        
			} 	           					
			List<TmdCreateAndAssignMapping> mapping = selector.getTmdCreateAndAssignExclusionMapping();
			for (TmdCreateAndAssignMapping map : mapping) {
				
				eType = getCmd().getElementType(map.getSourceChildElementType());
				if (eType == null) {
					ExtendedBaseNode node = TMDEditorUtils.createNode(map, map.getId(), 
							"TmdCreateAndAssingMapping", map.getSourceChildElementType(), ItemProblem.ProblemType.ENTRY_SOURCE_CHILD);
					_problems.add(node);
				}
				
				// Each excluded destination type is checked on its own, whether or not the source
				// child type was found.
				List<String> childhEtypes = map.getExcludedDestinationChildElementTypes();
				for (String seType : childhEtypes) {
					eType = getCmd().getElementType(seType);
					if (eType == null) {						
						// The node keeps the source child type as its element type and carries the
						// unknown excluded type as an extra argument. Example: excluded types
						// ["A","B"], both unknown, give two ENTRY_EXCLUDE nodes for the same
						// mapping.
						ExtendedBaseNode node = TMDEditorUtils.createNode(map, map.getId(), 
								"TmdCreateAndAssingMapping", map.getSourceChildElementType(), ItemProblem.ProblemType.ENTRY_EXCLUDE,
								null, seType);
						_problems.add(node);
					}
				}				
			}			
		}	
	}

	/**
	 * Dispatches on the concrete selector class; selectors of any other subtype are not checked.
	 */
	private void checkMainSelectorList() {
		List<TmdAssignDialogTypeMainSelector> list = getRootElement().getAssignDialogDefs().getMainSelectorList().getMainSelectors();
		for (TmdAssignDialogTypeMainSelector selector : list) {
	        if (selector instanceof TmdAssignDialogTypeMainEntrySelector) {
	            checkEntry(selector);
	        } else if (selector instanceof TmdAssignDialogTypeMainGroupSelector) {
	            checkGroup(selector);
	        }
	    }
	}

	/**
	 * Walks group, then entries, then type filters; each filter with an unknown element type gives
	 * an ENTRY node named after its entry, not after the group.
	 */
	private void checkGroup(TmdAssignDialogTypeMainSelector selector) {
		TmdAssignDialogTypeMainGroupSelector sel = (TmdAssignDialogTypeMainGroupSelector)selector;
	    List<TmdAssignDialogTypeGroupEntrySelector> entries = sel.getEntries();
	    for (TmdAssignDialogTypeGroupEntrySelector entry : entries) {
	        List<TmdAssignDialogTypeFilter> filters = entry.getTypeFilters();
	        for (TmdAssignDialogTypeFilter filter : filters) {
	            ElementType eType = getCmd().getElementType(filter.getElementType());
	            if (eType == null) {
	            	
	            	ExtendedBaseNode node = TMDEditorUtils.createNode(filter, filter.getId(), 
	            			entry.getName(), filter.getElementType(), ItemProblem.ProblemType.ENTRY
			                  );
	                _problems.add(node);
	            }
	        }
	    }
	}

	/**
	 * Each type filter whose element type is unknown gives one ENTRY node named after this
	 * selector.
	 */
	private void checkEntry(TmdAssignDialogTypeMainSelector selector) {
	    
		TmdAssignDialogTypeMainEntrySelector sel = (TmdAssignDialogTypeMainEntrySelector)selector;
	    List<TmdAssignDialogTypeFilter> filters = sel.getTypeFilters();
	    for (TmdAssignDialogTypeFilter filter : filters) {
	        
	        ElementType eType = getCmd().getElementType(filter.getElementType());
	        if (eType == null) {
	            ExtendedBaseNode node = TMDEditorUtils.createNode(filter, filter.getId(),
	                    sel.getName(), filter.getElementType(), ItemProblem.ProblemType.ENTRY);
	            _problems.add(node);
	        }
	    }
	}
		
    
    /**
     * Checks if name of property is valid. It must be part of elementType
     * referenced (this, commonLabelFeature, and formula have special handling)
     * @param cmd the configuration meta data
     * @param property the property
     * @return if valid.
     */
    protected boolean isPropertyNameValid(ConfigMetadata cmd, TmdProperty property) {

        // Virtual properties and the three reserved names are accepted without a lookup; any other
        // property with a null name stays false and is reported.
        boolean isValid = false;
        if (property instanceof TmdVirtualProperty) {
            isValid = true;
        } else if (THIS_FEATURE.equals(property.getName())) {
            isValid = true;
        }  else if (COMMON_LABEL_FEATURE.equals(property.getName())) {
            isValid = true;
        }  else if (FORMULA_FEATURE.equals(property.getName())) {
            isValid = true;
        } else {
            if (property.getName() != null) {
                isValid = checkElementTypes(cmd, property);
            }
        }
        return isValid;
    }

    /**
     * With no element type, the name is valid if any element type in the metadata declares it.
     * With an element type, only that type is consulted. Example: name "size", element type null,
     * metadata types A (no "size") and B (has "size") returns true once B is reached.
     */
    private boolean checkElementTypes(ConfigMetadata cmd, TmdProperty property) {
        boolean isValid = false;
        if (property.getElementType() == null) {
            Iterator<ElementType> iterator = cmd.getElementTypes().iterator();
            ElementType eType = null;
            // Stops at the first element type that declares the name; break and the isValid
            // condition both end the loop there.
            while ((iterator.hasNext()) && !isValid) {
                eType = iterator.next();
                if (eType.getProperty(property.getName()) != null) {
                    isValid = true;
                    break;
                }
            }
        } else {
            
            ElementType elementType = cmd.getElementType(property.getElementType());
            // An unknown element type gives false instead of a null dereference.
            isValid = elementType != null && elementType.getProperty(property.getName()) != null;            
        }
        return isValid;
    }

    /**
     * if elementType of the property is valid.
     * @param cmd the configuration meta data
     * @param property the property
     * @return true if valid
     */
    protected boolean isElementTypeValid(ConfigMetadata cmd, TmdProperty property) {
        // A null element type counts as valid; only a non-null type name missing from the metadata
        // fails.
        if (property.getElementType() != null && cmd.getElementType(property.getElementType()) == null) {
            return false;
        }
        return true;
    }
    
    /**
     * if the element type is valid.
     * @param cmd the configuration meta data
     * @param elementType the element type
     * @return true if valid
     */
    protected boolean isElementTypeValid(ConfigMetadata cmd, TmdElementType elementType) {
        // Same rule as for properties: a null name counts as valid, and only a non-null name
        // unknown to the metadata fails.
        if (elementType.getName() != null && cmd.getElementType(elementType.getName()) == null) {
            return false;
        }
        return true;
    }
}
