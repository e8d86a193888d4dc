package com.siemens.fsp.f20.fu20.commands.core.base;

import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.item.lazyloading.LockItem;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.modelmanager.utils.CollectionUtils;
import com.siemens.fsp.f20.fu20.modelmanager.utils.ConfigElementStore;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElementID;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.AddCommand;

/**
 * This command adds values to a feature of an owning <code>ConfigElement</code>,
 * keeping config elements as <code>ConfigElementID</code>s.
 */
public class BaseAddCommand extends AddCommand {

    /**
     * Helper method for creating a {@link BaseAddCommand}.
     * 
     * @param commandContext_ the (must not be <code>null</code>) <em>command context</em>
     * to be passed to <em>BaseAddCommand</em>.
     * @param owner_ - the (must not be <code>null</code>) <em>owner</em>
     * representing the first parameter of the <em>BaseCommand</em> constructor.
     * @param feature_ - the (must not be <code>null</code>) <em>AddCommand feature</em>
     * representing the second parameter of the <em>BaseCommand</em> constructor.
     * @param value_ - the (optional) <em>value of</em> the <em>BaseCommand</em> constructor.
     * @return the newly created <em>add command</em>.
     */
    public static Command create(final CommandContext commandContext_,
                                 final ConfigElement owner_,
                                 final EStructuralFeature feature_,
                                 final Object value_) {
        // A ConfigElement value, or one inside a collection value, is stored as its
        // ConfigElementID.
        return new BaseAddCommand(commandContext_, owner_, feature_, value_);
    }

    /**
     * Local instance of the model manager.
     * It is set in the constructor and only used locally.
     */
    private ModelManager _modelManager;
    
    /**
     * owner store of the <code>ConfigElement</code>
     */
    private ConfigElementStore _ownerID;

    /**
     * Creates an add command.
     * 
     * @param pCommandContext the <em>command context</em> for getting the editing domain.
     * @param pOwner - The owning object.
     * @param pFeature - The feature for which there will be a value added.
     * @param pValue - The value to add to the owner's list.
     */
    public BaseAddCommand(final CommandContext pCommandContext,
                          final ConfigElement pOwner,
                          final EStructuralFeature pFeature,
                          final Object pValue) {
        // Index -1 appends at the end of the list. The value is normalised to a collection of IDs
        // before the superclass keeps it.
        super(pCommandContext.getEditingDomain(), pOwner, pFeature, BaseCommandUtils.processCommandValue(pValue), -1);
        _modelManager = pCommandContext.getModelManager();
        _ownerID = ConfigElementStore.getConfigElementStore(pOwner, _modelManager);
        // The owner field is cleared so the command holds no direct element reference; getOwner
        // resolves it from the store whenever it is needed.
        this.owner = null;
        this.ownerList = getOwnerList(this.getOwner(), this.feature);
        // The working list holds IDs copied from the live feature list; execute changes this copy,
        // and updateModel then copies the difference into the real model.
        this.ownerList = new BasicEList(BaseCommandUtils.convertConfigElementsToConfigElementIDs(this.ownerList));
    }

    @Override
    public void doExecute() {
        super.doExecute();
        final EObject lOwner = this.getOwner();
        // Copies into the live list the entries the superclass changed in the ID copy; the same
        // sync follows redo and undo.
        BaseCommandUtils.updateModel(this._modelManager, this.ownerList, this.getOwnerList(lOwner, this.feature), lOwner);
    }
    
    @Override
    public Collection<?> doGetAffectedObjects() {
        return CollectionUtils.wrapCollection(this._modelManager, super.doGetAffectedObjects());
    }
    
    @Override
    public Collection<?> doGetResult() {
        return CollectionUtils.wrapCollection(this._modelManager, super.doGetResult());
    }
    
    @Override
    public void doRedo() {
        super.doRedo();
        final EObject lOwner = this.getOwner();
        BaseCommandUtils.updateModel(this._modelManager, this.ownerList, this.getOwnerList(lOwner, this.feature), lOwner);
    }

    @Override
    public void doUndo() {
        super.doUndo();
        // After undo the affected object is the owner itself, or an empty set if there is no owner
        // store.
        this.affectedObjects = this._ownerID == null ? Collections.emptySet() : this._ownerID.getConfigElementCollection();
        final EObject lOwner = this.getOwner();
        BaseCommandUtils.updateModel(this._modelManager, this.ownerList, this.getOwnerList(lOwner, this.feature), lOwner);
    }

    /**
     * Get owning element from the store.
     */
    public EObject getOwner() {
        return this._ownerID.getElement(true);
    }
    
    /**
     * This fails if the owner's list could not be read or there is nothing to add. The owner is
     * resolved and locked only for the check and is cleared again afterwards, even when the
     * feature is null.
     */
    protected boolean prepare() {
        boolean result;

        if (this.ownerList == null) {
            result = false;
        } else if (this.collection == null || this.collection.isEmpty()) {
            result = false;
        } else {
            result = true;
            // Empty feature?
            if (this.feature != null) {
                this.owner = this.getOwner();
                LockItem ownerLock = BaseCommandUtils.acquireLock((ConfigElement)this.owner);
                try {
                    result = this.checkObjects();
                } finally {
                    BaseCommandUtils.releaseLock(ownerLock);
                }
            }
            this.owner = null;
        }
        return result;
    }

    /**
     * Checks whether the value is java supertype of the owner's feature's type.  Also verify that
     * the value isn't in a unique owner feature list already.  Finally verify that adding this
     * value doesn't create a containment cycle.
     * 
     * @return <code>true</code> if the value is allowed.
     */
    protected boolean checkObjects() {
        boolean result = true;
        ConfigElement container;
        EOIType featureType;
        Object element;
        ConfigElementID elementID;

        for (Iterator<?> i = this.collection.iterator(); i.hasNext();) {
            element = i.next();
            if (element instanceof ConfigElementID) {
                elementID = (ConfigElementID) element;
                featureType = elementID.getElementType().getConfigMetadata().getEOIType(this.feature.getEType().getName());
                // IDs are checked by comparing element types instead of instances.
                if (!featureType.isAssignableFrom(elementID.getElementType())) {
                    result = false;
                }
            } else {
                if (!this.feature.getEType().isInstance(element)) {
                    result = false;
                }
            }
            if (result) {
                // This works because the list and the collection both hold IDs, so equal IDs count
                // as duplicates.
                if (this.feature.isUnique() && this.ownerList.contains(element)) {
                    result = false;
                }
            }
            if (result) {
                if (this.feature instanceof EReference && ((EReference) this.feature).isContainment()) {
                    // Walks from the owner up through its parents; adding an element under itself
                    // or one of its descendants would create a containment cycle.
                    final Collection<?> lWrapped = CollectionUtils.wrapCollection(this._modelManager, Collections.singleton(element));
                    for (container = (ConfigElement) this.owner; container != null; container = container.getParent()) {
                        if (element == container || lWrapped.contains(container)) {
                            result = false;
                            break;
                        }
                    }
                }
            }
        }
        
        return result;
    }
}
