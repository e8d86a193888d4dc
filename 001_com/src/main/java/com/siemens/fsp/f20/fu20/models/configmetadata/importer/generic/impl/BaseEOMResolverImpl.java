/*
 * Provides finishing steps that importer subclasses apply to a freshly built ConfigMetadata. These
 * are precaching, resolving id-based references through ReferenceResolver with the locator passed
 * at construction, binding each EOI type's commands to the global command types, storing
 * well-known enum values as constants, and filling the value lists of three enum-like data types.
 * Each step is a separate protected method that works directly on the metadata passed to it. Apart
 * from the locator the class keeps no state. A problem with a single entry is logged as an error,
 * and processing continues with the next entry.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata.importer.generic.impl;

import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.models.configmetadata.Command;
import com.siemens.fsp.f20.fu20.models.configmetadata.CommandType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadataFactory;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.EnumLikeBaseType;
import com.siemens.fsp.f20.fu20.models.configmetadata.EnumType;
import com.siemens.fsp.f20.fu20.models.configmetadata.EnumValue;
import com.siemens.fsp.f20.fu20.models.configmetadata.HierarchicalEnumValue;
import com.siemens.fsp.f20.fu20.models.configmetadata.impl.ConfigMetadataImpl;
import com.siemens.fsp.f20.fu20.models.configmetadata.importer.generic.EOMResolver;
import com.siemens.fsp.f20.fu20.models.configmetadata.importer.generic.ReferencedObjectLocator;
import com.siemens.fsp.f20.fu20.models.configmetadata.importer.generic.helpers.ReferenceResolver;
import com.siemens.fsp.f20.fu20.models.configmetadata.importer.generic.helpers.ReferenceToResolve;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.EList;

/**
 * Common abstract base class for Importers and class for finishing the state of {@link ConfigMetadata}.
 *
 */
public abstract class BaseEOMResolverImpl implements EOMResolver {

    private static final Log     logger   = LogFactory.getLog(BaseEOMResolverImpl.class);
    /**
     * May be null; ReferenceResolver then relies only on its own id index.
     */
    private ReferencedObjectLocator _locator = null;

    public BaseEOMResolverImpl(ReferencedObjectLocator locator) {
        _locator = locator;
    }

    /**
     * Requires the concrete ConfigMetadataImpl; any other implementation of ConfigMetadata fails
     * here with a ClassCastException.
     */
    protected void precache(ConfigMetadata metadata) {
        ((ConfigMetadataImpl) metadata).precache();
    }

    protected void resolveReferences(ConfigMetadata metadata, List<ReferenceToResolve> refList) {
        // A new resolver is created per call, so its id index reflects the metadata as it is at
        // that moment. refList is emptied afterwards.
        ReferenceResolver.create(metadata, _locator).resolveReferences(refList);
    }

    protected void processCommands(ConfigMetadata metadata) {
        // The guard avoids building the trace message when tracing is off.
        if (logger.isTraceEnabled()) {
            logger.trace(".finishCommands: Linking commands with global command types");
        }
        for (EOIType eoiType : metadata.getEOITypes()) {
            // An explicit Iterator lets unknown commands be removed during the loop without a
            // ConcurrentModificationException.
            for (Iterator<Command> iterator = eoiType.getCommands().iterator(); iterator.hasNext();) {
                Command command = iterator.next();
                String cmdName = command.getName();
                // Commands are matched to the global command types by name alone. A command named
                // X is linked to whatever getCommandType returns for X.
                CommandType cmdType = metadata.getCommandType(cmdName);
                if (cmdType != null) {
                    command.setCommandType(cmdType);
                } else {
                    logger.error(".finishCommands: Unknown command '" + cmdName + "' in eoi type '"
                            + eoiType.getTypeName() + "'!");
                    // An unknown command is removed from its EOI type rather than kept without a
                    // command type.
                    iterator.remove();
                }
            }
        }
    }

