package com.siemens.fsp.f20.fu20.bdvgmdeditor.commands;

import com.siemens.fsp.f20.fu20.convertereditor.model.ConverterTableModelHolder;
import com.siemens.fsp.f20.fu20.executor.status.clipboard.BusinessClipboardManager;
import com.siemens.fsp.f20.fu20.item.ItemMode;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.BdvgenmetadataFactory;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GMDConverterTableReplaceList;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdAbstractTemplate;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdElementTemplateList;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdStationTemplateList;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdTmdReplaceList;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.impl.BdvgenmetadataFactoryImpl;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElementID;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElement;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.tmdeditor.model.TMDModelHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.edit.command.PasteFromClipboardCommand;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * Paste command that adapts the clipboard content before pasting into the GMDEditor.<BR>
 */
public class GmdPasteFromClipboardCommand extends PasteFromClipboardCommand
{
    /**
     * Instantiates a new PasteFromClipboardCommand.
     *
     * @param domain
     *            the domain in which to execute the command.
     * @param ownerObj
     *            the parent object.
     * @param ownerFeature
     *            the owner featureEObject or EReference or EAttribute.
     * @param index
     *            the index of the child feature EObject or position in the List of the Attribute.
     * @param shouldDeepCopy
     *            flag passed on to the {@link PasteFromClipboardCommand} constructor.
     */
    public GmdPasteFromClipboardCommand( final EditingDomain domain, final Object ownerObj, final Object ownerFeature,
            final int index, final boolean shouldDeepCopy )
    {
        super( domain, ownerObj, ownerFeature, index, shouldDeepCopy );
    }

    /**
     * Static method creating requested Command.
     *
     * @param domain
     *            EditingDomain that should execute this command.
     * @param owner
     *            the parent element.
     * @param feature
     *            the reference feature or attribute.
     * @return Command requested.
     */
    public static Command create( final EditingDomain domain, final Object owner, final Object feature )
    {
        // Index -1 is passed through to the EMF paste command, which treats it as no specific
        // position in the list.
        return create( domain, owner, feature, -1 );
    }

    /**
     * Static method creating requested Command.
     *
     * @param domain
     *            EditingDomain that should execute this command.
     * @param owner
     *            the parent element.
     * @param feature
     *            the reference feature or attribute.
     * @param index
     *            location in the list.
     * @return Command requested.
     */
    public static Command create( final EditingDomain domain, final Object owner, final Object feature, final int index )
    {
        // Deep copy is always requested, so the pasted objects are copies and not the clipboard
        // objects themselves.
        return new GmdPasteFromClipboardCommand( domain, owner, feature, index, true );
    }

    @Override
    protected boolean prepare()
    {
        final ModelHolder currentModelHolder = ModelHolder.getInstance();
        final ModelManager modelManager =
                currentModelHolder.getBaseItem().getModelManager( currentModelHolder
                        .getBaseItem().getRootElement() );

        final ItemMode itemMode = currentModelHolder.getItemMode();
        // In template edit mode the clipboard holds config elements or their ids, which cannot be
        // placed in a template list as they are; they are turned into new template objects first.
        if( isInElementTemplateEditMode( itemMode ) || isInStationTemplateEditMode( itemMode ) )
        {
            final Collection<?> elements =
                    BusinessClipboardManager.getInstance().getBusinessClipboard( currentModelHolder.getModel() )
                            .getElements();
            // An empty or missing business clipboard leaves the domain clipboard unchanged, and
            // the normal paste goes on with whatever it holds.
            if( null != elements && elements.size() > 0 )
            {
                final Collection<Object> gmdElements = new ArrayList<Object>( elements.size() );
                final Iterator<?> elementIterator = elements.iterator();
                while( elementIterator.hasNext() )
                {
                    final Object object = elementIterator.next();
                    ConfigElement configElementToCopy = null;
                    if( object instanceof ConfigElement )
                    {
                        configElementToCopy = (ConfigElement) object;
                    }
                    else if( object instanceof ConfigElementID )
                    {
                        // Ids are resolved through the model manager of the base item's root; an
                        // id that resolves to null is skipped silently.
                        configElementToCopy = modelManager.getElementForId( (ConfigElementID) object );
                    }

                    if( null != configElementToCopy )
                    {
                        final BdvgenmetadataFactory factory = new BdvgenmetadataFactoryImpl();
                        GmdAbstractTemplate newTemplate = null;
                        // Both modes cannot hold at once, since each requires a different owner
                        // type, so this decides between element and station templates.
                        if( isInElementTemplateEditMode( itemMode ) )
                        {
                            newTemplate = factory.createGmdElementTemplate();
                        }
                        else
                        {
                            newTemplate = factory.createGmdStationTemplate();
                        }
                        // Only the template id and type name are carried over; the created
                        // template holds nothing else from the config element.
                        newTemplate.setTemplateId( configElementToCopy.getTemplateId() );
                        newTemplate.setTypeName( configElementToCopy.getElementType().getTypeName() );

                        gmdElements.add( newTemplate );
                    }
                }

                // Replaces the domain clipboard with the built templates, so super.prepare pastes
                // these instead of the original elements.
                getDomain().setClipboard( gmdElements );
            }
        }

        /*
         * In case of a possible paste from TMDEditor, adjust the clipboard. This is the case when we have something in
         * TMDEditor clipboard and we are pasting in GMDEditor Properties panel (GmdTmdReplaceList) or in TmdElement.
         */
        copyPasteTmdToGmd();

        // Must run after both clipboard adjustments, because the base class reads the domain
        // clipboard while preparing.
        return super.prepare();
    }

