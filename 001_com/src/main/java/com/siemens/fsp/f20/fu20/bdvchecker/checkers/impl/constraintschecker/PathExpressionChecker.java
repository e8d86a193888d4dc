package com.siemens.fsp.f20.fu20.bdvchecker.checkers.impl.constraintschecker;

import com.siemens.fsp.f20.fu20.bdvchecker.checkers.BDVCheckers;
import com.siemens.fsp.f20.fu20.bdvchecker.log.BDVCheckLogger;
import com.siemens.fsp.f20.fu20.models.configdata.utils.pathexpression.PathExpressionUtils;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;
import com.siemens.fsp.turia.common.problem.Severity;

import java.util.ArrayList;
import java.util.List;

/**
 * Walks a path expression over the configuration metadata, one segment at a time, and logs a
 * warning for each segment that cannot be resolved. The worst severity seen so far is kept in the
 * instance, so one checker should serve a single expression.
 */
public class PathExpressionChecker {

	private final BDVCheckLogger _logger;
	private static final String LOG_MSG_INCORRECT_PATH_EXPRESSION_PREFIX = "Incorrect path expression <";
	private static final String LOG_MSG_FOR_THE_ELEMENT = "> for the element <";
	private Severity _maxSeverity;
	private String _pathExpression;
	private EOIType _eoiType;
	private ConfigMetadata _cmd;
	/**
	 * Character class made from the separator, so that split treats it literally even when it is a
	 * regex metacharacter.
	 */
	private static final String PATH_EXPR_SPLIT_PATTERN = "["
			+ String.valueOf( PathExpressionUtils.PATH_SEPARATOR ) + "]";

	public PathExpressionChecker( final BDVCheckLogger logger,
			final Severity maxSeverity, final String pathExpression,
			final EOIType eoiType, final ConfigMetadata cmd ) {
		this._logger = logger;
		this._maxSeverity = maxSeverity;
		this._pathExpression = pathExpression;
		this._eoiType = eoiType;
		this._cmd = cmd;
	}

	/**
	 * Whether the <b>path</b> point to the features belonging to the
	 * <b>originalElement</b>. The features path points to is put into the
	 * <b>features</b> list.
	 * 
	 * @param originalElement
	 *            the element
	 * @param path
	 *            the path expression
	 * @param features
	 *            the list of features to add features to
	 * @return the highest severity - OK, WARNING or ERROR
	 */
	public Severity checkPath( final EOIType originalElement,
			final String path, final List< Feature > features ) {
		return checkPath( originalElement, originalElement, path, features );
	}

	/**
	 * Whether the <b>path</b> point to the features belonging to the
	 * <b>currentElement</b>. The features path points to is put into the
	 * <b>features</b> list.
	 * 
	 * @param originalElement
	 *            the originalElement
	 * @param currentElement
	 *            the element the path is resolved from
	 * @param path
	 *            the path expression
	 * @param features
	 *            the list of features to add features to
	 * @return the highest severity so far
	 */
	private Severity checkPath( final EOIType originalElement,
			final EOIType currentElement, final String path,
			final List< Feature > features ) {

		// A leading separator yields an empty first part, and a trailing one is dropped by split.
		// Splitting "" gives one empty part, so the isEmpty test below is what ends the recursion.
		final String[] pathParts = path.split( PATH_EXPR_SPLIT_PATTERN );
		if ( !path.isEmpty() && pathParts.length > 0 ) {
			String navigateTo = null;
			// An empty first part means the expression started with the separator, so resolution
			// restarts from SiteElem.
			if ( pathParts[ 0 ].trim().length() > 0 ) {
				navigateTo = pathParts[ 0 ];

				// The keyword "parent" moves up to every element type that has a childgroup of the
				// current type. It is never looked up as a feature.
				if ( "parent".equals( navigateTo ) ) {
					checkParent( originalElement, currentElement, path,
							pathParts, features );
				} else {
					checkFeature( originalElement, currentElement, navigateTo,
							path, pathParts, features );
				}

			} else { // path is prefixed with the path separator. It will be
						// resolved again, using always the
						// site element
				EOIType siteElem = this._cmd.getEOIType( "SiteElem" );
				checkPath( siteElem, siteElem,
						toSubstring( path, pathParts ), features );
			}
		}

		// Returns the accumulated severity, not only the severity of this segment.
		return _maxSeverity;
	}

