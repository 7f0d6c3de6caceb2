/*
 * Adds a size cap to the disk cache. After each put, trimToLimit sums the sizes of the files in
 * cacheDir and, when the total exceeds maxSizeMb megabytes, deletes the oldest files by
 * modification time.
 */
package unnamed;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

/***
 * 默认缓存，是文件，文件最大存储空间；超过最大存储空间时删除最旧的文件
 */
public abstract class LimitedDiskCache<T> extends BaseDiskCache<T> {

    protected int maxSizeMb = 10;

    protected int maxFileCount;

    public LimitedDiskCache() {
        subDir = "cache";
        maxFileCount = 10;
    }

    // set max cache size in MB
    public LimitedDiskCache<T> setMaxSizeMb(int maxSizeMb) {
        this.maxSizeMb = maxSizeMb;
        return this;
    }


    public LimitedDiskCache<T> setMaxFileCount(int maxFileCount) {
        this.maxFileCount = maxFileCount;
        return this;
    }

    @Override
    public void put(T value, String key) {
        super.put(value, key);
        trimToLimit();
    }

    // When MaxSize is exceeded, delete the oldest 40% of the files
    public boolean trimToLimit() {
        File dir = new File(cacheDir);
        File[] files = dir.listFiles();
        if (files != null) {
            int totalSize = 0;

            for (int i = 0; i < files.length; ++i) {
                totalSize = (int) ((long) totalSize + files[i].length());
            }

            // The limit in bytes: the default of 10 gives 10 × 1024 × 1024 = 10,485,760.
            if (totalSize > this.maxSizeMb * 1024 * 1024) {
                // Deletes the oldest 40 percent plus one, rounded down: ten files give 10 × 0.4 +
                // 1 = 5 deletions, and three files give 2.
                int deleteCount = (int) ((double) files.length * 0.4D + 1.0D);
                Arrays.sort(files, new OldestFirstComparator());

                for (int i = 0; i < deleteCount; ++i) {
                    files[i].delete();
                }
            }
        }
        return true;
    }

    public class OldestFirstComparator implements Comparator<File> {

        @Override
        public int compare(File lhs, File rhs) {
            return compareModified(lhs, rhs);
        }

        public int compareModified(File lhs, File rhs) {
            // Orders by ascending lastModified, so the oldest files come first after sorting.
            return lhs.lastModified() > rhs.lastModified() ? 1 : (lhs.lastModified() == rhs
                    .lastModified() ? 0 : -1);
        }
    }
}
