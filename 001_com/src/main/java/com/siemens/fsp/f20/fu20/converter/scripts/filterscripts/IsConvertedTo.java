package com.siemens.fsp.f20.fu20.converter.scripts.filterscripts;

import com.siemens.fsp.f20.fu20.converter.scripts.Define;
import com.siemens.fsp.f20.fu20.converter.scripts.FilterContext;
import com.siemens.fsp.f20.fu20.converter.scripts.FilterMethodDefinition;
import com.siemens.fsp.f20.fu20.converter.scripts.FormalParameters;
import com.siemens.fsp.f20.fu20.converter.scripts.ScriptParameter;
import com.siemens.fsp.f20.fu20.converter.scripts.filterscripts.MatchingListIterator.StringMatcher;
import com.siemens.fsp.f20.fu20.models.configdata.utils.pathexpression.PathExpressionTarget;
import com.siemens.fsp.f20.fu20.models.configdata.utils.pathexpression.PathExpressionUtils;

import java.util.Iterator;
import java.util.Map;

/**
 * The filter method IsConvertedTo is intended to determine type of newly
 * created partner class of given type. The source type is designated by the
 * parameter {@code sourcePath} (default value '{@code parent}'). If second
 * parameter {@code partnerPath} is not specified (default value '') the type
 * query is executed on root element of partner project. If {@code partnerPath}
 * is not empty, an element is found, the partner path is evaluated with this
 * element as starting point.
 *
 * The result of the evaluation of {@code oneOf} parameter must provide the
 * value of the partentClass attribute of partner representation on root level
 * or, if {@code partnerPath} is not empty, on the node pointed by this path.
 */
@FormalParameters({
    // The declared defaults apply when a parameter is omitted: ignoreCase false, sourcePath
    // "parent", partnerPath empty.
    @Define(name = Constants.PARAMETER_FILTER_LIST,
        type = ScriptParameter.Type.STRING, mandatory = true),
    @Define(name = Constants.PARAMETER_IGNORE_CASE,
        type = ScriptParameter.Type.BOOLEAN, mandatory = false,
        defaultValue = "FALSE"),
    @Define(name = Constants.PARAMETER_SOURCEPATH,
        type = ScriptParameter.Type.STRING, mandatory = false,
        defaultValue = "parent"),
    @Define(name = Constants.PARAMETER_PARTNERPATH,
        type = ScriptParameter.Type.STRING, mandatory = false,
        defaultValue = "")
})
public class IsConvertedTo extends FilterMethodDefinition {

	/**
	 * Instantiates a new checks if the element is converted to.
	 */
	public IsConvertedTo() {
		// init() is called from the constructor, presumably to read the FormalParameters
		// annotation above; its behaviour is not shown here.
		init();
	}

	@Override
	public boolean isMatching(final FilterContext context, final Map<String, String> params) {
		String path = getString(Constants.PARAMETER_SOURCEPATH, params);
		String partnerPath = getString(Constants.PARAMETER_PARTNERPATH, params);
		// Resolves sourcePath relative to the element being filtered, for example its parent under
		// the default value.
		PathExpressionTarget sourcePathTarget = PathExpressionUtils.getPathExpressionTarget(context.getSourceElement(), path);
		// An unresolvable source path counts as no match, not as an error.
		if (sourcePathTarget == null) {
			return false;
		}
		// The partner type name is queried on the partner of the resolved element, at partnerPath
		// (empty means its root).
		String typeName = context.queryTargetAsString(sourcePathTarget.getElement(),
				partnerPath);
		// With no partner or no type name there is nothing to compare, so the filter does not
		// match.
		if (typeName == null) {
			return false;
		}
		// Matchers are parsed lazily and the loop stops at the first hit, so an invalid regex
		// after a matching entry is never compiled.
		for (Iterator<StringMatcher> iter = new MatchingListIterator(getString(Constants.PARAMETER_FILTER_LIST, params),  getBoolean(Constants.PARAMETER_IGNORE_CASE, params)); iter.hasNext();) {
			StringMatcher matcher = iter.next();
			if (matcher.isMatching(typeName)) {
				return true;
			}
		}
		return false;
	}

}
