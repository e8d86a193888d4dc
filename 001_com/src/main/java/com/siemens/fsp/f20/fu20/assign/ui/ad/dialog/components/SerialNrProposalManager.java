package com.siemens.fsp.f20.fu20.assign.ui.ad.dialog.components;

import com.siemens.fsp.f20.fu20.assign.ad.models.DestinationEntryNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.fieldassist.ContentProposalAdapter;
import org.eclipse.jface.fieldassist.IContentProposal;
import org.eclipse.jface.fieldassist.IContentProposalProvider;
import org.eclipse.jface.fieldassist.TextContentAdapter;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Text;

/**
 * Content proposal provider for serial numbers in destination nodes.
 * 
 * Content can be set using {@link #setTexts(Map, ContentProposalAdapter)} while
 * proposal pop-up itself is returned by {@link #getProposalAdapter(Text)}.
 * 
 */
public class SerialNrProposalManager implements IContentProposalProvider {

	/**
	 * Null until setProposals is called; getProposals then returns an empty array.
	 */
	private List<String> _proposals;

	private static final int VISIBLE_ENTRIES = 24;

	@Override
	public IContentProposal[] getProposals(final String contents,
	    final int position) {

		List<IContentProposal> list = new ArrayList<IContentProposal>();
		// if proposals list was set up and is not empty
		if (_proposals != null && !_proposals.isEmpty()) {
			for (final String proposal : _proposals) {
				// check if the proposal starts with the content of the
				// {@link Text}
				if (proposal.length() >= contents.length()
				    && proposal.substring(0, contents.length())
				        .equalsIgnoreCase(contents)) {
					// Case-insensitive prefix match: "ab" matches "AB12" but not "xab". Empty
					// contents match every proposal.
					list.add(makeContentProposal(proposal));
				}
			}
		}
		return list.toArray(new IContentProposal[list.size()]);
	}

	public void setProposals(final String[] items) {
		_proposals = new ArrayList<String>();
		// A null items array throws NullPointerException; the old list is replaced, not added to.
		for (int i = 0; i < items.length; i++) {
			_proposals.add(items[i]);
		}
		
	}

	protected IContentProposal makeContentProposal(final String proposal) {
		final IContentProposal contentProposal = new IContentProposal() {
			@Override
			public String getContent() {
				return proposal;
			}

			public String getDescription() {
				return null;
			}

			public String getLabel() {
				return null;
			}

			public int getCursorPosition() {
				// Puts the cursor after the inserted text.
				return proposal.length();
			}
		};
		return contentProposal;
	}

	/**
	 * Set of activation characters that will trigger content proposal from any
	 * position in @link {@link Text}
	 */
	private StringBuilder _activationCharacters = new StringBuilder();

	public static final Long DEFAULT_MAX_PROPOSALS_COUNT = 2L;

	public static final String DEFAULT_PROPOSALS_FILTRATION_STYLE = "containString"; //$NON-NLS-1$

	protected static final String EMPTY_STRING = ""; //$NON-NLS-1$

	private String _longestProposal = EMPTY_STRING;

	private Map<DestinationEntryNode, String> _nodes;
	
	/**
	 * @return longest application serial number in current set
	 */
	public String getLongestProposal() {
		return _longestProposal;
	}

	/**
	 * This method can be used to populate the map that serves as a source for
	 * generation of content proposals.
	 * 
	 * This method sets also all character which can activate the
	 * {@link ContentProposalAdapter} AutoActivationCharacters using passed
	 * {@link ContentProposalAdapter}
	 * 
	 * @param newTexts
	 * @param proposalAdapter
	 *            dictionary based {@link ContentProposalAdapter} itself
	 */
	public void setTexts(
	    final Map<DestinationEntryNode, String> newTexts,
	    final ContentProposalAdapter proposalAdapter) {

		// newTexts must not be null, and neither may its values, since their lengths and
		// characters are read.
		Assert.isNotNull(proposalAdapter);
		_nodes = newTexts;
		findLongestProposal();
		_activationCharacters = new StringBuilder();
		for (final Map.Entry<DestinationEntryNode, String> node : _nodes
		    .entrySet()) {
			updateActivationCharacters(node.getValue());
		}
		// Every character that appears in any serial number opens the pop-up, so typing anywhere
		// in a number brings up proposals.
		proposalAdapter.setAutoActivationCharacters(_activationCharacters
		    .toString().toCharArray());
		setProposals(getTextsAsArray());
	}

