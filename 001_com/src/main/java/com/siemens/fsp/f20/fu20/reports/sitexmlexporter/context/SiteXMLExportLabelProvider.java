package com.siemens.fsp.f20.fu20.reports.sitexmlexporter.context;

import com.siemens.fsp.f20.fu20.common.conversion.TypeConverterService;
import com.siemens.fsp.f20.fu20.common.exceptions.ConvertException;
import com.siemens.fsp.f20.fu20.core.reports.exceptions.CoreReportException;
import com.siemens.fsp.f20.fu20.core.reports.plugin.CoreReportsPlugin;
import com.siemens.fsp.f20.fu20.core.reports.plugin.CoreReportsResourceKeys;
import com.siemens.fsp.f20.fu20.core.reports.providers.CoreReportBaseLabelProvider;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.models.common.datatypes.DateTimeType;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.pathexpression.PathExpressionTarget;
import com.siemens.fsp.f20.fu20.models.configdata.utils.pathexpression.PathExpressionUtils;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.reports.utils.ReportsUtils;
import com.siemens.fsp.f20.fu20.resources.bdv.managers.BDVResourceManager;
import com.siemens.fsp.f20.fu20.services.presentation.adapters.PathExpressionTargetWrapper;
import com.siemens.fsp.f20.fu20.services.presentation.adapters.PresentationFactory;
import com.siemens.fsp.f20.fu20.services.presentation.descriptors.ElementFeatureDescriptor;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationUtils;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.interfaces.SIFeature;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.interfaces.VirtualProperty;
import com.siemens.fsp.f20.fu20.services.tmd.bl.properties.TmdBlPropertiesService;
import com.siemens.fsp.f20.fu20.services.tmd.bl.properties.models.SIProperty;
import com.siemens.fsp.f20.fu20.services.tmd.presentation.properties.TmdPresentationPropertiesService;
import com.siemens.fsp.f20.fu20.services.tmd.presentation.properties.WritingDirectionID;
import com.siemens.fsp.f20.fu20.services.tmd.ui.utils.TmdUIServiceUtils;

import java.util.Collections;
import java.util.Date;

import org.eclipse.jface.viewers.ILabelProvider;

/**
 * This is the class which provides the labels for the XML export.
 * 
 * 
 */
public class SiteXMLExportLabelProvider implements CoreReportBaseLabelProvider {

    private static final String EMPTY_STRING = ""; //$NON-NLS-1$

    private BDV _bdv;

    /**
     * Creates a SiteXMLExportLabelProvider
     * 
     * @param bdv
     */
    public SiteXMLExportLabelProvider(BDV bdv) {
        _bdv = bdv;
    }

    /**
     * @see com.siemens.fsp.f20.fu20.core.reports.providers.CoreReportBaseLabelProvider#getLocalChildGroupName(java.lang.String)
     */
    public String getLocalChildGroupName(String childGroupName) {
        return getBDVResourceManager().getChildGroupText(childGroupName, false);
    }

    /**
     * @see com.siemens.fsp.f20.fu20.core.reports.providers.CoreReportBaseLabelProvider#getLocalElementTypeName(java.lang.String)
     */
    public String getLocalElementTypeName(String elementName) {
        return getBDVResourceManager().getEOITypeText(elementName, false);
    }

    /**
     * @see com.siemens.fsp.f20.fu20.core.reports.providers.CoreReportBaseLabelProvider#getLocalPropertyName(java.lang.String)
     */
    public String getLocalPropertyName(String propertyName) {
        return getBDVResourceManager().getPropertyText(propertyName, false);
    }

    /**
     * Get Local History Event Hierarchy Name
     * 
     * @param eventHierarchyName
     * @return {@link String} the locale history event hiearchy name
     */
    public String getLocalHistoryEventHierarchyName(String eventHierarchyName) {
        // Event and category labels are not part of a site XML export, so these lookups always
        // throw.
        throw new UnsupportedOperationException();
    }

