/*
 * Holds the fully qualified resource keys for the CSV import and export tasks' names and
 * descriptions, their exception messages and their log messages. Each constant passes a short
 * dotted suffix to the plugin's getFullKey. Callers turn a key into text with the plugin's
 * getResourceString, as the preprocessor does for its task name, or hand the key to an exception
 * such as CSVImporterException. These values come from method calls, not literals, so they are not
 * compile-time constants. All of them are evaluated together when the interface is first
 * initialized, so the plugin's default instance must already be available at that point.
 */
package com.siemens.fsp.f20.fu20.csvimporter.plugin;

public interface CSVImporterUIResourceKeys
{
    /**
     * Keys under the exceptions prefix name exception messages; this pair covers corrupted input,
     * with one key for BDV and one for the site.
     */
    String KEY_CORRUPTED_BDV                                          = CSVImporterPlugin.getDefault().getFullKey("exceptions.corruptedbdv");
    String KEY_CORRUPTED_SITE                                         = CSVImporterPlugin.getDefault().getFullKey("exceptions.corruptedsite");

    /**
     * Name and description pair for the export task; the preprocessor's pair further down shows
     * how such a pair is used, being resolved with getResourceString and passed to the superclass.
     */
    String KEY_EXPORT_TASK_DESCRIPTION                                = CSVImporterPlugin.getDefault().getFullKey("csvexport.processor.description");
    String KEY_EXPORT_TASK_NAME                                       = CSVImporterPlugin.getDefault().getFullKey("csvexport.processor.name");

    String KEY_IMPORT_TASK_DESCRIPTION                                = CSVImporterPlugin.getDefault().getFullKey("csvimport.processor.description");
    String KEY_IMPORT_TASK_NAME                                       = CSVImporterPlugin.getDefault().getFullKey("csvimport.processor.name");

    /**
     * Incompatibility keys, kept separate from the corruption keys above and again split between
     * BDV and site.
     */
    String KEY_INCOMPATIBLE_BDV                                       = CSVImporterPlugin.getDefault().getFullKey("exceptions.incompatiblebdv");
    String KEY_INCOMPATIBLE_SITE                                      = CSVImporterPlugin.getDefault().getFullKey("exceptions.incompatiblesite");

    /**
     * General failure keys that are not tied to one element or attribute: an encoding problem and
     * an internal error.
     */
    String KEY_ENCODING_PROBLEM                                       = CSVImporterPlugin.getDefault().getFullKey("exceptions.encodingproblem");
    String KEY_INTERNAL_ERROR                                         = CSVImporterPlugin.getDefault().getFullKey("exceptions.internalerror");

