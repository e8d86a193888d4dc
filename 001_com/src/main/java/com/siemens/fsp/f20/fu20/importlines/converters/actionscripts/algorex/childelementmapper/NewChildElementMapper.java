/*
 * Creates one child element under the target element from a configuration template and can fill
 * its properties from the source element. invoke resolves the child group by name and respects
 * singletonTarget. It then instantiates the first template of the requested type whose id matches
 * targetTemplateId, where 0 accepts any template. The new child is added to the group and
 * registered in the inverse element map. When the execution order is "last", the child also gets
 * its element id and address, and each "convertvalue.N" rule is parsed by the nested
 * PropertyMapper and executed in ascending N. Most problems go to the conversion log instead of
 * aborting; a failed id allocation throws.
 */
package com.siemens.fsp.f20.fu20.importlines.converters.actionscripts.algorex.childelementmapper;

import com.siemens.fsp.f20.fu20.converter.exceptions.ConversionException;
import com.siemens.fsp.f20.fu20.converter.plugin.ConverterPlugin;
import com.siemens.fsp.f20.fu20.converter.scripts.ActionContext;
import com.siemens.fsp.f20.fu20.converter.scripts.ActionMethodDefinition;
import com.siemens.fsp.f20.fu20.converter.scripts.Define;
import com.siemens.fsp.f20.fu20.converter.scripts.FormalParameters;
import com.siemens.fsp.f20.fu20.converter.scripts.ScriptParameter.Type;
import com.siemens.fsp.f20.fu20.converter.valueconverters.ValueConverter;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManagerException;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.services.utils.base.LocalizationUtils;
import com.siemens.fsp.turia.common.problem.Severity;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Creates a child element in a certain child group from a matching element template and executes additional property
 * mappings with ValueConverters.
 * 
 * The property mappings are passed by "convertvalue.N" parameters and are executed in ascending order of N. Each
 * mapping has the form: sourceProperty -> targetProperty ! converterId (cprop1 : cval1, cprop2 : cval2, ...)
 */

@FormalParameters(value = { @Define(name = "targetElementType", type = Type.STRING, mandatory = true),
        @Define(name = "childGroup", type = Type.STRING, mandatory = true),
        @Define(name = "targetTemplateId", type = Type.INTEGER, mandatory = false, defaultValue = "0"),
        @Define(name = "singletonTarget", type = Type.BOOLEAN, mandatory = false, defaultValue = "false") })
public class NewChildElementMapper extends ActionMethodDefinition {
    // These three keys label values in the property maps attached to logged ModelProblems.
    private static final String FEATURE_TO_NAME = "FEATURE_TO_NAME";
    private static final String FEATURE_FROM_NAME = "FEATURE_FROM_NAME";
    private static final String ELEMENT_FROM_IDENTIFICATION = "ELEMENT_FROM_IDENTIFICATION";
    // Because matches() must consume the whole key, "convertvalue.12" yields group "12", while
    // "convertvalue.x" or "convertvalue.1a" are not mapping rules.
    private static final Pattern CONVERT_VALUE_PATTERN = Pattern.compile("convertvalue\\.(\\d+?)");

    // Holds one parsed mapping rule: the source property to read, the target property to write,
    // the ValueConverter in between and its optional name/value settings.
    private static final class PropertyMapper {
        /**
         * Each constant is the index of its delimiter in MARKERS, which is "->!(:,)". The closing
         * ')' has index 6 and no constant, so it is handled by the default branch of parse.
         */
        private static final int START_OF_ARROW = 0;
        private static final int END_OF_ARROW = 1;
        private static final int COMMA = 5;
        private static final int COLON = 4;
        private static final int OPENING_BRACKET = 3;
        private static final int EXCLAMATION_MARK = 2;
        /**
         * Markers 0 to 3 ('-', '>', '!', '(') must appear exactly once and in this order. Once
         * nextM reaches 4, any ':', ',' or ')' is accepted and the case logic checks the order.
         */
        private static final int MAX_COUNT_4 = 4;
        private static final String MISSING_DELIMITER_ERROR = "Missing ':' in converter property definition at position %d in line \"%s\"";
        /**
         * Any '-', '>', '!', '(', ':', ',' or ')' in a rule is treated as a delimiter, so names or
         * values containing these characters cannot be written.
         */
        private static final String MARKERS = "->!(:,)";

