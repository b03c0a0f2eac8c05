/*
 * Assembles a keyword detector and the shared state that a recording loop needs. Builder.build
 * copies the bundled keyword and model files out of raw resources, but only while the static
 * Porcupine.isExtracted flag is unset. It then maps each requested BuiltInKeyword to its extracted
 * file path, gives every keyword a sensitivity of 0.5 and constructs Porcupine, which the new
 * manager holds with the audio source and error callback. Each manager creates one ManagerState.
 * RecordingTask uses its atomic flags and main-looper Handler to stop on request, report
 * completion and post detections and errors to the main thread.
 */
package ai.dalrolio.porcupine;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;

import com.applovin.exoplayer2.d.w_2;
import com.applovin.exoplayer2.o0_2;
import com.welmetra.talking.App;
import com.welmetra.talking.R;

import java.io.IOException;
import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PorcupineManager {

    /**
     * Created in the constructor, so each manager has its own flags and handler; RecordingTask
     * reaches the engine and error callback through state.manager.
     */
    public final ManagerState state;
    public final Porcupine porcupine;
    public final o0_2 audioSource;
    public final w_2 errorCallback;

    /**
     * Constructor of Porcupine manager
     * @param errorCallback when null, errors are only written to the log.
     */
    public PorcupineManager(Porcupine porcupine, final o0_2 audioSource, w_2 errorCallback) {
        this.porcupine = porcupine;
        this.audioSource = audioSource;
        this.errorCallback = errorCallback;
        state = new ManagerState();
    }

    /**
     * Non-static inner class, so each instance is tied through PorcupineManager.this to the
     * manager that created it.
     */
    public final class ManagerState {

        public final PorcupineManager manager;
        /**
         * AtomicBoolean lets these flags be written on one thread and read on another; setting
         * stopRequested ends RecordingTask's read loop, and RecordingTask sets finished when it
         * exits, normally or by exception.
         */
        public final AtomicBoolean started;
        public final AtomicBoolean stopRequested;
        public final AtomicBoolean finished;
        public final Handler handler;

        public ManagerState() {
            manager = PorcupineManager.this;
            started = new AtomicBoolean(false);
            stopRequested = new AtomicBoolean(false);
            finished = new AtomicBoolean(false);
            // Bound to the main looper, so tasks posted from the recording thread run on the main
            // thread.
            handler = new Handler(Looper.getMainLooper());
        }
    }


    /**
     * Callers set the public fields directly before build; accessKey and keywords are required,
     * and errorCallback is passed to the manager as is.
     */
    public static final class Builder {

        public String accessKey = null;
        public Porcupine.BuiltInKeyword[] keywords = null;
        public w_2 errorCallback = null;

        public final PorcupineManager build(App app, o0_2 audioSource) throws PorcupineException {
            String currentKey = this.accessKey;
            Porcupine.BuiltInKeyword[] currentKeywords = this.keywords;

            // Copy the bundled keyword files and the model file out of the raw resources once.
            if (!Porcupine.isExtracted) {
                Resources resources = app.getResources();
                try {
                    int[] keywordResources = Porcupine.KEYWORDS_RESOURCES;
                    // Reads the first 14 entries of KEYWORDS_RESOURCES; each resource name,
                    // upper-cased with Locale.ROOT so the device locale cannot change the letters,
                    // must equal a BuiltInKeyword constant or valueOf throws
                    // IllegalArgumentException.
                    for (int i = 0; i < 14; i++) {
                        int resourceId = keywordResources[i];
                        String resourceEntryName = resources.getResourceEntryName(resourceId);
                        String keywordPath = Porcupine.ResourceExtractor.extractResource(app, resources.openRawResource(resourceId),
                                resourceEntryName + ".ppn");
                        Porcupine.BUILT_IN_KEYWORD_PATHS.put(Porcupine.BuiltInKeyword.valueOf(resourceEntryName.toUpperCase(Locale.ROOT)), keywordPath);
                    }
                    Porcupine.DEFAULT_MODEL_PATH = Porcupine.ResourceExtractor.extractResource(app, resources.openRawResource(R.raw.porcupine_params),
                            resources.getResourceEntryName(R.raw.porcupine_params) + ".pv");
                    // Set only after every keyword file and the model file are written; after an
                    // IOException it stays false, so the next build repeats extraction from the
                    // start.
                    Porcupine.isExtracted = true;
                } catch (IOException e) {
                    throw new PorcupineIOException(e);
                }
            }

            // Read after extraction so it holds the extracted model path.
            String currentModelPath = Porcupine.DEFAULT_MODEL_PATH;
            if (currentKey == null || currentKey.equals("")) {
                throw new PorcupineInvalidArgumentException("No AccessKey provided to Porcupine.");
            }
            if (currentKeywords == null) {
                throw new PorcupineInvalidArgumentException("Either 'keywords' or 'keywordPaths' must be set.");
            }
            String[] currentKeywordPaths = new String[currentKeywords.length];
            // A keyword with no entry in BUILT_IN_KEYWORD_PATHS leaves null at that position, and
            // the array is passed on unchanged.
            for (int i = 0; i < currentKeywords.length; i++) {
                currentKeywordPaths[i] = Porcupine.BUILT_IN_KEYWORD_PATHS.get(currentKeywords[i]);
            }
            float[] currentSensitivities = new float[currentKeywordPaths.length];
            // Each keyword gets the same sensitivity, e.g. three keywords give {0.5, 0.5, 0.5}.
            Arrays.fill(currentSensitivities, 0.5f);
            if (currentSensitivities.length != currentKeywordPaths.length) {
                throw new PorcupineInvalidArgumentException(String.format("Number of keywords (%d) does not match number of " + "sensitivities (%d)", currentKeywordPaths.length,
                        currentSensitivities.length));
            }

            // A PorcupineException from the constructor propagates out of build, and no manager is
            // created.
            final Porcupine porcupine = new Porcupine(currentKey, currentModelPath, currentKeywordPaths, currentSensitivities);
            return new PorcupineManager(porcupine, audioSource, errorCallback);
        }
    }


}
