/*
 * Describes a file cache addressed by a string id plus a key object. Data goes in through an
 * Inserter and comes back as a BinaryResource; entries can be listed with their size and last
 * access time.
 */
package unnamed;

import com.facebook.binaryresource.BinaryResource;
import com.facebook.cache.common.WriterCallback;

import java.io.IOException;
import java.util.Collection;

public interface FileCache {
    boolean isEnabled();
    Inserter openInserter(String id, Object key) throws IOException;
    long getFileSize(String id) throws IOException;
    BinaryResource getResource(String id, Object key) throws IOException;
    void clearAll();
    long getEntrySize(Entry entry) throws IOException;
    Collection<Entry> getEntries() throws IOException;

    /**
     * Check isReady, write through the callback, then read the stored data back with getResource.
     */
    interface Inserter {
        boolean isReady();
        void write(WriterCallback callback, Object key) throws IOException;
        BinaryResource getResource(Object key) throws IOException;
    }

    interface Entry {
        String getId();
        long getLastAccessTime();
        long getSize();
    }
}
