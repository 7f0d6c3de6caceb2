/*
 * Stores byte arrays as files in the size-limited disk cache. The suffix is appended to the hashed
 * path it is given, so reads, writes and toFile all resolve to the same file.
 */
package unnamed;

import java.io.File;

/**
 * 缓存为文件，以字节数组存储
 */
public class ByteArrayDiskCache extends LimitedDiskCache<byte[]> {

    public String suffix = ".cache";

    public ByteArrayDiskCache(){}

    @Override
    public void writeFile(byte[] value, String key) {
        writeBytes(value, key);
    }

    @Override
    public byte[] readFile(String key) {
        return readBytes(key);
    }

    public byte[] readBytes(String key) {
        return CacheFileIo.readFileBytes(key + suffix);
    }

    public void writeBytes(byte[] bytes, String key) {
        // A null array writes nothing, so put still trims but any earlier file stays.
        if (bytes == null) {
            return;
        }
        CacheFileIo.writeBytesToFile(key + suffix, bytes, false);
    }

    @Override
    public File toFile(String key) {
        return new File(key + suffix);
    }

}
