// Stand-in for androidx.renderscript (the RenderScript support library, which came with the SDK build tools and
// no registry here serves); not the real library. The platform android.renderscript needs native code that the
// JVM host lacks, so the intrinsics are done here in Java on ARGB pixels. The size of an allocation.
package androidx.renderscript;

public class Type {
    private final int x;
    private final int y;

    Type(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}
