/*
 * Upgrades a GmdRoot metadata model to structure version 3 by taking rule lists that hang directly
 * off the root and re-hosting them inside grouping containers. execute checks the stored version
 * and, only when it is lower, runs three steps in order. First the template lists go into
 * GmdTemplatesModificationRules. Then the TMD lists go into GmdTmdModificationRules, with the
 * assign-dialog selector list nested one level deeper. Finally an empty specific converter table
 * rules list is created if missing, and the version is set to 3. Every move detaches a list from
 * the root before attaching it to its container. The command cannot be undone, and dispose drops
 * the root it works on.
 */
package com.siemens.fsp.f20.fu20.bdvgmdeditor.commands;

import com.siemens.fsp.f20.fu20.bdvgmdeditor.plugin.BDVGMDEditorPlugin;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.BdvgenmetadataFactory;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdAssignDialogMainSelectorList;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdAssignDialogModificationRules;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdCreateAndAssignDialogMainSelectorList;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdElementTemplateList;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdElementTypeList;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdModifiedTemplatePropertyList;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdPropertyList;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdReportList;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdRoot;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdSpecificConverterTableRulesList;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdStationTemplateList;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdTaskcardList;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdTemplatesModificationRules;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdTmdModificationRules;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdTmdReplaceList;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Collection;

import org.eclipse.emf.common.command.Command;

/**
 * The Class ConvertGMDCommand.<BR>
 */
public class ConvertGMDCommand implements Command
{
    /** The Constant LOGGER. */
    private static final Log LOGGER = LogFactory.getLog( BDVGMDEditorPlugin.getDefault(), ConvertGMDCommand.class );

    /** The gmd root. */
    private GmdRoot _gmdRoot = null;
    /** The Constant MAX_MD_VERSION of latest known GMD structure. */
    private static final int MAX_MD_VERSION = 3;

    /**
     * Creates the {@link ConvertGMDCommand}.
     *
     * @param gmdRoot
     *            the gmd root
     */
    public ConvertGMDCommand(final GmdRoot gmdRoot)
    {
        // Every conversion step reads and rewrites this root in place, so the caller's model
        // object itself is migrated rather than a copy.
        _gmdRoot = gmdRoot;
    }

    /**
     * {@inheritDoc}
     *
     */
    public void execute()
    {
        // Version gate: a root at version 2 goes through all steps and ends at 3, while a root at
        // 3 or higher is left untouched, so executing again after a successful run only logs
        // "Nothing to convert".
        if( _gmdRoot.getMdVersion() < MAX_MD_VERSION )
        {
            if( LOGGER.isTraceEnabled() )
            {
                LOGGER.trace( new StringBuilder().append( ".execute: Starting GMD conversion from version <" )
                        .append( _gmdRoot.getMdVersion() ).append( ">" ).toString() );
            }

            // Each move method first makes sure its target container exists, so the three calls do
            // not depend on one another's results; only the version update must come after them.
            moveTemplatesRelatedRules();
            moveTMDRelatedRules();
            createSpecificConverterTableRulesStructures();

            // Stamping the version last marks the model as converted, so a later execute on the
            // same root takes the else branch instead of repeating the moves.
            _gmdRoot.setMdVersion( MAX_MD_VERSION );
        }
        else
        {
            if( LOGGER.isTraceEnabled() )
            {
                LOGGER.trace( ".execute: Nothing to convert..." );
            }
        }
    }

    /**
     * Creates the specific converter table rules structures.
     */
    private void createSpecificConverterTableRulesStructures()
    {
        // An existing list is kept as it is; a new empty one is created through the EMF factory
        // and attached only when the root has none.
        GmdSpecificConverterTableRulesList specificConverterTableRulesList =
                _gmdRoot.getGmdSpecificConverterTableRulesList();
        if( specificConverterTableRulesList == null )
        {
            specificConverterTableRulesList = BdvgenmetadataFactory.eINSTANCE.createGmdSpecificConverterTableRulesList();
            _gmdRoot.setGmdSpecificConverterTableRulesList( specificConverterTableRulesList );
        }
    }

