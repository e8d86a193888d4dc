package com.siemens.fsp.f20.fu20.externals.plugin;

/**
 * Resource keys for the externals plug-in.
 * 
 * 
 */
public interface ExternalsResourceKeys {

    /**
     * Error message in case the resource descriptor is defined wrong [NL]
     * <code>exceptions.ImportResourceException.filenameError</code>
     */
    String RESOURCE_DESCRIPTOR_ERROR = ExternalsPlugin.getDefault().getFullKey(
            "exceptions.ImportResourceException.filenameError");

    /**
     * Error message in case the validator was not defined correctly [NL]
     * <code>exceptions.ImportResourceException.validatorDefinitionMissing</code>
     */
    String VALIDATOR_CONF_ERROR = ExternalsPlugin.getDefault().getFullKey(
            "exceptions.ImportResourceException.validatorDefinitionMissing");

    /**
     * Error message in case the processor was not defined correctly [NL]
     * <code>exceptions.ImportResourceException.processorDefinitionMissing</code>
     */
    String PROCESSOR_CONF_ERROR = ExternalsPlugin.getDefault().getFullKey(
            "exceptions.ImportResourceException.processorDefinitionMissing");

    /**
     * Error message in case the path provider was not defined correctly [NL]
     * <code>exceptions.ImportResourceException.pathProviderDefinitionMissing</code>
     */
    String PATHPROVIDER_CONF_ERROR = ExternalsPlugin.getDefault().getFullKey(
            "exceptions.ImportResourceException.pathProviderDefinitionMissing");

    /**
     * Error message in case the file name is wrong [NL]
     * <code>exceptions.ImportResourceException.filenameError</code>
     */
    String FILENAME_ERROR = ExternalsPlugin.getDefault().getFullKey(
            "exceptions.ImportResourceException.filenameError");

    /**
     * Error message in case the typeId is not defined or does not math with the package contents [NL]
     * <code>exceptions.ImportResourceException.typeIdInvalid</code>
     */
    String TYPE_ID_INVALID = ExternalsPlugin.getDefault().getFullKey(
            "exceptions.ImportResourceException.typeIdInvalid");

    /**
     * Error message in case the package is invalid [NL]
     * <code>exceptions.ImportResourceException.extValidationError</code>
     */
    String EXTENDED_VALIDATION_ERROR = ExternalsPlugin.getDefault().getFullKey(
            "exceptions.ImportResourceException.extValidationError");

    /**
     * Error message in case the temporally directory for package extraction couldn't be created [NL]
     * <code>exceptions.ImportResourceException.fileCreationError</code>
     */
    String FILE_CREATION_ERROR = ExternalsPlugin.getDefault().getFullKey(
            "exceptions.ImportResourceException.fileCreationError");

    /**
     * Error message in case package import fails [NL] <code>exceptions.ImportResourceException.importError</code>
     */
    String IMPORT_ERROR = ExternalsPlugin.getDefault().getFullKey("exceptions.ImportResourceException.importError");

    /**
     * Error message in case the update validator was not defined correctly [NL]
     * <code>exceptions.ImportResourceException.updateValidatorDefinitionMissing</code>
     */
    String UPDATEVALIDATOR_CONF_ERROR = ExternalsPlugin.getDefault().getFullKey(
            "exceptions.ImportResourceException.updateValidatorDefinitionMissing");

}
