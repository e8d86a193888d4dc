package com.siemens.fsp.f20.fu20.services.presentation.model;

import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.item.ItemMode;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.services.presentation.descriptors.DetailsDescriptorFactory;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationModelUtils;
import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;
import com.siemens.fsp.turia.common.extensions.ExtensionService;

import java.io.File;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;

/**
 * Holds the item (site or BDV) the user works on, its model in the current {@link ItemMode}, and tells
 * {@link ModelListener}s of changes. The one instance is contributed through the extension point
 * {@value #EXTENSION_POINT_MODEL_HOLDER} (the UI contributes its own holder, the command line the plain one).
 */
public abstract class ModelHolder
{
    private static final String EXTENSION_POINT_MODEL_HOLDER =
        "com.siemens.fsp.f20.fu20.services.presentation.modelHolder"; //$NON-NLS-1$

    private static final String ATTRIBUTE_CLASS = "class"; //$NON-NLS-1$

    /**
     * Once created, the instance is kept; while none can be created it stays null, and every call
     * searches the contributions again.
     */
    private static ModelHolder _instance = null;

    /**
     * Java monitors are reentrant, so a constructor calling getInstance on the same thread gets
     * past synchronized, sees this flag and receives null.
     */
    private static boolean _creating = false;

    private DetailsDescriptorFactory _descriptorFactory = null;

    /**
     * @return the model holder contributed to the extension point, created on first use; <code>null</code> if none
     *         can be created
     */
    public static synchronized ModelHolder getInstance()
    {
        // The flag stops a holder whose constructor asks for the instance from creating a second one.
        if (_instance == null && !_creating)
        {
            _creating = true;
            try
            {
                // The first contribution that yields a ModelHolder wins, in the order the
                // extension registry returns them.
                for (final IConfigurationElement element : ExtensionService.getInstance().getConfigurationElements(
                    EXTENSION_POINT_MODEL_HOLDER))
                {
                    try
                    {
                        final Object object = element.createExecutableExtension(ATTRIBUTE_CLASS);
                        // An object of another type is skipped without a report, and the loop goes
                        // on.
                        if (object instanceof ModelHolder)
                        {
                            _instance = (ModelHolder)object;
                            break;
                        }
                    }
                    catch (final CoreException coreException)
                    {
                        // A failing contribution is reported, and the loop tries the next one.
                        ExceptionHandlerService.getInstance().handleException(coreException);
                    }
                }
            }
            finally
            {
                // The flag is reset even if creation throws, so a later call can try again.
                _creating = false;
            }
        }
        return _instance;
    }

    /**
     * @return the held item, <code>null</code> if none is loaded
     */
    public abstract BaseItem getBaseItem();

    /**
     * @return the held item if it is a site, else <code>null</code>
     */
    public abstract Site getSite();

    /**
     * @return the root element of the held item in the current mode, <code>null</code> if none is loaded
     */
    public abstract ConfigElement getModel();

    /**
     * @return the model manager of the current model, <code>null</code> if none is loaded
     */
    public abstract ModelManager getModelManager();

    /**
     * @return the BDV of the held item (or the preloaded BDV while no item is held), else <code>null</code>
     */
    public abstract BDV getCurrentBDV();

    /**
     * @return the config metadata of the current model or BDV, else <code>null</code>
     */
    public abstract ConfigMetadata getCurrentConfigMetadata();

    public abstract ItemMode getItemMode();

    /**
     * Switches the held BDV to another editing mode.
     *
     * @param itemMode the new mode
     * @throws ExecutorException if the mode cannot be switched
     */
    public abstract void setItemMode(ItemMode itemMode) throws ExecutorException;

    public abstract PresentationModelUtils getPresentationModelUtils();

    public abstract void addModelListener(ModelListener listener);

    public abstract void removeModelListener(ModelListener listener);

    /**
     * Holds another item and tells the listeners.
     *
     * @param baseItem the item, <code>null</code> to hold none
     * @param preLoad <code>true</code> if the item is only preloaded: caches are cleared but no model event is fired
     */
    public abstract void setBaseItem(BaseItem baseItem, boolean preLoad);

    /**
     * Holds a site that is already loaded, in site edit mode.
     *
     * @param site the site
     * @param preLoad <code>true</code> if the site is only preloaded
     * @param clearLoadProblems <code>true</code> if the problems found while loading the site were already shown and
     *            are cleared
     */
    public abstract void loadSite(Site site, boolean preLoad, boolean clearLoadProblems);

    /**
     * Closes the held item, first asking to save it where wanted.
     *
     * @param isDeepClose <code>true</code> to close the item itself, <code>false</code> to only stop holding it
     * @param useSaveCallback whether the user is asked to save a changed item
     * @param disableCancel whether the user may not cancel the close
     * @param disableUndoable whether the close is allowed while use cases run
     * @param useExtendedHandling whether the item is also saved to the IBA sync folder
     * @return <code>true</code> if the item was closed
     */
    public abstract boolean closeModel(boolean isDeepClose, boolean useSaveCallback, boolean disableCancel,
        boolean disableUndoable, boolean useExtendedHandling);

    public abstract void loadSite(File file) throws ExecutorException;

    public abstract void loadBdv(File file) throws ExecutorException;

    public abstract void saveModel() throws ExecutorException;

    public abstract void saveAsModel(File file) throws ExecutorException;

    /**
     * @return the factory of the descriptors of the details view, for the BDV of the held item; <code>null</code> if
     *         no BDV is held
     */
    public synchronized DetailsDescriptorFactory getDescriptorFactory()
    {
        // The factory is cached for one BDV instance, and synchronized keeps concurrent callers
        // from building two.
        final BDV bdv = getCurrentBDV();
        if (bdv == null)
        {
            // With no BDV the cached factory is dropped, so a factory of an older BDV is never
            // handed out.
            _descriptorFactory = null;
        }
        else if (_descriptorFactory == null || _descriptorFactory.getBDV() != bdv)
        {
            // The BDV is compared by identity, so any other BDV instance, even an equal one, gets
            // a new factory.
            _descriptorFactory = new DetailsDescriptorFactory(bdv);
        }
        return _descriptorFactory;
    }
}
