package com.siemens.fsp.f20.fu20.services.presentation.utils;

import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.toolmetadata.Permission;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElementType;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.TmdBlElementTypesService;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.impl.SIElementTypeImpl;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.interfaces.SIElementType;
import com.siemens.fsp.f20.fu20.tmdeditor.ui.actions.LifecycleBehaviorTransformator;

import java.util.Collection;

/**
 * Tells which user actions (create, delete, replace, copy, cut) the life cycle behaviour of the tool metadata allows
 * for an element type. A type the tool metadata does not describe allows every action. Old tool metadata give the
 * behaviour as an automatic mode, newer ones as a list of permissions.
 */
public final class PresentationElementLifecycleUtils
{
    private PresentationElementLifecycleUtils()
    {
        // static helpers only
    }

    public static boolean isCreateAllowed(final ElementType type)
    {
        return isAllowed(type, Permission.CREATE);
    }

    public static boolean isDeleteAllowed(final ElementType type)
    {
        return isAllowed(type, Permission.DELETE);
    }

    public static boolean isReplaceAllowed(final ElementType type)
    {
        return isAllowed(type, Permission.REPLACE);
    }

    /**
     * @return <code>true</code> if elements of the type must not be converted into another type (which replaces them)
     */
    public static boolean isConvertNotAllowed(final ElementType type)
    {
        // Converting replaces the element, so it follows the replace permission.
        return !isReplaceAllowed(type);
    }

    /**
     * @param object a selected object
     * @return <code>true</code> if the object is a config element the user may delete
     */
    public static boolean isExplicitDeleteAllowed(final Object object)
    {
        // Objects that are not config elements, such as virtual tree nodes, can never be deleted
        // explicitly.
        return object instanceof ConfigElement && isDeleteAllowed(((ConfigElement) object).getElementType());
    }

    public static boolean isCopyAllowed(final ConfigElement element)
    {
        // The element must not be null; a null element type, by contrast, allows everything.
        return isAllowed(element.getElementType(), Permission.COPY_AND_PASTE);
    }

    public static boolean isCutAllowed(final ConfigElement element)
    {
        return isAllowed(element.getElementType(), Permission.CUT_AND_PASTE);
    }

    /**
     * @return <code>true</code> if elements of the type are kept in a copy that is pasted as the child of another
     *         element
     */
    public static boolean isCopyAndPasteAsChildAllowed(final ElementType type)
    {
        return isAllowed(type, Permission.COPY_AND_PASTE_AS_CHILD);
    }

    /**
     * @return <code>true</code> if the element may not be dragged: it may be neither copied nor moved
     */
    public static boolean isCopyOrMoveNotAllowed(final ConfigElement element)
    {
        // Dragging is refused as soon as either copying or cutting is not allowed.
        return !isCopyAllowed(element) || !isCutAllowed(element);
    }

    private static boolean isAllowed(final ElementType type, final Permission permission)
    {
        final Collection<Permission> permissions = getPermissions(type);
        // No permission list means no restriction, so every action is allowed.
        return permissions == null || permissions.contains(permission);
    }

    private static Collection<Permission> getPermissions(final ElementType type)
    {
        final ModelHolder modelHolder = ModelHolder.getInstance();
        final BDV bdv = modelHolder == null ? null : modelHolder.getCurrentBDV();
        // Without a model holder, a BDV or a type, every action is allowed.
        if (bdv == null || type == null)
        {
            return null;
        }
        final TmdBlElementTypesService service =
            bdv.getToolMetadataServices().getTmdBlService().getTmdBlElementTypesService();
        final SIElementType elementType = service.getSIElementType(type);
        // A type the tool metadata does not describe allows every action.
        if (elementType == null)
        {
            return null;
        }
        // The service must return SIElementTypeImpl here; any other implementation fails the cast.
        final TmdElementType tmdElementType = ((SIElementTypeImpl) elementType).getTmdElementType();
        // Newer tool metadata give the permission list directly; older ones give an automatic mode
        // that is turned into permissions.
        return service.usesAtomicLifecycleBehavior() ? tmdElementType.getLifeCycleBehavior()
            : LifecycleBehaviorTransformator.transform(tmdElementType.getAutomatic());
    }
}
