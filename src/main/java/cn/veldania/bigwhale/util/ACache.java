package cn.veldania.bigwhale.util;

import android.content.Context;

import java.io.File;
import java.io.IOException;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

/**
 * A plain file cache: each key is one file under context.getCacheDir()/ACache holding the string
 * value in UTF-8.
 */
public class ACache {
    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
    }

    public static ACache get(Context context) {
        // Cheap to build: every call gives a new instance over the same folder.
        return new ACache(new File(context.getCacheDir(), "ACache"));
    }

    private File file(String key) {
        // The file name is the key's hashCode, e.g. key "a" maps to file "97".
        return new File(dir, String.valueOf(key.hashCode()));
    }

    public void put(String key, String value) {
        // Creates the folder on first write.
        dir.mkdirs();
        try (BufferedSink out = Okio.buffer(Okio.sink(file(key)))) {
            out.writeUtf8(value);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when nothing is stored under the key.
     */
    public String getAsString(String key) {
        File f = file(key);
        if (!f.exists()) {
            return null;
        }
        try (BufferedSource in = Okio.buffer(Okio.source(f))) {
            // Reads the whole file as one string.
            return in.readUtf8();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
