/*
 * Compares two config metadata models and writes every difference it finds to the log, returning
 * nothing. The public entry point first orders the two models by metadata version. It then runs a
 * series of passes, each of which loads a constants class by reflection and treats the String
 * value of every declared field as a name to look up in both models. One group of passes checks
 * whether a name resolves through the converter's old-name mapping in only one model, or to
 * different old names in the two. Another group reports subtypes, supertypes and assignable types
 * that changed for names found in both. Each pass catches its own reflection failures, so a
 * failing pass does not stop the passes called after it.
 */
package com.siemens.fsp.f20.fu20.models.configdata.utils;

import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.InterfaceType;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.common.util.EList;

/**
 * Helper class to create report on the difference of two cmd versions
 */
public final class ConfigMetadataDifferenceReport {

    /** Format string for text message to report, that an old name mapping differs between the versions */
    private static final String FORMAT_STRING_NOT_COVERED = "<%s> only covered in metadata version  <%s> but not in metadata version <%s>";

    /** Format string for text message to report, that a MOC still exists in version but with more child eoi types */
    private static final String FORMAT_STRING_ALSO_INCLUDES_NOW = "<%s> also includes now <%s> in metadata version <%s>";

    /**
     * Takes four placeholders in this order: the looked-up name, the old name it maps to, the
     * version whose converter has the mapping, and the version that lacks it. The check passes
     * swap the last two depending on which side holds the mapping.
     */
    private static final String FORMAT_STRING_NOT_MAPPED = "<%s> mapped to <%s> only in metadata version <%s> but not in metadata version <%s>";

    /**
     * These fully qualified names are passed to Class.forName, and every declared field of each
     * loaded class is read as a String name to compare. If a class cannot be loaded, each pass
     * that uses it catches ClassNotFoundException and reports nothing for that category.
     */
    private static final String CHILD_GROUP_NAME_JAVA_CLASS = "com.siemens.fsp.f20.fu20.models.configdata.constants.ChildGroupName";
    private static final String PROPERTY_NAME_JAVA_CLASS = "com.siemens.fsp.f20.fu20.models.configdata.constants.PropertyName";
    private static final String REFERENCE_NAME_JAVA_CLASS = "com.siemens.fsp.f20.fu20.models.configdata.constants.ReferenceName";
    private static final String ELEMENT_TYPE_NAME_JAVA_CLASS = "com.siemens.fsp.f20.fu20.models.configdata.constants.ElementTypeName";
    private static final String INTERFACE_TYPE_NAME_JAVA_CLASS = "com.siemens.fsp.f20.fu20.models.configdata.constants.InterfaceTypeName";

    /**
     * Every finding is written here as an info or warn message, so this log output is the report
     * itself.
     */
    private static final Log logger = LogFactory.getLog(ConfigMetadataDifferenceReport.class);

    /**
     * Passed as the object argument to Field.get. For a static field that argument is ignored, so
     * the value read is the constant itself.
     */
    private static final String EMPTY_STRING = "";

    /** Hidden Constructor */
    private ConfigMetadataDifferenceReport() { }

    /**
     * Create report on the difference of two Configmetadata versions
     * and include both elementtypes and interfacetypes.
     * 
     * @param currentCmd first cmd, which is a referencepoint for the comparison
     * @param cmdToCompare second cmd to compare with the first/ current cmd
     */
    public static void check(ConfigMetadata currentCmd, ConfigMetadata cmdToCompare) {
        // Logs both versions in the caller's argument order, before they are sorted into newer and
        // older.
        logger.info(new StringBuilder(".check: checking differences between cmd versions <").append(
                currentCmd.getMetadataVersion()).append("> and <").append(cmdToCompare.getMetadataVersion())
                .append(">.").toString());
        // Both are set by the branch below. Every later pass relies on newCmd being the model
        // whose version is not lower.
        ConfigMetadata newCmd = null;
        ConfigMetadata oldCmd = null;

        // Only a strictly greater version makes currentCmd the newer model. For example, if
        // currentCmd has the higher version, newCmd = currentCmd. If both versions are equal, the
        // else branch applies, so newCmd = cmdToCompare and oldCmd = currentCmd.
        if (currentCmd.getMetadataVersion().isGreaterThan(cmdToCompare.getMetadataVersion())) {
            newCmd = currentCmd;
            oldCmd = cmdToCompare;
        } else {
            newCmd = cmdToCompare;
            oldCmd = currentCmd;
        }

        //all possible hardcoded mappings are filled?
        checkMappingsExists(newCmd, oldCmd);

        //if they are filled, do they have the same value? 
        compareMappings(newCmd, oldCmd);

        // These two passes compare subtype lists only for names that exist as types in both
        // models. A name absent from either model is skipped here and is left to the mapping
        // passes above.
        checkNewElementTypes(newCmd, oldCmd);
        checkNewInterfaceTypes(newCmd, oldCmd);

        // Interface names are reported before element names, so their log lines come first.
        checkHardcodedTypes(INTERFACE_TYPE_NAME_JAVA_CLASS, newCmd, oldCmd);
        checkHardcodedTypes(ELEMENT_TYPE_NAME_JAVA_CLASS, newCmd, oldCmd);

    }

