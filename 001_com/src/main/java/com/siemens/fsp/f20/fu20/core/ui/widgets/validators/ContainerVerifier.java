package com.siemens.fsp.f20.fu20.core.ui.widgets.validators;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.events.VerifyEvent;

/***************************************************************************
 * Container class implementing AbstractEditorVerifier interface which allows
 * to bind multiple verifiers together in order to be called for each single
 * view update.
 * 
 **************************************************************************/
public class ContainerVerifier implements AbstractEditorVerifier
{
	/**
	 * Instance variables.
	 */
	private List<AbstractEditorVerifier> _verifiers = new ArrayList<AbstractEditorVerifier>( 3 );

	/**
	 * Method allowing to add a new verifier to internal container.
	 * 
	 * @param verifier
	 *            Verifier object implementing AbstractEditorVerifier
	 *            interface which should be called together with others.
	 */
	public void addVerifier( final AbstractEditorVerifier verifier )
	{
		// Duplicates and null are not rejected. A null entry would fail when verify runs.
		_verifiers.add( verifier );
	}

	/**
	 * Method calling verify() method from all previously added verifiers with
	 * a text to be verified modified according to subsequent verification.
	 * 
	 * @see AbstractEditorVerifier#verify(VerifyEvent)
	 */
	@Override
	public VerifyEvent verify( final VerifyEvent verifyEvent )
	{
		// Verifiers run in the order they were added. Each gets the previous result, so a later
		// verifier sees text already filtered or truncated by earlier ones.
		VerifyEvent result = verifyEvent;
		for ( final AbstractEditorVerifier singleVerifier : _verifiers )
		{
			result = singleVerifier.verify( result );
		}
		return result;
	}

}
