/*
 * Supplies 256 by 256 map tiles to a Google Maps tile overlay. Each tile is served from a PNG
 * cached on shared storage when one exists; otherwise it is downloaded from the OpenStreetMap tile
 * server and written to the cache. getTile chooses the source and readTile drains either stream
 * into a byte array. The ConnectivityManager is fetched on the first cache miss and kept for later
 * calls, and any failure is logged and becomes a null tile.
 */
package com.lannebex.android.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.util.Log;

import com.google.android.gms.maps.model.Tile;
import com.google.android.gms.maps.model.TileProvider;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public class CustomMapTileProvider implements TileProvider {

    private static final int TILE_WIDTH = 256;
    private static final int TILE_HEIGHT = 256;
    private static final String TILES_DIR = "your_tiles_directory/";
    private static final int BUFFER_SIZE_NETWORK = 8192;
    private static final int BUFFER_SIZE_FILE = 16384;
    /**
     * Kept only to look up the connectivity service when the first tile is missing from the cache.
     */
    private Context context;
    private ConnectivityManager connectivityManager;
    private String TAG = "CustomMapTileProvider";

    public CustomMapTileProvider(Context context) {
        this.context = context;
    }

    @Override
    public Tile getTile(int x, int y, int zoom) {
        Log.d(TAG, "OfflineTileProvider.getTile(" + x + ", " + y + ", " + zoom + ")");
        byte[] image;
        InputStream in = null;

        // Try to look for the tile in the local storage.
        try {
            // Cache layout: a directory named by the Pictures path followed directly by the zoom
            // level, holding files named x_y.png; tile x 5, y 12 at zoom 4 is 5_12.png in the
            // zoom-4 directory.
            String tilePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "";
            File zoomDir = new File(tilePath + zoom);
            File imageFile = new File(zoomDir, x + "_" + y + ".png");
            if (imageFile.exists()) {
                // Local files are read with the larger buffer, and readTile closes the file stream
                // once it is done.
                image = readTile(new FileInputStream(imageFile), BUFFER_SIZE_FILE);
            } else {

                if (connectivityManager == null) {
                    connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                }
                NetworkInfo networkInfo;
                networkInfo = connectivityManager.getActiveNetworkInfo();
                // A null NetworkInfo means there is no active network, and that case is treated as
                // offline.
                boolean isConnected = networkInfo != null && networkInfo.isConnected();
                if (!isConnected) {
                    Log.w(TAG, "No network");
                    // With no cached file and no network, the map gets null and retries this position later.
                    return null;
                }

                Log.d(TAG, "Downloading tile");
                // The server path runs zoom/x/y, so zoom 4, x 5, y 12 requests /4/5/12.png.
                URL url = new URL("https://a.tile.openstreetmap.org/" +
                        zoom + "/" + x + "/" + y + ".png");
                in = url.openStream();
                image = readTile(in, BUFFER_SIZE_NETWORK);

                // Save the downloaded tile to file.
                zoomDir.mkdirs();
                try (OutputStream output = new BufferedOutputStream(new FileOutputStream(imageFile))) {
                    output.write(image);
                }
            }

            return new Tile(TILE_WIDTH, TILE_HEIGHT, image);
        } catch (Exception e) {
            Log.e(TAG, "Error loading tile", e);
            return null;
        }
    }

    private byte[] readTile(InputStream in, int bufferSize) throws IOException {

        ByteArrayOutputStream buffer = new ByteArrayOutputStream();

        try {
            byte[] data = new byte[bufferSize];
            int nRead;

            // Copies chunks of up to bufferSize bytes until read returns -1 at end of stream; a
            // short read just writes fewer bytes.
            while ((nRead = in.read(data, 0, bufferSize)) != -1) {
                buffer.write(data, 0, nRead);
            }

            buffer.flush();
            return buffer.toByteArray();
        } finally {
            // The input stream is closed here on success and on failure alike, so callers do not
            // close it.
            in.close();
            buffer.close();
        }
    }
}
