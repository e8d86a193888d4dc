/*
 * Mirrors a memory block in a remote residence by sending each operation as a numbered command
 * through fRes, with a Marshaller that writes its arguments. Writes, fills, disposal and
 * same-residence copies go through exec. Reads use syncExec and get their reply through an
 * Unmarshaller. Reads into a caller array go through this object's own unmarshal, using fBuffer
 * and fStartPos set just before the call, while copies to other sinks go through a
 * StreamMarshaller.
 */
package com.ibm.ive.bmg.incarnation.remote;

import com.ibm.ive.bmg.BmgOSMemory;
import com.ibm.ive.bmg.IBmgDataSink;
import com.ibm.ive.bmg.incarnation.MemoryIncarnation;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;

public class RemoteMemory extends RemoteIncarnation implements MemoryIncarnation, Unmarshaller
{

	/**
	 * Streams a command 1282 reply into a data sink in 512-byte pieces, advancing fOffset and
	 * counting fLen down to zero.
	 */
	public class StreamMarshaller implements Unmarshaller
	{
		IBmgDataSink fdst;
		int fOffset;
		int fLen;

		public StreamMarshaller(IBmgDataSink dst, int offset, int len)
		{
			fdst = dst;
			fLen = len;
			fOffset = offset;
		}

		public void unmarshal(int function, DataInputStream stream) throws IOException
		{
			byte[] buffer = new byte[512];
			// Skips the reply's leading length int, the same value the outer unmarshal reads as
			// size.
			stream.readInt();

			while ( fLen > 0 )
			{
				int got = stream.read(buffer, 0, Math.min(fLen, buffer.length));
				// A negative read count means the stream ended before fLen bytes arrived.
				if ( got < 0 )
					throw new EOFException();
				fdst.write(buffer, 0, fOffset, got);
				fLen -= got;
				fOffset += got;
			}
		}
	}

	BmgOSMemory fOsMemory;
	byte[] fBuffer; // temp buffer when reading data
	int fStartPos; // temp startpos for reading data

	public static final int CHUNK_SIZE = 10 * 1024;

	public RemoteMemory(BmgOSMemory obj, RemoteResidence residence)
	{
		super(obj, residence);
		fOsMemory = obj;

		// Creates the remote block with the object's size before any contents are copied in.
		fRes.exec((short) 1280, fHandle, new Marshaller() {
			public void marshal(int function, DataOutputStream stream) throws IOException {
				stream.writeInt(fOsMemory.getSize());
			}
		});
		if ( !obj.isEmpty() )
		{
			// An object that already holds data gets its bytes copied into the new remote block
			// from the nearest residence's incarnation.
			getNearestResidence(obj).getIncarnation(obj).copyTo(this, 0, 0, obj.getSize());
		}
	}

	public void write(final byte[] src, int srcPos, int dstPos, int len)
	{
		// Large writes are split by recursion: for 25600 bytes, two 10240-byte commands are sent
		// here and the last 5120 bytes are sent below.
		while ( len > CHUNK_SIZE )
		{
			write(src, srcPos, dstPos, CHUNK_SIZE);
			srcPos += CHUNK_SIZE;
			dstPos += CHUNK_SIZE;
			len -= CHUNK_SIZE;
		}
		if ( len <= 0 )
			return;
		final int s = srcPos;
		final int d = dstPos;
		final int l = len;
		fRes.exec((short) 1281, fHandle,
			new Marshaller() {
				public void marshal(int function, DataOutputStream stream) throws IOException {
					stream.writeInt(d);
					stream.writeInt(l);
					stream.write(src, s, l);
				}
			});
	}

	public void read(final byte[] dst, int srcPos, int dstPos, final int len)
	{
		// These fields must be set before syncExec so that unmarshal knows where the reply bytes
		// land.
		fBuffer = dst;
		fStartPos = dstPos;
		fRes.syncExec((short) 1282, fHandle,
			new Marshaller() {
				public void marshal(int function, DataOutputStream stream) throws IOException {
					stream.writeInt(srcPos);
					stream.writeInt(len);
				}
			}, this);
	}

	public void fill(final byte pattern, final int offset, final int len)
	{
		fRes.exec((short) 1284, fHandle,
			new Marshaller() {
				public void marshal(int function, DataOutputStream stream) throws IOException {
					stream.writeByte(pattern);
					stream.writeInt(offset);
					stream.writeInt(len);
				}
			});
	}

	public void copyTo(IBmgDataSink dst, final int srcOffset, final int dstOffset, final int len)
	{
		// Only a block on the same residence can be copied server-side by handle; any other sink
		// has the data read back and streamed into it.
		if ( dst instanceof RemoteMemory && ((RemoteMemory) dst).getResidence() == getResidence() )
		{
			final RemoteMemory rm = (RemoteMemory) dst;
			fRes.exec((short) 1283, fHandle,
				new Marshaller() {
					public void marshal(int function, DataOutputStream stream) throws IOException {
						stream.writeInt(rm.fHandle);
						stream.writeInt(srcOffset);
						stream.writeInt(dstOffset);
						stream.writeInt(len);
					}
				});
		}
		else
		{
			// FIXME: when dst is remote too, we could do a copy-to-copy call to the BMGP
			// server instead of being sync...
			StreamMarshaller sm = new StreamMarshaller(dst, dstOffset, len);
			fRes.syncExec((short) 1282, fHandle,
				new Marshaller() {
					public void marshal(int function, DataOutputStream stream) throws IOException {
						stream.writeInt(srcOffset);
						stream.writeInt(len);
					}
				}, sm);
		}
	}

	public void dispose()
	{
		fRes.exec((short) 1535, fHandle, null);
		unregister();
	}

	public void unmarshal(int function, DataInputStream stream) throws IOException
	{
		switch ( function )
		{
			// Only read replies carry data, so other functions are ignored.
			case 1282:
				int size = stream.readInt();
				stream.readFully(fBuffer, fStartPos, size);
				break;

			default :
				break;
		}
	}

	public void initialize(MemoryIncarnation other)
	{
		int len = fOsMemory.getSize();
		// Copies this whole block, from offset 0, into the other incarnation.
		StreamMarshaller sm = new StreamMarshaller(other, 0, len);
		fRes.syncExec((short) 1282, fHandle,
			new Marshaller() {
				public void marshal(int function, DataOutputStream stream) throws IOException {
					stream.writeInt(0);
					stream.writeInt(len);
				}
			}, sm);

	}
}
