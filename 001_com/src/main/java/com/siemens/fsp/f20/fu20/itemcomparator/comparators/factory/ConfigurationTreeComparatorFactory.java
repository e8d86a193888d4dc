/*
 * Builds the comparators that find differences between two configuration items, a base item and a
 * source item. Each site-style factory method reads ConverterProperties from the base item, builds
 * an ordered list of ConfigElement comparators and a FeatureComparator, and puts them into a
 * ComparatorStrategyImpl. That strategy is then passed to a SiteConfigurationComparator together
 * with the caller's processor, viewer provider and sort comparator. The three site-style variants
 * differ in their comparator list, per-type overrides, station scope and move detection. The tool
 * metadata variant skips all of this and delegates straight to ToolmetadataComparator.
 */
package com.siemens.fsp.f20.fu20.itemcomparator.comparators.factory;

import com.siemens.fsp.f20.fu20.converter.ConverterFactory;
import com.siemens.fsp.f20.fu20.converter.exceptions.ConversionException;
import com.siemens.fsp.f20.fu20.converter.interpreters.interfaces.ConverterProperties;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.itemcomparator.comparators.SiteConfigurationComparator;
import com.siemens.fsp.f20.fu20.itemcomparator.comparators.ToolmetadataComparator;
import com.siemens.fsp.f20.fu20.itemcomparator.comparators.common.AddressComparator;
import com.siemens.fsp.f20.fu20.itemcomparator.comparators.common.ChildGroupComparator;
import com.siemens.fsp.f20.fu20.itemcomparator.comparators.common.ElementCategoryComparator;
import com.siemens.fsp.f20.fu20.itemcomparator.comparators.common.ElementIDComparator;
import com.siemens.fsp.f20.fu20.itemcomparator.comparators.common.ElementTypeComparator;
import com.siemens.fsp.f20.fu20.itemcomparator.comparators.common.ElementTypePropertyValueComparator;
import com.siemens.fsp.f20.fu20.itemcomparator.comparators.common.EnhancedElementIDComparator;
import com.siemens.fsp.f20.fu20.itemcomparator.comparators.common.FeatureComparator;
import com.siemens.fsp.f20.fu20.itemcomparator.comparators.common.SameElementTemplatePartComparator;
import com.siemens.fsp.f20.fu20.itemcomparator.comparators.interfaces.ConfigurationTreeComparator;
import com.siemens.fsp.f20.fu20.itemcomparator.comparators.interfaces.DifferenceProcessor;
import com.siemens.fsp.f20.fu20.itemcomparator.comparators.interfaces.ElementViewerProvider;
import com.siemens.fsp.f20.fu20.itemcomparator.comparators.interfaces.MovedElementsMatcher;
import com.siemens.fsp.f20.fu20.itemcomparator.comparators.move.ElementIDMovedElementsMatcher;
import com.siemens.fsp.f20.fu20.itemcomparator.comparators.strategies.ComparatorStrategyImpl;
import com.siemens.fsp.f20.fu20.itemcomparator.plugin.ItemComparatorPlugin;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.services.tmd.presentation.i18n.TmdPresentationI18nService;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds only static factory methods and a logger, so it keeps no state between calls. Each call
 * builds a new set of comparator objects.
 */
public final class ConfigurationTreeComparatorFactory{
   
    
    /**
     * Gives the longest chain, six element comparators, and starts it with
     * SameElementTemplatePartComparator. It sets no per-type overrides and no moved-elements
     * matcher. It passes null for the station collection, so the caller cannot limit the
     * comparison to chosen stations.
     */
    public static final ConfigurationTreeComparator getElementTemplatesComparator(
            BaseItem baseItem, BaseItem sourceItem,
            DifferenceProcessor differenceProcessor,
            ElementViewerProvider elementViewerProvider,
            Comparator<Object> elementViewComparator,
            boolean provideComparisonResult)
    {
        // Comparators order is meaningful
        // Most common attributes should be on the beginning and more specific/complicated on later stages
        List<Comparator<ConfigElement>> comparators = new ArrayList<Comparator<ConfigElement>>();
 
        // This may be null when the converter lookup fails. It is still handed to every comparator
        // below that takes it, and nothing here checks for null.
        ConverterProperties converterProperties = getConverterProperties(baseItem);
        
        // Only the element-templates chain uses this comparator, and it sits at the head of that
        // chain.
        SameElementTemplatePartComparator sameElementTemplatePartComparator =
            new SameElementTemplatePartComparator(converterProperties);
        
        ElementTypeComparator elementTypeComparator =
            new ElementTypeComparator(converterProperties);
        
        AddressComparator addressComparator =
            new AddressComparator();        
        
        ChildGroupComparator childGroupComparator =
            new ChildGroupComparator(converterProperties);
        
        ElementIDComparator elementIDComparator =
            new ElementIDComparator();
        
        // ElementCategoryComparator appears only in this chain, as its last element comparator.
        ElementCategoryComparator elementCategoryComparator =
            new ElementCategoryComparator();

        comparators.add(sameElementTemplatePartComparator);
        comparators.add(elementTypeComparator);
        comparators.add(addressComparator);        
        comparators.add(childGroupComparator);
        comparators.add(elementIDComparator);
        comparators.add(elementCategoryComparator);
        
        // The second argument is false here and in the station-templates variant, and true only in
        // getSiteComparator.
        FeatureComparator featureComparator =
            new FeatureComparator(converterProperties, false);
        
        
        
        ComparatorStrategyImpl comparatorStrategy = new ComparatorStrategyImpl(converterProperties);
        
        comparatorStrategy.setElementComparator(comparators);
        comparatorStrategy.setFeatureComparator(featureComparator);
        // Move detection is off, so no MovedElementsMatcher is set on this strategy.
        comparatorStrategy.setMoveCaseChecked(false);
        
        // The null in third position is the station collection that the other two site-style
        // variants pass through.
        return new SiteConfigurationComparator(
                baseItem,
                sourceItem,
                null,
                comparatorStrategy,
                differenceProcessor,
                elementViewerProvider,
                elementViewComparator,
                provideComparisonResult);
    }

