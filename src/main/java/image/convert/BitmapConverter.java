/*
 * Re-encodes an image file as a JPEG copy inside a ".convert" folder under the cache directory
 * from BoxingFileHelper. The constructor fixes that folder and refuses to work without a cache
 * directory. convertBitmap validates the source and names the output from the current time plus an
 * MD5 hex digest of the source's absolute path. It then decodes the image as RGB_565 and writes it
 * at JPEG quality 70.
 */
package image.convert;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.text.helpers.StringHelper;

import com.android.sdk.mediaselector.common.MediaUtils;
import com.bilibili.boxing.utils.BoxingFileHelper;
import com.bilibili.boxing.utils.BoxingLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public class BitmapConverter {

    /**
     * Upper-case digits indexed by a 4-bit value; toHexDigest lowercases its result afterwards.
     */
    private static final char[] HEX_CHARS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    private Context context;

    /**
     * Stored with a trailing separator and created on demand by convertBitmap, not by the
     * constructor.
     */
    private File convertDir;

    public BitmapConverter(@NonNull Context context) {
        this.context = context;
        String cacheDir = BoxingFileHelper.getCacheDir(context);
        if (TextUtils.isEmpty(cacheDir)) {
            throw new IllegalStateException("the cache dir is null");
        }
        convertDir = new File(StringHelper.appendStringsToString(
                StringHelper.newBuilderWithString(cacheDir),
                File.separator,
                ".convert",
                File.separator
        ));
    }

    /**
     * Feeds the bytes into the supplied digest and writes two characters per digest byte, high
     * nibble first. For byte 0xAB, the sign-extended int is shifted right unsigned by 4 and masked
     * to 0xA, then the low nibble gives 0xB, producing "ab" after lowercasing. MD5 yields 16
     * bytes, so 32 characters.
     */
    private String toHexDigest(final byte[] byteStr, final MessageDigest digest) {
        digest.update(byteStr);
        final byte[] digestBytes = digest.digest();
        final char[] buf = new char[digestBytes.length * 2];
        int i = 0;
        for (final byte b : digestBytes) {
            buf[i++] = HEX_CHARS[b >>> 4 & 0xF];
            buf[i++] = HEX_CHARS[b & 0xF];
        }
        return new String(buf).toLowerCase(Locale.getDefault());
    }

    public File convertBitmap(@NonNull File file) throws IOException, NullPointerException, IllegalArgumentException {
        if (!file.exists()) {
            throw new IllegalArgumentException(
                    StringHelper
                    .newBuilderWithString("convertBitmap file not found : ")
                    .append(file.getAbsolutePath()).toString());
        }
        // Besides existing, the source must be a regular file with at least one byte, so a
        // directory or zero-length file is rejected here.
        if (!file.exists() || !file.isFile() ||
                file.length() <= 0) {
            throw new IllegalArgumentException(
                    StringHelper
                            .newBuilderWithString("convertBitmap file is not a legal file : ")
                            .append(file.getAbsolutePath()).toString());
        }
        File outFile = null;
        if (convertDir != null) {
            String filePath = MediaUtils.getAbsolutePath(context, Uri.fromFile(file));
            String outFileName = null;

            String orgFilePath = file.getAbsolutePath();
            try {

                // The millisecond timestamp precedes the digest, so converting the same source
                // twice normally produces two distinct files rather than reusing one.
                StringBuilder builder = new StringBuilder()
                        .append(convertDir)
                        .append(File.separator)
                        .append("convert-")
                        .append(System.currentTimeMillis());
                byte[] pathBytes = orgFilePath.getBytes("UTF-8");
                String digestHex;
                try {
                    digestHex = toHexDigest(pathBytes, MessageDigest.getInstance("MD5"));
                } catch (NoSuchAlgorithmException e) {
                    BoxingLog.d("have no md5");
                    digestHex = null;
                }
                outFileName = builder
                        .append(digestHex)
                        .append(".jpg").toString();
            } catch (UnsupportedEncodingException e) {

            }
            if (!TextUtils.isEmpty(outFileName)) {
                outFile = new File(outFileName);
            }
            if (!convertDir.exists()) {
                // Creates the .convert folder and any missing parents before the output file is
                // created in it.
                convertDir.mkdirs();
            }
            BoxingLog.d("createConvertOutFile: " + outFile);
            outFile.createNewFile();

            BitmapFactory.Options options = new BitmapFactory.Options();
            // RGB_565 stores 2 bytes per pixel with no alpha, half the memory of ARGB_8888; JPEG
            // output keeps no alpha either.
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
            FileOutputStream fileOutputStream = null;
            fileOutputStream = new FileOutputStream(outFile);

            {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 70, fileOutputStream);
                // An IOException from flush still reaches the caller, but the finally block closes
                // the stream first; a failure while closing is only logged.
                try {
                    fileOutputStream.flush();
                } finally {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e) {
                        BoxingLog.d("IOException when convertBitmap a bitmap");
                    }
                }
            }
        }
        return outFile;
    }

}
