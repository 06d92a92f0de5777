/*
 * Helpers for local video files: deleting, renaming, passing an input and output file to
 * QtFastStart.fastStart, and reading a video track's width and height by walking the ISO box tree
 * with IsoFile. They log under the tag "VideoComPressHelp" through XngLogger and turn caught
 * exceptions into a false or {0, 0} result instead of throwing. isEmpty is the null-or-empty list
 * check used while walking the boxes.
 */
package cn.lanvabex.lib.videozipnew;

import android.net.Uri;
import android.text.TextUtils;

import com.coremedia.iso.IsoFile;
import com.coremedia.iso.boxes.Box;
import com.coremedia.iso.boxes.MovieBox;
import com.coremedia.iso.boxes.TrackBox;
import com.coremedia.iso.boxes.TrackHeaderBox;
import com.calnovio.common.xlog.XngLogger;

import java.io.File;
import java.util.List;

public class Utils {
    /**
     * 删除文件
     * @param path 文件path
     */
    public static boolean deleteLocalFile(String path) {
        // Returns false for a null or empty path, a missing file, or any exception such as a
        // SecurityException; otherwise it returns File.delete's own result, which is false when
        // removal fails, e.g. for a non-empty directory.
        try {
            if(TextUtils.isEmpty(path)) {
                XngLogger.i("VideoComPressHelp", String.format("deleteLocalFile path is empty:%s", path));
                return false;
            }

            File file = new File(path);
            if (!file.exists()) {
                XngLogger.i("VideoComPressHelp", "the file is null or not exist");
                return false;
            }

            boolean result = file.delete();
            return result;
        } catch (Exception e) {
            XngLogger.e("VideoComPressHelp", "deleteLocalFile error:" + e.toString());
        }

        return  false;
    }

    /**
     * 切换文件2个文件名
     * @param oldFilePath 旧文件名
     * @param newFilePath 新文件名
     */
    public static boolean swapFileName(String oldFilePath, String newFilePath) {
        // Renames oldFilePath to newFilePath with a single File.renameTo call; a null path throws
        // NullPointerException in the File constructor, which is caught and leaves result false.
        boolean result = false;

        try {
            File old = new File(oldFilePath);
            File tar = new File(newFilePath);
            // renameTo reports failure by returning false rather than throwing, and its behaviour,
            // e.g. when the target already exists, depends on the platform.
            result = old.renameTo(tar);

            XngLogger.i("VideoComPressHelp", "swapFileName result:"+ result);
        } catch (Exception e) {
            XngLogger.e("VideoComPressHelp", "swapFileName error:" + e.toString());
        }

        return result;
    }

    /**
     * Returns true only when every check passes and QtFastStart.fastStart itself returns true; the
     * input must be a readable, non-empty file and outPath non-empty, while the output file is
     * neither checked nor created beforehand.
     */
    public static boolean modifyVideoFastStart(String inPath, String outPath) {
        boolean result = false;

        if(TextUtils.isEmpty(inPath) || inPath.contains("http") || inPath.contains("https") || inPath.contains("")) {
            XngLogger.i("VideoComPressHelp", "modifyVideoFastStart inputPath not correct");
            return result;
        }

        if(TextUtils.isEmpty(outPath)) {
            XngLogger.i("VideoComPressHelp", "modifyVideoFastStart outPath is empty");
            return result;
        }
        File inputFile = new File(inPath);
        // canRead is false for a missing file and length() is 0 for an empty or missing one, so
        // both cases stop here with false.
        if(!inputFile.canRead() || inputFile.length() <= 0) {
            XngLogger.i("VideoComPressHelp", "modifyVideoFastStart inputFile not correct");
            return result;
        }

        File outputFile = new File(outPath);

        try {
            result = QtFastStart.fastStart(inputFile, outputFile);

            XngLogger.i("VideoComPressHelp", "modifyVideoFastStart result:" + result);
        } catch (Exception e) {
            XngLogger.e("VideoComPressHelp", "modifyVideoFastStart error:" + e.toString());
            // An exception from fastStart is logged and mapped to false; a partly written output
            // file is not removed here.
            return false;
        }

        return result;
    }

    /**
     * 获取本地视频轨宽高
     * @param videoPath 视频path
     */
    public static int[] getLocalVideoTrackWH(String videoPath) {
        // Result layout is {width, height}; it stays {0, 0} whenever the path is empty, parsing
        // fails, or no track has positive dimensions.
        int[] size = new int[]{0,0};

        if(TextUtils.isEmpty(videoPath)) {
            XngLogger.i("VideoComPressHelp", "getLocalVideoTrackWH videoPath is empty");
            return size;
        }
        if(videoPath.contains("http") || videoPath.contains("https") || videoPath.contains("")) {
            return size;
        }
        IsoFile isoFile = null;
        try {
            Uri uri = Uri.parse(videoPath);
            isoFile = new IsoFile(uri.getPath());
            // Walks the top-level boxes to the movie box, then its track boxes, and reads each
            // track header's width and height.
            if(!isEmpty(isoFile.getBoxes())) {
                for(Box one : isoFile.getBoxes()) {
                    if(one instanceof MovieBox) {
                        if(!isEmpty(((MovieBox) one).getBoxes())) {
                            for(Box b2 : ((MovieBox) one).getBoxes()) {
                                if(b2 instanceof TrackBox) {
                                    TrackBox trackBox = (TrackBox) b2;
                                    if(trackBox.getTrackHeaderBox() != null) {
                                        TrackHeaderBox trackHeaderBox = trackBox.getTrackHeaderBox();
                                        // Tracks with no picture, such as audio tracks, have zero
                                        // width and height in their header and are skipped.
                                        if(trackHeaderBox.getWidth() > 0 && trackHeaderBox.getHeight() > 0) {
                                            // The cast to int drops any fraction, e.g. 720.0
                                            // becomes 720.
                                            size[0] = (int) trackHeaderBox.getWidth();
                                            size[1] = (int) trackHeaderBox.getHeight();
                                            XngLogger.i("VideoComPressHelp", String.format("video track head width:%s : height:%s", trackHeaderBox.getWidth(), trackHeaderBox.getHeight()));
                                            // break leaves this movie box's track loop at the
                                            // first sized track, so later tracks in it are not
                                            // read.
                                            break;
                                        }
                                    }
                                }
                            }

                        }
                    }
                }
            }
        } catch (Exception e) {
            XngLogger.e("VideoComPressHelp", "getLocalVideoTrackWH error:"+e.toString());
        } finally {
            // finally closes the IsoFile on both success and error paths; a close failure is only
            // logged and does not change the size already found.
            if(isoFile != null) {
                try {
                    isoFile.close();
                } catch (Exception e) {
                    XngLogger.e("VideoComPressHelp", "getLocalVideoTrackWH close error:"+e.toString());
                }
            }
        }

        return size;
    }

    /**
     * Treats null and zero-size lists alike as empty; size() is never negative, so <= 0 acts as ==
     * 0.
     */
    public static boolean isEmpty(List list) {
        return list == null || list.size() <=0;
    }
}