    /**
     * For each name in the given constants class, this looks up the EOI type in the newer model.
     * If the older model lacks the name, it falls back to the converter's old EOI type. It then
     * logs how the set of types covered by the name differs between the two models. A name absent
     * from newCmd gets only a warning.
     */
    private static void checkHardcodedTypes(String className, ConfigMetadata newCmd, ConfigMetadata oldCmd) {
        try {
            Class<?> cls = Class.forName(className);
            Field[] fieldlist = cls.getDeclaredFields();
            for (int i = 0; i < fieldlist.length; i++) {
                // Requires every declared field of the constants class to hold a String; the cast
                // is applied to each field in turn.
                String hardcodedType = (String) fieldlist[i].get(ConfigMetadataDifferenceReport.EMPTY_STRING);
                logger.info(new StringBuilder(".check: ").append(hardcodedType).append(" hardcoded in tool").toString());
                // The newer model is looked up by the name directly, without the converter. The
                // converter is used only on the older side below.
                EOIType newType = newCmd.getEOIType(hardcodedType);
                if(newType != null) {
                    EOIType oldType = oldCmd.getEOIType(hardcodedType);
                    if(oldType == null) {
                        // Resolves the name through the older model's converter. A non-null result
                        // means the name maps to a type that has a different name in oldCmd.
                        oldType = ModelOnlineConverter.getConverter(oldCmd).getOldEOIType(hardcodedType);
                        if(oldType == null) {
                            logger.warn(String.format(".check:     hardcoded <%s> has no effect in <%s>", 
                                    hardcodedType, oldCmd.getMetadataVersion()));
                            // Skips the coverage comparison for this name, since that comparison
                            // needs a type from both models.
                            continue;
                        } else {
                            logger.info(String.format(".check:     hardcoded <%s> is mapped to <%s> in <%s>", 
                                    hardcodedType, oldType.getTypeName(), oldCmd.getMetadataVersion()));
                        }
                    }
                    Set<String> coveredTypes = null;
                    // Supertype and subtype changes are reported only when both lookups returned
                    // the same type name. A type reached through the old-name mapping goes
                    // straight to the coverage difference below.
                    if(newType.getTypeName().equals(oldType.getTypeName())) {
                        checkNewSuperTypes(hardcodedType, newType, oldType);
                        checkNewSubTypes(newCmd, hardcodedType, newType, oldType);
                    }
                    
                    // Builds the set of names assignable in the old type and removes those
                    // assignable in the new type, leaving what only the old version covered.
                    // Example: old assignable {A,B,C} and new {A,B} leaves {C}, which is logged
                    // once.
                    coveredTypes = new HashSet<String>();
                    for(EOIType eoiType: oldType.getAllAssignableElementTypes()) {
                        coveredTypes.add(eoiType.getTypeName());
                    }
                    for(EOIType eoiType: newType.getAllAssignableElementTypes()) {
                        coveredTypes.remove(eoiType.getTypeName());
                    }
                    for(String assignableType: coveredTypes) {
                        EOIType newEOIType = newCmd.getEOIType(assignableType);
                        // The suffix is empty when assignableType does not exist in newCmd at all.
                        // Otherwise it notes that the type exists there but is no longer covered
                        // by this name.
                        String existsInNew = newEOIType == null ? "" : " (but not covered anymore in " + newCmd.getMetadataVersion() + ")";
                        logger.info(String.format(".check:     hardcoded <%s> additionally covers thanks to MOC <%s> in <%s>%s"
                                , hardcodedType, assignableType, oldCmd.getMetadataVersion(), existsInNew));
                    }
                } else {
                    logger.warn(String.format(".check:     hardcoded <%s> does not exist in <%s>", hardcodedType, newCmd.getMetadataVersion()) );
                }
            }
        } catch (ClassNotFoundException | IllegalAccessException e) {
            // A reflection failure ends this pass for the remaining names. The trace goes to
            // standard error rather than the logger, and the passes called after this one in check
            // still run.
            e.printStackTrace();
        }
    }

    /**
     * Logs assignable type names that the new type covers and the old type did not, computed as a
     * set difference by name. Example: new {A,B,C} minus old {A,B} logs C. Types that are only in
     * the old set are not reported here.
     */
    private static void checkNewSubTypes(ConfigMetadata newCmd, String hardcodedType, EOIType newType, EOIType oldType) {
        Set<String> coveredTypes = new HashSet<String>();
        for(EOIType eoiType: newType.getAllAssignableElementTypes()) {
            coveredTypes.add(eoiType.getTypeName());
        }
        for(EOIType eoiType: oldType.getAllAssignableElementTypes()) {
            coveredTypes.remove(eoiType.getTypeName());
        }
        for(String additonalAssignableType: coveredTypes) {
            logger.info(new StringBuilder(".check:     hardcoded ").append(hardcodedType).
                    append(" additionally covers subtype ").append(additonalAssignableType).append(" in ")
                    .append(newCmd.getMetadataVersion()).toString());
        }
    }

    /**
     * Logs supertype names present for the new type but not for the old one. Example: new
     * supertypes {S,T} and old {S} logs T. Supertypes dropped in the new version are not reported.
     */
    private static void checkNewSuperTypes(String hardcodedType, EOIType newType, EOIType oldType) {
        Set<String> coveredTypes = new HashSet<String>();
        for(EOIType eoiType: newType.getAllSuperTypes()) {
            coveredTypes.add(eoiType.getTypeName());
        }
        for(EOIType eoiType: oldType.getAllSuperTypes()) {
            coveredTypes.remove(eoiType.getTypeName());
        }
        for(String newSuperType: coveredTypes) {
            logger.info(new StringBuilder(".check:     hardcoded ").append(hardcodedType).
                    append(" does not cover new supertype ").append(newSuperType).toString());
        }
    }

