package app.pet.state;

/**
 * Holds a piece of text with its offsets and a style value. The length is stored as given, not
 * computed from the offsets.
 */
public final class TextRange {
    public final int endOffset;
    public final int length;
    public final int startOffset;
    public final String text;
    public final int style;

    public TextRange(String text, int startOffset, int length, int endOffset, int style) {
        this.text = text;
        // The stored endOffset is one more than the argument. Passing 9 stores 10.
        this.endOffset = endOffset + 1;
        this.startOffset = startOffset;
        this.length = length;
        this.style = style;
    }
}