    /**
     * Moves the Rules related to the Templates datastructures from the old oblique place to
     * GmdTemplatesModificationRules.
     */
    private void moveTemplatesRelatedRules()
    {
        /*
         * Access GmdTemplatesModificationRules that will host all those move templates related rules. Create it if not
         * yet existing.
         */
        GmdTemplatesModificationRules gmdTemplatesModificationRules = _gmdRoot.getGmdTemplatesModificationRules();
        // The container is created and set on the root even when none of the three template lists
        // are present, so a converted root has this container whether or not anything was moved.
        if( gmdTemplatesModificationRules == null )
        {
            gmdTemplatesModificationRules = BdvgenmetadataFactory.eINSTANCE.createGmdTemplatesModificationRules();
            _gmdRoot.setGmdTemplatesModificationRules( gmdTemplatesModificationRules );
        }

        if( _gmdRoot.getGmdelementtemplatelist() != null )
        {
            // The list is read once into a local variable because the root's reference is cleared
            // on the next steps, and the object must still be at hand to hand over.
            final GmdElementTemplateList element = _gmdRoot.getGmdelementtemplatelist();
            if( element != null )
            {
                if( LOGGER.isTraceEnabled() )
                {
                    LOGGER.trace( ".moveTemplatesRelatedRules: Moving GmdElementTemplateList" );
                }
                // Clearing the root feature before setting it on the container leaves the list
                // reachable only from its new location, so the old root slot is empty after
                // conversion.
                _gmdRoot.setGmdelementtemplatelist( null );
                gmdTemplatesModificationRules.setGmdElementTemplateList( element );
            }
        }

        if( _gmdRoot.getGmdstationtemplatelist() != null )
        {
            // The station template list is moved the same way as the element template list: it is
            // taken from the root, the root slot is cleared, and the list is set on the templates
            // container.
            final GmdStationTemplateList element = _gmdRoot.getGmdstationtemplatelist();
            if( element != null )
            {
                if( LOGGER.isTraceEnabled() )
                {
                    LOGGER.trace( ".moveTemplatesRelatedRules: Moving GmdStationTemplateList" );
                }

                _gmdRoot.setGmdstationtemplatelist( null );
                gmdTemplatesModificationRules.setGmdStationTemplateList( element );
            }
        }

        if( _gmdRoot.getGmdmodifiedtemplatepropertylist() != null )
        {
            // The modified template property list is the third and last list re-hosted under
            // GmdTemplatesModificationRules.
            final GmdModifiedTemplatePropertyList element = _gmdRoot.getGmdmodifiedtemplatepropertylist();
            if( element != null )
            {
                if( LOGGER.isTraceEnabled() )
                {
                    LOGGER.trace( ".moveTemplatesRelatedRules: Moving GmdModifiedTemplatePropertyList" );
                }

                _gmdRoot.setGmdmodifiedtemplatepropertylist( null );
                gmdTemplatesModificationRules.setGmdModifiedTemplatePropertyList( element );
            }
        }
    }

