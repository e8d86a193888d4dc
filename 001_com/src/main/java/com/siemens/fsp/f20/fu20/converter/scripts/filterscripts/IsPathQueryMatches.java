package com.siemens.fsp.f20.fu20.converter.scripts.filterscripts;

import com.siemens.fsp.f20.fu20.converter.scripts.Define;
import com.siemens.fsp.f20.fu20.converter.scripts.FilterContext;
import com.siemens.fsp.f20.fu20.converter.scripts.FilterMethodDefinition;
import com.siemens.fsp.f20.fu20.converter.scripts.FormalParameters;
import com.siemens.fsp.f20.fu20.converter.scripts.ScriptParameter;
import com.siemens.fsp.f20.fu20.converter.scripts.filterscripts.MatchingListIterator.StringMatcher;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.pathexpression.GetComparableElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.pathexpression.PathExpressionTarget;
import com.siemens.fsp.f20.fu20.models.configdata.utils.pathexpression.PathExpressionUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This method filter as argument the path query (XPath) and a list string
 * matchers. The selector is either XPath literal string or plain string. The
 * plain string selector ends up either with comma or with end-of-line. A comma
 * can be either escaped by backslash in the middle or placed at the end of the
 * literal. In this case {@code IsXPatchQueryMatches} take out the comma. The
 * plain string selectors match at whole XPath query match value. Additionally,
 * if whole selector string is maked as regular expression by preprended tilde
 * (~) the selector is treated as regular expression.
 *
 */
@FormalParameters({
	// path and matchingList are mandatory; matchingMethod defaults to "firstIsInList" and
	// ignoreCase to false.
	@Define(name = Constants.PARAMETER_PATH,
		type = ScriptParameter.Type.STRING, mandatory = true),
	@Define(name = Constants.PARAMETER_MATCHING_LIST,
		type = ScriptParameter.Type.STRING, mandatory = true),
	@Define(name = Constants.PARAMETER_MATCHING_METHOD,
		type = ScriptParameter.Type.STRING, mandatory = false,
		defaultValue = Constants.DEFAULT_MATCHING_METHOD),
	@Define(name = Constants.PARAMETER_IGNORE_CASE,
		type = ScriptParameter.Type.BOOLEAN, mandatory = false,
		defaultValue = "FALSE")
    })
public class IsPathQueryMatches extends FilterMethodDefinition {

	/**
	 * The Enum MatchingMethod.
	 */
	enum MatchingMethod {

		/** Selected list has to match to first element. */
		FIRST_IS_IN("firstIsInList") { //$NON-NLS-1$

			@Override
			boolean isMatch(final FilterContext context, final Set<PathExpressionTarget> targets,
					final List<StringMatcher> matchingList) {
				// An empty target set never matches, so FIRST_IS_NOT_IN returns true for it.
				if (!targets.isEmpty()) {
					// "First" is whatever the set's iterator yields first, so it depends on the
					// set implementation returned by PathExpressionUtils.
					String sTarget = context.getTargetAsString(targets.iterator().next());
					StringMatcher m = getMatchingElement(matchingList, sTarget);
					if (m != null) {
						return true;
					}
				}
				return false;
			}

		},

		/** First element should nod match to any list element. */
		FIRST_IS_NOT_IN("firstIsNotInList") { //$NON-NLS-1$

			@Override
			boolean isMatch(final FilterContext context, final Set<PathExpressionTarget> targets,
					final List<StringMatcher> matchingList) {
				return !FIRST_IS_IN.isMatch(context, targets, matchingList);
			}

		},

		ANY_IS_IN("anyIsInList") { //$NON-NLS-1$

			@Override
			boolean isMatch(final FilterContext context, final Set<PathExpressionTarget> targets,
					final List<StringMatcher> matchingList) {
				// With no targets ANY_IS_IN is false, so NONE_IS_IN is true.
				for (PathExpressionTarget t : targets) {
					String sTarget = context.getTargetAsString(t);
					StringMatcher m = getMatchingElement(matchingList, sTarget);
					if (m != null) {
						return true;
					}
				}
				return false;
			}

		},

		NONE_IS_IN("noneIsInList") {

			@Override
			boolean isMatch(final FilterContext context, final Set<PathExpressionTarget> targets,
					final List<StringMatcher> matchingList) {
				return !ANY_IS_IN.isMatch(context, targets, matchingList);
			}

		},

		ALL_ARE_IN("allAreInList") { //$NON-NLS-1$

			@Override
			boolean isMatch(final FilterContext context, final Set<PathExpressionTarget> targets,
					final List<StringMatcher> matchingList) {
				// With no targets ALL_ARE_IN is vacuously true, so NOT_ALL_ARE_IN is false.
				for (PathExpressionTarget t : targets) {
					String sTarget = context.getTargetAsString(t);
					StringMatcher m = getMatchingElement(matchingList, sTarget);
					if (m == null) {
						return false;
					}
				}
				return true;
			}

		},

		NOT_ALL_ARE_IN("anyIsNotInList") { //$NON-NLS-1$

			@Override
			boolean isMatch(final FilterContext context, final Set<PathExpressionTarget> targets,
					final List<StringMatcher> matchingList) {
				return !ALL_ARE_IN.isMatch(context, targets, matchingList);
			}

		},

