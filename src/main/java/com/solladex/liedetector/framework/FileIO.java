package com.solladex.liedetector.framework;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Streams on files in the app's own storage.
 */
public interface FileIO {
    InputStream readFile(String fileName) throws IOException;

    /**
     * Replaces any earlier contents of fileName; the caller closes the stream.
     */
    OutputStream writeFile(String fileName) throws IOException;
}
