package cn.lanvabex.lib.videozipnew;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;

/**
 * Moves the "moov" atom of an MP4/QuickTime file in front of its "mdat" atom, so that a player can
 * start playing before the whole file has been downloaded ("fast start"). The chunk offsets in the
 * stco/co64 tables are shifted by the size of the moved atom.
 */
public class QtFastStart {

    /** The input is not a well-formed MP4/QuickTime file. */
    public static class MalformedFileException extends Exception {
        public MalformedFileException(String message) {
            super(message);
        }
    }

    /** The input uses a layout this class cannot rewrite (compressed moov, offsets over 4 GB). */
    public static class UnsupportedFileException extends Exception {
        public UnsupportedFileException(String message) {
            super(message);
        }
    }

    private static final int ATOM_PREAMBLE = 8;

    private static final class Atom {
        final String type;
        final long offset;
        final long size;

        Atom(String type, long offset, long size) {
            this.type = type;
            this.offset = offset;
            this.size = size;
        }
    }

    /**
     * Writes a fast-start copy of {@code in} to {@code out}. Returns false, writing nothing, when
     * the moov atom already comes before the media data.
     */
    public static boolean fastStart(File in, File out)
            throws IOException, MalformedFileException, UnsupportedFileException {
        List<Atom> atoms = new ArrayList<>();
        Atom moov = null;
        int moovIndex = -1;
        int mdatIndex = -1;
        try (RandomAccessFile raf = new RandomAccessFile(in, "r")) {
            long length = raf.length();
            long pos = 0;
            while (pos + ATOM_PREAMBLE <= length) {
                raf.seek(pos);
                long size = raf.readInt() & 0xFFFFFFFFL;
                byte[] typeBytes = new byte[4];
                raf.readFully(typeBytes);
                String type = new String(typeBytes, "US-ASCII");
                if (size == 1) {
                    size = raf.readLong();
                } else if (size == 0) {
                    size = length - pos;
                }
                if (size < ATOM_PREAMBLE || pos + size > length) {
                    throw new MalformedFileException("bad atom size " + size + " for " + type);
                }
                Atom atom = new Atom(type, pos, size);
                if ("moov".equals(type) && moov == null) {
                    moov = atom;
                    moovIndex = atoms.size();
                } else if ("mdat".equals(type) && mdatIndex < 0) {
                    mdatIndex = atoms.size();
                }
                atoms.add(atom);
                pos += size;
            }
            if (moov == null) {
                throw new MalformedFileException("no moov atom");
            }
            if (mdatIndex < 0) {
                throw new MalformedFileException("no mdat atom");
            }
            if (moovIndex < mdatIndex) {
                // Already fast-start.
                return false;
            }
            if (moov.size > Integer.MAX_VALUE) {
                throw new UnsupportedFileException("moov atom too large");
            }
            byte[] moovBytes = new byte[(int) moov.size];
            raf.seek(moov.offset);
            raf.readFully(moovBytes);
            ByteBuffer buffer = ByteBuffer.wrap(moovBytes);
            patchOffsets(buffer, ATOM_PREAMBLE, moovBytes.length, moov.size);

            try (FileInputStream fis = new FileInputStream(in);
                 FileOutputStream fos = new FileOutputStream(out)) {
                FileChannel src = fis.getChannel();
                FileChannel dst = fos.getChannel();
                // ftyp (and whatever else precedes the media data) keeps its place in front.
                for (int i = 0; i < mdatIndex; i++) {
                    copy(src, dst, atoms.get(i));
                }
                buffer.rewind();
                while (buffer.hasRemaining()) {
                    dst.write(buffer);
                }
                for (int i = mdatIndex; i < atoms.size(); i++) {
                    if (i != moovIndex) {
                        copy(src, dst, atoms.get(i));
                    }
                }
            }
        }
        return true;
    }

    private static void copy(FileChannel src, FileChannel dst, Atom atom) throws IOException {
        long done = 0;
        while (done < atom.size) {
            done += src.transferTo(atom.offset + done, atom.size - done, dst);
        }
    }

    /** Walks the atoms between {@code start} and {@code end} and shifts every chunk offset. */
    private static void patchOffsets(ByteBuffer buffer, int start, int end, long shift)
            throws MalformedFileException, UnsupportedFileException {
        int pos = start;
        while (pos + ATOM_PREAMBLE <= end) {
            long size = buffer.getInt(pos) & 0xFFFFFFFFL;
            byte[] typeBytes = new byte[4];
            for (int i = 0; i < 4; i++) {
                typeBytes[i] = buffer.get(pos + 4 + i);
            }
            String type = new String(typeBytes, java.nio.charset.StandardCharsets.US_ASCII);
            int header = ATOM_PREAMBLE;
            if (size == 1) {
                size = buffer.getLong(pos + ATOM_PREAMBLE);
                header = 16;
            } else if (size == 0) {
                size = end - pos;
            }
            if (size < header || pos + size > end) {
                throw new MalformedFileException("bad atom size inside moov: " + type);
            }
            int atomEnd = (int) (pos + size);
            switch (type) {
                case "cmov":
                    throw new UnsupportedFileException("compressed moov atom");
                case "trak":
                case "mdia":
                case "minf":
                case "stbl":
                    patchOffsets(buffer, pos + header, atomEnd, shift);
                    break;
                case "stco": {
                    // version/flags (4), entry count (4), then 32-bit offsets
                    int count = buffer.getInt(pos + header + 4);
                    int entry = pos + header + 8;
                    for (int i = 0; i < count; i++, entry += 4) {
                        long offset = (buffer.getInt(entry) & 0xFFFFFFFFL) + shift;
                        if (offset > 0xFFFFFFFFL) {
                            throw new UnsupportedFileException("chunk offset does not fit in stco");
                        }
                        buffer.putInt(entry, (int) offset);
                    }
                    break;
                }
                case "co64": {
                    int count = buffer.getInt(pos + header + 4);
                    int entry = pos + header + 8;
                    for (int i = 0; i < count; i++, entry += 8) {
                        buffer.putLong(entry, buffer.getLong(entry) + shift);
                    }
                    break;
                }
                default:
                    break;
            }
            pos = atomEnd;
        }
    }
}
