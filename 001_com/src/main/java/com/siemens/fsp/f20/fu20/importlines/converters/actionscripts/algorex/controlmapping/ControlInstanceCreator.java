/*
 * Abstract base for action scripts that create one element from a configuration template inside a
 * container found by a path expression. getTarget tries creation paths in order until one resolves
 * to an element. createNewMappedElement instantiates the single template whose type and,
 * optionally, template id match. It adds that template to the container's child group, registers
 * it in the post-processing inverse element map, and may assign its element id at once. getEntries
 * splits comma-separated script parameters. Subclasses supply mapProperties, which receives the
 * created reference element and a decoded external reference name.
 */
package com.siemens.fsp.f20.fu20.importlines.converters.actionscripts.algorex.controlmapping;

import com.siemens.fsp.f20.fu20.converter.scripts.ActionContext;
import com.siemens.fsp.f20.fu20.converter.scripts.ActionMethodDefinition;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManagerException;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;
import com.siemens.fsp.f20.fu20.models.configdata.utils.pathexpression.PathExpressionTarget;
import com.siemens.fsp.f20.fu20.models.configdata.utils.pathexpression.PathExpressionUtils;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import org.eclipse.core.runtime.Assert;

public abstract class ControlInstanceCreator extends ActionMethodDefinition {
    /**
     * Fixed to "," by the constructor and used only by getEntries.
     */
    private String _listSeparator;

    public ControlInstanceCreator() {
        _listSeparator = ",";
    }

    protected abstract void mapProperties ( ActionContext            context     ,
                                            List< ModelProblem >     problems    ,
                                            ConfigElement            reference   ,
                                            ExternalReferenceNameDecoder         mapee       );

    /**
     * StringTokenizer drops empty tokens and does not trim, so "A,,B" gives [A, B] and "A, B"
     * gives [A, " B"]. An empty string gives an empty list.
     */
    protected List< String > getEntries ( String parameters ) {
        List< String > targetTypesList = new ArrayList< String > ();

        StringTokenizer st = new StringTokenizer ( parameters , _listSeparator );

        while ( st.hasMoreTokens () ) {
            targetTypesList.add ( st.nextToken () );
        }
        return targetTypesList;
    }

    /**
     * Returns true as soon as the examinee is an instance of any listed type name. An empty type
     * list never matches, so createNewMappedElement then finds no template.
     */
    private boolean isOfType ( ConfigElement examinee , List< ElementType > connectorTypes ) {
        for ( ElementType type : connectorTypes ) {
            if ( examinee.isInstanceOf ( type.getTypeName() ) ) {
                return true;
            }
        }
        return false;
    }

    /**
     * Instantiates the single matching template of the given connector types (and template id, if not 0)
     * and adds it to the container's child group.
     */
    protected ConfigElement createNewMappedElement( ActionContext context       ,
                                                    List< ElementType >
                                                                 connectorTypes ,
                                                    PathExpressionTarget
                                                                 container      ,
                                                    int          targetTemplateId,
                                                                 Map< String , String >  params          ) {
            ConfigElement      targetContainer   = container.getElement();
            ConfigElement      elementAdded      = null;
            // The child group is looked up by the name of the feature that the path target points
            // at. The template list and addToFeature both use it.
            ChildGroup         targetGroup       = targetContainer.getElementType().getChildGroup ( container.getFeature().getName() );
            List< ConfigElement > templates          =
                context.
                getTargetSite     ()   .
                getConfigTemplates() .
                getElementTemplates (
                    targetContainer  ,
                    targetGroup        );

            List< ConfigElement > foundTemplates     = new ArrayList< ConfigElement >();

            for ( ConfigElement        template   : templates ) {
                // A targetTemplateId of 0 accepts any template id. Any other value must equal the
                // template's id exactly, e.g. 7 only accepts a template whose getTemplateId() is
                // 7.
                if ( isOfType ( template , connectorTypes ) && ( targetTemplateId == 0 || template.getTemplateId() == targetTemplateId ) ) {
                    // Every matching template is instantiated before the ambiguity check, so with
                    // two matches both are created before the assertion fails.
                    ConfigElement           elt = context.getTargetSite().getConfigTemplates().instantiateTemplate ( template );

                    if ( elt == null ) {
                        // Eclipse Assert.isTrue(false, ...) throws an AssertionFailedException, so
                        // a failed instantiation stops the whole method.
                        Assert.isTrue (
                            false ,
                            "CauseMapper: can not instantiate: " +
                            template.getElementType().getTypeName()
                        );
                    }
                    foundTemplates.add ( elt );
                }
            }

            // More than one match throws, so at most one element is ever added. With zero matches,
            // the method skips the block below and returns null without changing the container.
            if ( foundTemplates.size () > 1 ) {
                Assert.isTrue (
                    false ,
                    "CauseMapper: ambiguous number of templates found for : " +
                    targetContainer.getElementType().getTypeName() + ", templates found:" + foundTemplates
                );
            }

            if ( !foundTemplates.isEmpty() ) {
                elementAdded = foundTemplates.get ( 0 );
                targetContainer.addToFeature ( targetGroup, elementAdded );

                // register element manually, without a BdvInstance
                context.
                    getPostProcessingData().
                    getInverseElementMap().put ( elementAdded , null );

                // when executed last, the element id and address are assigned right away
                if ( "last".equals ( getExecutionOrder( params ) ) ) {
	                try {
	                    setElementIDAndAddressIfRequired( elementAdded, context );
	                }
	                catch ( ModelManagerException e ) {
	                    // By this point the element is already in the container and in the inverse
	                    // map. Only the id allocation failed, and it is rethrown unchecked.
	                    throw new RuntimeException( "Failed to allocate ElementId", e );
	                }
                }
            }
            return elementAdded;
    }

    /**
     * Returns the first target whose element is non-null. If none resolves, it returns whatever
     * the last path produced, which may be null or a target without an element. An empty path list
     * returns null. Example: for paths [p1, p2], if p1 has a null element and p2 resolves, p2's
     * target is returned.
     */
    protected PathExpressionTarget getTarget ( List< String > creationPaths , ConfigElement targetParentExternalReferenceInformation )
    {
        PathExpressionTarget target = null;
        
        for ( String creationPath : creationPaths )
        {
            target = PathExpressionUtils.getPathExpressionTarget ( targetParentExternalReferenceInformation , creationPath );
            if ( target != null && target.getElement () != null ) 
            {
                break;
            }
        }
        
        return target;
    }
}
