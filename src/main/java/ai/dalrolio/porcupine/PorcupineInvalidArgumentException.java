/*
 * A PorcupineException that is built only from a message text.
 */
package ai.dalrolio.porcupine;

public class PorcupineInvalidArgumentException extends PorcupineException {

    public PorcupineInvalidArgumentException(String message) {
        super(message);
    }
}
