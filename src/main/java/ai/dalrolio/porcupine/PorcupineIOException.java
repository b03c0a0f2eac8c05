/*
 * A PorcupineException that is built only from an underlying cause.
 */
package ai.dalrolio.porcupine;

public class PorcupineIOException extends PorcupineException {

    public PorcupineIOException(Throwable cause) {
        super(cause);
    }
}
