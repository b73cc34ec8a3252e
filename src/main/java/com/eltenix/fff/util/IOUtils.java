/*
 * Close helper for finally blocks that never throws.
 */
package com.eltenix.fff.util;

import java.io.Closeable;
import java.io.IOException;

public class IOUtils {

    /**
     * 关闭流，null和关闭时的异常都忽略
     */
    public static void closeSafe(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                // The failure is only printed; the caller never learns of it.
                e.printStackTrace();
            }
        }
    }
}