    /**
     * Log message keys share the csvimport.log prefix, which keeps them apart from the exceptions
     * prefix. They cover element creation, with a separate key for each failure cause, as well as
     * duplicate lines, parent and element identification, and attribute modification.
     */
    String KEY_LOG_CREATION_FAILED                                    = CSVImporterPlugin.getDefault().getFullKey("csvimport.log.elementcreation.failed");
    String KEY_LOG_CREATION_FAILED_CONSTRAINTS                        = CSVImporterPlugin.getDefault().getFullKey("csvimport.log.elementcreation.failed.constraints");
    String KEY_LOG_CREATION_FAILED_CREATION_TEMPLATE                  = CSVImporterPlugin.getDefault().getFullKey("csvimport.log.elementcreation.failed.creationtemplate");
    String KEY_LOG_CREATION_FAILED_IDENTIFICATION_UPDATE              = CSVImporterPlugin.getDefault().getFullKey("csvimport.log.elementcreation.failed.identificationupdate");
    String KEY_LOG_CREATION_FAILED_MESSAGE                            = CSVImporterPlugin.getDefault().getFullKey("csvimport.log.elementcreation.failed.message");
    String KEY_LOG_CREATION_FAILED_PRECHECK                           = CSVImporterPlugin.getDefault().getFullKey("csvimport.log.elementcreation.failed.precheck");
    String KEY_LOG_CREATION_SUCCESSFUL                                = CSVImporterPlugin.getDefault().getFullKey("csvimport.log.elementcreation.successful");
    String KEY_LOG_DUPLICATE_LINES                                    = CSVImporterPlugin.getDefault().getFullKey("csvimport.log.duplicatelines");
    String KEY_LOG_IDENTIFICATION_ELEMENT_AMBIGUITY                   = CSVImporterPlugin.getDefault().getFullKey("csvimport.log.elementidentification.ambiguity");
    String KEY_LOG_IDENTIFICATION_FAILED                              = CSVImporterPlugin.getDefault().getFullKey("csvimport.log.parentidentification.failed");
    String KEY_LOG_IDENTIFICATION_PARENT_AMBIGUITY                    = CSVImporterPlugin.getDefault().getFullKey("csvimport.log.parentidentification.ambiguity");
    String KEY_LOG_MODIFICATION_FAILED                                = CSVImporterPlugin.getDefault().getFullKey("csvimport.log.attributemodification.failed");
    String KEY_LOG_MODIFICATION_FAILED_CONSTRAINTS                    = CSVImporterPlugin.getDefault().getFullKey("csvimport.log.attributemodification.failed.constraints");
    String KEY_LOG_MODIFICATION_PROCESSED_LENGTH                      = CSVImporterPlugin.getDefault().getFullKey("csvimport.log.attributemodification.processed.length");
    String KEY_LOG_MODIFICATION_FAILED_WRONG_TYPE                     = CSVImporterPlugin.getDefault().getFullKey("csvimport.log.attributemodification.failed.wrongtype");
    String KEY_LOG_MODIFICATION_PROPERTY_NOT_EXIST                    = CSVImporterPlugin.getDefault().getFullKey("csvimport.log.attributemodification.propertynotexist");
    String KEY_LOG_MODIFICATION_SUCCESSFUL                            = CSVImporterPlugin.getDefault().getFullKey("csvimport.log.attributemodification.successful");
    String KEY_LOG_MODIFICATION_WRONG_VALUE_TYPE                      = CSVImporterPlugin.getDefault().getFullKey("csvimport.log.attributemodification.wrongvaluetype");

    /**
     * Resolved in the CSVImportPreprocessor constructor and passed to MonitoredSiteProcessor as
     * the task name and description.
     */
    String KEY_PREPROCESS_TASK_DESCRIPTION                            = CSVImporterPlugin.getDefault().getFullKey("csvimport.preprocessor.description");
    String KEY_PREPROCESS_TASK_NAME                                   = CSVImporterPlugin.getDefault().getFullKey("csvimport.preprocessor.name");

    /**
     * Carried by the CSVImporterException that the preprocessor's processPanel throws when the
     * header has no first-level identification column.
     */
    String KEY_WRONG_FILE_FORMAT                                      = CSVImporterPlugin.getDefault().getFullKey("exceptions.wrongfileformat");

    // CSV Format Exception messages -----------------------------------------------------------------------------------
    String KEY_FORMAT_ERROR_BROKEN_HEADER                             = CSVImporterPlugin.getDefault().getFullKey("exceptions.formaterror.brokenheader");
    /**
     * The three quote-related keys below tell quote errors apart by name: a missing end quote, a
     * value containing the quote character, and a standalone quote character.
     */
    String KEY_FORMAT_ERROR_UNKNOWN_COLUMN_HEADER                     = CSVImporterPlugin.getDefault().getFullKey("exceptions.formaterror.unknowncolumnheader");
    String KEY_FORMAT_ERROR_NO_COLUMN_DEFINITION                      = CSVImporterPlugin.getDefault().getFullKey("exceptions.formaterror.nocolumndefinition");
    String KEY_FORMAT_ERROR_MISSING_END_QUOTE                         = CSVImporterPlugin.getDefault().getFullKey("exceptions.formaterror.missingendquote");
    String KEY_FORMAT_ERROR_CONTAINS_QUOTE_CHAR                       = CSVImporterPlugin.getDefault().getFullKey("exceptions.formaterror.containsquotechar");
    String KEY_FORMAT_ERROR_STANDALONE_QUOTE_CHAR                     = CSVImporterPlugin.getDefault().getFullKey("exceptions.formaterror.standalonequotechar");

}