    protected void setConstants(ConfigMetadata metadata) {
        // Each helper looks up its data type by name and casts it to EnumType, so that type must
        // exist; only missing enum values are caught and logged. A missing value leaves its
        // constant unset while the remaining values are still processed.
        setConstantsForElementAddressTypes(metadata);
        setConstantsForFeatureCategories(metadata);
        setConstantsForTemplateTypes(metadata);
    }

    private void setConstantsForTemplateTypes(ConfigMetadata metadata) {
        EnumType templTypeEnum = (EnumType) metadata.getDataType("TemplateTypeEnum");
        String templTypeName = "NORMAL";
        EnumValue templType = templTypeEnum.getEnumValue(templTypeName);
        if (templType != null) {
            metadata.setTemplateTypeNormal(templType);
        } else {
            logger.error(".setConstants: missing TemplateType, enumType=TemplateTypeEnum, name=" + templTypeName);
        }
        templTypeName = "MANDATORY_CHILD";
        templType = templTypeEnum.getEnumValue(templTypeName);
        if (templType != null) {
            metadata.setTemplateTypeMandatoryChild(templType);
        } else {
            logger.error(".setConstants: missing TemplateType, enumType=TemplateTypeEnum, name=" + templTypeName);
        }
        templTypeName = "DEFAULT_CHILD";
        templType = templTypeEnum.getEnumValue(templTypeName);
        if (templType != null) {
            metadata.setTemplateTypeDefaultChild(templType);
        } else {
            logger.error(".setConstants: missing TemplateType, enumType=TemplateTypeEnum, name=" + templTypeName);
        }
    }

    private void setConstantsForFeatureCategories(ConfigMetadata metadata) {
        EnumType featCatEnum = (EnumType) metadata.getDataType("FeatureCategory");
        String featCatName = "CONFIG";
        EnumValue featCat = featCatEnum.getEnumValue(featCatName);
        if (featCat != null) {
            metadata.setFeatureCategoryConfig(featCat);
        } else {
            logger.error(".setConstants: missing FeatureCategory, enumType=FeatureCategory, name=" + featCatName);
        }
        featCatName = "PROCESS";
        featCat = featCatEnum.getEnumValue(featCatName);
        if (featCat != null) {
            metadata.setFeatureCategoryProcess(featCat);
        } else {
            logger.error(".setConstants: missing FeatureCategory, enumType=FeatureCategory, name=" + featCatName);
        }
        featCatName = "TOOL";
        featCat = featCatEnum.getEnumValue(featCatName);
        if (featCat != null) {
            metadata.setFeatureCategoryTool(featCat);
        } else {
            logger.error(".setConstants: missing FeatureCategory, enumType=FeatureCategory, name=" + featCatName);
        }
        featCatName = "APPLICATION";
        featCat = featCatEnum.getEnumValue(featCatName);
        if (featCat != null) {
            metadata.setFeatureCategoryApplication(featCat);
        } else {
            logger.error(".setConstants: missing FeatureCategory, enumType=FeatureCategory, name=" + featCatName);
        }
        featCatName = "METADATA";
        featCat = featCatEnum.getEnumValue(featCatName);
        if (featCat != null) {
            metadata.setFeatureCategoryMetadata(featCat);
        } else {
            logger.error(".setConstants: missing FeatureCategory, enumType=FeatureCategory, name=" + featCatName);
        }
    }