    /**
     * Check for new subtypes of interfacetypes 
     * 
     * @param newCmd - newCmd
     * @param oldCmd - oldcmd
     */
    private static void checkNewInterfaceTypes(ConfigMetadata newCmd, ConfigMetadata oldCmd) {
        // Each field of the interface constants class supplies one interface type name to look up
        // in both models.
        try {
            Class<?> cls = Class.forName(INTERFACE_TYPE_NAME_JAVA_CLASS);
            Field[] fieldlist = cls.getDeclaredFields();
            String newName = null;

            EList<EOIType> subTypesListForInterfaceTypeNew = null;
            EList<EOIType> subTypesListForInterfaceTypeOld = null;

            List<String> subTypesListDiff = null;

            for (int i = 0; i < fieldlist.length; i++) {
                // Reset for every name so that a failed lookup cannot reuse the previous name's
                // subtype list, which would let the null check below pass with stale data.
                subTypesListForInterfaceTypeNew = null;
                subTypesListForInterfaceTypeOld = null;
                newName = (String) fieldlist[i].get(ConfigMetadataDifferenceReport.EMPTY_STRING);
                InterfaceType interfaceTypeFromNewCmd = newCmd.getInterfaceType(newName);
                InterfaceType interfaceTypeFromOldCmd = oldCmd.getInterfaceType(newName);
                // A fresh list for each name keeps the reported subtypes limited to the current
                // interface type.
                subTypesListDiff = new ArrayList<String>();
                if(interfaceTypeFromNewCmd != null) {
                    subTypesListForInterfaceTypeNew = interfaceTypeFromNewCmd.getAllSubTypes();
                }
                if(interfaceTypeFromOldCmd != null) {
                    subTypesListForInterfaceTypeOld = interfaceTypeFromOldCmd.getAllSubTypes();
                }
                // Only names that resolve to an interface type in both models are compared. A name
                // absent from either model produces no output here.
                if ((subTypesListForInterfaceTypeNew != null) && (subTypesListForInterfaceTypeOld != null)) {
                    // Matches by type name with a nested scan over the old list. Example: new
                    // subtypes {A,B,C} and old {A} yield diff [B,C]. Subtypes present only in the
                    // old version are not collected.
                    for (EOIType subTypeNew : subTypesListForInterfaceTypeNew) {
                        boolean found = false;
                        for (EOIType subTypeOld : subTypesListForInterfaceTypeOld) {
                            if (subTypeNew.getTypeName().equals(subTypeOld.getTypeName())) {
                                found = true;
                                break;
                            }
                        }
                        if (found == false) {
                            subTypesListDiff.add(subTypeNew.getTypeName());
                        }
                    }
                    if (!subTypesListDiff.isEmpty()) {
                        StringBuilder subtypes = new StringBuilder();
                        for (String type : subTypesListDiff) {
                            subtypes.append(type);
                            subtypes.append(",");
                        }
                        // Drops the trailing comma, so "B,C," becomes "B,C". This is reached only
                        // with a non-empty list, so the length is at least 2.
                        String subtypesString = subtypes.substring(0, subtypes.length() - 1);
                        logger.info(new StringBuilder(".checkNewInterfaceTypes: ").append(
                                String.format(ConfigMetadataDifferenceReport.FORMAT_STRING_ALSO_INCLUDES_NOW,
                                newName, subtypesString, newCmd.getMetadataVersion())).toString());
                    }
                }
            }
        } catch (ClassNotFoundException | IllegalAccessException e) {
            // Logs the reflection failure and ends this pass. Any names not yet visited are not
            // checked.
            logger.error(".checkNewInterfaceTypes", e);
        }
    }

    /**
     * Check for new subtypes of elementtypes
     * 
     * @param newCmd first cmd
     * @param oldCmd second cmd
     */
    private static void checkNewElementTypes(ConfigMetadata newCmd, ConfigMetadata oldCmd) {
        try {
            // Uses the same name-based subtype difference as the interface pass, but reads the
            // element constants class and looks names up with getElementType.
            Class<?> cls = Class.forName(ELEMENT_TYPE_NAME_JAVA_CLASS);
            Field[] fieldlist = cls.getDeclaredFields();
            String newName = null;

            EList<EOIType> subTypesListForElemTypeNew = null;
            EList<EOIType> subTypesListForElemTypeOld = null;

            List<String> subTypesListDiff = null;

            for (int i = 0; i < fieldlist.length; i++) {
                // Reset per name for the same reason as in the interface pass: a stale list from
                // the previous name must not satisfy the null check.
                subTypesListForElemTypeNew = null;
                subTypesListForElemTypeOld = null;
                newName = (String) fieldlist[i].get(ConfigMetadataDifferenceReport.EMPTY_STRING);
                ElementType elemTypeFromNewCmd = newCmd.getElementType(newName);
                ElementType elemTypeFromOldCmd = oldCmd.getElementType(newName);
                subTypesListDiff = new ArrayList<String>();

                if(elemTypeFromNewCmd != null) {
                    subTypesListForElemTypeNew = elemTypeFromNewCmd.getAllSubTypes();
                }
                if(elemTypeFromOldCmd != null) {
                    subTypesListForElemTypeOld = elemTypeFromOldCmd.getAllSubTypes();
                }

                // Element types absent from either model are skipped without a message.
                if ((subTypesListForElemTypeNew != null) && (subTypesListForElemTypeOld != null)) {
                    for (EOIType subTypeNew : subTypesListForElemTypeNew) {
                        boolean found = false;
                        for (EOIType subTypeOld : subTypesListForElemTypeOld) {
                            if (subTypeNew.getTypeName().equals(subTypeOld.getTypeName())) {
                                found = true;
                                break;
                            }
                        }
                        if (found == false) {
                            subTypesListDiff.add(subTypeNew.getTypeName());
                        }
                    }
                    if (!subTypesListDiff.isEmpty()) {
                        StringBuilder subtypes = new StringBuilder();
                        for (String type : subTypesListDiff) {
                            subtypes.append(type);
                            subtypes.append(",");
                        }
                        // The list is non-empty here, so removing the final character removes
                        // exactly one trailing comma.
                        String subtypesS = subtypes.substring(0, subtypes.length() - 1);
                        logger.info(new StringBuilder(".checkNewElementTypes: ").append(
                                String.format(ConfigMetadataDifferenceReport.FORMAT_STRING_ALSO_INCLUDES_NOW,
                                        newName, subtypesS, newCmd.getMetadataVersion())).toString());
                    }
                }
            }
        } catch (ClassNotFoundException | IllegalAccessException e) {
            // Ends only this pass. The interface pass and the hardcoded-type passes are called
            // separately from check.
            logger.error(".checkNewElementTypes", e);
        }
    }

