package com.siemens.fsp.f20.fu20.tmdeditor.ui.actions;

import com.siemens.fsp.f20.fu20.models.toolmetadata.ElementTypeAutomaticMode;
import com.siemens.fsp.f20.fu20.models.toolmetadata.Permission;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.runtime.Assert;

/**
 * Helper class for transforming the old {@link ElementTypeAutomaticMode} values into lists of user permissions.
 *
 */
public final class LifecycleBehaviorTransformator {
    private LifecycleBehaviorTransformator() {
        // do nothing
    }

    /**
     * Each list maps one old automatic mode value to permissions. COPY_AND_PASTE_AS_CHILD is in
     * every list except LOCKED.
     */
    private static final List<Permission> FALSE =
            Arrays.asList(Permission.REPLACE, Permission.DELETE, Permission.CREATE, Permission.COPY_AND_PASTE,
                    Permission.CUT_AND_PASTE, Permission.COPY_AND_PASTE_AS_CHILD);

    private static final List<Permission> TRUE = Arrays.asList(Permission.COPY_AND_PASTE_AS_CHILD);

    /**
     * LOCKED grants no permissions at all, so it is the empty list.
     */
    private static final List<Permission> LOCKED = Collections.emptyList();

    private static final List<Permission> DELETION_ALLOWED_ONLY = Arrays.asList(Permission.REPLACE, Permission.DELETE,
            Permission.COPY_AND_PASTE_AS_CHILD);

    private static final List<Permission> REPLACE_ALLOWED_ONLY =
            Arrays.asList(Permission.REPLACE, Permission.COPY_AND_PASTE_AS_CHILD);

    private static final List<Permission> CREATE_LOCKED = Arrays.asList(Permission.REPLACE, Permission.DELETE,
            Permission.CREATE, Permission.COPY_AND_PASTE_AS_CHILD);

    /**
     * Transform the old {@link ElementTypeAutomaticMode} value into a list of user permissions.
     *
     * @param automaticMode
     *            the {@link ElementTypeAutomaticMode}
     * @return the transformed list of user permissions, or null for an unknown value
     */
    public static final List<Permission> transform(ElementTypeAutomaticMode automaticMode) {
        // A null mode fails the assertion here instead of reaching the switch.
        Assert.isNotNull(automaticMode);
        List<Permission> result = null;
        // Values 0 to 5 are mapped. Any other value leaves the result null, and callers must
        // handle that. The returned lists are shared constants, so callers must not modify them.
        switch (automaticMode.getValue()) {
        case 0:
            result = FALSE;
            break;
        case 1:
            result = TRUE;
            break;
        case 2:
            result = DELETION_ALLOWED_ONLY;
            break;
        case 3:
            result = REPLACE_ALLOWED_ONLY;
            break;
        case 4:
            result = LOCKED;
            break;
        case 5:
            result = CREATE_LOCKED;
            break;
        default:
            break;
        }
        return result;
    }
}