    private void setConstantsForElementAddressTypes(ConfigMetadata metadata) {
        EnumType eatEnum = (EnumType) metadata.getDataType("ElementAddressType");
        String eatName = "ELCAT_UNIQUE";
        EnumValue eat = eatEnum.getEnumValue(eatName);
        if (eat != null) {
            metadata.setElementAddressTypeElcatUnique(eat);
        } else {
            logger.error(".setConstants: missing ElementAddressType, enumType=ElementAddressType, name=" + eatName);
        }
        eatName = "PARENT_RELATED";
        eat = eatEnum.getEnumValue(eatName);
        if (eat != null) {
            metadata.setElementAddressTypeParentRelated(eat);
        } else {
            logger.error(".setConstants: missing ElementAddressType, enumType=ElementAddressType, name=" + eatName);
        }
        eatName = "PARENT_RELATED_GRANDPARENT_UNIQUE";
        eat = eatEnum.getEnumValue(eatName);
        if (eat != null) {
            metadata.setElementAddressTypeParentRelatedGrandparentUnique(eat);
        } else {
            // Missing this value is reported only when the metalanguage version is greater than
            // 4.3.1. For 4.3.1 or older its absence is silent, while for 4.4.0 it is logged.
            if (metadata.getMetalanguageVersion().isGreaterThan(new Version(4, 3, 1))) {
                logger.error(".setConstants: missing ElementAddressType, enumType=ElementAddressType, name=" + eatName);
            }
        }
        eatName = "NONE";
        eat = eatEnum.getEnumValue(eatName);
        if (eat != null) {
            metadata.setElementAddressTypeNone(eat);
        } else {
            logger.error(".setConstants: missing ElementAddressType, enumType=ElementAddressType, name=" + eatName);
        }
        eatName = "JOIN_PARENT_ELCAT";
        eat = eatEnum.getEnumValue(eatName);
        if (eat != null) {
            metadata.setElementAddressTypeJoinParentElcat(eat);
        } else {
            logger.error(".setConstants: missing ElementAddressType, enumType=ElementAddressType, name=" + eatName);
        }
    }

    protected void finishEnumLikeBaseTypes(ConfigMetadata metadata) {
        // Each cast requires the named data type to be an EnumLikeBaseType. Its enum value list
        // receives the collected entries in traversal order.
        EnumLikeBaseType enumLikeBaseType = (EnumLikeBaseType) metadata.getDataType("EventCategory");
        collectEventCategories(metadata.getEventCategories(), enumLikeBaseType.getEnumValues());
        enumLikeBaseType = (EnumLikeBaseType) metadata.getDataType("ElementCategory");
        collectElementCategories(metadata.getElementCategories(), enumLikeBaseType.getEnumValues());
        enumLikeBaseType = (EnumLikeBaseType) metadata.getDataType("CommandName");
        collectCommandTypes(metadata.getCommandTypes(), enumLikeBaseType.getEnumValues());
    }

    /**
     * Flattens the category tree depth-first, parents before children. Each category's index is
     * the list size just before it is added, so the index equals its position. For roots A (with
     * children A1 and A2) and B on an empty list, the indices are A=0, A1=1, A2=2, B=3. A list
     * that already has entries shifts every index by its size.
     */
    private void collectEventCategories(EList<? extends HierarchicalEnumValue> categories, EList<EnumValue> result) {
        for (HierarchicalEnumValue category : categories) {
            category.setIndex(result.size());
            result.add(category);
            collectEventCategories(category.getChildren(), result);
        }
    }

    /**
     * Same traversal and indexing as collectEventCategories, applied to element categories.
     */
    private void collectElementCategories(EList<? extends HierarchicalEnumValue> categories, EList<EnumValue> result) {
        for (HierarchicalEnumValue category : categories) {
            category.setIndex(result.size());
            result.add(category);
            collectElementCategories(category.getChildren(), result);
        }
    }

    /**
     * The command types themselves are not added. Instead, each one gets a new EnumValue that
     * carries only its name and the next index, so two command types on an empty list give values
     * indexed 0 and 1.
     */
    private void collectCommandTypes(EList<CommandType> commandTypes, EList<EnumValue> result) {
        for (CommandType commandType : commandTypes) {
            EnumValue enumValue = ConfigMetadataFactory.eINSTANCE.createEnumValue();
            enumValue.setName(commandType.getName());
            enumValue.setIndex(result.size());
            result.add(enumValue);
        }
    }

}
