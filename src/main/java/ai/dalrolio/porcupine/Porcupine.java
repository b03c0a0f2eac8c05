package ai.dalrolio.porcupine;

import android.content.Context;

import com.welmetra.talking.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * The wake-word detector over the native engine. The static fields hold the raw keyword files,
 * their copied paths, the copied model path and whether the copy is done.
 */
public final class Porcupine {

    public static final int[] KEYWORDS_RESOURCES = {
            R.raw.alexa, R.raw.americano, R.raw.blueberry, R.raw.bumblebee, R.raw.computer,
            R.raw.grapefruit, R.raw.grasshopper, R.raw.hey_google, R.raw.hey_siri, R.raw.jarvis,
            R.raw.ok_google, R.raw.picovoice, R.raw.porcupine, R.raw.terminator
    };
    public static final Map<BuiltInKeyword, String> BUILT_IN_KEYWORD_PATHS = new HashMap<>();
    public static String DEFAULT_MODEL_PATH;
    public static boolean isExtracted = false;

    private final long handle;

    public Porcupine(String accessKey, String modelPath, String[] keywordPaths, float[] sensitivities) throws PorcupineException {
        System.loadLibrary("pv_porcupine");
        handle = PorcupineNative.init(accessKey, modelPath, keywordPaths, sensitivities);
    }

    /**
     * Returns the index of the detected keyword in this frame, or -1.
     */
    public int process(short[] pcm) throws PorcupineException {
        return PorcupineNative.process(handle, pcm);
    }

    public enum BuiltInKeyword {
        ALEXA, AMERICANO, BLUEBERRY, BUMBLEBEE, COMPUTER, GRAPEFRUIT, GRASSHOPPER, HEY_GOOGLE,
        HEY_SIRI, JARVIS, OK_GOOGLE, PICOVOICE, PORCUPINE, TERMINATOR
    }

    public static final class ResourceExtractor {

        /**
         * Copies the stream into the app's files dir under name and returns the file's path.
         */
        public static String extractResource(Context context, InputStream in, String name) throws IOException {
            File file = new File(context.getFilesDir(), name);
            try (InputStream input = in; FileOutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = input.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            return file.getAbsolutePath();
        }
    }
}
