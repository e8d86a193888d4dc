package com.siemens.fsp.f20.fu20.bdvgenerator.processors;

import com.siemens.fsp.f20.fu20.bdvgenerator.plugin.BDVGeneratorPlugin;
import com.siemens.fsp.f20.fu20.bdvgenerator.processors.interfaces.Processor;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.item.exceptions.DefectBDVException;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GMDConverterTableElementType;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GMDConverterTableElementTypeList;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GMDConverterTableElementTypeModificationList;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GMDConverterTableFeature;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GMDConverterTableFeatureList;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GMDConverterTableReplaceList;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GMDEntityMappingRule;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GMDEntityMappingRuleList;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdRoot;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdSpecificConverterTableRules;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.ListType;
import com.siemens.fsp.f20.fu20.models.converter.ConverterRoot;
import com.siemens.fsp.f20.fu20.models.converter.ElementTypeConverterProperties;
import com.siemens.fsp.f20.fu20.models.converter.ElementTypeData;
import com.siemens.fsp.f20.fu20.models.converter.EntityMappingRule;
import com.siemens.fsp.f20.fu20.models.converter.FeatureConverterProperties;
import com.siemens.fsp.f20.fu20.models.converter.MappingData;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * A processor class which modifies the converter tables according to the rules of the GMD file.
 * 
 */
public class ConverterTableProcessor implements Processor 
{
    /**
     * The logger
     */
    private final static Log LOGGER = LogFactory.getLog( BDVGeneratorPlugin.getDefault(), ConverterTableProcessor.class );

    /**
     * Converter table FEATURE_CONVERTER_ELEMENT_TYPES
     */
    private static final String FEATURE_CONVERTER_ELEMENT_TYPES = "elementTypes"; //$NON-NLS-1$

    /**
     * Converter table FEATURE_CONVERTER_FEATURES
     */
    private static final String FEATURE_CONVERTER_FEATURES = "features"; //$NON-NLS-1$

    /**
     * The BDV BDV object which conatins the converter file.
     */
    private BDV _bdv = null;
    
    /**
     * The GMD root object which contains all informations from the GMD file.
     */
    private GmdRoot _gmdRoot = null;
    
    
    /**
     * Constructor.
     * 
     * @param bdv containing the converter tables
     * @param gmdRoot the data from the GMD file
     */
    public ConverterTableProcessor( BDV bdv, GmdRoot gmdRoot )
    {
        Assert.isNotNull( bdv );
        Assert.isNotNull( gmdRoot );
        
        _bdv = bdv;
        _gmdRoot = gmdRoot;
    }


    @Override
    public void process() throws ToolBaseException   
    {        
        // Specific rules take precedence. When they are present, the site-wide lists on the GMD
        // root are not applied at all.
        if ( isGMDWithSpecificConverterTableRules() )
        {
            processSpecificConverterTables();
        }
        else
        {
            boolean dirtyStatus = false;
            
            // This path only modifies the table with id "site", and it never applies entity
            // mapping rules.
            ConverterRoot converterTable = _bdv.getConverterTable( "site" ); //$NON-NLS-1$
            
            // The |= operator (not ||) makes sure all three steps run, even after an earlier step
            // has reported a change. Here the replace list runs first; the specific-rules path
            // runs it after filtering.
            dirtyStatus |= processConverterTableReplaceList( _gmdRoot.getGmdconvertertablereplacelist(), converterTable );
            dirtyStatus |= processConverterTableElementTypes( _gmdRoot.getGmdconvertertableelementtypelist(), converterTable );
            dirtyStatus |= processConverterTableFeatures( _gmdRoot.getGmdconvertertablefeaturelist(), converterTable );
            
            // The flag is always written, so an unchanged table is set to not dirty.
            converterTable.setDirty( dirtyStatus );
        }
    }


