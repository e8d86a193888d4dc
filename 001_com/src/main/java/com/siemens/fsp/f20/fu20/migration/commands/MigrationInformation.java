package com.siemens.fsp.f20.fu20.migration.commands;

import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.migration.model.ModelCategory;
import com.siemens.fsp.f20.fu20.migration.workflow.ModelProviderRegistry;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;

import java.util.Collection;
import java.util.List;

import org.eclipse.core.runtime.Assert;

/**
 * This class is a container for migration information data.
 */
public class MigrationInformation {
    /**
     * The item, category, source elements, target element and log messages are never null, and the
     * source collection holds at least one element. The registry may be null.
     */
    private final BaseItem _item;
    private final ModelCategory _category;
    private final Collection<ConfigElement> _sourceElements;
    private final ConfigElement _targetElement;
    /**
     * This is the caller's list, not a copy, so anything added through getLogMessages reaches
     * whoever passed it in.
     */
    private final List<ModelProblem> _logMessages;
    private final ModelProviderRegistry _modelProviderRegistry;

    // CHECKSTYLE:OFF
    /**
     * Constructor
     * 
     * @param item
     *            the migrated item
     * @param category
     *            the model handled category
     * @param sourceElements
     *            the source elements
     * @param targetElement
     *            the target element
     * @param logMessages
     *            the log messages
     * @param modelProviderRegistry
     *            the model provider registry
     */
    // CHECKSTYLE:ON
    public MigrationInformation(final BaseItem item, final ModelCategory category,
            final Collection<ConfigElement> sourceElements, final ConfigElement targetElement,
            final List<ModelProblem> logMessages, final ModelProviderRegistry modelProviderRegistry) {
        Assert.isNotNull(item);
        Assert.isNotNull(category);
        Assert.isNotNull(targetElement);
        Assert.isNotNull(sourceElements);
        Assert.isNotNull(logMessages);
        // An empty source collection is rejected here, so readers may take the first source
        // element without a size check.
        Assert.isTrue(sourceElements.size() > 0);

        _item = item;
        _category = category;
        _sourceElements = sourceElements;
        _targetElement = targetElement;
        _logMessages = logMessages;
        // The registry is the only argument with no null check.
        _modelProviderRegistry = modelProviderRegistry;
    }

    /**
     * {@link #_item}
     * 
     * @return {@link #_item}
     */
    public BaseItem getItem() {
        return _item;
    }

    /**
     * {@link #_category}
     * 
     * @return {@link #_category}
     */
    public ModelCategory getCategory() {
        return _category;
    }

    /**
     * {@link #_sourceElements}
     * 
     * @return {@link #_sourceElements}
     */
    public Collection<ConfigElement> getSourceElements() {
        // This returns the live collection passed to the constructor. Changes made through it are
        // seen by every holder of this object.
        return _sourceElements;
    }

    /**
     * {@link #_targetElement}
     * 
     * @return {@link #_targetElement}
     */
    public ConfigElement getTargetElement() {
        return _targetElement;
    }

    /**
     * {@link #_logMessages}
     * 
     * @return {@link #_logMessages}
     */
    public List<ModelProblem> getLogMessages() {
        return _logMessages;
    }

    /**
     * {@link #_modelProviderRegistry}
     * 
     * @return {@link #_modelProviderRegistry}
     */
    public ModelProviderRegistry getModelProviderRegistry() {
        return _modelProviderRegistry;
    }
}
