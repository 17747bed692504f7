package unnamed;

/** The base of the app's file writers (BitmapFileWriter); it gives them no members. */
public abstract class FileWriterBase {
}
