/*
 * Downloads images over a URLConnection, decodes them with power-of-two downsampling, and loads or
 * saves them as PNG files on external storage. downloadImageWithUrl registers the caller's
 * listener in the shared listenersByUrl map and streams the body into memory, reporting progress
 * to every listener stored for that URL. It then decodes the bytes through decodeSampled and drops
 * that URL's listeners whether the download succeeded or failed. URLs that fail with
 * FileNotFoundException are recorded in set404. Loading and saving both return early when
 * SDCardHelper.sdCardMounted() is false.
 */
package com.pingan.common.imagecache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.pingan.common.tools.SDCardHelper;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class ImageHelper {

    /**
     * Maximum pixel count of a decoded image; larger images are sampled down.
     */
    public static final int PIC_SIZE = 409600;
    /**
     * Bitmap.compress ignores the quality value for PNG, the only format this class writes, since
     * PNG is lossless.
     */
    public static final int COMPRESS_QUALITY = 100;
    /**
     * URLs whose download threw FileNotFoundException; writes happen under synchronized(set404),
     * and the set is never cleared here.
     */
    public static final HashSet<String> set404 = new HashSet<String>();

    private ImageHelper() {
    }

    /**
     * Measures the PNG-encoded length by compressing into memory; returns 0 for a null bitmap or
     * on IOException.
     */
    private static int compressedSize(Bitmap bitmap) {
        int compressedLen = 0;
        if (bitmap != null) {
            try {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, COMPRESS_QUALITY, baos);
                compressedLen = baos.size();
                baos.flush();
                baos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return compressedLen;
    }

    private static Bitmap decodeSampled(byte[] bytes) {
        if (bytes == null || bytes.length == 0)
            return null;
        Bitmap bt = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        int inSampleSize = 1;
        int factor = 0;
        try {
            // First pass fills only outWidth and outHeight without allocating pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
            // Halves both sides until the pixel count fits PIC_SIZE; e.g. 2000x1500 is 3,000,000,
            // then 1000x750 is 750,000, then 500x375 is 187,500, so inSampleSize ends at 4.
            while ((options.outWidth >> factor) * (options.outHeight >> factor) > PIC_SIZE) {
                factor++;
                inSampleSize = inSampleSize * 2;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        // Second pass decodes at the chosen sample size; BitmapFactory returns null if the bytes
        // are not a decodable image.
        bt = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        return bt;
    }

    /**
     * 网络图片下载，会存在耗时工程，请不要在UI线程中使用
     */
    public static Bitmap downloadImageWithUrl(String url) {

        // With no listener, no progress or result callbacks are sent.
        return downloadImageWithUrl(url, null);

    }

    /**
     * Shared by all calls, keyed by URL, and locked on itself because several worker threads
     * download at once. A URL's list grows with each registration until removeListeners drops it.
     */
    private static HashMap<String, List<RemoteImageDownloadListener>> listenersByUrl = new HashMap<String, List<RemoteImageDownloadListener>>();

    /**
     * A copy of the listeners stored under url, so they are called outside the lock.
     */
    private static List<RemoteImageDownloadListener> listenersOf(String url) {
        synchronized (listenersByUrl) {
            List<RemoteImageDownloadListener> list = listenersByUrl.get(url);
            return list == null ? new ArrayList<RemoteImageDownloadListener>()
                    : new ArrayList<RemoteImageDownloadListener>(list);
        }
    }

    /**
     * The listener argument only decides whether anyone is told. Every listener stored under url
     * is notified.
     */
    private static void notifyDownloadFailed(RemoteImageDownloadListener listener, String url) {

        if (listener == null)
            return;

        for (RemoteImageDownloadListener myListener : listenersOf(url)) {
            myListener.onDownloadingFailed(url);
        }
    }

    private static void notifyDownloadProgress(RemoteImageDownloadListener listener, String url, int cur,
                                               int total) {

        if (listener == null)
            return;
        for (RemoteImageDownloadListener myListener : listenersOf(url)) {

            myListener.onDownloadingProgressChanged(url, cur, total);
        }
    }

    /**
     * Drops every listener for url, including any added by another call that is still downloading
     * the same URL.
     */
    private static void removeListeners(String url) {

        synchronized (listenersByUrl) {
            listenersByUrl.remove(url);
        }

    }

    private static void notifyDownloadSuccess(RemoteImageDownloadListener listener, String url) {

        if (listener == null)
            return;

        for (RemoteImageDownloadListener myListener : listenersOf(url)) {

            myListener.onDownloadingSuccess(url);
        }
    }

    /**
     * 网络图片下载，会存在耗时工程，请不要在UI线程中使用
     */
    public static Bitmap downloadImageWithUrl(String url, RemoteImageDownloadListener listener) {

        // Must come before any notify call, because notifications read the listeners from the map
        // rather than from the argument.
        saveListener(url, listener);

        ByteArrayOutputStream bao = new ByteArrayOutputStream();
        URL u;
        URLConnection connection;
        InputStream in = null;
        int contentLen = 0;
        int totalReceivedDataLen = 0;
        // Progress is reported once per read, so chunk size sets how often listeners are called.
        int bufferSize = 32 * 1024;
        byte[] tmpBuffer = new byte[bufferSize];
        int readLen = 0;
        try {
            u = new URL(url);
            connection = u.openConnection();
            contentLen = connection.getContentLength();
            in = connection.getInputStream();
            while ((readLen = in.read(tmpBuffer)) != -1) {
                totalReceivedDataLen += readLen;
                // Reported before the chunk is buffered; e.g. a 102400-byte body read in full 32
                // KB chunks reports 32768, 65536, 98304, then 102400.
                notifyDownloadProgress(listener, url, totalReceivedDataLen, contentLen);
                bao.write(tmpBuffer, 0, readLen);
            }
        } catch (Exception e) {
            notifyDownloadFailed(listener, url);
            e.printStackTrace();
            // For HTTP URLs, a 404 response surfaces from getInputStream as FileNotFoundException.
            if (e instanceof FileNotFoundException) {
                synchronized (set404) {
                    set404.add(url);
                }
            }
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ie) {
                    ie.printStackTrace();

                }
            }
            try {
                bao.close();
            } catch (IOException io) {
                io.printStackTrace();
            }

            // The failure path cleans up itself and returns before the decode block, whose finally
            // would otherwise do this.
            removeListeners(url);
            return null;
        }

        Bitmap bitmap = null;
        try {
            byte[] bts = bao.toByteArray();
            bitmap = decodeSampled(bts);
            // Success is notified whenever decodeSampled returns without throwing, even if it
            // returned null.
            notifyDownloadSuccess(listener, url);
        } catch (Exception e) {
            // Listeners are still registered here because the finally block that removes them runs
            // after this catch.
            notifyDownloadFailed(listener, url);
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ie) {
                    ie.printStackTrace();
                }
            }
            try {
                bao.close();
            } catch (IOException io) {
                io.printStackTrace();
            }

            removeListeners(url);

        }
        return bitmap;
    }

    /**
     * 从SD卡中加载图片
     */
    public static Bitmap loadImageFromSdCard(String path) {
        Bitmap bitmap = null;
        FileInputStream fis = null;
        try {
            // When this is false, bitmap stays null and null is returned.
            if (SDCardHelper.sdCardMounted()) {
                File file = new File(path);
                if (!file.exists()) {
                    return null;
                }
                fis = new FileInputStream(file);
                // The whole file is read into memory so decodeSampled can make both of its passes
                // over the same bytes.
                bitmap = decodeSampled(stream2Bytes(fis));
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException ioe) {
                    ioe.printStackTrace();
                }
            }
        }
        return bitmap;
    }

    /**
     * 从SD卡中加载图片
     */
    public static Bitmap loadImageFromSdCard(String imageName, String imageSavePath) {
        // No separator is inserted, so "dir" + "a.png" becomes "dira.png"; imageSavePath needs its
        // trailing slash.
        return loadImageFromSdCard(imageSavePath + imageName);
    }


    /**
     * 将图片写入手机SD卡
     */
    public static boolean saveImageToSdCard(String imageName, Bitmap bitmap, String saveDirPath) {
        if (!SDCardHelper.sdCardMounted()) {
            return false;
        }

        // A null bitmap measures 0 bytes here, so the space check compares against 0.
        if (SDCardHelper.getAvailableSdCardSize() < compressedSize(bitmap)) {
            return false;
        }

        File saveDir = new File(saveDirPath);
        if (!saveDir.exists()) {
            saveDir.mkdirs();
        }


        File savedFile = new File(saveDir, imageName);

        // An existing file is deleted and then recreated by the FileOutputStream below; a missing
        // one is created empty first.
        if (savedFile.exists()) {
            savedFile.delete();
        } else {
            try {
                savedFile.createNewFile();
            } catch (IOException io) {
                io.printStackTrace();
            }
        }


        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(savedFile));
            // For a null bitmap the file is left empty and the method still returns true.
            if (bitmap != null) {
                bitmap.compress(Bitmap.CompressFormat.PNG, COMPRESS_QUALITY, bos);
                bos.flush();
                bos.close();
            }
        } catch (Exception e) {
            // Any failure opening or writing the file reports false.
            return false;
        } finally {
            // Covers paths where the try block did not close the stream, such as a null bitmap or
            // an exception; errors here are ignored.
            if (bos != null) {
                try {
                    bos.flush();
                    bos.close();
                } catch (IOException io) {
                    // ignored
                }

            }
        }

        return true;
    }

    /**
     * Null listeners are not stored; registering the same listener twice stores it twice, so it is
     * notified twice per event.
     */
    public static void saveListener(String url, RemoteImageDownloadListener listener) {
        if (listener != null) synchronized (listenersByUrl) {
            // 按url保存下载监听器
            if (listenersByUrl.containsKey(url)) {
                listenersByUrl.get(url).add(listener);
            } else {
                List<RemoteImageDownloadListener> list = new ArrayList<RemoteImageDownloadListener>();
                list.add(listener);
                listenersByUrl.put(url, list);
            }
        }
    }

    /**
     * Reads to end of stream in 1 KB chunks and leaves in open for the caller to close.
     */
    public static byte[] stream2Bytes(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int count = -1;
        while ((count = in.read(buffer, 0, 1024)) != -1) {
            out.write(buffer, 0, count);
        }
        out.flush();
        return out.toByteArray();
    }

    /**
     * 远程图片下载状态监听器
     */
    public interface RemoteImageDownloadListener {

        /**
         * cur is the byte count received so far; total is the connection's content length, or -1
         * when the server sent none.
         */
        public void onDownloadingProgressChanged(String url, int cur, int total);

        public void onDownloadingFailed(String url);

        public void onDownloadingSuccess(String url);
    }
}
