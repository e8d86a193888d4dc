/*
 * Extends the BDV 18 conversion with two extra steps. Both steps run only when
 * VERSION_20_0_0.isGreaterThan the source site's metadata version. The configuration pass walks
 * each station of the source site and locks it together with its converted counterpart. It then
 * rebuilds each unmapped VisibilityPmiElem as a VisibilityUnitPanelElem taken from a target-site
 * template, and copies its properties and references through inherited helpers. The per-part pass
 * replaces each KeyFrxEffectListElem whose listName is ALARM_DELAY_OFF with a keyEffectFunction
 * element that keeps its links, its same-named properties and an ALARM_DELAY_OFF functionMode.
 * Both overrides return the superclass's ModelProblem list with nothing added.
 */
package com.siemens.fsp.f20.fu20.converter.converters;

import com.siemens.fsp.f20.fu20.common.exceptions.ConvertException;
import com.siemens.fsp.f20.fu20.converter.base.PostProcessingData;
import com.siemens.fsp.f20.fu20.converter.exceptions.ConversionException;
import com.siemens.fsp.f20.fu20.converter.plugin.ConverterPlugin;
import com.siemens.fsp.f20.fu20.executor.businessloggers.interfaces.BusinessLogger;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.lazyloading.LockItem;
import com.siemens.fsp.f20.fu20.item.site.PanelsLoader;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ConfigDataUtils;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SiteElementUtils;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.EnumValue;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;
import com.siemens.fsp.f20.fu20.services.utils.base.BaseUtils;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * BDV 20.0 converter
 */
public class BDV20Converter extends BDV18Converter {

    /**
     * Upper bound, inclusive, on the source metadata versions that the KeyFrxEffect replacement
     * accepts.
     */
    private static final Version VERSION_20_0_5 = new Version(20, 0, 5);
    /**
     * Source versions must be below this value, by isGreaterThan, for either step of this
     * converter to run.
     */
    private static final Version VERSION_20_0_0 = new Version(20, 0, 0);
    /**
     * Index of the PmiStandardVisibilityElem that receives the new visibility unit.
     */
    private static final int FIRST_ENTRY = 0;

    /**
     * Records only lock-release failures and the traces of ConvertException.
     */
    private static final Log logger = LogFactory.getLog(ConverterPlugin.getDefault(), BDV20Converter.class);