    /**
     * Uses a single element comparator that matches on element IDs, adds per-element-type
     * overrides, and is the only variant that turns on move detection. Callers can limit the
     * comparison to the given stations.
     */
    public static final ConfigurationTreeComparator getSiteComparator(
                                BaseItem baseItem, BaseItem sourceItem,
                                Collection<ConfigElement> stationsToCompare,
                                DifferenceProcessor differenceProcessor,
                                ElementViewerProvider elementViewerProvider,
                                Comparator<Object> elementViewComparator,
                                boolean provideComparisonResult)
    {
        // Comparators order is meaningful
        // Most common attributes should be on the beginning and more specific/complicated on later stages
        List<Comparator<ConfigElement>> comparators =
            new ArrayList<Comparator<ConfigElement>>();
        
        ConverterProperties converterProperties = getConverterProperties(baseItem);
                
        ElementTypeComparator elementTypeComparator =
            new ElementTypeComparator(converterProperties);
        
        // The ElementTypeComparator is not added to the list by itself. It only goes to
        // EnhancedElementIDComparator through that comparator's constructor.
        EnhancedElementIDComparator equalElementIDs =
            new EnhancedElementIDComparator(elementTypeComparator);
                
        // The list holds only this one comparator, so element matching depends on it alone, apart
        // from the per-type overrides.
        comparators.add(equalElementIDs);
        
        FeatureComparator featureComparator =
            new FeatureComparator(converterProperties, true);

        MovedElementsMatcher movedElementsMatcher =           
                new ElementIDMovedElementsMatcher();
        
        ComparatorStrategyImpl comparatorStrategy =
            new ComparatorStrategyImpl(converterProperties);
        
        comparatorStrategy.setElementComparator(comparators);
        // Each call builds a new override map, so strategies from different factory calls never
        // share override lists.
        comparatorStrategy.setElementTypeComparators(
            prepareSpecializedElementTypeComparators(converterProperties));
        comparatorStrategy.setFeatureComparator(featureComparator);
        // Only this variant enables move detection. It does so together with an ID-based matcher,
        // and the two settings are set as a pair.
        comparatorStrategy.setMoveCaseChecked(true);
        comparatorStrategy.setMovedElementsMatcher(movedElementsMatcher);
        return new SiteConfigurationComparator(
                baseItem,
                sourceItem,
                stationsToCompare,
                comparatorStrategy,
                differenceProcessor,
                elementViewerProvider,
                elementViewComparator,
                provideComparisonResult);
    }

    
    /**
     * This is the element-templates chain without its first and last comparators: type, address,
     * child group and ID, in that order. It adds the same per-type overrides as the site
     * comparator. Move detection stays off.
     */
    public static final ConfigurationTreeComparator getStationTemplatesComparator(
            BaseItem baseItem, BaseItem sourceItem,
            Collection<ConfigElement> stationsToCompare,
            DifferenceProcessor differenceProcessor,
            ElementViewerProvider elementViewerProvider,
            Comparator<Object> elementViewComparator,
            boolean provideComparisonResult)
    {
        // Comparators order is meaningful
        // Most common attributes should be on the beginning and more specific/complicated on later stages
        List<Comparator<ConfigElement>> comparators =
            new ArrayList<Comparator<ConfigElement>>();
        
        ConverterProperties converterProperties = getConverterProperties(baseItem);
        
        ElementTypeComparator elementTypeComparator =
            new ElementTypeComparator(converterProperties);
        
        AddressComparator addressComparator =
            new AddressComparator();
        
        ChildGroupComparator childGroupComparator =
            new ChildGroupComparator(converterProperties);
                
        ElementIDComparator elementIDComparator =
            new ElementIDComparator();
        
        // ElementTypeComparator leads this chain, whereas the element-templates chain puts it
        // second.
        comparators.add(elementTypeComparator);
        comparators.add(addressComparator);
        comparators.add(childGroupComparator);
        comparators.add(elementIDComparator);
        
        FeatureComparator featureComparator =
            new FeatureComparator(converterProperties, false);
        
        ComparatorStrategyImpl comparatorStrategy =
            new ComparatorStrategyImpl(converterProperties);
        
        comparatorStrategy.setElementComparator(comparators);
        comparatorStrategy.setElementTypeComparators(
            prepareSpecializedElementTypeComparators(converterProperties));
        comparatorStrategy.setFeatureComparator(featureComparator);
        comparatorStrategy.setMoveCaseChecked(false);
        
        return new SiteConfigurationComparator(
                baseItem,
                sourceItem,
                stationsToCompare,
                comparatorStrategy,
                differenceProcessor,
                elementViewerProvider,
                elementViewComparator,
                provideComparisonResult);
    }

