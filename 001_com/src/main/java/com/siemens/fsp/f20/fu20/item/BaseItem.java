package com.siemens.fsp.f20.fu20.item;

import com.siemens.fsp.f20.fu20.configtemplates.ConfigTemplates;
import com.siemens.fsp.f20.fu20.constraints.Constraints;
import com.siemens.fsp.f20.fu20.constraints.ProblemManager;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;
import com.siemens.fsp.f20.fu20.services.configappendix.AppendixData;

import java.io.File;
import java.util.List;
import java.util.Locale;

/**
 * An item that holds a configuration model: a site or a BDV. It is opened in an {@link ItemMode}, can be saved,
 * copied, closed and deleted, and tells registered {@link ItemListener}s of its life cycle.
 */
public interface BaseItem
{
    /**
     * @return the basic information of this item
     */
    BaseInfo getInfo();

    /**
     * @return the manager of this kind of items
     */
    BaseItemManager getManager();

    /**
     * @return the BDV of this item; a BDV returns itself
     */
    BDV getBDV();

    /**
     * @return the root element of the model in the current mode
     */
    ConfigElement getRootElement();

    /**
     * @param rootConfigElement
     *            the root element of a model of this item
     * @return the model manager of that model
     */
    ModelManager getModelManager(ConfigElement rootConfigElement);

    Constraints getConstraints();

    ConfigTemplates getConfigTemplates();

    ProblemManager getProblemManager();

    AppendixData getAppendixData();

    /**
     * @return the problems found while loading this item
     */
    List<ModelProblem> getLoadProblems();

    void clearLoadProblems();

    /**
     * This is the mode whose model getRootElement returns. It changes only through setMode.
     */
    ItemMode getMode();

    /**
     * Switches the item to another mode; the root element changes with it.
     *
     * @throws ItemException
     *             if the mode cannot be switched
     */
    void setMode(ItemMode mode) throws ItemException;

    /**
     * Sets the language of the BDV texts, if the BDV offers it.
     */
    void setBDVLanguageIfAvailable(Locale preferredBDVLanguage);

    boolean isWritable();

    /**
     * Registered listeners receive the life cycle events. For example, they are told once when the
     * item is closed.
     */
    void addItemListener(ItemListener itemListener);

    void removeItemListener(ItemListener itemListener);

    /**
     * @return <code>true</code> if a registered {@link ItemModifier} reports that the item needs to be saved
     */
    boolean isSaveNeeded();

    /**
     * Registered modifiers are what isSaveNeeded asks.
     */
    void registerItemModifier(ItemModifier modifier);

    /**
     * @return <code>true</code> if the modifier was registered
     */
    boolean deregisterItemModifier(ItemModifier modifier);

    /**
     * Saves the item at its location, keeping a backup while saving.
     */
    void save() throws ItemException;

    /**
     * This is like save, but without the backup that save keeps while saving.
     */
    void saveWithoutBackup() throws ItemException;

    /**
     * Saves the item under a file name in the storage location of its manager.
     */
    void saveAs(String newFilename) throws ItemException;

    /**
     * This saves to an explicit location, unlike saveAs(String), which uses the manager's storage
     * location.
     */
    void saveAs(File newLocation) throws ItemException;

    /**
     * This is like saveAs(File), without keeping a backup.
     */
    void saveAsWithoutBackup(File newLocation) throws ItemException;

    /**
     * Copies the stored item to the destination; a relative destination is placed beside the item.
     *
     * @param overwrite
     *            if unsaved changes are ignored and an existing destination is replaced
     */
    void copy(File destination, boolean overwrite) throws ItemException;

    /**
     * Closes the item; listeners are told once.
     */
    void close();

    boolean isClosed();

    /**
     * Deletes the item from the file system and closes it.
     */
    void delete() throws ItemException;
}
