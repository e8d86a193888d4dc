package com.siemens.fsp.f20.fu20.importlines.converters;

import com.siemens.fsp.f20.fu20.converter.base.PostProcessingData;
import com.siemens.fsp.f20.fu20.converter.exceptions.ConversionException;
import com.siemens.fsp.f20.fu20.executor.businessloggers.interfaces.BusinessLogger;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Model converter for ImportLines migrations to Algorex
 */
public class AlgorexMigrationConverter extends MigrationConverter
{
  /**
   * Constants for the Algorex line conversion
   */
  private static final String FIELD_1302_PROPERTY = "Field_1302";
  /**
   * Together these names pick the Struct_1308 source elements and the two fields whose values
   * choose the target line element type.
   */
  private static final String FIELD_1316_PROPERTY = "Field_1316";
  private static final String STRUCT_1308_ELEMENT = "Struct_1308";

  /**
   * contains PropertyType Names for which constraints must not be checked
   */
  private Set<String> _ignoreConstraintsCheckPropertyTypes = new HashSet<String>();

  /**
   * contains PropertyNames for which the constraints must not be checked anymore
   */
  private Set<String> _ignoreConstraintsCheckPropertyNames = new HashSet<String>();


  public AlgorexMigrationConverter()
  {
    super();
    // Properties of data type ParameterSet skip the constraint check no matter what their name is.
    _ignoreConstraintsCheckPropertyTypes.add("ParameterSet");

    _ignoreConstraintsCheckPropertyNames.add("interventionText");
    _ignoreConstraintsCheckPropertyNames.add("customerText");
  }

  /**
   * No hardcoded context remapping is done by the {@link AlgorexMigrationConverter}.
   */
  protected boolean overrideHardcodedContext()
  {
    // Despite what the name suggests, this returns true, the value that disables hardcoded context
    // remapping for this converter.
    return true;
  }

  @Override
  protected boolean isConstraintsCheckAllowed(ConfigElement elementTo, Property propertyToBeChecked)
  {
    // Ignore lists are checked before the superclass rule; a property on either list is never
    // constraint-checked.
    if (!_ignoreConstraintsCheckPropertyTypes.contains(propertyToBeChecked.getDataType().getTypeName())
        && !_ignoreConstraintsCheckPropertyNames.contains(propertyToBeChecked.getName())
        && super.isConstraintsCheckAllowed(elementTo, propertyToBeChecked))
    {
      return true;
    }
    return false;
  }

