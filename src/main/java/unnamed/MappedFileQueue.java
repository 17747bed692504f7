/*
 * Persistent first-in, first-out queue of byte events in a memory-mapped file. The first 16 bytes
 * hold two longs, the write offset and then the read offset, and each entry after them is a 4-byte
 * payload length, an 8-byte timestamp and the payload. add appends an entry and stores the write
 * offset at once. peek decodes and caches the entry at the read offset, remove steps past it, and
 * persistReadOffset writes the read offset back. init must run before the other calls, because
 * they use the header buffer it maps.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.LongBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MappedFileQueue implements RumEventQueue {
    @NotNull
    public final File file;
    public final long capacity;
    /**
     * Reads and writes map the file in windows of at most 64 KiB at a time, not as one whole
     * mapping.
     */
    public final long chunkSize = 1024 * 64;
    /**
     * Both offsets start just past the 16-byte header, and init replaces them with the stored
     * values.
     */
    public long readOffset = 16;
    public long writeOffset = 16;
    @Nullable
    public Pair<RawEvent, Long> peeked;

    public LongBuffer headerBuffer;
    @NotNull
    public final ByteBuffer entryHeader = ByteBuffer.allocate(12);
    @Nullable
    public MappedByteBuffer writeBuffer;
    @Nullable
    public MappedByteBuffer readBuffer;

    public boolean initialized;

    public MappedFileQueue(File file, long capacity) {
        this.file = file;
        this.capacity = capacity;
    }

    @Override
    public final void init() {
        try {
            if (this.initialized) {
                return;
            }
            File file = this.file;
            // A missing file is created, and its header is set so both offsets point at 16, which
            // is the empty state.
            boolean isNew = !file.exists();
            if (isNew) {
                file.createNewFile();
            }
            MappedByteBuffer headerBuf;
            RandomAccessFile raf = new RandomAccessFile(file, "rw");
            Throwable rafCause = null;
            try {
                FileChannel channel = raf.getChannel();
                Throwable channelCause = null;
                try {
                    headerBuf = channel.map(FileChannel.MapMode.READ_WRITE, 0, 16);
                } catch (Throwable e) {
                    channelCause = e;
                    throw e;
                } finally {
                    Logger.dispose(channel, channelCause);
                }
            } catch (Throwable e) {
                rafCause = e;
                throw e;
            } finally {
                Logger.dispose(raf, rafCause);
            }
            headerBuffer = headerBuf.asLongBuffer();

            // init header
            if (isNew) {
                headerBuffer.put(0, 16);
                headerBuffer.put(1, 16);
            }

            // The read offset is stored in slot 1 and the write offset in slot 0.
            readOffset = headerBuffer.get(1);
            writeOffset = headerBuffer.get(0);
            initialized = true;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final boolean add(@NotNull RawEvent rawEvent) {
        // Capacity is checked only before writing, so an entry that starts below capacity is
        // written whole and may end past it.
        if (writeOffset >= capacity) {
            return false;
        }
        ByteBuffer buf = entryHeader;
        buf.clear();
        byte[] data = rawEvent.data;
        buf.putInt(data.length);
        buf.putLong(System.currentTimeMillis());
        buf.flip();

        // The backing array is used directly; the two puts above fill all 12 of its bytes.
        byte[] bytes = buf.array();
        appendBytes(bytes);
        appendBytes(data);
        long o = writeOffset;
        // The stored write offset changes only after both parts are appended; for example, a
        // 100-byte payload written at 16 moves it to 128.
        headerBuffer.put(0, o);
        return true;
    }

    public final void appendBytes(byte[] bytes) {
        try {
            int offset = 0;

            while (offset < bytes.length) {
                MappedByteBuffer buffer = writeBuffer;

                // A new window is mapped at the current write offset once the last one is full,
                // and mapping past the end of the file makes the file larger.
                if (buffer == null || !buffer.hasRemaining()) {
                    RandomAccessFile raf = new RandomAccessFile(file, "rw");
                    Throwable rafCause = null;
                    try {
                        FileChannel channel = raf.getChannel();
                        Throwable channelCause = null;
                        try {
                            buffer = channel.map(
                                    FileChannel.MapMode.READ_WRITE,
                                    writeOffset,
                                    chunkSize
                            );
                        } catch (Throwable e) {
                            channelCause = e;
                            throw e;
                        } finally {
                            Logger.dispose(channel, channelCause);
                        }
                    } catch (Throwable e) {
                        rafCause = e;
                        throw e;
                    } finally {
                        Logger.dispose(raf, rafCause);
                    }
                    this.writeBuffer = buffer;
                }

                // Copies as much as fits in the current window: a 100-byte write with 40 bytes
                // left puts 40, maps a new window, then puts 60.
                int toWrite = Math.min(bytes.length - offset, buffer.remaining());
                buffer.put(bytes, offset, toWrite);
                offset += toWrite;
                writeOffset += toWrite;
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final void delete() {
        try {
            file.delete();
        } catch (Exception e) {
        }
    }

    @Override
    public final void remove() {
        Pair<RawEvent, Long> peeked = this.peeked;
        if (peeked != null) {
            // Skips the 12-byte entry header plus the payload; nothing happens if no entry was
            // peeked first.
            readOffset += (12 + peeked.getFirst().data.length);
            this.peeked = null;
        }
    }

    @Override
    public final void persistReadOffset() {
        long o = readOffset;
        // Until this runs, the stored read offset still points at entries already removed, so they
        // are read again after init.
        headerBuffer.put(1, o);
    }

    @Override
    @Nullable
    public final Pair<RawEvent, Long> peek() throws IOException {
        Pair<RawEvent, Long> peeked = this.peeked;
        if (peeked != null) {
            return peeked;
        }
        // Fewer than 12 unread bytes means there is no full entry header, so the queue counts as
        // empty.
        long available = writeOffset - readOffset;
        if (available < 12) {
            return null;
        }

        MappedByteBuffer buf = readBuffer;
        if (buf != null) {
            int remaining = buf.remaining();
            if (remaining < 12) {
                // Dropping a window too short for a header makes mapWindow map a new one starting
                // at the read offset.
                readBuffer = null;
            }
        }

        buf = mapWindow(0);
        int i = 12;
        int remaining = buf.remaining();
        if (remaining < i) {
            throw new IllegalStateException("invalid buf size");
        }
        int payloadSize = buf.getInt();
        long timestamp = buf.getLong();

        // Example: with 60 bytes unread and a stored length of 100, the entry cannot be complete,
        // so peek fails.
        if (available < 12 + payloadSize) {
            throw new IllegalStateException("payload size is wrong");
        }

        int read = 0;
        byte[] payloadBuf = new byte[payloadSize];

        while (read < payloadSize) {
            // The offset is counted from the read offset; the current window is reused while it
            // has bytes left, and a new one is mapped at readOffset + 12 + read once it runs out.
            MappedByteBuffer readBuf = mapWindow(read + 12);
            int toRead = Math.min(payloadSize - read, readBuf.remaining());
            readBuf.get(payloadBuf, read, toRead);
            read += toRead;
        }

        peeked = new Pair<>(new RawEvent(payloadBuf), timestamp);
        this.peeked = peeked;
        return peeked;
    }

    @NotNull
    public final MappedByteBuffer mapWindow(long offset) throws IOException {
        // mapWindow(): translate logical readOffset into mapped buffer view
        MappedByteBuffer buf = this.readBuffer;

        // A window that still has bytes is returned as it is; the offset argument is used only
        // when a new window must be mapped.
        if (buf != null && buf.hasRemaining()) {
            return buf;
        }

        MappedByteBuffer b;
        RandomAccessFile raf = new RandomAccessFile(file, "rw");
        Throwable rafCause = null;
        try {
            FileChannel channel = raf.getChannel();
            Throwable channelCause = null;
            try {
                // The size is capped at the unread bytes past the offset, so a window never covers
                // data beyond the write offset.
                b = channel.map(
                        FileChannel.MapMode.READ_WRITE,
                        readOffset + offset,
                        Math.min(writeOffset - readOffset - offset, chunkSize)
                );
            } catch (Throwable e) {
                channelCause = e;
                throw e;
            } finally {
                Logger.dispose(channel, channelCause);
            }
        } catch (Throwable e) {
            rafCause = e;
            throw e;
        } finally {
            Logger.dispose(raf, rafCause);
        }
        this.readBuffer = b;
        return b;
    }

    // Rethrows a checked exception from methods that do not declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
