/*
 * Maps string keys to files under one cache directory. Each key is hashed by the key generator and
 * joined to cacheDir, and the full path is handed to the subclass's writeFile, readFile or toFile.
 * cacheDir is computed ahead of time from rootDir and subDir, so both setters rebuild it.
 */
package unnamed;

import android.os.Environment;

import java.io.File;

/**
 * 磁盘缓存的实现逻辑，通过key 来进行存储等操作
 * key进行hash后作为缓存文件名
 */
public abstract class BaseDiskCache<T> {

    protected KeyGenerator keyGenerator = new HashKeyGenerator();
    protected String rootDir = Environment.getExternalStoragePublicDirectory("CYFiles")
            .getAbsolutePath();
    protected String subDir = "files";

    /**
     * Derived once from the defaults; assigning rootDir or subDir directly, without the setters,
     * leaves this value unchanged.
     */
    protected String cacheDir = rootDir + File.separator + subDir;

    public BaseDiskCache<T> setRootDir(String rootDir) {
        this.rootDir = rootDir;
        this.cacheDir = rootDir + File.separator + subDir;
        return this;
    }

    // (*)The execution file save path
    public BaseDiskCache<T> setSubDir(String subDir){
        this.subDir = subDir;
        this.cacheDir = rootDir + File.separator + subDir;
        return this;
    }

    // put file to cache file
    public void put(T value, String key) {
        String path = cacheDir + File.separator + hashKey(key);
        writeFile(value, path);
    }

    // 通过缓存名字，获取文件内容
    public T get(String key) {
        String path = cacheDir + File.separator + hashKey(key);
        return readFile(path);
    }

    /**
     * Receives the full hashed path built by put, not the caller's key, despite the parameter
     * name; readFile and toFile get the same kind of path.
     */
    protected abstract void writeFile(T value, String key);

    protected abstract T readFile(String key);

    protected abstract File toFile(String key);

    public File getFile(String key) {
        String path = cacheDir + File.separator + hashKey(key);
        return toFile(path);
    }

    public String hashKey(String key) {
        return keyGenerator.hashKey(key);
    }

}
