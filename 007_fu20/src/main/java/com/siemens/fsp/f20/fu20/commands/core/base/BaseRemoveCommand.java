package com.siemens.fsp.f20.fu20.commands.core.base;

import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.core.commands.exceptions.CommandException;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.modelmanager.utils.CollectionUtils;
import com.siemens.fsp.f20.fu20.modelmanager.utils.ConfigElementStore;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.adapters.ModelAdapter;
import com.siemens.fsp.f20.fu20.services.utils.base.BaseUtils;

import java.util.Collection;
import java.util.Collections;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CommandWrapper;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.RemoveCommand;

/**
 * This command removes values from a feature of an owning <code>ConfigElement</code>,
 * keeping config elements as <code>ConfigElementID</code>s.
 */
public class BaseRemoveCommand extends RemoveCommand {

  /**
   * Remove the specified element from its parent.
   * 
   * @param commandContext - (must not be <code>null</code>) 
   * the <em>command context</em>.
   * @param value - the <em>ConfigElement</em> to be removed.
   * @return the newly created command or <code>null</code> if <code>value</code> is <code>null</code>.
   * @throws CommandException if the set command for a single-valued feature cannot be created
   */
  public static Command create(final CommandContext commandContext, final ConfigElement value) throws CommandException {
    if(value != null) {
      final ConfigElement owner = value.getParent();
      final EStructuralFeature feature = BaseUtils.getEStructuralFeature(owner, value.getContainingChildGroup());
      
      // A single-valued feature has no list to remove from, so the value is unset through a set
      // command wrapped to report the owner and the value.
      if(!feature.isMany()) {
          /*
           *  Single-valued feature: unset the value
           *  instead of removing it.
           */
          final ModelManager modelManager = commandContext.getModelManager();
          
         Command setCommand = BaseSetCommand.create(commandContext, owner, feature, ModelAdapter.UNSET_VALUE);
         return new CommandWrapper(setCommand) {

            private Collection<?> _affected;
            
            @Override
            public void execute() {
              super.execute();
              // Affected objects are null until execute runs.
              _affected = CollectionUtils.singleton(modelManager, owner);
            }

            @Override
            public Collection<?> getAffectedObjects() {
              return _affected;
            }
            
            @Override
            public Collection<?> getResult() {
              return CollectionUtils.singleton(modelManager, value);
            }

            @Override
            public void redo() {
              super.redo();
              _affected = CollectionUtils.singleton(modelManager, owner);
            }

            @Override
            public void undo() {
              super.undo();
              // After undo the restored value is the affected object, not the owner.
              _affected = CollectionUtils.singleton(modelManager, value);
            }
         };
      }
    
      // The owner is the value's parent; a value with no parent is passed straight to
      // getEStructuralFeature.
      return create(commandContext, owner, feature, value);
    }
    
    // A null value yields a null command, not a no-op command, so callers must check for it.
    return null;
  }
  
  /**
   * Remove a value from a feature of the owner.
   * 
   * @param commandContext - (must not be <code>null</code>) 
   * the <em>command context</em> for getting the <em>editing domain</em> from.
   * @param owner - the (must not be <code>null</code>)
   * owner representing the first parameter of BaseRemoveCommand constructor.
   * @param feature - the (must not be <code>null</code>)
   * <em>RemoveCommand feature</em> representing the second parameter of BaseRemoveCommand constructor.
   * @param value - the (optional) <em>value of</em> the <em>BaseRemoveCommand</em> constructor.
   * @return the newly created <em>remove command</em>.
   */
  public static Command create(final CommandContext commandContext,
                               final ConfigElement owner,
                               final EStructuralFeature feature,
                               final Object value) {
    return new BaseRemoveCommand(commandContext, owner, feature, value);
  }
  
  /**
   * Local instance of the model manager, needed for removing an element.
   */
  private ModelManager _modelManager;

  /**
   * Owner store of the <code>ConfigElement</code>
   */
  private ConfigElementStore _ownerID;
  
  /**
   * Creates a remove command.
   * 
   * @param pCommandContext the <em>command context</em> for getting the editing domain.
   * @param pOwner - The owning object.
   * @param pFeature - The feature for which there will be a value removed.
   * @param pValue - The value to remove from the owner's list.
   */
  public BaseRemoveCommand(final CommandContext pCommandContext,
                           final ConfigElement pOwner,
                           final EStructuralFeature pFeature,
                           final Object pValue) {
    super(pCommandContext.getEditingDomain(), pOwner, pFeature, BaseCommandUtils.processCommandValue(pValue));
    _modelManager = pCommandContext.getModelManager();
    _ownerID = ConfigElementStore.getConfigElementStore(pOwner, _modelManager);
    this.owner = null;
    this.ownerList = this.getOwnerList(this.getOwner(), this.feature);
    // Stays null when the feature has no list; prepare in RemoveCommand then rejects the command.
    this.ownerList = this.ownerList == null ? null : new BasicEList(BaseCommandUtils.convertConfigElementsToConfigElementIDs(this.ownerList));
  }
  
  @Override
  public void doExecute() {
    super.doExecute();
    // The owner is reported as affected after remove and redo, unlike BaseAddCommand, which sets
    // it only on undo.
    this.affectedObjects = this._ownerID == null ? Collections.emptySet() : this._ownerID.getConfigElementCollection();
    final EObject lOwner = this.getOwner();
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
    this.affectedObjects = this._ownerID == null ? Collections.emptySet() : this._ownerID.getConfigElementCollection();
    final EObject lOwner = this.getOwner();
    BaseCommandUtils.updateModel(this._modelManager, ownerList, this.getOwnerList(lOwner, this.feature), lOwner);
  }

  @Override
  public void doUndo() {
      super.doUndo();
      final EObject lOwner = this.getOwner();
      BaseCommandUtils.updateModel(this._modelManager, this.ownerList, this.getOwnerList(lOwner, this.feature), lOwner);
  }

  /**
   * Get owning element from the store.
   */
  public EObject getOwner() {
    // Resolved with true from the store on every call, so the live owner element is used even
    // after a reload.
    return this._ownerID.getElement(true);
  }
}