    /**
     * Calculates usability of an EntityMappingRule to replace data from feature and element type lists.
     * 
     * @param gmdConverterTableElementTypeModificationList list of new and updated EntityMappingRules
     * @param converterTable the current converter table
     * @return <code>true</code> list of EntityMappingRules is dirty
     */
    private boolean processConverterTableEntityMappingRules( GMDConverterTableElementTypeModificationList gmdConverterTableElementTypeModificationList,
            ConverterRoot converterTable )
    {
        boolean dirtyStatus = false;
        if ( ( gmdConverterTableElementTypeModificationList != null ) && ( converterTable != null ) )
        {
            for (GMDEntityMappingRuleList gmdEntityMappingEntityMappingRuleList : gmdConverterTableElementTypeModificationList.getGMDEntityMappingRuleList())
            {
                String sourceName = gmdEntityMappingEntityMappingRuleList.getSourceName();
                // Blank source names are skipped.
                if ((sourceName != null) && (sourceName.trim().length() > 0)) 
                {
                    // It can be use an existing element type if it is the same
                    // for that reason search for the element type in the converter table
                    ElementTypeConverterProperties elementTypeConverterProperties = getElementTypeConverterProperties(converterTable, sourceName);
                    // The rules are only processed if the element type exists and already has
                    // entity mapping rules. Otherwise nothing is removed.
                    if ((elementTypeConverterProperties != null)
                            && (!elementTypeConverterProperties.getEntityMappingRules().isEmpty())) 
                    {
                        dirtyStatus |= findAndProcessEntityMappingRules( gmdEntityMappingEntityMappingRuleList.getGMDEntityMappingRule(),
                                elementTypeConverterProperties.getEntityMappingRules(), gmdEntityMappingEntityMappingRuleList.getListType() );
                    }
                }
            }
        }
        
        return dirtyStatus;
    }

    
    /**
     * Search for given EntityMappingRules in gmdEntityMappingRules and delete them if listType is ListType.EXCLUDE.
     * If listType is ListType.INCLUDE and the entityMappingRule is not in the list but contains ElementTypeData
     * with other names only, it will be deleted.
     * 
     * @param gmdEntityMappingRules list of new EntityMappingRules
     * @param entityMappingRules list of deprecated EntityMappingRules
     * @param listType enum to identify the operation
     * @return <code>true</code> list of EntityMappingRules is dirty
     */
    private boolean findAndProcessEntityMappingRules(EList<GMDEntityMappingRule> gmdEntityMappingRules, EList<EntityMappingRule> entityMappingRules, ListType listType )
    {
        boolean dirtyStatus = false;
        
        // A set is used so duplicate target names collapse into one entry. Null target names are
        // left out.
        Set<String> targetNames = new HashSet<String>();
        String targetName = null;
        Iterator<GMDEntityMappingRule> iterator = gmdEntityMappingRules.iterator();
        while ( iterator.hasNext() )
        {
            // Get target name of given EntityMappingRule and add it to the set
            targetName = iterator.next().getTargetName();
            if ( targetName != null )
            {
                targetNames.add( targetName );
            }
        }
        
        Iterator<EntityMappingRule> entityMappingRuleIterator = entityMappingRules.iterator();
        while ( entityMappingRuleIterator.hasNext() )
        {
            boolean found = false;
            // This will be set to true if the current item contains element type data whose names are not in the set of target names
            boolean ownOnlyDifferendElementTypeData = false;
            
            EntityMappingRule entityMappingRule = entityMappingRuleIterator.next();
            Iterator<MappingData> mditerator = entityMappingRule.getData().iterator();
            
            while ( mditerator.hasNext() )
            {
                MappingData mappingData = mditerator.next();
                if ( mappingData instanceof ElementTypeData )
                {
                    // The first ElementTypeData whose name is a target ends the scan. Other
                    // MappingData kinds are ignored and leave both flags unchanged.
                    if ( ( mappingData.getName() != null ) && ( targetNames.contains( mappingData.getName() ) ) )
                    {
                        // The current ElementTypeData will be deleted when listType is ListType.EXCLUDE
                        ownOnlyDifferendElementTypeData = false;
                        found = true;
                        break;
                    }
                    else
                    {
                        ownOnlyDifferendElementTypeData = true;
                    }
                }
            }
            
            // Remove the current EntityMappingRule
            if ( (found && listType.equals(ListType.EXCLUDE)) || (!found && listType.equals(ListType.INCLUDE) && ownOnlyDifferendElementTypeData))
            {
                // Removal happens in two cases: the rule matched and the list is EXCLUDE, or it
                // did not match, the list is INCLUDE and it had at least one ElementTypeData. For
                // example, with targets {A}: a rule with data {B} is removed under INCLUDE and
                // kept under EXCLUDE. A rule with {B, A} is removed under EXCLUDE. A rule with no
                // ElementTypeData is never removed.
                entityMappingRuleIterator.remove();
                dirtyStatus = true;
            }
        }
        
        return dirtyStatus;
    }


