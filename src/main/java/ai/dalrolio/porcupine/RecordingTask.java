/*
 * Captures 16-bit mono microphone audio at the engine's sample rate and feeds it to Porcupine one
 * frame at a time until stopRequested is set. Detections, and engine errors when an error callback
 * exists, are posted as tasks to the main-looper handler in ManagerState; otherwise errors are
 * written to the log. An IllegalArgumentException or IllegalStateException from the recorder ends
 * the loop and is reported the same way. On both the normal and the exception path, the recorder
 * is released and finished is set to true before call returns or rethrows.
 */
package ai.dalrolio.porcupine;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Process;
import android.util.Log;

import com.applovin.exoplayer2.d.w_2;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class RecordingTask implements Callable {

    public final PorcupineManager.ManagerState state;

    public RecordingTask(PorcupineManager.ManagerState state) {
        this.state = state;
    }


    @Override
    public final Object call() throws Exception {

        // Raises the priority of the thread that executes call, not of the handler's thread.
        Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
        Handler handler = this.state.handler;
        AtomicBoolean finished = this.state.finished;
        PorcupineManager manager = this.state.manager;
        Porcupine porcupine = manager.porcupine;
        w_2 errorCallback = manager.errorCallback;
        int minBufferSize = AudioRecord.getMinBufferSize(PorcupineNative.getSampleRate(), AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        // Size in bytes; e.g. at 16000 Hz this gives 8000 bytes, about a quarter second of 16-bit
        // mono audio, unless the platform minimum is larger.
        int bufferSize = Math.max(PorcupineNative.getSampleRate() / 2, minBufferSize);
        int frameLength = PorcupineNative.getFrameLength();
        // One frame, reused for every read.
        short[] pcm = new short[frameLength];
        AudioRecord audioRecord = null;
        RuntimeException recordingError = null;

        try {
            try {
                audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, PorcupineNative.getSampleRate(), AudioFormat.CHANNEL_IN_MONO,
                        AudioFormat.ENCODING_PCM_16BIT, bufferSize);
                // startRecording throws IllegalStateException when the recorder failed to
                // initialize; the catch below handles it.
                audioRecord.startRecording();

                // The flag is checked once per frame, so a stop request takes effect only after
                // the current read returns.
                while (!this.state.stopRequested.get()) {
                    // Short reads and negative AudioRecord error codes are skipped, so only
                    // complete frames reach the engine.
                    if (audioRecord.read(pcm, 0, frameLength) == frameLength) {
                        try {
                            int wakeWordIndex = porcupine.process(pcm);
                            // A negative index means no keyword in this frame; a non-negative one
                            // is handed to WakeWordDetectedTask on the main thread.
                            if (wakeWordIndex >= 0) {
                                handler.post(new WakeWordDetectedTask(this.state, wakeWordIndex));
                            }
                        } catch (PorcupineException e) {
                            // An engine error on one frame is reported, and the loop goes on with
                            // the next frame.
                            if (errorCallback != null) {
                                handler.post(new ErrorLogTask(this.state, e));
                            } else {
                                Log.e("PorcupineManager", e.toString());
                            }
                        }
                    }
                }
                audioRecord.stop();
            } catch (IllegalArgumentException | IllegalStateException e) {
                recordingError = e;
            }

            if (recordingError != null) {
                if (errorCallback != null) {
                    handler.post(new RuntimeErrorLogTask(this.state, recordingError));
                } else {
                    Log.e("PorcupineManager", recordingError.toString());
                }
            }
        } catch (Throwable e) {
            // Cleanup is repeated here so the recorder is released and finished is set even when
            // the exception is rethrown.
            if (audioRecord != null) {
                audioRecord.release();
            }
            finished.set(true);
            throw e;
        }

        if (audioRecord != null) {
            audioRecord.release();
        }

        finished.set(true);
        // The Callable carries no result; completion is signalled through finished.
        return null;
    }
}
