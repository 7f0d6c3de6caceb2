/*
 * Builds File objects from path strings and creates a file's missing parent folders on demand.
 * copyFile reads a whole source file into memory and writes it to a target whose folders
 * getWritableFile creates first.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Files and folders on disk.
 */
public class DirectoryUtils {

    /**
     * The file at path, with its folders created.
     */
    public static File getWritableFile(String path) {
        File file = new File(path);
        createDirectory(file.getParent());
        return file;
    }

    public static File getReadableFile(String path) {
        return new File(path);
    }

    public static boolean createDirectory(String path) {
        File dir = new File(path);
        // Gives true when the folder already exists or when mkdirs creates it along with any
        // missing parents. A regular file at that path makes isDirectory false and mkdirs fail, so
        // the result is false.
        return dir.isDirectory() || dir.mkdirs();
    }

    public static void copyFile(String from, String to) throws IOException {
        InputStream in = new FileInputStream(from);
        try {
            // The whole source is read before the target is opened, so a missing or unreadable
            // source throws before any target file is created.
            byte[] bytes = StreamUtils.readAllBytes(in);
            OutputStream out = new FileOutputStream(getWritableFile(to));
            try {
                out.write(bytes);
            } finally {
                // The nested finally blocks close the output and then the input, even when reading
                // or writing throws.
                out.close();
            }
        } finally {
            in.close();
        }
    }
}