    /**
     * Compare two config metadata versions for differences of the mapping of old to new names of entities.
     * 
     * @param newCmd newer cmd
     * @param oldCmd older cmd
     */
    private static void compareMappings(ConfigMetadata newCmd, ConfigMetadata oldCmd) {
        // Runs five independent passes. Each reads its own constants class and catches its own
        // failure, so an error in one does not stop the next.
        compareElementTypeMappings(newCmd, oldCmd);
        compareInterfaceTypeMappings(newCmd, oldCmd);
        compareReferenceNameMappings(newCmd, oldCmd);
        comparePropertyNameMappings(newCmd, oldCmd);
        compareChildgroupNameMappings(newCmd, oldCmd);
    }

    /**
     * Reports element type names that both models resolve through their converters, but to
     * different old names. Names that exist directly as element types in a model count as unmapped
     * there.
     */
    @SuppressWarnings({ "unused", "unchecked" })
    private static void compareElementTypeMappings(ConfigMetadata newCmd, ConfigMetadata oldCmd) {
        try {
            Class<?> cls = Class.forName(ELEMENT_TYPE_NAME_JAVA_CLASS);
            Field[] fieldlist = cls.getDeclaredFields();

            boolean hasMappingInNew = false;
            boolean hasMappingInOld = false;
            String newName = null;
            String oldNameInNewCmd = null;
            String oldNameInOldCmd = null;

            for (int i = 0; i < fieldlist.length; i++) {
                hasMappingInNew = false;
                hasMappingInOld = false;
                oldNameInNewCmd = null;
                oldNameInOldCmd = null;

                newName = (String) fieldlist[i].get(ConfigMetadataDifferenceReport.EMPTY_STRING);
                // The converter is consulted only when the name is not an element type in that
                // model. An existing type leaves the old name null and the mapping flag false.
                if (newCmd.getElementType(newName) == null) {
                    oldNameInNewCmd = ModelOnlineConverter.getConverter(newCmd).getOldEntityName(newName);
                    if (oldNameInNewCmd != null) {
                        hasMappingInNew = true;
                    }
                }
                if (oldCmd.getElementType(newName) == null) {
                    oldNameInOldCmd = ModelOnlineConverter.getConverter(oldCmd).getOldEntityName(newName);
                    if (oldNameInOldCmd != null) {
                        hasMappingInOld = true;
                    }
                }
                // Requires a mapping on both sides; one-sided mappings are reported by
                // checkElementTypesMapping instead. Example: newCmd maps X to P and oldCmd maps X
                // to Q, so P is logged as covered only in the newer version.
                if ((oldNameInNewCmd != null) && (hasMappingInNew == true) && (hasMappingInOld == true)) {
                    // oldNameInOldCmd is non-null here because hasMappingInOld is true only after
                    // a non-null lookup.
                    if (!oldNameInNewCmd.equals(oldNameInOldCmd)) {
                        logger.info(new StringBuilder(".compareElementTypeMappings: ").append(
                                String.format(ConfigMetadataDifferenceReport.FORMAT_STRING_NOT_COVERED,
                                        oldNameInNewCmd, newCmd.getMetadataVersion(), oldCmd.getMetadataVersion()))
                                .toString());
                    }
                }
            }
        } catch (ClassNotFoundException | IllegalAccessException e) {
            logger.error(".compareElementTypeMappings", e);
        }
    }

    /**
     * Reports interface type names that both models map through their converters, but to different
     * old names. Only names that are not interface types in a model are mapped.
     */
    @SuppressWarnings({ "unchecked", "unused" })
    private static void compareInterfaceTypeMappings(ConfigMetadata newCmd, ConfigMetadata oldCmd) {
        try {
            Class<?> cls = Class.forName(INTERFACE_TYPE_NAME_JAVA_CLASS);
            Field[] fieldlist = cls.getDeclaredFields();

            boolean hasMappingInNew = false;
            boolean hasMappingInOld = false;
            String newName = null;
            String oldNameInNewCmd = null;
            String oldNameInOldCmd = null;
            for (int i = 0; i < fieldlist.length; i++) {
                hasMappingInNew = false;
                hasMappingInOld = false;
                oldNameInNewCmd = null;
                oldNameInOldCmd = null;

                newName = (String) fieldlist[i].get(ConfigMetadataDifferenceReport.EMPTY_STRING);
                // An existing interface type in a model means no mapping is looked up for that
                // model.
                if (newCmd.getInterfaceType(newName) == null) {
                    oldNameInNewCmd = ModelOnlineConverter.getConverter(newCmd).getOldEntityName(newName);
                    if (oldNameInNewCmd != null) {
                        hasMappingInNew = true;
                    }
                }
                if (oldCmd.getInterfaceType(newName) == null) {
                    oldNameInOldCmd = ModelOnlineConverter.getConverter(oldCmd).getOldEntityName(newName);
                    if (oldNameInOldCmd != null) {
                        hasMappingInOld = true;
                    }
                }
                if ((oldNameInNewCmd != null) && (hasMappingInNew == true) && (hasMappingInOld == true)) {
                    if (!oldNameInNewCmd.equals(oldNameInOldCmd)) {
                        logger.info(new StringBuilder(".compareInterfaceTypeMappings: ").append(
                                String.format(ConfigMetadataDifferenceReport.FORMAT_STRING_NOT_COVERED,
                                        oldNameInNewCmd, newCmd.getMetadataVersion(), oldCmd.getMetadataVersion()))
                                .toString());
                    }
                }
            }
        } catch (ClassNotFoundException | IllegalAccessException e) {
            logger.error(".compareInterfaceTypeMappings", e);
        }
    }

