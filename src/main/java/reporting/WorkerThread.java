/*
 * Runs one job chosen by mode: 0 sends a GET request with query parameters from a map, 1 runs a
 * wrapped Runnable at lowered priority, and any other value reads framed packets from a
 * Connection's input stream. Each frame ending in 0x03 goes to handleMessage, which checks its hex
 * checksum and, by frame type, adds parsed content to the Connection's records, otherMessages or
 * envelopes. After an accepted frame, queued envelopes go to the sink as one BatchPayload, and
 * both envelopes and records are then cleared.
 */
package reporting;

import records.RecordEntry;

import messages.BatchPayload;
import messages.Envelope;
import sinks.BatchSink;
import codec.Codec;
import threading.ThreadConfig;
import gateway.Connection;
import util.Ordinals;

import android.net.Uri;
import android.os.StrictMode;

import com.google.android.gms.internal.ads_identifier.zzi;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

public final class WorkerThread extends Thread {

	public final int mode;

	/**
	 * Cast by mode: a Map of query parameters for 0, a ThreadConfig for 1, a Connection otherwise.
	 */
	public final Object payload;

	public WorkerThread(Object payload, int mode) {
		this.mode = mode;
		this.payload = payload;
	}

	public WorkerThread(ThreadConfig config, Runnable runnable, String name) {
		super(runnable, name);
		this.mode = 1;
		this.payload = config;
	}

	/**
	 * Takes one whole frame: 0x02, six size digits, four type characters, payload, four checksum
	 * hex digits, 0x03. Returns false on a checksum mismatch or an empty result.
	 */
	public boolean handleMessage(byte[] buffer) {
		String packetIdString = new String(Arrays.copyOfRange(buffer, 0, buffer.length), Charset.forName("UTF-8"));
		String packetType = new String(Arrays.copyOfRange(buffer, 7, 11), Charset.forName("UTF-8"));
		String checksumString = new String(Arrays.copyOfRange(buffer, buffer.length - 5, buffer.length - 1), Charset.forName("UTF-8"));
		// Checksum bytes that are not four hex digits (line noise) drop the frame, as a mismatch does.
		if (!checksumString.matches("[0-9A-Fa-f]{4}")) return false;
		int checksumValue = Integer.parseInt(checksumString,  16);
		// Covers the size digits, type and payload, stopping before the checksum digits; for a
		// 20-byte frame that is indices 1 through 14.
		int checksumCalculated = Codec.checksum(Arrays.copyOfRange(buffer,  1,  buffer.length - 5));
		String.format("%04X",  (short) checksumCalculated);
		if (checksumValue != checksumCalculated) {
			return false;
		}
		Envelope notification;
		int activeLength;
		int activeOffset;
		int event_value;
		RecordEntry barcodeEntry = null;
		byte[] barcodeBuffer;
		String statusString;
		switch(packetType) {
		case "BARC":
			barcodeBuffer = Arrays.copyOfRange(buffer, 0, buffer.length);
			activeOffset = 0;
			while (activeOffset < barcodeBuffer.length - 5) {
				barcodeEntry = new RecordEntry(8);
				barcodeEntry.text = "";
				barcodeEntry.start = 0;
				barcodeEntry.end = 0;
				try {
					barcodeEntry.parse(barcodeBuffer, activeOffset);
				} catch (Exception e) {
					barcodeEntry.text = "";
				}
				// An entry whose end did not move past the offset stops the loop, so it cannot
				// repeat at one position.
				if (barcodeEntry.end <= activeOffset) {
					break;
				}
				activeOffset = barcodeEntry.end;
				if (activeOffset > 0)
					((Connection) payload).records.add(barcodeEntry);
			}
			// Only the last entry's text decides the result; empty text, as set after a parse
			// exception, rejects the frame even though earlier entries were already added.
			statusString = (String) barcodeEntry.text;
			if (true == statusString.equals(""))
				return false;
			break;
		case "OTHR":
			synchronized(((Connection) payload).otherLock) {
				((Connection) payload).otherMessages.add(Codec.parse(packetIdString));
			}
			break;
		case "RFIB":
		case "RFID":
			// Get the subType here
			String subType = new String(Arrays.copyOfRange(buffer,  11, 16), Charset.forName("UTF-8"));
			if (true == subType.equals("RFUGW") || true == subType.equals("RFUGL") || true == subType.equals("RFUGK"))
			{
				if (22 >= buffer.length - 5) break;
				// A little-endian 16-bit length sits at bytes 21 and 22, and the event code
				// follows at 29 plus that length. E.g. bytes 0x04, 0x00 give length 4, so the code
				// is read from bytes 33 and 34.
				activeLength = (((int) buffer[21] & 0xFF)) + (((int) buffer[22] & 0xFF) << 8);
				if (((0x1d + activeLength) + 1) >= buffer.length - 5) break;
				event_value = (((int) buffer[0x1d + activeLength] & 0xFF)) + (((int) buffer[(0x1d + activeLength) + 1] & 0xFF) << 8);
				// Codes 0, 523, 515 and 516 map to 21, 17, 12 and 13, and others to 16; nothing is
				// queued for these subtypes.
				int statusCode = 16;
				if (event_value == 0) {
					statusCode = 21;
				} else if (event_value == 523) {
					statusCode = 17;
				} else if (event_value == 515) {
					statusCode = 12;
				} else if (event_value == 516) {
					statusCode = 13;
				}
				// statusCode is a 1-based ordinal; anything outside 1..21 is rejected
				if (!Ordinals.equal(statusCode, 21) && (statusCode < 1 || statusCode > 21)) {
					throw null;
				}
				break;
			}
			// RFID payload is parsed as text, RFIB payload as raw bytes
			byte[] rfidDataBuffer = Arrays.copyOfRange(buffer, 0, buffer.length);
			// RFID passes the text between the 11-byte header and the 5-byte trailer to parseText;
			// RFIB passes the whole frame to parseBytes.
			boolean parsed = false;
			if (packetType.equals("RFID"))
			{
				
				String dataBase64 = new String(rfidDataBuffer, Charset.forName("UTF-8")).substring(11, rfidDataBuffer.length - 5);
				notification = new Envelope();
				notification.data = new byte[0];
				notification.status = -1;
				try {
					parsed = notification.parseText(dataBase64);
				} catch (Exception e) {
				}
				if (!parsed) {
					notification.data = null;
				}
			}
			else
			{					
				notification = new Envelope();
				notification.data = new byte[0];
				notification.status = -1;
				try {
					parsed = notification.parseBytes(rfidDataBuffer);
				} catch (Exception e) {
				}
				if (!parsed) {
					notification.data = null;
				}
			}
			notification.toBytes();
			// Only an envelope whose toBytes output is non-empty is queued; otherwise the frame is
			// reported as rejected.
			if (notification.toBytes().length > 0) {
				((Connection) payload).envelopes.add(notification);
				break;
			}
			return false;
		}
		return true;
	}
	
