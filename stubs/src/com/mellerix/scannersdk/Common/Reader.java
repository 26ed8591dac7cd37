/*
 * Stand-in for the SP1 RFID reader SDK's reader object (com.mellerix.scannersdk, not served by any
 * registry): the link to one reader (transport), its command session and its tag searcher
 * (scanner). No reader is reached through the stand-in: opening the link and reading or writing
 * its settings fail with CommException. Only the members the app calls (Sp1Service, ScanFragment).
 */
package com.mellerix.scannersdk.Common;

import app.state.ViewState;

public class Reader {

    /** The Bluetooth link to the reader. */
    public final Connection transport;

    /** The command session run over the link (the app's R8-merged ConnectionState). */
    public Object session;

    /** The tag searcher of this reader. */
    public Object scanner;

    private boolean open;

    public Reader(Connection transport) {
        this.transport = transport;
    }

    /** Opens the link; the stand-in has no reader to talk to. */
    public void open() throws CommException {
        throw new CommException("SP1 reader link not available");
    }

    public void close() throws CommException {
        if (!open) {
            throw new CommException("SP1 reader link not open");
        }
        open = false;
    }

    /** The reader's inventory-filter settings, as the reader reports them. */
    public ViewState getViewState() throws CommException {
        throw new CommException("SP1 reader does not answer");
    }

    public void setViewState(ViewState state) throws CommException {
        throw new CommException("SP1 reader does not answer");
    }
}
