/*
 * Converts between bytes and Base64 text using the standard 64-character alphabet with '='
 * padding. Encoding packs each group of three bytes into four characters. Decoding looks each
 * character up in a 256-entry table and skips any character outside the alphabet, including
 * padding, line breaks and characters above 255. The string helpers go through the platform
 * default charset. The file helpers read a whole file into memory, convert it and then overwrite
 * the same file with the result.
 */
package com.solmelio.gansu.common.util;

import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.CharArrayWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;

/**
 * <b>Description: base64编解码类<br></b>
 */
public class Base64Utils {

    /**
     * Index 64 is the padding character; encodeBytes picks it for the positions a short final
     * group cannot fill.
     */
    private static char[] ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/="
            .toCharArray();

    /**
     * Maps a character code from 0 to 255 to its 6-bit value. Every other entry stays 0xFF, which
     * is -1 as a signed byte, so a negative lookup means the character is skipped.
     */
    private static byte[] decodeTable = new byte[256];

    static {
        // Fill with the skip marker first so only the alphabet ranges set below become
        // non-negative; '=' keeps the marker, so padding never adds bits.
        for (int i = 0; i < 256; i++)
            Base64Utils.decodeTable[i] = (byte) 0xFF;
        for (int i = 'A'; i <= 'Z'; i++)
            Base64Utils.decodeTable[i] = (byte) (i - 'A');
        for (int i = 'a'; i <= 'z'; i++)
            Base64Utils.decodeTable[i] = (byte) (i + 26 - 'a');

        for (int i = '0'; i <= '9'; i++)
            Base64Utils.decodeTable[i] = (byte) (i + 52 - '0');
        Base64Utils.decodeTable['+'] = 62;
        Base64Utils.decodeTable['/'] = 63;
    }

    /**
     * decodeBase64String 解码
     *
     * @param base64CodeStr base64字符串
     * @return 解码后的字符串
     */
    public static String decodeBase64String(String base64CodeStr) {
        // Null and empty input both give null rather than an empty string.
        if (TextUtils.isEmpty(base64CodeStr)) {
            return null;
        } else {
            // The decoded bytes become a String through the platform default charset, so non-ASCII
            // text only round-trips if encodeString used the same charset.
            return new String(Base64Utils.decodeChars(base64CodeStr.toCharArray()));
        }
    }

    /**
     * decodeFile 解码文件
     *
     * @param file File
     * @throws IOException 异常
     */
    public static void decodeFile(File file) throws IOException {
        // A missing file throws FileNotFoundException. An
        // existing file is overwritten with its decoded bytes.
        if (!file.exists()) {
            throw new FileNotFoundException(file.getPath());
        } else {
            // The whole file is read and its reader closed before writeFileBytes opens the output
            // stream, which truncates the file; in the other order the input would be gone before
            // it was read.
            Base64Utils.writeFileBytes(file, Base64Utils.decodeChars(Base64Utils.readFileChars(file)));
        }
    }

    /**
     * decodeChars 解码chars
     *
     * @param accumulatedData char[]
     * @return byte[]
     */
    public static byte[] decodeChars(char[] accumulatedData) {
        // Start from the full length and subtract each skipped character, leaving the count of
        // characters that carry six bits each.
        int accumulatedLength = accumulatedData.length;

        // Calculate how many bytes that needs to be decoded.
        for (int i = 0; i < accumulatedData.length; i++)
            if ((accumulatedData[i] > 255) || (Base64Utils.decodeTable[accumulatedData[i]] < 0))
                accumulatedLength--;

        // Calculate the number of bytes needed for the decoded data
        // in the byte array.
        int raw_length = (accumulatedLength / 4) * 3
                + (accumulatedLength % 4 == 3
                ? 2
                : accumulatedLength % 4 == 2 ? 1 : 0);

        // Every four valid characters give three bytes; a remainder of three gives two more bytes,
        // two gives one, and a lone leftover character gives none. For "TWE=" three characters
        // count, so 0 * 3 + 2 = 2 bytes.
        byte[] raw_data = new byte[raw_length]; // Quadruples-->triples
        int index = 0;
        // bufferCount is how many decoded bits are still waiting in the low end of bufferInt.
        int bufferCount = 0;
        int bufferInt = 0;

        for (int i = 0; i < accumulatedData.length; i++) {
            byte value = accumulatedData[i] > 255
                    ? (byte) 0xFF
                    : Base64Utils.decodeTable[accumulatedData[i]];

            if (value >= 0) // decodable char
            {
                // Each character appends six bits, and once eight or more are waiting the oldest
                // eight are written out. Bits shifted past the top of the int are lost, but only
                // the waiting low bits are ever read. For "TWE", two characters give 12 bits, so
                // one byte is written and 4 bits remain. The third character brings that to 10
                // bits, a second byte is written, and the last 2 bits are dropped.
                bufferInt = bufferInt << 6 | value;
                bufferCount += 6;
                if (bufferCount >= 8) {
                    bufferCount -= 8;
                    raw_data[index] = (byte) (bufferInt >> bufferCount & 0xFF);
                    index++;
                }
            }
        }

        // Cross-checks that the bit loop wrote exactly the number of bytes computed from the valid
        // characters.
        if (index != raw_data.length) {
            throw new Error("Miscalculated data length (wrote " + index + " instead of "
                    + raw_data.length + ")");
        }
        return raw_data;
    }

