/*
 * Turns one feature of an EMF object into export text, or into null when nothing should be
 * written. The value is read and, if null, may be replaced by the IDValueProvider. Collections
 * become separator-joined lists and ConfigMetadataObject values become their ID attribute values.
 * Values equal to the feature default are dropped unless writeDefaultValues is set. The
 * IDValueProvider may then rewrite the value, and the result is formatted with a given or derived
 * attribute pattern. Only the IDAttributeProvider is required; a null filter, name provider or ID
 * value provider just skips its step.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata.exporter.util;

import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadataObject;
import com.siemens.fsp.f20.fu20.models.configmetadata.common.ExportFilter;
import com.siemens.fsp.f20.fu20.models.configmetadata.common.ExportFilterFactory;
import com.siemens.fsp.f20.fu20.models.configmetadata.common.IDAttributeProvider;
import com.siemens.fsp.f20.fu20.models.configmetadata.common.IDAttributeProviderFactory;
import com.siemens.fsp.f20.fu20.models.configmetadata.common.IDValueProvider;
import com.siemens.fsp.f20.fu20.models.configmetadata.common.IDValueProviderFactory;
import com.siemens.fsp.f20.fu20.models.configmetadata.common.NameProvider;
import com.siemens.fsp.f20.fu20.models.configmetadata.common.NameProviderFactory;
import com.siemens.fsp.f20.fu20.models.configmetadata.plugin.ConfigMetadataPlugin;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Collection;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public class FeatureExporter {

    /**
     * Used whenever a null separator is given, both by the shorter constructors and by
     * setListSeparator.
     */
    public static final String LIST_SEPARATOR_FALLBACK = ";";

    /**
     * Sets up all four collaborators from their factories and the fallback separator. The global
     * context later replaces that separator with the configured one.
     */
    public static final FeatureExporter createDefaultFeatureExporter() {
        return new FeatureExporter(IDAttributeProviderFactory.createIDAttributeProvider(),
                IDValueProviderFactory.createIDValueProvider(), NameProviderFactory.createNameProvider(),
                ExportFilterFactory.createExportFilter());
    }

    /**
     * With only the ID attribute provider there is no filtering, no null or ID substitution, and
     * no attribute renaming.
     */
    public static final FeatureExporter createMinimalFeatureExporter() {
        return new FeatureExporter(IDAttributeProviderFactory.createIDAttributeProvider());
    }

    private static final Log logger = LogFactory.getLog(ConfigMetadataPlugin.getDefault(),
            FeatureExporter.class);

    private IDAttributeProvider _idAttributeProvider = null;
    private IDValueProvider _idValueProvider = null;
    private NameProvider _nameProvider = null;
    private ExportFilter _exportFilter = null;
    /**
     * This is never null after construction, because every assignment goes through
     * setListSeparator.
     */
    private String _listSeparator = null;
    /**
     * Defaults to false, so values equal to the feature default are left out.
     */
    private boolean _writeDefaultValues = false;

    public FeatureExporter(final IDAttributeProvider idAttributeProvider) {
        this(idAttributeProvider, null, null, null, FeatureExporter.LIST_SEPARATOR_FALLBACK);
    }

    public FeatureExporter(final IDAttributeProvider idAttributeProvider,
                           final NameProvider nameProvider) {
        this(idAttributeProvider, null, nameProvider, null, FeatureExporter.LIST_SEPARATOR_FALLBACK);
    }

    public FeatureExporter(final IDAttributeProvider idAttributeProvider,
                           final IDValueProvider idValueProvider) {
        this(idAttributeProvider, idValueProvider, null, null, FeatureExporter.LIST_SEPARATOR_FALLBACK);
    }

    public FeatureExporter(final IDAttributeProvider pIdAttributeProvider,
                           final IDValueProvider pIdValueProvider,
                           final NameProvider pNameProvider) {
        this(pIdAttributeProvider, pIdValueProvider, pNameProvider, null,
                FeatureExporter.LIST_SEPARATOR_FALLBACK);
    }

    public FeatureExporter(final IDAttributeProvider pIdAttributeProvider,
                           final IDValueProvider pIdValueProvider,
                           final NameProvider pNameProvider,
                           final ExportFilter pExportFilter) {
        this(pIdAttributeProvider, pIdValueProvider, pNameProvider, pExportFilter,
                FeatureExporter.LIST_SEPARATOR_FALLBACK);
    }

    public FeatureExporter(final IDAttributeProvider pIdAttributeProvider,
                           final IDValueProvider pIdValueProvider,
                           final NameProvider pNameProvider,
                           final ExportFilter pExportFilter,
                           final String pListSeparator) {

        // A null provider must fail here, because getIdAttribute calls it for every
        // ConfigMetadataObject value, including each element of a collection.
        Assert.isNotNull(pIdAttributeProvider, "idAttributeProvider must not be null");

        this._idAttributeProvider = pIdAttributeProvider;
        this._idValueProvider = pIdValueProvider;
        this._nameProvider = pNameProvider;
        this._exportFilter = pExportFilter;
        // Assigned through the setter so that a null separator becomes ";".
        this.setListSeparator(pListSeparator);

        if (logger.isTraceEnabled()) {
            logger.trace(String
                    .format(".<ini>: FeatureExporter components: idAttributeProvider=%s, idValueProvider=%s, nameProvider=%s, listSeparator=%s",
                            pIdAttributeProvider, pIdValueProvider, pNameProvider, this._listSeparator));

        }

    }

    public NameProvider getNameProvider() {
        return this._nameProvider;
    }

    public void setNameProvider(final NameProvider pNameProvider) {
        this._nameProvider = pNameProvider;
    }

    public IDValueProvider getIdValueProvider() {
        return this._idValueProvider;
    }

    public void setIdValueProvider(final IDValueProvider pIdValueProvider) {
        this._idValueProvider = pIdValueProvider;
    }

    public ExportFilter getExportFilter() {
        return this._exportFilter;
    }

    public void setExportFilter(final ExportFilter pExportFilter) {
        this._exportFilter = pExportFilter;
    }

    public String getListSeparator() {
        return this._listSeparator;
    }

    /**
     * Only null is replaced by the fallback. An empty string is kept, and list elements are then
     * joined with nothing between them, e.g. "ab".
     */
    public void setListSeparator(final String pListSeparator) {
        this._listSeparator = pListSeparator;
        if (pListSeparator == null) {
            this._listSeparator = FeatureExporter.LIST_SEPARATOR_FALLBACK;
            if (logger.isTraceEnabled()) {
                logger.trace(".setListSeparator: listSeparator reset to default: " + this._listSeparator);
            }
        }
    }

    public boolean isWriteDefaultValues() {
        return this._writeDefaultValues;
    }

    public void setWriteDefaultValues(final boolean pWriteDefaultValues) {
        this._writeDefaultValues = pWriteDefaultValues;
    }

    /**
     * The name-based overloads look the name up on the object's own EClass. An unknown name gives
     * a null feature, and the export then returns null.
     */
    public String export(final EObject containingObject, final String featureName) {
        return this.export(containingObject, featureName, null, false);
    }

    public String export(final EObject containingObject, final String featureName,
                         final String pattern) {
        return this.export(containingObject, featureName, pattern, false);
    }

    public String export(final EObject containingObject, final String featureName,
                         final boolean autoAttribute) {
        return this.export(containingObject, featureName, null, autoAttribute);
    }

    private String export(final EObject containingObject, final String featureName, final String pattern,
                          final boolean autoAttribute) {
        final EStructuralFeature feature = containingObject.eClass().getEStructuralFeature(featureName);
        return this.export(containingObject, feature, pattern, autoAttribute);
    }

    public String export(final EObject containingObject, final EStructuralFeature feature) {
        return this.export(containingObject, feature, null, false);
    }

    public String export(final EObject containingObject, final EStructuralFeature feature,
                         final String pattern) {
        return this.export(containingObject, feature, pattern, false);
    }

    public String export(final EObject containingObject, final EStructuralFeature feature,
                         final boolean autoAttribute) {
        return this.export(containingObject, feature, null, autoAttribute);
    }

    /**
     * With no filter nothing is skipped. With a filter, its verdict for this object and feature
     * decides.
     */
    private boolean skip(final EObject containingObject, final EStructuralFeature feature) {
        boolean skip = false;
        if (this._exportFilter != null) {
            skip = this._exportFilter.isExcluded(containingObject, feature);
            if (skip && logger.isTraceEnabled()) {
                logger.trace(String.format(
                        ".export: Feature is skipped due to exportFilter (containingObject=%s, feature=%s)",
                        containingObject.eClass().getName(), feature.getName()));
            }
        }
        return skip;
    }

    /**
     * Pipeline whose stages each may end the export with null, meaning nothing is written for this
     * feature. A null feature, an excluded feature, a value still null after substitution, an
     * empty collection, a value equal to the default, or a null ID value each return null.
     */
    private String export(final EObject containingObject, final EStructuralFeature feature,
                          String pattern, final boolean autoAttribute) {

        if (logger.isTraceEnabled()) {
            logger.trace(String.format(
                    ".export: Exporting feature (containingObject=%s, feature=%s, pattern=%s, autoAttribute=%b)",
                    containingObject.eClass().getName(), (feature == null) ? null : feature.getName(), pattern,
                    autoAttribute));
        }

        if (feature == null) {
            return null;
        }

        if (this.skip(containingObject, feature)) {
            return null;
        }

        Object featureValue = this.getFeatureValue(containingObject, feature);

        if (logger.isTraceEnabled()) {
            logger.trace(".export: featureValue=" + featureValue);
        }

        // Substitution happens only when the raw value is null. An empty list is not null, so it
        // passes this step, and transformFeatureValueToXMLValue then turns it into null.
        if ((featureValue == null) && (this._idValueProvider != null)) {
            featureValue = this._idValueProvider.provideIdValueForNull(containingObject, feature);
            if (logger.isTraceEnabled()) {
                logger.trace(".export: featureValue by idValueProvider=" + featureValue);
            }
        }

        if (featureValue == null) {
            return null;
        }

        Object xmlValue = this.transformFeatureValueToXMLValue(featureValue);

        if (logger.isTraceEnabled()) {
            logger.trace(".export: xmlValue=" + xmlValue);
        }

        if (xmlValue == null) {
            return null;
        }

        // The default test compares transformed values with equals, before any ID rewriting. For
        // example, an Integer 0 against a default of 0 matches and is dropped. A value produced by
        // provideIdValueForNull is tested the same way.
        final Object defaultValue = this.getFeatureDefaultValue(feature);
        if (defaultValue != null) {
            final Object xmlDefaultValue = this.transformFeatureValueToXMLValue(defaultValue);
            if ((xmlDefaultValue != null) && xmlValue.equals(xmlDefaultValue)) {

                if (logger.isTraceEnabled()) {
                    logger.trace(".export: xmlValue=xmlDefaultValue -> writeDefaultValues="
                            + this._writeDefaultValues);
                }

                if (!this._writeDefaultValues) {
                    return null;
                }
            }
        }

        // getIdValue sees the value only after the default check. Returning null from it
        // suppresses the feature even when its value is not the default.
        if (this._idValueProvider != null) {

            if (logger.isTraceEnabled()) {
                logger.trace(".export: Asking IDValueProvider for ID value for xmlValue=" + xmlValue);
            }

            xmlValue = this._idValueProvider.getIdValue(containingObject, feature, xmlValue);

            if (logger.isTraceEnabled()) {
                logger.trace(".export: New xmlValue=" + xmlValue);
            }

            if (xmlValue == null) {
                return null;
            }

        }

        // An explicit pattern wins: with one, autoAttribute has no effect and the value is not
        // escaped. For example, "label" with value a"b and autoAttribute true gives
        // label="a&quot;b".
        if ((pattern == null) && autoAttribute) {
            pattern = this.deriveAttributePattern(containingObject, feature);
            xmlValue = escapeAttributeValue(String.valueOf(xmlValue));
        }

        return exportValue(pattern, xmlValue);

    }

    /**
     * With no pattern the value is written as is. Otherwise the value is the only argument to
     * String.format, so a pattern needs at most one conversion, and a literal percent sign must be
     * written %%.
     */
    private String exportValue(final String pattern, final Object exportedValue) {
        if (pattern == null) {
            return String.valueOf(exportedValue);
        }
        return String.format(pattern, exportedValue);
    }

    /**
     * "&" is replaced first so the entities added by the later replacements aren't escaped again.
     * For example, a&"<b becomes a&amp;&quot;&lt;b, while ">" and "'" stay unchanged.
     */
    private static String escapeAttributeValue(final String value) {
        return value.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;");
    }

    /**
     * The attribute name comes from the NameProvider for the object's class and feature. It falls
     * back to the feature name when no provider is set or the provider returns null, so a feature
     * "label" gives label="%s".
     */
    private String deriveAttributePattern(final EObject containingObject,
                                          final EStructuralFeature feature) {

        if (logger.isTraceEnabled()) {
            logger.trace(".deriveAttributePattern: Deriving attribute name for feature: " + feature.getName());
        }

        String featureName = feature.getName();
        if (this._nameProvider != null) {
            final String nameProviderFeatureName = this._nameProvider.getXMLAttributeName(
                    containingObject.eClass(), feature.getName());
            if (nameProviderFeatureName != null) {
                featureName = nameProviderFeatureName;
            }
        }

        if (logger.isTraceEnabled()) {
            logger.trace(".deriveAttributePattern: Derived attribute name: " + featureName);
        }

        // The value is put inside double quotes; it is escaped before formatting.
        return featureName + "=\"%s\"";
    }

    @SuppressWarnings("static-method")
    private Object getFeatureDefaultValue(final EStructuralFeature feature) {
        return feature.getDefaultValue();
    }

    @SuppressWarnings("static-method")
    private Object getFeatureValue(final EObject containingObject, final EStructuralFeature feature) {
        return containingObject.eGet(feature);
    }

    /**
     * A collection is joined with the list separator after each element goes through
     * getIdAttribute. For example, elements with IDs "a" and "b" give "a;b", and a null element is
     * written as "null". An empty collection yields null, and any other value is only passed
     * through getIdAttribute.
     */
    @SuppressWarnings({ "rawtypes" })
    private Object transformFeatureValueToXMLValue(final Object value) {

        if (value == null) {
            return null;
        }

        if (logger.isTraceEnabled()) {
            logger.trace(".transformFeatureValueToXMLValue: value=" + value);
        }

        Object returnValue = null;
        if (value instanceof Collection) {

            if (logger.isTraceEnabled()) {
                logger.trace(".transformFeatureValueToXMLValue: value instanceof Collection --> " + true);
            }

            StringBuilder stringBuilder = null;
            for (Object theValue : (Collection)value) {
                theValue = this.getIdAttribute(theValue);
                if (stringBuilder == null) {
                    stringBuilder = new StringBuilder();
                }
                else {
                    stringBuilder.append(this._listSeparator);
                }

                stringBuilder.append(String.valueOf(theValue));
            }

            returnValue = (stringBuilder == null) ? null : stringBuilder.toString();

        }
        else {
            returnValue = this.getIdAttribute(value);
        }

        if (logger.isTraceEnabled()) {
            logger.trace(".transformFeatureValueToXMLValue: returnValue=" + returnValue);
        }

        return returnValue;

    }

    /**
     * Only ConfigMetadataObject values are replaced, by the value of their ID feature; that result
     * is not resolved again. Every other value is returned unchanged.
     */
    private Object getIdAttribute(Object value) {

        if (value == null) {
            return null;
        }

        if (value instanceof ConfigMetadataObject) {

            final ConfigMetadataObject configMetadataObjectValue = (ConfigMetadataObject)value;

            if (logger.isTraceEnabled()) {
                logger.trace(".getIdAttribute: Asking IDAttributeProvider for ID feature of value " + value);
            }

            final EStructuralFeature idFeature = this._idAttributeProvider.getIdAttribute(configMetadataObjectValue.eClass());

            // A missing ID feature is an error, not a skip: the Assert throws and the whole export
            // call fails.
            Assert.isNotNull(idFeature, value + " has no ID feature but must have one for serialization!");

            value = configMetadataObjectValue.eGet(idFeature);

        }

        if (logger.isTraceEnabled()) {
            logger.trace(".getIdAttribute: ID value = " + value);
        }

        return value;

    }

}