    /**
     * Reports reference names that both models map through their converters, but to different old
     * names. A name counts as present when any EOI type in the model has a reference with that
     * name.
     */
    @SuppressWarnings({ "unchecked", "unused" })
    private static void compareReferenceNameMappings(ConfigMetadata newCmd, ConfigMetadata oldCmd) {
        try {
            Class<?> cls = Class.forName(REFERENCE_NAME_JAVA_CLASS);
            Field[] fieldlist = cls.getDeclaredFields();

            boolean hasMappingInNew = false;
            boolean hasMappingInOld = false;
            String newName = null;
            String oldNameInNewCmd = null;
            String oldNameInOldCmd = null;
            for (int i = 0; i < fieldlist.length; i++) {
                hasMappingInNew = false;
                hasMappingInOld = false;
                oldNameInNewCmd = null;
                oldNameInOldCmd = null;

                newName = (String) fieldlist[i].get(ConfigMetadataDifferenceReport.EMPTY_STRING);
                // The converter is asked only when no EOI type in the model declares this
                // reference name.
                if (!isReferenceNameFound(newCmd, newName)) {
                    oldNameInNewCmd = ModelOnlineConverter.getConverter(newCmd).getOldEntityName(newName);
                    if (oldNameInNewCmd != null) {
                        hasMappingInNew = true;
                    }
                }
                if (!isReferenceNameFound(oldCmd, newName)) {
                    oldNameInOldCmd = ModelOnlineConverter.getConverter(oldCmd).getOldEntityName(newName);
                    if (oldNameInOldCmd != null) {
                        hasMappingInOld = true;
                    }
                }
                if ((oldNameInNewCmd != null) && (hasMappingInNew == true) && (hasMappingInOld == true)) {
                    if (!oldNameInNewCmd.equals(oldNameInOldCmd)) {
                        logger.info(new StringBuilder(".compareReferenceNameMappings: ").append(
                                String.format(ConfigMetadataDifferenceReport.FORMAT_STRING_NOT_COVERED,
                                        oldNameInNewCmd, newCmd.getMetadataVersion(), oldCmd.getMetadataVersion()))
                                .toString());
                    }
                }
            }
        } catch (ClassNotFoundException | IllegalAccessException e) {
            logger.error(".compareReferenceNameMappings", e);
        }
    }

    /**
     * Reports property names that both models map, but to different old names. Presence is checked
     * across all EOI types via isPropertyNameFound.
     */
    @SuppressWarnings({ "unused", "unchecked" })
    private static void comparePropertyNameMappings(ConfigMetadata newCmd, ConfigMetadata oldCmd) {
        try {
            Class<?> cls = Class.forName(PROPERTY_NAME_JAVA_CLASS);
            Field[] fieldlist = cls.getDeclaredFields();

            boolean hasMappingInNew = false;
            boolean hasMappingInOld = false;
            String newName = null;
            String oldNameInNewCmd = null;
            String oldNameInOldCmd = null;
            for (int i = 0; i < fieldlist.length; i++) {
                hasMappingInNew = false;
                hasMappingInOld = false;
                oldNameInNewCmd = null;
                oldNameInOldCmd = null;

                newName = (String) fieldlist[i].get(ConfigMetadataDifferenceReport.EMPTY_STRING);
                // A property with this name on any EOI type makes the name count as present, so no
                // mapping is looked up.
                if (!isPropertyNameFound(newCmd, newName)) {
                    oldNameInNewCmd = ModelOnlineConverter.getConverter(newCmd).getOldEntityName(newName);
                    if (oldNameInNewCmd != null) {
                        hasMappingInNew = true;
                    }
                }
                if (!isPropertyNameFound(oldCmd, newName)) {
                    oldNameInOldCmd = ModelOnlineConverter.getConverter(oldCmd).getOldEntityName(newName);
                    if (oldNameInOldCmd != null) {
                        hasMappingInOld = true;
                    }
                }
                if ((oldNameInNewCmd != null) && (hasMappingInNew == true) && (hasMappingInOld == true)) {
                    if (!oldNameInNewCmd.equals(oldNameInOldCmd)) {
                        logger.info(new StringBuilder(".comparePropertyNameMappings: ").append(
                                String.format(ConfigMetadataDifferenceReport.FORMAT_STRING_NOT_COVERED,
                                        oldNameInNewCmd, newCmd.getMetadataVersion(), oldCmd.getMetadataVersion()))
                                .toString());
                    }
                }
            }
        } catch (ClassNotFoundException | IllegalAccessException e) {
            logger.error(".comparePropertyNameMappings", e);
        }
    }