	public final void run() {
		switch (mode) {

			case 0:
				Uri.Builder builder = Uri.parse("https://pagead2.googlesyndication.com/pagead/gen_204?id=gmob-apps").buildUpon();
				Map<String, String> headers = (Map<String, String>) payload;
				for (String headerName : headers.keySet()) {
					builder.appendQueryParameter(headerName, headers.get(headerName));
				}
				final String url = builder.build().toString();
				try {
					zzi.zzb(263);
					HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
					try {
						// getResponseCode sends the request; the inner finally disconnects on
						// every path, and I/O and runtime failures are caught so they do not leave
						// the thread.
						int responseCode = connection.getResponseCode();
						if (responseCode < 200 || responseCode >= 300) {
							int earlyTrackingCallbackLength6 = url.length() + 65;
							new StringBuilder(earlyTrackingCallbackLength6);
						}
						return;
					} finally {
						connection.disconnect();
					}
				} catch (IndexOutOfBoundsException e) {
					String earlyTrackingCallbackMessage = e.getMessage();
					new StringBuilder(32 + url.length() + String.valueOf(earlyTrackingCallbackMessage).length());
				} catch (IOException | RuntimeException e2) {
					String earlyTrackingCallbackMessage = e2.getMessage();
					new StringBuilder(27 + url.length() + String.valueOf(earlyTrackingCallbackMessage).length());
				} finally {
					zzi.zza();					
				}
				return;
				
			case 1:
				// On Android larger values mean lower priority, so 9 sits below the default of 0.
				android.os.Process.setThreadPriority(9);
				if (((ThreadConfig) payload).strictMode) {
					// penaltyDeath makes any network access on this thread end the process.
					StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
				}
				try {
					super.run();
				} catch (Throwable th) {
				}
				return;
				
			default:
				// Read framed packets: 0x02, six hex digits of packet size, then the rest of the packet ending in 0x03
				byte[] inputBuffer = new byte[98304];
				int inputBufferIndex = 0;
				int packetSize = 0;
				int readSize = 1;
				// States: 1 hunts for the 0x02 start byte, 2 collects six hex size digits, 3 reads
				// the rest of the frame.
				int readState = 1;
				String packetSizeString;
				while (true) {
					try {
						int readCount = ((Connection)payload).input.read(inputBuffer, inputBufferIndex, readSize);
						if (readCount < 0) {
							throw new IOException("End of stream");
						}
						if (readCount >= readSize) {
							// Read the bytes
							if (readState == 1) {
								// Any other byte is overwritten by the next one-byte read at index
								// 0, skipping noise before a frame.
								if (inputBuffer[inputBufferIndex]  == 2) {
									// Expect packetSize next
									inputBufferIndex++;
									readState = 2;
								}
								continue;
							} else if (readState == 2) {
								// After six more one-byte reads the index reaches 7 and bytes 1 to
								// 6 are parsed as hex; e.g. 000014 gives 20.
								if (++inputBufferIndex == 7) {
									packetSizeString = new String(Arrays.copyOfRange(inputBuffer, 1, 7), Charset.forName("UTF-8"));
									try {
										packetSize = Integer.parseInt(packetSizeString, 16);
										// A size below 16, above the buffer or not hex drops the
										// header and resumes the start-byte search.
										if ((packetSize > 98304) || (packetSize < 16)) {
											packetSize = 0;
										}
									} catch (NumberFormatException e5) {
										packetSize = 0;
									}
									if (packetSize > 0) {
										String.valueOf(packetSize);
										readState = 3;
									} else {
										inputBuffer[0] = 0;
										inputBufferIndex = 0;
										readState = 1;
										continue;
									}
								} else {
									continue;
								}
							} else if (readState == 3) {
								// The outer read has already stored one byte at index 7; counting
								// it makes 8, then the inner loop reads until packetSize bytes
								// from the start byte are present.
								inputBufferIndex++;
								while (inputBufferIndex < packetSize) {
									int chunk = ((Connection) payload).input.read(inputBuffer, inputBufferIndex, packetSize - inputBufferIndex);
									if (chunk < 0) {
										throw new IOException("End of stream");
									}
									inputBufferIndex += chunk;
								}
								// A frame not ending in 0x03 is dropped and the reader resyncs in
								// state 1.
								if (inputBuffer[packetSize - 1] == 3) {
									boolean v = handleMessage(Arrays.copyOfRange(inputBuffer, 0, packetSize));
									String.valueOf(v);
									if (v) {
										if (((Connection) payload).envelopes != null && ((Connection) payload).envelopes.size() > 0) {
											ArrayList<Envelope> previous = new ArrayList<>(((Connection) payload).envelopes);
											BatchPayload notificationList = new BatchPayload();
											notificationList.envelopes = previous;

											synchronized (((Connection) payload).sinkLock) {
                                                BatchSink h = ((Connection) payload).sink;
                                                if (h != null) {
													h.deliver(notificationList);
												}
											}
											((Connection) payload).envelopes.clear();
										}
										if (((Connection) payload).records != null && ((Connection) payload).records.size() > 0) {
											synchronized (((Connection) payload).recordLock) {
												// records are not forwarded
											}
											((Connection) payload).records.clear();
										}
									}
								}
								inputBuffer[0] = 0;
								inputBufferIndex = 0;
								readState = 1;
							} else {
								inputBuffer[0] = 0;
								inputBufferIndex = 0;
								readState = 1;
							}
						}
					} catch (IOException e6) {
						e6.getMessage();
						((Connection) payload).setState(2);
						return;
					}
				}
		}
	}
}
