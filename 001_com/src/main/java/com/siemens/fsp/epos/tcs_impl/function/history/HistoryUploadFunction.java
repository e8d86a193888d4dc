/*
 * Streams history records to the peer in encoded chunks, one chunk per run. Each run first calls
 * reSend, and reschedules if that fails. Otherwise it creates the exporter on first use, reads a
 * chunk and wraps it with the remaining distance. It then encodes and sends the chunk and
 * reschedules itself. A null read finishes the request, while a missing exporter or an encoding
 * failure cancels it with a logged cause. Both cancel and finish close the exporter once it
 * exists.
 */
package com.siemens.fsp.epos.tcs_impl.function.history;

import com.siemens.fsp.epos.hs.HistoryExport;
import com.siemens.fsp.epos.hs.HistoryFilter;
import com.siemens.fsp.epos.hs.HistoryServer;
import com.siemens.fsp.epos.tcs.function.TCSFunctionSet;
import com.siemens.fsp.epos.tcs_impl.ToolCommunicationServiceImpl;
import com.siemens.fsp.epos.tcs_impl.function.ComFunction;
import com.siemens.fsp.epos.tcs_impl.function.datatransfer.DataTransferPaket;
import com.siemens.fsp.epos.tcs_impl.session.Request;
import com.siemens.fsp.quickstep.codec.EncodeDataException;
import com.siemens.fsp.quickstep.logging.Level;

public class HistoryUploadFunction extends ComFunction {
	/**
	 * Created lazily on the first run whose reSend succeeds; it is shared with finish and cancel.
	 */
	private HistoryExport historyExporter = null;

	public HistoryUploadFunction(Request request, int functionID) {
		super(request, functionID);
	}

	/**
	 * Builds a filter with a null host ID list and opens a local export starting at zero;
	 * subclasses override this to pick another source.
	 */
	protected HistoryExport initHistoryExport() {
		HistoryFilter filter = HistoryServer.createHistoryFilter();
		filter.setHostIdList(null);
		return HistoryServer.initLocalHistoryExport(filter,0,0,this);
	}

	public final void run() {

		if (request.isClosing()) {
			return;
		}
		boolean done = reSend();
		if (!done) {
			reschedule();
		} else {
			if (historyExporter == null)
				historyExporter = initHistoryExport();
			if (historyExporter == null) {
				String cause = "historyExporter == null";
				log.logp(Level.ERROR,getClass().getName(),"run",cause);
				request.cancelRequest(cause);
			} else {
				// The chunk size is the send packet size minus HEADER_SIZE, which leaves room for
				// the packet header added on encoding.
				byte[] data = historyExporter.read(ToolCommunicationServiceImpl.getSendDataPacketSize() - HEADER_SIZE);
				// A null read means the export is exhausted and finishes the request; an empty
				// array neither sends nor reschedules.
				if (data != null) {
					if (data.length != 0) {
						int remaining = historyExporter.getEndDistance();
						DataTransferPaket tcsPacket = new DataTransferPaket(remaining,data);
						byte[] encodedTCSPacket = null;
						try {
							encodedTCSPacket = DataTransferPaket.encodeDataTransferPaket(tcsPacket);
						} catch (EncodeDataException e) {
							String cause = e.getMessage();
							log.logp(Level.ERROR,getClass().getName(),"run",cause,e);
							request.cancelRequest("EncodeDataException: " + cause);
							return;
						}
						send(functionID, encodedTCSPacket);
						reschedule();
					} else if (data.length == 0) {
					}
				} else {
					request.finishRequest();
				}
			}
		}
	}

	public final void cancel () {
		// Releases the exporter the same way as a regular finish
		finish();
	}
	/**
	 * Returns the error code if no exporter was ever created; otherwise it closes the exporter and
	 * returns the OK code.
	 */
	public final int finish () {
		if (historyExporter == null)
			return TCSFunctionSet.NOT_OK_ERROR_CODE;
		historyExporter.close();
		return TCSFunctionSet.OK_CODE;
	}
}
