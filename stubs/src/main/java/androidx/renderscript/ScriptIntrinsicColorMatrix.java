// Stand-in for androidx.renderscript (the RenderScript support library, which came with the SDK build tools and
// no registry here serves); not the real library. The platform android.renderscript needs native code that the
// JVM host lacks, so the intrinsics are done here in Java on ARGB pixels. Multiplies each pixel's RGB by a 3x3 matrix; alpha stays.
package androidx.renderscript;

public class ScriptIntrinsicColorMatrix {
    private Matrix3f matrix = new Matrix3f();

    ScriptIntrinsicColorMatrix() {
    }

    public static ScriptIntrinsicColorMatrix create(RenderScript rs, Element e) {
        return new ScriptIntrinsicColorMatrix();
    }

    public void setColorMatrix(Matrix3f m) {
        matrix = new Matrix3f(m.mat);
    }

    public void forEach(Allocation ain, Allocation aout) {
        float[] m = matrix.mat;
        for (int i = 0; i < ain.pixels.length; i++) {
            int c = ain.pixels[i];
            int r = (c >> 16) & 0xff;
            int g = (c >> 8) & 0xff;
            int b = c & 0xff;
            int nr = ScriptIntrinsicBlur.clamp(m[0] * r + m[3] * g + m[6] * b);
            int ng = ScriptIntrinsicBlur.clamp(m[1] * r + m[4] * g + m[7] * b);
            int nb = ScriptIntrinsicBlur.clamp(m[2] * r + m[5] * g + m[8] * b);
            aout.pixels[i] = (c & 0xff000000) | (nr << 16) | (ng << 8) | nb;
        }
    }

    public void destroy() {
    }
}
