/*
 * Stand-in for the SP1 RFID reader SDK's Bluetooth accept thread (com.mellerix.scannersdk, not
 * served by any registry): waits on the server socket for the reader to connect, keeps the
 * accepted socket and hands a Reader over it to each listener (callback.SessionListener.connect).
 * Only the members the app calls (Sp1Binder.connect, Sp1Service.stopListening).
 */
package com.mellerix.scannersdk.Common;

import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;

import callback.SessionListener;

import java.io.IOException;
import java.util.ArrayList;

public class ServerThread extends Thread {

    public BluetoothServerSocket serverSocket;
    public BluetoothSocket socket;
    public ArrayList listeners;

    @Override
    public void run() {
        if (serverSocket == null) {
            return;
        }
        try {
            // Closing the server socket (stopListening) ends the wait with an IOException.
            socket = serverSocket.accept();
        } catch (IOException e) {
            socket = null;
            return;
        }
        Reader reader = new Reader(new Connection(socket.getRemoteDevice(), socket));
        Object[] waiting;
        synchronized (listeners) {
            waiting = listeners.toArray();
        }
        for (Object listener : waiting) {
            if (listener instanceof SessionListener) {
                ((SessionListener) listener).connect(reader);
            }
        }
    }
}