    /**
     * Reports child group names that both models map, but to different old names. Presence is
     * checked across all EOI types via isChildGroupNameFound.
     */
    @SuppressWarnings({ "unused", "unchecked" })
    private static void compareChildgroupNameMappings(ConfigMetadata newCmd, ConfigMetadata oldCmd) {
        try {
            Class<?> cls = Class.forName(CHILD_GROUP_NAME_JAVA_CLASS);
            Field[] fieldlist = cls.getDeclaredFields();

            boolean hasMappingInNew = false;
            boolean hasMappingInOld = false;
            String newName = null;
            String oldNameInNewCmd = null;
            String oldNameInOldCmd = null;
            for (int i = 0; i < fieldlist.length; i++) {
                hasMappingInNew = false;
                hasMappingInOld = false;
                oldNameInNewCmd = null;
                oldNameInOldCmd = null;

                newName = (String) fieldlist[i].get(ConfigMetadataDifferenceReport.EMPTY_STRING);
                // A child group with this name on any EOI type makes the name count as present, so
                // no mapping is looked up.
                if (!isChildGroupNameFound(newCmd, newName)) {
                    oldNameInNewCmd = ModelOnlineConverter.getConverter(newCmd).getOldEntityName(newName);
                    if (oldNameInNewCmd != null) {
                        hasMappingInNew = true;
                    }
                }
                if (!isChildGroupNameFound(oldCmd, newName)) {
                    oldNameInOldCmd = ModelOnlineConverter.getConverter(oldCmd).getOldEntityName(newName);
                    if (oldNameInOldCmd != null) {
                        hasMappingInOld = true;
                    }
                }
                if ((oldNameInNewCmd != null) && (hasMappingInNew == true) && (hasMappingInOld == true)) {
                    if (!oldNameInNewCmd.equals(oldNameInOldCmd)) {
                        logger.info(new StringBuilder(".compareChildgroupNameMappings: ").append(
                                String.format(ConfigMetadataDifferenceReport.FORMAT_STRING_NOT_COVERED,
                                        oldNameInNewCmd, newCmd.getMetadataVersion(), oldCmd.getMetadataVersion()))
                                .toString());
                    }
                }
            }
        } catch (ClassNotFoundException | IllegalAccessException e) {
            logger.error(".compareChildgroupNameMappings", e);
        }
    }

    /**
     * Report differences of the mapping of old to new names of entities.
     * 
     * @param newCmd newer cmd
     * @param oldCmd older cmd
     */
    private static void checkMappingsExists(ConfigMetadata newCmd, ConfigMetadata oldCmd) {
        // Runs before compareMappings in check. Together they report one-sided mappings first and
        // differing two-sided mappings second. Each of the five passes catches its own reflection
        // failure.
        checkElementTypesMapping(newCmd, oldCmd);
        checkInterfaceTypesMapping(newCmd, oldCmd);
        checkReferenceNamesMapping(newCmd, oldCmd);
        checkPropertyNamesMapping(newCmd, oldCmd);
        checkChildgroupNamesMapping(newCmd, oldCmd);
    }

    /**
     * Reports element type names that resolve through the converter's old-name mapping in exactly
     * one of the two models.
     */
    @SuppressWarnings({ "unused", "unchecked" })
    private static void checkElementTypesMapping(ConfigMetadata newCmd, ConfigMetadata oldCmd) {
        try {
            Class<?> cls = Class.forName(ELEMENT_TYPE_NAME_JAVA_CLASS);
            Field[] fieldlist = cls.getDeclaredFields();

            boolean hasMappingInNew = false;
            boolean hasMappingInOld = false;
            String newName = null;
            String oldNameInNewCmd = null;
            String oldNameInOldCmd = null;
            for (int i = 0; i < fieldlist.length; i++) {
                hasMappingInNew = false;
                hasMappingInOld = false;
                oldNameInNewCmd = null;
                oldNameInOldCmd = null;

                newName = (String) fieldlist[i].get(ConfigMetadataDifferenceReport.EMPTY_STRING);
                // Names that exist as element types in a model skip the converter, so that side
                // counts as having no mapping.
                if (newCmd.getElementType(newName) == null) {
                    oldNameInNewCmd = ModelOnlineConverter.getConverter(newCmd).getOldEntityName(newName);
                    if (oldNameInNewCmd != null) {
                        hasMappingInNew = true;
                    }
                }
                if (oldCmd.getElementType(newName) == null) {
                    oldNameInOldCmd = ModelOnlineConverter.getConverter(oldCmd).getOldEntityName(newName);
                    if (oldNameInOldCmd != null) {
                        hasMappingInOld = true;
                    }
                }
                // Only a mapping present on exactly one side is reported. Example: newCmd lacks X
                // and maps it to P, while oldCmd still has X as a type; the message says X maps to
                // P only in the newer version. Two mappings, or none, produce nothing here.
                if (hasMappingInNew != hasMappingInOld) {
                    if (hasMappingInNew == true) {
                        logger.info(new StringBuilder(".checkElementTypesMapping: ").append(
                                String.format(ConfigMetadataDifferenceReport.FORMAT_STRING_NOT_MAPPED, newName,
                                        oldNameInNewCmd, newCmd.getMetadataVersion(), oldCmd.getMetadataVersion()))
                                .toString());
                    } else {
                        // The version arguments are swapped so that the version holding the
                        // mapping always comes first in the message.
                        logger.info(new StringBuilder(".checkElementTypesMapping: ").append(
                                String.format(ConfigMetadataDifferenceReport.FORMAT_STRING_NOT_MAPPED, newName,
                                        oldNameInOldCmd, oldCmd.getMetadataVersion(), newCmd.getMetadataVersion()))
                                .toString());
                    }
                }
            }
        } catch (IllegalAccessException | ClassNotFoundException e) {
            logger.error(".checkElementTypesMapping", e);
        }
    }

