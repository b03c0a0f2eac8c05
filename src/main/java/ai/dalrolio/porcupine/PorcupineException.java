/*
 * A checked exception of the wake-word engine that wraps a cause or a message.
 */
package ai.dalrolio.porcupine;

public class PorcupineException extends Exception {

    public PorcupineException(Throwable cause) {
        super(cause);
    }

    public PorcupineException(String message) {
        super(message);
    }
}
