package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.zip.CRC32;
import java.util.zip.ZipException;

/**
 * Finds the End Of Central Directory record of a zip file and returns the CRC32 of the central
 * directory bytes that record points to.
 */
final class ZipCrcReader {
  private static final int END_OF_CENTRAL_DIRECTORY_SIGNATURE = 0x06054b50;
  private static final int BUFFER_SIZE = 1 << 14;

  static final class EndOfCentralDirectory {
    long centralDirectoryOffset;
    long centralDirectorySize;
  }

  /**
   * Computes the CRC32 of the central directory of a zip file.
   */
  static long readZipCrc(File zipFile) throws IOException {
    // We hold this file open for the duration of the method only.
    RandomAccessFile raf = new RandomAccessFile(zipFile, "r");
    try {
      EndOfCentralDirectory eocd = readEndOfCentralDirectory(raf);
      return computeCentralDirectoryCrc(raf, eocd);
    } finally {
      raf.close();
    }
  }

  /**
   * Locates and parses the EOCD by seeking down from the end of the file.
   *
   * @param raf file
   * @return valid EOCD
   * @throws java.io.IOException
   * @throws java.util.zip.ZipException
   */
  private static EndOfCentralDirectory readEndOfCentralDirectory(RandomAccessFile raf)
      throws IOException, ZipException {

    // Scan back, looking for the End Of Central Directory field. If the zip file doesn't
    // have an overall comment (unrelated to any per-entry comments), we'll hit the EOCD
    // on the first try.

    long scanOffset = raf.length() - 22; // 22 == minimum EOCD size
    if (scanOffset < 0) {
      throw new ZipException("File too short to be a zip file: " + raf.length());
    }

    // Don't scan back further than the maximum comment length.
    long stopOffset = scanOffset - 65536;
    if (stopOffset < 0) {
      stopOffset = 0;
    }

    // Zip fields are little-endian, but RandomAccessFile.readInt reads big-endian. The signature
    // is swapped once here, so each read can be compared without swapping.
    final int endSigAsInt = Integer.reverseBytes(END_OF_CENTRAL_DIRECTORY_SIGNATURE);
    while (true) {
      raf.seek(scanOffset);
      if (raf.readInt() == endSigAsInt) {
        break;
      }

      --scanOffset;
      // Offsets are tried from the highest down, and the scan gives up once it drops below
      // stopOffset.
      if (scanOffset < stopOffset) {
        throw new ZipException("End Of Central Directory signature not found");
      }
    }
    // The signature bytes have already been read.

    // Pull out the information we need.
    raf.skipBytes(2); // diskNumber
    raf.skipBytes(2); // diskWithCentralDir
    raf.skipBytes(2); // numEntries
    raf.skipBytes(2); // totalNumEntries
    final EndOfCentralDirectory directory = new EndOfCentralDirectory();
    // Masking reads the field as unsigned 32 bits. For example, 0xFFFFFFFF becomes 4294967295
    // instead of -1.
    directory.centralDirectorySize = Integer.reverseBytes(raf.readInt()) & 4294967295L;
    directory.centralDirectoryOffset = Integer.reverseBytes(raf.readInt()) & 4294967295L;
    return directory;
  }

  private static long computeCentralDirectoryCrc(RandomAccessFile raf,
      EndOfCentralDirectory directory) throws IOException {
    final CRC32 crc = new CRC32();
    long toRead = directory.centralDirectorySize;
    raf.seek(directory.centralDirectoryOffset);
    // The first read is capped at the directory size. A zero size reads 0 bytes, breaks at once,
    // and returns the CRC of empty input.
    int amountJustRead = (int) Math.min(BUFFER_SIZE, toRead);
    byte[] buffer = new byte[BUFFER_SIZE];
    // A -1 from read ends the loop early, so the CRC then covers only the bytes that were
    // available.
    while ((amountJustRead = raf.read(buffer, 0, amountJustRead)) != -1) {
      crc.update(buffer, 0, amountJustRead);

      toRead -= amountJustRead;
      if (toRead == 0) {
        break;
      }

      amountJustRead = (int) Math.min(BUFFER_SIZE, toRead);
    }
    return crc.getValue();
  }
}
