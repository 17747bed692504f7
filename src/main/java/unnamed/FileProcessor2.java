/*
 * Callback contract applied to each file, given with a layer count.
 */
package unnamed;

import java.io.File;

public interface FileProcessor2 {

    /**
     * 文件具体操作
     */
    void process(File file, int layerCount);
}