    /**
     * Needs no ConverterProperties and no strategy. It only forwards its arguments, including the
     * i18n service that no other variant takes.
     */
    public static final ConfigurationTreeComparator getToolmetadataComparator(
            BaseItem baseItem, BaseItem sourceItem,
            DifferenceProcessor differenceProcessor,
            TmdPresentationI18nService i18nService,
            boolean provideComparisonResult)
    {
          return new ToolmetadataComparator(
                  baseItem,
                  sourceItem,
                  differenceProcessor,
                  i18nService,
                  provideComparisonResult);
    }
    

    /**
     * Gets the BaseItem versions Converter properties.
     *
     * @return the ConverterProperties or null, if there's any error
     */

    private static ConverterProperties getConverterProperties(BaseItem baseItem) {
        // Stays null when the lookup throws ConversionException, and that null is what gets
        // returned.
        ConverterProperties converterProperties = null;
        try {
            // Every variant asks for the "site" converter of the base item's BDV. A null baseItem
            // throws NullPointerException here, which the catch below does not handle.
            converterProperties =
                    ConverterFactory.getConverter(baseItem.getBDV(), "site")
                            .getConverterProperties();
        }
        catch (ConversionException conversionException) {
            // Logs the failure and returns normally with null, so the factory methods still build
            // comparators and do not abort.
            LOGGER.error(".getConverterProperties: Converter properties cannot be provided.",
                    conversionException);
        }
        return converterProperties;
    }
   
    /**
     * We can use map representation of comparison rules based on ElementTypeName 
     * if comparison of elements should differ with comparison of other element types.
     *  
     * @return map of ElementTypeName as for ConfigElementType.getTypeName() and
     * list of comparison rules for this element type
     */
    private static Map<String, List<Comparator<ConfigElement>>> 
        prepareSpecializedElementTypeComparators(ConverterProperties converterProperties)
    {
        // Keys are element type names. An element whose type has no entry here presumably falls
        // back to the general comparator list.
        Map<String, List<Comparator<ConfigElement>>> elementTypeComparators =
            new HashMap<String, List<Comparator<ConfigElement>>>();
        
        // One ElementTypeComparator instance is shared by both property-value comparators built
        // below.
        ElementTypeComparator elementTypeComparator = 
            new ElementTypeComparator(converterProperties);  
       
        // Global config events are compared by their eventCategory property value.
        List<Comparator<ConfigElement>> specializedComparators = 
                new ArrayList<Comparator<ConfigElement>>();

        // Global config events are told apart by their "eventCategory" property value, with the
        // element type comparator passed in alongside it.
        ElementTypePropertyValueComparator eventCategoryComparator =
                new ElementTypePropertyValueComparator("eventCategory", elementTypeComparator, converterProperties);
        specializedComparators.add(eventCategoryComparator);
        // The variable then gets a new list. If the same list were reused, the next comparator
        // would also be added to the entry stored under this key.
        elementTypeComparators.put("GlobalConfigEventElem", specializedComparators);

        // Topology tree filter and root elements are compared by their elementCategory property value.
        specializedComparators = 
                new ArrayList<Comparator<ConfigElement>>();

        // This comparator applies the same approach with the "elementCategory" property.
        ElementTypePropertyValueComparator elementTypePropertyValueComparator =
                new ElementTypePropertyValueComparator("elementCategory", elementTypeComparator, converterProperties);
        specializedComparators.add(elementTypePropertyValueComparator);
        elementTypeComparators.put("TopologyTreeFilterElem", specializedComparators);
        // Both topology keys point to the same list instance. The map ends up with three keys but
        // only two distinct lists, so changing one topology list changes the other.
        elementTypeComparators.put("TopologyTreeRootElem", specializedComparators);

        // The map is not wrapped as unmodifiable, so the strategy receives the mutable HashMap
        // itself.
        return elementTypeComparators;
    }
    
    /**Logger instance for the class.*/
    private static final Log LOGGER = LogFactory.getLog(ItemComparatorPlugin.getDefault(),
                                                              ConfigurationTreeComparatorFactory.class);
    
    /**
     * The private constructor blocks instantiation, so the static factory methods are the only way
     * in.
     */
    private ConfigurationTreeComparatorFactory() {
    }
}
