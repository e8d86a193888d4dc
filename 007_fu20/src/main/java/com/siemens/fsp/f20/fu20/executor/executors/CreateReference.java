/*
 * Packages the creation of a reference between two configuration elements as an executor command.
 * The constructor stores the item, source, destination, xPath and reference. getBaseCommand later
 * passes them, with the base class's command context, to the reference use-case factory, which
 * builds the actual command.
 */
package com.siemens.fsp.f20.fu20.executor.executors;

import com.siemens.fsp.f20.fu20.commands.factory.usecase.AbstractCoreUseCaseFactory;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces.CreateReferenceUseCaseFactory;
import com.siemens.fsp.f20.fu20.core.commands.exceptions.CommandException;
import com.siemens.fsp.f20.fu20.executor.executors.base.CommandExecutor;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;

import org.eclipse.emf.common.command.Command;

public class CreateReference extends CommandExecutor {
   private static final String CREATE_ELEMENT_GUARD_ID = "CreateReference";

   /**
    * Each of these fields is set only by the constructor and read only in getBaseCommand.
    */
   private ConfigElement _destinationElement = null;
   private ConfigElement _sourceElement = null;
   private Reference _reference = null;
   private BaseItem _item = null;
   private String _xPath = null;

   /**
    * Constructor to create new reference.
    *
    * @param item               item to handle.
    * @param sourceElement      source of the reference.
    * @param destinationElement target of the reference.
    * @param xPath              xPath to create.
    * @param reference          reference to create.
    */
   public CreateReference(BaseItem item,
         ConfigElement sourceElement,
         ConfigElement destinationElement,
         String xPath,
         Reference reference) {
      super(item);
      // The item goes to super and is also kept here, because getBaseCommand must pass it to the
      // factory.
      this._item = item;
      this._sourceElement = sourceElement;
      this._destinationElement = destinationElement;
      this._xPath = xPath;
      this._reference = reference;
   }

   @Override
   protected Command getBaseCommand() throws CommandException {
      // The factory is looked up on every call, not kept in a field.
      CreateReferenceUseCaseFactory commandFactory =
            AbstractCoreUseCaseFactory.getFactory().getCreateReferenceUseCaseFactory();
      // The five stored values are passed unchanged, in this order, with the context obtained from
      // CommandExecutor.
      return commandFactory.createBaseCommand(this._item,
            this._sourceElement,
            this._destinationElement,
            this._xPath,
            this._reference,
            getCommandContext());
   }

   /**
    * Returns the fixed identification string of this executor.
    */
   protected String getDefaultIdentification() {
      return CREATE_ELEMENT_GUARD_ID;
   }
}