	/**
	 * Finds a feature of the given <b>navigateTo</b> name among the features of
	 * <b>currentElement</b> and check it point to something.
	 * 
	 * @param originalElement
	 *            the element where the path expression is used
	 * @param currentElement
	 *            the element the path expression starts from
	 * @param navigateTo
	 *            the desired feature name
	 * @param path
	 *            the original path expression
	 * @param pathParts
	 *            parts of the path expression
	 * @param features
	 *            the list of features to add features to
	 */
	private void checkFeature( final EOIType originalElement,
			final EOIType currentElement, final String navigateTo,
			final String path, final String[] pathParts,
			final List< Feature > features ) {

		final Feature currentFeature = currentElement.getFeature( navigateTo );

		if ( currentFeature == null ) {
			_logger.log( Severity.WARNING.toString(),
					BDVCheckers.CONSTRAINTS_CHECKER.getID(),
					"meta_systemdata.xml",
					LOG_MSG_INCORRECT_PATH_EXPRESSION_PREFIX
							+ this._pathExpression
							+ LOG_MSG_FOR_THE_ELEMENT
							+ this._eoiType.getTypeName()
							+ ">, no such feature <"
							+ navigateTo
							+ "> for the element <"
							+ currentElement.getTypeName()
							+ "> exists." );
			// Severity only rises. A WARNING never replaces an ERROR that was already recorded.
			if ( !Severity.ERROR.equals( this._maxSeverity ) ) {
				this._maxSeverity = Severity.WARNING;
			}
		} else {

			// A feature is collected only when it is the last segment. Passing null for features
			// disables collection.
			if ( features != null && pathParts.length == 1 ) { // accept only
																// end-point
																// features
				features.add( currentFeature );
			}

			// further processing
			if ( currentFeature instanceof Reference ) {
				checkReference( originalElement, currentFeature, path,
						pathParts, features );
			} else if ( currentFeature instanceof ChildGroup ) {
				checkChildgroup( originalElement, currentFeature, path,
						pathParts, features );
			} else if ( currentFeature instanceof Property ) {
				checkProperty( pathParts );
			}
		}
	}

	/**
	 * @param originalElement
	 *            the element where the path expression is processed
	 * @param currentElement
	 *            the element of which parent will be found
	 * @param path
	 *            the original path expression
	 * @param pathParts
	 *            parts of the path expression
	 * @param features
	 *            the list of features to add features to
	 */
	private void checkParent( final EOIType originalElement,
			final EOIType currentElement, final String path,
			final String[] pathParts, final List< Feature > features ) {

		// get the list of the element types having desired childgroup
		final List< EOIType > possibleTargets = getContainingChildgroupTypesElement( currentElement );

		// Every possible container is tried, so a feature can be collected once per branch that
		// resolves. The list may then hold duplicates.
		for ( final EOIType target : possibleTargets ) {
			final String targetPath = toSubstring( path, pathParts );
			checkPath( originalElement, target, targetPath, features );
		}
	}

	/**
	 * Returns the list of EOITypes that can contain the given child element.
	 * One child element can be contained in several other elements.
	 * 
	 * @param childEoiType
	 *            the element type of the child element
	 * @return the list of element types having a childgroup of that type
	 */
	private List< EOIType > getContainingChildgroupTypesElement(
			final EOIType childEoiType ) {

		// Duplicates are possible here too: a type with two childgroups of the child type is added
		// twice.
		final List< EOIType > eoiTypesContainingChildTypeList = new ArrayList< EOIType >();

		for ( final EOIType currentEOIType : this._cmd.getEOITypes() ) {
			for ( final ChildGroup childGroup
					: currentEOIType.getChildGroups() ) {
				if ( childEoiType.equals( childGroup.getType() ) ) {
					eoiTypesContainingChildTypeList.add( currentEOIType );
				}
			}
		}
		return eoiTypesContainingChildTypeList;
	}

