package ai.dalrolio.porcupine;

/**
 * Declares no members. PorcupineManager.Builder refers to raw resources by numeric id.
 */
public final class R$raw {
}