        private Property _sourceProperty;
        private Property _targetProperty;
        private ValueConverter _converter;
        /**
         * Stays null until the first converter setting is parsed; execute then passes null to the
         * converter.
         */
        private Map<String, String> _properties = null;

        private PropertyMapper(final Property src, final Property dest, final ValueConverter cvt) {
            super();
            _sourceProperty = src;
            _targetProperty = dest;
            _converter = cvt;
        }

        Property getSourceProperty() {
            return _sourceProperty;
        }

        Property getTargetProperty() {
            return _targetProperty;
        }

        /**
         * Parses the property mapping rule function
         * 
         * @param definition
         *            a line with the rule: propertyFrom -> propertyTo ! converter (cprop1 : cval1, cprop2 : cval2, ...)
         * @param targetType
         *            a target element type
         * @param context
         *            an action context
         * @return an PropertyMapper instance
         */

        static PropertyMapper parse(final String definition, final ElementType targetType, final ActionContext context) {
            // The characters are scanned once. j marks where the current token starts, and nextM
            // is the next mandatory delimiter.
            PropertyMapper result = null;
            Property propSource = null;
            Property propTarget = null;
            String propertyName = null;
            String token = null;
            int i = 0;
            int j = 0;
            int marker = 0;
            int nextM = START_OF_ARROW;
            if (definition == null) {
                throw new IllegalArgumentException("No property conversion rule is specified");
            }
            for (; i < definition.length(); i++) {
                char c = definition.charAt(i);
                marker = MARKERS.indexOf(c);
                if (marker >= 0) {
                    // Example "a -> b ! conv (x : 1)": '-' gives source "a", and '>' requires the
                    // empty text after '-'. '!' gives target "b" and '(' resolves "conv". ':'
                    // stores name "x", and ')' adds x=1 and returns. A second '!' after '(' is
                    // rejected here because 2 < 4.
                    if (nextM < MAX_COUNT_4 ? marker != nextM++ : marker < nextM) {
                        throw new IllegalArgumentException(String.format("Unexpected delimiter at position %d in line \"%s\"",
                                new Object[] { Integer.valueOf(i + 1), definition }));
                    }
                    // The token is the text between the previous delimiter and this one.
                    token = definition.substring(j, i);
                    switch (marker) {
                    case START_OF_ARROW:
                        ElementType type = context.getSourceElement().getElementType();
                        token = token.trim();
                        propSource = type.getProperty(token);
                        if (propSource == null) {
                            throw new IllegalArgumentException(String.format(
                                    "Source element '%s' does not support property '%s' referenced in line \"%s\"",
                                    new Object[] { type.getTypeName(), token, definition }));
                        }
                        break;
                    case END_OF_ARROW:
                        // Nothing may stand between '-' and '>', so "a - > b" fails.
                        if (!token.isEmpty()) {
                            throw new IllegalArgumentException(String.format("-> expected in position %d in line \"%s\"",
                                    new Object[] { Integer.valueOf(j + 1), definition }));
                        }
                        break;
                    case EXCLAMATION_MARK:
                        token = token.trim();
                        propTarget = targetType.getProperty(token);
                        if (propTarget == null) {
                            throw new IllegalArgumentException(String.format(
                                    "Target element '%s' does not support property '%s' referenced in line \"%s\"",
                                    new Object[] { targetType.getTypeName(), token, definition }));
                        }
                        break;
                    // The PropertyMapper is only created at '('. A rule without parentheses
                    // therefore ends with "Unexpected end of line"; "()" with nothing inside is
                    // enough.
                    case OPENING_BRACKET:
                        token = token.trim();
                        ValueConverter converter = context.getValueConverter(token);
                        if (converter == null) {
                            throw new IllegalArgumentException(
                                    String.format(
                                            "Value converter '%s' specified for convertion of '%s[%s]' to '%s[%s]' is not supported in the current configuration",
                                            new Object[] { token, context.getSourceElement().getElementType()
                                                    .getTypeName(), propSource.getName(), context
                                                    .getTargetElement().getElementType().getTypeName(),
                                                    propTarget.getName() }));
                        }
                        result = new PropertyMapper(propSource, propTarget, converter);
                        break;
                    // A second ':' before a ',' is rejected, so each pair has exactly one name.
                    case COLON:
                        if (propertyName != null) {
                            throw new IllegalArgumentException(String.format("Unexpected ':' at position %d in line \"%s\"",
                                    new Object[] { Integer.valueOf(i + 1), definition }));
                        }
                        propertyName = token.trim();
                        if (propertyName.isEmpty()) {
                            throw new IllegalArgumentException(String.format(
                                    "Empty property name at position %d in line \"%s\"", new Object[] {
                                            Integer.valueOf(j + 1), definition }));
                        }
                        break;
                    // A ',' finishes a name/value pair. A ',' with no pending name, as in
                    // "(x:1,,)", raises the missing ':' error.
                    case COMMA:
                        if (result == null) {
                            throw new IllegalArgumentException(String.format("Unexpected ',' at position %d in line \"%s\"",
                                    new Object[] { Integer.valueOf(i + 1), definition }));
                        }
                        if (propertyName == null) {
                            throw new IllegalArgumentException(String.format(MISSING_DELIMITER_ERROR, new Object[] {
                                    Integer.valueOf(i + 1), definition }));
                        }
                        result.addValueConverterProperty(propertyName, token.trim());
                        propertyName = null;
                        break;
                    // Only ')' gets here. A pending pair is stored, so "(x:)" yields x="". Text
                    // without ':' is an error, and anything after ')' is ignored because parsing
                    // returns at once.
                    default:
                        if (result == null) {
                            throw new IllegalArgumentException(String.format("Fatal error during parsing of \"%s\"",
                                    new Object[] { definition }));
                        }
                        token = token.trim();
                        if (propertyName != null) {
                            result.addValueConverterProperty(propertyName, token);
                        } else if (!token.isEmpty()) {
                            throw new IllegalArgumentException(String.format(MISSING_DELIMITER_ERROR, new Object[] {
                                    Integer.valueOf(i + 1), definition }));
                        }
                        return result;
                    }
                    j = i + 1;
                }
            }
            // Reached when the line ends before ')' has closed the converter settings.
            throw new IllegalArgumentException(new StringBuilder().append("Unexpected end of line \"")
                    .append(definition).append("\"!").toString());
        }