    /**
     * Gets an element type with the given name from the given converter table.
     * 
     * @param converterTable converter table to look at
     * @param sourceName name of the element type to search for
     * @return the ElementTypeConverterProperties or <code>null</code> the element type cannot be found 
     */
    private ElementTypeConverterProperties getElementTypeConverterProperties( ConverterRoot converterTable, String sourceName )
    {
        ElementTypeConverterProperties result = null;
        if ((converterTable != null) && (converterTable.getElementTypes() != null) && 
                (sourceName != null) && (sourceName.trim().length() > 0)) 
        {
            for (Iterator<?> iterator = converterTable.getElementTypes().iterator(); iterator.hasNext();)
            {
                // Look for node with the same name.
                ElementTypeConverterProperties elementTypeConverterProperties = (ElementTypeConverterProperties) iterator.next();
                // The first element type with the name wins. Later ones with the same name are
                // never returned.
                if (sourceName.equals(elementTypeConverterProperties.getName()))
                {
                    // Element type is found.
                    result = elementTypeConverterProperties;
                    break;
                }
            }
        }
        return result;
    }

    
    /**
     * @return <code>True</code>, if the GMD utilizes the specific converter table rules section
     */
    protected boolean isGMDWithSpecificConverterTableRules()
    {
        // specific converter table rules handling
        if ( ( _gmdRoot.getMdVersion() >= MD_VERSION_WITH_SPECIFIC_CONVERTER_TABLE_STRUCTURE ) && 
            ( _gmdRoot.getGmdSpecificConverterTableRulesList() != null ) &&
            ( _gmdRoot.getGmdSpecificConverterTableRulesList().getGmdSpecificConverterTableRules() != null ) &&
            !_gmdRoot.getGmdSpecificConverterTableRulesList().getGmdSpecificConverterTableRules().isEmpty() )
        {
            // Both conditions are required: an mdVersion of at least 2 and a non-empty specific
            // rules list. Version 1 GMD files always take the site path, even if they contain such
            // rules.
            return true;
        }
        else                
        {
            return false;
        }
    }
    
    
    /**
     * Processes the converter tables with the specific converter table rules
     */
    private void processSpecificConverterTables()
    {
        // Only reached through process after isGMDWithSpecificConverterTableRules returned true,
        // so the list exists.
        Assert.isNotNull( _gmdRoot.getGmdSpecificConverterTableRulesList() );
        EList<GmdSpecificConverterTableRules> gmdSpecificConverterTableRules = _gmdRoot.getGmdSpecificConverterTableRulesList().getGmdSpecificConverterTableRules();                  
        
        if ( ( gmdSpecificConverterTableRules != null ) &&
             !gmdSpecificConverterTableRules.isEmpty() )
        {
            for ( GmdSpecificConverterTableRules gmdSpecificConverterTableRule : gmdSpecificConverterTableRules )
            {
                boolean dirtyStatus = false;
                // A blank table id is logged, and that rule is skipped. The rules after it are
                // still processed.
                if ( gmdSpecificConverterTableRule.getTableId().trim().length() > 0 )
                {
                    try
                    {
                        // A DefectBDVException here is treated as a missing table. It is logged
                        // and not rethrown, so one bad table id does not stop the other rules.
                        ConverterRoot converterTable = _bdv.getConverterTable( gmdSpecificConverterTableRule.getTableId() );
                        
                        // In this path, element types and features are filtered first. The replace
                        // list then only touches entries that survived, and the entity mapping
                        // rules run last.
                        dirtyStatus |= processConverterTableElementTypes( gmdSpecificConverterTableRule.getGMDConverterTableElementTypeList(), converterTable );
                        dirtyStatus |= processConverterTableFeatures( gmdSpecificConverterTableRule.getGMDConverterTableFeatureList(), converterTable );
                        dirtyStatus |= processConverterTableReplaceList( gmdSpecificConverterTableRule.getGMDConverterTableReplaceList(), converterTable );
                        dirtyStatus |= processConverterTableEntityMappingRules( gmdSpecificConverterTableRule.getGMDConverterTableElementTypeModificationList(), converterTable );
                        
                        // Each table gets its own dirty flag, taken from its own rule only.
                        converterTable.setDirty( dirtyStatus );
                    }
                    catch ( DefectBDVException e )
                    {
                        LOGGER.error( new StringBuilder( ".processConverterTables: File for Table Id: " )
                                .append( gmdSpecificConverterTableRule.getTableId() )
                                .append( " does not exist in the BDV!" ).toString(), e );
                    }                   
                }
                else
                {
                    LOGGER.error( ".processConverterTables: Table Id cannot be empty!" );
                }
            }
        }
    }
    
	
    /**
     * Compares the names of element type or feature converter properties.
     * 
     * @param sourceElem
     *            the element from the source list or object
     * @param destinationElem
     *            the element from the destination list or object
     * @return result of the comparison
     */
    private boolean isSearchedConverterTableElement( EObject sourceElem, EObject destinationElem )
	{
		boolean result = false;
		
	    if ( ( sourceElem instanceof ElementTypeConverterProperties ) && ( destinationElem instanceof ElementTypeConverterProperties ) )
	    {
            String sourceName = ( (ElementTypeConverterProperties) sourceElem ).getName();
            String destinationName = ( (ElementTypeConverterProperties) destinationElem ).getName();
            // A null name only matches another null name. Objects of different kinds never match.
            result = ( sourceName == null )? destinationName == null : sourceName.equals( destinationName );
	    }
	    else if ( ( sourceElem instanceof FeatureConverterProperties ) && ( destinationElem instanceof FeatureConverterProperties ) )
	    {
            String sourceName = ( (FeatureConverterProperties) sourceElem ).getName();
            String destinationName = ( (FeatureConverterProperties) destinationElem ).getName();
            result = ( sourceName == null )? destinationName == null : sourceName.equals( destinationName );
	    }
	    
	    return result;
	}
	
	
    /**
     * Converter table element types processing.
     * <p>
     * the list type of GMDConverterTableElementTypeList is processed as follows:
     * <ul> 
     * <li> if the list type is <code>INCLUDE</code> a BDV element type must
     *      be removed from the element type list if it is not available in
     *      GMD element type list.
     * <li> if the list type is <code>EXCLUDE</code> a BDV element type must
     *      be removed from the element type list if it is in in GMD element
     *      type list.
     * </ul>                
     *             
     * @param gmdconvertertableelementtypelist
     *            the GMD element type list, or <code>null</code> if nothing
     *            to process
     * @param converterTable
     *            the converter table to modify
     * @return <code>true</code>, if the converter table is dirty otherwise
     *         <code>false</code>.
     */
    private boolean processConverterTableElementTypes( GMDConverterTableElementTypeList gmdconvertertableelementtypelist, ConverterRoot converterTable ) 
    {
        boolean result = false;

        if ( ( gmdconvertertableelementtypelist != null ) && ( converterTable != null ) )
        {
            List<GMDConverterTableElementType> gmdConverterTypes = gmdconvertertableelementtypelist.getGmdconvertertableelementtype();
            if ( ( gmdConverterTypes != null ) && !gmdConverterTypes.isEmpty() )
            {
                // The removals work on a copy. The table itself is only changed through eSet, and
                // only if something was removed.
                List<ElementTypeConverterProperties> newConverterTypes = new BasicEList<ElementTypeConverterProperties>( converterTable.getElementTypes() );
                // Any list type other than INCLUDE is handled like EXCLUDE.
                boolean isIncludeListType = gmdconvertertableelementtypelist.getListType().equals( ListType.INCLUDE );

                for ( Iterator<ElementTypeConverterProperties> iterator = newConverterTypes.iterator(); iterator.hasNext(); )
                {
                    boolean isSearchedElement = false;
                    ElementTypeConverterProperties bdvConverterType = iterator.next();
                    
                    // Entries that are null or have no name are always kept, whatever the list
                    // type.
                    if ( ( bdvConverterType != null ) && ( bdvConverterType.getName() != null ) )
				    {
                        for ( Iterator<GMDConverterTableElementType> gmdIterator = gmdConverterTypes.iterator(); gmdIterator.hasNext(); )
		                {
                            isSearchedElement = bdvConverterType.getName().equals( gmdIterator.next().getName() );		
	                        if ( isSearchedElement ) 
	                        {
	                            break;
	                        }
		                }
		                
                        // Example: GMD names {X}. Under INCLUDE, Y is removed and X is kept. Under
                        // EXCLUDE, X is removed and Y is kept.
                        if ( ( isSearchedElement && !isIncludeListType ) || ( !isSearchedElement && isIncludeListType ) )
                        {
                            iterator.remove();
                            result = true;
                        }
				    }
				}

                if ( result )
                {
                    EStructuralFeature feature = converterTable.eClass().getEStructuralFeature( FEATURE_CONVERTER_ELEMENT_TYPES );
                    // The whole elementTypes feature is set reflectively by its name. Renaming
                    // that feature in the model breaks this silently.
                    converterTable.eSet( feature, newConverterTypes );
                }
            }
        }
        
        return result;
    }

    
    /**
     * Converter table features processing.
     * <p>
     * The list type of GMDConverterTableFeatureList is processed as follows:
     * <ul> 
     * <li> if the list type is <code>INCLUDE</code> a BDV feature must
     *      be removed from the feature list if it is not available in GMD
     *      feature list.
     * <li> if the list type is <code>EXCLUDE</code> a BDV feature must
     *      be removed from the feature list if it is in in GMD feature list.
     * </ul>         
     *             
     * @param gmdconvertertablefeaturelist
     *            the GMD feature list, or <code>null</code> if nothing
     *            to process
     * @param converterTable
     *            the converter table to modify
     * @return <code>true</code>, if the converter table is dirty otherwise
     *         <code>false</code>.
     */
    private boolean processConverterTableFeatures( GMDConverterTableFeatureList gmdconvertertablefeaturelist, ConverterRoot converterTable ) 
    {
        boolean result = false;

        if ( ( gmdconvertertablefeaturelist != null ) && ( converterTable != null ) )
        {
            List<GMDConverterTableFeature> gmdConverterFeatures = gmdconvertertablefeaturelist.getGmdconvertertablefeature();
            if ( ( gmdConverterFeatures != null ) && !gmdConverterFeatures.isEmpty() )
            {
                List<FeatureConverterProperties> newConverterFeatures = new BasicEList<FeatureConverterProperties>( converterTable.getFeatures() );
                // Any list type other than INCLUDE is handled like EXCLUDE, as for element types.
                boolean isIncludeListType = gmdconvertertablefeaturelist.getListType().equals( ListType.INCLUDE );

                for ( Iterator<FeatureConverterProperties> iterator = newConverterFeatures.iterator(); iterator.hasNext(); )
                {
                    boolean isSearchedElement = false;
                    FeatureConverterProperties bdvConverterFeature = iterator.next();
                    
                    // Features that are null or have no name are always kept.
                    if ( ( bdvConverterFeature != null ) && ( bdvConverterFeature.getName() != null ) )
                    {
                        for ( Iterator<GMDConverterTableFeature> gmdIterator = gmdConverterFeatures.iterator(); gmdIterator.hasNext(); )
		                {
                            isSearchedElement = bdvConverterFeature.getName().equals( gmdIterator.next().getName() );		
	                        if ( isSearchedElement ) 
	                        {
	                            break;
	                        }
		                }
		                
                        if ( ( isSearchedElement && !isIncludeListType ) || ( !isSearchedElement && isIncludeListType ) )
                        {
                            iterator.remove();
                            result = true;
                        }
                    }
                }
                
                if ( result )
                {
                    EStructuralFeature feature = converterTable.eClass().getEStructuralFeature( FEATURE_CONVERTER_FEATURES );
                    // The whole features feature is replaced by the filtered copy, looked up by
                    // name like elementTypes.
                    converterTable.eSet( feature, newConverterFeatures );
                }
            }
        }

        return result;
    }


