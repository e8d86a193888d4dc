package com.siemens.fsp.f20.fu20.tmdeditor.actions;

import com.siemens.fsp.f20.fu20.models.toolmetadata.ElementTypeAutomaticMode;
import com.siemens.fsp.f20.fu20.models.toolmetadata.Permission;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.runtime.Assert;

/**
 * 		Helper utility to transform automatic mode
 * 		into a list of permitted action for the element type.
 *
 */
public final class LifecycleBehaviorTransformator 
{

	private LifecycleBehaviorTransformator()
	{}
	
	/**
	 * Each list is shared by every caller of transform and is backed by a fixed-size array, so
	 * callers must not add or remove entries.
	 */
	private static final List<Permission> FALSE = Arrays.asList(
			Permission.REPLACE,
			Permission.DELETE,
			Permission.CREATE,
			Permission.COPY_AND_PASTE,
			Permission.CUT_AND_PASTE,
			Permission.COPY_AND_PASTE_AS_CHILD
	);

	private static final List<Permission> TRUE = Arrays.asList(
			Permission.COPY_AND_PASTE_AS_CHILD
	);

	private static final List<Permission> LOCKED = Collections.emptyList();

	private static final List<Permission> DELETION_ALLOWED_ONLY = Arrays.asList(
			Permission.REPLACE,
			Permission.DELETE,
			Permission.COPY_AND_PASTE_AS_CHILD
	);

	private static final List<Permission> REPLACE_ALLOWED_ONLY = Arrays.asList(
			Permission.REPLACE,
			Permission.COPY_AND_PASTE_AS_CHILD
	);
	
	private static final List<Permission> CREATE_LOCKED = Arrays.asList(
			Permission.REPLACE,
			Permission.DELETE,
			Permission.CREATE,
			Permission.COPY_AND_PASTE_AS_CHILD
	);
	
	/**
	 * 			Transform automatic mode into a list of permitted action for the element type.
	 * 
	 * @param automaticMode	-	Element type automatic mode.
	 * @return Return list of permitted action for the element type.
	 */
	public static final List<Permission> transform(ElementTypeAutomaticMode automaticMode)
	{
		// A null mode fails here with an assertion error rather than a later NullPointerException.
		Assert.isNotNull(automaticMode);

		List<Permission> result = null;
		// Any value outside 0 to 5 matches no case and the method returns null, so callers must
		// handle a null result.
		switch(automaticMode.getValue())
		{
		case 0 : result = FALSE; break;
		case 1 : result = TRUE; break;
		case 2 : result = DELETION_ALLOWED_ONLY; break;
		case 3 : result = REPLACE_ALLOWED_ONLY; break;
		// Value 4 yields an empty list, meaning no action is permitted at all.
		case 4 : result = LOCKED; break;
		case 5 : result = CREATE_LOCKED; break;
		}
		return result ;
	}
}
