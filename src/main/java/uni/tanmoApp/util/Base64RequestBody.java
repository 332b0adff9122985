/*
 * Reads a whole file into a byte array sized from file.length(), looping because a single read may
 * return fewer bytes than requested.
 */
package uni.tanmoApp.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the photo that goes Base64-encoded into the identity check request.
 */
public class Base64RequestBody {

    public static byte[] readFile(File file) throws IOException {
        byte[] bytes = new byte[(int) file.length()];
        InputStream in = new FileInputStream(file);
        try {
            int off = 0;
            int n;
            // Stops when the array is full or read returns 0 or -1; if the file yields fewer bytes
            // than its length, the tail of the array stays zero.
            while (off < bytes.length && (n = in.read(bytes, off, bytes.length - off)) > 0) {
                off += n;
            }
        } finally {
            // Closed in finally so the stream is released even when a read throws.
            in.close();
        }
        return bytes;
    }
}