	private void findLongestProposal() {
		_longestProposal = EMPTY_STRING;
		for (final Map.Entry<DestinationEntryNode, String> node : _nodes
		    .entrySet()) {
			final String serialNumber = node.getValue();
			if (_longestProposal.length() < serialNumber.length()) {
				_longestProposal = serialNumber;
			}
		}
	}

	/**
	 * This method is updating set of activation characters that will trigger
	 * {@link ContentProposalAdapter} from any position in the @link {@link Text}
	 * 
	 * @param newText
	 *            new text used to search characters that are not already in set
	 *            of activation characters
	 */
	private void updateActivationCharacters(final String newText) {
		for (int index = 0; index < newText.length(); index++) {
			final String newChar = newText.substring(index, index + 1);
			if (_activationCharacters.indexOf(newChar) == -1) {
				_activationCharacters.append(newChar);
			}
		}
	}

	/**
	 * This method creates {@link ContentProposalAdapter} based on interal state
	 * of current provider.
	 * 
	 * @param text
	 *            {@link Text} this is text which work as completion provided
	 *            apropriate app. serial number.
	 * @return new {@link ContentProposalAdapter}
	 */
	public ContentProposalAdapter getProposalAdapter(final Text text) {
		final ContentProposalAdapter adapter = new SerialNrProposalAdapter(
		    text, new TextContentAdapter(), this, null,
		    getActivationCharacters());
		// Width 0 makes the pop-up exactly as wide as the longest proposal plus one space. It does
		// nothing until setTexts has filled _nodes.
		fixPopupSize(adapter, 0);
		adapter.setProposalAcceptanceStyle(ContentProposalAdapter.PROPOSAL_REPLACE);
		return adapter;
	}

	/**
	 * This method adjust adapter pop-up size
	 * 
	 * @param adapter
	 * @param width 
	 */
	public void fixPopupSize(final ContentProposalAdapter adapter, int width) {
		if (_nodes != null) {

			// limit the number of visible entries
			int textsSize = _nodes.size() > VISIBLE_ENTRIES ? VISIBLE_ENTRIES
			    : _nodes.size();

			// The GC is created on the text control so measurements use its font; it is disposed
			// before returning.
			final GC gc = new GC(adapter.getControl());
			final Point spacer = gc.textExtent(" ");		 //$NON-NLS-1$
			final int charHeight = gc.textExtent(_longestProposal).y;
			// Height fits up to VISIBLE_ENTRIES rows. Example: 30 entries with 15-pixel rows and a
			// 15-pixel spacer give 24*15 + 15 = 375.
			final int height = textsSize * charHeight + spacer.y;
			width = Math.max(gc.textExtent(_longestProposal).x + spacer.x, width);
			gc.dispose();
			adapter.setPopupSize(new Point(width, height));
		}
	}

	protected char[] getActivationCharacters() {

		final char[] result = new char[_activationCharacters.length()];
		_activationCharacters.getChars(0, _activationCharacters.length(),
		    result, 0);

		return result;
	}

	private String[] getTextsAsArray() {
		if (_nodes != null && !_nodes.isEmpty()) {
			final List<String> sortedTexts = new ArrayList<String>();
			for (final Map.Entry<DestinationEntryNode, String> node : _nodes
			    .entrySet()) {
				sortedTexts.add(node.getValue());
			}
			// Proposals are shown in natural String order, which is case-sensitive.
			Collections.sort(sortedTexts);
			return sortedTexts.toArray(new String[0]);
		}
		return new String[0];
	}

}
