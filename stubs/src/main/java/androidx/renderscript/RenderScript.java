// Stand-in for androidx.renderscript (the RenderScript support library, which came with the SDK build tools and
// no registry here serves); not the real library. The platform android.renderscript needs native code that the
// JVM host lacks, so the intrinsics are done here in Java on ARGB pixels. A RenderScript context.
package androidx.renderscript;

import android.content.Context;

public class RenderScript {
    RenderScript() {
    }

    public static RenderScript create(Context context) {
        return new RenderScript();
    }

    public void destroy() {
    }
}
