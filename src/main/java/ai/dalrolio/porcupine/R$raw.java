package ai.dalrolio.porcupine;

/**
 * Declares no members. PorcupineManager.Builder refers to raw resources through the app's R.
 */
public final class R$raw {
}