    /**
     * Reports interface type names that resolve through the converter's old-name mapping in only
     * one model.
     */
    @SuppressWarnings({ "unused", "unchecked" })
    private static void checkInterfaceTypesMapping(ConfigMetadata newCmd, ConfigMetadata oldCmd) {
        try {
            Class<?> cls = Class.forName(INTERFACE_TYPE_NAME_JAVA_CLASS);
            Field[] fieldlist = cls.getDeclaredFields();

            boolean hasMappingInNew = false;
            boolean hasMappingInOld = false;
            String newName = null;
            String oldNameInNewCmd = null;
            String oldNameInOldCmd = null;
            for (int i = 0; i < fieldlist.length; i++) {
                hasMappingInNew = false;
                hasMappingInOld = false;
                oldNameInNewCmd = null;
                oldNameInOldCmd = null;

                newName = (String) fieldlist[i].get(ConfigMetadataDifferenceReport.EMPTY_STRING);
                if (newCmd.getInterfaceType(newName) == null) {
                    oldNameInNewCmd = ModelOnlineConverter.getConverter(newCmd).getOldEntityName(newName);
                    if (oldNameInNewCmd != null) {
                        hasMappingInNew = true;
                    }
                }
                if (oldCmd.getInterfaceType(newName) == null) {
                    oldNameInOldCmd = ModelOnlineConverter.getConverter(oldCmd).getOldEntityName(newName);
                    if (oldNameInOldCmd != null) {
                        hasMappingInOld = true;
                    }
                }
                // Same one-sided rule as the element pass: both flags equal means nothing is
                // logged for this name.
                if (hasMappingInNew != hasMappingInOld) {
                    if (hasMappingInNew == true) {
                        logger.info(new StringBuilder(".checkInterfaceTypesMapping: ").append(
                                String.format(ConfigMetadataDifferenceReport.FORMAT_STRING_NOT_MAPPED, newName,
                                        oldNameInNewCmd, newCmd.getMetadataVersion(), oldCmd.getMetadataVersion()))
                                .toString());
                    } else {
                        logger.info(new StringBuilder(".checkInterfaceTypesMapping: ").append(
                                String.format(ConfigMetadataDifferenceReport.FORMAT_STRING_NOT_MAPPED, newName,
                                        oldNameInOldCmd, oldCmd.getMetadataVersion(), newCmd.getMetadataVersion()))
                                .toString());
                    }
                }
            }
        } catch (IllegalAccessException | ClassNotFoundException e) {
            logger.error(".checkInterfaceTypesMapping", e);
        }
    }

    /**
     * Reports reference names that are mapped in only one model. A name counts as present when any
     * EOI type declares the reference.
     */
    @SuppressWarnings({ "unused", "unchecked" })
    private static void checkReferenceNamesMapping(ConfigMetadata newCmd, ConfigMetadata oldCmd) {
        try {
            Class<?> cls = Class.forName(REFERENCE_NAME_JAVA_CLASS);
            Field[] fieldlist = cls.getDeclaredFields();

            boolean hasMappingInNew = false;
            boolean hasMappingInOld = false;
            String newName = null;
            String oldNameInNewCmd = null;
            String oldNameInOldCmd = null;
            for (int i = 0; i < fieldlist.length; i++) {
                hasMappingInNew = false;
                hasMappingInOld = false;
                oldNameInNewCmd = null;
                oldNameInOldCmd = null;

                newName = (String) fieldlist[i].get(ConfigMetadataDifferenceReport.EMPTY_STRING);
                // The scan in isReferenceNameFound runs over every EOI type of the model for each
                // name, before the converter is asked.
                if (!isReferenceNameFound(newCmd, newName)) {
                    oldNameInNewCmd = ModelOnlineConverter.getConverter(newCmd).getOldEntityName(newName);
                    if (oldNameInNewCmd != null) {
                        hasMappingInNew = true;
                    }
                }
                if (!isReferenceNameFound(oldCmd, newName)) {
                    oldNameInOldCmd = ModelOnlineConverter.getConverter(oldCmd).getOldEntityName(newName);
                    if (oldNameInOldCmd != null) {
                        hasMappingInOld = true;
                    }
                }
                if (hasMappingInNew != hasMappingInOld) {
                    if (hasMappingInNew == true) {
                        logger.info(new StringBuilder(".checkReferenceNamesMapping: ").append(
                                String.format(ConfigMetadataDifferenceReport.FORMAT_STRING_NOT_MAPPED, newName,
                                        oldNameInNewCmd, newCmd.getMetadataVersion(), oldCmd.getMetadataVersion()))
                                .toString());
                    } else {
                        logger.info(new StringBuilder(".checkReferenceNamesMapping: ").append(
                                String.format(ConfigMetadataDifferenceReport.FORMAT_STRING_NOT_MAPPED, newName,
                                        oldNameInOldCmd, oldCmd.getMetadataVersion(), newCmd.getMetadataVersion()))
                                .toString());
                    }
                }
            }
        } catch (IllegalAccessException | ClassNotFoundException e) {
            logger.error(".checkReferenceNamesMapping", e);
        }
    }