    /**
     * Move TMD Tool related Meta Data into the hosting structure {@link GmdTmdModificationRules}.<BR>
     * <UL>
     * <LI>{@link GmdAssignDialogMainSelectorList}</LI>
     * <LI>{@link GmdCreateAndAssignDialogMainSelectorList}</LI>
     * <LI>{@link GmdElementTypeList}</LI>
     * <LI>{@link GmdPropertyList}</LI>
     * <LI>{@link GmdReportList}</LI>
     * <LI>{@link GmdTaskcardList}</LI>
     * <LI>{@link GmdTmdReplaceList}</LI>
     * </UL>
     */
    private void moveTMDRelatedRules()
    {
        /*
         * Access GmdTmdModificationRules that will host all those move TMD related rules. Create it if not yet
         * existing.
         */
        GmdTmdModificationRules gmdTMDModificationRules = _gmdRoot.getGmdTmdModificationRules();
        // Same get-or-create rule as for the templates container: an existing
        // GmdTmdModificationRules is reused, so lists that are already there stay in place.
        if( gmdTMDModificationRules == null )
        {
            gmdTMDModificationRules = BdvgenmetadataFactory.eINSTANCE.createGmdTmdModificationRules();
            _gmdRoot.setGmdTmdModificationRules( gmdTMDModificationRules );
        }

        /*
         * Rehost GmdAssignDialogMainSelectorList in dedicated GmdAssignDialogModificationRules.
         */
        GmdAssignDialogModificationRules gmdAssignDialogModificationRules =
                gmdTMDModificationRules.getGmdAssignDialogModificationRules();
        // Only the assign-dialog main selector list goes into this nested container; the other six
        // TMD lists are set directly on gmdTMDModificationRules further down.
        if( gmdAssignDialogModificationRules == null )
        {
            gmdAssignDialogModificationRules = BdvgenmetadataFactory.eINSTANCE.createGmdAssignDialogModificationRules();
            gmdTMDModificationRules.setGmdAssignDialogModificationRules( gmdAssignDialogModificationRules );
        }

        if( _gmdRoot.getGmdassigndialogmainselectorlist() != null )
        {
            final GmdAssignDialogMainSelectorList element = _gmdRoot.getGmdassigndialogmainselectorlist();
            if( element != null )
            {
                if( LOGGER.isTraceEnabled() )
                {
                    LOGGER.trace( ".moveTMDRelatedRules: Moving GmdAssignDialogMainSelectorList" );
                }
                _gmdRoot.setGmdassigndialogmainselectorlist( null );
                // The list is attached to the nested assign-dialog container, not to
                // gmdTMDModificationRules itself.
                gmdAssignDialogModificationRules.setGmdAssignDialogMainSelectorList( element );
            }
        }

        /*
         * Directly rehost them in TMDModificationRules.
         */
        if( _gmdRoot.getGmdcreateandassigndialogmainselectorlist() != null )
        {
            // The remaining moves are delegated to protected helpers, one per list type, so a
            // subclass can override how a single list is re-hosted; each helper reads the root
            // feature again itself.
            moveGmdCreateAndAssignDialogMainSelectorList( gmdTMDModificationRules );
        }

        if( _gmdRoot.getGmdelementtypelist() != null )
        {
            moveGmdElementTypeList( gmdTMDModificationRules );
        }

        if( _gmdRoot.getGmdpropertylist() != null )
        {
            moveGmdPropertyList( gmdTMDModificationRules );
        }

        if( _gmdRoot.getGmdreportlist() != null )
        {
            moveGmdReportList( gmdTMDModificationRules );
        }

        if( _gmdRoot.getGmdtaskcardlist() != null )
        {
            moveGmdTaskcardList( gmdTMDModificationRules );
        }

        if( _gmdRoot.getGmdtmdreplacelist() != null )
        {
            moveGmdTmdReplaceList( gmdTMDModificationRules );
        }
    }

    /**
     * Move GmdTmdReplaceList to GmdTmdModificationRules
     *
     * @param gmdTMDModificationRules
     *            the tmd tool rules
     */
    protected void moveGmdTmdReplaceList( final GmdTmdModificationRules gmdTMDModificationRules )
    {
        // Each helper follows the same steps: read the list from the root, skip if it is null,
        // clear the root feature, then set the list on the passed TMD rules container.
        final GmdTmdReplaceList element = _gmdRoot.getGmdtmdreplacelist();
        if( element != null )
        {
            if( LOGGER.isTraceEnabled() )
            {
                LOGGER.trace( ".moveTMDRelatedRules: Moving GmdTmdReplaceList" );
            }
            _gmdRoot.setGmdtmdreplacelist( null );
            // The container passed in is the one that moveTMDRelatedRules created or reused, so
            // every TMD list ends up under the same GmdTmdModificationRules instance.
            gmdTMDModificationRules.setGmdTmdReplaceList( element );
        }
    }

    /**
     * Move GmdTaskcardList to GmdTmdModificationRules.
     * 
     * @param gmdTMDModificationRules
     *            the tmd tool rules
     */
    protected void moveGmdTaskcardList( final GmdTmdModificationRules gmdTMDModificationRules )
    {
        // Task card list: same detach-then-attach pattern as the other helpers.
        final GmdTaskcardList element = _gmdRoot.getGmdtaskcardlist();
        if( element != null )
        {
            if( LOGGER.isTraceEnabled() )
            {
                LOGGER.trace( ".moveTMDRelatedRules: Moving GmdTaskcardList" );
            }
            _gmdRoot.setGmdtaskcardlist( null );
            gmdTMDModificationRules.setGmdTaskcardList( element );
        }
    }

    /**
     * Move GmdReportList to GmdTmdModificationRules.
     * 
     * @param gmdTMDModificationRules
     *            the gmdTMDModificationRules
     */
    protected void moveGmdReportList( final GmdTmdModificationRules gmdTMDModificationRules )
    {
        // Report list: same detach-then-attach pattern as the other helpers.
        final GmdReportList element = _gmdRoot.getGmdreportlist();
        if( element != null )
        {
            if( LOGGER.isTraceEnabled() )
            {
                LOGGER.trace( ".moveTMDRelatedRules: Moving GmdReportList" );
            }
            _gmdRoot.setGmdreportlist( null );
            gmdTMDModificationRules.setGmdReportList( element );
        }
    }

