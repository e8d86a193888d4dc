package com.siemens.fsp.f20.fu20.externals.resources.core;

import com.siemens.fsp.f20.fu20.externals.resources.core.providers.PathProvider;
import com.siemens.fsp.f20.fu20.externals.resources.core.providers.Processor;
import com.siemens.fsp.f20.fu20.externals.resources.core.providers.Validator;

import java.util.Collection;

/**
 * This class corresponds to a contributed resourceDescriptor element.<br>
 * It contains the resource type id, the descriptions and the services belonging to a resource type.
 * 
 * 
 */
public class ResourceDescriptor {

    // --- Attributes --------------------------------------------------------------------------------------------------

    /**
     * Description of the resource type.
     */
    private String _description;

    /**
     * The resource type id.
     */
    private String _id;

    /**
     * The path provider if available.
     */
    private PathProvider _pathProvider;

    /**
     * The processor.
     */
    private Processor _processor;

    /**
     * The supported import package extensions.
     */
    private Collection<String> _resouceFileExtensions;

    /**
     * The resource type.
     */
    private String _type;

    /**
     * The validator if available.
     */
    private Validator _validator;

    /**
     * If set to <code>true</code> the user has to confirm the resource package overwrite.
     */
    private boolean _confirmOverwrite;

    // --- Getters/Setters ---------------------------------------------------------------------------------------------

    /**
     * Returns the description.
     * 
     * @return the description.
     */
    public String getDescription() {
        return _description;
    }

    /**
     * Returns the id.
     * 
     * @return the id.
     */
    public String getId() {
        // ResourceServices uses the id as a regular expression. When collecting packages it is
        // matched against whole directory entry names, and on import it is the base of the file
        // name pattern.
        return _id;
    }

    /**
     * Returns the pathProvider.
     * 
     * @return the pathProvider.
     */
    public PathProvider getPathProvider() {
        // When built by ResourceDescriptorProvider this is never null. Its getPackageDirectory()
        // may return null, and callers then skip directory handling.
        return _pathProvider;
    }

    /**
     * Returns the processor.
     * 
     * @return the processor.
     */
    public Processor getProcessor() {
        return _processor;
    }

    /**
     * Returns the resouceFileExtensions.
     * 
     * @return the resouceFileExtensions.
     */
    public Collection<String> getResouceFileExtensions() {
        // Holds the collection that was set, not a copy. When built by ResourceDescriptorProvider
        // it is never empty, because "zip" is added if nothing was configured.
        return _resouceFileExtensions;
    }

    /**
     * Returns the type.
     * 
     * @return the type.
     */
    public String getType() {
        return _type;
    }

    /**
     * Returns the validator.
     * 
     * @return the validator.
     */
    public Validator getValidator() {
        // May be null. Import then skips the extended validation step.
        return _validator;
    }

    /**
     * Returns the confirmOverwrite.
     * 
     * @return the confirmOverwrite.
     */
    public boolean isConfirmOverwrite() {
        // Only has an effect when a target directory already exists and a ConfirmOverwriteHandler
        // is supplied.
        return _confirmOverwrite;
    }

    /**
     * Sets the confirmOverwrite.
     * 
     * @param confirmOverwrite
     *            the confirmOverwrite to set.
     */
    public void setConfirmOverwrite(final boolean confirmOverwrite) {
        // The provider sets this from Boolean.parseBoolean, so a missing or unrecognised attribute
        // value gives false.
        _confirmOverwrite = confirmOverwrite;
    }

    /**
     * Sets the description.
     * 
     * @param description
     *            the description to set.
     */
    public void setDescription(final String description) {
        this._description = description;
    }

    /**
     * Sets the id.
     * 
     * @param id
     *            the id to set.
     */
    public void setId(final String id) {
        this._id = id;
    }

    /**
     * Sets the pathProvider.
     * 
     * @param pathProvider
     *            the pathProvider to set.
     */
    public void setPathProvider(final PathProvider pathProvider) {
        this._pathProvider = pathProvider;
    }

    /**
     * Sets the processor.
     * 
     * @param processor
     *            the processor to set.
     */
    public void setProcessor(final Processor processor) {
        this._processor = processor;
    }

    /**
     * Sets the resouceFileExtensions.
     * 
     * @param resouceFileExtensions
     *            the resouceFileExtensions to set.
     */
    public void setResourceFileExtensions(final Collection<String> resouceFileExtensions) {
        // Stores the given collection as is, so later changes by the caller show through
        // getResouceFileExtensions().
        this._resouceFileExtensions = resouceFileExtensions;
    }

    /**
     * Sets the type.
     * 
     * @param type
     *            the type to set.
     */
    public void setType(final String type) {
        this._type = type;
    }

    /**
     * Sets the validator.
     * 
     * @param validator
     *            the validator to set.
     */
    public void setValidator(final Validator validator) {
        this._validator = validator;
    }
}