	/**
	 * @param originalElement
	 *            the element where the path expression is used
	 * @param currentFeature
	 *            the feature of the type Reference
	 * @param path
	 *            the original path expression
	 * @param pathParts
	 *            parts of the path expression
	 * @param features
	 *            the list of features to add features to
	 */
	private void checkReference( final EOIType originalElement,
			final Feature currentFeature, final String path,
			final String[] pathParts, final List< Feature > features ) {

		final Reference reference = (Reference) currentFeature;

		// a reference scoped to SiteElem points out of the panel unless
		// the path is used on SiteElem or GlobalConfigElem
		boolean outsidePanel = originalElement.getTypeName().equals(
				"SiteElem" );
		// Paths used on SiteElem or GlobalConfigElem may follow SiteElem-scoped references without
		// a warning.
		outsidePanel = outsidePanel
				|| originalElement.getTypeName().equals( "GlobalConfigElem" );

		if ( !outsidePanel
				&& "SiteElem".equals( reference.getScope().getTypeName() ) ) {
			_logger.log( Severity.WARNING.toString(),
					BDVCheckers.CONSTRAINTS_CHECKER.getID(),
					"meta_systemdata.xml",
					LOG_MSG_INCORRECT_PATH_EXPRESSION_PREFIX
							+ this._pathExpression
							+ LOG_MSG_FOR_THE_ELEMENT
							+ this._eoiType.getTypeName()
							+ ">. The reference <"
							+ reference.getName()
							+ "> points out of the panel." );
			if ( !Severity.ERROR.equals( this._maxSeverity ) ) {
				this._maxSeverity = Severity.WARNING;
			}

		}

		// The path still continues through the reference after the warning, so later segments are
		// checked as well.
		final List< ElementType > possibleTargets = reference.getType()
				.getAllAssignableElementTypes();

		// The remaining path is resolved against each assignable type, and each unresolved branch
		// logs its own warning.
		for ( final ElementType target : possibleTargets ) {
			final String targetPath = toSubstring( path, pathParts );
			checkPath( originalElement, target, targetPath, features );
		}
	}

	/**
	 * @param originalElement
	 *            the element where the path expression is used
	 * @param currentFeature
	 *            the feature of the type Childgroup
	 * @param path
	 *            the original path expression
	 * @param pathParts
	 *            parts of the path expression
	 * @param features
	 *            the list of features to add features to
	 */
	private void checkChildgroup( final EOIType originalElement,
			final Feature currentFeature, final String path,
			final String[] pathParts, final List< Feature > features ) {

		final List< ElementType > possibleTargets
			= ( (ChildGroup) currentFeature )
				.getType()
				.getAllAssignableElementTypes();

		for ( final ElementType target : possibleTargets ) {
			final String targetPath = toSubstring( path, pathParts );
			checkPath( originalElement, target, targetPath, features );
		}
	}

	/**
	 * Checks whether property is not in the middle of the expression
	 * 
	 * @param pathParts
	 *            parts of the path expression
	 */
	private void checkProperty( final String[] pathParts ) {
		// A property has no features, so any further segment after it is an error in the path. The
		// rest of the path is not resolved.
		if ( pathParts.length > 1 ) {
			_logger.log( Severity.WARNING.toString(),
					BDVCheckers.CONSTRAINTS_CHECKER.getID(),
					"meta_systemdata.xml",
					LOG_MSG_INCORRECT_PATH_EXPRESSION_PREFIX
							+ this._pathExpression
							+ LOG_MSG_FOR_THE_ELEMENT
							+ this._eoiType.getTypeName()
							+ ">. An attribute must not come in the middle of a path expression" );
			if ( !Severity.ERROR.equals( this._maxSeverity ) ) {
				this._maxSeverity = Severity.WARNING;
			}
		}
	}

	/**
	 * Removes the first part of the expression
	 * 
	 * @param expression
	 *            the expression
	 * @param expressionParts
	 *            separated parts of the expression
	 * @return substring
	 */
	private String toSubstring( final String expression,
			final String[] expressionParts ) {
		// Drops the first part plus its separator. For "a/b/c" with parts [a,b,c] this gives
		// 1+1=2, leaving "b/c". For a single part it drops the whole string, leaving "", which
		// stops the recursion. For "/x" the first part is empty, so 0+1 leaves "x".
		final int removeIndex = expressionParts[ 0 ].length()
				+ ( ( expressionParts.length > 1 ) ? 1 : 0 );
		return expression.substring( removeIndex );
	}
}