    /**
     * Move GmdPropertyList to GmdTmdModificationRules.
     * 
     * @param gmdTMDModificationRules
     *            the gmdTMDModificationRules
     */
    protected void moveGmdPropertyList( final GmdTmdModificationRules gmdTMDModificationRules )
    {
        // Property list: same detach-then-attach pattern as the other helpers.
        final GmdPropertyList element = _gmdRoot.getGmdpropertylist();
        if( element != null )
        {
            if( LOGGER.isTraceEnabled() )
            {
                LOGGER.trace( ".moveTMDRelatedRules: Moving GmdPropertyList" );
            }
            _gmdRoot.setGmdpropertylist( null );
            gmdTMDModificationRules.setGmdPropertyList( element );
        }
    }

    /**
     * Move GmdElementTypeList to GmdTmdModificationRules.
     * 
     * @param gmdTMDModificationRules
     *            the gmdTMDModificationRules
     */
    protected void moveGmdElementTypeList( final GmdTmdModificationRules gmdTMDModificationRules )
    {
        // Element type list: same detach-then-attach pattern as the other helpers.
        final GmdElementTypeList element = _gmdRoot.getGmdelementtypelist();
        if( element != null )
        {
            if( LOGGER.isTraceEnabled() )
            {
                LOGGER.trace( ".moveTMDRelatedRules: Moving GmdElementTypeList" );
            }
            _gmdRoot.setGmdelementtypelist( null );
            gmdTMDModificationRules.setGmdElementTypeList( element );
        }
    }

    /**
     * Move GmdCreateAndAssignDialogMainSelectorList to GmdTmdModificationRules.
     *
     * @param gmdTMDModificationRules
     *            the gmdTMDModificationRules
     */
    protected void moveGmdCreateAndAssignDialogMainSelectorList( final GmdTmdModificationRules gmdTMDModificationRules )
    {
        // The create-and-assign dialog list is set directly on the TMD rules container, unlike the
        // plain assign-dialog list, which goes into the nested GmdAssignDialogModificationRules.
        final GmdCreateAndAssignDialogMainSelectorList element = _gmdRoot.getGmdcreateandassigndialogmainselectorlist();
        if( element != null )
        {
            if( LOGGER.isTraceEnabled() )
            {
                LOGGER.trace(
                        ".moveTMDRelatedRules: Moving GmdCreateAndAssignDialogMainSelectorList" );
            }
            _gmdRoot.setGmdcreateandassigndialogmainselectorlist( null );
            gmdTMDModificationRules.setGmdCreateAndAssignDialogMainSelectorList( element );
        }
    }

    /**
     * {@inheritDoc}
     *
     */
    public boolean canExecute()
    {
        // Always reports that it can run; whether conversion is needed is decided inside execute
        // by the version check.
        return true;
    }

    /**
     * {@inheritDoc}
     *
     */
    public boolean canUndo()
    {
        // Reporting false tells a command stack not to offer undo; undo and redo below do nothing,
        // so the moves are permanent once executed.
        return false;
    }

    /**
     * {@inheritDoc}
     *
     */
    public Command chain( final Command command )
    {
        // Chaining is not supported; a null result is returned instead of a compound command, so
        // callers must handle null.
        return null;
    }

    /**
     * {@inheritDoc}
     *
     */
    public void dispose()
    {
        // Clearing the root means execute must be called before dispose; calling it afterwards
        // would dereference a null root.
        _gmdRoot = null;
    }

    /**
     * {@inheritDoc}
     *
     */
    public String getDescription()
    {
        // No description is provided; callers that display command text receive null.
        return null;
    }

    /**
     * {@inheritDoc}
     *
     */
    public String getLabel()
    {
        // No label is provided; callers that display command text receive null.
        return null;
    }

    /**
     * {@inheritDoc}
     *
     */
    public Collection<?> getAffectedObjects()
    {
        // Affected objects are not reported, so a viewer cannot use this command's result to
        // select the re-hosted lists.
        return null;
    }

    /**
     * {@inheritDoc}
     *
     */
    public Collection<?> getResult()
    {
        // No result collection is produced; the outcome is only visible as the changes made to the
        // root model.
        return null;
    }

    /**
     * {@inheritDoc}
     *
     */
    public void redo()
    {
    }

    /**
     * {@inheritDoc}
     *
     */
    public void undo()
    {
    }
}