		EXACTLY("exactly") { //$NON-NLS-1$

			@Override
			boolean isMatch(final FilterContext context, final Set<PathExpressionTarget> targets,
					final List<StringMatcher> matchingList) {
				// Each target consumes the matcher it hit, pairing targets with matchers one to
				// one. Example: targets {a, b} with list "a,b" is true; with list "a,a,b" one "a"
				// matcher stays, so the result is false.
				for (PathExpressionTarget t: targets) {
					String sTarget = context.getTargetAsString(t);
					StringMatcher m = getMatchingElement(matchingList, sTarget);
					if (m == null) {
						return false;
					}
					// This mutates the caller's list; it works because isMatching builds a new
					// list on every call.
					matchingList.remove(m);
				}
				// Every matcher must have been used up, so leftover matchers make the match fail.
				return matchingList.isEmpty();
			}

		},

		NOT_EXACTLY("notExactly") { //$NON-NLS-1$

			@Override
			boolean isMatch(final FilterContext context, final Set<PathExpressionTarget> targets,
					final List<StringMatcher> matchingList) {
				return !EXACTLY.isMatch(context, targets, matchingList);
			}

		};

		/**
		 * Instantiates a new matching method.
		 *
		 * @param sName
		 *            the s name
		 */
		private MatchingMethod(final String sName) {
			_name = sName;
		}

		/** The string identifier of the method. */
		private String _name;

		@Override
		public String toString() {
			return _name;
		}
		/**
	     * This MatchingMethod is used to check whether given elements (string representations)
	     * match the string matchers or not
	     *
	     * @param context
	     *            the context
	     * @param targets
	     *            the targets
	     * @param matchingList
	     *            the matching list
	     * @return true, if matching element found
	     */
	    abstract boolean isMatch(FilterContext context,
			Set<PathExpressionTarget> targets,
			List<StringMatcher> matchingList);

		/**
		 * Creates a new MatchingMethod object from given string.
		 *
		 * @param s
		 *            the s
		 * @return the matching method
		 */
		static MatchingMethod fromString(final String s) {
			for (MatchingMethod m : MatchingMethod.values()) {
				// Method names compare case-insensitively, so "ANYISINLIST" selects ANY_IS_IN.
				if (m.toString().equalsIgnoreCase(s)) {
					return m;
				}
			}
			// An unknown name is a configuration error and is thrown, not treated as a non-match.
			throw new IllegalArgumentException("MatchingMethod: Wrong type: " + s); //$NON-NLS-1$
		}
	}

	/**
	 * Constructor
	 */
	public IsPathQueryMatches() {
		init();
	}

	@Override
	public boolean isMatching(final FilterContext context,
			final Map<String, String> params) {
		String path = getString(Constants.PARAMETER_PATH, params);
		// Empty only: a path of just spaces gets through here.
		if (path.isEmpty()) {
			throw new IllegalArgumentException(
					"IsXPathQueryMatches.isMatching: empty X-path expression is not permitted"); //$NON-NLS-1$
		}
		// The method is resolved before the list is parsed, so a bad method name fails even when
		// the list is valid.
		MatchingMethod matchingMethod = MatchingMethod.fromString(
				getString(Constants.PARAMETER_MATCHING_METHOD, params));
		List<StringMatcher> matchingList = new ArrayList<StringMatcher>();
		for (Iterator<StringMatcher> i = new MatchingListIterator(getString(Constants.PARAMETER_MATCHING_LIST, params),
				getBoolean(Constants.PARAMETER_IGNORE_CASE, params)); i.hasNext(); ) {
			matchingList.add(i.next());
		}
		// The list is empty only when the matchingList parameter is an empty string; "," still
		// yields one empty plain matcher.
		if (matchingList.isEmpty()) {
			throw new IllegalArgumentException(
					"IsXPathQueryMatches.isMatching: empty matching list makes no sense"); //$NON-NLS-1$
		}
		ConfigElement elt = context.getSourceElement();
		Set<PathExpressionTarget> targets = PathExpressionUtils.getPathExpressionTargets(elt, path,
				new GetComparableElement() {
					// Targets are compared by ElementId, so distinct targets pointing at the same
					// element collapse into one entry in the set.
					@Override
					public Object getComparableElement(final PathExpressionTarget target) {
						// return the ElementId of the member (associated) element by default
						ConfigElement e = target.getElement();
						if (e != null) {
							ElementId eid = (ElementId) e.get("elementId"); //$NON-NLS-1$
							// The default ElementId marks no real id, so the element object itself
							// is used for comparison instead.
							if (eid != null && !ElementId.DEFAULT_VALUE.equals(eid)) {
								return eid;
							}
							return e;
						}
						return null;
					}
				});
		return matchingMethod.isMatch(context, targets, matchingList);
	}

	/**
	 * This method searches a matching element in the given list for given
	 * result. If found, it returns immediately with the element found. If not
	 * found, it returns null.
	 *
	 * @param list
	 *            the list
	 * @param value
	 *            the value
	 * @return the matching element or null
	 */
	private static StringMatcher getMatchingElement(
			final List<StringMatcher> list, final String value) {
		// A target with no string form can never match, so it fails ALL_ARE_IN and EXACTLY.
		if (value == null) {
			return null;
		}
		for (StringMatcher m : list) {
			if (m.isMatching(value)) {
				return m;
			}
		}
		return null;
	}

}