        /**
         * Excecutes the mapping for the passed elements
         * 
         * @param elementTo
         *            a target element the mapped value should be assigned to
         * @param context
         *            an action context providing the source element the value should be taken from
         */
        void execute(final ConfigElement elementTo, final ActionContext context) {
            ConfigElement elementFrom = context.getSourceElement();
            Site siteTo = context.getTargetSite();
            // These context values let the converter see the target BDV, the system id, the
            // element being filled, both properties and the conversion log.
            Map<ValueConverter.ContextParameterType, Object> contextParameters = new HashMap<ValueConverter.ContextParameterType, Object>();
            contextParameters.put(ValueConverter.ContextParameterType.BDV, siteTo.getBDV());
            contextParameters.put(ValueConverter.ContextParameterType.SYSTEM_ID, context.getSystemID());
            contextParameters.put(ValueConverter.ContextParameterType.PARENT_ELEMENT, elementTo);
            contextParameters.put(ValueConverter.ContextParameterType.PROPERTY_TO, _targetProperty);
            contextParameters.put(ValueConverter.ContextParameterType.PROPERTY_FROM, _sourceProperty);
            contextParameters.put(ValueConverter.ContextParameterType.CONVERTER_LOG, context.getConvertionLog());
            Object sourceValue = elementFrom.get(_sourceProperty.getName());
            Object convertedValue = _converter.convert(sourceValue, _properties, contextParameters);
            // A null result from a null source is accepted and leaves the target property as the
            // template set it. A null result from a non-null source counts as a failed conversion
            // and throws.
            if (convertedValue == null) {
                if (sourceValue != null) {
                    throw new IllegalArgumentException(String.format(
                            "The value '%s' is not convered properly during the conversion of %s[%s] to %s[%s]",
                            new Object[] { sourceValue.toString(), elementFrom.getElementType().getTypeName(),
                                    _sourceProperty.getName(), elementTo.getElementType().getTypeName(),
                                    _targetProperty.getName() }));
                }
            } else {
                elementTo.set(_targetProperty.getName(), convertedValue);
            }
        }

