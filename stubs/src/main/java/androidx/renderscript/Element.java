// Stand-in for androidx.renderscript (the RenderScript support library, which came with the SDK build tools and
// no registry here serves); not the real library. The platform android.renderscript needs native code that the
// JVM host lacks, so the intrinsics are done here in Java on ARGB pixels. An element type; only 4 x 8-bit (RGBA) is used.
package androidx.renderscript;

public class Element {
    private static final Element U8_4 = new Element();

    Element() {
    }

    public static Element U8_4(RenderScript rs) {
        return U8_4;
    }
}
