/*
 * Static helpers for two platform calls: opening a content Uri as an image through a
 * ContentResolver, and turning on TLS session tickets for a socket.
 */
package app.io;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.net.ssl.SSLSockets;
import android.os.Bundle;

import java.io.FileNotFoundException;

import javax.net.ssl.SSLSocket;

/**
 * 常见 API：
 *
 * 打开一个图片文件描述符：public static AssetFileDescriptor openImageAsset() throws FileNotFoundException
 * 启用 SSL 会话票据：public static void enableSessionTickets()
 */
public abstract class NetUtils {

    public static AssetFileDescriptor openImageAsset(
      ContentResolver resolver,
      Uri uri,
      Bundle bundle)
      throws FileNotFoundException {

        return resolver.openTypedAssetFile(uri, "image/*", bundle, null);
    }

    public static void enableSessionTickets(SSLSocket socket) {
        // The platform rejects sockets it did not create, so the socket must come from the
        // platform's own SSL provider.
        SSLSockets.setUseSessionTickets(socket, true);
    }
}
