/*
 * Binds to an external key remapping service and forwards clear, set and get requests for numbered
 * keys to it. The constructor starts an asynchronous bind. RemapServiceConnection later stores a
 * RemapServiceProxy in mIRemapAPI under mLock, then calls onConnected to tell the
 * KeyRemapListener. Each request method takes mLock, is skipped while no interface is stored, and
 * prints a RemoteException instead of passing it on. dispose unbinds and clears the context,
 * interface and listener.
 */
package com.mellerix.bhtsdk.keyremap;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.mellerix.keyremap.IRemapAPI;
import com.mellerix.keyremap.RemapConstants;
import com.mellerix.keyremap.RemapServiceProxy;

public class KeyRemapInvoker {
    private static final int SET_KEY_MODE = 0;
    private static final int GET_KEY_MODE = 1;
    public static final int CLEAR_KEY_MODE = 2;
    private Context mContext;
    private ServiceConnection mConnection;
    /**
     * Null or a RemapServiceProxy, since onServiceConnected stores nothing else, which is what
     * lets each method cast it; written only under mLock.
     */
    private IRemapAPI mIRemapAPI;
    private final Object mLock;
    private KeyRemapLibrary.KeyRemapListener mKeyRemapListener;

    public KeyRemapInvoker(Context context, KeyRemapLibrary.KeyRemapListener keyRemapListener) {
        this.mConnection = new RemapServiceConnection();
        this.mIRemapAPI = null;
        this.mLock = new Object();
        this.mContext = context;
        this.mKeyRemapListener = keyRemapListener;
        Intent intent = new Intent(IRemapAPI.class.getName());
        intent.setComponent(new ComponentName("com.mellerix.keyremap", "com.mellerix.keyremap.RemapService"));
        // Binding is asynchronous, so mIRemapAPI stays null until onServiceConnected runs;
        // requests made before then are ignored, and getRemap returns null.
        if (!this.mContext.bindService(intent, this.mConnection, Context.BIND_AUTO_CREATE)) {
            this.mContext.unbindService(this.mConnection);
        }
    }
    private void onConnected() {
        synchronized (mLock) {
            // Called with mLock held; Java monitors are reentrant, so the listener may call the
            // remap methods directly.
            if (mKeyRemapListener != null) {
                mKeyRemapListener.onKeyRemapCreated();
            }
        }
    }

    public void clearRemap(int i) {
        synchronized (this.mLock) {
            IRemapAPI stateHolder = this.mIRemapAPI;
            if (stateHolder != null) {
                try {
                    ((RemapServiceProxy) stateHolder).clearRemap(i);
                } catch (RemoteException e2) {
                    e2.printStackTrace();
                }
            }
        }
    }

    public void dispose() {
        synchronized (this.mLock) {
            // A repeat call finds mContext null and skips the unbind.
            if (this.mContext != null) {
                if (this.mConnection != null) {
                    this.mContext.unbindService(this.mConnection);
                    this.mConnection = null;
                    this.mIRemapAPI = null;
                }
                this.mContext = null;
            }
        }
        this.mKeyRemapListener = null;
    }

    /**
     * Returns the remap type, refined by type: for "Key" the mapped key, or "NONE" when it is
     * empty; for "Shortcut" the type plus the shortcut's title when one is found; any other type
     * as returned. Null comes back while unconnected or when the type query fails.
     */
    public String getRemap(int i) {
        String getShortcutInfo;
        synchronized (this.mLock) {
            IRemapAPI stateHolder = this.mIRemapAPI;
            getShortcutInfo = null;
            if (stateHolder != null) {
                try {
                    RemapServiceProxy proxy = (RemapServiceProxy) stateHolder;
                    getShortcutInfo = proxy.getRemapType(i);
                    if (getShortcutInfo.equals("Key")) {
                        String data = proxy.getRemapKey(i);
                        getShortcutInfo = data.equals("")?"NONE":data;
                    } else if (getShortcutInfo.equals("Shortcut")) {
                        String data2 = proxy.getRemapShortcut(i);
                        // Example: "A=1;TITLE=My%20App;B=2" gives "My%20App;B=2", which is cut at
                        // the first ";" to "My%20App" and decoded to "My App", so the result is
                        // "Shortcut - My App"; without TITLE= or a later ";" it stays "Shortcut".
                        int indexOf = data2.indexOf("TITLE=");
                        if (indexOf != -1) {
                            String substring = data2.substring(indexOf + "TITLE=".length());
                            int indexOf2 = substring.indexOf(";");
                            if (indexOf2 != -1) {
                                // Only %20 becomes a space; other percent escapes are kept, and an
                                // empty title adds nothing.
                                String replace = substring.substring(0, indexOf2).replace("%20", " ");
                                if (!replace.equals("")) {
                                    getShortcutInfo += " - " + replace;
                                }
                            }
                        }
                    }
                } catch (RemoteException e) {
                    // If a call after getRemapType fails, the bare type string is returned rather
                    // than null.
                    e.printStackTrace();
                }
            }
        }
        return getShortcutInfo;
    }

    public void setRemap(int i, String str) {
        synchronized (this.mLock) {
            IRemapAPI stateHolder = this.mIRemapAPI;
            // Like clearRemap and setRemapShortcut, the request is dropped without notice while
            // unconnected.
            if (stateHolder != null) {
                try {
                    ((RemapServiceProxy) stateHolder).setRemap(i, str);
                } catch (RemoteException e2) {
            		e2.printStackTrace();
                }
            }
        }
    }

    public void setRemapShortcut(int i, String str) {
        synchronized (this.mLock) {
            try {
                IRemapAPI stateHolder = this.mIRemapAPI;
                if (stateHolder != null) {
                    ((RemapServiceProxy) stateHolder).setRemapShortcut(i, str);
                }
            } catch (RemoteException e2) {
                e2.printStackTrace();
            }
        }
    }

    public class RemapServiceConnection implements ServiceConnection {
        private RemapServiceConnection() {
        }

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            synchronized (KeyRemapInvoker.this.mLock) {
                int stubValue = RemapConstants.value;
                IRemapAPI remapAPI;
                if (iBinder == null) {
                    remapAPI = null;
                } else {
                    // Use the local implementation if present, otherwise wrap the binder in a proxy
                    IInterface localInterface = iBinder.queryLocalInterface("com.mellerix.keyremap.IRemapAPI");
                    // Every remap call here goes through RemapServiceProxy, so a local interface of
                    // another class is wrapped like a remote binder.
                    if (!(localInterface instanceof RemapServiceProxy)) {
                        localInterface = null;
                    }
                    if (localInterface != null && localInterface instanceof IRemapAPI) {
                        remapAPI = (IRemapAPI) localInterface;
                    } else {
                        // remote is set before the proxy is stored, so no caller sees a proxy
                        // without its binder.
                        RemapServiceProxy proxy = new RemapServiceProxy();
                        proxy.remote = iBinder;
                        remapAPI = proxy;
                    }
                }
                KeyRemapInvoker.this.mIRemapAPI = remapAPI;
            }
            // Runs on each connection, including one after a disconnect, so the listener can be
            // told more than once unless dispose has cleared it.
            KeyRemapInvoker.this.onConnected();
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            synchronized (KeyRemapInvoker.this.mLock) {
                // Requests are ignored and getRemap returns null from here until the service
                // connects again.
                KeyRemapInvoker.this.mIRemapAPI = null;
            }
        }
    }
}
