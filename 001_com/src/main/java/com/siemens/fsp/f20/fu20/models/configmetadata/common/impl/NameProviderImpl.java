package com.siemens.fsp.f20.fu20.models.configmetadata.common.impl;

import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadataPackage;
import com.siemens.fsp.f20.fu20.models.configmetadata.common.NameProvider;
import com.siemens.fsp.f20.fu20.models.configmetadata.parametersets.ParameterSetsPackage;
import com.siemens.fsp.turia.common.utils.Pair;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.ecore.EClass;

/**
 * Default {@link NameProvider} implementation. The mappings of XML attributes to EAttributes and of XML tags to
 * EClasses are kept in tables for both directions; names without a mapping are returned unchanged.
 */
public class NameProviderImpl implements NameProvider {

    public NameProviderImpl() {
        super();
        // attributes
        EClass cmdClass = ConfigMetadataPackage.eINSTANCE.getConfigMetadata();
        // case: version attributes of the <ConfigMetaData> root tag
        addAttributeFeauterNameMapping(new Pair<>("ml-version", cmdClass), "metalanguageVersion"); //$NON-NLS-1$ //$NON-NLS-2$
        // Each mapping is also stored reversed, so export maps the feature name back to this XML
        // name.
        addAttributeFeauterNameMapping(new Pair<>("md-version", cmdClass), "metadataVersion"); //$NON-NLS-1$ //$NON-NLS-2$
        addAttributeFeauterNameMapping(new Pair<>("lmd-version", cmdClass), "localizedMetadataVersion"); //$NON-NLS-1$ //$NON-NLS-2$
        addAttributeFeauterNameMapping(new Pair<>("md-version-legacyDeExport", cmdClass), //$NON-NLS-1$
                "mdVersionLegacyDeExport"); //$NON-NLS-1$
        // case: XML schema attributes have no feature
        EClass pstClass = ParameterSetsPackage.eINSTANCE.getParametersetTable();
        // A null feature name marks the attribute as having no model feature. The reverse map then
        // gets a (null, class) key, so the last registration for a class wins, and this mapping
        // still returns the schema location name.
        addAttributeFeauterNameMapping(new Pair<>("xmlns:xsi", cmdClass), null); //$NON-NLS-1$
        addAttributeFeauterNameMapping(new Pair<>("xmlns:xsi", pstClass), null); //$NON-NLS-1$
        addAttributeFeauterNameMapping(new Pair<>("xsi:noNamespaceSchemaLocation", cmdClass), null); //$NON-NLS-1$
        addAttributeFeauterNameMapping(new Pair<>("xsi:noNamespaceSchemaLocation", pstClass), null); //$NON-NLS-1$

        // tags
        addTagClassNameMapping(new Pair<>("ConfigMetaData", null), "ConfigMetadata");
        addTagClassNameMapping(new Pair<>("Enum", null), "EnumValue");
        // The root tag name disambiguates BaseType. The reverse keys (EnumLikeBaseType, root) stay
        // distinct, so each root maps back to BaseType.
        addTagClassNameMapping(new Pair<String, String>("BaseType", "CommandName"), "EnumLikeBaseType");
        addTagClassNameMapping(new Pair<String, String>("BaseType", "ElementCategory"), "EnumLikeBaseType");
        addTagClassNameMapping(new Pair<String, String>("BaseType", "EventCategory"), "EnumLikeBaseType");
        addTagClassNameMapping(new Pair<String, String>("BaseType", "TextId"), "EnumLikeBaseType");
        addTagClassNameMapping(new Pair<String, String>("BaseType", "ParameterSet"), "EnumLikeBaseType");
    }

    // mapping XML attributes[name+class] <=> EStructuralFeatures[name]
    private final Map<Pair<String, EClass>, String> attributeFeatureNameMapping = new HashMap<>();
    private final Map<Pair<String, EClass>, String> featureAttributeNameMapping = new HashMap<>();
    // mapping XML tags[tag-name+optional qualifier] <=> EClasses[name]
    private final Map<Pair<String, String>, String> tagClassNameMapping = new HashMap<>();
    private final Map<Pair<String, String>, String> classTagNameMapping = new HashMap<>();

    // add Tuples to both mappings
    private void addAttributeFeauterNameMapping(Pair<String, EClass> tuple, String toFeatureName) {
        attributeFeatureNameMapping.put(tuple, toFeatureName);
        // The reverse map is keyed by the feature name plus the same class, so two XML names
        // mapping to one feature overwrite each other here.
        featureAttributeNameMapping.put(new Pair<String, EClass>(toFeatureName, tuple.getRight()), tuple.getLeft());
    }

    // add Tuples to both mappings
    private void addTagClassNameMapping(Pair<String, String> tuple, String toClassName) {
        tagClassNameMapping.put(tuple, toClassName);
        classTagNameMapping.put(new Pair<String, String>(toClassName, tuple.getRight()), tuple.getLeft());
    }

    // look up particular mapping of the tuple, else try the tuple with null as second part,
    // else return the given name unchanged
    private String lookup(Map<?, String> mapping, Pair<String, ?> tuple, String general) {
        // containsKey is used rather than get, so an explicit null mapping is returned instead of
        // falling back.
        if (mapping.containsKey(tuple)) {
            return mapping.get(tuple);
        }
        // Falls back to the entry registered for any class or root, such as the ConfigMetaData and
        // Enum tags.
        Pair<String, ?> generalTuple = new Pair<>(tuple.getLeft(), null);
        if (mapping.containsKey(generalTuple)) {
            return mapping.get(generalTuple);
        }
        return general;
    }

    @Override
    public String getEAttributeName(EClass eClass, String xmlAttributeName) {
        Pair<String, EClass> mappingTuple = new Pair<>(xmlAttributeName, eClass);
        return lookup(attributeFeatureNameMapping, mappingTuple, xmlAttributeName);
    }

    @Override
    public String getXMLAttributeName(EClass eClass, String eAttributeName) {
        Pair<String, EClass> mappingTuple = new Pair<>(eAttributeName, eClass);
        return lookup(featureAttributeNameMapping, mappingTuple, eAttributeName);
    }

    @Override
    public String getEClassName(String xmlTagName, String rootTagName) {
        Pair<String, String> mappingTuple = new Pair<>(xmlTagName, rootTagName);
        return lookup(tagClassNameMapping, mappingTuple, xmlTagName);
    }

    @Override
    public String getXMLTagName(String eClassName, String rootTagName) {
        Pair<String, String> mappingTuple = new Pair<>(eClassName, rootTagName);
        return lookup(classTagNameMapping, mappingTuple, eClassName);
    }

}
