/* Stand-in for the pen platform: a penlet's own files. They are kept in a folder on disk: the folder named by the
 * setting penlet.storage, "storage" when it is not set. A name with a slash makes a sub-folder. */
package com.belravan.storage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

public class PenletStorage
{
    private final File folder;
    
    public PenletStorage(File folder)
    {
        this.folder = folder;
    }
    
    /** Deletes the file, if there is one. */
    public void delete(String name) throws IOException
    {
        Files.deleteIfExists(new File(folder, name).toPath());
    }
    
    public OutputStream openOutputStream(String name, boolean append) throws IOException
    {
        File file = new File(folder, name);
        file.getParentFile().mkdirs();
        return new FileOutputStream(file, append);
    }
}