        /**
         * Adds a property pair of the value converter property
         * 
         * @param name
         *            a property name
         * @param value
         *            a property value
         */
        private void addValueConverterProperty(final String name, final String value) {
            // The map is created on the first setting only, so converters without settings receive
            // null instead of an empty map.
            if (_properties == null) {
                _properties = new HashMap<String, String>();
            }
            _properties.put(name, value);
        }
    }

    /**
     * Constructor
     */
    public NewChildElementMapper() {
        super();
        init();
    }

    /**
     * Creates a target element.
     * 
     * If the execution order is "last", one "convertvalue.N" parameter is applied for every property mapping, in
     * ascending order of N.
     * 
     * @param context
     *            an action context
     * @param params
     *            formal parameters passed to method call
     */
    @Override
    public void invoke(final ActionContext context, final Map<String, String> params) {
        // Optional parameters fall back to their declared defaults: a template id of 0 and a
        // non-singleton target.
        String targetType = getString("targetElementType", params);
        String targetChildGroupName = getString("childGroup", params);
        int targetTemplateId = getInteger("targetTemplateId", params);
        boolean isSingleton = getBoolean("singletonTarget", params);

        ConfigElement targetElement = context.getTargetElement();
        ConfigElement sourceElement = context.getSourceElement();
        Site siteTo = context.getTargetSite();
        ChildGroup targetGroup = targetElement.getElementType().getChildGroup(targetChildGroupName);

        // If the group does not exist on the target type, a warning is logged and nothing is
        // created.
        if (targetGroup == null) {
            Map<String, Object> properties = new HashMap<String, Object>();
            properties.put(ELEMENT_FROM_IDENTIFICATION, sourceElement.getElementType().getTypeName());
            properties.put(FEATURE_FROM_NAME, targetChildGroupName);
            properties.put(FEATURE_TO_NAME, LocalizationUtils.getElementTypeName(targetType,
                    siteTo.getBDV().getResourceManager()));
            context.getConvertionLog().logProblems(
                    Collections.singletonList(new ModelProblem(targetElement, null, Severity.WARNING, String.format(
                            "Child group %s is not found for element %s",
                            new Object[] { targetChildGroupName, sourceElement.getElementType().getTypeName() }) //$NON-NLS-1$
                            , ConverterPlugin.getDefault().getFullKey("base.problems.feature.notfound"), properties, //$NON-NLS-1$
                            null))
                    );
            return;
        }

        // With singletonTarget, an existing value under the group name skips creation, so repeated
        // calls do not add a second child.
        if (isSingleton && targetElement.get(targetChildGroupName) != null) {
            return;
        }

        List<ConfigElement> templates = siteTo.getConfigTemplates().getElementTemplates(targetElement, targetGroup);
        // Only the first template matching both the type and the id is used. The return after the
        // match ends the method even if instantiation failed, so later templates are never tried.
        for (ConfigElement template : templates) {
            if (template.isInstanceOf(targetType)
                    && (targetTemplateId == 0 || template.getTemplateId() == targetTemplateId)) {
                ConfigElement elt = siteTo.getConfigTemplates().instantiateTemplate(template);
                if (elt == null) {
                    Map<String, Object> properties = new HashMap<String, Object>();
                    properties.put(ELEMENT_FROM_IDENTIFICATION, sourceElement.getElementType().getTypeName());
                    properties.put(FEATURE_FROM_NAME, sourceElement.getElementType().getTypeName());
                    properties.put(FEATURE_TO_NAME, LocalizationUtils.getChildGroupName(targetGroup, siteTo.getBDV()
                            .getResourceManager()));
                    properties.put("ELEMENT_TYPE_NAME", LocalizationUtils.getElementTypeName(template, siteTo.getBDV()
                            .getResourceManager()));
                    context.getConvertionLog().logProblems(
                            Collections.singletonList(new ModelProblem(targetElement, targetGroup, Severity.WARNING,
                                    "Can not instantiate " + template.getElementType().getTypeName(), //$NON-NLS-1$
                                    ConversionException.CANNOT_CONVERT_ELEMENT, properties, null))
                            );
                } else {
                    targetElement.addToFeature(targetGroup, elt);
                    // The new child is recorded in the inverse element map with a null source
                    // element.
                    context.getPostProcessingData().getInverseElementMap().put(elt, null);

                    // With any other execution order, the child keeps its template values and gets
                    // no id, address or property mappings.
                    if ("last".equals(getExecutionOrder(params))) {
                        try {
                            // Unlike the other failures, an id allocation error aborts the whole
                            // action with a RuntimeException.
                            setElementIDAndAddressIfRequired(elt, context);
                        } catch (ModelManagerException e) {
                            throw new RuntimeException("Failed to allocate ElementId", e);
                        }

                        // A TreeMap orders rules by their numeric index, so convertvalue.2 runs
                        // before convertvalue.10. Keys such as "convertvalue.01" and
                        // "convertvalue.1" share index 1, and the rule iterated later replaces the
                        // earlier one.
                        TreeMap<Integer, PropertyMapper> mappers = new TreeMap<Integer, PropertyMapper>();
                        for (Map.Entry<String, String> e : params.entrySet()) {
                            Matcher m = CONVERT_VALUE_PATTERN.matcher(e.getKey());
                            if (!m.matches()) {
                                continue;
                            }
                            try {
                                // An index too large for int, such as "convertvalue.99999999999",
                                // throws NumberFormatException, and that rule is skipped silently.
                                Integer idx = Integer.valueOf(m.group(1));
                                if (idx.intValue() < 0) {
                                    continue;
                                }
                                mappers.put(idx, PropertyMapper.parse(e.getValue(), elt.getElementType(), context));
                            } catch (IllegalStateException ex) {
                                continue;
                            } catch (IndexOutOfBoundsException ex) {
                                continue;
                            } catch (NumberFormatException ex) {
                                continue;
                            } catch (IllegalArgumentException ex) {
                                Map<String, Object> properties = new HashMap<String, Object>();
                                properties.put(ELEMENT_FROM_IDENTIFICATION,
                                        sourceElement.getElementType().getTypeName());
                                properties.put(FEATURE_FROM_NAME, e.getKey());
                                context.getConvertionLog().logProblems(
                                        Collections.singletonList(
                                                new ModelProblem(targetElement, null, Severity.ERROR,
                                                        ex.getMessage(),
                                                        ConverterPlugin.getDefault().getFullKey(
                                                                "base.problems.feature.notconverted"), properties,
                                                        null)));
                                continue;
                            }
                        }
                        // pm keeps the mapper that is running, so a logged failure can name its
                        // source and target properties.
                        PropertyMapper pm = null;
                        try {
                            for (PropertyMapper p : mappers.values()) {
                                pm = p;
                                pm.execute(elt, context);
                            }
                        } catch (IllegalArgumentException e) {
                            if (pm != null) {
                                Map<String, Object> properties = new HashMap<String, Object>();
                                properties.put(ELEMENT_FROM_IDENTIFICATION,
                                        sourceElement.getElementType().getTypeName());
                                properties.put(FEATURE_FROM_NAME, LocalizationUtils.getFeatureName(
                                        pm.getSourceProperty(), context.getSourceSite().getBDV()
                                                .getResourceManager()));
                                properties.put(FEATURE_TO_NAME, LocalizationUtils.getFeatureName(
                                        pm.getTargetProperty(), siteTo.getBDV().getResourceManager()));

                                context.getConvertionLog().logProblems(
                                        Collections.singletonList(
                                                new ModelProblem(targetElement, pm.getTargetProperty(), Severity.ERROR,
                                                        e.getMessage(),
                                                        ConverterPlugin.getDefault().getFullKey(
                                                                "base.problems.feature.notconverted"), properties,
                                                        null)));
                            }
                        } finally {
                            mappers.clear();
                            mappers = null;
                        }
                    }
                }
                return;
            }
        }

        // Reached only if no template matched the type and id, so no child was created; a warning
        // is logged.
        Map<String, Object> properties = new HashMap<String, Object>();
        properties.put(ELEMENT_FROM_IDENTIFICATION, sourceElement.getElementType().getTypeName());
        properties.put("CHILDGROUP_TO_NAME",
                LocalizationUtils.getChildGroupName(targetGroup, siteTo.getBDV().getResourceManager()));

        context.getConvertionLog().logProblems(
                Collections.singletonList(new ModelProblem(targetElement, targetGroup, Severity.WARNING,
                        "Can not find element template for " + targetType, //$NON-NLS-1$
                        ConverterPlugin.getDefault().getFullKey("base.problems.notemplatefound"), properties, null)) //$NON-NLS-1$
                );
    }

}