    /**
	 * Processing of GMDConverterTableReplaceList with find list and replace list.
	 * <p>
	 * the GMDConverterTableReplaceList is processed like the following:
	 * <ul> 
	 * <li> find all entries in the source list <code>GMDConverterTableReplaceList</code> that
	 *      are contained in the destination list.
	 * <li> replace all previously found entries against the matching elements of the source list. 
	 * </ul>             
	 *             
	 * @param gmdconvertertablereplacelist
	 *            the GMD replace list, or <code>null</code> if nothing
	 *            to process
	 * @param converterTable
	 *            the converter table to process, or <code>null</code> if nothing
	 *            to process
     * @return <code>true</code>, if the converter table is dirty otherwise
     *         <code>false</code>.
	 */
    private boolean processConverterTableReplaceList( GMDConverterTableReplaceList gmdconvertertablereplacelist, ConverterRoot converterTable )
    {
        boolean dirtyStatus = false;

		if ( ( gmdconvertertablereplacelist != null ) && ( converterTable != null ) )
        {
			ConverterRoot gmdConverterTable = gmdconvertertablereplacelist.getConverterroot();
            if ( gmdConverterTable != null )
            {
                // process lists separately
                List<? extends EObject> elementTypeList = converterTable.getElementTypes();
                // If the table has no element types, there is nothing to replace and the step is
                // skipped.
                if ( ( gmdConverterTable.getElementTypes() != null ) && ( elementTypeList != null ) && !elementTypeList.isEmpty() )
                {
                    // convertToEObjectList casts instead of copying, so replacements go straight
                    // into the table's live list.
                    dirtyStatus |= processReplaceForConverterLists( gmdConverterTable.getElementTypes(), convertToEObjectList( elementTypeList ) );
                }

                EList<FeatureConverterProperties> featureList = converterTable.getFeatures();
                if ( ( gmdConverterTable.getFeatures() != null ) && ( featureList != null ) && !featureList.isEmpty() )
                {
                    dirtyStatus |= processReplaceForConverterLists( gmdConverterTable.getFeatures(), convertToEObjectList( featureList ) );
                }            
            }
        }

		return dirtyStatus;
	}
	
	
	/**
	 * Inline casting of the EList of the ConverterTable.
	 * 
	 * @param list the list of EObjects
	 * @return the list of the EObjects recasted 
	 */
	    private List<EObject> convertToEObjectList( List<? extends EObject> list )
	    {
	        @SuppressWarnings("unchecked")
	        List<EObject> result = (List<EObject>) list;
	        return result;
	    }
	