    /**
     * Get Local EventCategory Name
     * 
     * @param eventCategoryName
     * @return {@link String} the localized event category name
     */
    public String getLocalEventCategoryName(String eventCategoryName) {
        throw new UnsupportedOperationException();
    }

    /**
     * Get Local Element Category Name
     * 
     * @param elementCategory
     * @return {@link String} the localized elementCategory name
     */
    public String getLocalElementCategoryName(String elementCategory) {
        throw new UnsupportedOperationException();
    }

    /**
     * @see com.siemens.fsp.f20.fu20.core.reports.providers.CoreReportBaseLabelProvider#getLocalPropertyValue(java.lang.Object,
     *      java.lang.String)
     */
    public String getLocalPropertyValue(Object element, String featureName) throws CoreReportException {
        String result = null;
        if (null == element) {
            return result;
        }

        if (!(element instanceof ConfigElement)) {
            return null;
        }
        ConfigElement configElement = (ConfigElement) element;
        Object temp;
        boolean isMixedValue = false;

        // defaults to the current element and feature, otherwise a PathExpressionTarget is used
        String sourceFeatureName = featureName;
        ConfigElement sourceElement = configElement;
        // The value defaults to the element's own feature; virtual and unknown features below may
        // swap both the source element and the value.
        Object sourceValue = configElement.get(featureName);

        TmdBlPropertiesService blPropertiesService = ModelHolder.getInstance().getCurrentBDV().getToolMetadataServices()
            .getTmdBlService().getTmdBlPropertiesService();

        SIFeature siFeature = blPropertiesService.getSIFeature(configElement.getElementType().getTypeName(), featureName);

        // PathExpression target if it's virtual
        if (siFeature instanceof VirtualProperty) {
            String pathExpression = ((VirtualProperty) siFeature).getExpression();
            if (pathExpression != null && !"".equals(pathExpression.trim())) { //$NON-NLS-1$
                PathExpressionTargetWrapper pathExpressionTargetWrapper = PresentationUtils.getPathExpressionTargetWrapper(
                    configElement, pathExpression);

                // A virtual property that resolves to several different values gets a fixed
                // "multiple values" text instead of a conversion.
                isMixedValue = (pathExpressionTargetWrapper.getValue() instanceof PresentationUtils.MixedValue);

                if (isMixedValue) {
                    // With a mixed value the source element and feature are cleared, and the
                    // conversion branch below is skipped.
                    sourceFeatureName = EMPTY_STRING;
                    sourceElement = null;
                }
                else {
                    sourceValue = pathExpressionTargetWrapper.getValue();
                }
            }
        }
        else if (null == siFeature) {
            // search PathExpression and use the pathExpression target
            PathExpressionTarget target = PathExpressionUtils.searchPathExpressionTarget(configElement, featureName);
            if (null != target && target.getFeature() != null) {
                sourceFeatureName = target.getFeature().getName();
                sourceElement = target.getElement();
            }

            if (null != featureName && null != sourceElement) {
                sourceValue = sourceElement.get(sourceFeatureName);
            }
        }

        if (!isMixedValue) {
            try {
                // The value is converted to String using an empty string as the target type
                // sample; a conversion failure surfaces as CoreReportException.
                temp = TypeConverterService.getInstance().convertToType(sourceValue, EMPTY_STRING);
            }
            catch (ConvertException e) {
                throw new CoreReportException(e.toString());
            }
            // This calls getLocalPropertyText(ConfigElement, Object, String), which reads
            // sourceElement's type; when the path-expression target has no element, a null element
            // reaches it.
            result = getLocalPropertyText(sourceElement, temp, sourceFeatureName);
            // The properties are checked. In the eventuality of a not success, try with their translations
            if (result == null || result.length() == 0) {
                // An empty or missing label falls back to the literal translation of the converted
                // value.
                result = ReportsUtils.getLiteralTranslation(temp);
            }
        }
        else {
            result = CoreReportsPlugin.getDefault().getResourceString(CoreReportsResourceKeys.MULTIPLE_PATH_EXPRESSION_VALUE);
        }

        // check whether this is RTL text, and if so, wrap it in RTL tags
        BDV bdv = ModelHolder.getInstance().getCurrentBDV();
        if (null != siFeature && null != result && null != bdv) {
            TmdPresentationPropertiesService presPropService = bdv.getToolMetadataServices().getTmdPresentationServices()
                .getTmdPresentationPropertiesService();
            WritingDirectionID writingDir = presPropService.getWritingDirection(siFeature.getName(),
                configElement.getElementType());
            // The label provider may already have wrapped the value when its descriptor is
            // right-to-left, so such a value can be wrapped twice.
            if (null != writingDir && WritingDirectionID.RIGHT_TO_LEFT == writingDir) {
                result = ReportsUtils.wrapRTLTags(result);
            }
        }

        return result;
    }

