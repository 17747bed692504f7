/*
 * SimpleFileVisitor for a java.nio file tree walk, overriding the hooks that the walk calls before
 * each directory and for each file.
 */
package unnamed;

import java.nio.file.FileVisitResult;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;

public final class FileTreeVisitor extends SimpleFileVisitor {
    @Override // java.nio.file.SimpleFileVisitor, java.nio.file.FileVisitor
    public final FileVisitResult preVisitDirectory(Object dir, BasicFileAttributes basicFileAttributes) {
        basicFileAttributes.fileKey();
        throw null;
    }

    @Override // java.nio.file.SimpleFileVisitor, java.nio.file.FileVisitor
    public final FileVisitResult visitFile(Object file, BasicFileAttributes basicFileAttributes) {
        throw null;
    }
}
