/*
 * Scans entries in array order, comparing only the first length() bytes of the handler's sequence.
 */
package com.ibm.ive.bmg.devices;

public class SequenceKeymap extends Keymap {

	KeymapEntry[] fmap;

	public int dispatchSequence(SequenceHandler handler) {
		byte[] seq = handler.getSequence();
		int seqlen = handler.length();
		KeymapEntry kme;
		byte[] comp;
		int j;
		for (int i = 0; i < fmap.length; i++) {
			kme = fmap[i];
			comp = kme.fSequence;
			if (comp.length >= seqlen) {
				// matches candidate
				for (j = 0; j < seqlen; j++)
					if (comp[j] != seq[j])
						break;
				// The first entry with the sequence as its prefix decides the result. Equal length
				// fires that entry. A longer entry (e.g. {1} against {1,2}) reports ambiguous,
				// even if a later entry matches exactly.
				if (j == seqlen) {
					if (j == comp.length)
						return (kme.fire(handler));
					else
						return (handler.ambiguous(seq));
				}
			}
		}
		return (handler.notFound(seq));
	}

}