  /**
   * Post-processes the migration for the configuration part of the two sites and provides a conversion log. The
   * result list contains all additional problems to which occur during this process, or is empty if no additional
   * problems occurred.
   */
  @Override
  protected List<ModelProblem> postProcessConfigurationPart(ConfigElement configurationPartFrom,
                                                            ConfigElement configurationPartTo,
                                                            Site siteFrom,
                                                            Site siteTo,
                                                            PostProcessingData postProcessingData,
                                                            BusinessLogger businessLogger)
      throws ConversionException
  {
    final List<ModelProblem> conversionLog = new LinkedList<ModelProblem>();

    conversionLog.addAll(super.postProcessConfigurationPart(configurationPartFrom, configurationPartTo,
        siteFrom, siteTo, postProcessingData, businessLogger));

    /*
     *  Maps the boolean value from parameter field_1302 and the integer value from parameter field_1316
     *  to the correct Line P2 Line Type of the algorex configuration model.
     *  Example: field1302 = True, field1316 = 1  ---> Line P2 Loop 1
     */
    Map<Boolean, Map<Integer, String>> lineConversionMap = new HashMap<Boolean, Map<Integer, String>>();

    // Keys start at 1. Field_1302 true with Field_1316 values 1 to 4 gives loop types, and false
    // with values 1 to 8 gives stub types; for example false with 3 gives LineP2Stub21Elem.
    Map<Integer, String> field316Map = new HashMap<Integer, String>();
    int key = 1;
    field316Map.put(key++, "LineP2Loop1Elem");
    field316Map.put(key++, "LineP2Loop2Elem");
    field316Map.put(key++, "LineP2Loop3Elem");
    field316Map.put(key, "LineP2Loop4Elem");
    lineConversionMap.put(Boolean.TRUE, field316Map);

    field316Map = new HashMap<Integer, String>();
    key = 1;
    field316Map.put(key++, "LineP2Stub11Elem");
    field316Map.put(key++, "LineP2Stub12Elem");
    field316Map.put(key++, "LineP2Stub21Elem");
    field316Map.put(key++, "LineP2Stub22Elem");
    field316Map.put(key++, "LineP2Stub31Elem");
    field316Map.put(key++, "LineP2Stub32Elem");
    field316Map.put(key++, "LineP2Stub41Elem");
    field316Map.put(key, "LineP2Stub42Elem");
    lineConversionMap.put(Boolean.FALSE, field316Map);

    List<ConfigElement> lineP2Elements = configurationPartFrom.getElementsOfElementType(configurationPartFrom.getConfigMetadata().getElementType(STRUCT_1308_ELEMENT));

    for (ConfigElement lineP2ElementFrom : lineP2Elements)
    {
      // Elements that were already mapped by the general conversion are not converted a second
      // time.
      if (postProcessingData.getElementMap().containsKey(lineP2ElementFrom))
      {
        continue;
      }
      String lineP2ElementTypeNameTo = null;
      if (lineP2ElementFrom.getElementType().getProperty(FIELD_1302_PROPERTY) != null &&
          lineP2ElementFrom.getElementType().getProperty(FIELD_1316_PROPERTY) != null)
      {
        // The values are parsed from toString(), so a property whose value is null, or a value
        // that is not numeric, throws here.
        Boolean field1302Value = Boolean.valueOf(lineP2ElementFrom.get(FIELD_1302_PROPERTY).toString());
        Integer field1316Value = Integer.valueOf(lineP2ElementFrom.get(FIELD_1316_PROPERTY).toString());
        // Values outside the key range leave the type name null, so the element is skipped below.
        lineP2ElementTypeNameTo = lineConversionMap.get(field1302Value).get(field1316Value);
      }
      if (lineP2ElementTypeNameTo == null)
      {
        continue;
      }

      // The parent module must already have been converted, because its resolved element receives
      // the new line element.
      ConfigElement moduleP2ElementTo = postProcessingData.resolveElement(lineP2ElementFrom.getParent(), false);
      ElementType lineP2ElementTypeTo = moduleP2ElementTo.getConfigMetadata().getElementType(lineP2ElementTypeNameTo);
      if (lineP2ElementTypeTo == null)
      {
        continue;
      }
      ChildGroup lineP2ElementChildGroupTo = moduleP2ElementTo.getElementType().getChildGroupForChildType(lineP2ElementTypeTo);
      if (lineP2ElementChildGroupTo == null)
      {
        continue;
      }

      Collection<ConfigElement> lineP2Templates = siteTo.getConfigTemplates().getElementTemplates(moduleP2ElementTo,
          lineP2ElementChildGroupTo);
      ConfigElement lineP2ElementTo = null;
      // Only the first template is used. Without a template no element is created and the source
      // element stays unmapped.
      if (!lineP2Templates.isEmpty())
      {
        ConfigElement template = lineP2Templates.iterator().next();
        Map<ConfigElement, ConfigElement> template2Element = new HashMap<ConfigElement, ConfigElement>();
        lineP2ElementTo = siteTo.getConfigTemplates().instantiateTemplate(template, template2Element);
        postProcessingData.addTemplateMapping(template2Element);
      }
      if (lineP2ElementTo != null)
      {
        // The mapping is recorded before the properties, references and children are converted so
        // that those steps can resolve this element.
        postProcessingData.addMappedElement(lineP2ElementFrom, lineP2ElementTo);
        moduleP2ElementTo.addToFeature(lineP2ElementChildGroupTo, lineP2ElementTo);
        postProcessElementProperties(lineP2ElementFrom, lineP2ElementTo, businessLogger, siteFrom, siteTo);
        resolveReferencesForElement(lineP2ElementFrom, businessLogger, postProcessingData, siteFrom, siteTo, false);
        convertChildsOfParentElement(lineP2ElementFrom, lineP2ElementTo, null, businessLogger, postProcessingData,
            siteFrom, siteTo, false);
        // Whole-part child groups and properties are post-processed again for every converted
        // line, so that the newly added elements are included.
        postProcessChildGroups(configurationPartFrom, businessLogger, postProcessingData, siteFrom, siteTo);
        postProcessProperties(configurationPartFrom, businessLogger, postProcessingData, siteFrom, siteTo);

        // References inside the line's whole subtree are resolved once its children exist in the
        // target.
        Iterator<ConfigElement> contentIterator = lineP2ElementFrom.getAllContents();
        while (contentIterator.hasNext())
        {
          ConfigElement childFrom = contentIterator.next();
          resolveReferencesForElement(childFrom, businessLogger, postProcessingData, siteFrom, siteTo, false);
        }
        addPostProcessAllocation(configurationPartTo);
      }
    }

    return conversionLog;
  }
}
