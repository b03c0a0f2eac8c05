package app.pet.state;

/**
 * One frame of a behavior: its action folder, the x and y step it moves the pet by, the number of
 * its image file and how many ticks it holds.
 */
public final class PetFrame {
    public final int frameNo;
    public final int dy;
    public final int dx;
    public final String action;
    public final int duration;

    public PetFrame(String action, int dx, int dy, int frameIndex, int duration) {
        this.action = action;
        // Frame files are numbered from 1, so the stored number is one more than the index.
        // Passing 9 stores 10.
        this.frameNo = frameIndex + 1;
        this.dx = dx;
        this.dy = dy;
        this.duration = duration;
    }
}
