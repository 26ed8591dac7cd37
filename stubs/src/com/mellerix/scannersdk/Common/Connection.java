/*
 * Stand-in for the SP1 RFID reader SDK's reader link (com.mellerix.scannersdk, not served by any
 * registry): the Bluetooth serial link to one reader. Commands go out as text lines ("RFUPG,01,03\r\n");
 * the reader answers each with a reply line "@NAME,CODE[,BODY]" and, while an inventory runs, sends
 * each tag it reads as a line "$UII,EPC,VALUE" (hex, hex, decimal), which this link hands to its
 * batch listener (app.rfid.BatchSink) as one batch. Without a socket (no reader) nothing is sent and
 * no reply arrives. Only the members the app calls (Sp1Service, app/dispatch6/ConnectionState).
 */
package com.mellerix.scannersdk.Common;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import app.state.NamedValues;

import com.mellerix.scannersdk.RFID.Envelope;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class Connection {

    /** How long a command waits for its reply. */
    static final long REPLY_TIMEOUT_MS = 5000;

    /** Objects told about the link's events; changed under its own lock. */
    public final ArrayList listeners = new ArrayList();

    /** The reader at the other end. */
    public final BluetoothDevice device;

    /** Guards the batch listener. */
    public final Object lock = new Object();

    /** Receiver of read tag batches (an app.rfid.BatchSink). */
    public Object listener;

    private final BluetoothSocket socket;
    private final LinkedBlockingQueue<String> replies = new LinkedBlockingQueue<>();
    private OutputStream out;
    private Thread receiver;
    private volatile boolean open;

    public Connection(BluetoothDevice device) {
        this(device, null);
    }

    public Connection(BluetoothDevice device, BluetoothSocket socket) {
        this.device = device;
        this.socket = socket;
    }

    /** Opens the link's streams and starts reading the reader's lines. */
    void open() throws CommException {
        if (socket == null) {
            throw new CommException("SP1 reader link not available");
        }
        try {
            out = socket.getOutputStream();
            InputStream in = socket.getInputStream();
            open = true;
            receiver = new Thread(() -> receive(in), "sp1-link");
            receiver.setDaemon(true);
            receiver.start();
        } catch (IOException e) {
            throw new CommException(e.getMessage());
        }
    }

    void close() {
        open = false;
        try {
            socket.close();
        } catch (IOException ignored) {
        }
        if (receiver != null) {
            receiver.interrupt();
        }
    }

    /** Sends a command to the reader; false when it could not be sent. */
    public boolean execute(String command) {
        if (!open) {
            return false;
        }
        try {
            out.write((command + "\r\n").getBytes(StandardCharsets.US_ASCII));
            out.flush();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * The reader's reply to the named command (replies to other commands that come first are
     * dropped); empty code and body when the reader does not answer in time.
     */
    public NamedValues getResponse(String command) {
        NamedValues values = new NamedValues();
        long deadline = System.currentTimeMillis() + REPLY_TIMEOUT_MS;
        try {
            while (open) {
                long left = deadline - System.currentTimeMillis();
                String line = left > 0 ? replies.poll(left, TimeUnit.MILLISECONDS) : null;
                if (line == null) {
                    break;
                }
                String[] parts = line.substring(1).split(",", 3);
                if (parts[0].equals(command)) {
                    values.label = parts[0];
                    values.code = parts.length > 1 ? parts[1] : "";
                    values.body = parts.length > 2 ? parts[2] : "";
                    break;
                }
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return values;
    }

    private void receive(InputStream in) {
        StringBuilder line = new StringBuilder();
        byte[] buffer = new byte[256];
        while (open) {
            int count;
            try {
                count = in.read(buffer);
            } catch (IOException e) {
                // A pipe whose last writer thread ended reports itself broken; the link stays up
                // until it is closed.
                if (!open) {
                    return;
                }
                try {
                    Thread.sleep(20);
                } catch (InterruptedException ie) {
                    return;
                }
                continue;
            }
            if (count < 0) {
                return;
            }
            for (int i = 0; i < count; i++) {
                char c = (char) (buffer[i] & 0xFF);
                if (c == '\n') {
                    handle(line.toString().trim());
                    line.setLength(0);
                } else {
                    line.append(c);
                }
            }
        }
    }

    private void handle(String line) {
        if (line.startsWith("@")) {
            replies.add(line);
        } else if (line.startsWith("$")) {
            deliver(parseTag(line.substring(1)));
        }
    }

    /** One tag line "UII,EPC,VALUE" as the SDK's read tag. */
    public static Envelope parseTag(String frame) {
        String[] parts = frame.split(",");
        byte[] uii = hex(parts[0]);
        byte[] epc = parts.length > 1 ? hex(parts[1]) : uii;
        int value = parts.length > 2 ? Integer.parseInt(parts[2].trim()) : 0;
        return new Envelope(uii, epc, value);
    }

    static byte[] hex(String text) {
        byte[] bytes = new byte[text.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    private void deliver(Envelope tag) {
        List<Envelope> batch = new ArrayList<>();
        batch.add(tag);
        synchronized (lock) {
            if (listener instanceof app.rfid.BatchSink) {
                ((app.rfid.BatchSink) listener).onRead(new app.reader.ReadResult(batch));
            }
        }
    }
}
