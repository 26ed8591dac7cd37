/*
 * Stand-in for the SP1 RFID reader device (Mellerix SP1 sled, reached over Bluetooth serial; no
 * device here): the far end of the link that the SDK stand-in (com.mellerix.scannersdk.Common.
 * Connection) talks to. It reads the command lines the app sends, keeps its settings (unit mode and
 * the parameters that RFUPS writes and RFUPG reads back), runs an inventory between RFUI and RFUS,
 * and answers each command with "@NAME,CODE[,BODY]" (code "00" for success; a command it does not
 * know gets "12" with body "NOT_SUPPORT"). Tags given to it with readTag are sent as "$UII,EPC,VALUE"
 * lines while an inventory runs (held until the next one starts otherwise).
 */
package devices;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

public final class Sp1Reader {

    private final InputStream fromApp;
    private final OutputStream toApp;
    private final LinkedBlockingQueue<String> outgoing = new LinkedBlockingQueue<>();
    private final List<String> pendingTags = new ArrayList<>();
    private final List<String> commands = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, String> parameters = new LinkedHashMap<>();
    private final java.util.Set<String> unsupported = new java.util.HashSet<>();
    private String unitMode = "RFUU2";
    private volatile boolean running;
    private volatile boolean inventory;

    /** The reader over the two ends of its link: what the app writes, and where the app reads. */
    public Sp1Reader(InputStream fromApp, OutputStream toApp) {
        this.fromApp = fromApp;
        this.toApp = toApp;
        // Factory settings: 30 s timeout (tenths, hex), no offset, level 0x1E, single read, no
        // sound, repeat off, unlocked, inactive, continue mode 1, kind 1, size 0.
        parameters.put("01", "012C");
        parameters.put("03", "0000");
        parameters.put("04", "00000000");
        parameters.put("20", "1E");
        parameters.put("21", "00");
        parameters.put("22", "00");
        parameters.put("23", "00");
        parameters.put("25", "00");
        parameters.put("80", "00");
        parameters.put("81", "01");
        parameters.put("82", "01");
        parameters.put("83", "01");
        parameters.put("84", "00");
    }

    /** Starts answering: one thread reads the app's commands, one writes the reader's lines. */
    public Sp1Reader start() {
        running = true;
        Thread in = new Thread(this::readCommands, "sp1-reader-in");
        Thread out = new Thread(this::writeLines, "sp1-reader-out");
        in.setDaemon(true);
        out.setDaemon(true);
        in.start();
        out.start();
        return this;
    }

    public void stop() {
        running = false;
        outgoing.add("");
    }

    /** A tag comes into the reader's field: its EPC (hex) and the reading's signal value. */
    public synchronized void readTag(String epcHex, int value) {
        String line = "$" + epcHex + "," + epcHex + "," + value;
        if (inventory) {
            outgoing.add(line);
        } else {
            pendingTags.add(line);
        }
    }

    /** The command lines the app has sent, in order. */
    public List<String> commands() {
        synchronized (commands) {
            return new ArrayList<>(commands);
        }
    }

    public boolean isInventoryRunning() {
        return inventory;
    }

    /** The reader's parameter of the key (as RFUPG reports it). */
    public synchronized String parameter(String key) {
        return parameters.get(key);
    }

    /** Makes the reader's firmware lack the command: it answers it with NOT_SUPPORT from now on. */
    public synchronized void withoutCommand(String name) {
        unsupported.add(name);
    }

    /** The answer to one command line. */
    synchronized String answer(String command) {
        String[] fields = command.split(",");
        String name = fields[0];
        if (unsupported.contains(name)) {
            return reply(name.equals("RFUUG") ? "RFUU" : name, "12", "NOT_SUPPORT");
        }
        switch (name) {
            case "CMU":
            case "BATCH_SEEK":
            case "RFUC":
            case "RFUR":
            case "RFURU":
                return reply(name, "00", null);
            case "RFUI":
                inventory = true;
                outgoing.addAll(pendingTags);
                pendingTags.clear();
                return reply(name, "00", null);
            case "RFUS":
                inventory = false;
                return reply(name, "00", null);
            case "RFUPG": {
                StringBuilder body = new StringBuilder();
                for (int i = 1; i < fields.length; i++) {
                    String value = parameters.get(fields[i]);
                    if (value == null) {
                        continue;
                    }
                    if (body.length() > 0) {
                        body.append(',');
                    }
                    body.append(fields[i]).append('#').append(value);
                }
                return reply(name, "00", body.toString());
            }
            case "RFUPS":
                for (int i = 1; i < fields.length; i++) {
                    String[] pair = fields[i].split("#");
                    if (pair.length == 2) {
                        parameters.put(pair[0], pair[1]);
                    }
                }
                return reply(name, "00", null);
            case "RFUUG":
                return reply("RFUU", "00", unitMode);
            case "RFUU1":
                unitMode = "RFUU1,00," + (fields.length > 1 ? fields[1] : "00");
                return reply(name, "00", null);
            case "RFUU2":
            case "RFUU3":
            case "RFUU4":
            case "RFUU5":
                unitMode = name;
                return reply(name, "00", null);
            default:
                return reply(name, "12", "NOT_SUPPORT");
        }
    }

    private static String reply(String name, String code, String body) {
        return "@" + name + "," + code + (body == null ? "" : "," + body);
    }

    private void readCommands() {
        StringBuilder line = new StringBuilder();
        byte[] buffer = new byte[256];
        while (running) {
            int count;
            try {
                count = fromApp.read(buffer);
            } catch (IOException e) {
                // The app's last writing thread ended (a pipe reports itself broken then); wait
                // for the next command.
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
                    String command = line.toString().trim();
                    line.setLength(0);
                    if (!command.isEmpty()) {
                        commands.add(command);
                        outgoing.add(answer(command));
                    }
                } else {
                    line.append(c);
                }
            }
        }
    }

    private void writeLines() {
        try {
            while (running) {
                String line = outgoing.take();
                if (line.isEmpty()) {
                    continue;
                }
                toApp.write((line + "\r\n").getBytes(StandardCharsets.US_ASCII));
                toApp.flush();
            }
        } catch (InterruptedException | IOException e) {
            running = false;
        }
    }
}