    /**
     * Converts a date text into a {@link Date}
     * 
     * @param date
     *            the date text
     * @return the date, or null if the text is null or empty
     */
    public Date formatStringToDate(String date) {
        Date result = null;
        // Null and empty text give null instead of a parse attempt.
        if (null != date && !date.isEmpty()) {
            result = new DateTimeType(date).getDate();
        }
        return result;
    }

    /**
     * Not supported.
     */
    public String getLocalPropertyText(String property, boolean bOverwriter) {
        throw new UnsupportedOperationException();
    }

    /**
     * Gets the localized text of a property value
     * 
     * @param element
     *            the element
     * @param value
     *            the property value
     * @param featureName
     *            the feature name
     * @return the localized text
     */
    public String getLocalPropertyText(ConfigElement element, Object value, String featureName) {
        ElementFeatureDescriptor elfd = null;
        ModelHolder modelHolder = ModelHolder.getInstance();
        // Process-category features get their descriptor from the property metadata; all other
        // features use the element's property descriptor.
        if (isProcessProperty(element, featureName)) {
            SIProperty propertyMD = modelHolder.getCurrentBDV().getToolMetadataServices().getTmdBlService()
                .getTmdBlPropertiesService().getProperty(element.getElementType(), featureName);

            elfd = modelHolder.getDescriptorFactory()
                .getElementFeatureDescriptor(TmdUIServiceUtils.createPropertyInfo(propertyMD), element);
        }
        else {
            elfd = (ElementFeatureDescriptor) modelHolder.getDescriptorFactory().getElementPropertyDescriptor(element,
                featureName);
        }

        return getLocalPropertyText(element, value, elfd);
    }

    /**
     * @param element
     * @param featureName
     * @return true if the feature belongs to the process category
     */
    protected boolean isProcessProperty(ConfigElement element, String featureName) {
        Feature feature = element.getElementType().getFeature(featureName);
        // A feature unknown to the element type is never treated as a process property.
        if (feature != null && _bdv.getConfigMetadata().getFeatureCategoryProcess().equals(feature.getCategory())) {
            return true;
        }

        return false;
    }

    /**
     * @return the localized text of the value, or null if there is no descriptor or label provider
     */
    @SuppressWarnings("boxing")
    protected static String getLocalPropertyText(ConfigElement element, Object value, ElementFeatureDescriptor elfd) {
        ILabelProvider labelProvider = null;
        String localPropertyText = null;
        if (elfd != null) {
            // Without a label provider the text stays null, and the caller then falls back to the
            // literal translation.
            labelProvider = PresentationFactory.getInstance().getLabelProvider(elfd, Collections.singletonList(element));
            if (labelProvider != null) {
                localPropertyText = labelProvider.getText(value);
            }

            // any RTL value needs to be "wrapped" in RTL tags
            if ((null != localPropertyText) && elfd.isRightToLeft()) {
                localPropertyText = ReportsUtils.wrapRTLTags(localPropertyText);
            }
        }
        return localPropertyText;
    }

    /**
     * Gets the BDV resource manager
     * 
     * @return BDVResourceManager
     */
    protected BDVResourceManager getBDVResourceManager() {
        return _bdv.getResourceManager();
    }
}