    @Override
    protected List<ModelProblem> postProcessConfiguration(Site siteFrom, Site siteTo, PostProcessingData postProcessingData, BusinessLogger businessLogger) throws ConversionException {
        List<ModelProblem> conversionLog = new LinkedList<>();
        // The superclass steps run first, so the earlier conversions have already filled
        // postProcessingData before the checks below.
        conversionLog.addAll(super.postProcessConfiguration(siteFrom, siteTo, postProcessingData, businessLogger));
        // Example: a 19.x source continues past this check, while a 20.0.0 source returns here
        // because 20.0.0 is not greater than itself.
        if (!VERSION_20_0_0.isGreaterThan(siteFrom.getBDV().getBDVInfo().getMetadataVersion())) {
            return conversionLog;
        }
        ModelManager modelManagerFrom = siteFrom.getModelManager(siteFrom.getRootElement());
        ModelManager modelManagerTo = siteTo.getModelManager(siteTo.getRootElement());
        PanelsLoader panelLoaderFrom = siteFrom.getManager().getPanelsLoader();
        PanelsLoader panelLoaderTo = siteTo.getManager().getPanelsLoader();
        for (ConfigElement configurationPartFrom : SiteElementUtils.getStations(siteFrom.getRootElement())) {
            ConfigElement configurationPartTo = postProcessingData.resolveElement(configurationPartFrom, false);
            // A station with no converted counterpart is skipped before any model load or lock is
            // requested.
            if (configurationPartTo == null) {
                continue;
            }
            // Both locks start as null so that the finally block releases only the locks that were
            // actually acquired.
            LockItem configurationPartFromLock = null;
            LockItem configurationPartToLock = null;
            try {
                // Lock item in from and to site
                modelManagerFrom.queryModelLoad(configurationPartFrom);
                // On each site the model load is queried before the lock is taken, first for the
                // source station and then for the target station.
                configurationPartFromLock = panelLoaderFrom.acquireLock(configurationPartFrom);
                modelManagerTo.queryModelLoad(configurationPartTo);
                configurationPartToLock = panelLoaderTo.acquireLock(configurationPartTo);
                List<ConfigElement> visibilityPMIElements = configurationPartFrom.getElementsOfElementType(configurationPartFrom.getConfigMetadata().getElementType("VisibilityPmiElem"));
                for (ConfigElement visibilityElement : visibilityPMIElements) {
                    // Source elements that already appear in the element map were converted
                    // elsewhere, so each one is rebuilt here at most once.
                    if (postProcessingData.getElementMap().containsKey(visibilityElement)) {
                        continue;
                    }
                    ConfigElement configPMINew = postProcessingData.resolveElement(visibilityElement.getParent(), false);
                    // get throws IndexOutOfBoundsException if the converted parent has no
                    // PmiStandardVisibilityElem child.
                    ConfigElement pmiStandardVisibilityElemNew = configPMINew.getElementsOfElementType(configPMINew.getConfigMetadata().getElementType("PmiStandardVisibilityElem")).get(FIRST_ENTRY);
                    // Get possible templates for VisibilityUnitPanelElem
                    Collection<ConfigElement> visibilityUnitTemplates = siteTo.getConfigTemplates().getElementTemplates(pmiStandardVisibilityElemNew,
                            pmiStandardVisibilityElemNew.getElementType().getChildGroup("visibilityUnits"));
                    ConfigElement visibilityPanelElement = null;
                    // Only the first template that is an instance of VisibilityUnitPanelElem is
                    // used; the other templates are ignored.
                    for (ConfigElement template : visibilityUnitTemplates) {
                        if (ConfigDataUtils.isInstanceOf(template, "VisibilityUnitPanelElem")) {
                            Map<ConfigElement, ConfigElement> template2Element = new HashMap<>();
                            // instantiateTemplate fills template2Element, and the map is then
                            // registered with postProcessingData.
                            visibilityPanelElement = siteTo.getConfigTemplates().instantiateTemplate(template, template2Element);
                            postProcessingData.addTemplateMapping(template2Element);
                            break;
                        }
                    }
                    // If no matching template exists, the visibility element stays unconverted and
                    // unmapped.
                    if (visibilityPanelElement == null) {
                        continue;
                    }
                    ChildGroup visibilityUnits = pmiStandardVisibilityElemNew.getElementType().getChildGroup("visibilityUnits");
                    if (visibilityUnits != null) {
                        visibilityUnitsNotNull(siteFrom, siteTo, postProcessingData, businessLogger, configurationPartTo, visibilityElement, pmiStandardVisibilityElemNew,
                                visibilityPanelElement, visibilityUnits);
                    }
                }
            } catch (ItemException itemException) {
                // An ItemException from loading or locking aborts the whole pass as a
                // ConversionException, and the finally block still releases both locks.
                throw new ConversionException(itemException);
            } finally {
                // A failed release is logged instead of thrown, so the target lock is still
                // released and an exception already in flight is not replaced.
                if (configurationPartFromLock != null) {
                    try {
                        panelLoaderFrom.releaseLock(configurationPartFromLock);
                    } catch (ItemException itemException) {
                        logger.error(".resolveReferences: >><<", itemException); //$NON-NLS-1$
                    }
                }
                if (configurationPartToLock != null) {
                    try {
                        panelLoaderTo.releaseLock(configurationPartToLock);
                    } catch (ItemException itemException) {
                        logger.error(".resolveReferences: >><<", itemException); //$NON-NLS-1$
                    }
                }
            }
        }
        return conversionLog;
    }

    /**
     * Records the source element as mapped to the new panel, adds the panel to the visibilityUnits
     * group, copies properties, resolves references, and then registers the target station with
     * addPostProcessAllocation. The mapping is recorded before properties and references are
     * handled, so postProcessingData already links the two elements while those steps run.
     */
    private void visibilityUnitsNotNull(Site siteFrom, Site siteTo, PostProcessingData postProcessingData, BusinessLogger businessLogger, ConfigElement configurationPartTo,
            ConfigElement visibilityElement, ConfigElement pmiStandardVisibilityElemNew, ConfigElement visibilityPanelElement, ChildGroup visibilityUnits)
            throws ConversionException {
        // Add visibility panel element of the correct type (VisibilityUnitPanelElem)
        postProcessingData.addMappedElement(visibilityElement, visibilityPanelElement);
        pmiStandardVisibilityElemNew.addToFeature(visibilityUnits, visibilityPanelElement);
        // Convert properties
        postProcessElementProperties(visibilityElement, visibilityPanelElement, businessLogger, siteFrom, siteTo);
        // Convert references
        resolveReferencesForElement(visibilityElement, businessLogger, postProcessingData, siteFrom, siteTo, false);
        addPostProcessAllocation(configurationPartTo);
    }

