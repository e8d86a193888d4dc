package com.siemens.fsp.f20.fu20.core.ui.widgets.effects;

import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.core.ui.widgets.AbstractEditor;

import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Control;

/***************************************************************************
 * Scrolls the passed abstract editor to the visible area. The related
 * functionality is implemented as a static method which can be called if
 * needed.
 * 
 **************************************************************************/
public class ShowAbstractEditorEffect implements Runnable
{
	/**
	 * Class constants
	 */
	private static final int DEFAUL_VERTICAL_INDENT = 5;
	/**
	 * The editor counts as visible when the point two thirds down its height and a quarter across
	 * its width lies inside the client area.
	 */
	private static final double VERTICAL_VISIBILITY_COEF = 0.6666666666666666;
	private static final double HORIZONTAL_VISIBILITY_COEF = 0.25;

	/**
	 * Instance variables.
	 */
	private final AbstractEditor _editor;

	/**
	 * Constructor
	 * 
	 * @param editor
	 *            An editor which should be made visible.
	 */
	public ShowAbstractEditorEffect( final AbstractEditor editor )
	{
		_editor = editor;
	}

	/**
	 * @see Runnable#run()
	 */
	@Override
	public void run()
	{
		showAbstractEditor( _editor );
	}

	/**
	 * Static helper method to scroll the passed editor inside a scrolled
	 * composite to the visible area.
	 * 
	 * @param editor
	 *            An editor which should be made visible.
	 */
	public static void showAbstractEditor( final AbstractEditor editor )
	{
		if ( ( editor != null ) && CoreUIUtils.isWidgetAvailable( editor.getControl() ) )
		{
			Point editorPosition = new Point( 0, 0 );
			Point labelCorrection = new Point( 0, 0 );
			ScrolledComposite scrolledComposite = null;
			Control control = editor.getControl();
			final Point editorCorrection = control.getLocation();

			// editor location has to be calculated from label
			if ( editor.getLabel() != null )
			{
				control = editor.getLabel();
				labelCorrection = control.getLocation();
			}

			// initially continue with a parent control if none of type scrolled composite
			// has been found
			if ( CoreUIUtils.isWidgetAvailable( control ) && !( control.getParent() instanceof ScrolledComposite ) )
			{
				control = control.getParent();
			}

			// Adds up parent offsets until reaching the direct child of a ScrolledComposite. If no
			// such ancestor exists, control ends up null and nothing is scrolled.
			while ( ( control != null ) && !( control.getParent() instanceof ScrolledComposite ) )
			{
				final Point controlPosition = control.getLocation();
				editorPosition.x += controlPosition.x;
				editorPosition.y += controlPosition.y;
				control = control.getParent();
			}

			if ( control != null )
			{
				scrolledComposite = ( ScrolledComposite )control.getParent();
			}

			if ( scrolledComposite != null )
			{
				// Scrolling stops five pixels above the target so it does not sit flush at the top
				// edge.
				editorPosition.y -= DEFAUL_VERTICAL_INDENT;
				final org.eclipse.swt.graphics.Rectangle clientArea = scrolledComposite.getClientArea();
				final Point origin = scrolledComposite.getOrigin();
				final Point editorSize = editor.getControl().getSize();

				// Example: editor at y 200 in content, origin y 50, height 30. The diff is 200 - 5
				// - 50 + 20 = 165, which is visible when the client height is above 165.
				final long verticalDiff = editorPosition.y + editorCorrection.y - origin.y
					+ Math.round( ( editorSize.y * VERTICAL_VISIBILITY_COEF ) );

				final long horizontalDiff = editorPosition.x + editorCorrection.x - origin.x
					+ Math.round( ( editorSize.x * HORIZONTAL_VISIBILITY_COEF ) );

				if ( !isPositionVisible( clientArea, verticalDiff, horizontalDiff ) )
				{
					editorPosition.x += labelCorrection.x;
					editorPosition.y += labelCorrection.y;
					scrolledComposite.setOrigin( editorPosition );
				}
			}
		}
	}

	/**
	 * Checks whether the given offsets lie inside the client area.
	 */
	private static boolean isPositionVisible( final Rectangle clientArea,
		final long verticalDiff, final long horizontalDiff )
	{
		// Both offsets must be non-negative and strictly less than the client size. A point
		// exactly on the bottom or right edge counts as hidden.
		return ( ( verticalDiff >= 0 ) && ( clientArea.height - verticalDiff ) > 0
			&& ( horizontalDiff >= 0 ) && ( ( clientArea.width - horizontalDiff ) > 0 ) );
	}
}
