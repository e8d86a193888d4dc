package com.siemens.fsp.f20.fu20.executor.executors;

import com.siemens.fsp.f20.fu20.commands.factory.usecase.AbstractCoreUseCaseFactory;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.utils.SetFeatureUseCaseUtils;
import com.siemens.fsp.f20.fu20.commands.utils.TransparentCommandProperties;
import com.siemens.fsp.f20.fu20.core.commands.exceptions.CommandException;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.executor.executors.base.CommandExecutor;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.modelmanager.utils.LinkedConfigElemMap;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;

import java.util.Collection;
import java.util.Map;

import org.eclipse.emf.common.command.Command;

/**
 * The general SetFeature executor.
 * 
 */
public class SetFeature extends CommandExecutor
{
    /**
     * The ID of the set feature validator.
     */
    private static final String SET_FEATURE_GUARD_ID = "SetFeature";

    /**
     * The element containers and their new attribute value.
     */
    private Map<ConfigElement, Object> _editedElementsToValue;

    /**
     * The flag indicating if the last time changed is set.
     */
    private boolean _setLastTimeChanged = true;

    /**
     * The feature.
     */
    private Feature _feature;

    /**
     * The constructor of the class. All elements will be set to the same passed
     * value.
     * 
     * @param item
     *        the item this executor should be performed in
     * @param editedElements
     *        The elements which shall be changed.
     * @param feature
     *        The feature which shall be changed.
     * @param value
     *        The value to set to the features.
     */
    public SetFeature(BaseItem item, Collection<ConfigElement> editedElements, Feature feature, Object value)
    {
        // Every element in the collection receives the same value.
        this(item, SetFeatureUseCaseUtils.getElementValueMap(editedElements, value), feature);
    }

    /**
     * The constructor of the class. It is used especially for single element changes.
     * 
     * @param item
     *        the item this executor should be performed in
     * @param editedElement
     *        The element which shall be changed.
     * @param feature
     *        The feature which shall be changed.
     * @param value
     *        The value to set to the features.
     */
    public SetFeature(BaseItem item, ConfigElement editedElement, Feature feature, Object value)
    {
        this(item, SetFeatureUseCaseUtils.getElementValueMap(editedElement, value), feature);
    }

    /**
     * The constructor of the class. It is used especially for single element changes.
     * 
     * @param item
     *        the item this executor should be performed in
     * @param editedElement
     *        The element which shall be changed.
     * @param feature
     *        The feature which shall be changed.
     * @param value
     *        The value to set to the features.
     * @param setLastTimeChanged
     *        A flag which indicates if the last time changed for the set feature
     *        command on the item is set to the current system time.
     */
    public SetFeature(BaseItem item, ConfigElement editedElement, Feature feature, Object value,
        boolean setLastTimeChanged)
    {
        this(item, SetFeatureUseCaseUtils.getElementValueMap(editedElement, value), feature);
        // Overrides the default true after the delegating constructor has run.
        _setLastTimeChanged = setLastTimeChanged;
    }

    /**
     * The constructor of the class. All elements will be set to their assigned defined
     * value.
     * 
     * @param item
     *        the item this executor should be performed in
     * @param editedElementsToValues
     *        The map of the edited config element and their new values.
     * @param feature
     *        The feature which shall be changed.
     */
    public SetFeature(BaseItem item, Map<ConfigElement, Object> editedElementsToValues, Feature feature)
    {
        super(item);

        // Copied into a map tied to the context's model manager; super(item) must run first so the
        // command context exists.
        _editedElementsToValue =
            new LinkedConfigElemMap(getCommandContext().getModelManager(), editedElementsToValues);

        _feature = feature;
    }

    /**
     * This function will get the flag indicating if the last time changed is set when
     * executing this command.
     * 
     * @return The flag.
     */
    private boolean getLastTimeChanged()
    {
        return _setLastTimeChanged;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.siemens.fsp.f20.fu20.core.executor.executors.CommandExecutor#transactionPerform
     * ()
     */
    @Override
    public void transactionPerform() throws ExecutorException
    {
        try
        {
            // Checked inside the try so the command context is released even if the elements are
            // rejected.
            canHandleCollection(_editedElementsToValue.keySet());

            super.transactionPerform();
        }
        finally
        {
            // Released on every path, including failures in the base transaction.
            releaseCommandContext();
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.siemens.fsp.f20.fu20.core.executor.executors.base.CommandExecutor#
     * getTransparentCommandProperties()
     */
    @Override
    protected TransparentCommandProperties getTransparentCommandProperties()
    {
        final TransparentCommandProperties transparentCommandProperties =
            new TransparentCommandProperties();
        // When false, the command does not set the item's last-changed time to the current time.
        transparentCommandProperties.setLastTimeChanged(getLastTimeChanged());

        return transparentCommandProperties;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.siemens.fsp.f20.fu20.core.executor.executors.base.AbstractCommandExecutor#
     * getBaseCommand()
     */
    @Override
    protected Command getBaseCommand() throws CommandException
    {
        return AbstractCoreUseCaseFactory.getFactory().getSetFeatureUseCaseFactory().createBaseCommand(
            _editedElementsToValue, _feature, getCommandContext());
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.siemens.fsp.f20.fu20.core.executor.executors.CommandExecutor#getDefaultIdentification()
     */
    protected String getDefaultIdentification()
    {
        return SET_FEATURE_GUARD_ID;
    }
}
