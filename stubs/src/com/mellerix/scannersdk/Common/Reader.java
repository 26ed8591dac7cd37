/*
 * Stand-in for the SP1 RFID reader SDK's reader object (com.mellerix.scannersdk, not served by any
 * registry): the link to one reader (transport), its command session and its tag searcher
 * (scanner). Opening the link starts its command session (the app's R8-merged ConnectionState
 * runs the reader commands over it); a link without a socket (no reader) fails with CommException,
 * and the inventory-filter settings are not served by the stand-in. Only the members the app calls
 * (Sp1Service, ScanFragment).
 */
package com.mellerix.scannersdk.Common;

import app.dispatch6.ConnectionState;
import app.state.ViewState;

public class Reader {

    /** Kind of the app's ConnectionState that runs the SP1 reader commands over a Connection. */
    public static final int SESSION_KIND = 31;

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

    /** Opens the link and its command session. */
    public void open() throws CommException {
        transport.open();
        open = true;
        session = new ConnectionState(SESSION_KIND, transport, null);
    }

    public void close() throws CommException {
        if (!open) {
            throw new CommException("SP1 reader link not open");
        }
        open = false;
        transport.close();
    }

    /** The reader's inventory-filter settings, as the reader reports them. */
    public ViewState getViewState() throws CommException {
        throw new CommException("SP1 reader does not answer");
    }

    public void setViewState(ViewState state) throws CommException {
        throw new CommException("SP1 reader does not answer");
    }
}