	/**
	 * Processing of one kind of converter element from the list.
	 * <p>
	 * the GMDConverterTableReplaceList is processed like the following:
	 * <ul> 
	 * <li> find all entries in the source list <code>GMDConverterTableReplaceList</code> that
	 *      are contained in the destination list.
	 * <li> replace all previously found entries against the matching elements of the source list. 
	 * </ul>        
	 * 
	 * @param sourceList
	 *            the source list to process
	 * @param modifiedList
	 *            the destination list to move the replaced elements
	 * @return <code>true</code>, if the converter table is dirty otherwise
	 *         <code>false</code>.
	 */
	    private boolean processReplaceForConverterLists( List<? extends EObject> sourceList, List<EObject> modifiedList )
	    {
	        boolean dirtyStatus = false;
	        
	        for ( EObject sourceElem : sourceList )
	        {
	            // Each source entry replaces only the first destination entry with the same name.
	            // Later duplicates stay unchanged.
	            for ( int index = 0;  index < modifiedList.size(); index++ )	                
	            {
	                EObject destinationElem = modifiedList.get( index );
	                
	                if ( ( sourceElem != null ) && ( destinationElem != null ) && isSearchedConverterTableElement( sourceElem, destinationElem ))
	                {
	                    // Removing and then adding at the same index keeps the entry's position. A
	                    // copy is added because inserting the GMD object itself into another
	                    // containment list would detach it from the GMD model.
	                    modifiedList.remove( index );				
	                    modifiedList.add( index, EcoreUtil.copy( sourceElem ));
	                    dirtyStatus = true;
	                    break;
	                }
	            }
	        }

	        return dirtyStatus;
	    }
}
