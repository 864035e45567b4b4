package com.cyterex.pingitclub.framework.util.encoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Base64 {

    /**
     * encode the input data producing a base 64 encoded byte array.
     *
     * @return a byte array containing the base 64 encoded data.
     */
    public static byte[] encode(byte[] data) {
        // Four output characters per started group of three input bytes, e.g. 5 bytes gives ((5 +
        // 2) / 3) * 4 = 8. This only sizes the buffer initially.
        int len = ((data.length + 2) / 3) * 4;
        ByteArrayOutputStream bOut = new ByteArrayOutputStream(len);

        try {
            encode(data, 0, data.length, bOut);
        } catch (IOException e) {
            // IOException is checked but not expected from a ByteArrayOutputStream, so it is
            // rethrown unchecked to keep this signature free of it.
            throw new RuntimeException("exception encoding base64 string: " + e);
        }

        return bOut.toByteArray();
    }

    /**
     * Encode the byte data to base 64 writing it to the given output stream.
     *
     * @return the number of bytes produced.
     */
    public static int encode(byte[] data, OutputStream out)
            throws IOException {
        return encode(data, 0, data.length, out);
    }

    /**
     * Encode the byte data to base 64 writing it to the given output stream.
     *
     * @return the number of bytes produced.
     */
    private static int encode(byte[] data, int off, int length, OutputStream out)
            throws IOException {
        byte    b1, b2, b3;
        int     d1, d2;

        // y1 is the 0 to 2 bytes left after whole groups of three and y2 is the length of those
        // whole groups, e.g. length 5 gives y1 = 2, y2 = 3.
        int     y1 = length % 3;
        int     y2 = length - y1;

        int dataOff = off;
        OutputStream output = out;

        int i = dataOff;
        while (i < dataOff + y2) {
                b1 = data[i++];
                b2 = data[i++];
                b3 = data[i++];

                // Masking with 0xff turns the signed byte into 0..255 so that >>> does not pull in
                // sign bits.
                d1 = b1 & 0xff;
                d2 = b2 & 0xff;
                int d3 = b3 & 0xff;

                // Each group of 24 bits is split into four 6-bit indexes. The & 0x3f drops bits
                // that belong to the neighbouring index.
                output.write(encodingTable[(d1 >>> 2) & 0x3f]);
                output.write(encodingTable[((d1 << 4) | (d2 >>> 4)) & 0x3f]);
                output.write(encodingTable[((d2 << 2) | (d3 >>> 6)) & 0x3f]);
                output.write(encodingTable[d3 & 0x3f]);

        }

        //
        // process the tail end.
        //
        int    b2Val;

        // One leftover byte gives two characters plus "==", and two leftover bytes give three
        // characters plus "=". When y1 is 0, nothing is written here.
        switch (y1)
        {
        case 1:

            b1 = data[dataOff + y2];

            d1 = b1 & 0xff;

            output.write(encodingTable[(d1 >>> 2) & 0x3f]);
            output.write(encodingTable[(d1 << 4) & 0x3f]);
            output.write('=');
            output.write('=');

            break;
        case 2:

            b1 = data[dataOff + y2];
            b2 = data[dataOff + y2 + 1];

            d1 = b1 & 0xff;
            b2Val = b2 & 0xff;

            output.write(encodingTable[(d1 >>> 2) & 0x3f]);
            output.write(encodingTable[((d1 << 4) | (b2Val >>> 4)) & 0x3f]);
            output.write(encodingTable[(b2Val << 2) & 0x3f]);
            output.write('=');

            break;
        }

        // Always a multiple of 4 because the tail is padded, e.g. 5 input bytes gives (3 / 3) * 4
        // + 4 = 8.
        return (y2 / 3) * 4 + ((y1 == 0) ? 0 : 4);
    }

    /**
     * decode the base 64 encoded input data. It is assumed the input data is valid.
     *
     * @param data The base 64 encoded input data.
     *
     * @return a byte array representing the decoded data.
     */
    public static byte[] decode(byte[] data) {
        // Upper bound for the buffer only. Padding makes the real output up to two bytes shorter.
        int len = (data.length / 4) * 3;
        ByteArrayOutputStream bOut = new ByteArrayOutputStream(len);

        try {
            decode(data, 0, data.length, bOut);
        } catch (IOException e) {
            throw new RuntimeException("exception decoding base64 string: " + e);
        }

        return bOut.toByteArray();
    }

    /**
     * decode the base 64 encoded String data - whitespace will be ignored.
     *
     * @param data the base 64 encoded String of data to decode.
     *
     * @return a byte array representing the decoded data.
     */
    public static byte[] decode(String data) {
        int len = (data.length() / 4) * 3;
        ByteArrayOutputStream bOut = new ByteArrayOutputStream(len);

        try {
            decode(data.getBytes(), 0, data.length(), bOut);
        } catch (IOException e) {
            throw new RuntimeException("exception decoding base64 string: " + e);
        }

        return bOut.toByteArray();
    }

    /**
     * decode the base 64 encoded byte data writing it to the given output stream,
     * whitespace characters will be ignored.
     *
     * @return the number of bytes produced.
     */
    private static int decode(
        byte[]      data,
        int         off,
        int         length,
        OutputStream    out)
        throws IOException
    {
        byte    b1, b2, b3, b4;
        int     outLen = 0;

        int     end = off + length;

        // Trailing whitespace is trimmed first so that the final block is the last four
        // non-whitespace bytes.
        while (end > off)
        {
            if (!ignore((char)data[end - 1]))
            {
                break;
            }

            end--;
        }

        // the last four characters are handled by decodeLastBlock
        int        finish = end - 4;
        int        i = nextI(data, off, finish);

        while (i < finish)
        {
            b1 = decodingTable[data[i++]];

            i = nextI(data, i, finish);

            b2 = decodingTable[data[i++]];

            i = nextI(data, i, finish);

            b3 = decodingTable[data[i++]];

            i = nextI(data, i, finish);

            b4 = decodingTable[data[i++]];

            // OutputStream.write(int) keeps only the low 8 bits, so the bits shifted above bit 7
            // here are discarded.
            out.write((b1 << 2) | (b2 >> 4));
            out.write((b2 << 4) | (b3 >> 2));
            out.write((b3 << 6) | b4);

            outLen += 3;

            i = nextI(data, i, finish);
        }

        // This expects at least four characters to remain after trimming.
        outLen += decodeLastBlock(out, (char)data[end - 4], (char)data[end - 3], (char)data[end - 2], (char)data[end - 1]);

        return outLen;
    }

    /**
     * Returns the first index at or after i that is not whitespace, or finish if there is none.
     */
    private static int nextI(byte[] data, int i, int finish)
    {
        while ((i < finish) && ignore((char)data[i]))
        {
            i++;
        }
        return i;
    }

    /**
     * Padding in position three means the block holds one byte. Padding in position four means it
     * holds two. Otherwise it holds three full bytes.
     */
    private static int decodeLastBlock(OutputStream out, char c1, char c2, char c3, char c4)
            throws IOException {
        byte b1, b2, b3, b4;

        if (c3 == padding) {

            b1 = decodingTable[c1];
            b2 = decodingTable[c2];

            out.write((b1 << 2) | (b2 >> 4));

            return 1;
        }
        if (c4 ==  (char) padding) {

            b1 = decodingTable[c1];
            b2 = decodingTable[c2];
            b3 = decodingTable[c3];

            out.write((b1 << 2) | (b2 >> 4));
            out.write((b2 << 4) | (b3 >> 2));

            return 2;
        }

        b1 = decodingTable[c1];
        b2 = decodingTable[c2];
        b3 = decodingTable[c3];
        b4 = decodingTable[c4];

        out.write((b1 << 2) | (b2 >> 4));
        out.write((b2 << 4) | (b3 >> 2));
        out.write((b3 << 6) | b4);

        return 3;
    }

    private static boolean ignore(char c)
    {
        return c == '\n' || c == '\r' || c == '\t' || c == ' ';
    }

    /**
     * Index 62 is '-' and index 63 is '_'. Decoding accepts only these two characters for those
     * values.
     */
    private static final byte[]   encodingTable =
        {
            (byte)'A', (byte)'B', (byte)'C', (byte)'D', (byte)'E', (byte)'F', (byte)'G',
            (byte)'H', (byte)'I', (byte)'J', (byte)'K', (byte)'L', (byte)'M', (byte)'N',
            (byte)'O', (byte)'P', (byte)'Q', (byte)'R', (byte)'S', (byte)'T', (byte)'U',
            (byte)'V', (byte)'W', (byte)'X', (byte)'Y', (byte)'Z',
            (byte)'a', (byte)'b', (byte)'c', (byte)'d', (byte)'e', (byte)'f', (byte)'g',
            (byte)'h', (byte)'i', (byte)'j', (byte)'k', (byte)'l', (byte)'m', (byte)'n',
            (byte)'o', (byte)'p', (byte)'q', (byte)'r', (byte)'s', (byte)'t', (byte)'u',
            (byte)'v',
            (byte)'w', (byte)'x', (byte)'y', (byte)'z',
            (byte)'0', (byte)'1', (byte)'2', (byte)'3', (byte)'4', (byte)'5', (byte)'6',
            (byte)'7', (byte)'8', (byte)'9',
            (byte)'-', (byte)'_'
        };
    /*
     * set up the decoding table.
     */
    private static final byte[]   decodingTable = new byte[128];

    static {
        // This runs after encodingTable is assigned because static initialisers run in source
        // order. It must stay below that field.
        initialiseDecodingTable();
    }

    private static void initialiseDecodingTable()
    {
        for (int i = 0; i < encodingTable.length; i++ )
        {
            decodingTable[encodingTable[i]] = (byte)i;
        }
    }

    private static final byte padding = (byte) '=';
}