    @Override
    protected List<ModelProblem> postProcessConfigurationPart(ConfigElement configurationPartFrom, ConfigElement configurationPartTo, Site siteFrom, Site siteTo,
            PostProcessingData postProcessingData, BusinessLogger businessLogger) throws ConversionException {
        List<ModelProblem> conversionLog = new LinkedList<>();
        conversionLog.addAll(super.postProcessConfigurationPart(configurationPartFrom, configurationPartTo, siteFrom, siteTo, postProcessingData, businessLogger));

        // The same lower bound as the configuration pass; a 20.0.0 source returns here with only
        // the superclass results.
        if (!VERSION_20_0_0.isGreaterThan(siteFrom.getBDV().getBDVInfo().getMetadataVersion())) {
            return conversionLog;
        }
        // Passes only when 20.0.5 is greater than or equal to the source version, for example
        // 20.0.5 itself or 19.x.
        if (!(VERSION_20_0_5.isGreaterThan(siteFrom.getBDV().getBDVInfo().getMetadataVersion())
                || VERSION_20_0_5.equals(siteFrom.getBDV().getBDVInfo().getMetadataVersion()))) {
            return conversionLog;
        }
        // The search covers the converted target part, so the replacement edits the target model
        // in place.
        List<ConfigElement> keyFrxEffectListElements = configurationPartTo.getElementsOfElementType(configurationPartTo.getConfigMetadata().getElementType("KeyFrxEffectListElem"));
        List<ConfigElement> filteredEffectElements = new LinkedList<>();
        for (ConfigElement keyEffectElement : keyFrxEffectListElements) {
            Property listNameProperty = keyEffectElement.getElementType().getProperty("listName");
            Object listNamePropertyValue = keyEffectElement.get("listName");
            EnumValue alarmDelayOff = keyEffectElement.getConfigMetadata().getEnumValue(listNameProperty.getDataType().getTypeName(), "ALARM_DELAY_OFF");
            // Compares the value's string form with the name of the ALARM_DELAY_OFF enum value of
            // the property's data type.
            if (listNamePropertyValue.toString().equals(alarmDelayOff.getName())) {
                filteredEffectElements.add(keyEffectElement);
            }
        }
        // Matches are collected first and replaced afterwards, so no element is removed while the
        // search results are still being read.
        for (ConfigElement keyFrxEffectListElem : filteredEffectElements) {
            List<ConfigElement> keyFrxEffectFunctionTemplates = siteTo.getConfigTemplates().getElementTemplates(keyFrxEffectListElem.getParent(),
                    keyFrxEffectListElem.getParent().getElementType().getChildGroup("keyEffectFunction"));
            // If the parent offers no keyEffectFunction template, the list element is kept
            // unchanged.
            if (keyFrxEffectFunctionTemplates.isEmpty()) {
                continue;
            }
            Map<ConfigElement, ConfigElement> template2Element = new HashMap<>();
            // The first template is instantiated, and its template-to-element map is registered
            // just as in the visibility pass.
            ConfigElement keyFrxEffectFunctionElement = siteTo.getConfigTemplates().instantiateTemplate(keyFrxEffectFunctionTemplates.get(0), template2Element);
            postProcessingData.addTemplateMapping(template2Element);

            // Each link is removed from the list element and added to the function element's
            // reference of the same name.
            for (Map.Entry<ConfigElement, Reference> linkedElement : keyFrxEffectListElem.getLinkedElementsMap().entrySet()) {
                ConfigElement linkedElementTo = linkedElement.getKey();
                Reference referenceTo = linkedElement.getValue();
                EcoreUtil.remove(keyFrxEffectListElem, BaseUtils.getEStructuralFeature(keyFrxEffectListElem, referenceTo), linkedElementTo);
                Reference functionEffectReferenceTo = keyFrxEffectFunctionElement.getElementType().getReference(referenceTo.getName());
                // A link is dropped when the function element type has no reference with that
                // name, because it has already been removed above.
                if (functionEffectReferenceTo != null) {
                    keyFrxEffectFunctionElement.addToFeature(functionEffectReferenceTo, linkedElementTo);
                }
            }
            Property functionModeProperty = keyFrxEffectFunctionElement.getElementType().getProperty("functionMode");
            EnumValue alarmDelayOff = keyFrxEffectFunctionElement.getConfigMetadata().getEnumValue(functionModeProperty.getDataType().getTypeName(), "ALARM_DELAY_OFF");
            try {
                // convertToType turns the enum value into the form the property stores; a failure
                // is traced and then rethrown as ConversionException.
                keyFrxEffectFunctionElement.set(functionModeProperty.getName(), convertToType(alarmDelayOff, keyFrxEffectFunctionElement, functionModeProperty));
            } catch (ConvertException convertException) {
                logger.trace(".postProcessConfiguration: >><<", convertException); //$NON-NLS-1$
                throw new ConversionException(convertException);
            }

            // Copies every property whose name also exists on the function element; a functionMode
            // value on the list element, if its type has one, replaces the value set above.
            for (Property propertyTo : keyFrxEffectListElem.getElementType().getAllProperties()) {
                Property functionEffectPropertyTo = keyFrxEffectFunctionElement.getElementType().getProperty(propertyTo.getName());
                if (functionEffectPropertyTo == null) {
                    continue;
                }
                keyFrxEffectFunctionElement.set(functionEffectPropertyTo.getName(), keyFrxEffectListElem.get(propertyTo.getName()));
            }
            // The parent is read before EcoreUtil.remove detaches the list element from its
            // container.
            ConfigElement parent = keyFrxEffectListElem.getParent();
            EcoreUtil.remove(keyFrxEffectListElem);
            // The function element takes the list element's place under the same parent, in its
            // keyEffectFunction group.
            parent.addToFeature(parent.getElementType().getChildGroup("keyEffectFunction"), keyFrxEffectFunctionElement);
        }
        return conversionLog;
    }
}
