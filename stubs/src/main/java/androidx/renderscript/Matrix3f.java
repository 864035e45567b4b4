// Stand-in for androidx.renderscript (the RenderScript support library, which came with the SDK build tools and
// no registry here serves); not the real library. The platform android.renderscript needs native code that the
// JVM host lacks, so the intrinsics are done here in Java on ARGB pixels. A 3x3 matrix, column-major as given.
package androidx.renderscript;

public class Matrix3f {
    final float[] mat = new float[9];

    public Matrix3f() {
        mat[0] = 1f;
        mat[4] = 1f;
        mat[8] = 1f;
    }

    public Matrix3f(float[] dataArray) {
        System.arraycopy(dataArray, 0, mat, 0, 9);
    }

    /** The value in column x, row y. */
    public float get(int x, int y) {
        return mat[x * 3 + y];
    }
}