    /**
     * encodeString 编码String
     *
     * @param string String
     * @return String
     */
    public static String encodeString(String string) {
        // getBytes uses the platform default charset, which decodeBase64String must match.
        return new String(Base64Utils.encodeBytes(string.getBytes()));
    }


    /**
     * encodeFile 编码文件
     *
     * @param file File
     * @throws IOException 异常
     */
    public static void encodeFile(File file) throws IOException {
        if (!file.exists()) {
            throw new FileNotFoundException(file.getPath());
        } else {
            // The raw bytes are read fully before writeFileChars truncates the file and writes the
            // Base64 text through FileWriter's default charset.
            Base64Utils.writeFileChars(file, Base64Utils.encodeBytes(Base64Utils.readFileBytes(file)));
        }
    }

    /**
     * All-in-one format encoding.
     *
     * @param data The data to encode.
     */
    public static char[] encodeBytes(byte[] data) {
        // Four output characters for each started group of three bytes: 4 bytes give ((4 + 2) / 3)
        // * 4 = 8 characters.
        char[] out = new char[((data.length + 2) / 3) * 4];
        for (int i = 0, index = 0; i < data.length; i += 3, index += 4) {
            boolean quad = false;
            boolean trip = false;
            // val collects up to 24 bits with the first byte highest; a missing second or third
            // byte leaves zero bits in its place.
            int val = (0xFF & data[i]);
            val <<= 8;
            if (((i + 1) < data.length)) {
                val |= (0xFF & data[i + 1]);
                trip = true;
            }
            val <<= 8;
            if (((i + 2) < data.length)) {
                val |= (0xFF & data[i + 2]);
                quad = true;
            }
            // Output is filled from the last character back, six bits at a time from the low end.
            // With one input byte neither flag is set, so the last two characters are '='; with
            // two bytes only the last one is.
            out[index + 3] = Base64Utils.ALPHABET[quad ? (val & 0x3F) : 64];
            val >>= 6;
            out[index + 2] = Base64Utils.ALPHABET[trip ? (val & 0x3F) : 64];
            val >>= 6;
            out[index + 1] = Base64Utils.ALPHABET[val & 0x3F];
            val >>= 6;
            out[index + 0] = Base64Utils.ALPHABET[val & 0x3F];
        }
        return out;
    }

    /**
     * readFileBytes 文件读取字节
     *
     * @param file File
     * @return byte[]
     * @throws IOException 异常
     */
    private static byte[] readFileBytes(File file) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        InputStream is = null;
        InputStream bis = null;
        try {
            is = new FileInputStream(file);
            bis = new BufferedInputStream(is);
            // Bytes are copied in 16 KB chunks until read returns -1, so the whole file ends up in
            // memory.
            byte[] buf = new byte[16384]; // more than big enough
            while (true) {
                int i = bis.read(buf);
                if (i == -1) {
                    break;
                }
                if (i > 0) {
                    bos.write(buf, 0, i);
                }
            }
            return bos.toByteArray();
        } finally {
            // Close failures are printed and swallowed, so only errors from opening or reading
            // reach the caller.
            try {
                if (is != null) {
                    is.close();
                }
                if (bis != null) {
                    bis.close();
                }
                bos.close();
            } catch (Exception e) {
                System.out.println(e);
            }
        }
    }

    /**
     * readFileChars 文件读取chars
     *
     * @param file File
     * @return char[]
     * @throws IOException 异常
     */
    private static char[] readFileChars(File file) throws IOException {
        CharArrayWriter caw = new CharArrayWriter();
        Reader is = null;
        BufferedReader bis = null;
        try {
            is = new FileReader(file);
            bis = new BufferedReader(is);
            char[] buf = new char[16384]; // more than big enough
            while (true) {
                int i = bis.read(buf);
                if (i == -1) {
                    break;
                }
                if (i > 0) {
                    caw.write(buf, 0, i);
                }
            }
            return caw.toCharArray();
        } finally {
            try {
                caw.close();
                if (bis != null) {
                    bis.close();
                }
                if (is != null) {
                    is.close();
                }
            } catch (Exception e) {
                System.out.println(e);
            }

        }
    }

    /**
     * writeFileBytes 写入文件字节byte
     *
     * @param file File
     * @param bos  byte[]
     */
    private static void writeFileBytes(File file, byte[] bos) throws IOException {
        OutputStream il = null;
        OutputStream io = null;
        try {
            // Opening FileOutputStream replaces the existing contents of the file.
            io = new FileOutputStream(file);
            il = new BufferedOutputStream(io);
            il.write(bos);
            il.flush();
        } finally {
            try {
                if (il != null) {
                    il.close();
                }
                if (io != null) {
                    io.close();
                }
            } catch (Exception e) {
                System.out.println(e);
            }
        }
    }

    /**
     * writeFileChars 写入文件字节chars
     *
     * @param file File
     * @param aos  char[]
     */
    private static void writeFileChars(File file, char[] aos) throws IOException {
        Writer il = null;
        Writer io = null;
        try {
            // Opening FileWriter replaces the existing contents of the file, and the chars are
            // encoded with the default charset.
            io = new FileWriter(file);
            il = new BufferedWriter(io);
            il.write(aos);
            il.flush();
        } finally {
            try {
                if (il != null) {
                    il.close();
                }
                if (io != null) {
                    io.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
