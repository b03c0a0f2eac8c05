/*
 * Native entry points: init returns a handle that is passed to process with each PCM frame;
 * RecordingTask sizes its recorder and frame buffer from getSampleRate and getFrameLength.
 */
package ai.dalrolio.porcupine;

class PorcupineNative {

    public static native long init(
            String accessKey,
            String modelPath,
            String[] keywordPaths,
            float[] sensitivities) throws PorcupineException;

    public static native int process(long object, short[] pcm) throws PorcupineException;

    public static native int getFrameLength();

    public static native int getSampleRate();
}
