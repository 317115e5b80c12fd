/*
 * Stores data as files in the "ACache" folder under the app's cache directory, one file per key.
 * The put overloads turn a string into UTF-8 bytes, or an object into Java serialization bytes,
 * and the get methods reverse this. All file access goes through the synchronized write and read,
 * so calls on one instance don't interleave. Each call to get makes a new instance: instances
 * share the folder but not the lock.
 */
package com.rennevio.parent.util;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.Charset;

/**
 * A small file cache: one file per key under the app's cache folder, holding a text or a
 * serialized object.
 */
public class ACache {

    private static final Charset UTF8 = Charset.forName("UTF-8");
    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
        // The result of mkdirs is ignored; if the folder cannot be made, later writes fail and
        // only print a stack trace.
        dir.mkdirs();
    }

    public static ACache get(Context context) {
        return new ACache(new File(context.getCacheDir(), "ACache"));
    }

    public void put(String key, String value) {
        // value must not be null, since getBytes is called on it.
        write(key, value.getBytes(UTF8));
    }

    public void put(String key, Serializable value) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(value);
            // Closing flushes the object stream's buffered data before the bytes are taken;
            // without it the stored stream could be cut short.
            out.close();
            write(key, bytes.toByteArray());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The text stored under the key, or null.
     */
    public String getAsString(String key) {
        byte[] data = read(key);
        // Any stored bytes decode, so for a key that holds an object this returns garbled text
        // rather than null.
        return data == null ? null : new String(data, UTF8);
    }

    /**
     * The object stored under the key, or null when there is none or the key holds a text.
     */
    public Object getAsObject(String key) {
        byte[] data = read(key);
        if (data == null) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data));
            try {
                return in.readObject();
            } finally {
                in.close();
            }
        } catch (Exception e) {
            // Every failure gives null: bytes that are not a serialized stream (such as a stored
            // string) or a class that cannot be loaded.
            return null;
        }
    }

    private synchronized void write(String key, byte[] data) {
        try {
            // The file name is the key's hashCode in decimal; key "a" (hash 97) is stored in the
            // file "97". Opening the stream replaces any earlier content.
            FileOutputStream out = new FileOutputStream(new File(dir, String.valueOf(key.hashCode())));
            try {
                out.write(data);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private synchronized byte[] read(String key) {
        File file = new File(dir, String.valueOf(key.hashCode()));
        // No file means the key was never stored.
        if (!file.exists()) {
            return null;
        }
        try {
            FileInputStream in = new FileInputStream(file);
            try {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                // Copies the whole file in 4096-byte chunks until read reports the end.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    bytes.write(buffer, 0, n);
                }
                return bytes.toByteArray();
            } finally {
                in.close();
            }
        } catch (IOException e) {
            // A read error is treated like a missing key.
            return null;
        }
    }
}