    /**
     * Reports property names that are mapped in only one model. A name counts as present when any
     * EOI type declares the property.
     */
    @SuppressWarnings({ "unused", "unchecked" })
    private static void checkPropertyNamesMapping(ConfigMetadata newCmd, ConfigMetadata oldCmd) {
        try {
            Class<?> cls = Class.forName(PROPERTY_NAME_JAVA_CLASS);
            Field[] fieldlist = cls.getDeclaredFields();

            boolean hasMappingInNew = false;
            boolean hasMappingInOld = false;
            String newName = null;
            String oldNameInNewCmd = null;
            String oldNameInOldCmd = null;
            for (int i = 0; i < fieldlist.length; i++) {
                hasMappingInNew = false;
                hasMappingInOld = false;
                oldNameInNewCmd = null;
                oldNameInOldCmd = null;

                newName = (String) fieldlist[i].get(ConfigMetadataDifferenceReport.EMPTY_STRING);
                if (!isPropertyNameFound(newCmd, newName)) {
                    oldNameInNewCmd = ModelOnlineConverter.getConverter(newCmd).getOldEntityName(newName);
                    if (oldNameInNewCmd != null) {
                        hasMappingInNew = true;
                    }
                }
                if (!isPropertyNameFound(oldCmd, newName)) {
                    oldNameInOldCmd = ModelOnlineConverter.getConverter(oldCmd).getOldEntityName(newName);
                    if (oldNameInOldCmd != null) {
                        hasMappingInOld = true;
                    }
                }
                // The first branch names newCmd as the version holding the mapping, and the else
                // branch names oldCmd.
                if (hasMappingInNew != hasMappingInOld) {
                    if (hasMappingInNew == true) {
                        logger.info(new StringBuilder(".checkPropertyNamesMapping: ").append(
                                String.format(ConfigMetadataDifferenceReport.FORMAT_STRING_NOT_MAPPED, newName,
                                        oldNameInNewCmd, newCmd.getMetadataVersion(), oldCmd.getMetadataVersion()))
                                .toString());
                    } else {
                        logger.info(new StringBuilder(".checkPropertyNamesMapping: ").append(
                                String.format(ConfigMetadataDifferenceReport.FORMAT_STRING_NOT_MAPPED, newName,
                                        oldNameInOldCmd, oldCmd.getMetadataVersion(), newCmd.getMetadataVersion()))
                                .toString());
                    }
                }
            }
        } catch (IllegalAccessException | ClassNotFoundException e) {
            logger.error(".checkPropertyNamesMapping", e);
        }
    }

    /**
     * Reports child group names that are mapped in only one model. A name counts as present when
     * any EOI type declares the child group.
     */
    @SuppressWarnings({ "unused", "unchecked" })
    private static void checkChildgroupNamesMapping(ConfigMetadata newCmd, ConfigMetadata oldCmd) {
        try {
            Class<?> cls = Class.forName(CHILD_GROUP_NAME_JAVA_CLASS);
            Field[] fieldlist = cls.getDeclaredFields();

            boolean hasMappingInNew = false;
            boolean hasMappingInOld = false;
            String newName = null;
            String oldNameInNewCmd = null;
            String oldNameInOldCmd = null;
            for (int i = 0; i < fieldlist.length; i++) {
                hasMappingInNew = false;
                hasMappingInOld = false;
                oldNameInNewCmd = null;
                oldNameInOldCmd = null;

                newName = (String) fieldlist[i].get(ConfigMetadataDifferenceReport.EMPTY_STRING);
                if (!isChildGroupNameFound(newCmd, newName)) {
                    oldNameInNewCmd = ModelOnlineConverter.getConverter(newCmd).getOldEntityName(newName);
                    if (oldNameInNewCmd != null) {
                        hasMappingInNew = true;
                    }
                }
                if (!isChildGroupNameFound(oldCmd, newName)) {
                    oldNameInOldCmd = ModelOnlineConverter.getConverter(oldCmd).getOldEntityName(newName);
                    if (oldNameInOldCmd != null) {
                        hasMappingInOld = true;
                    }
                }
                if (hasMappingInNew != hasMappingInOld) {
                    if (hasMappingInNew == true) {
                        // Builds by hand the same text that FORMAT_STRING_NOT_MAPPED produces,
                        // with the version holding the mapping placed first.
                        logger.info(new StringBuilder(".checkChildgroupNamesMapping: ").append("<").append(newName)
                                .append("> mapped to ").append("<").append(oldNameInNewCmd).append("> only in metadata version <")
                                .append(newCmd.getMetadataVersion()).append("> but not in metadata version <")
                                .append(oldCmd.getMetadataVersion()).append(">").toString());
                    } else {
                        logger.info(new StringBuilder(".checkChildgroupNamesMapping: ").append("<").append(newName)
                                .append("> mapped to ").append("<").append(oldNameInOldCmd).append("> only in metadata version <")
                                .append(oldCmd.getMetadataVersion()).append("> but not in metadata version <")
                                .append(newCmd.getMetadataVersion()).append(">").toString());
                    }
                }
            }
        } catch (IllegalAccessException | ClassNotFoundException e) {
            logger.error(".checkChildgroupNamesMapping", e);
        }
    }

    /**
     * Scans the model's EOI types in order and stops at the first one that returns a reference for
     * the name. An empty type list yields false.
     */
    private static boolean isReferenceNameFound(ConfigMetadata cmd, String referenceName) {
        boolean wasFound = false;
        for (EOIType element : cmd.getEOITypes()) {
            if (element.getReference(referenceName) != null) {
                wasFound = true;
                break;
            }
        }
        return wasFound;
    }

    /**
     * Same early-exit scan as isReferenceNameFound, but tests getProperty. It returns false when
     * no EOI type has the property.
     */
    private static boolean isPropertyNameFound(ConfigMetadata cmd, String propertyName) {
        boolean wasFound = false;
        for (EOIType element : cmd.getEOITypes()) {
            if (element.getProperty(propertyName) != null) {
                wasFound = true;
                break;
            }
        }
        return wasFound;
    }

    /**
     * Same early-exit scan, but tests getChildGroup. It returns false when the model has no EOI
     * types or none of them has the group.
     */
    private static boolean isChildGroupNameFound(ConfigMetadata cmd, String childGroupName) {
        boolean wasFound = false;
        for (EOIType element : cmd.getEOITypes()) {
            if (element.getChildGroup(childGroupName) != null) {
                wasFound = true;
                break;
            }
        }
        return wasFound;
    }
}