    /**
     * Special method that will handle the copy-paste from TMD Editor or Converter Table Editor into the GMDEditor
     */
    protected void copyPasteTmdToGmd()
    {

        // Pasting into a replace list or a TMD element takes its content from the TMD editor's
        // clipboard instead of this domain's.
        if( ( owner instanceof GmdTmdReplaceList ) || ( owner instanceof TmdElement ) )
        {
            final TMDModelHolder tmdModelHolder = TMDModelHolder.getInstance();
            final EditingDomain editingDomain = tmdModelHolder.getDomain();

            final Collection<Object> tmdElements = editingDomain.getClipboard();

            // An empty TMD clipboard keeps the current one, so a paste of this editor's own
            // content still works.
            if( ( null != tmdElements ) && !tmdElements.isEmpty() )
            {
                // change reference of clipboard
                getDomain().setClipboard( new ArrayList<Object>( tmdElements ) );
            }
        }
        else if( ( owner instanceof GMDConverterTableReplaceList )
                || ConverterTableModelHolder.isConverterTableElement( owner ) )
        {
            // Same handling for the converter table editor: its clipboard is copied into this
            // domain when it is not empty.
            final ConverterTableModelHolder ctModelHolder = ConverterTableModelHolder.getInstance();
            final EditingDomain editingDomain = ctModelHolder.getDomain();

            final Collection<Object> ctElements = editingDomain.getClipboard();

            if( ( null != ctElements ) && !ctElements.isEmpty() )
            {
                // change reference of clipboard
                getDomain().setClipboard( new ArrayList<Object>( ctElements ) );
            }
        }
    }

    /**
     * Checks if is in station template edit mode.
     *
     * @param itemMode
     *            the item mode
     * @return true, if is in station template edit mode
     */
    private boolean isInStationTemplateEditMode( final ItemMode itemMode )
    {
        // Both the owner type and the panel template mode must match; either one alone is not
        // enough.
        if( ( owner instanceof GmdStationTemplateList ) && ItemMode.PANEL_TEMPLATE_EDIT_MODE.equals( itemMode ) )
        {
            return true;
        }
        return false;
    }

    /**
     * Checks if is in element template edit mode.
     *
     * @param itemMode
     *            the item mode
     * @return true, if is in element template edit mode
     */
    private boolean isInElementTemplateEditMode( final ItemMode itemMode )
    {
        // Element template mode requires an element template list owner together with the element
        // template edit mode.
        if( ( owner instanceof GmdElementTemplateList ) && ItemMode.ELEMENT_TEMPLATE_EDIT_MODE.equals( itemMode ) )
        {
            return true;
        }
        return false;
    }
}
